/*
 * A thin layer over fastjson: serializing and typed parsing are direct delegations, while
 * toSimpleObjectMap parses an object and then walks it recursively. The walk swaps each JSONObject
 * for a HashMap and each JSONArray for an ArrayList, so callers get plain Java collections.
 */
package ctrip.foundation.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonUtils {

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T parse(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /**
     * A JSON object as plain maps, lists and values (null for blank text).
     */
    public static Map<String, Object> toSimpleObjectMap(String json) {
        if (StringUtil.emptyOrNull(json)) {
            return null;
        }
        return toSimpleMap(JSON.parseObject(json));
    }

    private static Map<String, Object> toSimpleMap(JSONObject object) {
        if (object == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : object.entrySet()) {
            map.put(entry.getKey(), toSimpleValue(entry.getValue()));
        }
        return map;
    }

    /**
     * Recursion covers arrays in objects and objects in arrays: {"a":[{"b":1}]} gives a map whose
     * "a" is a list holding a map of b to 1; scalars pass through unchanged.
     */
    private static Object toSimpleValue(Object value) {
        if (value instanceof JSONObject) {
            return toSimpleMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (Object item : (JSONArray) value) {
                list.add(toSimpleValue(item));
            }
            return list;
        }
        return value;
    }
}
