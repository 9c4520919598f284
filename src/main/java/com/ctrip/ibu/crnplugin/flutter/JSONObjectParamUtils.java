/*
 * Null-tolerant readers for Flutter call parameters. Each returns null or false for a null object,
 * a null key, an absent key or a JSON null instead of throwing; the user plugin reads its
 * pinCodeSearchOrder arguments through getNullableString.
 */
package com.ctrip.ibu.crnplugin.flutter;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectParamUtils {
    static boolean isValueNotNull(JSONObject jsonObject, String key) {
        if (jsonObject == null || key == null) return false;
        if (!jsonObject.has(key)) {//如果不包含这个key
            return false;
        }
        if (jsonObject.isNull(key)) {
            return false;
        }
        return true;
    }
    @Nullable
    static String getNullableString(JSONObject jsonObject, String key) {
        if (jsonObject == null || key == null) return null;
        // isNull is also true for an absent key, so no separate has() check is needed here.
        if (jsonObject.isNull(key)) {
            return null;
        }
        return jsonObject.optString(key);
    }

    @Nullable
    static boolean getSafetyBoolean(JSONObject jsonObject, String key) {
        if (jsonObject == null || key == null) return false;
        if (jsonObject.isNull(key)) {
            return false;
        }
        try {
            // getBoolean accepts true booleans and the strings "true" or "false" in any case; any
            // other value throws, is logged, and the method returns false.
            return jsonObject.getBoolean(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
