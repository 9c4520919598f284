// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps.plugin.annotation.generated;

import com.google.gson.JsonElement;
import com.mapbox.geojson.LineString;
import com.mapbox.maps.plugin.annotation.Annotation;

public class PolylineAnnotation extends Annotation<LineString> {
    private String lineColor;
    private Double lineWidth;

    PolylineAnnotation(LineString line, JsonElement data) {
        super(line, data);
    }

    public void setLineColorString(String lineColor) { this.lineColor = lineColor; }
    public void setLineWidth(Double lineWidth) { this.lineWidth = lineWidth; }
}
