/*
 * Wraps the HMS in-app purchase client for the HWUnity bridge: it checks whether payment is
 * available, opens a priced checkout, parses the checkout result, lists owned purchases and
 * consumes one by its purchase token. Each public entry point starts an asynchronous Task and
 * answers from its success or failure listener. Every outcome becomes a JSONObject with msg and
 * status keys, plus purchase_data and purchase_data_sign for purchase and lookup results, which is
 * handed to a matching HWUnity method. A purchase takes two steps: buyProduct only opens checkout,
 * and the host activity must forward its activity result to onPayResult. Purchase data from that
 * result or from lookPayResult is later passed to confirmBuy.
 */
package com.quavedor.huawei;

import android.content.Intent;
import android.content.IntentSender;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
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
import com.huawei.hms.support.api.client.Status;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance is created lazily by getInstance; the class holds no other state, so each
 * call works only from its arguments and HWStart.mActivity.
 */
public class HWIAP {

    private static HWIAP hw;

    /**
     * The outer null test skips locking once the instance exists; the inner test under the class
     * lock stops two threads that both saw null from each constructing an instance.
     */
    public static HWIAP getInstance() {
        // 单例模式
        if (hw == null) {
            synchronized (HWIAP.class) {
                if (hw == null) {
                    hw = new HWIAP();
                }
            }
        }
        return hw;
    }

