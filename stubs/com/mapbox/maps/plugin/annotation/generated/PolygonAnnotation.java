// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps.plugin.annotation.generated;

import com.google.gson.JsonElement;
import com.mapbox.geojson.Polygon;
import com.mapbox.maps.plugin.annotation.Annotation;

public class PolygonAnnotation extends Annotation<Polygon> {
    private String fillColor;
    private String fillOutlineColor;

    PolygonAnnotation(Polygon polygon, JsonElement data) {
        super(polygon, data);
    }

    public void setFillColorString(String fillColor) { this.fillColor = fillColor; }
    public void setFillOutlineColorString(String fillOutlineColor) { this.fillOutlineColor = fillOutlineColor; }
}
