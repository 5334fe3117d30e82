package com.huawei.hms.iap;

import android.app.Activity;

/** Stand-in for HMS's Iap. */
public class Iap {
    public static IapClient getIapClient(Activity activity) {
        return new IapClient(activity);
    }
}
