// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mapbox.geojson.Point;
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData;
import com.mapbox.maps.extension.observable.eventdata.MapIdleEventData;
import com.mapbox.maps.extension.observable.eventdata.MapLoadingErrorEventData;
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener;
import com.mapbox.maps.plugin.delegates.listeners.OnMapIdleListener;
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The map's state: camera, camera bounds and style. Screen and coordinate conversions use Web
 * Mercator with 512-pixel tiles scaled by the screen density, over the view's size.
 */
public class MapboxMap {
    private static final double TILE_SIZE = 512;
    private static final double MAX_LATITUDE = 85.051128779806604;
    private static final double DEFAULT_MIN_ZOOM = 0;
    private static final double DEFAULT_MAX_ZOOM = 22;

    private final View view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CameraState cameraState;
    private CoordinateBounds boundsRestriction;
    private double minZoom = DEFAULT_MIN_ZOOM;
    private double maxZoom = DEFAULT_MAX_ZOOM;
    private Style style;
    private boolean destroyed;
    private final List<OnCameraChangeListener> cameraChangeListeners = new CopyOnWriteArrayList<>();
    private final List<OnMapIdleListener> mapIdleListeners = new CopyOnWriteArrayList<>();
    private final List<OnMapLoadErrorListener> loadErrorListeners = new CopyOnWriteArrayList<>();

    MapboxMap(View view, CameraOptions initialCamera) {
        this.view = view;
        cameraState = new CameraState(Point.fromLngLat(0, 0), new EdgeInsets(0, 0, 0, 0), 0, 0, 0);
        if (initialCamera != null) {
            cameraState = merge(cameraState, initialCamera);
        }
    }

