package com.huawei.hms.jos.games.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Stand-in for HMS's Player: ids, signs and token worked out from the account's name. */
public class Player {
    private final String displayName;

    public Player(String displayName) {
        this.displayName = displayName;
    }

    private String derive(String what) {
        // Values are name-based UUIDs of a label and the display name, not server-issued as in
        // HMS.
        return UUID.nameUUIDFromBytes((what + ":" + displayName).getBytes(StandardCharsets.UTF_8)).toString();
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPlayerId() {
        return derive("player");
    }

    public String getPlayerSign() {
        return derive("player_sign");
    }

    public String getAccessToken() {
        return derive("access_token");
    }

    public String getOpenId() {
        return derive("open_id");
    }

    public String getOpenIdSign() {
        return derive("open_id_sign");
    }
}
