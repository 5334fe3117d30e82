package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

/** Stand-in for the update SDK's ApkUpgradeInfo: the version that the store offers. */
public class ApkUpgradeInfo implements Serializable {
    public final int versionCode;

    public ApkUpgradeInfo(int versionCode) {
        this.versionCode = versionCode;
    }
}
