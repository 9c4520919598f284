package ctrip.android.map.google.model;

import java.io.Serializable;

/**
 * One entry of the page's addAdvancedMarkers(): an HTML marker at a coordinate, sized in pixels.
 */
public class CGoogleAdvancedMarkerParams implements Serializable {
    public String identify;
    public CGoogleSimpleCoordinate coordinate;
    public String html;
    public int markerWidth;
    public int markerHeight;
    public boolean poiCollided;
    public int zIndex;
}
