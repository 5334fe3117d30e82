/*
 * Base for the plug-in's Robolectric tests. Before each test it resets HWUnity's and HWStart's
 * private statics by reflection, clears the HMS classes' test switches, and captures System.out.
 * The tests then read that output as the messages sent to Unity. Subclasses call start() first
 * because it sets game, which signIn and the screen helpers use; unity() and last() parse the
 * captured lines of the form "UnitySendMessage Object.Method json".
 */
package com.quavedor.huawei;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.huawei.hms.iap.CheckoutActivity;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.support.account.AccountAuthManager;
import com.quavedor.huawei.example.GameHost;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Each test starts as a new process would: the plug-in's statics as loaded, HMS with nothing done,
 * and what reaches Unity (the Unity stand-in's output) read back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
    /**
     * Kept so restoreOut can put the real stream back; otherwise later tests would keep printing
     * into this test's buffer.
     */
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    protected ActivityController<? extends Activity> game;

    @Before
    public void newProcess() throws Exception {
        setStatic(HWUnity.class, "isStartUnity", false);
        // -1012 is what UnityInitResult reports before any init, as StartTest checks.
        setStatic(HWUnity.class, "mInitResult", -1012);
        setStatic(HWUnity.class, "mGameObjectName", "Table");
        HWUnity.isHWDebug = true;
        HWUnity.isSupportSDK = true;
        setStatic(HWStart.class, "mBuoyClient", null);
        setStatic(HWStart.class, "mIsShowed", false);
        JosAppsClient.failures.clear();
        JosAppsClient.initialized = false;
        BuoyClient.shown = false;
        AccountAuthManager.signedIn = null;
        IapClient.ownedData.clear();
        IapClient.ownedSignatures.clear();
        CheckoutActivity.pays = false;
        AppUpdateClient.storeVersionCode = 0;
        // The true flag flushes on every println, so printed() sees each line as soon as it is
        // written.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
    }

    @After
    public void restoreOut() {
        System.setOut(stdout);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The game's C# has started Unity, and Android launches the game. */
    protected Activity start() throws Exception {
        // UnityStart comes before the launch so that the init result sent during launch is printed
        // as a message, not only logged.
        HWUnity.UnityStart();
        game = GameHost.launch();
        return game.get();
    }

    /** Signs in the device's Huawei ID NAME through the sign-in screen. */
    protected void signIn(String name) throws Exception {
        GameHost.addHuaweiId(name);
        HWUnity.UnityLogin();
        GameHost.runScreens(game.get());
    }

    protected String printed() {
        return printed.toString(StandardCharsets.UTF_8);
    }

    /** The messages that reached Unity for this method, oldest first. */
    protected List<JSONObject> unity(String method) throws JSONException {
        List<JSONObject> messages = new ArrayList<>();
        for (String line : printed().split("\n")) {
            String[] words = line.split(" ", 3);
            // The && keeps words[1] from being read on other lines, which may be one word long.
            // The limit of 3 keeps JSON that contains spaces whole. For example, "UnitySendMessage
            // Table.HWLoginResult {...}" has words[1] "Table.HWLoginResult", which matches
            // HWLoginResult under any object name.
            if (words[0].equals("UnitySendMessage") && words[1].endsWith("." + method)) {
                messages.add(new JSONObject(words[2]));
            }
        }
        return messages;
    }

    /** The last message that reached Unity for this method. */
    protected JSONObject last(String method) throws JSONException {
        List<JSONObject> messages = unity(method);
        // Fails with a named message rather than an index error when nothing arrived.
        assertFalse("no " + method + " reached Unity", messages.isEmpty());
        return messages.get(messages.size() - 1);
    }
}
