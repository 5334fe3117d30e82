/*
 * Connects the host activity to the HMS game SDK. A lazily created singleton stores the activity
 * and context in static fields, then starts SDK init and an app update check. Init success creates
 * the floating buoy client and shows it; init outcomes and the anti-addiction exit go out through
 * HWUnity static calls. Callers must call setHWApplication, then setHWActivity from the first
 * activity, before init or buoy calls do anything. The host activity forwards its resume, pause,
 * activity-result and key events to the hw* hooks.
 */
package com.quavedor.huawei;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.utils.ResourceLoaderUtil;

public class HWStart {
    /**
     * Created on the first getInstance call and shared by every static entry point in HWUnity.
     */
    private static HWStart hw;

    /**
     * Null until setHWActivity runs; HWUnity.UnityLogin and every SDK client lookup here read it.
     */
    public static Activity mActivity;
    public static Context mContext;
    private PlayersClient mClient = null;
    public static final String Key_Status = "status";
    public static final String Key_Msg = "msg";
    /**
     * Stays null until init succeeds, so buoy calls made before then return without effect.
     */
    private static BuoyClient mBuoyClient;
    /**
     * Set by showHWFloat and checked by hideHWFloat, so hiding is skipped until the buoy has been
     * shown once.
     */
    private static boolean mIsShowed = false; //是否显示过浮标

    /**
     * Request codes matched against onActivityResult in hwOnActivityResult.
     */
    public static final int HW_SIGN_IN_INTENT = 1732; // 华为登录intent
    public static final int HW_AGREE_PAY = 1903; // 华为用户协议intent
    public static final int HW_PAY_INTENT = 1912; // 华为支付intent

    /**
     * Double-checked locking: the lock is only taken while the instance is still null.
     */
    public static HWStart getInstance() {
        if (hw == null) {
            synchronized (HWStart.class) {
                if (hw == null) {
                    hw = new HWStart();
                }
            }
        }
        return hw;
    }

    /**
     * 初始化下Application
     */
    public void setHWApplication(Application app) {
        __hwLog( "初始化 setHWApplication");
        // Registers the application with the SDK before any activity-level client is requested.
        HuaweiMobileServicesUtil.setApplication(app);
    }

    /**
     * 初始化下Activity 和 Context 在第一个Activity里面调用
     *
     * @param activity
     */
    public void setHWActivity(Activity activity, Context context) {
        __hwLog("初始化 setHWActivity");
        mActivity = activity;
        mContext = context;
        mClient = Games.getPlayersClient(mActivity);
        // Both steps read mActivity, so the fields above must be assigned first.
        __initHW();
        __checkUpdate();
    }

    public HWStart() {

    }

    /**
     * 初始化
     */
    public void __initHW() {
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        JosAppsClient josAppsClient = JosApps.getJosAppsClient(mActivity);
        // The resource loader needs the context set before josAppsClient.init shows any SDK UI.
        ResourceLoaderUtil.setmContext(mContext);
        // Init is asynchronous; its result arrives only through the listeners attached below.
        Task<Void> init = josAppsClient.init(new AppParams(authParams, new AntiAddictionCallback() {
            @Override
            public void onExit() {
                //如果处于未成年人模式下玩游戏，防沉迷服务会在触发特定条件时调用到该方法，游戏触发退出事件。
                __hwLog( "防沉迷退出");
                // Reported to Unity as HWAddictionResult with status 0.
                HWUnity.HWAddictionResult(0);
            }
        }));
        init.addOnSuccessListener(new OnSuccessListener<Void>() {
            // 监听初始化结果
            @Override
            public void onSuccess(Void aVoid) {
                __hwLog( "华为初始化成功");
                // The buoy client exists only after a successful init, which is why showHWFloat
                // guards against null.
                mBuoyClient = Games.getBuoyClient(mActivity);
                showHWFloat();
                // Status 0 also becomes the value UnityInitResult returns.
                HWUnity.HWInitResult(0, "成功");
            }
        }).addOnFailureListener(new OnFailureListener() {
            // 监听初始化结果
            @Override
            public void onFailure(Exception e) {
                // Failures that are not ApiException send nothing to Unity and leave the stored
                // init result unchanged.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int errorCode = apiException.getStatusCode();
                    String stringError = e.getMessage();
                    __hwLog( "华为初始化失败:" + errorCode + ":" + e.getMessage());
                    if (errorCode == 7401) {
                        // 7401：未同意华为联运隐私协议
                        HWUnity.HWInitResult(errorCode, "未同意华为联运隐私协议");
                    } else if (errorCode == 7002) {
                        // 7002：网络异常
                        HWUnity.HWInitResult(errorCode, "网络异常");
                    } else if (errorCode == 907135003 || errorCode == -10) {
                        // -10 和 907135003：只记录错误码并重新初始化
                        HWUnity.SetInitResult(errorCode);
                        // Repeats the whole init. Unity can poll the recorded code, but no
                        // HWInitResult message is sent until an attempt ends another way.
                        __initHW();
                    } else {
                        // Other codes pass the SDK's own exception message through.
                        HWUnity.HWInitResult(errorCode, stringError);
                    }
                }
            }
        });

    }

    /**
     * 显示华为浮标
     */
    public void showHWFloat() {
        __hwLog( "显示浮标");
        if (mBuoyClient == null) {
            return;
        }
        mIsShowed = true;
        mBuoyClient.showFloatWindow();
    }

    /**
     * 隐藏华为浮标
     */
    public void hideHWFloat() {
        // Skipped when init has not succeeded or the buoy was never shown.
        if (mBuoyClient == null || !mIsShowed) {
            return;
        }
        __hwLog( "隐藏浮标");
        mBuoyClient.hideFloatWindow();
    }

    public void hwOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, including HW_AGREE_PAY, is ignored here.
        if (HW_SIGN_IN_INTENT == requestCode) {
            // 处理登录
            HWLogin.getInstance().handleSignInResult(requestCode, resultCode, data);
        }else if (HW_PAY_INTENT == requestCode){
            HWIAP.getInstance().onPayResult(requestCode,resultCode,data);
        }
    }

    public void hwOnResume() {
        // 每次界面进入前台时显示浮标
        getInstance().showHWFloat();
    }

    public void hwOnPause() {
        // 每次界面进入后台时需要调用 hideHWFloat() 接口
        getInstance().hideHWFloat();
    }

    /**
     * Returns false so the host still applies default back-key handling after Unity is notified.
     */
    public boolean hwOnKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            HWUnity.HWAndroidBackKey();
        }
        return false;
    }

    /**
     * 检查版本更新
     */
    private void __checkUpdate() {
        __hwLog( "核查版本更新");
        AppUpdateClient client = JosApps.getAppUpdateClient(mActivity);
        // The check result is delivered to UpdateCallBack, which shows the update dialog when
        // upgrade info is present.
        client.checkAppUpdate(mActivity, new UpdateCallBack(mActivity));
    }

    /**
     * log
     *
     * @param text
     */
    public static void __hwLog(String text) {
        // Output is controlled by HWUnity.isHWDebug, which defaults to true.
        if (!HWUnity.isHWDebug) {
            return;
        }
        Log.e("sdklog HWStart", text);
    }


}
