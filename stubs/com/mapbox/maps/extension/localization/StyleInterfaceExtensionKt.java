// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps.extension.localization;

import com.mapbox.maps.Style;
import com.mapbox.maps.StyleObjectInfo;
import com.mapbox.maps.extension.style.expressions.generated.Expression;
import com.mapbox.maps.extension.style.layers.Layer;
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer;

import java.util.Locale;

public final class StyleInterfaceExtensionKt {
    private StyleInterfaceExtensionKt() {
    }

    /**
     * Points every symbol layer's label at the locale's "name_xx" field, falling back to "name".
     */
    public static void localizeLabels(Style style, Locale locale) {
        String field = "name_" + locale.getLanguage();
        if (Locale.SIMPLIFIED_CHINESE.equals(locale)) {
            field = "name_zh-Hans";
        } else if (Locale.TRADITIONAL_CHINESE.equals(locale)) {
            field = "name_zh-Hant";
        }
        for (StyleObjectInfo info : style.getStyleLayers()) {
            Layer layer = style.findLayer(info.getId());
            if (layer instanceof SymbolLayer) {
                ((SymbolLayer) layer).textField(Expression.fromRaw(
                        "[\"coalesce\",[\"get\",\"" + field + "\"],[\"get\",\"name\"]]"));
            }
        }
    }
}
