/*
 * Checks payment calls end to end. Each call needs a signed-in Huawei ID and otherwise gets 60050.
 * A purchase opens the checkout screen and its answer returns in HWBuyResult. An owned purchase is
 * listed by UnityLookPayResult until UnityConfirmBuy consumes it.
 */
package com.quavedor.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.huawei.hms.iap.CheckoutActivity;
import com.quavedor.huawei.example.GameHost;

import org.json.JSONObject;
import org.junit.Test;

public class PayTest extends GameTestCase {
    /**
     * Order JSON as the game's C# passes it; the paid purchase data must carry product_id as
     * productId and developer_payload as developerPayload.
     */
    private static final String ORDER = "{\"developer_payload\":\"order-7\",\"channel\":\"huawei\",\"name\":\"100 Gems\","
            + "\"price\":\"6.00\",\"product_id\":\"gems_100\",\"service_catalog\":\"X58\"}";

    @Test
    public void checkPayNeedsASignedInAccount() throws Exception {
        start();
        HWUnity.UnityCheckPay();
        assertEquals(60050, last("HWCheckPayResult").getInt("status"));
        assertEquals("未登录账号", last("HWCheckPayResult").getString("msg"));

        signIn("Player One");
        HWUnity.UnityCheckPay();
        assertEquals(0, last("HWCheckPayResult").getInt("status"));
    }

    @Test
    public void buyOpensTheCheckoutAndSendsItsAnswer() throws Exception {
        start();
        HWUnity.UnityBuyProduct(ORDER);
        assertEquals(60050, last("HWBuyResult").getInt("status"));

        signIn("Player One");
        HWUnity.UnityBuyProduct(ORDER);
        assertEquals(HWStart.HW_PAY_INTENT, shadowOf(game.get()).peekNextStartedActivityForResult().requestCode);
        GameHost.runScreens(game.get());
        // The checkout's default answer is not paying: 60000 with empty purchase data.
        assertEquals(60000, last("HWBuyResult").getInt("status"));
        assertEquals("", last("HWBuyResult").getString("purchase_data"));

        HWStart.getInstance().hwOnActivityResult(HWStart.HW_PAY_INTENT, 0, null);
        // A null result Intent on the pay request code gives -190.
        assertEquals(-190, last("HWBuyResult").getInt("status"));
    }

    @Test
    public void paidPurchaseIsListedUntilConfirmed() throws Exception {
        start();
        signIn("Player One");
        // Set after signIn and before the buy, so this checkout pays and records an owned
        // purchase.
        CheckoutActivity.pays = true;
        HWUnity.UnityBuyProduct(ORDER);
        GameHost.runScreens(game.get());
        JSONObject bought = last("HWBuyResult");
        assertEquals(0, bought.getInt("status"));
        String data = bought.getString("purchase_data");
        assertEquals("gems_100", new JSONObject(data).getString("productId"));
        assertEquals("order-7", new JSONObject(data).getString("developerPayload"));
        assertTrue(bought.getString("purchase_data_sign").length() > 0);

        HWUnity.UnityLookPayResult();
        // One paid, unconsumed purchase gives exactly one HWLookResult, with the buy's data and
        // signature.
        assertEquals(1, unity("HWLookResult").size());
        assertEquals(data, last("HWLookResult").getString("purchase_data"));
        assertEquals(bought.getString("purchase_data_sign"), last("HWLookResult").getString("purchase_data_sign"));

        HWUnity.UnityConfirmBuy(data);
        assertEquals(0, last("HWConfirmResult").getInt("status"));
        HWUnity.UnityLookPayResult();
        // The count stays at 1, so after consuming, the second look sent no HWLookResult at all.
        assertEquals(1, unity("HWLookResult").size());
    }

    @Test
    public void confirmAndLookFailuresAreReported() throws Exception {
        start();
        HWUnity.UnityLookPayResult();
        assertEquals(60050, last("HWLookResult").getInt("status"));

        HWUnity.UnityConfirmBuy("not a purchase");
        assertEquals(1, unity("HWConfirmResult").size());
        // Unparsable purchase data gives exactly one HWConfirmResult, with -1230.
        assertEquals(-1230, last("HWConfirmResult").getInt("status"));

        HWUnity.UnityConfirmBuy("{\"purchaseToken\":\"unknown\"}");
        // Valid JSON whose token matches no owned purchase gives -1231.
        assertEquals(-1231, last("HWConfirmResult").getInt("status"));
    }
}
