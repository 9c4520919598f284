package ctrip.android.map.navigation.util;

import org.json.JSONObject;

import ctrip.android.map.CTMapConfig;

/**
 * Navigation switches from the map base info config; each is off when the config lacks it.
 */
public class CTMapNavigationConfigUtil {

    /**
     * Offer the Beijing map app (international build only).
     */
    public static boolean openBeijingMap() {
        return getBoolean("navigation_open_beijing_map");
    }

    /**
     * Trust the region type a point carries instead of working it out from the coordinate.
     */
    public static boolean useParamRegionType() {
        return getBoolean("navigation_use_param_region_type");
    }

    private static boolean getBoolean(String key) {
        JSONObject config = CTMapConfig.getMapBaseInfoConfig();
        return config != null && config.optBoolean(key, false);
    }
}
