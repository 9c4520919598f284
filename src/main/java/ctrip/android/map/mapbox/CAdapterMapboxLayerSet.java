package ctrip.android.map.mapbox;

import com.mapbox.maps.Style;
import com.mapbox.maps.extension.style.expressions.generated.Expression;
import com.mapbox.maps.extension.style.layers.Layer;
import com.mapbox.maps.extension.style.layers.LayerUtils;

import java.util.List;

/**
 * Adapts Mapbox style layers to the app's settings.
 */
public final class CAdapterMapboxLayerSet {
    public static final CAdapterMapboxLayerSet INSTANCE = new CAdapterMapboxLayerSet();

    private CAdapterMapboxLayerSet() {
    }

    /**
     * Filters each listed layer to the features drawn for the worldview (features tagged "all"
     * or naming it in their "worldview" property). Layers the style lacks are skipped.
     */
    public void setWorldview(Style style, String worldview, List<String> layerIds) {
        if (style == null || !style.isValid() || worldview == null || layerIds == null) {
            return;
        }
        Expression filter = Expression.fromRaw("[\"match\",[\"get\",\"worldview\"],[\"all\",\""
                + worldview.replace("\"", "") + "\"],true,false]");
        for (String layerId : layerIds) {
            Layer layer = LayerUtils.getLayer(style, layerId);
            if (layer != null) {
                layer.filter(filter);
            }
        }
    }
}
