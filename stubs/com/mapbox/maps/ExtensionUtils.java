// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps;

public final class ExtensionUtils {
    private ExtensionUtils() {
    }

    public static CameraOptions toCameraOptions(CameraState state) {
        return new CameraOptions.Builder().center(state.getCenter()).padding(state.getPadding())
                .zoom(state.getZoom()).bearing(state.getBearing()).pitch(state.getPitch()).build();
    }
}
