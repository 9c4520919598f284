package ctrip.android.map.model;

/**
 * A point's coordinate system as the CRN map pages name it. The same three systems stand as
 * com.ctrip.map.CTLatLngType in the share-location pages.
 */
public class CtripLatLng {

    public enum CTLatLngType {
        COMMON {
            @Override
            public String toString() {
                return "gcj02";
            }
        },
        BAIDU {
            @Override
            public String toString() {
                return "bd09";
            }
        },
        GPS {
            @Override
            public String toString() {
                return "wgs84";
            }
        };
    }
}
