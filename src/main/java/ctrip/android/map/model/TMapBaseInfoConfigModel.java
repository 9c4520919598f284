package ctrip.android.map.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The map base info config (CTMapConfig.getMapBaseInfoConfig) as the Mapbox view reads it: the
 * style URI, per-region style URIs, and which worldview the boundary layers show.
 */
public class TMapBaseInfoConfigModel implements Serializable {
    public String mapbox_styleuri;
    /** Region code to style URI. */
    public Map<String, String> mapbox_style_map;
    public MapboxWorldviewConfig mapbox_worldview_config;

    public static class MapboxWorldviewConfig implements Serializable {
        /** Region code to worldview code. */
        public Map<String, String> mapbox_worldview_map;
        public String mapbox_worldview_default;
        /** Ids of the style layers that are filtered by worldview. */
        public List<String> mapbox_worldview_layers;
    }
}
