/*
 * Turns a JSON object string into a flat HashMap of its top-level keys, with nested objects left
 * as JSON values.
 */
package com.quavedor.huawei;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilTool {

    /**
     * json 对象转为 Map; 不是 json 时返回空 Map
     *
     * @param json
     */
    public static Map<String, Object> getMap(String json) {
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, jsonObject.get(key));
            }
        } catch (JSONException e) {
            // Only the JSONObject constructor can fail here, so unparsable text gives an empty map
            // and a printed stack trace.
            e.printStackTrace();
        }
        return map;
    }
}
