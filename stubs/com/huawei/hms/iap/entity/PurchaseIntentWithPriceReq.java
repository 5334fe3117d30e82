/*
 * Setters write into the public order map, which the HMS class lacks, and the amount goes under
 * the key price.
 */
package com.huawei.hms.iap.entity;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for HMS's PurchaseIntentWithPriceReq: the order, under the purchase data's keys. */
public class PurchaseIntentWithPriceReq {
    public final Map<String, Object> order = new HashMap<>();

    public void setProductId(String productId) {
        order.put("productId", productId);
    }

    public void setProductName(String productName) {
        order.put("productName", productName);
    }

    public void setAmount(String amount) {
        order.put("price", amount);
    }

    public void setCurrency(String currency) {
        order.put("currency", currency);
    }

    public void setDeveloperPayload(String developerPayload) {
        order.put("developerPayload", developerPayload);
    }

    public void setPriceType(int priceType) {
        order.put("priceType", priceType);
    }

    public void setSdkChannel(String sdkChannel) {
        order.put("sdkChannel", sdkChannel);
    }

    public void setServiceCatalog(String serviceCatalog) {
        order.put("serviceCatalog", serviceCatalog);
    }

    public void setCountry(String country) {
        order.put("country", country);
    }
}
