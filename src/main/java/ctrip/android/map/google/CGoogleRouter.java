/*
 * Wraps one route request to the Google map page. A builder gathers the view, route model, extra
 * bundle and callback, and each router gets a random UUID key when it is created. draw,
 * drawWithPadding and calculate all go through requestRoute, which converts both ends to Google
 * coordinates, packs the options as JSON and runs the page's searchRoute script. The result
 * arrives later through the package-private setPathInfo and onMapRouterCallback. drawPolyline and
 * destory address the page by the same key.
 */
package ctrip.android.map.google;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import ctrip.android.map.BaseRouter;
import ctrip.android.map.CMapRouterCallback;
import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.CtripMapRouterModel;
import ctrip.android.map.google.model.CGooglePolylineParams;
import ctrip.android.map.google.model.CGoogleSimpleCoordinate;
import ctrip.android.map.model.MapType;
import ctrip.android.map.model.PathInfo;
import ctrip.android.map.util.GeoUtils;

/**
 * A route or polyline on a CGoogleMapView. Route searches run in the map page: searchRoute() is
 * called with this router's key as "id", and the page answers through
 * CGoogleMapView.onRouteLineCallback, which finds the router by that key and hands it the result.
 * The route line drawn by the page carries the same key, so destory() can remove it.
 */
public class CGoogleRouter extends BaseRouter {

    /**
     * Fallback line color and width, used when the model or caller leaves them at 0.
     */
    private static final String DEFAULT_ROUTE_COLOR = "#98cde6";
    private static final int DEFAULT_ROUTE_WIDTH = 5;

    private final CGoogleMapView mBindedView;
    private final CtripMapRouterModel mRouterModel;
    private final Bundle mExtraInfo;
    private final CMapRouterCallback<CGoogleRouter> mMapRouterCallback;
    /**
     * Made fresh for each router, so separate routers get separate ids in the page.
     */
    private final String mRouterKey = UUID.randomUUID().toString();
    private PathInfo mPathInfo;
    /**
     * When the last search was sent to the page, in ms; 0 before any.
     */
    long mStartRequestTime;

    private CGoogleRouter(CGoogleMapView bindedView, CtripMapRouterModel routerModel, Bundle extraInfo,
                          CMapRouterCallback<CGoogleRouter> callback) {
        mBindedView = bindedView;
        mRouterModel = routerModel;
        mExtraInfo = extraInfo;
        mMapRouterCallback = callback;
    }

    public String getRouterKey() {
        return mRouterKey;
    }

