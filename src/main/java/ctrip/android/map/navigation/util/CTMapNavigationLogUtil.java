/*
 * Sends two dev-trace events, "o_map_navigation_error" and "o_map_navigation", each as a
 * string-keyed map through UBTLogUtil. Both add the name of the manager's shared
 * currentCallPlatform, so the platform last stored by a hybrid entry point appears in every later
 * trace until it is replaced.
 */
package ctrip.android.map.navigation.util;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.map.navigation.CTMapNavigationManager;
import ctrip.android.map.navigation.type.CTMapNavigationBehaviorType;
import ctrip.android.map.navigation.type.NavigationMapType;
import ctrip.foundation.util.UBTLogUtil;

/**
 * Dev traces of map navigation.
 */
public class CTMapNavigationLogUtil {

    public static void logNavigateError(CTMapNavigationBehaviorType behaviorType, String scene, NavigationMapType mapType,
                                        String detail, Map<String, Object> extra) {
        // The extra entries go in first so the fixed keys below overwrite any of the same name.
        // For example, an extra "scene" is replaced by the scene argument.
        Map<String, Object> data = new HashMap<>();
        if (extra != null) {
            data.putAll(extra);
        }
        // Null enums become empty strings; scene and detail are put as given, so they can be null
        // values.
        data.put("behaviorType", behaviorType != null ? behaviorType.name() : "");
        data.put("scene", scene);
        data.put("mapType", mapType != null ? mapType.getKey() : "");
        data.put("detail", detail);
        data.put("callPlatform", CTMapNavigationManager.currentCallPlatform != null ? CTMapNavigationManager.currentCallPlatform.name() : "");
        UBTLogUtil.logDevTrace("o_map_navigation_error", data);
    }

    public static void logNavigate(CTMapNavigationBehaviorType behaviorType, NavigationMapType mapType) {
        Map<String, Object> data = new HashMap<>();
        data.put("behaviorType", behaviorType != null ? behaviorType.name() : "");
        data.put("mapType", mapType != null ? mapType.getKey() : "");
        data.put("callPlatform", CTMapNavigationManager.currentCallPlatform != null ? CTMapNavigationManager.currentCallPlatform.name() : "");
        UBTLogUtil.logDevTrace("o_map_navigation", data);
    }
}
