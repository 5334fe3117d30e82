package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Stand-in for HMS's JosAppsClient: init succeeds unless a test has queued failure codes, and
 * keeps the anti-addiction callback it was given.
 */
public class JosAppsClient {
    /** Codes that the next init calls fail with, one each; only a test's own call adds them. */
    public static final Queue<Integer> failures = new ArrayDeque<>();
    /** The callback of the last init, whose onExit HMS calls. */
    public static AntiAddictionCallback antiAddictionCallback;
    /** Whether an init has succeeded. */
    public static boolean initialized;

    public Task<Void> init(AppParams params) {
        antiAddictionCallback = params.antiAddictionCallback;
        Integer failure = failures.poll();
        if (failure != null) {
            return Task.failure(new ApiException(new Status(failure)));
        }
        initialized = true;
        return Task.success(null);
    }
}
