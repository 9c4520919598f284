package ctrip.android.map.navigation.util;

import org.json.JSONObject;

import ctrip.android.map.CTMapConfig;

/**
 * Navigation settings that the server config can change.
 */
public class CTMapNavigationMCDConfigUtil {

    /**
     * URL-encode the place names put into another app's URI; on unless the map base info config
     * turns "navigation_url_encode" off.
     */
    public static boolean useURLEncode() {
        JSONObject config = CTMapConfig.getMapBaseInfoConfig();
        return config == null || config.optBoolean("navigation_url_encode", true);
    }
}
