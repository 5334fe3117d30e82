package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AccountAuthResult;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

import org.json.JSONException;

/** Stand-in for HMS's AccountAuthManager: keeps the account signed in now. */
public class AccountAuthManager {
    /** The signed-in Huawei ID, or null. */
    public static AuthAccount signedIn;

    /**
     * The params are ignored here, so no requested scopes take effect.
     */
    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService(activity);
    }

    /**
     * Only parses the JSON extra that SignInActivity writes.
     */
    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        try {
            AccountAuthResult result = new AccountAuthResult().fromJson(data.getStringExtra(SignInActivity.EXTRA_RESULT));
            if (result.getStatus().getStatusCode() != 0) {
                return Task.failure(new ApiException(result.getStatus()));
            }
            return Task.success(result.getAccount());
        } catch (JSONException e) {
            return Task.failure(e);
        }
    }
}
