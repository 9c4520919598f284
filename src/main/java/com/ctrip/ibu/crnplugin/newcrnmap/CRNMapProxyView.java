/*
 * Hosts one of two map engines inside a FrameLayout, a CGoogleMapView or a CMapboxMapView, and
 * presents them to callers through the IMapView interface. initMap picks the engine from a debug
 * override, the location and the map config; switchMap, setInitialCoordinate and a failed Google
 * load can replace it later, and the static mMapType records the type last built. Forwarding
 * methods pass calls on to mMapView, some after converting coordinates into the current engine's
 * geo type, and many dereference it unchecked, so initMap with non-null props must come first.
 * Engine events come back through this object's callbacks and go on to listener fields that are
 * read when each event fires. The class also keeps a keyed cache of annotation JSON records, asks
 * the engine which of them are on screen, and runs Google arc-line drawing one request at a time
 * through a queue.
 */
package com.ctrip.ibu.crnplugin.newcrnmap;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.crnplugin.newcrnmap.model.SimpleCoordinateV2;
import com.ctrip.ibu.crnplugin.newcrnmap.util.CRNMapUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.map.BaseRouter;
import ctrip.android.map.CMapLocation;
import ctrip.android.map.CMapMarker;
import ctrip.android.map.CMapMarkerCallback;
import ctrip.android.map.CMapMarkerUnSelectedCallback;
import ctrip.android.map.CMapProps;
import ctrip.android.map.CMapRouterCallback;
import ctrip.android.map.CMapView;
import ctrip.android.map.CTMapConfig;
import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.CtripMapLatLngBounds;
import ctrip.android.map.CtripMapMarkerModel;
import ctrip.android.map.CtripMapRouterModel;
import ctrip.android.map.CtripMapToolBarView;
import ctrip.android.map.IMapView;
import ctrip.android.map.MapRectResultListener;
import ctrip.android.map.OnActionUpListener;
import ctrip.android.map.OnMapCoordinateConvertedToPointListener;
import ctrip.android.map.OnMapLoadedCallback;
import ctrip.android.map.OnMapPoiClickedListener;
import ctrip.android.map.OnMapPropertiesGetListener;
import ctrip.android.map.OnMapStatusChangeEventListener;
import ctrip.android.map.OnMapTouchListener;
import ctrip.android.map.OnRegionChangeListenerV2;
import ctrip.android.map.RouterSearchCallback;
import ctrip.android.map.SyncTask;
import ctrip.android.map.google.CGoogleMapProps;
import ctrip.android.map.google.CGoogleMapView;
import ctrip.android.map.google.CGoogleMarker;
import ctrip.android.map.google.OnDrawArclineResultListener;
import ctrip.android.map.google.OnGMapAttributesCallback;
import ctrip.android.map.google.OnGMapCenterChangeListener;
import ctrip.android.map.google.OnGMapClickListener;
import ctrip.android.map.google.OnGMapLoadedCallback;
import ctrip.android.map.google.OnGMapZoomChangeListener;
import ctrip.android.map.mapbox.CMapboxMapView;
import ctrip.android.map.mapbox.CMapboxMarker;
import ctrip.android.map.model.CMapProperty;
import ctrip.android.map.model.CMapStatus;
import ctrip.android.map.model.MapRect;
import ctrip.android.map.model.MapType;
import ctrip.android.map.model.OnPointInScreenResultListener;
import ctrip.android.map.util.CMapDebugSwitchMapUtil;
import ctrip.android.map.util.GeoUtils;
import ctrip.android.map.util.MapUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.geo.convert.GeoType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the marker callback for every marker it builds, and on the Google engine
 * only as the load, zoom, centre and route-line callback; each of those methods hands the event to
 * the matching listener field when one is set.
 */
