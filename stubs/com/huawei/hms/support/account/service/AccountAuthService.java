package com.huawei.hms.support.account.service;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.SignInActivity;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.client.Status;

/** Stand-in for HMS's AccountAuthService: signs in through AccountAuthManager's account. */
public class AccountAuthService {
    private final Activity activity;

    public AccountAuthService(Activity activity) {
        this.activity = activity;
    }

    /**
     * Succeeds only after SignInActivity set an account in this process, with no HMS Core call.
     */
    public Task<AuthAccount> silentSignIn() {
        if (AccountAuthManager.signedIn == null) {
            return Task.failure(new ApiException(new Status(2002)));
        }
        return Task.success(AccountAuthManager.signedIn);
    }

    public Task<Void> signOut() {
        AccountAuthManager.signedIn = null;
        return Task.success(null);
    }

    public Intent getSignInIntent() {
        return new Intent(activity, SignInActivity.class);
    }
}
