package com.huawei.hms.api;

import android.app.Application;

/** Stand-in for HMS's HuaweiMobileServicesUtil: keeps the game's Application. */
public class HuaweiMobileServicesUtil {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }
}
