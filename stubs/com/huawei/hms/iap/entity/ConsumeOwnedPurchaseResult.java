package com.huawei.hms.iap.entity;

/** Stand-in for HMS's ConsumeOwnedPurchaseResult. */
public class ConsumeOwnedPurchaseResult {
}
