// Stand-in for React Native (react-android, not served by any registry):  the bridge's writable map, here held in a LinkedHashMap.
package com.facebook.react.bridge;

public class WritableNativeMap extends ReadableNativeMap implements WritableMap {
    @Override
    public void putNull(String key) {
        mMap.put(key, null);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        mMap.put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        mMap.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        mMap.put(key, value);
    }

    @Override
    public void putString(String key, String value) {
        mMap.put(key, value);
    }

    @Override
    public void putArray(String key, ReadableArray value) {
        mMap.put(key, value);
    }

    @Override
    public void putMap(String key, ReadableMap value) {
        mMap.put(key, value);
    }

    /**
     * This stub takes any ReadableMap and copies keys through getDynamic, unlike React Native,
     * which accepts only a ReadableNativeMap source.
     */
    @Override
    public void merge(ReadableMap source) {
        if (source instanceof ReadableNativeMap) {
            mMap.putAll(((ReadableNativeMap) source).mMap);
            return;
        }
        ReadableMapKeySetIterator it = source.keySetIterator();
        while (it.hasNextKey()) {
            String key = it.nextKey();
            mMap.put(key, source.getDynamic(key).asObject());
        }
    }

    @Override
    public WritableMap copy() {
        WritableNativeMap copy = new WritableNativeMap();
        copy.merge(this);
        return copy;
    }
}
