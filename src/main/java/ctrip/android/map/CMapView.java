/*
 * Hosts one map engine at a time, Google or Mapbox, as the only child of this FrameLayout, and
 * forwards the IMapView calls made on it to that inner view. initMap picks the engine from a debug
 * override, the user's location and map config, then initGoogleMap or initMapboxMapView builds the
 * view, destroys the previous one and swaps it into mMapView. Events from the inner view return
 * through the listener interfaces this class implements and are relayed to the listeners callers
 * set here. A failed Google load switches to Mapbox. initMap must run before the forwarding
 * methods, and the host must pass onResume, onPause and onDestroy through.
 */
package ctrip.android.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.map.google.CGoogleMapProps;
import ctrip.android.map.google.CGoogleMapView;
import ctrip.android.map.google.CGoogleMarker;
import ctrip.android.map.google.OnGMapCenterChangeListener;
import ctrip.android.map.google.OnGMapClickListener;
import ctrip.android.map.google.OnGMapLoadedCallback;
import ctrip.android.map.google.OnGMapZoomChangeListener;
import ctrip.android.map.mapbox.CMapboxMapView;
import ctrip.android.map.mapbox.CMapboxMarker;
import ctrip.android.map.model.CMapProperty;
import ctrip.android.map.model.CMapStatus;
import ctrip.android.map.model.MapType;
import ctrip.android.map.util.CMapDebugSwitchMapUtil;
import ctrip.android.map.util.GeoUtils;
import ctrip.android.map.util.MapUtil;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 地图容器封装类: 内部承载谷歌地图或 Mapbox 地图 MapView
 * 注意：地图MapView的生命周期onResume/onPause/onDestory 需要传递给内部地图实现，否则无法正常工作
 */
