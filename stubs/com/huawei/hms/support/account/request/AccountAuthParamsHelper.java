package com.huawei.hms.support.account.request;

/** Stand-in for HMS's AccountAuthParamsHelper. */
public class AccountAuthParamsHelper {
    private final AccountAuthParams params;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        this.params = params;
    }

    /**
     * Returns the given params unchanged.
     */
    public AccountAuthParams createParams() {
        return params;
    }
}
