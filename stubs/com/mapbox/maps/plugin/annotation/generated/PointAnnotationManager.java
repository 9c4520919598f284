// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps.plugin.annotation.generated;

import com.mapbox.maps.plugin.annotation.AnnotationConfig;
import com.mapbox.maps.plugin.annotation.AnnotationManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PointAnnotationManager extends AnnotationManager<PointAnnotation, PointAnnotationOptions> {
    private final List<OnPointAnnotationClickListener> clickListeners = new CopyOnWriteArrayList<>();
    private final List<OnPointAnnotationDragListener> dragListeners = new CopyOnWriteArrayList<>();
    private Boolean iconAllowOverlap;
    private Boolean textAllowOverlap;

    public PointAnnotationManager(AnnotationConfig config) {
        super(config);
    }

    @Override
    protected PointAnnotation build(PointAnnotationOptions options) {
        return options.build();
    }

    public void addClickListener(OnPointAnnotationClickListener listener) { clickListeners.add(listener); }
    public void addDragListener(OnPointAnnotationDragListener listener) { dragListeners.add(listener); }
    public void setIconAllowOverlap(Boolean value) { this.iconAllowOverlap = value; }
    public void setTextAllowOverlap(Boolean value) { this.textAllowOverlap = value; }
}
