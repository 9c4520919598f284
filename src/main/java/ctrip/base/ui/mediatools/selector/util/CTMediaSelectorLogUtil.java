/*
 * Builds the media selector's trace maps and passes each to CTMediaToolsLogApiProvider.logTrace
 * under its event key. Methods that take a baseMap copy it first, so the fields added here never
 * reach the caller's map. Permission events join the permission names with commas and add whether
 * the media picker permissions are all granted at that moment.
 */
package ctrip.base.ui.mediatools.selector.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ctrip.base.ui.mediatools.externalapi.CTMediaToolsLogApiProvider;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorMediaInfo;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorVideoInfo;
import ctrip.base.ui.mediatools.util.CTMediaToolsPermissionsUtil;
import ctrip.base.ui.mediatools.selector.util.CTMediaSelectorPermissionsUtil;

/**
 * The media selector's traces.
 */
public class CTMediaSelectorLogUtil {

    /**
     * Always a new HashMap: an empty one for a null base, otherwise a shallow copy.
     */
    private static Map<String, Object> copy(Map<String, Object> baseMap) {
        return baseMap == null ? new HashMap<String, Object>() : new HashMap<>(baseMap);
    }

    /**
     * Joins with commas and no spaces: {"a","b"} gives "a,b". A null or empty array gives "", and
     * a null element appears as null.
     */
    private static String join(String[] values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            // The test is on the builder's length, not the index, so after an empty first value
            // the next value gets no comma: {"", "b"} gives "b".
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(value);
        }
        return builder.toString();
    }

    /**
     * The selector was opened.
     */
    public static void logCall(Map<String, Object> baseMap) {
        CTMediaToolsLogApiProvider.logTrace("o_media_selector_call", copy(baseMap));
    }

    public static void logInitPermissionInfo(Map<String, Object> baseMap, String[] permissions) {
        Map<String, Object> map = copy(baseMap);
        map.put("permissions", join(permissions));
        // Granted state is checked against the open-media permissions, not against the array that
        // was logged.
        map.put("hasPermissions", CTMediaSelectorPermissionsUtil.hasMediaPickerPermissions());
        CTMediaToolsLogApiProvider.logTrace("o_media_selector_init_permission", map);
    }

    /**
     * On leaving: whether the media could be read and how many the current page showed.
     */
    public static void logResultPermissionDataInfo(Map<String, Object> baseMap, int mediaCount, String[] permissions) {
        Map<String, Object> map = copy(baseMap);
        // A null array is logged as this Android version's open-media permission set.
        map.put("permissions", join(permissions != null ? permissions : CTMediaToolsPermissionsUtil.getOpenMediaPickerPermissions()));
        map.put("hasPermissions", CTMediaSelectorPermissionsUtil.hasMediaPickerPermissions());
        map.put("mediaCount", mediaCount);
        CTMediaToolsLogApiProvider.logTrace("o_media_selector_result_permission", map);
    }

    /**
     * Starts from an empty map, with no base fields. type and mimeType are left out when mediaInfo
     * is null.
     */
    public static void itemClick(CTMediaSelectorMediaInfo mediaInfo, int index, String action) {
        Map<String, Object> map = new HashMap<>();
        map.put("action", action);
        map.put("index", index);
        if (mediaInfo != null) {
            // Anything that is not a CTMediaSelectorVideoInfo is logged as image.
            map.put("type", mediaInfo instanceof CTMediaSelectorVideoInfo ? "video" : "image");
            map.put("mimeType", mediaInfo.getMimeType());
        }
        CTMediaToolsLogApiProvider.logTrace("o_media_selector_item_click", map);
    }

    /**
     * The selection was handed back.
     */
    public static void allSelectedCallBackLog(List<CTMediaSelectorMediaInfo> selected, Map<String, Object> baseMap) {
        Map<String, Object> map = copy(baseMap);
        int videos = 0;
        // A null list logs all counts as 0; imageCount is every item that is not a video.
        List<CTMediaSelectorMediaInfo> list = selected == null ? new ArrayList<CTMediaSelectorMediaInfo>() : selected;
        for (CTMediaSelectorMediaInfo info : list) {
            if (info instanceof CTMediaSelectorVideoInfo) {
                videos++;
            }
        }
        map.put("count", list.size());
        map.put("videoCount", videos);
        map.put("imageCount", list.size() - videos);
        CTMediaToolsLogApiProvider.logTrace("o_media_selector_selected_callback", map);
    }

    /**
     * A picture or video from another source (e.g. "camera") was handed back, with its result.
     */
    public static void mediaSelectedCallBackLog(String source, String result) {
        Map<String, Object> map = new HashMap<>();
        map.put("source", source);
        map.put("result", result);
        // Uses the same event key as allSelectedCallBackLog; the fields (source and result instead
        // of counts) tell the two apart.
        CTMediaToolsLogApiProvider.logTrace("o_media_selector_selected_callback", map);
    }
}
