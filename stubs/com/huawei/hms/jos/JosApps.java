package com.huawei.hms.jos;

import android.app.Activity;

/** Stand-in for HMS's JosApps. */
public class JosApps {
    /**
     * The activity argument is ignored here.
     */
    public static JosAppsClient getJosAppsClient(Activity activity) {
        return new JosAppsClient();
    }

    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return new AppUpdateClient();
    }
}
