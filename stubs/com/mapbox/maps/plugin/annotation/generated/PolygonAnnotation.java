// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps.plugin.annotation.generated;

import com.google.gson.JsonElement;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.maps.plugin.annotation.Annotation;

import java.util.List;

public class PolygonAnnotation extends Annotation<Polygon> {
    private String fillColor;
    private String fillOutlineColor;

    PolygonAnnotation(Polygon polygon, JsonElement data) {
        super(polygon, data);
    }

    public List<List<Point>> getPoints() { return geometry.coordinates(); }
    public void setPoints(List<List<Point>> points) { this.geometry = Polygon.fromLngLats(points); }
    public String getFillColorString() { return fillColor; }
    public void setFillColorString(String fillColor) { this.fillColor = fillColor; }
    public String getFillOutlineColorString() { return fillOutlineColor; }
    public void setFillOutlineColorString(String fillOutlineColor) { this.fillOutlineColor = fillOutlineColor; }
}
