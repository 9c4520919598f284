// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps.extension.observable.eventdata;

public class MapLoadingErrorEventData {
    private final long begin;
    private final String type;
    private final String message;

    public MapLoadingErrorEventData(long begin, String type, String message) {
        this.begin = begin;
        this.type = type;
        this.message = message;
    }

    @Override
    public String toString() {
        return "MapLoadingErrorEventData(begin=" + begin + ", type=" + type + ", message=" + message + ")";
    }
}
