// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps;

public class ResourceOptions {
    private final String accessToken;
    private final String baseURL;

    private ResourceOptions(String accessToken, String baseURL) {
        this.accessToken = accessToken;
        this.baseURL = baseURL;
    }

    public static class Builder {
        private String accessToken;
        private String baseURL;

        public Builder accessToken(String accessToken) { this.accessToken = accessToken; return this; }
        public Builder baseURL(String baseURL) { this.baseURL = baseURL; return this; }

        public ResourceOptions build() {
            return new ResourceOptions(accessToken, baseURL);
        }
    }
}
