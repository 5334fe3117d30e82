package com.quavedor.huawei;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;

/**
 * 检查游戏版本
 */
public class UpdateCallBack implements CheckUpdateCallBack {
    private static final String TAG = "sdklog UpdateCallBack";
    private Activity activity;

    public UpdateCallBack(Activity activity) {
        this.activity = activity;
    }

    /**
     * Callback for get Update Info.
     *
     * @param intent packing the Update Info.
     */
    @Override
    public void onUpdateInfo(Intent intent) {
        // A null intent and a missing or wrong-typed extra both end without any callback to the
        // game.
        if (intent != null) {
            Serializable info = intent.getSerializableExtra("updatesdk_update_info");
            if (info instanceof ApkUpgradeInfo) {
                Log.e(TAG, "check update success");
                // UpdateSDK弹框统一管理。
                JosApps.getAppUpdateClient(activity)
                        .showUpdateDialog(activity, (ApkUpgradeInfo) info, false);
            } else {
                Log.e(TAG, "check update failed");
            }
        }
    }

    /**
     * Callback for Update Failed.
     *
     * @param rtnCode Failed code about update.
     */
    @Override
    public void onUpdateStoreError(int rtnCode) {

    }

    /**
     * Callback for Get MarketInstall Info.
     *
     * @param intent Packing the Market Install Info.
     */
    @Override
    public void onMarketInstallInfo(Intent intent) {

    }

    /**
     * Callback for Market Install Failed.
     *
     * @param rtnCode Failed code about Market Install Info.
     */
    @Override
    public void onMarketStoreError(int rtnCode) {

    }

}
