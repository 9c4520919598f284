// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps.extension.style.expressions.generated;

/**
 * A style expression, kept as its JSON text.
 */
public class Expression {
    private final String json;

    private Expression(String json) {
        this.json = json;
    }

    public static Expression fromRaw(String json) {
        return new Expression(json);
    }

    @Override
    public String toString() {
        return json;
    }
}
