/*
 * Hooks the HWStart singleton into the Unity activity's lifecycle. onCreate hands it the
 * Application and the activity, and each later callback passes its arguments on after Unity's own
 * handling.
 */
package com.quavedor.huawei;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayerActivity;

/**
 * 游戏的 Activity: 把生命周期交给 HWStart
 */
public class HWActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HWStart.getInstance().setHWApplication(getApplication());
        HWStart.getInstance().setHWActivity(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HWStart.getInstance().hwOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        HWStart.getInstance().hwOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        HWStart.getInstance().hwOnPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // HWStart sees the key first, and Unity's onKeyDown runs only when HWStart returns false,
        // so a key HWStart consumes never reaches Unity; StartTest's back key still finishes the
        // activity.
        return HWStart.getInstance().hwOnKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
