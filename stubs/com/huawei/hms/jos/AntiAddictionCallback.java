package com.huawei.hms.jos;

/** Stand-in for HMS's AntiAddictionCallback. */
public interface AntiAddictionCallback {
    void onExit();
}
