package com.huawei.hms.jos.games.buoy;

/** Stand-in for HMS's BuoyClient: keeps whether the float window is shown. */
public class BuoyClient {
    public static boolean shown;

    public void showFloatWindow() {
        shown = true;
    }

    public void hideFloatWindow() {
        shown = false;
    }
}
