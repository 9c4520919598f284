/*
 * Engine-neutral map contract, generic in the router type T that route callbacks receive. It
 * covers markers, route search and drawing, lines and polygons, camera moves and zoom, touch and
 * compass settings, and the host's resume, pause and destroy calls.
 */
package ctrip.android.map;

import java.util.List;
import java.util.Map;

/**
 * A map engine's view (Google in a web page, Mapbox) as CMapView and the React Native map drive it.
 */
public interface IMapView<T extends BaseRouter> {
    CMapMarker addMarker(CtripMapMarkerModel markerModel);

    void removeMarker(CMapMarker marker);

    void clearMarker();

    List<CMapMarker> getAllAnnotations();

    void hideAllBubbles();

    void calculatePathInfo(CtripMapRouterModel routerModel, RouterSearchCallback callback);

    void searchRoute(CtripMapRouterModel routerModel);

    /**
     * The callback receives the engine's own router type T rather than BaseRouter.
     */
    void searchRoute(CtripMapRouterModel routerModel, CMapRouterCallback<T> callback);

    void clearRouter();

    void clearAllPolyLineForProxyView();

    void convertLatLngToPoint(CtripMapLatLng latLng, OnMapCoordinateConvertedToPointListener listener);

    void disableCompass();

    void drawArcLine(CtripMapLatLng from, CtripMapLatLng to, int color, int width, boolean isDashed, boolean clearBefore);

    void drawArcLine(CtripMapLatLng from, CtripMapLatLng to, int color, int width, boolean isDashed, boolean clearBefore, boolean needAnim);

    void drawPolygon(List<CtripMapLatLng> points, int borderColor, int borderWidth, int fillColor, boolean clearBefore);

    void drawPolyline(List<CtripMapLatLng> points, int color, int width, boolean isDashed, boolean clearBefore);

    void enableMapCustomStyle(boolean enable);

    void moveToPosition(CtripMapLatLng position, boolean animated);

    void setMapCenter(CtripMapLatLng center);

    void setMapCenterWithZoomLevel(CtripMapLatLng center, double zoomLevel, boolean animated);

    void setMapTouchable(boolean touchable);

    void setZoomLevel(double zoomLevel);

    void zoomToSpan(CtripMapLatLng from, CtripMapLatLng to);

    /**
     * paddingLTRB maps side names to values; CGoogleRouter's drawWithPadding builds one keyed
     * left, top, right and bottom.
     */
    void zoomToSpanWithPadding(CtripMapLatLng from, CtripMapLatLng to, Map<String, Integer> paddingLTRB, boolean animated);

    void zoomToSpanWithPadding(List<CtripMapLatLng> points, Map<String, Integer> paddingLTRB, boolean animated);

    void onResume();

    void onPause();

    void onDestroy();
}
