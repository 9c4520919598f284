/*
 * Builds the uniform answer that every plugin here sends back, and flattens a JSON object into a
 * map for the logging calls.
 */
package ctrip.android.view.h5v2.plugin;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Shared pieces of the bridge plugins of this package: the answer object and JSON to map.
 */
final class PluginCalls {
    private PluginCalls() {
    }

    static JSONObject result(boolean ok, Object data, String errmsg) {
        JSONObject json = new JSONObject();
        try {
            json.put("ret", ok);
            // Null data and null errmsg become empty strings, so each answer carries all four
            // keys, e.g. {"ret":false,"data":"","errmsg":"no key","errcode":-1}.
            json.put("data", data == null ? "" : data);
            json.put("errmsg", errmsg == null ? "" : errmsg);
            json.put("errcode", ok ? 0 : -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Only the top level is copied; nested objects and arrays stay org.json values.
                map.put(key, json.opt(key));
            }
        }
        return map;
    }
}
