// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps.plugin.annotation;

import com.google.gson.JsonElement;

/**
 * An annotation on the map: an id, its geometry and the app's data.
 */
public abstract class Annotation<T> {
    private static long nextId;

    private final long id;
    protected T geometry;
    private JsonElement data;
    private boolean draggable;

    protected Annotation(T geometry, JsonElement data) {
        synchronized (Annotation.class) {
            this.id = nextId++;
        }
        this.geometry = geometry;
        this.data = data;
    }

    public long getId() { return id; }
    public JsonElement getData() { return data; }
    public void setDraggable(boolean draggable) { this.draggable = draggable; }
}
