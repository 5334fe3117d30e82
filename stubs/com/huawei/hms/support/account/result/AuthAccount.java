package com.huawei.hms.support.account.result;

import android.net.Uri;

/** Stand-in for HMS's AuthAccount: a Huawei ID by its name. */
public class AuthAccount {
    private final String displayName;

    public AuthAccount(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUriString() {
        return "hwid://avatar/" + Uri.encode(displayName);
    }
}
