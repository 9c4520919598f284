// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps.plugin.annotation.generated;

import com.google.gson.JsonElement;
import com.mapbox.geojson.Point;

import java.util.List;

public class PointAnnotationOptions {
    private Point point;
    private JsonElement data;
    private String iconImage;
    private Double iconSize;
    private Double iconRotate;
    private List<Double> iconOffset;
    private Double symbolSortKey;
    private boolean draggable;

    public PointAnnotationOptions withPoint(Point point) { this.point = point; return this; }
    public PointAnnotationOptions withData(JsonElement data) { this.data = data; return this; }
    public PointAnnotationOptions withIconImage(String iconImage) { this.iconImage = iconImage; return this; }
    public PointAnnotationOptions withIconSize(double iconSize) { this.iconSize = iconSize; return this; }
    public PointAnnotationOptions withIconOffset(List<Double> iconOffset) { this.iconOffset = iconOffset; return this; }
    public PointAnnotationOptions withSymbolSortKey(double symbolSortKey) { this.symbolSortKey = symbolSortKey; return this; }
    public PointAnnotationOptions withDraggable(boolean draggable) { this.draggable = draggable; return this; }
    public void setIconRotate(Double iconRotate) { this.iconRotate = iconRotate; }

    PointAnnotation build() {
        PointAnnotation annotation = new PointAnnotation(point, data);
        annotation.setIconImage(iconImage);
        annotation.setIconSize(iconSize);
        annotation.setIconRotate(iconRotate);
        annotation.setIconOffset(iconOffset);
        annotation.setSymbolSortKey(symbolSortKey);
        annotation.setDraggable(draggable);
        return annotation;
    }
}
