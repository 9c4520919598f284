// Stand-in for React Native (react-android, not served by any registry):  a Dynamic reading one key of a map.
package com.facebook.react.bridge;

public class DynamicFromMap extends DynamicFromObject {
    private DynamicFromMap(Object value) {
        super(value);
    }

    public static DynamicFromMap create(ReadableMap map, String name) {
        Object value = null;
        if (map instanceof ReadableNativeMap) {
            value = ((ReadableNativeMap) map).mMap.get(name);
        } else if (map != null && map.hasKey(name)) {
            value = map.toHashMap().get(name);
        }
        return new DynamicFromMap(value);
    }
}
