package com.huawei.hms.iap.entity;

/** Stand-in for HMS's IsEnvReadyResult. */
public class IsEnvReadyResult {
}
