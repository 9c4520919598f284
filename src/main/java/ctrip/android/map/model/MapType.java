/*
 * Map providers, each carrying a fixed int code from 0 to 3 that getValue returns.
 */
package ctrip.android.map.model;

public enum MapType {
    GAODE(0),
    GOOGLE(1),
    MAPBOX(2),
    BAIDU(3);

    private final int value;

    MapType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
