package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Stand-in for HMS's IapClient: needs a signed-in Huawei ID, opens CheckoutActivity and keeps the
 * owned, unconsumed purchases.
 */
public class IapClient {
    /** Owned, unconsumed purchases: their data and signatures, in the same order. */
    public static final List<String> ownedData = new ArrayList<>();
    public static final List<String> ownedSignatures = new ArrayList<>();

    private final Activity activity;

    IapClient(Activity activity) {
        this.activity = activity;
    }

    private static <T> Task<T> notLoggedIn() {
        return Task.failure(new IapApiException(new Status(OrderStatusCode.ORDER_HWID_NOT_LOGIN)));
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        return AccountAuthManager.signedIn == null ? notLoggedIn() : Task.success(new IsEnvReadyResult());
    }

    public Task<PurchaseIntentResult> createPurchaseIntentWithPrice(PurchaseIntentWithPriceReq req) {
        if (AccountAuthManager.signedIn == null) {
            return notLoggedIn();
        }
        Intent checkout = new Intent(activity, CheckoutActivity.class)
                .putExtra(CheckoutActivity.EXTRA_ORDER, new HashMap<>(req.order));
        return Task.success(new PurchaseIntentResult(new Status(0, checkout)));
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(data.getIntExtra(CheckoutActivity.EXTRA_RETURN_CODE, -1),
                data.getStringExtra(CheckoutActivity.EXTRA_DATA), data.getStringExtra(CheckoutActivity.EXTRA_SIGNATURE));
    }

    /**
     * The request's price type is ignored and every owned purchase is returned, unlike HMS, which
     * lists only purchases of the requested type.
     */
    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        if (AccountAuthManager.signedIn == null) {
            return notLoggedIn();
        }
        return Task.success(new OwnedPurchasesResult(new ArrayList<>(ownedData), new ArrayList<>(ownedSignatures)));
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        for (int i = 0; i < ownedData.size(); i++) {
            try {
                if (new InAppPurchaseData(ownedData.get(i)).getPurchaseToken().equals(req.getPurchaseToken())) {
                    ownedData.remove(i);
                    ownedSignatures.remove(i);
                    return Task.success(new ConsumeOwnedPurchaseResult());
                }
            } catch (JSONException ignored) {
            }
        }
        return Task.failure(new IapApiException(new Status(OrderStatusCode.ORDER_PRODUCT_NOT_OWNED)));
    }
}
