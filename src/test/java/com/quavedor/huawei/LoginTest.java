/*
 * Drives sign-in through HWUnity as the game's C# would and checks HWLoginResult and
 * HWOutLoginResult. A first sign-in opens the sign-in screen and a repeat is silent. Sign-out
 * makes the screen needed again, and failures carry their status codes.
 */
package com.quavedor.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.huawei.hms.jos.JosAppsClient;
import com.quavedor.huawei.example.GameHost;

import org.json.JSONObject;
import org.junit.Test;

public class LoginTest extends GameTestCase {

    @Test
    public void signInThroughTheSignInScreenSendsThePlayer() throws Exception {
        start();
        GameHost.addHuaweiId("Player One");
        HWUnity.UnityLogin();
        // peek leaves the started intent queued, so runScreens below can still run it.
        assertEquals(HWStart.HW_SIGN_IN_INTENT, shadowOf(game.get()).peekNextStartedActivityForResult().requestCode);
        GameHost.runScreens(game.get());

        JSONObject player = last("HWLoginResult");
        assertEquals(0, player.getInt("status"));
        assertEquals("Player One", player.getString("name"));
        for (String key : new String[] {"player_id", "player_sign", "access_token", "open_id", "open_id_sign", "head_url"}) {
            assertTrue(key, player.getString(key).length() > 0);
        }
    }

    @Test
    public void signInAgainIsSilentAndSignOutEndsIt() throws Exception {
        start();
        signIn("Player One");
        HWUnity.UnityLogin();
        // No screen starts, yet a second HWLoginResult arrives, so the repeat sign-in is answered
        // silently.
        assertNull(shadowOf(game.get()).getNextStartedActivityForResult());
        assertEquals(2, unity("HWLoginResult").size());
        assertEquals("Player One", last("HWLoginResult").getString("name"));

        HWUnity.UnityOutLogin();
        assertEquals(0, last("HWOutLoginResult").getInt("status"));
        HWUnity.UnityLogin();
        assertEquals(HWStart.HW_SIGN_IN_INTENT, shadowOf(game.get()).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void signInFailuresAreReported() throws Exception {
        start();
        HWUnity.UnityLogin();
        GameHost.runScreens(game.get());
        // With no Huawei ID on the device, the screen's result gives status 2012.
        assertEquals(2012, last("HWLoginResult").getInt("status"));

        // A null result Intent on the sign-in request code is reported as -1201.
        HWStart.getInstance().hwOnActivityResult(HWStart.HW_SIGN_IN_INTENT, 0, null);
        assertEquals(-1201, last("HWLoginResult").getInt("status"));
    }

    @Test
    public void playerBeforeAnyInitReinitsInsteadOfAnswering() throws Exception {
        // Init fails with 7002, so the sign-in retries init (answered 0) instead of sending any
        // HWLoginResult.
        JosAppsClient.failures.add(7002);
        start();
        signIn("Player One");
        assertTrue(unity("HWLoginResult").isEmpty());
        assertEquals(0, last("HWInitResult").getInt("status"));
    }
}
