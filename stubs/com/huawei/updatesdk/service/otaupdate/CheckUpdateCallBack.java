package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

/** Stand-in for the update SDK's CheckUpdateCallBack. */
public interface CheckUpdateCallBack {
    void onUpdateInfo(Intent intent);

    void onUpdateStoreError(int rtnCode);

    void onMarketInstallInfo(Intent intent);

    void onMarketStoreError(int rtnCode);
}
