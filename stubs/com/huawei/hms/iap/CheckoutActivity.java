package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Stand-in for HMS's checkout screen: the player does not pay (60000) unless a test's own call
 * sets pays; a paid order becomes an owned purchase with a new token and a signature.
 */
public class CheckoutActivity extends Activity {
    static final String EXTRA_ORDER = "order";
    static final String EXTRA_RETURN_CODE = "returnCode";
    static final String EXTRA_DATA = "inAppPurchaseData";
    static final String EXTRA_SIGNATURE = "inAppDataSignature";

    /** Whether the player pays; false unless a test's own call sets it. */
    public static boolean pays;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!pays) {
            setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_RETURN_CODE, 60000));
            finish();
            return;
        }
        Map<String, Object> purchase = new HashMap<>((Map<String, Object>) getIntent().getSerializableExtra(EXTRA_ORDER));
        purchase.put("purchaseToken", UUID.randomUUID().toString());
        purchase.put("purchaseState", 0);
        String data = new JSONObject(purchase).toString();
        // A name-based UUID of the data, not an RSA signature as HMS gives.
        String signature = UUID.nameUUIDFromBytes(data.getBytes(StandardCharsets.UTF_8)).toString();
        IapClient.ownedData.add(data);
        IapClient.ownedSignatures.add(signature);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RETURN_CODE, 0)
                .putExtra(EXTRA_DATA, data).putExtra(EXTRA_SIGNATURE, signature));
        finish();
    }
}
