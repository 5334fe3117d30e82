package com.huawei.hms.iap.entity;

/** Stand-in for HMS's OrderStatusCode: the codes in use here. */
public class OrderStatusCode {
    public static final int ORDER_HWID_NOT_LOGIN = 60050;
    public static final int ORDER_PRODUCT_NOT_OWNED = 60052;
    public static final int ORDER_ACCOUNT_AREA_NOT_SUPPORTED = 60054;
}
