// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps.plugin.annotation;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the annotations made from options, by id.
 */
public abstract class AnnotationManager<T extends Annotation<?>, O> {
    private final AnnotationConfig config;
    protected final Map<Long, T> annotations = new LinkedHashMap<>();

    protected AnnotationManager(AnnotationConfig config) {
        this.config = config;
    }

    protected abstract T build(O options);

    public T create(O options) {
        T annotation = build(options);
        annotations.put(annotation.getId(), annotation);
        return annotation;
    }

    public void update(T annotation) {
        if (annotations.containsKey(annotation.getId())) {
            annotations.put(annotation.getId(), annotation);
        }
    }

    public void delete(T annotation) {
        annotations.remove(annotation.getId());
    }

    public void deleteAll() {
        annotations.clear();
    }
}
