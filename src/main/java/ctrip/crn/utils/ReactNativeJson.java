/*
 * Converts React Native bridge values to and from JSON and plain Java objects. Bridge maps and
 * arrays are walked by their typed getters into org.json trees, which also serve as the text route
 * to fastjson objects and POJOs. The reverse direction runs JSON objects, Java maps, collections
 * and beans through putValue and pushValue into writable native maps and arrays, recursing for
 * nesting. On the way out, numbers go through number(), so whole values become longs. On the way
 * in, only int-sized types stay integers.
 */
package ctrip.crn.utils;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Converts between the bridge's maps and arrays, JSON (org.json and fastjson) and plain Java
 * objects.
 */
public class ReactNativeJson {

    /**
     * A null map gives an empty object. A key whose put throws is skipped; one example is a NaN or
     * infinite number, which org.json refuses.
     */
    public static JSONObject convertMapToJson(ReadableMap readableMap) {
        JSONObject object = new JSONObject();
        if (readableMap == null) {
            return object;
        }
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            try {
                switch (readableMap.getType(key)) {
                    case Null:
                        object.put(key, JSONObject.NULL);
                        break;
                    case Boolean:
                        object.put(key, readableMap.getBoolean(key));
                        break;
                    case Number:
                        // Bridge numbers are doubles. number() turns whole ones back into longs,
                        // so 5 is written as 5, not 5.0.
                        object.put(key, number(readableMap.getDouble(key)));
                        break;
                    case String:
                        object.put(key, readableMap.getString(key));
                        break;
                    case Map:
                        // Nested maps and arrays recurse, so the whole tree is copied.
                        object.put(key, convertMapToJson(readableMap.getMap(key)));
                        break;
                    case Array:
                        object.put(key, convertArrayToJson(readableMap.getArray(key)));
                        break;
                }
            } catch (JSONException ignored) {
            }
        }
        return object;
    }

    /**
     * A null array gives an empty array. Each element keeps its index, and nulls are written as
     * JSONObject.NULL.
     */
    public static JSONArray convertArrayToJson(ReadableArray readableArray) {
        JSONArray array = new JSONArray();
        if (readableArray == null) {
            return array;
        }
        for (int i = 0; i < readableArray.size(); i++) {
            switch (readableArray.getType(i)) {
                case Null:
                    array.put(JSONObject.NULL);
                    break;
                case Boolean:
                    array.put(readableArray.getBoolean(i));
                    break;
                case Number:
                    array.put(number(readableArray.getDouble(i)));
                    break;
                case String:
                    array.put(readableArray.getString(i));
                    break;
                case Map:
                    array.put(convertMapToJson(readableArray.getMap(i)));
                    break;
                case Array:
                    array.put(convertArrayToJson(readableArray.getArray(i)));
                    break;
            }
        }
        return array;
    }

    /** Whole numbers come back as long, so "1" is not read as "1.0". */
    private static Object number(double value) {
        // For example, 3.0 gives 3L and 2.5 stays 2.5. 1e20 is beyond the long range and stays a
        // double, and NaN fails the first test and stays NaN.
        if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < Long.MAX_VALUE) {
            return (long) value;
        }
        return value;
    }

    public static com.alibaba.fastjson.JSONObject convertMapToFastJson(ReadableMap readableMap) {
        if (readableMap == null) {
            return null;
        }
        // Goes through JSON text, so number() decides whether a value is an integer. A null map
        // gives null here, not an empty object.
        return JSON.parseObject(convertMapToJson(readableMap).toString());
    }

    public static WritableNativeMap convertJsonToMap(JSONObject jsonObject) {
        WritableNativeMap map = new WritableNativeMap();
        if (jsonObject == null) {
            return map;
        }
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // opt returns raw values, including nested JSONObject, JSONArray and JSONObject.NULL,
            // and putValue handles each of them.
            putValue(map, key, jsonObject.opt(key));
        }
        return map;
    }

    /**
     * Used for Java maps, including the fastjson JSONObject values that putValue's fallback
     * produces.
     */
    public static WritableNativeMap convertJsonToMap(Map<?, ?> jsonObject) {
        WritableNativeMap map = new WritableNativeMap();
        if (jsonObject == null) {
            return map;
        }
        for (Map.Entry<?, ?> entry : jsonObject.entrySet()) {
            // Keys become strings through String.valueOf, so an Integer key 1 becomes "1" and a
            // null key becomes "null".
            putValue(map, String.valueOf(entry.getKey()), entry.getValue());
        }
        return map;
    }

    /**
     * A null or unparsable string yields an empty map instead of an exception.
     */
    public static WritableNativeMap convertJsonToMap(String json) {
        if (json == null) {
            return new WritableNativeMap();
        }
        try {
            return convertJsonToMap(new JSONObject(json));
        } catch (JSONException e) {
            return new WritableNativeMap();
        }
    }

    public static WritableArray convertJsonToArray(JSONArray jsonArray) {
        WritableNativeArray array = new WritableNativeArray();
        if (jsonArray == null) {
            return array;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            // opt keeps JSONObject.NULL elements, which pushValue writes as null.
            pushValue(array, jsonArray.opt(i));
        }
        return array;
    }

    public static WritableArray convertJsonToArray(Collection<?> list) {
        WritableNativeArray array = new WritableNativeArray();
        if (list == null) {
            return array;
        }
        for (Object value : list) {
            pushValue(array, value);
        }
        return array;
    }

    /**
     * The checks run in order. Bridge maps and arrays are inserted as they are, JSON and Java
     * containers are converted recursively, and anything else goes through the fallback.
     */
    private static void putValue(WritableMap map, String key, Object value) {
        if (value == null || value == JSONObject.NULL) {
            map.putNull(key);
        } else if (value instanceof Boolean) {
            map.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            // Only Integer, Short and Byte keep int form. Every other Number, including Long,
            // becomes a double, so 10L arrives as 10.0 and a Long beyond 2^53 loses precision.
            map.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Number) {
            map.putDouble(key, ((Number) value).doubleValue());
        } else if (value instanceof String || value instanceof Character) {
            map.putString(key, value.toString());
        } else if (value instanceof ReadableMap) {
            map.putMap(key, (ReadableMap) value);
        } else if (value instanceof ReadableArray) {
            map.putArray(key, (ReadableArray) value);
        } else if (value instanceof JSONObject) {
            map.putMap(key, convertJsonToMap((JSONObject) value));
        } else if (value instanceof Map) {
            map.putMap(key, convertJsonToMap((Map<?, ?>) value));
        } else if (value instanceof JSONArray) {
            map.putArray(key, convertJsonToArray((JSONArray) value));
        } else if (value instanceof Collection) {
            map.putArray(key, convertJsonToArray((Collection<?>) value));
        } else {
            // fastjson turns a bean into its JSONObject, which is a Map and so re-enters putValue
            // through the Map branch. A value that converts to neither a Map nor a Collection is
            // stored as its toString().
            Object json = JSON.toJSON(value);
            if (json instanceof Map || json instanceof Collection) {
                putValue(map, key, json);
            } else {
                map.putString(key, value.toString());
            }
        }
    }

    /**
     * Follows the same rules as putValue, pushing onto an array instead of putting under a key.
     */
    private static void pushValue(WritableArray array, Object value) {
        if (value == null || value == JSONObject.NULL) {
            array.pushNull();
        } else if (value instanceof Boolean) {
            array.pushBoolean((Boolean) value);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            array.pushInt(((Number) value).intValue());
        } else if (value instanceof Number) {
            array.pushDouble(((Number) value).doubleValue());
        } else if (value instanceof String || value instanceof Character) {
            array.pushString(value.toString());
        } else if (value instanceof ReadableMap) {
            array.pushMap((ReadableMap) value);
        } else if (value instanceof ReadableArray) {
            array.pushArray((ReadableArray) value);
        } else if (value instanceof JSONObject) {
            array.pushMap(convertJsonToMap((JSONObject) value));
        } else if (value instanceof Map) {
            array.pushMap(convertJsonToMap((Map<?, ?>) value));
        } else if (value instanceof JSONArray) {
            array.pushArray(convertJsonToArray((JSONArray) value));
        } else if (value instanceof Collection) {
            array.pushArray(convertJsonToArray((Collection<?>) value));
        } else {
            Object json = JSON.toJSON(value);
            if (json instanceof Map || json instanceof Collection) {
                pushValue(array, json);
            } else {
                array.pushString(value.toString());
            }
        }
    }

    /** Turns a Java value (map, list, bean or plain value) into what the bridge can carry. */
    public static Object toJson(Object value) {
        // Plain values and bridge containers are returned unchanged. Unlike in putValue, a Number
        // is not narrowed or widened here.
        if (value == null || value instanceof Boolean || value instanceof Number || value instanceof String
                || value instanceof ReadableMap || value instanceof ReadableArray) {
            return value;
        }
        if (value instanceof JSONObject) {
            return convertJsonToMap((JSONObject) value);
        }
        if (value instanceof Map) {
            return convertJsonToMap((Map<?, ?>) value);
        }
        if (value instanceof JSONArray) {
            return convertJsonToArray((JSONArray) value);
        }
        if (value instanceof Collection) {
            return convertJsonToArray((Collection<?>) value);
        }
        // Beans are serialized by fastjson and converted again if they become a map or collection.
        // Any other value ends up as its toString().
        Object json = JSON.toJSON(value);
        if (json instanceof Map || json instanceof Collection) {
            return toJson(json);
        }
        return value.toString();
    }

    public static <T> T convertToPOJO(ReadableMap readableMap, Class<T> clazz) {
        if (readableMap == null) {
            return null;
        }
        try {
            // Goes through JSON text so that fastjson can map fields, and number() hands
            // whole-number doubles to it as integers. Any parse or mapping failure gives null.
            return JSON.parseObject(convertMapToJson(readableMap).toString(), clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T parse(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            // A failure to parse or map returns null instead of throwing.
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static HashMap<String, Object> toHashMap(ReadableMap readableMap) {
        // Null in gives null; otherwise the bridge's own conversion is used.
        return readableMap == null ? null : readableMap.toHashMap();
    }

    /**
     * Every value becomes text. Numbers go through number(), so 3.0 becomes "3" and 2.5 becomes
     * "2.5"; booleans become "true" or "false". A null entry keeps its key with a null value.
     */
    public static HashMap<String, String> toStringHashMap(ReadableMap readableMap) {
        if (readableMap == null) {
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            switch (readableMap.getType(key)) {
                case Null:
                    map.put(key, null);
                    break;
                case Boolean:
                    map.put(key, String.valueOf(readableMap.getBoolean(key)));
                    break;
                case Number:
                    map.put(key, String.valueOf(number(readableMap.getDouble(key))));
                    break;
                case String:
                    map.put(key, readableMap.getString(key));
                    break;
                case Map:
                    // Nested containers are flattened to their JSON text, so a map holding a=1
                    // becomes the string {"a":1}.
                    map.put(key, convertMapToJson(readableMap.getMap(key)).toString());
                    break;
                case Array:
                    map.put(key, convertArrayToJson(readableMap.getArray(key)).toString());
                    break;
            }
        }
        return map;
    }

    public static ArrayList<Object> toArrayList(ReadableArray readableArray) {
        return readableArray == null ? null : readableArray.toArrayList();
    }
}