    /**
     * The style's JSON can't be fetched here, so the map starts from an empty style under that
     * URI; an empty URI is a load error. Either answer comes on the main thread.
     */
    public void loadStyleUri(final String styleUri, final Style.OnStyleLoaded onStyleLoaded) {
        // Any non-empty URI succeeds here, even one that names no reachable style. Mapbox reports
        // a map loading error when the style cannot be fetched or parsed.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (styleUri == null || styleUri.isEmpty()) {
                    MapLoadingErrorEventData data = new MapLoadingErrorEventData(System.currentTimeMillis(), "style", "empty style URI");
                    for (OnMapLoadErrorListener listener : loadErrorListeners) {
                        listener.onMapLoadError(data);
                    }
                    return;
                }
                if (style != null) {
                    style.invalidate();
                }
                style = new Style(styleUri);
                if (onStyleLoaded != null) {
                    onStyleLoaded.onStyleLoaded(style);
                }
                notifyIdle();
            }
        });
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) { cameraChangeListeners.add(listener); }
    public void removeOnCameraChangeListener(OnCameraChangeListener listener) { cameraChangeListeners.remove(listener); }
    public void addOnMapIdleListener(OnMapIdleListener listener) { mapIdleListeners.add(listener); }
    public void addOnMapLoadErrorListener(OnMapLoadErrorListener listener) { loadErrorListeners.add(listener); }

    public CameraState getCameraState() {
        return cameraState;
    }

    /**
     * Moves the camera at once (fields left null keep their value), within the camera bounds, and
     * tells the listeners.
     */
    public void setCamera(CameraOptions options) {
        if (options == null) {
            return;
        }
        cameraState = merge(cameraState, options);
        CameraChangedEventData data = new CameraChangedEventData(System.currentTimeMillis());
        for (OnCameraChangeListener listener : cameraChangeListeners) {
            listener.onCameraChanged(data);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyIdle();
            }
        });
    }

    private void notifyIdle() {
        if (destroyed) {
            return;
        }
        MapIdleEventData data = new MapIdleEventData(System.currentTimeMillis());
        for (OnMapIdleListener listener : mapIdleListeners) {
            listener.onMapIdle(data);
        }
    }

    private CameraState merge(CameraState state, CameraOptions options) {
        Point center = options.getCenter() != null ? options.getCenter() : state.getCenter();
        EdgeInsets padding = options.getPadding() != null ? options.getPadding() : state.getPadding();
        double zoom = options.getZoom() != null ? options.getZoom() : state.getZoom();
        double bearing = options.getBearing() != null ? options.getBearing() : state.getBearing();
        // Pitch is taken as given here, with no clamp. Mapbox keeps pitch within the camera's
        // minimum and maximum pitch.
        double pitch = options.getPitch() != null ? options.getPitch() : state.getPitch();
        zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        if (boundsRestriction != null && center != null) {
            double lat = Math.max(boundsRestriction.getSouthwest().latitude(), Math.min(boundsRestriction.getNortheast().latitude(), center.latitude()));
            double lng = Math.max(boundsRestriction.getSouthwest().longitude(), Math.min(boundsRestriction.getNortheast().longitude(), center.longitude()));
            center = Point.fromLngLat(lng, lat);
        }
        return new CameraState(center, padding, zoom, bearing, pitch);
    }

    public void setBounds(CameraBoundsOptions options) {
        if (options == null) {
            return;
        }
        if (options.getBounds() != null) {
            boundsRestriction = options.getBounds();
        }
        if (options.getMinZoom() != null) {
            minZoom = options.getMinZoom();
        }
        if (options.getMaxZoom() != null) {
            maxZoom = options.getMaxZoom();
        }
        cameraState = merge(cameraState, new CameraOptions.Builder().build());
    }

    public CameraBounds getBounds() {
        CoordinateBounds bounds = boundsRestriction != null ? boundsRestriction
                : new CoordinateBounds(Point.fromLngLat(-180, -90), Point.fromLngLat(180, 90));
        return new CameraBounds(bounds, maxZoom, minZoom);
    }

    /**
     * The camera that shows the bounds inside the view less the padding.
     */
    public CameraOptions cameraForCoordinateBounds(CoordinateBounds bounds, EdgeInsets padding, Double bearing, Double pitch) {
        EdgeInsets insets = padding != null ? padding : new EdgeInsets(0, 0, 0, 0);
        // The fit here ignores bearing and pitch, which only pass into the result. Mapbox fits the
        // bounds to the rotated and tilted view.
        double x1 = mercatorX(bounds.getSouthwest().longitude());
        double x2 = mercatorX(bounds.getNortheast().longitude());
        double y1 = mercatorY(bounds.getNortheast().latitude());
        double y2 = mercatorY(bounds.getSouthwest().latitude());
        double availableWidth = Math.max(1, width() - insets.getLeft() - insets.getRight());
        double availableHeight = Math.max(1, height() - insets.getTop() - insets.getBottom());
        double spanX = Math.max(Math.abs(x2 - x1), 1e-12);
        double spanY = Math.max(Math.abs(y2 - y1), 1e-12);
        double scale = Math.min(availableWidth / (spanX * tileSize()), availableHeight / (spanY * tileSize()));
        double zoom = Math.max(minZoom, Math.min(maxZoom, Math.log(scale) / Math.log(2)));
        Point center = Point.fromLngLat(longitudeOf((x1 + x2) / 2), latitudeOf((y1 + y2) / 2));
        return new CameraOptions.Builder().center(center).zoom(zoom).padding(insets)
                .bearing(bearing != null ? bearing : cameraState.getBearing())
                .pitch(pitch != null ? pitch : cameraState.getPitch()).build();
    }

    /**
     * The area the view shows with the given camera.
     */
    public CoordinateBounds coordinateBoundsForCamera(CameraOptions camera) {
        // Bearing and pitch don't change this area here, so it is a north-up rectangle around the
        // center. Mapbox returns the area that the rotated, tilted view covers.
        CameraState state = merge(cameraState, camera);
        double worldSize = worldSize(state.getZoom());
        double cx = mercatorX(state.getCenter().longitude()) * worldSize;
        double cy = mercatorY(state.getCenter().latitude()) * worldSize;
        double halfWidth = width() / 2.0;
        double halfHeight = height() / 2.0;
        Point southwest = Point.fromLngLat(longitudeOf((cx - halfWidth) / worldSize), latitudeOf((cy + halfHeight) / worldSize));
        Point northeast = Point.fromLngLat(longitudeOf((cx + halfWidth) / worldSize), latitudeOf((cy - halfHeight) / worldSize));
        return new CoordinateBounds(southwest, northeast);
    }

    /**
     * This conversion and coordinateForPixel use only the camera's center and zoom and ignore
     * bearing and pitch. Mapbox's projection applies both.
     */
    public ScreenCoordinate pixelForCoordinate(Point coordinate) {
        double worldSize = worldSize(cameraState.getZoom());
        double cx = mercatorX(cameraState.getCenter().longitude()) * worldSize;
        double cy = mercatorY(cameraState.getCenter().latitude()) * worldSize;
        double x = mercatorX(coordinate.longitude()) * worldSize - cx + width() / 2.0;
        double y = mercatorY(coordinate.latitude()) * worldSize - cy + height() / 2.0;
        return new ScreenCoordinate(x, y);
    }

    public Point coordinateForPixel(ScreenCoordinate pixel) {
        double worldSize = worldSize(cameraState.getZoom());
        double cx = mercatorX(cameraState.getCenter().longitude()) * worldSize;
        double cy = mercatorY(cameraState.getCenter().latitude()) * worldSize;
        double x = (pixel.getX() - width() / 2.0 + cx) / worldSize;
        double y = (pixel.getY() - height() / 2.0 + cy) / worldSize;
        return Point.fromLngLat(longitudeOf(x), latitudeOf(y));
    }

    void onDestroy() {
        destroyed = true;
        if (style != null) {
            style.invalidate();
        }
        cameraChangeListeners.clear();
        mapIdleListeners.clear();
        loadErrorListeners.clear();
    }

    private double tileSize() {
        return TILE_SIZE * view.getResources().getDisplayMetrics().density;
    }

    private double worldSize(double zoom) {
        return tileSize() * Math.pow(2, zoom);
    }

    private double width() {
        int w = view.getWidth();
        return w > 0 ? w : view.getResources().getDisplayMetrics().widthPixels;
    }

    private double height() {
        int h = view.getHeight();
        return h > 0 ? h : view.getResources().getDisplayMetrics().heightPixels;
    }

    /** 0..1 from the antimeridian eastwards. */
    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** 0..1 from the north edge southwards. */
    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }

    private static double longitudeOf(double x) {
        return x * 360.0 - 180.0;
    }

    private static double latitudeOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
