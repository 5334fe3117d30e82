package com.huawei.hmf.tasks;

/** Stand-in for HMS's OnCompleteListener. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
