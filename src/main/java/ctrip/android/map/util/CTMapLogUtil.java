/*
 * Builds the attribute maps for the map module's trace and metric events and hands each one to
 * UBTLogUtil, either as a dev trace or as a metric whose value is a spent time. Most methods start
 * from a copy of the caller's extra map and then set their own keys, so those keys overwrite any
 * same-named extra keys. The Google map id is masked by encodeKey before it is logged.
 */
package ctrip.android.map.util;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.map.CtripMapMarkerModel;
import ctrip.foundation.util.UBTLogUtil;

/**
 * The map's trace and metric events.
 */
public class CTMapLogUtil {

    /** A key or id as it may appear in logs: its first and last four characters only. */
    public static String encodeKey(String key) {
        // Null yields an empty string, and any key of eight characters or fewer is fully masked,
        // since keeping four characters at each end would show all of it.
        if (key == null || key.length() <= 8) {
            return key == null ? "" : "****";
        }
        // For example, "abcdefghij" becomes "abcd****ghij".
        return key.substring(0, 4) + "****" + key.substring(key.length() - 4);
    }

    /**
     * Returns a fresh map, so the keys the log methods add never land in the caller's map; a null
     * extra gives an empty map.
     */
    private static Map<String, Object> copy(Map<String, Object> extra) {
        Map<String, Object> map = new HashMap<>();
        if (extra != null) {
            map.putAll(extra);
        }
        return map;
    }

    public static void logOnMapViewCreate(Map<String, Object> extra) {
        UBTLogUtil.logDevTrace("o_map_view_create", copy(extra));
    }

    public static void logMapLoadResultWithExtra(boolean success, String errorMsg, String bizType, String mapType, float spendTime, Map<String, Object> extra) {
        Map<String, Object> map = copy(extra);
        // The result is sent as 1 or 0, and a null errorMsg is sent as an empty string.
        map.put("result", success ? 1 : 0);
        map.put("errorMsg", errorMsg == null ? "" : errorMsg);
        map.put("bizType", bizType);
        map.put("mapType", mapType);
        UBTLogUtil.logMetric("o_map_load_result", spendTime, map);
    }

    public static void logMapLoadFailedBeforeSwitch(String errorMsg, String bizType, String mapType, Map<String, Object> extra) {
        Map<String, Object> map = copy(extra);
        map.put("errorMsg", errorMsg == null ? "" : errorMsg);
        map.put("bizType", bizType);
        map.put("mapType", mapType);
        UBTLogUtil.logDevTrace("o_map_load_failed_before_switch", map);
    }

    public static void logGoogleMapAdvancedMarkerEnable(boolean enable, String errorMsg, String mapId, Map<String, Object> extra) {
        Map<String, Object> map = copy(extra);
        map.put("enable", enable ? 1 : 0);
        map.put("errorMsg", errorMsg == null ? "" : errorMsg);
        map.put("googleMapId", encodeKey(mapId));
        UBTLogUtil.logDevTrace("o_map_google_advanced_marker", map);
    }

    public static void logRouteSearch(float spendTime, Map<String, Object> extra) {
        UBTLogUtil.logMetric("o_map_route_search", spendTime, copy(extra));
    }

    public static void logMarkerType(CtripMapMarkerModel model) {
        // A null model logs nothing.
        if (model == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("markerType", String.valueOf(model.mType));
        UBTLogUtil.logDevTrace("o_map_marker_type", map);
    }

    public static void logDebugForceMapTypeScanFetch(String forceMapTypeKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("forceMapTypeKey", forceMapTypeKey);
        UBTLogUtil.logDevTrace("o_map_debug_force_map_type_fetch", map);
    }

    public static void logDebugForceMapTypeScan(String forceMapTypeKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("forceMapTypeKey", forceMapTypeKey);
        UBTLogUtil.logDevTrace("o_map_debug_force_map_type_scan", map);
    }
}
