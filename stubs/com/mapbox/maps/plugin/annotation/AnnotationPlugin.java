// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps.plugin.annotation;

import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager;
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager;
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager;

public class AnnotationPlugin {
    public AnnotationManager<?, ?> createAnnotationManager(AnnotationType type, AnnotationConfig config) {
        switch (type) {
            case PointAnnotation:
                return new PointAnnotationManager(config);
            case PolylineAnnotation:
                return new PolylineAnnotationManager(config);
            case PolygonAnnotation:
                return new PolygonAnnotationManager(config);
            default:
                throw new IllegalArgumentException("unsupported annotation type " + type);
        }
    }
}
