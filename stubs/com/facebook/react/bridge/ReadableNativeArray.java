// Stand-in for React Native (react-android, not served by any registry):  the bridge's array, here held in an ArrayList.
package com.facebook.react.bridge;

import java.util.ArrayList;

public class ReadableNativeArray implements ReadableArray {
    protected final ArrayList<Object> mList = new ArrayList<>();

    @Override
    public int size() {
        return mList.size();
    }

    @Override
    public boolean isNull(int index) {
        return mList.get(index) == null;
    }

    @Override
    public boolean getBoolean(int index) {
        return (Boolean) mList.get(index);
    }

    @Override
    public double getDouble(int index) {
        return ((Number) mList.get(index)).doubleValue();
    }

    @Override
    public int getInt(int index) {
        return ((Number) mList.get(index)).intValue();
    }

    @Override
    public String getString(int index) {
        Object v = mList.get(index);
        return v == null ? null : v.toString();
    }

    @Override
    public ReadableArray getArray(int index) {
        return (ReadableArray) mList.get(index);
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) mList.get(index);
    }

    @Override
    public ReadableType getType(int index) {
        return ReadableType.of(mList.get(index));
    }

    /**
     * Numbers keep the boxed type that was stored, such as Integer after pushInt, where React
     * Native's array gives every number as Double.
     */
    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> out = new ArrayList<>();
        for (Object v : mList) {
            if (v instanceof ReadableMap) v = ((ReadableMap) v).toHashMap();
            else if (v instanceof ReadableArray) v = ((ReadableArray) v).toArrayList();
            out.add(v);
        }
        return out;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ReadableNativeArray && mList.equals(((ReadableNativeArray) o).mList);
    }

    @Override
    public int hashCode() {
        return mList.hashCode();
    }

    @Override
    public String toString() {
        // As React Native's native array, its JSON text.
        return new org.json.JSONArray(toArrayList()).toString();
    }
}
