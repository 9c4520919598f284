/*
 * Parses JSON text into an object of the given class with fastjson.
 */
package ctrip.android.imlib.sdk.utils;

import com.alibaba.fastjson.JSON;

/**
 * JSON to model objects.
 */
public class JsonUtil {
    public static <T> T parse(String json, Class<T> clazz) {
        // Any exception from parsing is swallowed, so null means the input was malformed or could
        // not be mapped to the class.
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
