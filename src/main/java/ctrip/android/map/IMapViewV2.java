/*
 * Extends IMapView with the features of the newer engines. These include routers built by the
 * view, marker lookup and in-place updates, coordinate, screen and polygon queries, and map
 * controls. It also covers the nav and tool bars and the sliding card panel. Query results such as
 * rects, properties and containment come back through listener callbacks rather than return
 * values.
 */
package ctrip.android.map;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Map;

import ctrip.android.map.model.OnPointInScreenResultListener;
import ctrip.android.map.slidingPanel.SlidingUpPanelLayout;

/**
 * The fuller map view of the newer engines: sliding card panel, tool and nav bars, queries.
 */
public interface IMapViewV2<T extends BaseRouter> extends IMapView<T> {
    /**
     * Builds a router bound to this view from the model, an extra bundle and a callback, the same
     * inputs CGoogleRouter's builder takes.
     */
    BaseRouter buildRouter(CtripMapRouterModel routerModel, Bundle bundle, CMapRouterCallback<T> callback);

    CMapMarker findMarkerByIdentify(String identify);

    CMapMarker findMarkerByKey(String key);

    void updateMarkerAttributes(CMapMarker marker, CMapMarkerUpdatableAttributes attributes);

    void disableInfoWindow();

    CtripMapLatLng getBoundsCenter(List<CtripMapLatLng> latLngs);

    void animateToCoordinate(CtripMapLatLng latLng);

    void animateToRegion(List<CtripMapLatLng> latLngs);

    void animateToRegionWithPadding(List<CtripMapLatLng> latLngs, Map<String, Integer> paddingDipMap);

    void convertPointToLatLng(ctrip.android.map.model.Point point, OnMapPointConvertedToCoordinateListener listener);

    void getMapProperties(OnMapPropertiesGetListener listener);

    void getMapRect(MapRectResultListener listener);

    void isPointInScreen(CtripMapLatLng latLng, OnPointInScreenResultListener listener);

    void isPolygonContainsPoint(List<CtripMapLatLng> polygon, CtripMapLatLng point, OnPolygonContainsPointResult result);

    /**
     * Same test as isPolygonContainsPoint, but the polygon vertices are android.graphics.Point
     * values rather than coordinates.
     */
    void isPolygonContainsPointV2(List<Point> polygon, CtripMapLatLng point, OnPolygonContainsPointResult result);

    void setOnMapStatusChangeListener(OnMapStatusChangeEventListener listener);

    boolean isMapCustomStyleEnable();

    void enableMapScaleControl(boolean enable);

    void enableRotate(boolean enable);

    void setCompassEnable(boolean enable);

    void setMaxAndMinZoomLevel(int maxZoom, int minZoom);

    /**
     * Return the view's own bar widgets, so callers can set their listeners and content directly.
     */
    CtripMapNavBarView getMapNavBarView();

    void setNavBarVisibility(boolean visible);

    CtripMapToolBarView getMapToolBarView();

    void setToolBarVisibility(boolean visible);

    SlidingUpPanelLayout getSlidingUpPanelLayout();

    void addCardSlidingListener(SlidingUpPanelLayout.PanelSlideListener listener);

    void removeCardSlidingListener(SlidingUpPanelLayout.PanelSlideListener listener);

    float getAnchorPoint();

    void setPanelAnchorPoint(float anchorPoint);

    void setExpandedHeight();

    void setPanelContentView(View view);

    void setPanelHeadText(String text);

    void setPanelHeadVisibility(boolean visible);

    void setPanelHeight(int height);

    void setPanelScrollableView(View view);

    void setPanelState(SlidingUpPanelLayout.PanelState panelState);
}
