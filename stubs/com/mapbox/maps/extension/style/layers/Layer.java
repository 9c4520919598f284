// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps.extension.style.layers;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import java.util.HashMap;
import java.util.Map;

/**
 * A style layer: its id, the source it draws and its properties by name.
 */
public abstract class Layer {
    private final String layerId;
    private final String sourceId;
    protected final Map<String, Object> properties = new HashMap<>();

    protected Layer(String layerId, String sourceId) {
        this.layerId = layerId;
        this.sourceId = sourceId;
    }

    public String getLayerId() { return layerId; }

    public abstract String getType();

    public Layer filter(Expression filter) {
        properties.put("filter", filter);
        return this;
    }
}
