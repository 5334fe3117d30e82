/*
 * Static bridge between the Unity game and the Java SDK wrapper. Methods prefixed Unity are called
 * from the game to start init, login, payment, buoy and exit actions, mostly by forwarding to the
 * HWStart, HWLogin and HWIAP singletons. Methods prefixed HW are called from Java callbacks; they
 * pack results into JSON and pass them to SendMessageToUnity. SendMessageToUnity delivers each
 * message to one named game object, but only after UnityStart. The last init status is kept so the
 * game can poll it as well as receive it.
 */
package com.quavedor.huawei;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HWUnity {

    /**
     * Read by HWStart.__hwLog; SendMessageToUnity logs whatever this flag holds.
     */
    public  static boolean isHWDebug = true;
    /**
     * Receiver object for every UnitySendMessage call until UnitySetObjectName replaces it.
     */
    private static String mGameObjectName = "Table";
    public static boolean isSupportSDK = true; // 默认是支持的
    private static boolean isStartUnity = false; //是否开启unity

    /**
     * Holds -1012 until an init outcome is recorded; 0 after a successful init.
     */
    private static int mInitResult = -1012;

    /**
     * 设置接受游戏消息str
     *
     * @param gameObjectName
     */
    public static void UnitySetObjectName(String gameObjectName) {
        mGameObjectName = gameObjectName;
    }

    public static void UnitySetDebug(String isSet) {
        isHWDebug = true;
        // Only the exact string "false" turns logging off; "False" or "0" leave it on.
        if (isSet.equals("false")) {
            isHWDebug = false;
        }
    }

    /**
     * 游戏开始，之后才会向unity发送消息
     */
    public static void UnityStart() {
        isStartUnity = true;
    }

    public static void UnitySetSuport(boolean isSupport) {
        isSupportSDK = isSupport;
    }

    //显示华为浮标
    public static void UnityShowHWFloat() {
        HWStart.getInstance().showHWFloat();
    }

    //hide
    public static void UnityHideHWFloat() {
        HWStart.getInstance().hideHWFloat();
    }

    /**
     * 响应android返回键
     */
    public static void HWAndroidBackKey() {
        //固定格式
        JSONObject json = new JSONObject();
        try {
            // Back-key messages always carry status 0.
            json.put(HWStart.Key_Status, 0);
            json.put(HWStart.Key_Msg, "成功");
            SendMessageToUnity("HWBackKey", json.toString());
        } catch (JSONException e) {
        }
    }

    /**
     * 初始化回调
     *
     * @param status 0 成功，其他为错误码
     * @param msg
     */
    public static void HWInitResult(int status, String msg) {
        // Stored before sending, so UnityInitResult is correct even when the message itself is
        // dropped.
        mInitResult = status;
        try {
            //固定格式
            JSONObject json = new JSONObject();
            json.put(HWStart.Key_Status, status);
            json.put(HWStart.Key_Msg, msg);
            SendMessageToUnity("HWInitResult", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Records a status without notifying Unity; used for codes where init is retried.
     */
    public static void SetInitResult(int status) {
        mInitResult = status;
    }

    /**
     * 防沉迷服务回调
     *
     * @param status 防沉迷退出时为 0
     */
    public static void HWAddictionResult(int status) {
        try {
            //固定格式
            JSONObject json = new JSONObject();
            json.put(HWStart.Key_Status, status);
            // Carries only a status key, unlike the other fixed-format messages.
            SendMessageToUnity("HWAddictionResult", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void HWLoginResult(JSONObject json) {
        SendMessageToUnity("HWLoginResult", json.toString());
    }

    /**
     * 退出登录
     *
     * @param ret
     */
    public static void HWOutLoginResult(JSONObject ret) {
        SendMessageToUnity("HWOutLoginResult", ret.toString());
    }

    /**
     * 初始化
     */
    public static void UnityInit() {
        // Depends on setHWActivity having run, since init reads HWStart.mActivity.
        HWStart.getInstance().__initHW();
    }

    public static int UnityInitResult() {
        return mInitResult;
    }

    /**
     * 调用登录
     */
    public static void UnityLogin() {
        // Login is posted to the activity's UI thread; mActivity must already be set.
        HWStart.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HWLogin.getInstance().signIn();
            }
        });
    }

    /**
     * 退出登录
     */
    public static void UnityOutLogin() {
        HWLogin.getInstance().signOut();
    }

    /**
     * 退出游戏
     */
    public static void UnityExitGame() {
        // Ends the process at once with status 0, skipping activity lifecycle callbacks.
        System.exit(0);
    }

    // 华为支付

    /**
     * 检测是否支持支付功能
     */
    public static void UnityCheckPay() {
        HWIAP.getInstance().isSupportPay();

    }

    /**
     * 游戏内内购
     *
     * @param json
     */
    public static void UnityBuyProduct(String json) {
        // The JSON text is turned into a map by UtilTool before HWIAP receives it.
        Map<String, Object> param = UtilTool.getMap(json);
        HWIAP.getInstance().buyProduct(param);
    }

    public static void UnityConfirmBuy(String con) {
        HWIAP.getInstance().confirmBuy(con);
    }

    public static void UnityLookPayResult() {
        HWIAP.getInstance().lookPayResult();
    }

    //华为支付结果
    public static void HWBuyResult(JSONObject json) {
        SendMessageToUnity("HWBuyResult", json.toString());
    }

    //华为订单消化结果
    public static void HWConfirmResult(JSONObject json) {
        SendMessageToUnity("HWConfirmResult", json.toString());
    }

    //查询华为订单结果
    public static void HWLookResult(JSONObject json) {
        SendMessageToUnity("HWLookResult", json.toString());
    }

    //检测是否支持支付的结果
    public static void HWCheckPayResult(JSONObject json) {
        SendMessageToUnity("HWCheckPayResult", json.toString());
    }

    /**
     * 调用unity接口
     *
     * @param method
     * @param obj
     */
    public static void SendMessageToUnity(String method, String obj) {
        // Logged even when isHWDebug is false, unlike HWStart.__hwLog.
        Log.e("sdklog 回调unity数据 " + method, obj);
        // Messages sent before UnityStart are dropped, not queued.
        if (isStartUnity) {
            //固定默认格式
            UnityPlayer.UnitySendMessage(mGameObjectName, method, obj);
        }
    }

}
