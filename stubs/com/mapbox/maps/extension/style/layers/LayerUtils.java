// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps.extension.style.layers;

import com.mapbox.maps.Style;

public final class LayerUtils {
    private LayerUtils() {
    }

    public static Layer getLayer(Style style, String layerId) {
        return style.findLayer(layerId);
    }

    public static void addLayer(Style style, Layer layer) {
        style.addLayerBelow(layer, null);
    }

    public static void addLayerBelow(Style style, Layer layer, String below) {
        style.addLayerBelow(layer, below);
    }
}
