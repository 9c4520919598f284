// Stand-in for React Native (react-android, not served by any registry):  builds bridge maps and arrays from Java values and back.
package com.facebook.react.bridge;

import android.os.Bundle;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

/**
 * Builds bridge maps and arrays as plain in-memory collections, without the native code React
 * Native uses. A value of a type it does not know becomes its toString() text, where React Native
 * throws IllegalArgumentException.
 */
public class Arguments {
    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    public static WritableArray createArray() {
        return new WritableNativeArray();
    }

    private static Object toBridge(Object value) {
        if (value == null || value instanceof Boolean || value instanceof String
                || value instanceof ReadableMap || value instanceof ReadableArray) {
            return value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Map) {
            return makeNativeMap((Map<String, Object>) value);
        }
        if (value instanceof Bundle) {
            return fromBundle((Bundle) value);
        }
        if (value instanceof List || value.getClass().isArray()) {
            return makeNativeArray(value);
        }
        return value.toString();
    }

    public static WritableNativeMap makeNativeMap(Map<String, Object> objects) {
        WritableNativeMap map = new WritableNativeMap();
        if (objects != null) {
            for (Map.Entry<String, Object> e : objects.entrySet()) {
                map.mMap.put(e.getKey(), toBridge(e.getValue()));
            }
        }
        return map;
    }

    public static WritableNativeArray makeNativeArray(List objects) {
        return makeNativeArray((Object) objects);
    }

    public static <T> WritableNativeArray makeNativeArray(Object objects) {
        WritableNativeArray array = new WritableNativeArray();
        if (objects instanceof List) {
            for (Object o : (List<?>) objects) array.mList.add(toBridge(o));
        } else if (objects != null && objects.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(objects); i++) array.mList.add(toBridge(Array.get(objects, i)));
        }
        return array;
    }

    public static WritableArray fromList(List list) {
        return makeNativeArray(list);
    }

    public static WritableMap fromBundle(Bundle bundle) {
        WritableNativeMap map = new WritableNativeMap();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                map.mMap.put(key, toBridge(bundle.get(key)));
            }
        }
        return map;
    }
}
