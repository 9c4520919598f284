package ctrip.android.map.util;

import org.json.JSONObject;

import ctrip.android.map.CTMapConfig;

/**
 * Heights of the sliding panel under the map, from the map base info config's
 * "googleMapSlidingPanel" (or "baiduMapSlidingPanel") object: {"ignoreAnchored": bool, "anchoredPoint": 0..1,
 * "expandedHeight": px}. Null when the config has no such object.
 */
public class CTMapSlidingPanelConfig {

    private static final String KEY_GOOGLE_MAP_PANEL = "googleMapSlidingPanel";
    private static final String KEY_BAIDU_MAP_PANEL = "baiduMapSlidingPanel";

    public static HeightConfig getGoogleMapHeightConfig() {
        return getHeightConfig(KEY_GOOGLE_MAP_PANEL);
    }

    /**
     * The same for the panel under the other (native) map views, from "baiduMapSlidingPanel".
     */
    public static HeightConfig getBaiduMapHeightConfig() {
        return getHeightConfig(KEY_BAIDU_MAP_PANEL);
    }

    private static HeightConfig getHeightConfig(String key) {
        JSONObject baseInfo = CTMapConfig.getMapBaseInfoConfig();
        if (baseInfo == null) {
            return null;
        }
        JSONObject panel = baseInfo.optJSONObject(key);
        if (panel == null) {
            return null;
        }
        return new HeightConfig(panel.optBoolean("ignoreAnchored", false),
                (float) panel.optDouble("anchoredPoint", 0),
                (float) panel.optDouble("expandedHeight", 0));
    }

    public static class HeightConfig {
        private final boolean ignoreAnchored;
        private final float anchoredPoint;
        private final float expandedHeight;

        public HeightConfig(boolean ignoreAnchored, float anchoredPoint, float expandedHeight) {
            this.ignoreAnchored = ignoreAnchored;
            this.anchoredPoint = anchoredPoint;
            this.expandedHeight = expandedHeight;
        }

        /**
         * True: the panel has no middle stop, only collapsed and expanded.
         */
        public boolean ignoreAnchored() {
            return ignoreAnchored;
        }

        /**
         * The middle stop as a fraction of the panel's range.
         */
        public float getAnchoredPoint() {
            return anchoredPoint;
        }

        /**
         * Height of the expanded panel's content, in px.
         */
        public float getExpandedHeight() {
            return expandedHeight;
        }
    }
}
