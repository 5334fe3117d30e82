package com.quavedor.huawei.example;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.quavedor.huawei.HWUnity;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the host's part, as Unity and Android would: launches the game's activity from the
 * manifest, then runs the calls file named by -Dcalls, one line at a time:
 * "MethodName [argument]" calls that static method of HWUnity as the game's C# does;
 * "account NAME" puts that Huawei ID on the device; "resume", "pause", "back" are Android's.
 * After each line, every screen the game started for a result is run and its result handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {

    @Test
    public void play() throws Exception {
        // Log lines go to the same output as UnitySendMessage, so both appear in order.
        ShadowLog.stream = System.out;
        ActivityController<? extends Activity> game = launch();
        // The -Dcalls property must name the file; without it Paths.get gets null.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // Echoes the line so the output shows which call caused what follows.
            System.out.println("> " + line);
            // The limit of 2 keeps spaces in the argument, as in "Player One" or an order's JSON.
            String[] words = line.split(" ", 2);
            String argument = words.length > 1 ? words[1] : null;
            switch (words[0]) {
                case "account":
                    addHuaweiId(argument);
                    break;
                case "resume":
                    game.resume();
                    break;
                case "pause":
                    game.pause();
                    break;
                case "back":
                    // Only the key-down is sent; Android finishes the activity on the key-up,
                    // which StartTest also sends.
                    game.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    break;
                default:
                    // Any other first word is taken as an HWUnity method name.
                    call(words[0], argument);
            }
            // Screens opened by this line finish before the next line runs.
            runScreens(game.get());
        }
    }

    /** Launches the app as Android does: the launcher activity that the manifest names. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest names no launcher activity, and the next line then throws
        // NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, as a launch does.
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    /** The device now holds this Huawei ID. */
    public static void addHuaweiId(String name) {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(name, "com.huawei.hwid"));
    }

    /** Runs each screen that the game started for a result and hands its result back, as Android does. */
    public static void runScreens(Activity game) throws ClassNotFoundException {
        // Idling first runs posted work that may start a screen.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started;
        // Each get consumes one request, and a result can start another screen, so this loops
        // until none is left.
        while ((started = shadowOf(game).getNextStartedActivityForResult()) != null) {
            Class<? extends Activity> screenClass = Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(screenClass, started.intent).setup().get();
            // Hands back whatever the screen set with setResult during setup.
            shadowOf(game).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Calls a public static method of HWUnity by name, as the game's C# does, and prints what it returns. */
    private static void call(String name, String argument) throws Exception {
        for (Method method : HWUnity.class.getMethods()) {
            // Matches by name and argument count only; with two such overloads, whichever
            // getMethods lists first is called.
            if (method.getName().equals(name) && method.getParameterCount() == (argument == null ? 0 : 1)) {
                Object value = argument == null ? method.invoke(null)
                        : method.invoke(null, method.getParameterTypes()[0] == boolean.class ? Boolean.parseBoolean(argument) : argument);
                if (method.getReturnType() != void.class) {
                    System.out.println(name + " returns " + value);
                }
                return;
            }
        }
        // Reached only when no method matched by name and count.
        throw new IllegalArgumentException("HWUnity has no " + name + " taking " + (argument == null ? "nothing" : "one argument"));
    }
}
