// Stand-in for React Native (react-android, not served by any registry):  the bridge's map, here held in a LinkedHashMap.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReadableNativeMap implements ReadableMap {
    protected final LinkedHashMap<String, Object> mMap = new LinkedHashMap<>();

    @Override
    public boolean hasKey(String name) {
        return mMap.containsKey(name);
    }

    @Override
    public boolean isNull(String name) {
        return mMap.get(name) == null;
    }

    /**
     * Only an absent key throws here. A key holding null passes, so getBoolean, getDouble and
     * getInt then fail with NullPointerException, unlike React Native, which throws
     * NoSuchKeyException for a null value too.
     */
    private Object value(String name) {
        if (!mMap.containsKey(name)) {
            throw new NoSuchKeyException(name);
        }
        return mMap.get(name);
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) value(name);
    }

    @Override
    public double getDouble(String name) {
        return ((Number) value(name)).doubleValue();
    }

    @Override
    public int getInt(String name) {
        return ((Number) value(name)).intValue();
    }

    @Override
    public String getString(String name) {
        Object v = value(name);
        return v == null ? null : v.toString();
    }

    @Override
    public ReadableArray getArray(String name) {
        return (ReadableArray) value(name);
    }

    @Override
    public ReadableMap getMap(String name) {
        return (ReadableMap) value(name);
    }

    @Override
    public Dynamic getDynamic(String name) {
        return DynamicFromMap.create(this, name);
    }

    @Override
    public ReadableType getType(String name) {
        return ReadableType.of(value(name));
    }

    @Override
    public ReadableMapKeySetIterator keySetIterator() {
        final Iterator<String> keys = new ArrayList<>(mMap.keySet()).iterator();
        return new ReadableMapKeySetIterator() {
            @Override
            public boolean hasNextKey() {
                return keys.hasNext();
            }

            @Override
            public String nextKey() {
                return keys.next();
            }
        };
    }

    @Override
    public Iterator<Map.Entry<String, Object>> getEntryIterator() {
        return new ArrayList<>(mMap.entrySet()).iterator();
    }

    /**
     * Numbers keep the boxed type that was stored, such as Integer after putInt, where React
     * Native gives them as Double.
     */
    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : mMap.entrySet()) {
            Object v = e.getValue();
            if (v instanceof ReadableMap) v = ((ReadableMap) v).toHashMap();
            else if (v instanceof ReadableArray) v = ((ReadableArray) v).toArrayList();
            out.put(e.getKey(), v);
        }
        return out;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ReadableNativeMap && mMap.equals(((ReadableNativeMap) o).mMap);
    }

    @Override
    public int hashCode() {
        return mMap.hashCode();
    }

    @Override
    public String toString() {
        // As React Native's native map, its JSON text.
        return new org.json.JSONObject(toHashMap()).toString();
    }
}
