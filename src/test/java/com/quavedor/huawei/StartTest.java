/*
 * Checks what launching the game does and the calls around init. HMS init answers Unity with
 * HWInitResult and shows the buoy. Messages reach the object named by UnitySetObjectName only
 * after UnityStart. Init failures carry codes and messages, and the buoy, back key and update
 * dialog follow the game's calls and Android's lifecycle.
 */
package com.quavedor.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.quavedor.huawei.example.GameHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends GameTestCase {

    @Test
    public void launchInitsHmsShowsBuoyAndAnswersUnity() throws Exception {
        start();
        assertEquals(0, last("HWInitResult").getInt("status"));
        assertTrue(BuoyClient.shown);
    }

    @Test
    public void messagesReachTheNamedObjectOnlyAfterUnityStart() throws Exception {
        // Launched without UnityStart, so the init result is only logged under a tag and never
        // printed as a UnitySendMessage line.
        game = GameHost.launch();
        assertTrue(unity("HWInitResult").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("sdklog 回调unity数据 HWInitResult").isEmpty());

        HWUnity.UnitySetObjectName("Game");
        HWUnity.UnityStart();
        HWUnity.UnityInit();
        assertTrue(printed().contains("UnitySendMessage Game.HWInitResult "));

        HWUnity.UnitySetSuport(false);
        assertFalse(HWUnity.isSupportSDK);
        HWUnity.UnitySetDebug("false");
        // The log is cleared so the check sees only this UnityInit, which with debug off logs
        // nothing under the HWStart tag.
        ShadowLog.clear();
        HWUnity.UnityInit();
        assertTrue(ShadowLog.getLogsForTag("sdklog HWStart").isEmpty());
        HWUnity.UnitySetDebug("true");
        HWUnity.UnityInit();
        assertFalse(ShadowLog.getLogsForTag("sdklog HWStart").isEmpty());
    }

    @Test
    public void initFailuresAreReportedOrRetriedAndPolled() throws Exception {
        assertEquals(-1012, HWUnity.UnityInitResult());
        // Each added code fails the next init with that code, as the steps below show.
        JosAppsClient.failures.add(7401);
        start();
        assertEquals(7401, last("HWInitResult").getInt("status"));
        assertEquals("未同意华为联运隐私协议", last("HWInitResult").getString("msg"));
        assertEquals(7401, HWUnity.UnityInitResult());

        JosAppsClient.failures.add(7002);
        HWUnity.UnityInit();
        assertEquals("网络异常", last("HWInitResult").getString("msg"));

        JosAppsClient.failures.add(1234);
        HWUnity.UnityInit();
        assertEquals(1234, last("HWInitResult").getInt("status"));
        assertEquals(1234, HWUnity.UnityInitResult());

        // -10 is recorded without a message, then init is retried and succeeds
        JosAppsClient.failures.add(-10);
        HWUnity.UnityInit();
        // Four messages: 7401, 7002, 1234 and the retried success; the -10 attempt sent none of
        // its own.
        assertEquals(4, unity("HWInitResult").size());
        assertEquals(0, last("HWInitResult").getInt("status"));
        assertEquals(0, HWUnity.UnityInitResult());
    }

    @Test
    public void antiAddictionExitIsReported() throws Exception {
        start();
        // Calling onExit on the callback registered at launch sends status 0.
        JosAppsClient.antiAddictionCallback.onExit();
        assertEquals(0, last("HWAddictionResult").getInt("status"));
    }

    @Test
    public void buoyFollowsCallsAndLifecycleOnceInitSucceeded() throws Exception {
        // Init fails first, so the show call is ignored until the retried init succeeds; after
        // that, pause hides the buoy and resume shows it again.
        JosAppsClient.failures.add(7002);
        start();
        HWUnity.UnityShowHWFloat();
        assertFalse(BuoyClient.shown);

        HWUnity.UnityInit();
        assertTrue(BuoyClient.shown);
        HWUnity.UnityHideHWFloat();
        assertFalse(BuoyClient.shown);
        HWUnity.UnityShowHWFloat();
        assertTrue(BuoyClient.shown);
        game.pause();
        assertFalse(BuoyClient.shown);
        game.resume();
        assertTrue(BuoyClient.shown);
    }

    @Test
    public void backKeyIsReportedAndNotConsumed() throws Exception {
        Activity activity = start();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Status 0 is sent, and isFinishing shows the key still went on to the activity's own
        // handling.
        assertEquals(0, last("HWBackKey").getInt("status"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateDialogOnlyWhenTheStoreHasANewerVersion() throws Exception {
        AppUpdateClient.storeVersionCode = 1;
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        AppUpdateClient.storeVersionCode = 2;
        // A second start launches another activity, and its dialog's message contains the store's
        // version 2.
        start();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("2"));
    }
}
