// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps.extension.style.layers.generated;

import com.mapbox.maps.extension.style.layers.Layer;
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap;
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin;

public class LineLayer extends Layer {
    public LineLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }

    @Override
    public String getType() {
        return "line";
    }

    public LineLayer lineCap(LineCap lineCap) { properties.put("line-cap", lineCap); return this; }
    public LineLayer lineJoin(LineJoin lineJoin) { properties.put("line-join", lineJoin); return this; }
    public LineLayer lineWidth(double lineWidth) { properties.put("line-width", lineWidth); return this; }
    public LineLayer lineColor(int lineColor) { properties.put("line-color", lineColor); return this; }
}
