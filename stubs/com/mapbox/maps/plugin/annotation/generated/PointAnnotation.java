// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps.plugin.annotation.generated;

import com.google.gson.JsonElement;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.annotation.Annotation;

import java.util.List;

public class PointAnnotation extends Annotation<Point> {
    private String iconImage;
    private Double iconSize;
    private Double iconRotate;
    private List<Double> iconOffset;
    private Double symbolSortKey;

    PointAnnotation(Point point, JsonElement data) {
        super(point, data);
    }

    public void setPoint(Point point) { this.geometry = point; }
    public void setIconImage(String iconImage) { this.iconImage = iconImage; }
    public void setIconSize(Double iconSize) { this.iconSize = iconSize; }
    public void setIconRotate(Double iconRotate) { this.iconRotate = iconRotate; }
    public void setIconOffset(List<Double> iconOffset) { this.iconOffset = iconOffset; }
    public void setSymbolSortKey(Double symbolSortKey) { this.symbolSortKey = symbolSortKey; }
}
