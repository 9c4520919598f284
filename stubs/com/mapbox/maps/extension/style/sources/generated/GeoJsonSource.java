// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps.extension.style.sources.generated;

import com.mapbox.geojson.Feature;
import com.mapbox.maps.extension.style.sources.Source;

public class GeoJsonSource extends Source {
    private Feature feature;

    private GeoJsonSource(String sourceId, Feature feature) {
        super(sourceId);
        this.feature = feature;
    }

    public static class Builder {
        private final String sourceId;
        private Feature feature;

        public Builder(String sourceId) {
            this.sourceId = sourceId;
        }

        public Builder feature(Feature feature) {
            this.feature = feature;
            return this;
        }

        public GeoJsonSource build() {
            return new GeoJsonSource(sourceId, feature);
        }
    }
}
