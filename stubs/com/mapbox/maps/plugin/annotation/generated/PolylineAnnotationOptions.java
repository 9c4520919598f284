// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps.plugin.annotation.generated;

import com.google.gson.JsonElement;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;

import java.util.List;

public class PolylineAnnotationOptions {
    private List<Point> points;
    private JsonElement data;
    private String lineColor;
    private Double lineWidth;

    public PolylineAnnotationOptions withPoints(List<Point> points) { this.points = points; return this; }
    public PolylineAnnotationOptions withData(JsonElement data) { this.data = data; return this; }
    public PolylineAnnotationOptions withLineColor(String lineColor) { this.lineColor = lineColor; return this; }
    public PolylineAnnotationOptions withLineWidth(double lineWidth) { this.lineWidth = lineWidth; return this; }

    PolylineAnnotation build() {
        PolylineAnnotation annotation = new PolylineAnnotation(LineString.fromLngLats(points), data);
        annotation.setLineColorString(lineColor);
        annotation.setLineWidth(lineWidth);
        return annotation;
    }
}
