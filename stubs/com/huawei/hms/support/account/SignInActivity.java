package com.huawei.hms.support.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.support.account.result.AccountAuthResult;
import com.huawei.hms.support.account.result.AuthAccount;

/**
 * Stand-in for HMS's sign-in screen: signs in the device's first Huawei ID, or cancels when the
 * device holds none.
 */
public class SignInActivity extends Activity {
    public static final String EXTRA_RESULT = "HUAWEIID_SIGNIN_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the first Huawei ID account on the device with no screen or user choice, unlike
        // HMS.
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.huawei.hwid");
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_RESULT, AccountAuthResult.toJson(2012, null)));
        } else {
            AccountAuthManager.signedIn = new AuthAccount(accounts[0].name);
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, AccountAuthResult.toJson(0, AccountAuthManager.signedIn)));
        }
        finish();
    }
}
