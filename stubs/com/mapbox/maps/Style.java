// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps;

import android.graphics.Bitmap;

import com.mapbox.maps.extension.style.layers.Layer;
import com.mapbox.maps.extension.style.sources.Source;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A loaded style: its images, sources and layers, in drawing order.
 */
public class Style {
    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    private final String styleUri;
    private boolean valid = true;
    private final Map<String, Bitmap> images = new LinkedHashMap<>();
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Layer> layers = new ArrayList<>();

    public Style(String styleUri) {
        this.styleUri = styleUri;
    }

    public boolean isValid() { return valid; }

    void invalidate() { valid = false; }

    public void addImage(String imageId, Bitmap bitmap) {
        images.put(imageId, bitmap);
    }

    public List<StyleObjectInfo> getStyleLayers() {
        List<StyleObjectInfo> infos = new ArrayList<>();
        for (Layer layer : layers) {
            infos.add(new StyleObjectInfo(layer.getLayerId(), layer.getType()));
        }
        return infos;
    }

    public boolean removeStyleLayer(String layerId) {
        Layer layer = findLayer(layerId);
        return layer != null && layers.remove(layer);
    }

    public Layer findLayer(String layerId) {
        for (Layer layer : layers) {
            if (layer.getLayerId().equals(layerId)) {
                return layer;
            }
        }
        return null;
    }

    /**
     * Adds the layer above all others, or just below the given one when it exists.
     */
    public void addLayerBelow(Layer layer, String belowLayerId) {
        Layer below = belowLayerId != null ? findLayer(belowLayerId) : null;
        if (below == null) {
            layers.add(layer);
        } else {
            layers.add(layers.indexOf(below), layer);
        }
    }

    public void addSource(Source source) {
        sources.put(source.getSourceId(), source);
    }
}
