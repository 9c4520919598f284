// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps.plugin.annotation.generated;

import com.google.gson.JsonElement;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;

import java.util.List;

public class PolygonAnnotationOptions {
    private List<List<Point>> points;
    private JsonElement data;
    private String fillColor;
    private String fillOutlineColor;

    public PolygonAnnotationOptions withPoints(List<List<Point>> points) { this.points = points; return this; }
    public PolygonAnnotationOptions withFillColor(String fillColor) { this.fillColor = fillColor; return this; }
    public PolygonAnnotationOptions withFillOutlineColor(String fillOutlineColor) { this.fillOutlineColor = fillOutlineColor; return this; }

    PolygonAnnotation build() {
        PolygonAnnotation annotation = new PolygonAnnotation(Polygon.fromLngLats(points), data);
        annotation.setFillColorString(fillColor);
        annotation.setFillOutlineColorString(fillOutlineColor);
        return annotation;
    }
}
