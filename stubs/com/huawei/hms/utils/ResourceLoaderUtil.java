package com.huawei.hms.utils;

import android.content.Context;

/** Stand-in for HMS's ResourceLoaderUtil: keeps the Context that SDK screens load from. */
public class ResourceLoaderUtil {
    private static Context context;

    public static void setmContext(Context c) {
        context = c;
    }
}
