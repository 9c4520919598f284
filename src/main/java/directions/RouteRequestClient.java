/*
 * Turns a set of route options and an access token into one directions call. The builder checks
 * the options once, the client keeps them unchanged, and each call to enqueue maps them onto a
 * fresh MapboxDirections request. The answer or the failure arrives later through the Retrofit
 * callback passed to enqueue.
 */
package directions;

import com.mapbox.api.directions.v5.MapboxDirections;
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.RouteOptions;
import com.mapbox.geojson.Point;

import java.util.List;

import retrofit2.Callback;

/**
 * One Mapbox Directions request built from route options: the first coordinate is the origin,
 * the last the destination and any between are waypoints. Geometries come as polyline6.
 */
public class RouteRequestClient {

    private final RouteOptions routeOptions;
    private final String accessToken;

    private RouteRequestClient(RouteOptions routeOptions, String accessToken) {
        this.routeOptions = routeOptions;
        this.accessToken = accessToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sends the request; the answer or the failure comes to the callback.
     */
    public void enqueue(Callback<DirectionsResponse> callback) {
        List<Point> coordinates = routeOptions.coordinates();
        MapboxDirections.Builder builder = MapboxDirections.builder()
                .accessToken(accessToken)
                .profile(routeOptions.profile())
                .geometries("polyline6")
                .origin(coordinates.get(0))
                .destination(coordinates.get(coordinates.size() - 1));
        // Only the inner coordinates become waypoints. With exactly two coordinates the loop body
        // never runs; with four it adds indices 1 and 2.
        for (int i = 1; i < coordinates.size() - 1; i++) {
            builder.addWaypoint(coordinates.get(i));
        }
        // Overview and base URL are passed on only when the options carry them; otherwise the
        // request is left without them.
        if (routeOptions.overview() != null) {
            builder.overview(routeOptions.overview());
        }
        if (routeOptions.baseUrl() != null) {
            builder.baseUrl(routeOptions.baseUrl());
        }
        builder.build().enqueueCall(callback);
    }

    public static class Builder {
        private RouteOptions routeOptions;
        private String accessToken;

        public Builder routeOptions(RouteOptions routeOptions) {
            this.routeOptions = routeOptions;
            return this;
        }

        public Builder accessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public RouteRequestClient build() {
            // Fewer than two coordinates would leave no separate origin and destination, and
            // enqueue reads the first and last entries. So one coordinate or an empty list fails
            // here rather than there. The access token is not checked.
            if (routeOptions == null || routeOptions.coordinates() == null || routeOptions.coordinates().size() < 2) {
                throw new IllegalStateException("route options with at least two coordinates are required");
            }
            return new RouteRequestClient(routeOptions, accessToken);
        }
    }
}
