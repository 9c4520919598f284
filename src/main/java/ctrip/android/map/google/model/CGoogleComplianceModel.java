package ctrip.android.map.google.model;

import java.io.Serializable;
import java.util.List;

/**
 * The "ct_google_map_config" mobile config: markers to add ahead of the caller's own, and border
 * features (GeoJSON multi-polygons) drawn as a polyline.
 */
public class CGoogleComplianceModel implements Serializable {
    public PreAddMarker preAddMarker;
    public List<Feature> features;

    public static class PreAddMarker implements Serializable {
        public List<MarkerItem> markers;
    }

    public static class MarkerItem implements Serializable {
        public boolean googleJSHide;
        public CoordinatePoint coordinatePoint;
        public List<String> languages;
    }

    public static class CoordinatePoint implements Serializable {
        public double lat;
        public double lng;
    }

    public static class Feature implements Serializable {
        public boolean googleJSHide;
        public Geometry geometry;
    }

    /**
     * Polygons of rings of [lng, lat] pairs.
     */
    public static class Geometry implements Serializable {
        public List<List<List<List<Double>>>> coordinates;
    }
}