public class CRNMapProxyView extends FrameLayout implements IMapView<BaseRouter>, OnGMapLoadedCallback, CMapMarkerCallback, CMapMarkerUnSelectedCallback,
        OnGMapZoomChangeListener, OnGMapCenterChangeListener, CGoogleMapView.OnRouteLineCallback {

    private static final String TAG = "CRNMapProxyView";

    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;
    private CMapProps mMapProps;

    /**
     * Static, so all instances share it and whichever instance ran an init method last decides it;
     * the static registerBizType and registerKey route by it. It starts as GOOGLE, so
     * registrations made before any init go to the Google engine class.
     */
    private static MapType mMapType = MapType.GOOGLE;

    /**
     * Both flags turn true only when onPause or onDestroy find an engine; doDestroy reads them to
     * skip a repeated destroy and to decide whether to pause first.
     */
    private boolean isPaused = false;
    private boolean isDestroyed = false;
    /**
     * The engine in use; null until an init method runs with non-null props.
     */
    private IMapView mMapView;
    /**
     * -1 means unset. initGoogleMap then uses 30 for max and 0 for min, and the Mapbox engine
     * receives limits only once both are set.
     */
    private int maxZoomLevel = -1;
    private int minZoomLevel = -1;
    //是否正在绘制弧线
    private volatile boolean isDrawArcLineRunning = false;
    // 待执行的弧线绘制任务
    private Queue<SyncTask> syncTasks;

    /**
     * Business type passed to CTLocationManager.startLocating when
     * zoomAllAnnotationsIncludeLocationToFitMap asks for the device location.
     */
    public static final String LBS_BIZ_TYPE = "IBU_Trip_Base";
    // 缓存的标记信息
    private Map<String, JSONObject> annotations = new HashMap<>();

    /**
     * This re-measures this view at its current size with EXACTLY specs, then lays it out again at
     * its current position. For example, with left 10 and width 300, the horizontal layout is 10 to
     * 310.
     */
    private final Runnable measureAndLayout = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            // Most methods in this class open with this PatchProxy.proxy check: when the result
            // reports isSupported, the method returns at once, with the proxy's result for methods
            // that return a value, and the body below is skipped.
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1434, new Class[0]).isSupported) {
                return;
            }
            int parentWidth = View.MeasureSpec.makeMeasureSpec(
                    getWidth(),
                    View.MeasureSpec.EXACTLY);
            int parentHeight = View.MeasureSpec.makeMeasureSpec(
                    getHeight(),
                    View.MeasureSpec.EXACTLY);

            if (parentWidth > 0 && parentHeight > 0) {
                // Measuring with EXACTLY specs fixes this view, and through FrameLayout its
                // MATCH_PARENT engine child, to the current size before layout places it.
                measure(parentWidth, parentHeight);
                layout(getLeft(), getTop(),
                        getWidth() + getLeft(), getHeight() + getTop());
            }
        }
    };

    private OnMapTypeChange mOnMapTypeChange;
    private OnMapCenterChange mOnMapCenterChange;
    private OnMapZoomChange mOnMapZoomChange;
    private OnActionUpListener mActionUpListener;

    /**
     * Location helper bound to the current engine; each init method rebuilds it, and the toolbar
     * location button, the user-location methods and onDestroy use it.
     */
    private CMapLocation mapLocation;
    /**
     * Package-private and not assigned anywhere in this class; each init method reads it through
     * setShowNavigationButton to show or hide the new engine's navigation bar.
     */
    boolean isShowNav;
    private Bundle mSavedInstanceState;

    /**
     * These listener fields are read inside the engine callbacks each time an event fires, so a
     * setter called after initMap still takes effect for the engine already built.
     */
    private OnMapTouchListener mOnMapClickListener;
    private OnMapLoadedCallBack mOnMapLoadedCallBack;
    private OnRegionChangeListenerV2 mOnRegionChangeListener;

    private CMapMarker mMovableMarker;

    private CMapMarkerCallback mOnCMapMarkerCallback;
    private CMapMarkerUnSelectedCallback mOnCMapMarkerUnclickCallback;
    private CMapView.OnNavigationClickListener mNavigationClickListener;

    private OnMapPoiClickedListener onMapPoiClickedListener;

    /**
     * The context is kept for building engine views; no engine exists until initMap runs.
     */
    public CRNMapProxyView(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public CRNMapProxyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    /**
     * Builds a Google engine from mMapProps and the map config, wires its callbacks to this object
     * and makes it the current engine. Unlike initMapboxMap, it neither destroys the previous
     * engine nor removes existing children.
     */
    private void initGoogleMap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1363, new Class[0]).isSupported) {
            return;
        }
        // Without props nothing is built and mMapView keeps its previous value, so props must
        // arrive through initMap first.
        if (mMapProps == null) {
            return;
        }

        LogUtil.d(TAG, "start initGoogleMap");

        // The initial coordinate is converted to Google's geo type and written back into
        // mMapProps, so later readers such as the toolbar refresh button get the converted value.
        CtripMapLatLng mapLatLng = GeoUtils.convertGeoType(mMapProps.getMapLatLng(), MapType.GOOGLE);
        mMapProps.setMapLatLng(mapLatLng);
        // Config values override the props only when non-null; otherwise the props keep their own
        // language and country.
        String appLangCode = CTMapConfig.getLocaleCode();
        if (appLangCode != null) {
            mMapProps.setLanguageReg(appLangCode);
        }
        String countryCode = CTMapConfig.getCountryCode();
        if (countryCode != null) {
            mMapProps.setCountryCode(countryCode);
        }

        // Keys in the props win; a null or empty list falls back to the config's keys.
        ArrayList<String> googleMapKeys = mMapProps.getGoogleKeys();
        if (googleMapKeys == null || googleMapKeys.size() == 0) {
            googleMapKeys = CTMapConfig.getGoogleKeys();
        }
        CGoogleMapProps googleMapProps = new CGoogleMapProps();
        if (mMapProps.getMapLatLng() != null) {
            googleMapProps.setInitalLat(mMapProps.getMapLatLng().getLatitude());
            googleMapProps.setInitalLng(mMapProps.getMapLatLng().getLongitude());
        }
        googleMapProps.setInitalZoomLevel(mMapProps.getInitalZoomLevel());
        googleMapProps.setClearMode(mMapProps.isClearMode());
        // Example: with setMaxZoomLevel never called and setMinZoomLevel(3) called earlier, the
        // engine is built with max 30 and min 3.
        googleMapProps.setMaxZoomLevel(maxZoomLevel == -1 ? 30 : maxZoomLevel);
        googleMapProps.setMinZoomLevel(minZoomLevel == -1 ? 0 : minZoomLevel);
        googleMapProps.setLanguageReg(mMapProps.getLanguageReg());
        googleMapProps.setCountryCode(mMapProps.getCountryCode());
        googleMapProps.setGoogleKeys(googleMapKeys);
        googleMapProps.setGoogleMapId(mMapProps.getGoogleMapId());
        googleMapProps.setBizType(mMapProps.getBizType());

        CGoogleMapView googleMapView = new CGoogleMapView(mContext, googleMapProps);
        // Both bars start hidden; setShowNavigationButton at the end shows the navigation bar
        // again when isShowNav is set, and showActionItems shows the toolbar.
        googleMapView.setNavBarVisibility(false);
        googleMapView.setToolBarVisibility(false);

        googleMapView.setGMapLoadCallback(this);
        googleMapView.setZoomChangeListener(this);
        googleMapView.setCenterChangeListener(this);

        // The CRNMapUtil flag picks which engine event feeds mOnRegionChangeListener; either way
        // the listener receives centre, zoom and bounds, and on the status variant a null status
        // is dropped.
        if(CRNMapUtil.userOnMapStatusChangeFinish()) {
            googleMapView.setOnMapStatusChangeListener(new OnMapStatusChangeEventListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onMapStatusChangeFinish(CMapStatus mapStatus) {
                    if (PatchProxy.proxy(new Object[]{mapStatus}, this, changeQuickRedirect, false, 1439, new Class[]{CMapStatus.class}).isSupported) {
                        return;
                    }
                    super.onMapStatusChangeFinish(mapStatus);
                    if (mOnRegionChangeListener != null && mapStatus != null) {
                        mOnRegionChangeListener.onRegionChange(mapStatus.getCenter(), mapStatus.getZoom(), mapStatus.getBounds());
                    }
                }
            });
        }else{
            googleMapView.setOnRegionChangeListener(new OnRegionChangeListenerV2() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRegionChange(CtripMapLatLng center, double vwallZoom, CtripMapLatLngBounds ctripMapLatLngBounds) {
                    if (PatchProxy.proxy(new Object[]{center, new Double(vwallZoom), ctripMapLatLngBounds}, this, changeQuickRedirect, false, 1440, new Class[]{CtripMapLatLng.class, double.class, CtripMapLatLngBounds.class}).isSupported) {
                        return;
                    }
                    // Read at event time, so the latest listener passed to
                    // setOnRegionChangeListener gets the event.
                    if (mOnRegionChangeListener != null) {
                        mOnRegionChangeListener.onRegionChange(center, vwallZoom, ctripMapLatLngBounds);
                    }
                }
            });
        }

        googleMapView.setOnRouteLineCallback(this);

        //禁止弹出系统自带的POI信息框
        googleMapView.disableGooglePOIInfoWindow();

        // From here on the forwarding methods, the static map type and the location helper all
        // refer to the new Google engine.
        mMapView = googleMapView;

        mMapType = MapType.GOOGLE;
        mapLocation = new CMapLocation(googleMapView);

        // If a CGoogleMapView child is already present it is made visible and the view built above
        // is not added as a child; mMapView still refers to the view built above.
        boolean hasAddView = false;
        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof CGoogleMapView) {
                    getChildAt(i).setVisibility(VISIBLE);
                    hasAddView = true;
                }
            }
        }

        if (!hasAddView) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(googleMapView, params);
        }

        // Only this Google path calls the type-change listener; initMapboxMap does not call it.
        if (mOnMapTypeChange != null) {
            mOnMapTypeChange.onMapTypeChange(mMapType);
        }

        googleMapView.setOnMapClickListener(new OnGMapClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGMapClick(CtripMapLatLng mapLatLng) {
                if (PatchProxy.proxy(new Object[]{mapLatLng}, this, changeQuickRedirect, false, 1441, new Class[]{CtripMapLatLng.class}).isSupported) {
                    return;
                }
                // The click position is relayed as is; both branches pass the same value, null
                // included.
                if (mOnMapClickListener != null) {
                    if (mapLatLng != null) {
                        mOnMapClickListener.onMapTouch(mapLatLng);
                    } else {
                        mOnMapClickListener.onMapTouch(null);
                    }
                }
            }
        });

        // Applies isShowNav to the new engine, whose bars were hidden at creation.
        setShowNavigationButton();
    }

    /**
     * Replaces the current engine with a new Mapbox one: the old engine is destroyed and every
     * child removed before the new view is added and initialised with the converted props.
     */
    private void initMapboxMap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1361, new Class[0]).isSupported) {
            return;
        }
        if (mMapProps == null) {
            return;
        }

        CtripMapLatLng mapLatLng = mMapProps.getMapLatLng();

        // The initial coordinate is converted to Mapbox's geo type and stored back in mMapProps
        // before initMapView reads the props.
        CtripMapLatLng coordinate = GeoUtils.convertGeoType(mapLatLng, MapType.MAPBOX);

        mMapProps.setMapLatLng(coordinate);
        String appLangCode = CTMapConfig.getLocaleCode();
        if (appLangCode != null) {
            mMapProps.setLanguageReg(appLangCode);
        }
        String countryCode = CTMapConfig.getCountryCode();
        if (countryCode != null) {
            mMapProps.setCountryCode(countryCode);
        }

        CMapboxMapView mapboxMapView = new CMapboxMapView(mContext);

        // The old engine receives onDestroy before removeAllViews detaches it, so only the new
        // engine stays alive afterwards.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        mMapView = mapboxMapView;

        mMapType = MapType.MAPBOX;

        removeAllViews();

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mapboxMapView, params);

        // Initialisation runs after the view is added and before any listener below is attached.
        mapboxMapView.initMapView(mMapProps, null);

        mapboxMapView.setMapLoadedCallback(new OnMapLoadedCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onMapLoadFailed() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1424, new Class[0]).isSupported) {
                    return;
                }
                // Unlike this class's own onMapLoaded and onMapLoadFailed, which pass this proxy,
                // the Mapbox path hands mMapView, the engine itself, to the load callback; a
                // Mapbox failure has no further fallback.
                if (mOnMapLoadedCallBack != null) {
                    mOnMapLoadedCallBack.onMapLoaded(mMapView, false);
                }
            }

            @Override
            public void onMapLoaded() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1423, new Class[0]).isSupported) {
                    return;
                }
                if (mOnMapLoadedCallBack != null) {
                    mOnMapLoadedCallBack.onMapLoaded(mMapView, true);
                }
            }
        });

        // Mapbox clicks reach the same mOnMapClickListener as Google clicks.
        mapboxMapView.setOnMapClickListener(new OnMapTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onMapTouch(CtripMapLatLng mapLatLng) {
                if (PatchProxy.proxy(new Object[]{mapLatLng}, this, changeQuickRedirect, false, 1435, new Class[]{CtripMapLatLng.class}).isSupported) {
                    return;
                }
                if (mOnMapClickListener != null) {
                    mOnMapClickListener.onMapTouch(mapLatLng);
                }
            }
        });

        if(CRNMapUtil.userOnMapStatusChangeFinish()) {
            mapboxMapView.setOnMapStatusChangeListener(new OnMapStatusChangeEventListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onMapStatusChangeFinish(CMapStatus mapStatus) {
                    if (PatchProxy.proxy(new Object[]{mapStatus}, this, changeQuickRedirect, false, 1436, new Class[]{CMapStatus.class}).isSupported) {
                        return;
                    }
                    super.onMapStatusChangeFinish(mapStatus);
                    if (mOnRegionChangeListener != null && mapStatus != null) {
                        mOnRegionChangeListener.onRegionChange(mapStatus.getCenter(), mapStatus.getZoom(), mapStatus.getBounds());
                    }
                }
            });
        }else{
            mapboxMapView.setOnRegionChangeListener(new OnRegionChangeListenerV2() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRegionChange(CtripMapLatLng center, double vwallZoom, CtripMapLatLngBounds ctripMapLatLngBounds) {
                    if (PatchProxy.proxy(new Object[]{center, new Double(vwallZoom), ctripMapLatLngBounds}, this, changeQuickRedirect, false, 1437, new Class[]{CtripMapLatLng.class, double.class, CtripMapLatLngBounds.class}).isSupported) {
                        return;
                    }
                    if (mOnRegionChangeListener != null) {
                        mOnRegionChangeListener.onRegionChange(center, vwallZoom, ctripMapLatLngBounds);
                    }
                }
            });
        }


        // Action-up events are wired only on the Mapbox engine; the Google path sets no action-up
        // listener.
        mapboxMapView.setActionUpListener(new OnActionUpListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onActionUp() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1438, new Class[0]).isSupported) {
                    return;
                }
                if (mActionUpListener != null) {
                    mActionUpListener.onActionUp();
                }
            }
        });

        mapLocation = new CMapLocation(mapboxMapView);

        setShowNavigationButton();
    }

    /**
     * Posting defers measureAndLayout to the UI thread's message queue, so it runs after the
     * current call returns rather than inside requestLayout.
     */
    private void postMeasureAndLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1422, new Class[0]).isSupported) {
            return;
        }
        post(measureAndLayout);
    }

    /**
     * Registration goes to the engine class named by the static mMapType, not to any instance;
     * before any init the type is GOOGLE.
     */
    public static void registerBizType(String bizType) {
        if (PatchProxy.proxy(new Object[]{bizType}, null, changeQuickRedirect, true, 1354, new Class[]{String.class}).isSupported) {
            return;
        }
        if (mMapType == MapType.MAPBOX) {
            CMapboxMapView.registerBizType(bizType);
        } else if (mMapType == MapType.GOOGLE) {
            CGoogleMapView.registerBizType(bizType);
        }
    }

    /**
     * Keys apply only to Google; while Mapbox is the current type the call does nothing.
     */
    public static void registerKey(String key) {
        if (PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 1355, new Class[]{String.class}).isSupported) {
            return;
        }
        if (mMapType == MapType.GOOGLE) {
            CGoogleMapView.registerGoogleKey(key);
        }
    }

    /**
     * Called at the end of each init method, after the new engine is current, so showNavigation or
     * hideNavigation act on that engine.
     */
    private void setShowNavigationButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1362, new Class[0]).isSupported) {
            return;
        }
        if (isShowNav) {
            showNavigation();
        } else {
            hideNavigation();
        }
    }

    /**
     * Null or empty lists are ignored; the points go to the engine without geo-type conversion,
     * and an engine of neither type ignores the call.
     */
    public void animateToRegion(List<CtripMapLatLng> latLngList, boolean animated) {
        if (PatchProxy.proxy(new Object[]{latLngList, new Byte(animated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1375, new Class[]{List.class, Boolean.TYPE}).isSupported) {
            return;
        }
        if (latLngList == null || latLngList.size() == 0) {
            return;
        }
        if (mMapView instanceof CMapboxMapView) {
            ((CMapboxMapView) mMapView).animateToRegion(latLngList);
        } else if (mMapView instanceof CGoogleMapView) {
            ((CGoogleMapView) mMapView).animateToRegion(latLngList);
        }
    }

    /**
     * The result of convertGeoTypeForRouteModel is not used, so it adjusts paramsModel itself for
     * the current map type; the caller's model is changed before the engine reads it.
     */
    @Override
    public void calculatePathInfo(CtripMapRouterModel paramsModel, RouterSearchCallback routerSearchCallback) {
        if (PatchProxy.proxy(new Object[]{paramsModel, routerSearchCallback}, this, changeQuickRedirect, false, 1380, new Class[]{CtripMapRouterModel.class, RouterSearchCallback.class}).isSupported) {
            return;
        }
        GeoUtils.convertGeoTypeForRouteModel(paramsModel, mMapType);
        mMapView.calculatePathInfo(paramsModel, routerSearchCallback);
    }

    /**
     * Like most forwarders here, this dereferences mMapView without a null check, so it must
     * follow an init that built an engine.
     */
    @Override
    public void clearAllPolyLineForProxyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1390, new Class[0]).isSupported) {
            return;
        }
        mMapView.clearAllPolyLineForProxyView();
    }

    @Override
    public void clearMarker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1388, new Class[0]).isSupported) {
            return;
        }
        mMapView.clearMarker();
    }

    @Override
    public void clearRouter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1389, new Class[0]).isSupported) {
            return;
        }
        mMapView.clearRouter();
    }

    /**
     * Null-guarded: with no engine the listener is never called.
     */
    @Override
    public void convertLatLngToPoint(CtripMapLatLng mapLatLng, OnMapCoordinateConvertedToPointListener listener) {
        if (PatchProxy.proxy(new Object[]{mapLatLng, listener}, this, changeQuickRedirect, false, 1401, new Class[]{CtripMapLatLng.class, OnMapCoordinateConvertedToPointListener.class}).isSupported) {
            return;
        }
        if (mMapView != null) {
            mMapView.convertLatLngToPoint(mapLatLng, listener);
        }
    }

    /**
     * The point is converted to the geo type named by the static mMapType before the engine moves
     * to it.
     */
    @Override
    public void moveToPosition(CtripMapLatLng mapLatLng, boolean withAnimate) {
        if (PatchProxy.proxy(new Object[]{mapLatLng, new Byte(withAnimate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1364, new Class[]{CtripMapLatLng.class, Boolean.TYPE}).isSupported) {
            return;
        }
        CtripMapLatLng more2DestLatLng = GeoUtils.convertGeoType(mapLatLng, mMapType);
        mMapView.moveToPosition(more2DestLatLng, withAnimate);
    }

    @Override
    public void setMapCenter(CtripMapLatLng mapLatLng) {
        if (PatchProxy.proxy(new Object[]{mapLatLng}, this, changeQuickRedirect, false, 1365, new Class[]{CtripMapLatLng.class}).isSupported) {
            return;
        }
        CtripMapLatLng centerLatLng = GeoUtils.convertGeoType(mapLatLng, mMapType);
        mMapView.setMapCenter(centerLatLng);
    }

    /**
     * Unlike setMapCenter, loc is passed without conversion, so it must already be in the current
     * engine's coordinate type.
     */
    @Override
    public void setMapCenterWithZoomLevel(CtripMapLatLng loc, double zoomLevel, boolean animated) {
        if (PatchProxy.proxy(new Object[]{loc, new Double(zoomLevel), new Byte(animated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1366, new Class[]{CtripMapLatLng.class, Double.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }
        mMapView.setMapCenterWithZoomLevel(loc, zoomLevel, animated);
    }

    /**
     * The corners go to the engine unconverted, as with both zoomToSpanWithPadding overloads
     * below.
     */
    @Override
    public void zoomToSpan(CtripMapLatLng northEast, CtripMapLatLng southWest) {
        if (PatchProxy.proxy(new Object[]{northEast, southWest}, this, changeQuickRedirect, false, 1374, new Class[]{CtripMapLatLng.class, CtripMapLatLng.class}).isSupported) {
            return;
        }
        mMapView.zoomToSpan(northEast, southWest);
    }

    @Override
    public void zoomToSpanWithPadding(CtripMapLatLng northEast, CtripMapLatLng southWest, Map<String, Integer> paddingMap, boolean animated) {
        if (PatchProxy.proxy(new Object[]{northEast, southWest, paddingMap, new Byte(animated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1376, new Class[]{CtripMapLatLng.class, CtripMapLatLng.class, Map.class, Boolean.TYPE}).isSupported) {
            return;
        }
        mMapView.zoomToSpanWithPadding(northEast, southWest, paddingMap, animated);
    }

    @Override
    public void zoomToSpanWithPadding(List<CtripMapLatLng> latLngList, Map<String, Integer> paddingMap, boolean animated) {
        if (PatchProxy.proxy(new Object[]{latLngList, paddingMap, new Byte(animated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1377, new Class[]{List.class, Map.class, Boolean.TYPE}).isSupported) {
            return;
        }
        mMapView.zoomToSpanWithPadding(latLngList, paddingMap, animated);
    }

    /**
     * Same in-place route conversion as calculatePathInfo before the engine searches.
     */
    @Override
    public void searchRoute(CtripMapRouterModel paramsModel) {
        if (PatchProxy.proxy(new Object[]{paramsModel}, this, changeQuickRedirect, false, 1378, new Class[]{CtripMapRouterModel.class}).isSupported) {
            return;
        }
        GeoUtils.convertGeoTypeForRouteModel(paramsModel, mMapType);
        mMapView.searchRoute(paramsModel);
    }

    @Override
    public void searchRoute(CtripMapRouterModel paramsModel, CMapRouterCallback<BaseRouter> routerCallback) {
        if (PatchProxy.proxy(new Object[]{paramsModel, routerCallback}, this, changeQuickRedirect, false, 1379, new Class[]{CtripMapRouterModel.class, CMapRouterCallback.class}).isSupported) {
            return;
        }
        GeoUtils.convertGeoTypeForRouteModel(paramsModel, mMapType);
        mMapView.searchRoute(paramsModel, routerCallback);
    }

    @Override
    public void setZoomLevel(double zoomLevel) {
        if (PatchProxy.proxy(new Object[]{new Double(zoomLevel)}, this, changeQuickRedirect, false, 1381, new Class[]{Double.TYPE}).isSupported) {
            return;
        }
        mMapView.setZoomLevel(zoomLevel);
    }

    @Override
    public void disableCompass() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1411, new Class[0]).isSupported) {
            return;
        }
        mMapView.disableCompass();
    }

    /**
     * A plain marker is built as a marker with no bubble.
     */
    @Override
    public CMapMarker addMarker(CtripMapMarkerModel mapMarkerModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mapMarkerModel}, this, changeQuickRedirect, false, 1384, new Class[]{CtripMapMarkerModel.class});
        if (proxyResult.isSupported) {
            return (CMapMarker) proxyResult.result;
        }
        return addMarkerWithBubble(mapMarkerModel, null);
    }

    /**
     * Builds a marker of the current engine's kind with this object as its callback, so clicks and
     * drags come back through onMarkerClick and the drag methods. Returns null when the model is
     * null, no engine exists, or the engine is of neither type.
     */
    public CMapMarker addMarkerWithBubble(CtripMapMarkerModel mapMarkerModel, CtripMapMarkerModel bubbleMapMarkerModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mapMarkerModel, bubbleMapMarkerModel}, this, changeQuickRedirect, false, 1385, new Class[]{CtripMapMarkerModel.class, CtripMapMarkerModel.class});
        if (proxyResult.isSupported) {
            return (CMapMarker) proxyResult.result;
        }
        if (mapMarkerModel == null) {
            return null;
        }
        CMapMarker mapMarker = null;
        // Converts the main model's coordinate for mMapView before either marker is built.
        GeoUtils.convertGeoTypeForModel(mMapView, mapMarkerModel);
        if (bubbleMapMarkerModel != null) {
            // The bubble model shares the main model's coordinate object, so both markers sit at
            // the same converted point.
            bubbleMapMarkerModel.mCoordinate = mapMarkerModel.mCoordinate;
        }
        if (mMapView != null) {

            if (mMapView instanceof CGoogleMapView) {
                mapMarker = new CGoogleMarker.MarkerBuilder().setBindedMapView((CGoogleMapView) mMapView).setMapMarkerModel(mapMarkerModel).setMarkerCallback(this).build();
                if (bubbleMapMarkerModel != null) {
                    bubbleMapMarkerModel.mCoordinate = mapMarkerModel.mCoordinate;
                    // The bubble is built for the same engine with the same callback, flagged
                    // isBubble and attached to the main marker; only the main marker is added
                    // here, and showBubble displays the bubble later.
                    CMapMarker bubbleMarker = new CGoogleMarker.MarkerBuilder().setBindedMapView((CGoogleMapView) mMapView).setMapMarkerModel(bubbleMapMarkerModel).setMarkerCallback(this).build();
                    ((CGoogleMarker) mapMarker).setBubble(bubbleMarker);
                    bubbleMarker.isBubble = true;
                }
                mapMarker.add();
            } else if (mMapView instanceof CMapboxMapView) {
                mapMarker = new CMapboxMarker.Builder().setAttachedMapView((CMapboxMapView) this.mMapView).setMapMarkerModel(mapMarkerModel).setMarkercallback(this).build();
                if (bubbleMapMarkerModel != null) {
                    bubbleMapMarkerModel.mCoordinate = mapMarkerModel.mCoordinate;
                    CMapMarker bubbleMarker = new CMapboxMarker.Builder().setAttachedMapView((CMapboxMapView) this.mMapView).setMapMarkerModel(bubbleMapMarkerModel).setMarkercallback(this).build();
                    ((CMapboxMarker) mapMarker).setBubble(bubbleMarker);
                    bubbleMarker.isBubble = true;
                }
                mapMarker.add();
            }
        }
        return mapMarker;
    }

    /**
     * Null markers are ignored; otherwise an engine must exist.
     */
    @Override
    public void removeMarker(CMapMarker marker) {
        if (PatchProxy.proxy(new Object[]{marker}, this, changeQuickRedirect, false, 1387, new Class[]{CMapMarker.class}).isSupported) {
            return;
        }
        if (marker == null) {
            return;
        }
        mMapView.removeMarker(marker);
    }

    /**
     * Rebuilds the marker with a bubble: removes the old marker, adds a new one from the same
     * params model plus the bubble, then shows the bubble. The returned marker is a different
     * object, so callers must replace the reference they held. A null marker or no engine gives
     * null.
     */
    public CMapMarker showBubble(CMapMarker marker, CtripMapMarkerModel markerModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{marker, markerModel}, this, changeQuickRedirect, false, 1386, new Class[]{CMapMarker.class, CtripMapMarkerModel.class});
        if (proxyResult.isSupported) {
            return (CMapMarker) proxyResult.result;
        }
        if (marker == null) {
            return null;
        }

        CMapMarker newMarker = marker;
        GeoUtils.convertGeoTypeForModel(mMapView, newMarker.mParamsModel);
        if (markerModel != null) {
            // The bubble takes the marker's converted coordinate, so it appears at the marker's
            // position.
            markerModel.mCoordinate = marker.mParamsModel.mCoordinate;
        }
        if (mMapView != null) {
            removeMarker(newMarker);
            newMarker = addMarkerWithBubble(newMarker.mParamsModel, markerModel);
            newMarker.showBubble();
            return newMarker;
        }
        return null;
    }

    /**
     * Wired only on the Google engine, so Mapbox zoom changes never reach mOnMapZoomChange through
     * here; the same holds for centre changes below.
     */
    @Override
    public void gMapZoomChange(double zoomLevel) {
        if (PatchProxy.proxy(new Object[]{new Double(zoomLevel)}, this, changeQuickRedirect, false, 1409, new Class[]{Double.TYPE}).isSupported) {
            return;
        }
        if (mOnMapZoomChange != null) {
            mOnMapZoomChange.onMapZoomChange(zoomLevel);
        }
    }

    @Override
    public void gMapCenterChange(CtripMapLatLng mapLatLng) {
        if (PatchProxy.proxy(new Object[]{mapLatLng}, this, changeQuickRedirect, false, 1410, new Class[]{CtripMapLatLng.class}).isSupported) {
            return;
        }
        if (mOnMapCenterChange != null) {
            mOnMapCenterChange.onMapCenterChange(mapLatLng);
        }
    }

    /**
     * Google load success: the callback receives this proxy, and the Google POI info window is
     * disabled again now that the map has loaded.
     */
    @Override
    public void onMapLoaded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1402, new Class[0]).isSupported) {
            return;
        }
        if (mOnMapLoadedCallBack != null) {
            mOnMapLoadedCallBack.onMapLoaded(this, true);
        }
        if (mMapView instanceof CGoogleMapView) {
           ((CGoogleMapView) mMapView).disableGooglePOIInfoWindow();
        }
    }

    @Override
    public void onMarkerClick(CMapMarker marker) {
        if (PatchProxy.proxy(new Object[]{marker}, this, changeQuickRedirect, false, 1405, new Class[]{CMapMarker.class}).isSupported) {
            return;
        }
        // Markers built by addMarkerWithBubble, bubbles included, report clicks here, and the
        // click goes to the external callback when set.
        if (mOnCMapMarkerCallback != null) {
            mOnCMapMarkerCallback.onMarkerClick(marker);
        }
    }

    /**
     * Nothing happens without a load callback. With one, a Google failure switches to Mapbox when
     * Mapbox is enabled, and the Mapbox load listener then reports success or failure with the
     * Mapbox engine; otherwise failure is reported with this proxy.
     */
    @Override
    public void onMapLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1403, new Class[0]).isSupported) {
            return;
        }
        if (mOnMapLoadedCallBack != null) {

            if (mMapView instanceof CGoogleMapView) {
                if (CTMapConfig.isMapboxEnable()) {
                    initMapboxMap();
                } else {
                    mOnMapLoadedCallBack.onMapLoaded(this, false);
                }
            } else {
                mOnMapLoadedCallBack.onMapLoaded(this, false);
            }
        }
    }

    @Override
    public void unSelected(CMapMarker marker) {
        if (PatchProxy.proxy(new Object[]{marker}, this, changeQuickRedirect, false, 1404, new Class[]{CMapMarker.class}).isSupported) {
            return;
        }
        if (mOnCMapMarkerUnclickCallback != null) {
            mOnCMapMarkerUnclickCallback.unSelected(marker);
        }
    }

    @Override
    public void enableMapCustomStyle(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1396, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        mMapView.enableMapCustomStyle(enable);
    }

    public void enableOverlook(boolean b) {

    }

    public void showUserLocationDirection(boolean b) {

    }

    /**
     * This overload and the next go straight to the engine; only drawArcLineWithMiddleMarker is
     * queued.
     */
    @Override
    public void drawArcLine(CtripMapLatLng startPoint, CtripMapLatLng endPoint, int lineColor, int lineWidth, boolean isForeign, boolean enableArc) {
        if (PatchProxy.proxy(new Object[]{startPoint, endPoint, new Integer(lineColor), new Integer(lineWidth), new Byte(isForeign ? (byte) 1 : (byte) 0), new Byte(enableArc ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1397, new Class[]{CtripMapLatLng.class, CtripMapLatLng.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }
        mMapView.drawArcLine(startPoint, endPoint, lineColor, lineWidth, isForeign, enableArc);
    }

    @Override
    public void drawArcLine(CtripMapLatLng startPoint, CtripMapLatLng endPoint, int lineColor, int lineWidth, boolean enableDashLine, boolean enableArc, boolean clearCurrentArclines) {
        if (PatchProxy.proxy(new Object[]{startPoint, endPoint, new Integer(lineColor), new Integer(lineWidth), new Byte(enableDashLine ? (byte) 1 : (byte) 0), new Byte(enableArc ? (byte) 1 : (byte) 0), new Byte(clearCurrentArclines ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1398, new Class[]{CtripMapLatLng.class, CtripMapLatLng.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }
        mMapView.drawArcLine(startPoint, endPoint, lineColor, lineWidth, enableDashLine, enableArc, clearCurrentArclines);
    }

    /**
     * Google only; on Mapbox the call does nothing. Requests run one at a time in arrival order: a
     * task marks drawing as running, and the engine's finish callback clears the mark and starts
     * the next queued task. Example: calls A, B, C in a row: A runs while B and C wait; A's finish
     * runs B, and B's finish runs C. The engine call takes color and width before forwardStart.
     */
    public void drawArcLineWithMiddleMarker(CtripMapLatLng startLatLng, CtripMapLatLng endLatLng, CtripMapMarkerModel markerModel, boolean forwardStart, int color, int width, boolean isDash, boolean clearPre) {
        if (PatchProxy.proxy(new Object[]{startLatLng, endLatLng, markerModel, new Byte(forwardStart ? (byte) 1 : (byte) 0), new Integer(color), new Integer(width), new Byte(isDash ? (byte) 1 : (byte) 0), new Byte(clearPre ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1400, new Class[]{CtripMapLatLng.class, CtripMapLatLng.class, CtripMapMarkerModel.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }
        if (mMapView instanceof CGoogleMapView) {
            // Created on first use; a ConcurrentLinkedQueue keeps offer and poll consistent if the
            // finish callback arrives on another thread.
            if (syncTasks == null) {
                syncTasks = new ConcurrentLinkedQueue<>();
            }
            // 弧线依次绘制，上一条绘制完成后再执行队列中的下一条
            SyncTask drawTask = new SyncTask() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1429, new Class[0]).isSupported) {
                        return;
                    }
                    // Set before the draw starts, so requests arriving meanwhile are queued rather
                    // than started.
                    isDrawArcLineRunning = true;
                    ((CGoogleMapView) mMapView).drawArcLineWithMiddleMarker(startLatLng, endLatLng, markerModel, color, width, forwardStart, isDash, clearPre, new OnDrawArclineResultListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onFinish() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1430, new Class[0]).isSupported) {
                                return;
                            }
                            isDrawArcLineRunning = false;
                            // The flag clears before the next task runs, and that task sets it
                            // again at its own start.
                            SyncTask nextTask = syncTasks.poll();
                            if (nextTask != null) {
                                nextTask.run();
                            }
                        }
                    });
                }
            };
            syncTasks.offer(drawTask);
            // When idle, the head is polled: the task just offered if nothing else was waiting,
            // otherwise earlier waiting tasks run first.
            if (!isDrawArcLineRunning) {
                SyncTask nextTask = syncTasks.poll();
                if (nextTask != null) {
                    nextTask.run();
                }
            }
        }
    }

    @Override
    public void drawPolygon(List<CtripMapLatLng> latLngList, int lineColor, int fillColor, int lineWidth, boolean isDash) {
        if (PatchProxy.proxy(new Object[]{latLngList, new Integer(lineColor), new Integer(fillColor), new Integer(lineWidth), new Byte(isDash ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1399, new Class[]{List.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }
        mMapView.drawPolygon(latLngList, lineColor, fillColor, lineWidth, isDash);
    }

    @Override
    public void drawPolyline(List<CtripMapLatLng> latLngList, int lineColor, int lineWidth, boolean enableDashLine, boolean clearCurrentLines) {
        if (PatchProxy.proxy(new Object[]{latLngList, new Integer(lineColor), new Integer(lineWidth), new Byte(enableDashLine ? (byte) 1 : (byte) 0), new Byte(clearCurrentLines ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1392, new Class[]{List.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }
        mMapView.drawPolyline(latLngList, lineColor, lineWidth, enableDashLine, clearCurrentLines);
    }


    @Override
    public void hideAllBubbles() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1415, new Class[0]).isSupported) {
            return;
        }
        mMapView.hideAllBubbles();
    }


    @Override
    public void onMarkerDrag(CMapMarker marker) {
        if (PatchProxy.proxy(new Object[]{marker}, this, changeQuickRedirect, false, 1406, new Class[]{CMapMarker.class}).isSupported) {
            return;
        }
        if (mOnCMapMarkerCallback != null) {
            mOnCMapMarkerCallback.onMarkerDrag(marker);
        }
    }

    @Override
    public void onMarkerDragEnd(CMapMarker marker) {
        if (PatchProxy.proxy(new Object[]{marker}, this, changeQuickRedirect, false, 1407, new Class[]{CMapMarker.class}).isSupported) {
            return;
        }
        if (mOnCMapMarkerCallback != null) {
            mOnCMapMarkerCallback.onMarkerDragEnd(marker);
        }
    }

    @Override
    public void onMarkerDragStart(CMapMarker marker) {
        if (PatchProxy.proxy(new Object[]{marker}, this, changeQuickRedirect, false, 1408, new Class[]{CMapMarker.class}).isSupported) {
            return;
        }
        if (mOnCMapMarkerCallback != null) {
            mOnCMapMarkerCallback.onMarkerDragStart(marker);
        }
    }


    /**
     * isPaused turns true only when an engine exists; doDestroy uses it to decide whether to pause
     * before destroying.
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1413, new Class[0]).isSupported) {
            return;
        }
        if (mMapView != null) {
            mMapView.onPause();
            isPaused = true;
        }

    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1412, new Class[0]).isSupported) {
            return;
        }
        if (mMapView != null) {
            mMapView.onResume();
        }
    }


    /**
     * The engine is destroyed and flagged; the location helper's marker is removed even when no
     * engine exists.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1414, new Class[0]).isSupported) {
            return;
        }

        if (mMapView != null) {
            mMapView.onDestroy();
            isDestroyed = true;
        }

        if (mapLocation != null) {
            mapLocation.remove();
        }
    }

    /**
     * Synchronized and returns at once after a destroy that found an engine. When the view was not
     * paused it is paused first, so the engine sees onPause before onDestroy.
     */
    public synchronized void doDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1420, new Class[0]).isSupported) {
            return;
        }
        if (isDestroyed) {
            return;
        }
        if (!isPaused) {
            onPause();
        }
        onDestroy();
    }

    public void setOnMapClickListener(OnMapTouchListener listener) {
        this.mOnMapClickListener = listener;
    }

    public void setOnCMapMarkerCallback(CMapMarkerCallback callback) {
        this.mOnCMapMarkerCallback = callback;
    }

    public void setOnCMapMarkerUnclickCallback(CMapMarkerUnSelectedCallback callback) {
        this.mOnCMapMarkerUnclickCallback = callback;
    }

    /**
     * A null argument is ignored, so this setter cannot clear the listener.
     */
    public void setOnRegionChangeListener(OnRegionChangeListenerV2 changeListener) {
        if (changeListener != null) {
            this.mOnRegionChangeListener = changeListener;
        }
    }

    public void setActionUpListener(OnActionUpListener actionUpListener) {
        this.mActionUpListener = actionUpListener;
    }

    public void setOnMapCenterChange(OnMapCenterChange onMapCenterChange) {
        this.mOnMapCenterChange = onMapCenterChange;
    }

    public void setOnMapTypeChange(OnMapTypeChange onMapTypeChange) {
        this.mOnMapTypeChange = onMapTypeChange;
    }

    public void setOnMapZoomChange(OnMapZoomChange onMapZoomChange) {
        this.mOnMapZoomChange = onMapZoomChange;
    }

    /**
     * After the normal request, measureAndLayout is posted, so every layout request is followed by
     * a re-measure and re-layout at the current size from the message queue.
     */
    @Override
    public void requestLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1421, new Class[0]).isSupported) {
            return;
        }
        super.requestLayout();
        postMeasureAndLayout();
    }

    /**
     * Stores the limit for the next initGoogleMap and applies it now: Google takes it alone, while
     * Mapbox takes both limits only when neither is -1. Example on Mapbox: setMaxZoomLevel(18)
     * with min unset applies nothing; a later setMinZoomLevel(3) applies 18 and 3 together.
     */
    public void setMaxZoomLevel(int maxZoomLevel) {
        if (PatchProxy.proxy(new Object[]{new Integer(maxZoomLevel)}, this, changeQuickRedirect, false, 1357, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        this.maxZoomLevel = maxZoomLevel;
        if (mMapView instanceof CMapboxMapView) {
            if (maxZoomLevel != -1 && minZoomLevel != -1)
                ((CMapboxMapView) mMapView).setMaxAndMinZoomLevel(maxZoomLevel, minZoomLevel);
        } else if (mMapView instanceof CGoogleMapView) {
            ((CGoogleMapView) mMapView).setMaxZoomLevel(maxZoomLevel);
        }
    }

    /**
     * Mirrors setMaxZoomLevel with the same -1 rule for Mapbox.
     */
    public void setMinZoomLevel(int minZoomLevel) {
        if (PatchProxy.proxy(new Object[]{new Integer(minZoomLevel)}, this, changeQuickRedirect, false, 1358, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        this.minZoomLevel = minZoomLevel;
        if (mMapView instanceof CMapboxMapView) {
            if (maxZoomLevel != -1 && minZoomLevel != -1)
                ((CMapboxMapView) mMapView).setMaxAndMinZoomLevel(maxZoomLevel, minZoomLevel);
        } else if (mMapView instanceof CGoogleMapView) {
            ((CGoogleMapView) mMapView).setMinZoomLevel(minZoomLevel);
        }
    }


    @Override
    public void setMapTouchable(boolean mapTouchable) {
        if (PatchProxy.proxy(new Object[]{new Byte(mapTouchable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1359, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        mMapView.setMapTouchable(mapTouchable);
    }

    /**
     * Rotation can be toggled only on Mapbox; on Google the call does nothing.
     */
    public void enableRotate(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1360, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        if (mMapView instanceof CMapboxMapView) {
            ((CMapboxMapView) mMapView).enableRotate(enable);
        }
    }


    /**
     * Stores props, saved state and load callback, then builds one engine. A debug map type wins
     * when set. Otherwise, when MapUtil.isLocationOversea is true or Mapbox is disabled, Google is
     * used if its services are available, else Mapbox if enabled, else Google anyway; when not
     * oversea and Mapbox is enabled, Mapbox is used.
     */
    public void initMap(CMapProps mapProps, Bundle mSavedInstanceState, OnMapLoadedCallBack onMapLoadedCallBack) {
        if (PatchProxy.proxy(new Object[]{mapProps, mSavedInstanceState, onMapLoadedCallBack}, this, changeQuickRedirect, false, 1352, new Class[]{CMapProps.class, Bundle.class, OnMapLoadedCallBack.class}).isSupported) {
            return;
        }

        this.mMapProps = mapProps;
        this.mSavedInstanceState = mSavedInstanceState;
        this.mOnMapLoadedCallBack = onMapLoadedCallBack;

        // Any non-null debug value other than MAPBOX selects Google.
        MapType mapTypeFromDebug = CMapDebugSwitchMapUtil.getMapTypeFroDebug();

        if (mapTypeFromDebug != null) {
            if (mapTypeFromDebug == MapType.MAPBOX) {
                this.initMapboxMap();
            } else {
                this.initGoogleMap();
            }
            return;
        }

        // Example: oversea, Google services unavailable and Mapbox enabled gives Mapbox; the same
        // with Mapbox disabled gives Google.
        if (MapUtil.isLocationOversea() || !CTMapConfig.isMapboxEnable()) {
            if (CGoogleMapView.isGoogleMapServiceEnable()) {
                this.initGoogleMap();
            } else {
                if (CTMapConfig.isMapboxEnable()) {
                    this.initMapboxMap();
                } else {
                    this.initGoogleMap();
                }
            }
        } else {
            this.initMapboxMap();
        }

    }

    /**
     * Null coordinates are ignored. When MapUtil.isLocationOversea is false the map switches to
     * Mapbox; otherwise it switches to Google only when the given coordinate counts as oversea and
     * both Google-to-Baidu config flags are off. CTCoordinate2D takes longitude first, as
     * elsewhere in this class, and switchMap does nothing when the type already matches.
     */
    public void setInitialCoordinate(SimpleCoordinateV2 GPSCoordinate) {
        if (PatchProxy.proxy(new Object[]{GPSCoordinate}, this, changeQuickRedirect, false, 1353, new Class[]{SimpleCoordinateV2.class}).isSupported) {
            return;
        }
        if (GPSCoordinate == null) {
            return;
        }
        if (!MapUtil.isLocationOversea()) {
            switchMap(MapType.MAPBOX.getValue());
        } else if (CTLocationUtil.isOverseaLocation(new CTCoordinate2D(GPSCoordinate.getLng(), GPSCoordinate.getLat())) && !CTMapConfig.isOverseaDefaultGoogle2Baidu() && !CTMapConfig.isGoogle2Baidu()) {
            switchMap(MapType.GOOGLE.getValue());
        }
    }

    /**
     * Compares against the static mMapType; a matching value, or a value that is neither MAPBOX
     * nor GOOGLE, leaves the engine unchanged.
     */
    public void switchMap(int mapTypeValue) {
        if (PatchProxy.proxy(new Object[]{new Integer(mapTypeValue)}, this, changeQuickRedirect, false, 1356, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        if (mMapType.getValue() == mapTypeValue) {
            return;
        }
        if (MapType.MAPBOX.getValue() == mapTypeValue) {
            initMapboxMap();
        } else if (MapType.GOOGLE.getValue() == mapTypeValue) {
            initGoogleMap();
        }
    }

    /**
     * The raw engine, null before init; calls made on it skip this proxy's coordinate conversion.
     */
    public IMapView getMapView() {
        return mMapView;
    }

    /**
     * Read from this instance's engine, not the static field; null before any engine exists.
     */
    public MapType getCurrentMapType() {
        if (mMapView instanceof CGoogleMapView) {
            return MapType.GOOGLE;
        }
        if (mMapView instanceof CMapboxMapView) {
            return MapType.MAPBOX;
        }
        return null;
    }

    /**
     * Only the Google engine offers a toolbar here. "refresh" moves the map back to the initial
     * props coordinate, "location" wires the location helper, and other entries are ignored; items
     * must be non-null once a toolbar exists.
     */
    public void showActionItems(List<String> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 1416, new Class[]{List.class}).isSupported) {
            return;
        }
        CtripMapToolBarView toolBarView = null;

        if (mMapView instanceof CGoogleMapView) {
            toolBarView = ((CGoogleMapView) mMapView).getMapToolBarView();
        }

        if (toolBarView != null) {
            toolBarView.setVisibility(VISIBLE);
            if (items.contains("refresh")) {
                toolBarView.setRefreshVisibility(true);
                toolBarView.setRefreshButton(new OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1431, new Class[]{View.class}).isSupported) {
                            return;
                        }
                        if (mMapProps != null) {
                            // mMapProps already holds the coordinate converted by the init method,
                            // so it goes to the engine directly, animated.
                            mMapView.moveToPosition(mMapProps.getMapLatLng(), true);
                        }
                    }
                });
            }

            if (items.contains("location")) {
                toolBarView.setLocationVisibility(true);
                toolBarView.setLocationButton(mapLocation);
            }
        }

    }

    /**
     * The navigation listener set here reads mNavigationClickListener at click time, so
     * setNavigationClickListener can come before or after this call.
     */
    public void showNavigation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1417, new Class[0]).isSupported) {
            return;
        }
        if (mMapView instanceof CGoogleMapView) {
            ((CGoogleMapView) mMapView).showNavigationBar();
            ((CGoogleMapView) mMapView).setOnNavigationListener(new CMapView.OnNavigationClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onNavigate() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1432, new Class[0]).isSupported) {
                        return;
                    }
                    if (mNavigationClickListener != null) {
                        mNavigationClickListener.onNavigate();
                    }
                }

            });
        } else if (mMapView instanceof CMapboxMapView) {
            ((CMapboxMapView) mMapView).showNavigationBar();
            ((CMapboxMapView) mMapView).setOnNavigationListener(new CMapView.OnNavigationClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onNavigate() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1433, new Class[0]).isSupported) {
                        return;
                    }
                    if (mNavigationClickListener != null) {
                        mNavigationClickListener.onNavigate();
                    }
                }
            });
        }
    }

    /**
     * Hides the bar on either engine; an engine of neither type, or none, is left alone.
     */
    public void hideNavigation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1418, new Class[0]).isSupported) {
            return;
        }
        if (mMapView instanceof CGoogleMapView) {
            ((CGoogleMapView) mMapView).hideNavigationBar();
        } else if (mMapView instanceof CMapboxMapView) {
            ((CMapboxMapView) mMapView).hideNavigationBar();
        }
    }


    public void setNavigationClickListener(CMapView.OnNavigationClickListener navigationClickListener) {
        this.mNavigationClickListener = navigationClickListener;
    }

    /**
     * Google only: shows the close button and hands it the listener; on Mapbox or with no engine
     * nothing happens.
     */
    public void setCloseMapClickListener(CMapView.OnCloseMapClickListener closeMapClickListener) {
        if (PatchProxy.proxy(new Object[]{closeMapClickListener}, this, changeQuickRedirect, false, 1419, new Class[]{CMapView.OnCloseMapClickListener.class}).isSupported) {
            return;
        }
        if (mMapView != null) {
            if (mMapView instanceof CGoogleMapView) {
                ((CGoogleMapView) mMapView).showCloseMap();
                ((CGoogleMapView) mMapView).setCloseMapClickListener(closeMapClickListener);
            }
        }
    }

    /**
     * Uses mapLocation without a null check, so an init method must have built an engine first.
     */
    public void refreshUserLocation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1393, new Class[0]).isSupported) {
            return;
        }
        mapLocation.performMyLocation();
    }

    /**
     * Picks the marker method matching the engine; with no location helper nothing happens.
     */
    public void showUserLocation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1394, new Class[0]).isSupported) {
            return;
        }
        if (mapLocation != null) {
            if (mMapView instanceof CMapboxMapView) {
                mapLocation.showCurrentLocationMarkOnMapboxMap();
            } else if (mMapView instanceof CGoogleMapView) {
                mapLocation.showCurrentLocationMarkOnGoogleMap();
            }
        }
    }

    public void removeUserLocation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1395, new Class[0]).isSupported) {
            return;
        }
        if (mapLocation != null) {
            mapLocation.remove();
        }
    }


    /**
     * The movable marker is only stored and returned here.
     */
    public CMapMarker getMovableMarker() {
        return this.mMovableMarker;
    }

    public void setMovableMarker(CMapMarker marker) {
        this.mMovableMarker = marker;
    }

    /**
     * Result comes from the proxy check or the engine, which must exist.
     */
    @Override
    public List<CMapMarker> getAllAnnotations() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1373, new Class[0]);
        if (proxyResult.isSupported) {
            return (List<CMapMarker>) proxyResult.result;
        }
        return mMapView.getAllAnnotations();
    }

    /**
     * Collects coordinates of markers that have a params model and a coordinate, then fits them
     * with animateToRegion, which ignores an empty list. getAllAnnotations is called again for
     * every check. Example: three markers, one with a null params model, give two points.
     */
    public void zoomAllAnnotationsToFitMap(boolean animated) {
        if (PatchProxy.proxy(new Object[]{new Byte(animated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1367, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        List<CtripMapLatLng> list = new ArrayList<>();
        if (getAllAnnotations() != null && getAllAnnotations().size() > 0) {
            for (int i = 0; i < getAllAnnotations().size(); i++) {
                CtripMapLatLng ctripMapLatLng = null;
                if (getAllAnnotations().get(i).getParamsModel() != null) {
                    ctripMapLatLng = getAllAnnotations().get(i).getParamsModel().mCoordinate;
                }

                if (ctripMapLatLng != null) {
                    list.add(ctripMapLatLng);
                }
            }
        }
        animateToRegion(list, animated);

    }

    /**
     * Collects the same marker coordinates, then asks for the device location; only on success is
     * the location added and the span fitted with padding, so on failure the map does not move.
     */
    public void zoomAllAnnotationsIncludeLocationToFitMap(boolean animated) {
        if (PatchProxy.proxy(new Object[]{new Byte(animated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1368, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        final List<CtripMapLatLng> list = new ArrayList<>();
        if (getAllAnnotations() != null && getAllAnnotations().size() > 0) {
            for (int i = 0; i < getAllAnnotations().size(); i++) {
                CtripMapLatLng ctripMapLatLng = null;
                if (getAllAnnotations().get(i).getParamsModel() != null) {
                    ctripMapLatLng = getAllAnnotations().get(i).getParamsModel().mCoordinate;
                }

                if (ctripMapLatLng != null) {
                    list.add(ctripMapLatLng);
                }
            }
        }
        CTLocationManager.getInstance().startLocating(LBS_BIZ_TYPE, new CTLocationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCoordinateSuccess(CTCoordinate2D ctCoordinate) {
                if (PatchProxy.proxy(new Object[]{ctCoordinate}, this, changeQuickRedirect, false, 1442, new Class[]{CTCoordinate2D.class}).isSupported) {
                    return;
                }
                if (ctCoordinate != null) {
                    CtripMapLatLng ctripMapLatLng = new CtripMapLatLng();
                    ctripMapLatLng.setLatLng(ctCoordinate.latitude, ctCoordinate.longitude);
                    // The coordinate type comes from the located coordinate's type name, so the
                    // point is tagged as it was located.
                    ctripMapLatLng.setCoordinateType(CtripMapLatLng.getMapTypeFromString(ctCoordinate.coordinateType.getName()));
                    list.add(ctripMapLatLng);
                    // Padding is 0 at top and bottom and 20 at left and right, in the units
                    // zoomToSpanWithPadding takes.
                    Map<String, Integer> padding = new HashMap<>();
                    padding.put("top", 0);
                    padding.put("bottom", 0);
                    padding.put("right", 20);
                    padding.put("left", 20);
                    zoomToSpanWithPadding(list, padding, animated);
                }

            }

            @Override
            public void onLocationFail(CTLocation.CTLocationFailType locationFailType) {
                if (PatchProxy.proxy(new Object[]{locationFailType}, this, changeQuickRedirect, false, 1443, new Class[]{CTLocation.CTLocationFailType.class}).isSupported) {
                    return;
                }
                // The default message stays for fail types not listed in the switch.
                String s = "定位失败";
                switch (locationFailType) {
                    case CTLocationFailTypeNotEnabled:
                        s = "(-201)定位未开启";
                        break;
                    case CTLocationFailTypeCoordinate:
                        s = "(-202)获取经纬度失败";
                        break;
                    case CTLocationFailTypeTimeout:
                        s = "(-203)定位超时";
                        break;
                    case CTLocationFailTypeGeoAddress:
                        s = "(-204)逆地址解析失败";
                        break;
                    case CTLocationFailTypeCtripCity:
                        s = "(-205)获取Ctrip城市信息失败";
                        break;
                }
                // The toast appears only in development packages; in other builds a failure is
                // silent.
                if (ctrip.android.basebusiness.env.Package.isDEVPackage()) {
                    Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onGeoAddressSuccess(CTGeoAddress ctGeoAddress) {

            }

            @Override
            public void onLocationCtripCity(CTCtripCity ctCtripCity) {

            }
        });

    }

    /**
     * 存储标记信息
     *
     * @param key
     * @param annotationInfo
     */
    public void addAnnotationRecords(String key, JSONObject annotationInfo) {
        if (PatchProxy.proxy(new Object[]{key, annotationInfo}, this, changeQuickRedirect, false, 1369, new Class[]{String.class, JSONObject.class}).isSupported) {
            return;
        }
        // Empty keys and null info are ignored; putting an existing key replaces its record.
        if (StringUtil.isEmpty(key) || annotationInfo == null) {
            return;
        }
        annotations.put(key, annotationInfo);
    }

    /**
     * 删除标记信息
     *
     * @param key
     */
    public void removeAnnotationRecords(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 1370, new Class[]{String.class}).isSupported) {
            return;
        }
        // Empty or unknown keys are a no-op.
        if (StringUtil.isEmpty(key) || !annotations.containsKey(key)) {
            return;
        }
        annotations.remove(key);
    }

    /**
     * 清除缓存的标记
     */
    public void clearAnnotationRecords() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1371, new Class[0]).isSupported) {
            return;
        }
        // Clears only the cache; markers on the map stay.
        annotations.clear();
    }

    /**
     * 返回缓存的标记信息
     *
     * @return
     */
    public Map<String, JSONObject> getAnnotationRecords() {
        // Returns the live map, not a copy, so changes by callers alter the cache that
        // getAnnotationsInScreen reads.
        return annotations;
    }

    /**
     * 返回可视区域内的标记信息
     *
     * @param callback
     */
    public void getAnnotationsInScreen(final OnAnnotationInScreenObtainedListener callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 1372, new Class[]{OnAnnotationInScreenObtainedListener.class}).isSupported) {
            return;
        }
        // Each call counts its own handled records, so calls that overlap do not mix their
        // results.
        final int[] handledAnnotationCount = {0};
        // With no records the callback is never called.
        if (annotations == null || annotations.isEmpty()) {
            return;
        }
        // The total is fixed here; the callback fires when the handled count reaches it, whether
        // the engine answers before or after this method returns. Example: three records, one
        // without a coordinate and two sent for screen checks, fire the callback on the third
        // handled record.
        final int annotationCount = annotations.size();
        final Map<String, JSONObject> annotationsInScreen = new HashMap<>();
        for (Map.Entry<String, JSONObject> entry : annotations.entrySet()) {
            final JSONObject annJson = entry.getValue();
            String coordinateStr = annJson.optString("coordinate");
            // An entry without a "coordinate" string, or whose string fails to parse as JSON, is
            // counted as handled and not in screen.
            if (StringUtil.emptyOrNull(coordinateStr)) {
                if (++handledAnnotationCount[0] == annotationCount && callback != null) {
                    callback.onObtained(annotationsInScreen);
                }
                continue;
            }
            try {
                JSONObject coordinateJson = new JSONObject(coordinateStr);
                // optDouble gives NaN for a missing key.
                double latitude = coordinateJson.optDouble("latitude");
                double longitude = coordinateJson.optDouble("longitude");
                String coordinatetype = coordinateJson.optString("coordinatetype");
                CtripMapLatLng coordinate = new CtripMapLatLng();
                coordinate.setLatLng(latitude, longitude);
                // Matching ignores case, so "WGS84" and "wgs84" both give WGS84; a missing type
                // reads as an empty string and becomes UNKNOWN.
                if ("wgs84".equals(coordinatetype.toLowerCase())) {
                    coordinate.setCoordinateType(GeoType.WGS84);
                } else if ("gcj02".equals(coordinatetype.toLowerCase())) {
                    coordinate.setCoordinateType(GeoType.GCJ02);
                } else if ("bd09".equals(coordinatetype.toLowerCase())) {
                    coordinate.setCoordinateType(GeoType.BD09);
                } else {
                    coordinate.setCoordinateType(GeoType.UNKNOWN);
                }
                // The point goes to the engine with its tagged type, unconverted here; the
                // engine's isPointInScreen answers through the listener.
                if (mMapView instanceof CMapboxMapView) {
                    ((CMapboxMapView) mMapView).isPointInScreen(coordinate, new OnPointInScreenResultListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onResult(boolean isInScreen) {
                            if (PatchProxy.proxy(new Object[]{new Byte(isInScreen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1425, new Class[]{boolean.class}).isSupported) {
                                return;
                            }
                            handledAnnotationCount[0]++;
                            if (isInScreen) {
                                // The stored value is the cached JSONObject itself, keyed as in
                                // the records.
                                annotationsInScreen.put(entry.getKey(), annJson);
                            }
                            // The callback fires only when every record of this call is handled.
                            // The collected map then holds the in-screen entries keyed as in the
                            // records.
                            if (handledAnnotationCount[0] == annotationCount) {
                                if (callback != null) {
                                    callback.onObtained(annotationsInScreen);
                                }
                            }
                        }
                    });
                } else if (mMapView instanceof CGoogleMapView) {
                    ((CGoogleMapView) mMapView).isPointInScreen(coordinate, new OnPointInScreenResultListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onResult(boolean isInScreen) {
                            if (PatchProxy.proxy(new Object[]{new Byte(isInScreen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1426, new Class[]{boolean.class}).isSupported) {
                                return;
                            }
                            handledAnnotationCount[0]++;
                            if (isInScreen) {
                                annotationsInScreen.put(entry.getKey(), annJson);
                            }
                            if (handledAnnotationCount[0] == annotationCount) {
                                if (callback != null) {
                                    callback.onObtained(annotationsInScreen);
                                }
                            }
                        }
                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
                if (++handledAnnotationCount[0] == annotationCount && callback != null) {
                    callback.onObtained(annotationsInScreen);
                }
            }

        }
    }

    /**
     * Turns the visible bounds into two distances. The point at the south-west latitude and
     * north-east longitude is the south-east corner; the first MapRect value is its distance from
     * the south-west corner along the south edge, the second its distance from the north-east
     * corner along the east edge. Example: corners (10, 20) and (11, 22) give corner (10, 22).
     * Missing properties or corners mean the listener is not called.
     */
    public void getMapRect(@NotNull final MapRectResultListener rectResultListener) {
        if (PatchProxy.proxy(new Object[]{rectResultListener}, this, changeQuickRedirect, false, 1383, new Class[]{MapRectResultListener.class}).isSupported) {
            return;
        }
        getMapProperty(new OnMapPropertiesGetListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onMapPropertiesGet(CMapProperty mapProperty) {
                if (PatchProxy.proxy(new Object[]{mapProperty}, this, changeQuickRedirect, false, 1428, new Class[]{CMapProperty.class}).isSupported) {
                    return;
                }
                if (mapProperty != null) {
                    CtripMapLatLngBounds visibleBound = mapProperty.getVisibleBound();
                    if (visibleBound != null && visibleBound.northeast != null && visibleBound.southwest != null) {
                        // Both corners are converted in place with convertWGS84LatLngForMapbox
                        // before the new WGS84 points copy their values.
                        visibleBound.southwest.convertWGS84LatLngForMapbox();
                        visibleBound.northeast.convertWGS84LatLngForMapbox();
                        CtripMapLatLng leftPoint = new CtripMapLatLng(GeoType.WGS84, visibleBound.southwest.getLatitude(), visibleBound.northeast.getLongitude());
                        //西南
                        CtripMapLatLng westsouth = new CtripMapLatLng(GeoType.WGS84, visibleBound.southwest.getLatitude(), visibleBound.southwest.getLongitude());
                        //东北
                        CtripMapLatLng eastnorth = new CtripMapLatLng(GeoType.WGS84, visibleBound.northeast.getLatitude(), visibleBound.northeast.getLongitude());
                        rectResultListener.onMapRectResult(new MapRect(MapUtil.getDistance(westsouth, leftPoint), MapUtil.getDistance(eastnorth, leftPoint)));
                    }

                }

            }
        });

    }

    /**
     * The Google engine returns JSON, parsed here into a CMapProperty: mapCenter lat and lng,
     * zoomLevel, and visibleRect swLat, swLng, neLat and neLng, each point tagged GCJ02 when
     * CTLocationUtil counts it domestic, else WGS84. Mapbox fills the callback itself; an engine
     * of neither type never calls back.
     */
    public void getMapProperty(OnMapPropertiesGetListener mapPropertyCallback) {
        if (PatchProxy.proxy(new Object[]{mapPropertyCallback}, this, changeQuickRedirect, false, 1382, new Class[]{OnMapPropertiesGetListener.class}).isSupported) {
            return;
        }

        if (mMapView instanceof CGoogleMapView) {
            ((CGoogleMapView) mMapView).getMapPropterties(new OnGMapAttributesCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onMapProperties(JSONObject jsonObject) {
                    if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 1427, new Class[]{JSONObject.class}).isSupported) {
                        return;
                    }
                    CMapProperty mapProperty = new CMapProperty();
                    //解析
                    if (jsonObject != null) {
                        // getJSONObject throws on a missing key, and the catch keeps what was set
                        // before, so a missing visibleRect still leaves centre and zoom. A null
                        // JSON yields an empty property, which is still passed to the callback.
                        try {
                            //获取center
                            JSONObject centerObject = jsonObject.getJSONObject("mapCenter");
                            CtripMapLatLng latLng = new CtripMapLatLng();
                            latLng.setLatLng(centerObject.optDouble("lat"), centerObject.optDouble("lng"));
                            latLng.setCoordinateType(CTLocationUtil.isDemosticLocation(new CTCoordinate2D(latLng.getLongitude(),latLng.getLatitude())) ? GeoType.GCJ02 : GeoType.WGS84);

                            mapProperty.setCenterLatLng(latLng);

                            //获取zoomlevel
                            mapProperty.setZoomLevel(jsonObject.optDouble("zoomLevel"));

                            //获取visible rect
                            JSONObject boundObject = jsonObject.getJSONObject("visibleRect");

                            CtripMapLatLngBounds visibleBound = new CtripMapLatLngBounds();

                            CtripMapLatLng southwestLatLng = new CtripMapLatLng();
                            southwestLatLng.setLatLng(boundObject.optDouble("swLat"), boundObject.optDouble("swLng"));
                            southwestLatLng.setCoordinateType(CTLocationUtil.isDemosticLocation(new CTCoordinate2D(southwestLatLng.getLongitude(),southwestLatLng.getLatitude())) ? GeoType.GCJ02 : GeoType.WGS84);
                            visibleBound.southwest = southwestLatLng;

                            CtripMapLatLng northeastLatLng = new CtripMapLatLng();
                            northeastLatLng.setLatLng(boundObject.optDouble("neLat"), boundObject.optDouble("neLng"));
                            northeastLatLng.setCoordinateType(CTLocationUtil.isDemosticLocation(new CTCoordinate2D(northeastLatLng.getLongitude(),northeastLatLng.getLatitude())) ? GeoType.GCJ02 : GeoType.WGS84);
                            visibleBound.northeast = northeastLatLng;

                            mapProperty.setVisibleBound(visibleBound);
                        } catch (Exception ex) {
                            // 解析失败时忽略，返回已解析的部分
                        }


                    }

                    if (mapPropertyCallback != null) {
                        mapPropertyCallback.onMapPropertiesGet(mapProperty);
                    }
                }
            });
        } else if (mMapView instanceof CMapboxMapView) {
            ((CMapboxMapView) mMapView).getMapProperties(mapPropertyCallback);
        }
    }

    @Override
    public void onRouteLineCallback(String locationString) {

    }

    /**
     * The marker must match the engine: a Google marker updates itself from its own params model,
     * a Mapbox marker is updated through the engine, and mismatched or null markers are ignored.
     */
    public void updateMarker(CMapMarker marker) {
        if (PatchProxy.proxy(new Object[]{marker}, this, changeQuickRedirect, false, 1391, new Class[]{CMapMarker.class}).isSupported) {
            return;
        }
        if (marker == null) {
            return;
        }
        if (mMapView instanceof CGoogleMapView && marker instanceof CGoogleMarker) {
            ((CGoogleMarker) marker).update(marker.mParamsModel);
        } else if (mMapView instanceof CMapboxMapView && marker instanceof CMapboxMarker) {
            ((CMapboxMapView) mMapView).updateMarker((CMapboxMarker) marker);
        }
    }

    public void setOnMapPoiClickedListener(OnMapPoiClickedListener onMapPoiClickedListener) {
        this.onMapPoiClickedListener = onMapPoiClickedListener;
    }

    public interface OnCloseMapClickListener {

        void onCloseMap();
    }

    /**
     * mapView is this proxy on the Google path and the Mapbox engine itself on the Mapbox path;
     * success is false on a load failure.
     */
    public interface OnMapLoadedCallBack {
        void onMapLoaded(IMapView mapView, boolean success);
    }

    public interface OnNavigationClickListener {
        void onNavigate();
    }

    /**
     * Called with GOOGLE once initGoogleMap has made Google current.
     */
    public interface OnMapTypeChange {
        void onMapTypeChange(MapType mapType);
    }

    public interface OnMapCenterChange {
        void onMapCenterChange(CtripMapLatLng mapLatLng);
    }

    public interface OnMapZoomChange {
        void onMapZoomChange(double zoomLevel);
    }

    public interface OnCMapPropertyCallback {
        void onCMapPropertyCallback(CMapProperty mapProperty);
    }

    /**
     * The map holds the in-screen cached JSONObjects keyed as in the records, and may be empty
     * when none are on screen.
     */
    public interface OnAnnotationInScreenObtainedListener {
        void onObtained(Map<String, JSONObject> inScreenAnnotations);
    }

}