public class CMapView extends FrameLayout implements IMapView<BaseRouter>, OnGMapLoadedCallback, CMapMarkerCallback,
        OnGMapZoomChangeListener, OnGMapCenterChangeListener, OnZoomChangeListener, OnCenterChangeListener, CGoogleMapView.OnRouteLineCallback {

    private static final String TAG = "CMapView";
    /**
     * Passed to every PatchProxy.proxy call in this class; when PatchProxy reports a call as
     * supported, the method returns at once (with PatchProxy's result if it has one) and its own
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The active engine. GeoUtils.convertGeoType uses it to pick the coordinate system for
     * incoming points, and switchMapForTest uses it to pick the other engine. It reads GOOGLE
     * until an init method runs.
     */
    private MapType mMapType = MapType.GOOGLE;
    /**
     * Set by both constructors through initView; both init methods use it to build the inner view.
     */
    private Context mContext;
    /**
     * Stored by initMap and called with true or false by both engines' load paths.
     */
    private OnMapLoadedCallBack mOnMapLoadedCallBack;
    private OnMapZoomChange mOnMapZoomChange;
    private OnMapCenterChange mOnMapCenterChange;
    private OnMapStatusChangeEventListener mOnMapStatusChangeEventListener;
    private OnMapTypeChange mOnMapTypeChange;
    private OnNavigationClickListener mNavigationClickListener;
    /**
     * Shared by both init paths, which write into it: the start point is converted to the chosen
     * engine's coordinate system, and locale, country and Google keys may be overwritten. After a
     * switch it holds the values written for the latest engine.
     */
    private CMapProps mMapProps;
    /**
     * Assigned only in the Google path; the toolbar's location button in showActionItems uses it.
     */
    private CMapLocation mapLocation;
    private Bundle mSavedInstanceState;
    private CMapMarkerCallback mOnCMapMarkerCallback;
    private OnMapTouchListener mOnMapClickListener;

    /**
     * The active inner engine; null until initMap builds one. Methods that call it without a null
     * check need initMap to have run first.
     */
    private IMapView mMapView;

    /**
     * Only stores the context; no map view exists until initMap is called.
     */
    public CMapView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Same as the one-argument constructor: the layout attributes go to FrameLayout and no map is
     * built here.
     */
    public CMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Builds a Google map view from mMapProps, wires its events back to this class, destroys the
     * previous engine and makes the new view the only child. Reached from initMap, from
     * switchMapForTest, or as the target of a switch back from Mapbox.
     */
    private void initGoogleMap() {
        if(PatchProxy.proxy(new Object[]{},this, changeQuickRedirect,false,43849, new Class[]{} ).isSupported) return;
        // Without props nothing is built, and mMapView keeps whatever it held before, possibly
        // null.
        if (mMapProps == null) {
            return;
        }

        LogUtil.d(TAG, "start initGoogleMap");

        // The converted point is written back into the shared props, so the toolbar refresh button
        // later moves to the point in Google's system.
        CtripMapLatLng latLng = GeoUtils.convertGeoType(mMapProps.getMapLatLng(), MapType.GOOGLE);
        mMapProps.setMapLatLng(latLng);
        // Locale and country from CTMapConfig override the props only when they are non-null;
        // otherwise the caller's values stay.
        String locale = CTMapConfig.getLocaleCode();
        if (locale != null) {
            mMapProps.setLanguageReg(locale);
        }
        String country = CTMapConfig.getCountryCode();
        if (country != null) {
            mMapProps.setCountryCode(country);
        }

        // Keys already in the props take precedence; the configured keys fill in only when the
        // props have none, whether that is a null list or an empty one.
        ArrayList<String> googleServiceKeys = mMapProps.getGoogleKeys();
        if (googleServiceKeys == null || googleServiceKeys.size() == 0) {
            ArrayList<String> keys = CTMapConfig.getGoogleKeys();
            if (keys != null) {
                mMapProps.setGoogleKeys(keys);
            }
        }


        // The Google view takes its own props object, so every setting it needs is copied across
        // field by field; a new field in CMapProps reaches the Google view only if it is copied
        // here.
        CGoogleMapProps cGoogleMapProps = new CGoogleMapProps();
        cGoogleMapProps.setInitalLat(mMapProps.getMapLatLng().getLatitude());
        cGoogleMapProps.setInitalLng(mMapProps.getMapLatLng().getLongitude());
        cGoogleMapProps.setInitalZoomLevel(mMapProps.getInitalZoomLevel());
        cGoogleMapProps.setClearMode(mMapProps.isClearMode());
        cGoogleMapProps.setShowScale(mMapProps.isShowScale());
        cGoogleMapProps.setMaxZoomLevel(mMapProps.getMaxZoomLevel());
        cGoogleMapProps.setMinZoomLevel(mMapProps.getMinZoomLevel());
        cGoogleMapProps.setLanguageReg(mMapProps.getLanguageReg());
        cGoogleMapProps.setCountryCode(mMapProps.getCountryCode());
        cGoogleMapProps.setGoogleKeys(mMapProps.getGoogleKeys());
        cGoogleMapProps.setGoogleMapId(mMapProps.getGoogleMapId());
        cGoogleMapProps.setBizType(mMapProps.getBizType());
        CGoogleMapView googleMapView = new CGoogleMapView(mContext, cGoogleMapProps);

        // The listener field is read when each click arrives, so a touch listener set after this
        // call still receives Google clicks.
        googleMapView.setOnMapClickListener(new OnGMapClickListener() {

            @Override
            public void onGMapClick(CtripMapLatLng point) {
                if(PatchProxy.proxy(new Object[]{point},this, changeQuickRedirect,false,43902, new Class[]{CtripMapLatLng.class} ).isSupported) return;
                if (mOnMapClickListener != null) {
                    mOnMapClickListener.onMapTouch(point);
                }
            }
        });
        // The nav bar and toolbar start hidden; showNavigation and showActionItems make them
        // visible on request.
        googleMapView.setNavBarVisibility(false);
        googleMapView.setToolBarVisibility(false);

        // Registering this class routes load, zoom, center and route-line events through its own
        // onMapLoaded, gMapZoomChange, gMapCenterChange and onRouteLineCallback.
        googleMapView.setGMapLoadCallback(this);
        googleMapView.setZoomChangeListener(this);
        googleMapView.setCenterChangeListener(this);
        googleMapView.setOnRouteLineCallback(this);
        // The anonymous listener runs the base behaviour first and then relays the status to the
        // caller's listener, if one is set when the event arrives.
        googleMapView.setOnMapStatusChangeListener(new OnMapStatusChangeEventListener() {
            @Override
            public void onMapStatusChangeFinish(CMapStatus cMapStatus) {
                if(PatchProxy.proxy(new Object[]{cMapStatus},this, changeQuickRedirect,false,43903, new Class[]{CMapStatus.class} ).isSupported) return;
                super.onMapStatusChangeFinish(cMapStatus);
                if(mOnMapStatusChangeEventListener != null){
                    mOnMapStatusChangeEventListener.onMapStatusChangeFinish(cMapStatus);
                }
            }
        });

        // onMapLoaded makes the same call again once the map has loaded.
        googleMapView.disableGooglePOIInfoWindow();
        googleMapView.checkGoogleMapEnableByPing();
        // The old engine is destroyed before the reference is replaced, so only one inner map
        // stays alive; once mMapView points at the new view the old one cannot be reached.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        mMapView = googleMapView;
        mMapType = MapType.GOOGLE;
        // Only this path assigns mapLocation, binding it to the new Google view.
        mapLocation = new CMapLocation(googleMapView);

        // Clearing the children first keeps the new map as the container's only child, filling it
        // in both dimensions.
        this.removeAllViews();
        this.addView(googleMapView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The type listener hears of the switch to GOOGLE here.
        if(mOnMapTypeChange != null){
            mOnMapTypeChange.onMapTypeChange(mMapType);
        }

    }

    /**
     * Builds a Mapbox view, makes it the only child and then initialises it with the shared props
     * and the given saved state, which is null when reached from the Google failure fallback or
     * switchMapForTest. Unlike the Google path, the Google keys in the props are not touched.
     */
    private void initMapboxMapView(Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState},this, changeQuickRedirect,false,43850, new Class[]{Bundle.class} ).isSupported) return;
        // Without props no view is built, and mMapView keeps its previous value.
        if (mMapProps == null) {
            return;
        }
        // The start point is converted for Mapbox and written back into the shared props before
        // initMapView reads them.
        CtripMapLatLng latLng = GeoUtils.convertGeoType(mMapProps.getMapLatLng(), MapType.MAPBOX);
        mMapProps.setMapLatLng(latLng);
        String locale = CTMapConfig.getLocaleCode();
        if (locale != null) {
            mMapProps.setLanguageReg(locale);
        }
        String country = CTMapConfig.getCountryCode();
        if (country != null) {
            mMapProps.setCountryCode(country);
        }

        // Only the context goes into the constructor; all settings arrive later through
        // initMapView.
        CMapboxMapView mapboxMapView = new CMapboxMapView(mContext);

        // The previous engine, for example a Google view that failed to load, is destroyed before
        // this view replaces it.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        mMapView = mapboxMapView;
        mMapType = MapType.MAPBOX;

        // The view joins the hierarchy before initMapView runs, so it is already attached when the
        // map is set up.
        this.removeAllViews();
        this.addView(mapboxMapView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mapboxMapView.initMapView(mMapProps, savedInstanceState);
        // Mapbox reports both outcomes through this anonymous callback: loaded becomes true,
        // failure becomes false. A Mapbox failure goes straight to the caller and does not pass
        // through this class's onMapLoadFailed.
        mapboxMapView.setMapLoadedCallback(new OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,43904, new Class[0] ).isSupported) return;
                if(mOnMapLoadedCallBack != null){
                    mOnMapLoadedCallBack.onMapLoaded(true);
                }
            }
            @Override
            public void onMapLoadFailed() {
                if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,43905, new Class[0] ).isSupported) return;
                if(mOnMapLoadedCallBack != null){
                    mOnMapLoadedCallBack.onMapLoaded(false);
                }
            }
        });
        // Center and zoom events come back through this class's onMapCenterChange and
        // onMapZoomChange, the same relay targets the Google events reach.
        mapboxMapView.setCenterChangeListener(this);
        mapboxMapView.setZoomChangeListener(this);
        // This passes the listener held at this moment, not the field. A click listener set after
        // this call is forwarded to the Mapbox view by setOnMapClickListener.
        mapboxMapView.setOnMapClickListener(mOnMapClickListener);
        // Same relay as the Google path: base behaviour first, then the caller's status listener
        // if one is set when the event arrives.
        mapboxMapView.setOnMapStatusChangeListener(new OnMapStatusChangeEventListener() {
            @Override
            public void onMapStatusChangeFinish(CMapStatus cMapStatus) {
                if(PatchProxy.proxy(new Object[]{cMapStatus},this, changeQuickRedirect,false,43906, new Class[]{CMapStatus.class} ).isSupported) return;
                super.onMapStatusChangeFinish(cMapStatus);
                if(mOnMapStatusChangeEventListener != null){
                    mOnMapStatusChangeEventListener.onMapStatusChangeFinish(cMapStatus);
                }
            }
        });
    }

    /**
     * Only records the context; the map is chosen and created later by initMap.
     */
    private void initView(Context context) {
        mContext = context;

    }

    /**
     * A static registration kept by CGoogleMapView itself, so it is not tied to this instance and
     * can be called before any map exists.
     */
    public static void registerGoogleKey(String key) {
        if(PatchProxy.proxy(new Object[]{key},null, changeQuickRedirect,true,43851, new Class[]{String.class} ).isSupported) return;
        CGoogleMapView.registerGoogleKey(key);
    }

    public static void unregisterGoogleKey() {
        if(PatchProxy.proxy(new Object[0],null, changeQuickRedirect,true,43852, new Class[0] ).isSupported) return;
        CGoogleMapView.unRegisterGoogleKey();
    }

    /**
     * Registers the business type with both engines, so it is in place whichever engine initMap
     * picks.
     */
    public static void registerBizType(String bizType) {
        if(PatchProxy.proxy(new Object[]{bizType},null, changeQuickRedirect,true,43853, new Class[]{String.class} ).isSupported) return;
        CGoogleMapView.registerBizType(bizType);
        CMapboxMapView.registerBizType(bizType);
    }

    public static void unregisterBizType() {
        if(PatchProxy.proxy(new Object[0],null, changeQuickRedirect,true,43854, new Class[0] ).isSupported) return;
        CGoogleMapView.unRegisterBizType();
    }

    /**
     * The point is converted to the active engine's coordinate system first; with mMapType MAPBOX
     * it is converted for MAPBOX and only then handed to the inner view.
     */
    @Override
    public void moveToPosition(CtripMapLatLng position, boolean animated) {
        if(PatchProxy.proxy(new Object[]{position, new Byte(animated ? (byte) 1 : (byte) 0)},this, changeQuickRedirect,false,43855, new Class[]{CtripMapLatLng.class, boolean.class} ).isSupported) return;
        CtripMapLatLng geoPoint = GeoUtils.convertGeoType(position, mMapType);
        mMapView.moveToPosition(geoPoint, animated);
    }

    /**
     * Same conversion as moveToPosition before the center is set.
     */
    @Override
    public void setMapCenter(CtripMapLatLng mapCenter) {
        if(PatchProxy.proxy(new Object[]{mapCenter},this, changeQuickRedirect,false,43856, new Class[]{CtripMapLatLng.class} ).isSupported) return;
        CtripMapLatLng geoPoint = GeoUtils.convertGeoType(mapCenter, mMapType);
        mMapView.setMapCenter(geoPoint);
    }

    /**
     * Both corners are converted separately to the active engine's system, then the inner view
     * fits the span they bound.
     */
    @Override
    public void zoomToSpan(CtripMapLatLng lat1, CtripMapLatLng lat2) {
        if(PatchProxy.proxy(new Object[]{lat1, lat2},this, changeQuickRedirect,false,43857, new Class[]{CtripMapLatLng.class, CtripMapLatLng.class} ).isSupported) return;

        CtripMapLatLng geoPoint1 = GeoUtils.convertGeoType(lat1, mMapType);
        CtripMapLatLng geoPoint2 = GeoUtils.convertGeoType(lat2, mMapType);

        mMapView.zoomToSpan(geoPoint1, geoPoint2);

    }

    /**
     * The level is passed through unchanged; any clamping to the min and max zoom is left to the
     * inner view.
     */
    @Override
    public void setZoomLevel(double zoomLevel) {
        if(PatchProxy.proxy(new Object[]{zoomLevel},this, changeQuickRedirect,false,43860, new Class[]{double.class} ).isSupported) return;
        mMapView.setZoomLevel(zoomLevel);
    }

    /**
     * A marker without a bubble; the null bubble skips both bubble branches below.
     */
    @Override
    public CMapMarker addMarker(CtripMapMarkerModel markerModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{markerModel}, this, changeQuickRedirect, false, 43863, new Class[]{CtripMapMarkerModel.class});
        if (result.isSupported) {
            return (CMapMarker) result.result;
        }
        return addMarkerWithBubble(markerModel, null);
    }

    /**
     * Builds a marker for whichever engine is active, optionally with a bubble marker anchored to
     * it, adds it to the map and returns it. Returns null for a null marker or when mMapView is
     * neither engine, including before initMap.
     */
    public CMapMarker addMarkerWithBubble(CtripMapMarkerModel marker,
                                         CtripMapMarkerModel bubble) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{marker, bubble}, this, changeQuickRedirect, false, 43865, new Class[]{CtripMapMarkerModel.class, CtripMapMarkerModel.class});
        if (result.isSupported) {
            return (CMapMarker) result.result;
        }

        CMapboxMarker mapboxMarker = null;

        if(marker == null){
            return null;
        }

        // Converts the marker model's coordinate in place for the current inner view, so the
        // caller's model object changes too.
        GeoUtils.convertGeoTypeForModel(mMapView, marker);

        // The bubble always takes the marker's converted coordinate, so any coordinate the caller
        // put in the bubble model is overwritten.
        if(bubble != null){
            bubble.mCoordinate = marker.mCoordinate;
        }

        if(mMapView != null){
            // This class is set as the marker callback, so clicks and drags on Google markers come
            // back through onMarkerClick and the drag methods and are relayed to the caller's
            // marker callback.
            if(mMapView instanceof CGoogleMapView){
                CGoogleMarker.MarkerBuilder builder = new CGoogleMarker.MarkerBuilder();
                builder.setBindedMapView((CGoogleMapView)mMapView);
                builder.setMapMarkerModel(marker);
                builder.setMarkerCallback(this);
                CGoogleMarker cGoogleMarker = builder.build();
                // The bubble is built against the same map view and attached before add() is
                // called on the main marker.
                if(bubble != null){
                    bubble.mCoordinate = marker.mCoordinate;
                    CGoogleMarker.MarkerBuilder builder1 = new CGoogleMarker.MarkerBuilder();
                    builder1.setBindedMapView((CGoogleMapView)mMapView);
                    builder1.setMapMarkerModel(bubble);
                    builder1.setMarkerCallback(this);
                    CGoogleMarker bubbleMarker = builder1.build();
                    cGoogleMarker.setBubble(bubbleMarker);
                }
                cGoogleMarker.add();
                return cGoogleMarker;
            } else if(mMapView instanceof CMapboxMapView){
                CMapboxMarker.Builder builder = new CMapboxMarker.Builder();
                builder.setAttachedMapView((CMapboxMapView)mMapView);
                builder.setMapMarkerModel(marker);
                builder.setMarkercallback(this);
                mapboxMarker = builder.build();
                if(bubble != null) {
                    bubble.mCoordinate = marker.mCoordinate;
                    CMapboxMarker.Builder bubbleBuilder = new CMapboxMarker.Builder();
                    bubbleBuilder.setAttachedMapView((CMapboxMapView)mMapView);
                    bubbleBuilder.setMapMarkerModel(bubble);
                    bubbleBuilder.setMarkercallback(this);
                    CMapboxMarker bubbleMarker = bubbleBuilder.build();
                    mapboxMarker.setBubble(bubbleMarker);
                }
                mapboxMarker.add();
            }
        }
        // Stays null when mMapView is null or neither engine type.
        return mapboxMarker;
    }

    @Override
    public void removeMarker(CMapMarker marker) {
        if(PatchProxy.proxy(new Object[]{marker},this, changeQuickRedirect,false,43866, new Class[]{CMapMarker.class} ).isSupported) return;
        // A null marker is ignored; otherwise removal goes to the inner view.
        if(marker == null){
            return;
        }
        mMapView.removeMarker(marker);
    }

    @Override
    public void clearMarker() {
        if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,43867, new Class[0] ).isSupported) return;
        // Any Exception from the inner view, including a NullPointerException before initMap, is
        // caught and only its stack trace printed, so callers never see it.
        try {
            mMapView.clearMarker();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void hideAllBubbles() {
        if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,43864, new Class[0] ).isSupported) return;
        mMapView.hideAllBubbles();
    }

    /**
     * Updates a marker only when its type matches the active engine; a Google marker passed while
     * Mapbox is active, or the reverse, is ignored without error. A Google marker refreshes itself
     * from its own mParamsModel, while a Mapbox marker is updated through the map view.
     */
    public void updateMarker(CMapMarker marker) {
        if(PatchProxy.proxy(new Object[]{marker},this, changeQuickRedirect,false,43869, new Class[]{CMapMarker.class} ).isSupported) return;
        if(marker == null){
            return;
        }
        if(mMapView instanceof CGoogleMapView && marker instanceof CGoogleMarker){
            CGoogleMarker googleMarker = (CGoogleMarker) marker;
            googleMarker.update(marker.mParamsModel);
        } else if(mMapView instanceof CMapboxMapView && marker instanceof CMapboxMarker){
            CMapboxMapView mapboxMapView = (CMapboxMapView) mMapView;
            mapboxMapView.updateMarker((CMapboxMarker) marker);
        }
    }

    @Override
    public void searchRoute(CtripMapRouterModel mapRouterModel) {
        // The route model's coordinates are converted in place for the active engine before the
        // search.
        if(PatchProxy.proxy(new Object[]{mapRouterModel},this, changeQuickRedirect,false,43858, new Class[]{CtripMapRouterModel.class} ).isSupported) return;
        GeoUtils.convertGeoTypeForRouteModel(mapRouterModel, mMapType);
        mMapView.searchRoute(mapRouterModel);
    }

    /**
     * The model reaches the inner view as given, with no GeoUtils conversion in this overload;
     * results come back through the callback.
     */
    @Override
    public void searchRoute(CtripMapRouterModel mapRouterModel, CMapRouterCallback<BaseRouter> callback) {
        if (PatchProxy.proxy(new Object[]{mapRouterModel, callback}, this, changeQuickRedirect, false, 43896, new Class[]{CtripMapRouterModel.class, CMapRouterCallback.class}).isSupported) {
            return;
        }
        mMapView.searchRoute(mapRouterModel, callback);
    }

    @Override
    public void calculatePathInfo(CtripMapRouterModel mapRouterModel, RouterSearchCallback callback) {
        if (PatchProxy.proxy(new Object[]{mapRouterModel, callback}, this, changeQuickRedirect, false, 43859, new Class[]{CtripMapRouterModel.class, RouterSearchCallback.class}).isSupported) {
            return;
        }

        // Converts the model in place for the active engine; the inner view reports the path info
        // through the callback.
        GeoUtils.convertGeoTypeForRouteModel(mapRouterModel, mMapType);

        mMapView.calculatePathInfo(mapRouterModel, callback);
    }

    @Override
    public void clearRouter() {
        if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,43868, new Class[0] ).isSupported) return;
        mMapView.clearRouter();
    }

    /**
     * Asynchronous: each engine reports its properties to a wrapper that relays them to the
     * callback if it is non-null. When mMapView is neither engine, for instance before initMap,
     * the callback is never called.
     */
    public void getMapProperty(final OnCMapPropertyCallback callback) {
        if(PatchProxy.proxy(new Object[]{callback},this, changeQuickRedirect,false,43862, new Class[]{OnCMapPropertyCallback.class} ).isSupported) return;
        if(mMapView instanceof CGoogleMapView){
            CGoogleMapView googleMapView = (CGoogleMapView) mMapView;
            googleMapView.getMapProperties(new OnMapPropertiesGetListener() {
                @Override
                public void onMapPropertiesGet(CMapProperty cMapProperty) {
                    if(PatchProxy.proxy(new Object[]{cMapProperty},this, changeQuickRedirect,false,43907, new Class[]{CMapProperty.class} ).isSupported) return;
                    if(callback != null){
                        callback.onCMapPropertyCallback(cMapProperty);
                    }
                }
            });
        }else if(mMapView instanceof CMapboxMapView){
            CMapboxMapView mapboxMapView = (CMapboxMapView) mMapView;
            mapboxMapView.getMapProperties(new OnMapPropertiesGetListener() {
                @Override
                public void onMapPropertiesGet(CMapProperty cMapProperty) {
                    if(PatchProxy.proxy(new Object[]{cMapProperty},this, changeQuickRedirect,false,43908, new Class[]{CMapProperty.class} ).isSupported) return;
                    if(callback != null){
                        callback.onCMapPropertyCallback(cMapProperty);
                    }
                }
            });
        }
    }

    public void setMaxAndMinZoomLevel(int maxZoomLevel, int minZoomLevel) {

        if (PatchProxy.proxy(new Object[]{maxZoomLevel, minZoomLevel}, this, changeQuickRedirect, false, 43861, new Class[]{int.class, int.class}).isSupported) {
            return;
        }

        // Only engines that implement IMapViewV2 accept the limits; for any other engine the call
        // does nothing.
        if (mMapView instanceof IMapViewV2) {
            ((IMapViewV2) mMapView).setMaxAndMinZoomLevel(maxZoomLevel, minZoomLevel);
        }
    }

    /**
     * Shows the Google toolbar with the buttons named in items, matched by the exact strings
     * "refresh" and "location"; other strings are ignored. items must not be null when a toolbar
     * exists. Does nothing while Mapbox is active.
     */
    public void showActionItems(List<String> items) {

        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 43883, new Class[]{List.class}).isSupported) {
            return;
        }

        // Only the Google map view provides a toolbar
        CtripMapToolBarView mapToolBarView = null;
        if(mMapView instanceof CGoogleMapView){
            CGoogleMapView googleMapView = (CGoogleMapView) mMapView;
            mapToolBarView = googleMapView.getMapToolBarView();
        }
        if (mapToolBarView != null) {
            mapToolBarView.setVisibility(VISIBLE);
            if(items.contains("refresh")){
                mapToolBarView.setRefreshVisibility(true);
                // Refresh animates back to the props' start point, which the init path has already
                // converted for the active engine.
                mapToolBarView.setRefreshButton(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(PatchProxy.proxy(new Object[]{v},this, changeQuickRedirect,false,43909, new Class[]{View.class} ).isSupported) return;
                        if(mMapProps != null){
                            mMapView.moveToPosition(mMapProps.getMapLatLng(), true);
                        }
                    }
                });
            }
            if(items.contains("location")){
                mapToolBarView.setLocationVisibility(true);
                // The location button uses mapLocation, which initGoogleMap bound to the current
                // Google view.
                mapToolBarView.setLocationButton(mapLocation);
            }
        }
    }

    /**
     * Shows the active engine's navigation bar. Each click relays to the listener field read at
     * click time, so setNavigationClickListener may be called before or after this.
     */
    public void showNavigation() {
        if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,43884, new Class[0] ).isSupported) return;

        if(mMapView instanceof CGoogleMapView){
            CGoogleMapView googleMapView = (CGoogleMapView) mMapView;
            googleMapView.showNavigationBar();
            googleMapView.setOnNavigationListener(new OnNavigationClickListener() {
                @Override
                public void onNavigate() {

                    if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,43910, new Class[0] ).isSupported) return;

                    if(mNavigationClickListener != null){
                        mNavigationClickListener.onNavigate();
                    }
                }
            });
        }else if(mMapView instanceof CMapboxMapView){
            CMapboxMapView mapboxMapView = (CMapboxMapView) mMapView;
            mapboxMapView.showNavigationBar();
            mapboxMapView.setOnNavigationListener(new OnNavigationClickListener() {
                @Override
                public void onNavigate() {
                    if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,43911, new Class[0] ).isSupported) return;
                    if(mNavigationClickListener != null){
                        mNavigationClickListener.onNavigate();
                    }
                }
            });
        }
    }

    /**
     * Shows the close button and hands the listener straight to the Google view; with Mapbox
     * active or before initMap the call does nothing.
     */
    public void setCloseMapClickListener(final OnCloseMapClickListener close) {
        if(PatchProxy.proxy(new Object[]{close},this, changeQuickRedirect,false,43885, new Class[]{OnCloseMapClickListener.class} ).isSupported) return;
        if (mMapView != null) {
            // Only the Google map view supports the close button
            if(mMapView instanceof CGoogleMapView){
                CGoogleMapView googleMapView = (CGoogleMapView) mMapView;
                googleMapView.showCloseMap();
                googleMapView.setCloseMapClickListener(close);
            }
        }
    }

    /**
     * Read only when a navigation click arrives, see showNavigation.
     */
    public void setNavigationClickListener(OnNavigationClickListener navigationClickListener) {
        mNavigationClickListener = navigationClickListener;
    }

    /**
     * Receives the marker click and drag events relayed by the four marker callback methods below.
     */
    public void setOnCMapMarkerCallback(CMapMarkerCallback onCMapMarkerCallback) {
        mOnCMapMarkerCallback = onCMapMarkerCallback;
    }

    /**
     * Receives center changes from both engines, see gMapCenterChange and onMapCenterChange.
     */
    public void setOnMapCenterChange(OnMapCenterChange onMapCenterChange) {
        mOnMapCenterChange = onMapCenterChange;
    }

    /**
     * Google clicks read the field at click time, but the Mapbox view holds its own listener, so
     * it is forwarded immediately when Mapbox is active.
     */
    public void setOnMapClickListener(OnMapTouchListener onMapClickListener) {
        mOnMapClickListener = onMapClickListener;
        if (mMapView instanceof CMapboxMapView) {
            ((CMapboxMapView) mMapView).setOnMapClickListener(onMapClickListener);
        }
    }

    /**
     * Read when a status change finishes, by the relays set up in both init paths.
     */
    public void setOnMapStatusChangeListener(OnMapStatusChangeEventListener onMapStatusChangeEventListener) {
        mOnMapStatusChangeEventListener = onMapStatusChangeEventListener;
    }

    /**
     * Called when a Google view is installed, see initGoogleMap.
     */
    public void setOnMapTypeChange(OnMapTypeChange onMapTypeChange) {
        mOnMapTypeChange = onMapTypeChange;
    }

    /**
     * Receives zoom changes from both engines, see gMapZoomChange and onMapZoomChange.
     */
    public void setOnMapZoomChange(OnMapZoomChange onMapZoomChange) {
        mOnMapZoomChange = onMapZoomChange;
    }


    @Override
    public void onRouteLineCallback(String overviewPolyline) {


    }

    /**
     * Points are forwarded as given to the inner view; clear and force are interpreted there.
     */
    @Override
    public void drawPolyline(List<CtripMapLatLng> points, int color, int width, boolean clear, boolean force) {
        if (PatchProxy.proxy(new Object[]{points, color, width, new Byte(clear ? (byte) 1 : (byte) 0), new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 43888, new Class[]{List.class, int.class, int.class, boolean.class, boolean.class}).isSupported) {
            return;
        }
        mMapView.drawPolyline(points, color, width, clear, force);
    }

    @Override
    public void drawPolygon(List<CtripMapLatLng> points, int backgroundColor, int borderColor, int borderWidth, boolean clear) {

    }

    /**
     * Forwards the arc's end points and style unchanged to the inner view.
     */
    @Override
    public void drawArcLine(CtripMapLatLng start, CtripMapLatLng end, int color, int width, boolean clear, boolean force) {
        if (PatchProxy.proxy(new Object[]{start, end, color, width, new Byte(clear ? (byte) 1 : (byte) 0), new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 43887, new Class[]{CtripMapLatLng.class, CtripMapLatLng.class, int.class, int.class, boolean.class, boolean.class}).isSupported) {
            return;
        }
        mMapView.drawArcLine(start, end, color, width, clear, force);
    }

    /**
     * Same as the six-argument form, with a flag for the dashed line type.
     */
    @Override
    public void drawArcLine(CtripMapLatLng start, CtripMapLatLng end, int color, int width, boolean clear, boolean force, boolean isDashLineType) {
        if (PatchProxy.proxy(new Object[]{start, end, color, width, new Byte(clear ? (byte) 1 : (byte) 0), new Byte(force ? (byte) 1 : (byte) 0), new Byte(isDashLineType ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 43886, new Class[]{CtripMapLatLng.class, CtripMapLatLng.class, int.class, int.class, boolean.class, boolean.class, boolean.class}).isSupported) {
            return;
        }
        mMapView.drawArcLine(start, end, color, width, clear, force, isDashLineType);
    }

    /**
     * Only Mapbox draws a scale bar from here. A negative offset on either axis rejects the call,
     * while zero is allowed: (0, 10) reaches Mapbox and (-1, 10) returns early.
     */
    public void showScalebar(float offsetX, float offsetY) {
        if (PatchProxy.proxy(new Object[]{offsetX, offsetY}, this, changeQuickRedirect, false, 43891, new Class[]{float.class, float.class}).isSupported) {
            return;
        }
        if (offsetX < 0 || offsetY < 0) {
            return;
        }

        if (mMapView instanceof CMapboxMapView) {
            CMapboxMapView mapboxMapView = (CMapboxMapView) mMapView;
            mapboxMapView.showScalebar(offsetX, offsetY);
        }
    }

    /**
     * Forwarded to the inner view with no null check, so it needs initMap to have run.
     */
    @Override
    public void disableCompass() {
        if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,43899, new Class[0] ).isSupported) return;
        mMapView.disableCompass();
    }

    /**
     * Rotation is only ever switched on here, and only for Mapbox; with Google active nothing
     * happens.
     */
    public void enableRotate() {
        if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,43900, new Class[0] ).isSupported) return;
        if (mMapView instanceof CMapboxMapView) {
            ((CMapboxMapView)mMapView).enableRotate(true);
        }
    }

    /**
     * The path goes to a static setter on CGoogleMapView, so it is stored on the class, not on
     * this view, and only when Google is the active engine.
     */
    public void setCustomStyleFile(String filePath) {
        if(PatchProxy.proxy(new Object[]{filePath},this, changeQuickRedirect,false,43901, new Class[]{String.class} ).isSupported) return;
        if (mMapView instanceof CGoogleMapView) {
            CGoogleMapView.setCustomMapStyleFile(filePath);
        }
    }

    /**
     * Returns null when no engine exists yet, otherwise whatever list the inner view returns.
     */
    @Override
    public List<CMapMarker> getAllAnnotations() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,43892, new Class[0] );
        if (result.isSupported) return (List<CMapMarker>) result.result;
        List<CMapMarker> markers = null;
        if (mMapView != null) {
            markers = mMapView.getAllAnnotations();
        }
        return markers;
    }

    /**
     * Before initMap the call does nothing and the listener is never called.
     */
    @Override
    public void convertLatLngToPoint(CtripMapLatLng latLng, OnMapCoordinateConvertedToPointListener listener) {

        if (PatchProxy.proxy(new Object[]{latLng, listener}, this, changeQuickRedirect, false, 43893, new Class[]{CtripMapLatLng.class, OnMapCoordinateConvertedToPointListener.class}).isSupported) {
            return;
        }
        if (mMapView != null) {
            mMapView.convertLatLngToPoint(latLng, listener);
        }
    }

    /**
     * Target, bound and padding map go to the inner view as given; this method applies no GeoUtils
     * conversion.
     */
    @Override
    public void zoomToSpanWithPadding(CtripMapLatLng target, CtripMapLatLng bound, Map<String, Integer> paddingLTRB, boolean animated) {

        if (PatchProxy.proxy(new Object[]{target, bound, paddingLTRB, new Byte(animated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 43894, new Class[]{CtripMapLatLng.class, CtripMapLatLng.class, Map.class, boolean.class}).isSupported) {
            return;
        }

        mMapView.zoomToSpanWithPadding(target, bound, paddingLTRB, animated);
    }

    /**
     * The whole point list and padding map go to the inner view unchanged.
     */
    @Override
    public void zoomToSpanWithPadding(List<CtripMapLatLng> points, Map<String, Integer> paddingLTRB, boolean animated) {

        if (PatchProxy.proxy(new Object[]{points, paddingLTRB, new Byte(animated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 43895, new Class[]{List.class, Map.class, boolean.class}).isSupported) {
            return;
        }

        mMapView.zoomToSpanWithPadding(points, paddingLTRB, animated);
    }

    /**
     * Null-checked, so calling it before initMap is a no-op.
     */
    @Override
    public void enableMapCustomStyle(boolean enabled) {
        if(PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)},this, changeQuickRedirect,false,43890, new Class[]{boolean.class} ).isSupported) return;
        if(mMapView != null){
            mMapView.enableMapCustomStyle(enabled);
        }
    }

    /**
     * Forwarded to the inner view with no null check.
     */
    @Override
    public void clearAllPolyLineForProxyView() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 43889, new Class[]{}).isSupported) {
            return;
        }

        mMapView.clearAllPolyLineForProxyView();
    }

    /**
     * Forwarded to the inner view with no null check; touch handling is left to the engine.
     */
    @Override
    public void setMapTouchable(boolean isTouchable) {
        if(PatchProxy.proxy(new Object[]{new Byte(isTouchable ? (byte) 1 : (byte) 0)},this, changeQuickRedirect,false,43898, new Class[]{boolean.class} ).isSupported) return;
        mMapView.setMapTouchable(isTouchable);
    }

    /**
     * Center, zoom and animation flag go to the inner view unchanged.
     */
    @Override
    public void setMapCenterWithZoomLevel(CtripMapLatLng mapCenter, double zoomLevel, boolean animated) {
        if(PatchProxy.proxy(new Object[]{mapCenter, zoomLevel, new Byte(animated ? (byte) 1 : (byte) 0)},this, changeQuickRedirect,false,43897, new Class[]{CtripMapLatLng.class, double.class, boolean.class} ).isSupported) return;
        mMapView.setMapCenterWithZoomLevel(mapCenter, zoomLevel, animated);
    }

    /**
     * Returns the active engine, which is null before initMap and changes on every switch, so a
     * caller should not keep the result across a switch.
     */
    public IMapView getMapView() {
        return mMapView;
    }

    /**
     * Load callback of the Google view, registered in initGoogleMap. Reports success and then
     * disables the POI info window again now that the map has loaded.
     */
    @Override
    public void onMapLoaded() {
        if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,43870, new Class[0] ).isSupported) return;
        if(mOnMapLoadedCallBack != null){
            mOnMapLoadedCallBack.onMapLoaded(true);
        }

        if (mMapView instanceof CGoogleMapView) {
            CGoogleMapView googleMapView = (CGoogleMapView) mMapView;
            googleMapView.disableGooglePOIInfoWindow();
        }
    }

    /**
     * Reached through the Google view's load callback, since initGoogleMap registers this class
     * there.
     */
    @Override
    public void onMapLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43871, new Class[0]).isSupported) {
            return;
        }
        // A Google failure switches to Mapbox, and the caller hears only Mapbox's result, never
        // false for the Google failure.
        if (mMapView instanceof CGoogleMapView) {
            // Google 地图加载失败，自动切换 Mapbox
            initMapboxMapView(null);
        } else if(mOnMapLoadedCallBack != null){
            mOnMapLoadedCallBack.onMapLoaded(false);
        }
    }

    /**
     * Both engines' markers are built with this class as their callback, so their clicks arrive
     * here and go on to the caller's marker callback if one is set.
     */
    @Override
    public void onMarkerClick(CMapMarker marker) {
        if(PatchProxy.proxy(new Object[]{marker},this, changeQuickRedirect,false,43872, new Class[]{CMapMarker.class} ).isSupported) return;
        if(mOnCMapMarkerCallback != null){
            mOnCMapMarkerCallback.onMarkerClick(marker);
        }
    }

    /**
     * Relays each drag step to the caller's marker callback, if one is set.
     */
    @Override
    public void onMarkerDrag(CMapMarker marker) {
        if(PatchProxy.proxy(new Object[]{marker},this, changeQuickRedirect,false,43873, new Class[]{CMapMarker.class} ).isSupported) return;
        if(mOnCMapMarkerCallback != null){
            mOnCMapMarkerCallback.onMarkerDrag(marker);
        }
    }

    /**
     * Relays the end of a drag to the caller's marker callback, if one is set.
     */
    @Override
    public void onMarkerDragEnd(CMapMarker marker) {
        if(PatchProxy.proxy(new Object[]{marker},this, changeQuickRedirect,false,43874, new Class[]{CMapMarker.class} ).isSupported) return;
        if(mOnCMapMarkerCallback != null){
            mOnCMapMarkerCallback.onMarkerDragEnd(marker);
        }
    }

    /**
     * Relays the start of a drag to the caller's marker callback, if one is set.
     */
    @Override
    public void onMarkerDragStart(CMapMarker marker) {
        if(PatchProxy.proxy(new Object[]{marker},this, changeQuickRedirect,false,43875, new Class[]{CMapMarker.class} ).isSupported) return;
        if(mOnCMapMarkerCallback != null){
            mOnCMapMarkerCallback.onMarkerDragStart(marker);
        }
    }

    /**
     * Zoom events from the Google view; they reach the same listener as Mapbox's onMapZoomChange,
     * so callers see one stream whichever engine is active.
     */
    @Override
    public void gMapZoomChange(double zoomLevel) {
        if(PatchProxy.proxy(new Object[]{zoomLevel},this, changeQuickRedirect,false,43876, new Class[]{double.class} ).isSupported) return;
        if(mOnMapZoomChange != null){
            mOnMapZoomChange.onMapZoomChange(zoomLevel);
        }
    }

    /**
     * Center events from the Google view, relayed to the same listener as Mapbox's
     * onMapCenterChange.
     */
    @Override
    public void gMapCenterChange(CtripMapLatLng point) {
        if(PatchProxy.proxy(new Object[]{point},this, changeQuickRedirect,false,43878, new Class[]{CtripMapLatLng.class} ).isSupported) return;
        if(mOnMapCenterChange != null){
            mOnMapCenterChange.onMapCenterChange(point);
        }
    }

    /**
     * Zoom events from the Mapbox view, registered in initMapboxMapView.
     */
    @Override
    public void onMapZoomChange(double zoomLevel) {
        if(PatchProxy.proxy(new Object[]{zoomLevel},this, changeQuickRedirect,false,43877, new Class[]{double.class} ).isSupported) return;
        if(mOnMapZoomChange != null){
            mOnMapZoomChange.onMapZoomChange(zoomLevel);
        }
    }

    /**
     * Center events from the Mapbox view, registered in initMapboxMapView.
     */
    @Override
    public void onMapCenterChange(CtripMapLatLng point) {
        if(PatchProxy.proxy(new Object[]{point},this, changeQuickRedirect,false,43879, new Class[]{CtripMapLatLng.class} ).isSupported) return;
        if(mOnMapCenterChange != null){
            mOnMapCenterChange.onMapCenterChange(point);
        }
    }

    /**
     * Lifecycle forwarding is null-safe, so it is harmless before initMap; the inner map needs it
     * to work.
     */
    @Override
    public void onResume(){
        if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,43880, new Class[0] ).isSupported) return;
        if(mMapView != null){
            mMapView.onResume();
        }
    }
    @Override
    public void onPause(){
        // Forwards the pause to whichever engine is active at that moment.
        if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,43881, new Class[0] ).isSupported) return;
        if(mMapView != null){
            mMapView.onPause();
        }
    }
    @Override
    public void onDestroy(){
        // Destroys the active engine; mMapView still refers to it afterwards.
        if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,43882, new Class[0] ).isSupported) return;
        if(mMapView != null){
            mMapView.onDestroy();
        }
    }


    /**
     * 地图加载回调
     */

    public interface OnMapLoadedCallBack {
        /**
         * true when the active engine has loaded, false when Mapbox fails or when a failure
         * reaches onMapLoadFailed with Google not active.
         */
        void onMapLoaded(boolean success);
    }
    /**
     * 地图类型变化
     */

    public interface OnMapTypeChange {
        /**
         * Receives the type of the engine just installed.
         */
        void onMapTypeChange(MapType mapType);
    }
    /**
     * 地图缩放变化
     */
    public interface OnMapZoomChange {
        /**
         * Receives the zoom level reported by either engine.
         */
        void onMapZoomChange(double zoomLevel);
    }

    /**
     * 地图中心点变化
     */
    public interface OnMapCenterChange {
        /**
         * Receives the center point reported by either engine.
         */
        void onMapCenterChange(CtripMapLatLng latLng);
    }

    /**
     * 返回地图的各种参数
     */
    public interface OnCMapPropertyCallback {
        /**
         * Receives the properties read asynchronously by getMapProperty.
         */
        void onCMapPropertyCallback(CMapProperty cMapProperty);
    }

    public interface OnNavigationClickListener{
        /**
         * Called when the navigation bar shown by showNavigation is tapped.
         */
        void onNavigate();
    }

    public interface OnCloseMapClickListener{
        /**
         * Called when the close button shown by setCloseMapClickListener is tapped.
         */
        void onCloseMap();
    }

    /**
     * Swaps to the other engine, reusing the shared mMapProps; the Mapbox side gets no saved
     * state. Does nothing if mMapType is neither GOOGLE nor MAPBOX.
     */
    public void switchMapForTest(){

        if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,43848, new Class[0] ).isSupported) return;
        if(mMapType == MapType.GOOGLE){
            initMapboxMapView(null);
        }else if(mMapType == MapType.MAPBOX){
            initGoogleMap();
        }
    }

    /**
     * Stores the props, saved state and load callback first, because the init methods read them
     * from fields, and then picks the engine.
     */
    public void initMap(CMapProps mapProps, Bundle savedInstanceState, OnMapLoadedCallBack onMapLoadedCallBack){
        if(PatchProxy.proxy(new Object[]{mapProps, savedInstanceState, onMapLoadedCallBack},this, changeQuickRedirect,false,43847, new Class[]{CMapProps.class, Bundle.class, OnMapLoadedCallBack.class} ).isSupported) return;
        mMapProps = mapProps;
        mSavedInstanceState = savedInstanceState;
        mOnMapLoadedCallBack = onMapLoadedCallBack;

        // A non-null debug type decides the engine on its own and skips all other checks; MAPBOX
        // builds Mapbox, and any other type builds Google.
        MapType mapType = CMapDebugSwitchMapUtil.getMapTypeFroDebug();
        if (mapType != null) {
            if (mapType == MapType.MAPBOX) {
                initMapboxMapView(savedInstanceState);
            } else {
                initGoogleMap();
            }
            return;
        }

        // Google is considered only when the user is overseas or Mapbox is disabled; otherwise
        // Mapbox is built directly. With Mapbox disabled, both Mapbox branches below fail their
        // isMapboxEnable check, so Google is built.
        if (MapUtil.isLocationOversea() || !CTMapConfig.isMapboxEnable()) {
            // Example: overseas user, start point inside the domestic area,
            // isOverseaDefaultGoogle2Baidu true and Mapbox enabled gives Mapbox; the same case
            // with that flag false falls through to the Google service check.
            if(mapProps != null &&
                    mapProps.getMapLatLng() != null &&
                    CTLocationUtil.isDemosticLocation(new CTCoordinate2D(mapProps.getMapLatLng().getLongitude(), mapProps.getMapLatLng().getLatitude())) &&
                    CTMapConfig.isOverseaDefaultGoogle2Baidu() &&
                    CTMapConfig.isMapboxEnable()){
                // 地图初始位置在国内
                initMapboxMapView(savedInstanceState);
            }else if(!CGoogleMapView.isGoogleMapServiceEnable() && CTMapConfig.isMapboxEnable()) {
                // Google地图服务不可用
                initMapboxMapView(savedInstanceState);
            } else {
                initGoogleMap();
            }
        } else {
            initMapboxMapView(savedInstanceState);
        }
    }
}