    public CtripMapRouterModel getRouterModel() {
        return mRouterModel;
    }

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }

    @Override
    public void draw() {
        requestRoute(true, null);
    }

    /**
     * With needScale false this is exactly draw(). With it, padding is sent and needSpan is forced
     * on, so the page fits the route within the four margins.
     */
    @Override
    public void drawWithPadding(boolean needScale, int left, int top, int right, int bottom) {
        Map<String, Integer> padding = new HashMap<>();
        padding.put("left", left);
        padding.put("top", top);
        padding.put("right", right);
        padding.put("bottom", bottom);
        requestRoute(true, needScale ? padding : null);
    }

    /**
     * Searches the route without drawing it; the result goes to the view's RouterSearchCallback.
     */
    public void calculate() {
        requestRoute(false, null);
    }

    @Override
    public PathInfo getPathInfo() {
        return mPathInfo;
    }

    void setPathInfo(PathInfo pathInfo) {
        mPathInfo = pathInfo;
    }

    /**
     * Reports to the builder's callback, if one was set. requestRoute's failed precondition check
     * calls this with false straight away.
     */
    void onMapRouterCallback(boolean success) {
        if (mMapRouterCallback != null) {
            mMapRouterCallback.onMapRouterCallback(success, this);
        }
    }

    /**
     * Draws the given points (already in the page's frame) as one line under this router's key.
     */
    public void drawPolyline(List<SimpleCoordinate> points, int color, int width, boolean animate) {
        // A missing view or empty or null points draw nothing and report nothing.
        if (mBindedView == null || points == null || points.isEmpty()) {
            return;
        }
        CGooglePolylineParams params = new CGooglePolylineParams();
        // The line id is the router key, so destory() removes this line as well as any route line.
        params.identify = mRouterKey;
        params.coords = new java.util.ArrayList<>();
        for (SimpleCoordinate point : points) {
            params.coords.add(new CGoogleSimpleCoordinate(point.lat, point.lng));
        }
        // A color of 0 picks the default; any other color loses its alpha in toColorString.
        params.strokeColor = toColorString(color, DEFAULT_ROUTE_COLOR);
        params.lineWidth = width > 0 ? width : DEFAULT_ROUTE_WIDTH;
        params.animate = animate;
        mBindedView.drawPolylineWithPolylineParams(params);
    }

    /**
     * Removes this router's line from the page; the view drops the router from its set itself.
     */
    public void destory() {
        if (mBindedView == null) {
            return;
        }
        // The key is JSON-quoted so it reaches the script as a string literal.
        mBindedView.executeJS("removePolyLineById(" + JSON.toJSONString(mRouterKey) + ");");
    }

    private void requestRoute(boolean drawRoute, Map<String, Integer> padding) {
        // A missing view, model or either end fails at once with callback(false), without touching
        // the page or the request time.
        if (mBindedView == null || mRouterModel == null
                || mRouterModel.mStartLatLng == null || mRouterModel.mEndLatLng == null) {
            onMapRouterCallback(false);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", mRouterKey);
        params.put("start", toPageCoordinate(mRouterModel.mStartLatLng));
        params.put("end", toPageCoordinate(mRouterModel.mEndLatLng));
        // Anything but WALKING, including a null type, searches as driving. The name is
        // upper-cased, so "walking" becomes "WALKING".
        params.put("travelMode", (mRouterModel.mRouterType == CtripMapRouterModel.RouterType.WALKING
                ? CtripMapRouterModel.RouterType.WALKING : CtripMapRouterModel.RouterType.DRIVING)
                .mName.toUpperCase(Locale.US));
        params.put("draw", drawRoute);
        params.put("strokeColor", toColorString(mRouterModel.color, DEFAULT_ROUTE_COLOR));
        params.put("lineWidth", mRouterModel.width > 0 ? mRouterModel.width : DEFAULT_ROUTE_WIDTH);
        // Padding forces fitting even when the model's needSpan is false.
        params.put("needSpan", mRouterModel.needSpan || padding != null);
        params.put("showDirection", mRouterModel.isShowDirection);
        if (padding != null) {
            params.put("padding", padding);
        }
        // Taken just before sending, so it marks this request and is overwritten by each new one.
        mStartRequestTime = System.currentTimeMillis();
        mBindedView.executeJS("searchRoute(" + JSON.toJSONString(params) + ");");
    }

    private static SimpleCoordinate toPageCoordinate(CtripMapLatLng latLng) {
        // Works on a fresh CtripMapLatLng, so any change convertGeoType makes to its argument
        // cannot reach the route model.
        CtripMapLatLng copy = new CtripMapLatLng(latLng.getCoordinateType(), latLng.getLatitude(), latLng.getLongitude());
        // Converted into the GOOGLE coordinate type before being sent to the page.
        CtripMapLatLng converted = GeoUtils.convertGeoType(copy, MapType.GOOGLE);
        return new SimpleCoordinate(converted.getLatitude(), converted.getLongitude());
    }

    /**
     * "#RRGGBB" for a set color (alpha dropped), the fallback for 0.
     */
    private static String toColorString(int color, String fallback) {
        if (color == 0) {
            return fallback;
        }
        // Red, green and blue as two hex digits each. For example, 0x80FF0000 gives "#FF0000", and
        // opaque black is non-zero, so it gives "#000000" rather than the fallback.
        return String.format(Locale.US, "#%02X%02X%02X", Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * A point as the page reads and writes it.
     */
    public static class SimpleCoordinate implements Serializable {
        public double lat;
        public double lng;

        public SimpleCoordinate() {
        }

        public SimpleCoordinate(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }

    /**
     * Every setter is optional and build() passes nulls through. A router without a view or model
     * reports failure on its first search, if it has a callback.
     */
    public static class RouterBuilder {
        private CGoogleMapView mBindedView;
        private CtripMapRouterModel mRouterModel;
        private Bundle mExtraInfo;
        private CMapRouterCallback<CGoogleRouter> mMapRouterCallback;

        public RouterBuilder setBindedView(CGoogleMapView view) {
            mBindedView = view;
            return this;
        }

        public RouterBuilder setRouterModel(CtripMapRouterModel routerModel) {
            mRouterModel = routerModel;
            return this;
        }

        public RouterBuilder setExtraInfo(Bundle extraInfo) {
            mExtraInfo = extraInfo;
            return this;
        }

        public RouterBuilder setMapRouterCallback(CMapRouterCallback<CGoogleRouter> callback) {
            mMapRouterCallback = callback;
            return this;
        }

        /**
         * Each call creates a new router with a new key, even from the same builder.
         */
        public CGoogleRouter build() {
            return new CGoogleRouter(mBindedView, mRouterModel, mExtraInfo, mMapRouterCallback);
        }
    }
}
