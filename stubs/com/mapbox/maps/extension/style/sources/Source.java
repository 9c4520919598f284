// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps.extension.style.sources;

public abstract class Source {
    private final String sourceId;

    protected Source(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceId() { return sourceId; }
}