    public void buyProduct(Map<String, Object> map) {
        HWStart.__hwLog("购买产品-开始");

        // All six map keys must be present with non-null values, because toString on a missing
        // entry throws NullPointerException before any request is built, and then no HWUnity
        // callback is sent.
        String developerPayload = map.get("developer_payload").toString();
        String channel = map.get("channel").toString();
        String name = map.get("name").toString();
        String price = map.get("price").toString();
        String productId = map.get("product_id").toString();
        String serviceCatalog = map.get("service_catalog").toString();

        PurchaseIntentWithPriceReq req = new PurchaseIntentWithPriceReq();
        // Currency and country are fixed to CNY and CN whatever the map holds; only the amount
        // string comes from the caller.
        req.setCurrency("CNY");
        req.setDeveloperPayload(developerPayload);
        // 商品的类型
        req.setPriceType(0);
        req.setSdkChannel(channel);
        req.setProductName(name);
        req.setAmount(price);
        req.setProductId(productId);
        req.setServiceCatalog(serviceCatalog);
        req.setCountry("CN");

        // The request only yields a resolution to show the checkout screen; the payment outcome
        // arrives later through onPayResult with request code HW_PAY_INTENT.
        Task<PurchaseIntentResult> task = Iap.getIapClient(HWStart.mActivity).createPurchaseIntentWithPrice(req);
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                HWStart.__hwLog("支付结果-调起支付界面");
                Status status = result.getStatus();
                // With no resolution there is no checkout screen to start, so failure -192 is
                // reported at once.
                if (status.hasResolution()) {
                    try {
                        // The request code must match the case in onPayResult, or the checkout
                        // result is never parsed.
                        status.startResolutionForResult(HWStart.mActivity, HWStart.HW_PAY_INTENT);
                    } catch (IntentSender.SendIntentException exp) {
                        // The literal negative codes mark which local branch failed, and empty
                        // purchase fields show that no purchase data exists.
                        __buyProduct(-193, "唤起支付界面-异常", "", "");
                    }
                } else {
                    __buyProduct(-192, "唤起支付界面-失败", "", "");
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    int returnCode = apiException.getStatusCode();
                    HWStart.__hwLog("唤起支付界面-失败" + returnCode);

                    // 用户未同意支付协议
                    if (returnCode == 60055) {
                        try {
                            Status status = apiException.getStatus();
                            // HW_AGREE_PAY opens the agreement screen, but onPayResult ignores
                            // that request code, so the purchase is not retried after agreement;
                            // the caller is told to agree and then buy again.
                            status.startResolutionForResult(HWStart.mActivity, HWStart.HW_AGREE_PAY);

                            __buyProduct(returnCode, "请先同意支付协议,再购买", "", "");
                        } catch (IntentSender.SendIntentException ignored) {}
                    } else {
                        // 其他
                        __buyProduct(returnCode, "唤起支付界面-失败", "", "");
                    }
                } else {
                    // Any exception that is not an IapApiException maps to -1021.
                    __buyProduct(-1021, "唤起支付界面-失败-其他外部错误", "", "");

                }
            }
        });
    }

    /**
     * Outcomes from buyProduct and onPayResult share one JSON shape for HWUnity.HWBuyResult, so
     * the caller tells cases apart by status and msg alone.
     */
    private void __buyProduct(int status, String msg, String purData, String purDataSign) {
        JSONObject jsonObject = __getPayData(status, msg, purData, purDataSign);
        HWUnity.HWBuyResult(jsonObject);
    }

    /**
     * Only request code HW_PAY_INTENT is handled; every other code, including HW_AGREE_PAY, returns
     * with no callback.
     */
    public void onPayResult(int requestCode, int resultCode, Intent data) {

        String purData = "";
        String purDataSign = "";

        switch(requestCode) {
            case HWStart.HW_PAY_INTENT:
                // Without an intent there is nothing to parse, so -190 is reported with empty
                // purchase fields.
                if (data == null) {
                    HWStart.__hwLog("支付结果-Intent data null");
                    __buyProduct(-190, "支付结果-Intent data null", purData, purDataSign);
                    return;
                }
                PurchaseResultInfo result = Iap.getIapClient(HWStart.mActivity).parsePurchaseResultInfoFromIntent(data);

                int returnCode = result.getReturnCode();
                HWStart.__hwLog("支付结果-Intent-" + returnCode);
                // Only return code 0 fills the purchase data and signature; any other code is
                // forwarded with empty strings, so the caller must check status before using the
                // data.
                switch(returnCode) {
                    case 0: // 支付成功
                        purData = result.getInAppPurchaseData();
                        purDataSign = result.getInAppDataSignature();
                        HWStart.__hwLog("支付结果purData:" + purData);
                        HWStart.__hwLog("支付结果:purDataSign:" + purDataSign);
                        break;
                }
                // The SDK return code is passed through unchanged as status, so 0 here means the
                // payment succeeded.
                __buyProduct(returnCode, "支付结果", purData, purDataSign);
                break;
        }
    }


    /**
     * 查询是否有已经购买,但没有确认
     * */

    public void lookPayResult() {
        HWStart.__hwLog("查询 - 是否有已经购买没有确认的产品");
        // 创建内购的请求
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        // This is the same price type that buyProduct sells, so the query returns that kind of
        // product.
        ownedPurchasesReq.setPriceType(0);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(HWStart.mActivity).obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                //消耗型商品列表
                if (result == null || result.getInAppPurchaseDataList() == null) {
                    return;
                }
                int size = result.getInAppPurchaseDataList().size();
                HWStart.__hwLog("查询支付" + size);
                // The data and signature lists are read at the same index, so the i-th signature
                // belongs to the i-th purchase. Each entry sends its own HWLookResult with status
                // 0: three owned purchases give three callbacks, and an empty list gives none.
                for (int i = 0; i < size; i++) {
                    // 从已购列表提取商品信息
                    String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                    String inAppPurchaseSign = result.getInAppSignature().get(i);

                    HWStart.__hwLog("查询支付:" + inAppPurchaseData);
                    HWStart.__hwLog("查询支付:" + inAppPurchaseSign);

                    try {
                        // Parsing acts as a check. An entry that is not valid purchase JSON throws
                        // here and is skipped with no callback.
                        InAppPurchaseData purchaseData = new InAppPurchaseData(inAppPurchaseData);
                        purchaseData.getPurchaseState();
                        __lookPayResult(0, "未处理支付", inAppPurchaseData, inAppPurchaseSign);
                    } catch (JSONException ignored) {}
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    // 处理异常。
                    int returnCode = iapApiException.getStatusCode();
                    // The SDK status code goes to the caller as status.
                    __lookPayResult(returnCode, "查询支付失败", "", "");
                    HWStart.__hwLog("查询支付失败" + returnCode);
                } else {
                    // 请检查网络，稍后重试。
                    // 其他外部错误。
                    __lookPayResult(-19812, "其他外部错误", "", "");
                    HWStart.__hwLog("其他外部错误");
                }
            }
        });
    }

    /**
     * The result has the same four keys as a purchase result but goes to HWUnity.HWLookResult.
     */
    private void __lookPayResult(int status, String msg, String purData, String purDataSign) {
        JSONObject jsonObject = __getPayData(status, msg, purData, purDataSign);
        HWUnity.HWLookResult(jsonObject);
    }



    /**
     * Takes the raw purchase_data JSON string from a buy or lookup result and uses only its
     * purchase token. A string that is not valid purchase JSON reports -1230 and sends no consume
     * request.
     */
    public void confirmBuy(String data) {
        HWStart.__hwLog("通知华为服务器确认交易");
        // 消耗型商品 - 消耗所购买的商品，之后对应商品可再次购买
        ConsumeOwnedPurchaseReq consumeOwnedPurchaseReq = new ConsumeOwnedPurchaseReq();

        String purchaseToken = "";

        try {
            InAppPurchaseData purchaseData = new InAppPurchaseData(data);
            purchaseToken = purchaseData.getPurchaseToken();
        } catch (JSONException e) {
            __confirmBuy(-1230, "确认支付异常");
            return;
        }

        consumeOwnedPurchaseReq.setPurchaseToken(purchaseToken);

        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(HWStart.mActivity).consumeOwnedPurchase(consumeOwnedPurchaseReq);
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                __confirmBuy(0, "确认支付成功");
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    // 处理异常。
                    int returnCode = iapApiException.getStatusCode();
                    // The SDK code is folded into msg while status stays -1231, so confirmBuy
                    // reports only four statuses: 0, -1230, -1231 and -1232.
                    __confirmBuy(-1231, "确认支付失败:" + returnCode);
                } else {
                    // 请检查网络，稍后重试。
                    // 其他外部错误。
                    __confirmBuy(-1232, "确认支付失败其他原因:");
                }
            }
        });

    }

    /**
     * Only msg and status are sent, with no purchase fields. If building the object throws
     * JSONException, the trace is printed and HWConfirmResult is not called.
     */
    private void __confirmBuy(int status, String msg) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg", msg);
            jsonObject.put("status", status);

            HWUnity.HWConfirmResult(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void isSupportPay() {
        HWStart.__hwLog("是否支持购买");

        Task<IsEnvReadyResult> task = Iap.getIapClient(HWStart.mActivity).isEnvReady();
        task.addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                // 处理用户的成功结果。
                HWStart.__hwLog("isSupportPay-支持应用内支付");
                // Success reports status 0 with no further detail from the result.
                __isSupportPay(0, "支持应用内支付");
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // 处理用户的异常结果。
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = status.getStatusCode();
                    // Two known codes get their own messages. Any other IAP code is reported as
                    // its own status with a generic message, and a non-IAP exception uses -1200.
                    if (returnCode == OrderStatusCode.ORDER_HWID_NOT_LOGIN) {
                        HWStart.__hwLog("isSupportPay-未登录账号");
                        __isSupportPay(returnCode, "未登录账号");
                    } else if (returnCode == OrderStatusCode.ORDER_ACCOUNT_AREA_NOT_SUPPORTED) {
                        HWStart.__hwLog("isSupportPay-不在华为IAP支持结算的国家或地区中");
                        __isSupportPay(returnCode, "不在华为IAP支持结算的国家或地区中");
                    } else {
                        HWStart.__hwLog("isSupportPay-不能应用内支付:" + returnCode);
                        __isSupportPay(returnCode, "其他原因");
                    }
                } else {
                    __isSupportPay(-1200, "其他原因 is null");
                }
            }
        });
    }

    /**
     * Same two-key shape as __confirmBuy, sent to HWUnity.HWCheckPayResult.
     */
    private void __isSupportPay(int status, String msg) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg", msg);
            jsonObject.put("status", status);

            HWUnity.HWCheckPayResult(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the four-key object used by both purchase and lookup results. If a put throws, the
     * partly filled object is still returned and sent.
     */
    private JSONObject __getPayData(int status, String msg, String purData, String purDataSign) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg", msg);
            jsonObject.put("status", status);
            jsonObject.put("purchase_data", purData);
            jsonObject.put("purchase_data_sign", purDataSign);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
