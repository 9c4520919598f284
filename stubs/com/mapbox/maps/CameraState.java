// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

public class CameraState {
    private final Point center;
    private final EdgeInsets padding;
    private final double zoom;
    private final double bearing;
    private final double pitch;

    public CameraState(Point center, EdgeInsets padding, double zoom, double bearing, double pitch) {
        this.center = center;
        this.padding = padding;
        this.zoom = zoom;
        this.bearing = bearing;
        this.pitch = pitch;
    }

    public Point getCenter() { return center; }
    public EdgeInsets getPadding() { return padding; }
    public double getZoom() { return zoom; }
    public double getBearing() { return bearing; }
    public double getPitch() { return pitch; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CameraState)) return false;
        CameraState c = (CameraState) o;
        return java.util.Objects.equals(center, c.center) && java.util.Objects.equals(padding, c.padding)
                && zoom == c.zoom && bearing == c.bearing && pitch == c.pitch;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(center, padding, zoom, bearing, pitch);
    }
}
