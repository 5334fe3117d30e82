package com.huawei.hms.support.account.result;

import com.huawei.hms.support.api.client.Status;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for HMS's AccountAuthResult: a sign-in's status and account, as JSON. */
public class AccountAuthResult {
    private Status status;
    private AuthAccount account;

    public AccountAuthResult fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        status = new Status(object.getInt("status"));
        account = object.has("name") ? new AuthAccount(object.getString("name")) : null;
        return this;
    }

    /**
     * The JSON keeps only the status code and display name, so other account fields are lost.
     */
    public static String toJson(int statusCode, AuthAccount account) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", statusCode);
        if (account != null) {
            map.put("name", account.getDisplayName());
        }
        return new JSONObject(map).toString();
    }

    public Status getStatus() {
        return status;
    }

    public AuthAccount getAccount() {
        return account;
    }
}
