// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps;

public class CameraBoundsOptions {
    private final CoordinateBounds bounds;
    private final Double maxZoom;
    private final Double minZoom;

    private CameraBoundsOptions(CoordinateBounds bounds, Double maxZoom, Double minZoom) {
        this.bounds = bounds;
        this.maxZoom = maxZoom;
        this.minZoom = minZoom;
    }

    public CoordinateBounds getBounds() { return bounds; }
    public Double getMaxZoom() { return maxZoom; }
    public Double getMinZoom() { return minZoom; }

    public static class Builder {
        private CoordinateBounds bounds;
        private Double maxZoom;
        private Double minZoom;

        public Builder maxZoom(Double maxZoom) { this.maxZoom = maxZoom; return this; }
        public Builder minZoom(Double minZoom) { this.minZoom = minZoom; return this; }

        public CameraBoundsOptions build() {
            return new CameraBoundsOptions(bounds, maxZoom, minZoom);
        }
    }
}
