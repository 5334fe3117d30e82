package com.huawei.hmf.tasks;

/** Stand-in for HMS's OnFailureListener. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
