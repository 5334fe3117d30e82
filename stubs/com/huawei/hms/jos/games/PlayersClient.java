package com.huawei.hms.jos.games;

/** Stand-in for HMS's PlayersClient. */
public interface PlayersClient {
}
