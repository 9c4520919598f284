// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps;

public class CameraBounds {
    private final CoordinateBounds bounds;
    private final double maxZoom;
    private final double minZoom;

    public CameraBounds(CoordinateBounds bounds, double maxZoom, double minZoom) {
        this.bounds = bounds;
        this.maxZoom = maxZoom;
        this.minZoom = minZoom;
    }

    public CoordinateBounds getBounds() { return bounds; }
}
