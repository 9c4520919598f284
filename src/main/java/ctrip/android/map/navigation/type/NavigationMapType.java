package ctrip.android.map.navigation.type;

/**
 * The map apps a route can be handed to, each with the key its order is stored under, its
 * package and the name the list shows.
 */
public enum NavigationMapType {
    GOOGLE("google", "com.google.android.apps.maps", "Google Maps"),
    GAODE("gaode", "com.autonavi.minimap", "Amap"),
    BAIDU("baidu", "com.baidu.BaiduMap", "Baidu Maps"),
    TENCENT("tencent", "com.tencent.map", "Tencent Maps"),
    /** Its package is not known here, so it is never found installed. */
    BEIJING("beijing", null, "Beijing Map");

    private final String key;
    private final String packageName;
    private final String displayName;

    NavigationMapType(String key, String packageName, String displayName) {
        this.key = key;
        this.packageName = packageName;
        this.displayName = displayName;
    }

    public String getKey() {
        return key;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
