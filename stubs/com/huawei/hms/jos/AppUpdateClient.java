package com.huawei.hms.jos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

/**
 * Stand-in for HMS's AppUpdateClient: an update is offered when the stand-in store holds a newer
 * version code than the installed app.
 */
public class AppUpdateClient {
    /** The store's version code; 0 until a test's own call sets it. */
    public static int storeVersionCode;

    public void checkAppUpdate(Activity activity, CheckUpdateCallBack callback) {
        int installed;
        try {
            installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            callback.onUpdateStoreError(-1);
            return;
        }
        Intent intent = new Intent();
        if (storeVersionCode > installed) {
            intent.putExtra("updatesdk_update_info", new ApkUpgradeInfo(storeVersionCode));
        }
        callback.onUpdateInfo(intent);
    }

    public void showUpdateDialog(Activity activity, ApkUpgradeInfo info, boolean forceUpdate) {
        // The Update button has no listener here, so nothing happens, unlike HMS's dialog, which
        // starts the update.
        new AlertDialog.Builder(activity)
                .setTitle("Update")
                .setMessage("Version " + info.versionCode + " is available.")
                .setCancelable(!forceUpdate)
                .setPositiveButton("Update", null)
                .show();
    }
}
