/*
 * Signs a player in with a HUAWEI ID and fetches the game player profile, reporting each outcome
 * as a JSONObject to HWUnity.HWLoginResult; sign-out reports to HWUnity.HWOutLoginResult instead.
 * signIn first tries silent sign-in, and an ApiException falls back to signInSDK, which starts the
 * interactive sign-in activity. The host activity must forward that activity's result to
 * handleSignInResult. Both successful paths end in getCurrentPlayer, which adds player identity
 * and token fields plus the avatar URL. Every service is built from the same game-scoped auth
 * parameters and HWStart.mActivity.
 */
package com.quavedor.huawei;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AccountAuthResult;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

import org.json.JSONException;
import org.json.JSONObject;

public class HWLogin {

    private static HWLogin hw;

    /**
     * Same lazy double-checked creation as HWIAP.getInstance.
     */
    public static HWLogin getInstance() {
        // 单例模式
        if (hw == null) {
            synchronized (HWLogin.class) {
                if (hw == null) {
                    hw = new HWLogin();
                }
            }
        }
        return hw;
    }

    /**
     * The body is empty, so calling it has no effect.
     */
    public void initHWLogin() {
    }

    public void signOut() {
        HWStart.__hwLog("退出登录-开始");
        AccountAuthService service = AccountAuthManager.getService(HWStart.mActivity, this.__huaweiIdParams());
        Task<Void> task = service.signOut();
        task.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                HWStart.__hwLog("退出登录-回调");

                // Any failure, whatever its cause, is reported as -1206.
                if (task.isSuccessful()) {
                    __signOut(0, "退出登录成功");
                } else {
                    __signOut(-1206, "退出登录失败");
                }
            }
        });
    }

    /**
     * Same msg/status shape as __loginFail, but sent to HWUnity.HWOutLoginResult.
     */
    private void __signOut(int status, String msg) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg", msg);
            jsonObject.put("status", status);
            HWUnity.HWOutLoginResult(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 1.静默登录 2.失败时进行普通登录 3.登录结果
     *
     */
    public void signIn() {
        HWStart.__hwLog("静默登录-开始");
        // On success the avatar URI string is carried into getCurrentPlayer, which sends the login
        // result.
        Task<AuthAccount> task = AccountAuthManager.getService(HWStart.mActivity, __huaweiIdParams()).silentSignIn();
        task.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                // 登录成功时获得 AuthAccount 对象用于获取用户信息
                String accountUrl = authAccount.getAvatarUriString();
                getCurrentPlayer(accountUrl);
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // 登录失败
                if (e instanceof ApiException) {
                    HWStart.__hwLog("静默登录-失败-普通登录:" + ((ApiException) e).getStatusCode());
                    signInSDK();
                } else {
                    // 登录异常
                    __loginFail(-1200, "静默登录-失败-异常");
                }
            }
        });
    }

    
    /**
     * 普通登录
     * */

    public void signInSDK() {
        HWStart.__hwLog("普通登录-开始");
        AccountAuthService service = AccountAuthManager.getService(HWStart.mActivity, this.__huaweiIdParams());
        Intent intent = service.getSignInIntent(); // 获取登录授权的 Intent
        // The request code must match the check in handleSignInResult, which ignores any other.
        HWStart.mActivity.startActivityForResult(intent, HWStart.HW_SIGN_IN_INTENT);
    }

    /**
     * 1.登录结果处理
     *
     * */
    public void handleSignInResult(int requestCode, int resultCode, Intent data) {
        // Any other request code returns at once, so results from other flows can be passed here
        // with no effect.
        if (HWStart.HW_SIGN_IN_INTENT != requestCode) { return; }

        if (data == null) {
            HWStart.__hwLog("登录结果-data is null");
            __loginFail(-1201, "登录-失败Intent-data is null");
            return;
        }
        // The status is read from this JSON extra before the intent is parsed into an account, so
        // sign-in failures carry the SDK's own status code.
        String jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT");
        if (TextUtils.isEmpty(jsonSignInResult)) {
            HWStart.__hwLog("登录结果-SignIn result is empty handleSignInResult");
            __loginFail(-1203, "登录-失败-data is signIn result is empty");
            return;
        }
        try {
            AccountAuthResult signInResult = new AccountAuthResult().fromJson(jsonSignInResult);
            int loginCode = signInResult.getStatus().getStatusCode();
            // Code 0 takes the account from the parsed task via getResult and continues to
            // getCurrentPlayer. 7002 and 2005 get their own messages and every other code a
            // generic one, each with the SDK code as status.
            if (loginCode == 0) {
                HWStart.__hwLog("登录结果-成功");
                Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
                // 登录成功时获得 AuthAccount 对象用于获取用户信息
                AuthAccount account = authAccountTask.getResult();
                String accountUrl = account.getAvatarUriString();
                getCurrentPlayer(accountUrl);
            } else if (loginCode == 7002) {
                __loginFail(loginCode, "网络异常");
            } else if (loginCode == 2005) {
                __loginFail(loginCode, "登录失败, 注意核查网络");
            } else {
                HWStart.__hwLog("登录结果-失败:" + loginCode);
                __loginFail(loginCode, "handleSignInResult fail");
            }
        } catch (JSONException e) {
            HWStart.__hwLog("登录结果-失败-异常-json");
            // -1204 covers a result extra that is not valid sign-in JSON.
            __loginFail(-1204, "登录-失败-异常-json");
        }
    }

    /**
     * The url argument is copied unchanged into head_url, so the avatar comes from the sign-in
     * account, not from the Player.
     */
    public void getCurrentPlayer(String url) {
        Task<Player> task = Games.getPlayersClient(HWStart.mActivity).getGamePlayer();
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                // 登录成功
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("msg", "获取用户信息成功");
                    // Only this success path sends status 0 together with the player fields.
                    jsonObject.put("status", 0);
                    jsonObject.put("player_id", player.getPlayerId());
                    jsonObject.put("player_sign", player.getPlayerSign());
                    jsonObject.put("access_token", player.getAccessToken());
                    jsonObject.put("name", player.getDisplayName());
                    jsonObject.put("open_id", player.getOpenId());
                    jsonObject.put("open_id_sign", player.getOpenIdSign());

                    jsonObject.put("head_url", url);

                    HWUnity.HWLoginResult(jsonObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // If filling the object throws, the caller gets -1205 with no player fields
                    // instead of a partial result.
                    __loginFail(-1205, "getCurrentPlayer 异常 json");
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int result = apiException.getStatusCode();

                    // 这两个错误码时重新初始化
                    if (7400 == result || 7018 == result) {
                        // In this case nothing is sent to HWLoginResult from here.
                        HWStart.getInstance().__initHW();
                    } else {
                        __loginFail(result, "getCurrentPlayer 失败");
                    }
                }
            }
        });
    }

    /**
     * Failures use the same HWLoginResult callback as success but carry only msg and status, so
     * the caller must check status before reading player fields.
     */
    private void __loginFail(int status, String msg) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg", msg);
            jsonObject.put("status", status);
            HWUnity.HWLoginResult(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sign-in, silent sign-in and sign-out each build their service from these game default
     * parameters, so all three act on the same kind of authorization.
     */
    private AccountAuthParams __huaweiIdParams() {
        return new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME)
        .createParams();
    }


}
