/*
 * Bridges a native CRNMapProxyView into React Native as the CRNMapViewV3 component.
 * createViewInstance parses the initialProps prop and builds the map in initMap, @ReactProp
 * setters apply the other props, receiveCommand runs JS commands, and the map's listener callbacks
 * come back here and leave as direct events through pushEvent. Annotations live in manager-level
 * maps keyed by their identify string (models, rendered markers, card models, extensions), and
 * these maps drive selection, callouts, removal and zoom-to-fit. Many commands are wrapped in an
 * OnMapLoadedExecutor that runs at once when hasMapLoaded is set, or else waits in mExecutors
 * until onMapLoaded reports success. onDropViewInstance destroys the view and empties the
 * annotation bookkeeping and the queue.
 */
package com.ctrip.ibu.crnplugin.newcrnmap;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.ctrip.ibu.crnplugin.newcrnmap.model.Annotation;
import com.ctrip.ibu.crnplugin.newcrnmap.model.CRNMapInitProps;
import com.ctrip.ibu.crnplugin.newcrnmap.model.Coordinate;
import com.ctrip.ibu.crnplugin.newcrnmap.model.SimpleCoordinate;
import com.ctrip.ibu.crnplugin.newcrnmap.model.SimpleCoordinateV2;
import com.ctrip.ibu.crnplugin.newcrnmap.util.ModelConvertUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.StateWrapper;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.map.CMapMarker;
import ctrip.android.map.CMapMarkerCallback;
import ctrip.android.map.CMapMarkerUnSelectedCallback;
import ctrip.android.map.CMapProps;
import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.CtripMapLatLngBounds;
import ctrip.android.map.CtripMapMarkerModel;
import ctrip.android.map.CtripMapRouterModel;
import ctrip.android.map.IMapView;
import ctrip.android.map.OnActionUpListener;
import ctrip.android.map.OnMapPoiClickedListener;
import ctrip.android.map.OnMapTouchListener;
import ctrip.android.map.OnRegionChangeListenerV2;
import ctrip.android.map.model.CtripLatLng;
import ctrip.android.map.model.MapType;
import ctrip.android.map.navigation.CTMapNavigationCallPlatform;
import ctrip.android.map.navigation.CTMapNavigationManager;
import ctrip.android.map.navigation.model.CTMapNavigationLatLng;
import ctrip.android.map.navigation.model.CTMapNavigationModel;
import ctrip.android.reactnative.OnCRNBaiduMapLoaded;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;
import ctrip.geo.convert.GeoType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * The manager is also the view's listener for every interface it implements: initMap passes this
 * object to the view for map load, centre, zoom, type, marker, deselect, region, touch, POI and
 * action-up callbacks. Each callback that reports to JS goes through pushEvent with mMapView, so
 * events are always addressed to the view created last. Most methods first ask PatchProxy.proxy
 * and return its result without running their body when it reports isSupported.
 */
public class CRNMapViewV3Manager extends SimpleViewManager implements CRNMapProxyView.OnMapLoadedCallBack,
        CRNMapProxyView.OnMapCenterChange, CRNMapProxyView.OnMapZoomChange,
        CRNMapProxyView.OnMapTypeChange, CMapMarkerCallback, CMapMarkerUnSelectedCallback, OnRegionChangeListenerV2,
        OnMapTouchListener, OnMapPoiClickedListener, OnActionUpListener {
    /**
     * Static redirect handed to every PatchProxy.proxy call in this class and its anonymous
     * executors; while it is null the methods run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view created last by createViewInstance. Listener callbacks and several commands act on
     * this field rather than on a view passed in, and onDropViewInstance sets it back to null,
     * after which pushEvent drops events.
     */
    private CRNMapProxyView mMapView;
    /**
     * Init props parsed from the initialProps prop in the four-argument createViewInstance;
     * initMap reads them right after, and a parse failure leaves this null so initMap uses its
     * defaults.
     */
    private CRNMapInitProps mCrnMapInitProps;
    /**
     * First coordinate seen by the shownAnnotationList prop since the manager was created or last
     * dropped; onDropViewInstance resets it to null.
     */
    private CtripMapLatLng initLat;
    /**
     * Last value of the shownZoom prop; it is stored here and also applied to the view at once.
     */
    private int initZoom;
    /**
     * identify to marker model. AUTO_SCALE and WITH_PADDING fit the camera to every entry,
     * WITH_PADDING uses it to skip identifies already added, and shownAnnotationList draws from
     * it.
     */
    private Map<String, CtripMapMarkerModel> markers = new ConcurrentHashMap<>();
    /**
     * identify to the marker object the view returned. Selection, callouts, removal and
     * findIdentifyByMarker all go through it, and showBubble results replace entries under the
     * same key.
     */
    private Map<String, CMapMarker> mapMarkers = new ConcurrentHashMap<>();
    /**
     * identify to card models from the shownAnnotationList prop; a marker in markers with the same
     * identify is drawn with that card as its open bubble.
     */
    private Map<String, CtripMapMarkerModel> markerBubbles = new ConcurrentHashMap<>();
    /**
     * identify to the extensions map JS sent with an annotation or callout; makeMarkerEvent copies
     * the entry into outgoing events for that identify.
     */
    private Map<String, ReadableMap> extensions = new ConcurrentHashMap<>();
    /**
     * Models whose coordinate is not (0, 0); zoomSpan fits the camera to these after the
     * shownAnnotationList prop is applied.
     */
    private List<CtripMapMarkerModel> markerModels = new CopyOnWriteArrayList<>();
    /**
     * identify of the marker that last received a callout from SHOW_CALLOUT_VIEW;
     * REMOVE_CALLOUT_VIEW hides the bubble on this key.
     */
    private String markShowedBubbleKey = "";
    /**
     * identify of the marker treated as selected; onMarkerClick deselects the marker under this
     * key before moving it, and unSelected reports this key in the deselect event.
     */
    private String mCurrentSelectedMakerKey = "";
    /**
     * React context of the last created view; pushEvent needs it to reach the JS event emitter and
     * navigation uses its current activity.
     */
    private ThemedReactContext mContext;

    /**
     * Returned by getName; the JS side finds the native component by this exact string.
     */
    private static final String CRN_CLASS_NAME = "CRNMapViewV3";

    //component sync method
    private static final int DRAW_ROUTE_FOR_PROXY_VIEW = 1;
    /**
     * Ids getCommandsMap hands to JS; receiveCommand switches on them, so each command name must
     * map to an id that has a case there.
     */
    private static final int SHOW_CALLOUT_VIEW = 2;
    private static final int REMOVE_CALLOUT_VIEW = 3;
    private static final int ADD_ANNOTATION = 4;
    private static final int ADD_ANNOTATIONS = 5;
    private static final int ADD_ANNOTATIONS_V2 = 6;
    private static final int ADD_ANNOTATIONS_AUTO_SCALE = 7;
    private static final int ADD_ANNOTATIONS_WITH_PADDING = 8;
    private static final int SELECT_ANNOTATION = 9;
    private static final int REMOVE_ALL_ANNOTATIONS = 10;
    private static final int NAVIGATE = 11;
    private static final int CLEAR_ROUTER_FOR_PROXY_VIEW = 12;
    private static final int DRAW_ROUTE_FOR_PROXY_VIEW_V2 = 13;
    private static final int DRAW_POLYLINE_FOR_PROXY_VIEW = 14;
    private static final int SET_CENTER_COORDINATE = 15;
    private static final int SET_CENTER_COORDINATE_V2 = 16;
    private static final int CLEAR_POLYLINE_FOR_PROXY_VIEW = 17;
    private static final int REFRESH_USER_LOCATION = 18;
    private static final int SHOW_USER_LOCATION_FOR_PROXY_VIEW = 19;
    private static final int SET_CUSTOM_REGION = 20;
    private static final int ENABLE_CUSTOM_MAP_STYLE = 21;
    private static final int DISABLE_CUSTOM_MAP_STYLE = 22;
    private static final int ADD_MOVABLE_ANNOTATION = 23;
    private static final int REMOVE_MOVABLE_ANNOTATION = 24;
    private static final int ADD_CARD_ANNOTATIONS = 25;
    private static final int SET_CENTER_ANNOTATION = 26;
    private static final int SHOW_BUBBLES = 27;
    private static final int REMOVE_ANNOTATION = 28;
    private static final int UNSELECT_ANNOTATION = 29;
    private static final int ZOOM_ALL_ANNOTATIONS_TO_FIT_MAP = 30;
    private static final int DRAW_ARCLINE = 31;
    private static final int DRAW_ARCLINE_V2 = 32;
    private static final int SWITCH_MAP = 33;
    private static final int SELECT_ANNOTATION_WITHOUT_CALLBACK = 34;
    private static final int ZOOM_ALL_ANNOTATIONS_TO_FIT_MAP_WITH_LOCATION = 35;
    private static final int REMOVE_ANNOTATIONS = 36;
    private static final int DRAW_POLYGON = 37;

    //component async method
    private static final String EVENT_ACTION_BUTTON_CLICK = "onActionButtonClicked";
    /**
     * Each name is both the event name passed to pushEvent and the registrationName in
     * getExportedCustomDirectEventTypeConstants, so JS receives it on a handler prop of the same
     * name.
     */
    private static final String EVENT_MARK_CLICK = "onAnnotationSelected";
    private static final String EVENT_MARK_UNCLICK = "onAnnotationDeselected";
    private static final String EVENT_BUBBLE_CLICK = "onCalloutViewClicked";
    private static final String EVENT_NAVIGATION_CLICK = "onNavigationButtonClicked";
    private static final String EVENT_ON_MAP_READY = "onMapReady";
    private static final String EVENT_ON_REGION_CHANGE = "onRegionChange";
    private static final String EVENT_ON_REGION_CHANGED = "onRegionChanged";
    private static final String EVENT_ON_MAP_TOUCH = "onMapTouched";
    private static final String EVENT_ON_MAP_POI_CLICKED = "onMapPOIClicked";
    private static final String EVENT_ON_MAP_LONG_CLICK = "onMapLongClicked";
    private static final String EVENT_ON_ACTION_UP = "onActionUp";

    /**
     * Copied into isShowDirection of every route model built by the two route commands; set by the
     * prop of the same name.
     */
    private boolean useDirectionModeForNav;
    private boolean isShowNav;
    private long lastOnRegionChangeTime;
    /**
     * When true, onMapTouch and onMapPoiClicked deselect the current marker before reporting the
     * tap.
     */
    private boolean resetSelectedAnnotationOnMapTouch;
    /**
     * Gate for queued commands: false until onMapLoaded reports success and again after
     * onDropViewInstance, so commands sent before the map is ready are deferred instead of run
     * against it.
     */
    private boolean hasMapLoaded;

    /**
     * Commands waiting for the map to load, in the order they arrived; created lazily by
     * registerExecutor and emptied by onDropViewInstance.
     */
    private List<OnMapLoadedExecutor> mExecutors;


    /**
     * Turns the optional init props into a CMapProps, creates the map and attaches this manager as
     * listener. Only non-empty strings are copied, so an empty biztype, key, map id, token or
     * style URL leaves the CMapProps default in place. Without a view it does nothing;
     * createViewInstance calls it right after constructing the view.
     */
    private void initMap(CRNMapInitProps crnMapInitProps) {
        if (PatchProxy.proxy(new Object[]{crnMapInitProps}, this, changeQuickRedirect, false, 1512, new Class[]{CRNMapInitProps.class}).isSupported) {
            return;
        }
        if (mMapView == null) {
            return;
        }

        String biztype = null;
        String googleKey = null;
        String googleMapId = null;
        String mapboxAccessToken = null;
        String mapboxStyleUrl = null;
        // Boxed so that a missing zoom stays null and can fall back to a fixed default further
        // down.
        Double zoomLevel = null;
        CtripMapLatLng coordinate = null;

        if (crnMapInitProps != null) {
            biztype = crnMapInitProps.biztype;
            googleKey = crnMapInitProps.googleKey;
            googleMapId = crnMapInitProps.googleMapId;
            mapboxAccessToken = crnMapInitProps.mapboxAccessToken;
            mapboxStyleUrl = crnMapInitProps.mapboxStyleUrl;
            if (crnMapInitProps.zoom != null) {
                zoomLevel = crnMapInitProps.zoom;
            }
            if (crnMapInitProps.coordinate != null) {
                // The initial centre keeps the geo type supplied by JS, not just latitude and
                // longitude.
                coordinate = new CtripMapLatLng();
                coordinate.setLatLng(crnMapInitProps.coordinate.getLatitude(), crnMapInitProps.coordinate.getLongitude());
                coordinate.setCoordinateType(crnMapInitProps.coordinate.getGeoType());
            }
        }

        CMapProps cMapProps = new CMapProps();
        if (!TextUtils.isEmpty(biztype)) {
            cMapProps.setBizType(biztype);
        }

        if (!TextUtils.isEmpty(googleKey)) {
            // Props carry a single Google key, wrapped in a one-element list because setGoogleKeys
            // takes a list.
            ArrayList<String> keys = new ArrayList<>();
            keys.add(googleKey);
            cMapProps.setGoogleKeys(keys);
        }

        if (!TextUtils.isEmpty(googleMapId)) {
            cMapProps.setGoogleMapId(googleMapId);
        }

        if (!TextUtils.isEmpty(mapboxAccessToken)) {
            cMapProps.setMapboxAccessToken(mapboxAccessToken);
        }

        if (!TextUtils.isEmpty(mapboxStyleUrl)) {
            cMapProps.setMapboxStyleUri(mapboxStyleUrl);
        }

        if (coordinate != null) {
            cMapProps.setMapLatLng(coordinate);
        }

        // Example: initialProps without zoom start at zoom 10; a zoom of 15.5 is passed through
        // unchanged.
        if (zoomLevel != null) {
            cMapProps.setInitalZoomLevel(zoomLevel);
        } else {
            cMapProps.setInitalZoomLevel(10d);
        }

        // Listeners are attached right after the map is created; the third argument is this
        // manager, whose onMapLoaded later flips hasMapLoaded and drains the queued commands.
        mMapView.initMap(cMapProps, null, this);
        mMapView.setOnMapCenterChange(this);
        mMapView.setOnMapZoomChange(this);
        mMapView.setOnMapTypeChange(this);
        mMapView.setOnCMapMarkerCallback(this);
        mMapView.setOnCMapMarkerUnclickCallback(this);
        mMapView.setOnRegionChangeListener(this);
        mMapView.setOnMapClickListener(this);
        mMapView.setOnMapPoiClickedListener(this);
        mMapView.setActionUpListener(this);

        // The hosting activity is notified as soon as setup is requested when it implements
        // OnCRNBaiduMapLoaded; this happens here, independently of the later onMapLoaded result.
        if (mContext != null && mContext.getCurrentActivity() instanceof OnCRNBaiduMapLoaded) {
            ((OnCRNBaiduMapLoaded) mContext.getCurrentActivity()).onCRNBaiduMapLoaded();
        }
    }

    /**
     * Reverse lookup from a rendered marker to its identify: scans mapMarkers and compares
     * getMarkerKey values, returning the key of the first match. The cost grows with the number of
     * markers; a null marker or one not stored in mapMarkers yields null.
     */
    private String findIdentifyByMarker(CMapMarker marker) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{marker}, this, changeQuickRedirect, false, 1534, new Class[]{CMapMarker.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        if (marker == null) {
            return null;
        }

        for (Map.Entry<String, CMapMarker> entry : mapMarkers.entrySet()) {
            // Matching by marker key rather than object identity lets a marker be found through
            // any object that reports the same key.
            if (entry.getValue().getMarkerKey().equals(marker.getMarkerKey())) {
                return entry.getKey();
            }
        }

        return null;
    }

    /**
     * Finds the first stored marker whose model coordinate equals the given model's coordinate;
     * SHOW_BUBBLES uses it to attach cards by position rather than by identify. A null model or no
     * equal coordinate yields null.
     */
    private CMapMarker findMarkerByCoordinate(CtripMapMarkerModel markerModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{markerModel}, this, changeQuickRedirect, false, 1535, new Class[]{CtripMapMarkerModel.class});
        if (result.isSupported) {
            return (CMapMarker) result.result;
        }
        if (markerModel == null) {
            return null;
        }

        for (Map.Entry<String, CMapMarker> entry : mapMarkers.entrySet()) {
            if (entry.getValue().getParamsModel().mCoordinate.equals(markerModel.mCoordinate)) {
                return entry.getValue();
            }
        }

        return null;
    }

    /**
     * Builds the payload for select, deselect and callout events from the marker's params model
     * converted back into an Annotation. A non-empty identify argument overrides the model's own
     * identify, and extensions stored under that identify are added after a JSON round trip, which
     * gives the event its own map instead of the stored ReadableMap. A null marker yields null; a
     * marker whose params model is null yields an empty map.
     */
    private WritableMap makeMarkerEvent(String identify, CMapMarker marker) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{identify, marker}, this, changeQuickRedirect, false, 1533, new Class[]{String.class, CMapMarker.class});
        if (result.isSupported) {
            return (WritableMap) result.result;
        }

        if (marker == null) return null;
        WritableMap event = Arguments.createMap();
        CtripMapMarkerModel model = marker.mParamsModel;
        Annotation annotation = ModelConvertUtil.getAnnotationFromMarkerModel(model);

        if (model != null) {
            // Example: identify "a" for a model whose own identify is "b" sends "a"; an empty or
            // null identify sends "b".
            event.putString("identify", TextUtils.isEmpty(identify) ? annotation.getIdentify() : identify);
            event.putString("title", annotation.getTitle());
            event.putString("subtitle", annotation.getSubtitle());
            event.putString("type", annotation.getType());
            event.putString("iconstyle", annotation.iconstyle);
            event.putString("icontype", annotation.icontype);
            event.putString("cardstyle", annotation.cardstyle);
            event.putString("btntitle", annotation.getBtnTitle());

            WritableMap coordinateMap = new WritableNativeMap();
            coordinateMap.putDouble("latitude", annotation.getCoordinate().getLatitude());
            coordinateMap.putDouble("longitude", annotation.getCoordinate().getLongitude());
            coordinateMap.putString("coordinatetype", annotation.getCoordinate().getType());
            event.putMap("coordinate", coordinateMap);

            // Extensions are looked up only under the identify the caller passed; the fallback to
            // the model's identify never attaches them.
            if (!TextUtils.isEmpty(identify)) {
                ReadableMap extensionsMap = extensions.get(identify);
                if (extensionsMap != null) {
                    event.putMap("extensions", ReactNativeJson.convertJsonToMap(ReactNativeJson.convertMapToJson(extensionsMap)));
                }
            }
        }

        return event;
    }

    /**
     * Opens the navigation chooser between two points: both ends share one coordinate type, and
     * titles, mode and the user-location flag go into a single CTMapNavigationModel. The static
     * currentCallPlatform is set before popMapNavigationDialog, so the navigation manager sees
     * this CRN map as the caller of the dialog it shows.
     */
    static void openMapNavigation(Activity from, double fromLatitude, double fromLongitude, String fromTitle, double toLatitude, double toLongitude, String toTitle,
                                  CtripLatLng.CTLatLngType coordinateType, String mode, boolean navigateFromUserLocation) {
        if (PatchProxy.proxy(new Object[]{from, new Double(fromLatitude), new Double(fromLongitude), fromTitle, new Double(toLatitude), new Double(toLongitude), toTitle, coordinateType, mode, new Byte(navigateFromUserLocation ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1544, new Class[]{Activity.class, Double.TYPE, Double.TYPE, String.class, Double.TYPE, Double.TYPE, String.class, CtripLatLng.CTLatLngType.class, String.class, Boolean.TYPE}).isSupported) {
            return;
        }

        // Both endpoints are converted with the same coordinateType, so mixing geo types between
        // start and end is not possible through this method.
        CTMapNavigationLatLng fromLatLng = createNavigationLatLng(coordinateType, fromLatitude, fromLongitude);
        CTMapNavigationLatLng toLatLng = createNavigationLatLng(coordinateType, toLatitude, toLongitude);

        CTMapNavigationModel ctMapNavigationModel = new CTMapNavigationModel();
        ctMapNavigationModel.setFromLatLng(fromLatLng);
        ctMapNavigationModel.setToLatLng(toLatLng);
        ctMapNavigationModel.setFromAddressTitle(fromTitle);
        ctMapNavigationModel.setToAddressTitle(toTitle);
        ctMapNavigationModel.setNavigateMode(mode);
        ctMapNavigationModel.setNavigateFromUserLocation(navigateFromUserLocation);
        CTMapNavigationManager.currentCallPlatform = CTMapNavigationCallPlatform.CRN_CRNMAP;
        CTMapNavigationManager.popMapNavigationDialog(from, ctMapNavigationModel, null);
    }

    private static CTMapNavigationLatLng createNavigationLatLng(CtripLatLng.CTLatLngType coordinateType, double latitude, double longitude) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{coordinateType, new Double(latitude), new Double(longitude)}, null, changeQuickRedirect, true, 1545, new Class[]{CtripLatLng.CTLatLngType.class, Double.TYPE, Double.TYPE});
        if (result.isSupported) {
            return (CTMapNavigationLatLng) result.result;
        }
        // Each line overwrites the value only when its type matches, so the one matching type
        // wins: BAIDU gives BD09, GPS gives WGS84, COMMON gives GCJ02, and any other type leaves
        // the string null.
        String coordinateTypePresentation = null;
        coordinateTypePresentation = coordinateType == CtripLatLng.CTLatLngType.BAIDU ? "BD09" : coordinateTypePresentation;
        coordinateTypePresentation = coordinateType == CtripLatLng.CTLatLngType.GPS ? "WGS84" : coordinateTypePresentation;
        coordinateTypePresentation = coordinateType == CtripLatLng.CTLatLngType.COMMON? "GCJ02" : coordinateTypePresentation;

        return new CTMapNavigationLatLng(coordinateTypePresentation, latitude, longitude);
    }

    /**
     * Sends a direct event to JS for the given view's id through RCTEventEmitter. The event is
     * dropped when there is no context or no view, which is the case for callbacks arriving after
     * onDropViewInstance set mMapView to null.
     */
    private void pushEvent(View view, String name, WritableMap data) {
        if (PatchProxy.proxy(new Object[]{view, name, data}, this, changeQuickRedirect, false, 1537, new Class[]{View.class, String.class, WritableMap.class}).isSupported) {
            return;
        }
        if (mContext == null || view == null) {
            return;
        }
        mContext.getJSModule(RCTEventEmitter.class).receiveEvent(view.getId(), name, data);
    }

    /**
     * Records the context, creates the proxy view and initialises it with whatever init props the
     * four-argument overload parsed just before. Each call replaces mMapView and mContext, so
     * listener callbacks from then on report to this newest view.
     */
    @NonNull
    @Override
    public CRNMapProxyView createViewInstance(@NonNull ThemedReactContext context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1510, new Class[]{ThemedReactContext.class});
        if (result.isSupported) {
            return (CRNMapProxyView) result.result;
        }
        mContext = context;
        mMapView = new CRNMapProxyView(context);
        initMap(mCrnMapInitProps);
        return mMapView;
    }

    /**
     * Parses the initialProps prop into mCrnMapInitProps before delegating view creation, since it
     * is only available here as part of the initial props.
     */
    @NonNull
    @Override
    public CRNMapProxyView createViewInstance(int reactTag, @NonNull ThemedReactContext context,
                                              @Nullable ReactStylesDiffMap initialProps, @Nullable StateWrapper stateWrapper) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(reactTag), context, initialProps, stateWrapper}, this, changeQuickRedirect, false, 1511, new Class[]{Integer.TYPE, ThemedReactContext.class, ReactStylesDiffMap.class, StateWrapper.class});
        if (result.isSupported) {
            return (CRNMapProxyView) result.result;
        }
        // the init props must be known before the view is created, initMap reads them
        mCrnMapInitProps = null;
        try {
            // A missing initialProps map throws here. The exception is swallowed and
            // mCrnMapInitProps stays null, so initMap then uses zoom 10 and no initial center.
            mCrnMapInitProps = JSON.parseObject(initialProps.getMap("initialProps").toString(), CRNMapInitProps.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The super call builds the view through the one-argument createViewInstance above, which
        // is where initMap runs with the props parsed here.
        return (CRNMapProxyView) super.createViewInstance(reactTag, context, initialProps, stateWrapper);
    }

    /**
     * Current activity of the stored React context, or null before any view was created; NAVIGATE
     * uses it to host the navigation dialog.
     */
    private Activity getCurrentActivityFromContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1543, new Class[0]);
        if (result.isSupported) {
            return (Activity) result.result;
        }
        return mContext != null ? mContext.getCurrentActivity() : null;
    }

    /**
     * Queues work for onMapLoaded. The list is created on first use even when the executor is
     * null, and a null executor is then ignored. Entries run in insertion order and stay in the
     * list until onDropViewInstance clears it.
     */
    private void registerExecutor(OnMapLoadedExecutor executor) {
        if (PatchProxy.proxy(new Object[]{executor}, this, changeQuickRedirect, false, 1542, new Class[]{OnMapLoadedExecutor.class}).isSupported) {
            return;
        }
        if (mExecutors == null) {
            mExecutors = new ArrayList<>();
        }
        if (executor == null) {
            return;
        }
        mExecutors.add(executor);
    }

    /**
     * Name under which JS finds this native component.
     */
    @NonNull
    @Override
    public String getName() {
        return CRN_CLASS_NAME;
    }

    /**
     * Maps the command names used by JS to the ids receiveCommand switches on. A fresh map is
     * built on each call, and the names must match the JS side exactly, spelling included.
     */
    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1541, new Class[]{});
        if (result.isSupported) {
            return (Map<String, Integer>) result.result;
        }
        Map<String, Integer> map = new HashMap<>();
        map.put("drawRouteForProxyView", DRAW_ROUTE_FOR_PROXY_VIEW);
        map.put("showCalloutViewWithModelForProxyView", SHOW_CALLOUT_VIEW);
        map.put("removeCalloutViewForProxyView", REMOVE_CALLOUT_VIEW);
        map.put("addMapAnnotationForProxyView", ADD_ANNOTATION);
        map.put("addMapAnnotationsForProxyView", ADD_ANNOTATIONS);
        // This name shares the ADD_ANNOTATIONS id, so it runs the same handler as
        // addMapAnnotationsForProxyView.
        map.put("addMapAnnotationsForProxyViewV2", ADD_ANNOTATIONS);
        map.put("addMapAnnotationsForProxyViewAutoScale", ADD_ANNOTATIONS_AUTO_SCALE);
        map.put("addMapAnnotationsForProxyViewV2WithPadding", ADD_ANNOTATIONS_WITH_PADDING);
        map.put("selectAnnotationForProxyView", SELECT_ANNOTATION);
        map.put("selectAnnotationWithoutCallbackForProxyView", SELECT_ANNOTATION_WITHOUT_CALLBACK);
        map.put("removeAllMapAnnotationsForProxyView", REMOVE_ALL_ANNOTATIONS);
        map.put("removeMapAnnotationsForProxyView", REMOVE_ANNOTATIONS);
        map.put("navigateForProxyView", NAVIGATE);
        map.put("clearRouteOverlayForProxyView", CLEAR_ROUTER_FOR_PROXY_VIEW);
        map.put("drawRouteForProxyViewV2", DRAW_ROUTE_FOR_PROXY_VIEW_V2);
        map.put("drawPolylineForProxyView", DRAW_POLYLINE_FOR_PROXY_VIEW);
        map.put("setCenterCoordinateForProxyView", SET_CENTER_COORDINATE);
        map.put("setCenterCoordinateForProxyViewV2", SET_CENTER_COORDINATE_V2);
        map.put("clearAllPolyLineForProxyView", CLEAR_POLYLINE_FOR_PROXY_VIEW);
        map.put("refreshCurrentUserLocationActionForProxyView", REFRESH_USER_LOCATION);
        map.put("showsUserLocationForProxyView", SHOW_USER_LOCATION_FOR_PROXY_VIEW);
        map.put("setCustomeMapRegionForProxyView", SET_CUSTOM_REGION);
        map.put("enableCustomMapStyleForProxyView", ENABLE_CUSTOM_MAP_STYLE);
        map.put("disableCustomMapStyleForProxyView", DISABLE_CUSTOM_MAP_STYLE);
        map.put("addMoveableAnnotationForProxyView", ADD_MOVABLE_ANNOTATION);
        map.put("deleteMoveableAnnotation", REMOVE_MOVABLE_ANNOTATION);
        map.put("showCardsAnnotationsForProxyView", SHOW_BUBBLES);
        map.put("setCenterCoordinateAnnotationForProxyView", SET_CENTER_ANNOTATION);
        map.put("removeMapAnnotationForProxyView", REMOVE_ANNOTATION);
        map.put("unSelectAnnotationForProxyView", UNSELECT_ANNOTATION);
        map.put("zoomToFitMapAnnotationForProxyView", ZOOM_ALL_ANNOTATIONS_TO_FIT_MAP);
        map.put("zoomToFitMapAnnotationWithUserLoacationForProxyView", ZOOM_ALL_ANNOTATIONS_TO_FIT_MAP_WITH_LOCATION);
        map.put("drawArclineForProxyView", DRAW_ARCLINE);
        map.put("drawArcline", DRAW_ARCLINE_V2);
        map.put("drawPolygonForProxyView", DRAW_POLYGON);
        map.put("switchMap", SWITCH_MAP);

        return map;
    }

    /**
     * React Native's integer-id command entry point; it casts the root to the proxy view and
     * forwards to the typed overload below.
     */
    @Override
    public void receiveCommand(@NonNull View root, int commandId, @Nullable ReadableArray args) {
        if (PatchProxy.proxy(new Object[]{root, new Integer(commandId), args}, this, changeQuickRedirect, false, 1546, new Class[]{View.class, Integer.TYPE, ReadableArray.class}).isSupported) {
            return;
        }
        receiveCommand((CRNMapProxyView) root, commandId, args);
    }

    /**
     * Runs one JS command on mapView, reading args by fixed positions per command. A null args
     * ignores the command, and an unknown id reaches default and does nothing. Wrapped commands
     * read args inside their executor, so when the map is still loading the arguments are only
     * read when onMapLoaded runs them.
     */
    public void receiveCommand(@NonNull final CRNMapProxyView mapView, int commandId, @Nullable ReadableArray args) {
        if (PatchProxy.proxy(new Object[]{mapView, new Integer(commandId), args}, this, changeQuickRedirect, false, 1538, new Class[]{CRNMapProxyView.class, Integer.TYPE, ReadableArray.class}).isSupported) {
            return;
        }
        if (args == null) {
            return;
        }
        switch (commandId) {
            case DRAW_ROUTE_FOR_PROXY_VIEW: {
                // Any route already drawn is cleared before the new search starts.
                mapView.clearRouter();
                ReadableMap startProperties = args.getMap(0);
                ReadableMap endProperties = args.getMap(1);
                // The endpoints start as fresh CtripMapLatLng objects, so when either endpoint map
                // is missing or fails to convert the search still runs with these default
                // coordinates instead of being skipped.
                CtripMapLatLng startCoordinate = new CtripMapLatLng();
                CtripMapLatLng endCoordinate = new CtripMapLatLng();
                if (startProperties != null && endProperties != null) {
                    Annotation startProperties_config = ReactNativeJson.convertToPOJO(startProperties, Annotation.class);
                    Annotation endProperties_config = ReactNativeJson.convertToPOJO(endProperties, Annotation.class);
                    if (startProperties_config != null && endProperties_config != null) {
                        double startLatitude = startProperties_config.getCoordinate().getLatitude();
                        double startLongitude = startProperties_config.getCoordinate().getLongitude();
                        double endLatitude = endProperties_config.getCoordinate().getLatitude();
                        double endLongitude = endProperties_config.getCoordinate().getLongitude();

                        // Only latitude and longitude are copied here; the coordinate type stays
                        // at the CtripMapLatLng default, while the V2 command also copies each
                        // endpoint's geo type.
                        startCoordinate.setLatLng(startLatitude, startLongitude);
                        endCoordinate.setLatLng(endLatitude, endLongitude);
                    }
                }

                int routeType = args.getInt(2);// 驾车还是步行

                CtripMapRouterModel routerModel = new CtripMapRouterModel();
                // routeType 1 selects driving; any other value, for example 0 or 2, selects
                // walking.
                routerModel.mRouterType = routeType == 1 ? CtripMapRouterModel.RouterType.DRIVING :
                        CtripMapRouterModel.RouterType.WALKING;
                routerModel.mStartLatLng = startCoordinate;
                routerModel.mEndLatLng = endCoordinate;
                routerModel.isFromCRN = true;
                // Taken from the useDirectionModeForNav prop at the moment the command runs, so
                // the prop only affects routes drawn after it was applied.
                routerModel.isShowDirection = this.useDirectionModeForNav;
                mapView.searchRoute(routerModel);
                break;
            }
            case SHOW_CALLOUT_VIEW: {
                // Every bubble is hidden first, and this command shows at most one, so afterwards
                // at most this callout is visible among the stored markers.
                Iterator<Map.Entry<String, CMapMarker>> iterator = mapMarkers.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, CMapMarker> entry = iterator.next();
                    CMapMarker marker = entry.getValue();
                    if (marker != null) {
                        marker.hideBubble();
                    }
                }

                // args[0] describes the callout card itself; args[1] names the already added
                // annotation it should open on through its identify.
                ReadableMap calloutProperty = args.getMap(0);
                ReadableMap annotationProperty = args.getMap(1);
                ReadableMap extensionsMap = null;
                if (calloutProperty != null) {
                    if (calloutProperty.hasKey("extensions")) {
                        extensionsMap = calloutProperty.getMap("extensions");
                    }
                    Annotation calloutViewPros_config = ReactNativeJson.convertToPOJO(calloutProperty, Annotation.class);
                    CtripMapMarkerModel calloutViewModel = ModelConvertUtil.getMarkerModelFromAnnotation(calloutViewPros_config);
                    CtripMapLatLng coordinate = new CtripMapLatLng();
                    coordinate.setLatLng(calloutViewPros_config.getCoordinate().getLatitude(), calloutViewPros_config.getCoordinate().getLongitude());
                    coordinate.setCoordinateType(calloutViewPros_config.getCoordinate().getGeoType());
                    if (calloutViewModel != null) {
                        calloutViewModel.mCoordinate = coordinate;
                        // The callout is shown only when args[1] has an identify that is already
                        // in mapMarkers; otherwise the command ends after hiding the bubbles.
                        if (annotationProperty != null && annotationProperty.hasKey("identify")) {
                            String markerIdentify = annotationProperty.getString("identify");
                            CMapMarker cMapMarker = mapMarkers.get(markerIdentify);
                            if (cMapMarker != null) {
                                // showBubble returns the marker that now carries the bubble, and
                                // it replaces the stored entry under the annotation's identify so
                                // selection, removal and REMOVE_CALLOUT_VIEW use that object.
                                CMapMarker marker = mapView.showBubble(cMapMarker, calloutViewModel);
                                // Remembered because REMOVE_CALLOUT_VIEW takes no identify of its
                                // own and hides the bubble found under this key.
                                markShowedBubbleKey = annotationProperty.getString("identify");
                                if (markShowedBubbleKey != null && marker != null) {
                                    mapMarkers.put(markShowedBubbleKey, marker);
                                    if (marker.getBubble() != null) {
                                        // The bubble is tagged with the callout's own identify,
                                        // and extensions are stored under that identify; when a
                                        // clicked marker is not found in mapMarkers, onMarkerClick
                                        // falls back to identifyForCRN, so the callout event
                                        // carries the callout's identify and its extensions.
                                        marker.getBubble().identifyForCRN = calloutViewPros_config.getIdentify();
                                        if (extensionsMap != null) {
                                            extensions.put(calloutViewPros_config.getIdentify(), extensionsMap);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case REMOVE_CALLOUT_VIEW: {
                // Acts on the marker recorded by the last SHOW_CALLOUT_VIEW. The key is not
                // cleared afterwards, so repeating the command hides the same bubble again; the
                // marker is pushed back to the view with updateMarker and re-stored under the same
                // key.
                CMapMarker cMapMarker = mapMarkers.get(markShowedBubbleKey);
                if (cMapMarker != null) {
                    cMapMarker.hideBubble();
                    mapView.updateMarker(cMapMarker);
                    mapMarkers.put(markShowedBubbleKey, cMapMarker);
                }
                break;
            }
            case ADD_ANNOTATION: {
                // Adds one annotation. The coordinate is rebuilt from the annotation so the model
                // carries the geo type from JS; the marker is drawn, the raw JSON is recorded on
                // the view under the identify, and the model, the drawn marker and any extensions
                // are stored under the same identify.
                OnMapLoadedExecutor runnable = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1572, new Class[0]).isSupported) {
                            return;
                        }
                        ReadableMap properties = args.getMap(0);
                        if (properties != null) {
                            Annotation annotation = ReactNativeJson.convertToPOJO(properties, Annotation.class);
                            ReadableMap extensionsMap = null;
                            if (properties.hasKey("extensions")) {
                                extensionsMap = properties.getMap("extensions");
                            }
                            if (annotation != null) {
                                CtripMapMarkerModel marker = ModelConvertUtil.getMarkerModelFromAnnotation(annotation);
                                CtripMapLatLng coordinate = new CtripMapLatLng();
                                coordinate.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                                coordinate.setCoordinateType(annotation.getCoordinate().getGeoType());
                                marker.mCoordinate = coordinate;

                                // The raw properties are recorded on the view as JSON under the
                                // identify next to the drawn marker; REMOVE_ANNOTATION and
                                // REMOVE_ANNOTATIONS drop that record by identify.
                                CMapMarker cMapMarker = mapView.addMarker(marker);
                                JSONObject jsonObject = ReactNativeJson.convertMapToJson(properties);
                                mapView.addAnnotationRecords(annotation.getIdentify(), jsonObject);
                                // A repeated identify overwrites the stored model and marker; the
                                // marker drawn for the earlier entry is not removed by this code.
                                markers.put(annotation.getIdentify(), marker);
                                // mapMarkers is a ConcurrentHashMap, which throws
                                // NullPointerException on a null key or value, so both the
                                // identify and the marker returned by addMarker must be non-null
                                // here.
                                mapMarkers.put(annotation.getIdentify(), cMapMarker);
                                if (extensionsMap != null) {
                                    extensions.put(annotation.getIdentify(), extensionsMap);
                                }
                                // (0, 0) counts as no position and is kept out of markerModels;
                                // only both being zero excludes a point, so (0, 12.5) is still
                                // included.
                                if (coordinate.getLatitude() != 0 || coordinate.getLongitude() != 0)
                                    markerModels.add(marker);
                            }
                        }
                    }
                };
                // Runs immediately once the map has loaded; otherwise it waits in mExecutors and
                // onMapLoaded runs it together with the other queued commands in arrival order.
                if (hasMapLoaded) {
                    runnable.execute();
                } else {
                    registerExecutor(runnable);
                }
                break;
            }
            case ADD_ANNOTATIONS: {
                // Same per-item steps as ADD_ANNOTATION for each map entry of args[0]; entries of
                // other types are skipped, an empty or missing array does nothing, and unlike the
                // single add nothing goes into markerModels.
                OnMapLoadedExecutor runnable = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1559, new Class[0]).isSupported) {
                            return;
                        }
                        ReadableArray properties = args.getArray(0);
                        if (properties != null && properties.size() > 0) {
                            for (int i = 0; i < properties.size(); i++) {
                                if (properties.getType(i) == ReadableType.Map) {
                                    ReadableMap item = properties.getMap(i);
                                    if (item != null) {
                                        ReadableMap extensionsMap = null;
                                        if (item.hasKey("extensions")) {
                                            extensionsMap = item.getMap("extensions");
                                        }
                                        Annotation annotation = ReactNativeJson.convertToPOJO(properties.getMap(i), Annotation.class);
                                        if (annotation != null) {
                                            CtripMapMarkerModel marker = ModelConvertUtil.getMarkerModelFromAnnotation(annotation);
                                            CtripMapLatLng coordinate = new CtripMapLatLng();
                                            coordinate.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                                            coordinate.setCoordinateType(annotation.getCoordinate().getGeoType());
                                            marker.mCoordinate = coordinate;
                                            CMapMarker cMapMarker = mapView.addMarker(marker);
                                            JSONObject jsonObject = ReactNativeJson.convertMapToJson(item);
                                            mapView.addAnnotationRecords(annotation.getIdentify(), jsonObject);
                                            markers.put(annotation.getIdentify(), marker);
                                            mapMarkers.put(annotation.getIdentify(), cMapMarker);
                                            if (extensionsMap != null) {
                                                extensions.put(annotation.getIdentify(), extensionsMap);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                };
                if (hasMapLoaded) {
                    runnable.execute();
                } else {
                    registerExecutor(runnable);
                }
                break;
            }
            case ADD_ANNOTATIONS_AUTO_SCALE: {
                // Adds the items like ADD_ANNOTATIONS, then fits the camera to every model in
                // markers and animates the move.
                OnMapLoadedExecutor runnable = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1560, new Class[0]).isSupported) {
                            return;
                        }
                        ReadableArray properties = args.getArray(0);
                        boolean animate = args.getBoolean(1);
                        if (properties != null && properties.size() > 0) {
                            List<CtripMapLatLng> list = new ArrayList<>();
                            for (int i = 0; i < properties.size(); i++) {
                                if (properties.getType(i) == ReadableType.Map) {
                                    ReadableMap item = properties.getMap(i);
                                    if (item != null) {
                                        ReadableMap extensionsMap = null;
                                        if (item.hasKey("extensions")) {
                                            extensionsMap = item.getMap("extensions");
                                        }
                                        Annotation annotation = ReactNativeJson.convertToPOJO(properties.getMap(i), Annotation.class);
                                        if (annotation != null) {
                                            CtripMapMarkerModel marker = ModelConvertUtil.getMarkerModelFromAnnotation(annotation);
                                            CtripMapLatLng coordinate = new CtripMapLatLng();
                                            coordinate.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                                            coordinate.setCoordinateType(annotation.getCoordinate().getGeoType());
                                            marker.mCoordinate = coordinate;
                                            CMapMarker cMapMarker = mapView.addMarker(marker);
                                            JSONObject jsonObject = ReactNativeJson.convertMapToJson(item);
                                            mapView.addAnnotationRecords(annotation.getIdentify(), jsonObject);
                                            markers.put(annotation.getIdentify(), marker);
                                            mapMarkers.put(annotation.getIdentify(), cMapMarker);
                                            if (extensionsMap != null) {
                                                extensions.put(annotation.getIdentify(), extensionsMap);
                                            }
                                        }
                                    }
                                }
                            }
                            // markers holds all annotations added so far, not only this batch:
                            // three earlier markers plus two new ones fit all five into view.
                            if (markers.size() >= 1) {
                                Set<Map.Entry<String, CtripMapMarkerModel>> set = null;
                                set = markers.entrySet();
                                Iterator<Map.Entry<String, CtripMapMarkerModel>> iterator = set.iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry<String, CtripMapMarkerModel> entry = iterator.next();
                                    CtripMapMarkerModel ctripMapMarkerModel = entry.getValue();
                                    list.add(ctripMapMarkerModel.mCoordinate);
                                }
                                mapView.animateToRegion(list, true);
                            }
                        }
                    }
                };
                if (hasMapLoaded) {
                    runnable.execute();
                } else {
                    registerExecutor(runnable);
                }
                break;
            }
            case ADD_ANNOTATIONS_WITH_PADDING: {
                // Adds only annotations with a usable coordinate and an identify not yet in
                // markers, then fits every stored marker inside the padding from args[1], animated
                // per args[2].
                OnMapLoadedExecutor runnable = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1561, new Class[0]).isSupported) {
                            return;
                        }
                        ReadableArray properties = args.getArray(0);
                        ReadableMap padding = args.getMap(1);
                        boolean animate = args.getBoolean(2);
                        // Each side starts at zero and a side present in args[1] overrides it; for
                        // example {left: 20, bottom: 40} gives left 20, top 0, right 0, bottom 40.
                        Map<String, Integer> polylinePadding = new HashMap<>();
                        polylinePadding.put("left", 0);
                        polylinePadding.put("top", 0);
                        polylinePadding.put("right", 0);
                        polylinePadding.put("bottom", 0);
                        if (padding != null) {
                            polylinePadding.put("left", padding.hasKey("left") ? padding.getInt("left") : 0);
                            polylinePadding.put("top", padding.hasKey("top") ? padding.getInt("top") : 0);
                            polylinePadding.put("right", padding.hasKey("right") ? padding.getInt("right") : 0);
                            polylinePadding.put("bottom", padding.hasKey("bottom") ? padding.getInt("bottom") : 0);
                        }
                        if (properties != null && properties.size() > 0) {
                            List<CtripMapLatLng> list = new ArrayList<>();
                            for (int i = 0; i < properties.size(); i++) {
                                if (properties.getType(i) == ReadableType.Map) {
                                    ReadableMap item = properties.getMap(i);
                                    if (item != null) {
                                        ReadableMap extensionsMap = null;
                                        if (item.hasKey("extensions")) {
                                            extensionsMap = item.getMap("extensions");
                                        }
                                        Annotation annotation = ReactNativeJson.convertToPOJO(properties.getMap(i), Annotation.class);
                                        if (annotation != null) {
                                            CtripMapMarkerModel marker = ModelConvertUtil.getMarkerModelFromAnnotation(annotation);
                                            // A point is kept only when latitude and longitude
                                            // both differ from -1; if either is -1, for example
                                            // (-1, 121.5), the whole item is skipped and nothing
                                            // is stored for it.
                                            CtripMapLatLng coordinate = new CtripMapLatLng();
                                            // 去除坐标为default-1,-1的情况
                                            if (annotation.getCoordinate().getLatitude() != -1 && annotation.getCoordinate().getLongitude() != -1) {
                                                coordinate.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                                                coordinate.setCoordinateType(annotation.getCoordinate().getGeoType());
                                                marker.mCoordinate = coordinate;
                                                // An identify already in markers is skipped, so
                                                // re-sending an annotation with changed fields keeps
                                                // the marker and record that were stored first.
                                                if (markers.get(annotation.getIdentify()) == null) {
                                                    CMapMarker cMapMarker = mapView.addMarker(marker);
                                                    JSONObject jsonObject = ReactNativeJson.convertMapToJson(item);
                                                    mapView.addAnnotationRecords(annotation.getIdentify(), jsonObject);
                                                    markers.put(annotation.getIdentify(), marker);
                                                    mapMarkers.put(annotation.getIdentify(), cMapMarker);
                                                    if (extensionsMap != null) {
                                                        extensions.put(annotation.getIdentify(), extensionsMap);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (markers.size() >= 1) {
                                Set<Map.Entry<String, CtripMapMarkerModel>> set = null;
                                set = markers.entrySet();
                                Iterator<Map.Entry<String, CtripMapMarkerModel>> iterator = set.iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry<String, CtripMapMarkerModel> entry = iterator.next();
                                    CtripMapMarkerModel ctripMapMarkerModel = entry.getValue();
                                    list.add(ctripMapMarkerModel.mCoordinate);
                                }
                                // The fit covers every stored marker model, including ones from
                                // earlier commands, using the padding built above.
                                zoomSpanWithPadding(mapView, list, polylinePadding, animate);
                            }
                        }
                    }
                };
                if (hasMapLoaded) {
                    runnable.execute();
                } else {
                    registerExecutor(runnable);
                }
                break;
            }
            case SELECT_ANNOTATION: {
                // Selects an annotation by identify, adding it first when it is not stored yet,
                // then calls onMarkerClick so the previous selection is cleared, the selection key
                // moves and onAnnotationSelected reaches JS. args[0] must convert to a non-null
                // Annotation; an empty identify does nothing.
                ReadableMap properties = args.getMap(0);
                if (properties != null) {
                    ReadableMap extensionsMap = null;
                    if (properties.hasKey("extensions")) {
                        extensionsMap = properties.getMap("extensions");
                    }

                    Annotation annotation = ReactNativeJson.convertToPOJO(properties, Annotation.class);
                    String identify = annotation.getIdentify();
                    if (!TextUtils.isEmpty(identify)) {
                        CMapMarker marker = mapMarkers.get(identify);
                        if (marker == null) { // 一个新的annotation，在执行selectAnnotation之前没有addAnnotation的情况
                            CtripMapMarkerModel markerModel = ModelConvertUtil.getMarkerModelFromAnnotation(annotation);
                            CtripMapLatLng coordinate = new CtripMapLatLng();
                            coordinate.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                            coordinate.setCoordinateType(annotation.getCoordinate().getGeoType());
                            markerModel.mCoordinate = coordinate;
                            marker = mapView.addMarker(markerModel);
                            JSONObject jsonObject = ReactNativeJson.convertMapToJson(properties);
                            mapView.addAnnotationRecords(annotation.getIdentify(), jsonObject);
                            markers.put(annotation.getIdentify(), markerModel);
                            mapMarkers.put(annotation.getIdentify(), marker);
                            if (coordinate.getLatitude() != 0 || coordinate.getLongitude() != 0)
                                markerModels.add(markerModel);
                            if (extensionsMap != null) {
                                extensions.put(identify, extensionsMap);
                            }
                        }
                        // Both the model flag and the drawn state are set before onMarkerClick; if
                        // the marker is already the selected one, onMarkerClick deselects and
                        // reselects it, so it ends selected.
                        marker.getParamsModel().isSelected = true;
                        marker.updateSelectedStatus(true);
                        // Going through onMarkerClick is what produces the JS event;
                        // SELECT_ANNOTATION_WITHOUT_CALLBACK repeats the bookkeeping without this
                        // call.
                        onMarkerClick(marker);
                    }
                }
                break;
            }
            case REMOVE_ALL_ANNOTATIONS: {
                // Hides bubbles before the markers are dropped, then empties markers, mapMarkers
                // and markerModels, clears the view's markers and JSON records and resets the
                // selection key. It runs at once even before the map has loaded, so add commands
                // queued earlier still run after it when the map becomes ready.
                Iterator<Map.Entry<String, CMapMarker>> iterator = mapMarkers.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, CMapMarker> entry = iterator.next();
                    CMapMarker marker = entry.getValue();
                    if (marker != null) {
                        marker.hideBubble();
                    }
                }

                // extensions, markerBubbles and markShowedBubbleKey are left as they are by this
                // command.
                this.markers.clear();
                this.mapMarkers.clear();
                this.markerModels.clear();
                mapView.clearMarker();
                mapView.clearAnnotationRecords();
                mCurrentSelectedMakerKey = "";
                break;
            }
            case REMOVE_ANNOTATIONS: {
                // Removes each listed identify from the view, the view's JSON records, mapMarkers
                // and markers. Items that are not maps or that lack a non-empty identify are
                // skipped; removal goes through mMapView, the view created last.
                OnMapLoadedExecutor runnable = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1574, new Class[0]).isSupported) {
                            return;
                        }
                        ReadableArray properties = args.getArray(0);
                        if (properties != null && properties.size() > 0) {
                            for (int i = 0; i < properties.size(); i++) {
                                if (properties.getType(i) == ReadableType.Map) {
                                    ReadableMap item = properties.getMap(i);
                                    if (item != null) {
                                        Annotation annotation = ReactNativeJson.convertToPOJO(properties.getMap(i), Annotation.class);
                                        if (annotation != null && !TextUtils.isEmpty(annotation.getIdentify())) {
                                            CMapMarker mapMarker = mapMarkers.get(annotation.getIdentify());
                                            mMapView.removeMarker(mapMarker);
                                            mMapView.removeAnnotationRecords(annotation.getIdentify());
                                            if (mapMarkers.containsKey(annotation.getIdentify())) {
                                                mapMarkers.remove(annotation.getIdentify());
                                            }
                                            if (markers.containsKey(annotation.getIdentify())) {
                                                markers.remove(annotation.getIdentify());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                };
                if (hasMapLoaded) {
                    runnable.execute();
                } else {
                    registerExecutor(runnable);
                }
                break;
            }
            case NAVIGATE: {
                // Starts external navigation between two annotations. Nothing happens unless
                // args[0] and args[1] both convert to annotations that carry coordinates.
                ReadableMap startProperties = args.getMap(0);
                    ReadableMap endProperties = args.getMap(1);

                if (startProperties != null && endProperties != null) {
                    Annotation startProperties_config = ReactNativeJson.convertToPOJO(startProperties, Annotation.class);
                    Annotation endProperties_config = ReactNativeJson.convertToPOJO(endProperties, Annotation.class);
                    if (startProperties_config != null && endProperties_config != null && null != startProperties_config.getCoordinate() && null != endProperties_config.getCoordinate()) {
                        double startLatitude = startProperties_config.getCoordinate().getLatitude();
                        double startLongitude = startProperties_config.getCoordinate().getLongitude();
                        double endLatitude = endProperties_config.getCoordinate().getLatitude();
                        double endLongitude = endProperties_config.getCoordinate().getLongitude();
                        CtripLatLng.CTLatLngType type;
                        // The coordinate type comes from the start point alone and
                        // openMapNavigation applies it to both ends; any geo type other than the
                        // three listed falls back to COMMON.
                        switch (startProperties_config.getCoordinate().getGeoType()) {
                            case BD09:
                                type = CtripLatLng.CTLatLngType.BAIDU;
                                break;
                            case GCJ02:
                                type = CtripLatLng.CTLatLngType.COMMON;
                                break;
                            case WGS84:
                                type = CtripLatLng.CTLatLngType.GPS;
                                break;
                            default:
                                type = CtripLatLng.CTLatLngType.COMMON;
                        }
                        // Empty titles are replaced with fixed start-point and end-point labels.
                        String titleFrom = TextUtils.isEmpty(startProperties_config.getTitle()) ? "起点" : startProperties_config.getTitle();
                        String titleTo = TextUtils.isEmpty(endProperties_config.getTitle()) ? "终点" : endProperties_config.getTitle();

                        boolean navigateFromUserLocation = false;
                        String navigateMode = null;
                        // args[2] holds options: navigateMode is passed through as given,
                        // coordinateType overrides the type chosen above when it is gcj02, wgs84
                        // or bd09 in any case (other values keep it), and navigateFromUserLocation
                        // is true only for YES in any case, so yes is true but true is false.
                        ReadableMap optionsProperties = args.getMap(2);
                        if (optionsProperties != null) {
                            if (optionsProperties.hasKey("navigateMode")) {
                                navigateMode = optionsProperties.getString("navigateMode");
                            }
                            if (optionsProperties.hasKey("coordinateType")) {
                                String coordinateTypeRepresentatation = optionsProperties.getString("coordinateType");
                                if (!StringUtil.isEmpty(coordinateTypeRepresentatation)) {
                                    if ("gcj02".equalsIgnoreCase(coordinateTypeRepresentatation)) {
                                        type = CtripLatLng.CTLatLngType.COMMON;
                                    } else if ("wgs84".equalsIgnoreCase(coordinateTypeRepresentatation)) {
                                        type = CtripLatLng.CTLatLngType.GPS;
                                    } else if ("bd09".equalsIgnoreCase(coordinateTypeRepresentatation)) {
                                        type = CtripLatLng.CTLatLngType.BAIDU;
                                    }
                                }
                            }
                            if (optionsProperties.hasKey("navigateFromUserLocation")) {
                                navigateFromUserLocation = "YES".equalsIgnoreCase(optionsProperties.getString("navigateFromUserLocation"));
                            }
                        }
                        // The dialog is hosted by the context's current activity, which is null
                        // when no view was created or no activity is attached.
                        openMapNavigation(getCurrentActivityFromContext(), startLatitude, startLongitude, titleFrom,
                                endLatitude, endLongitude, titleTo, type, navigateMode, navigateFromUserLocation);
                    }
                }
                break;
            }
            case CLEAR_ROUTER_FOR_PROXY_VIEW: {
                mapView.clearRouter();
                break;
            }
            case DRAW_ROUTE_FOR_PROXY_VIEW_V2: {
                // Like DRAW_ROUTE_FOR_PROXY_VIEW, but each endpoint keeps its geo type and args[3]
                // to args[5] supply line colour, width and whether to clear the previous route;
                // missing endpoints again leave default coordinates.
                mapView.clearRouter();
                ReadableMap startProperties = args.getMap(0);
                ReadableMap endProperties = args.getMap(1);

                CtripMapLatLng startCoordinate = new CtripMapLatLng();
                CtripMapLatLng endCoordinate = new CtripMapLatLng();

                if (startProperties != null && endProperties != null) {
                    Annotation startProperties_config = ReactNativeJson.convertToPOJO(startProperties, Annotation.class);
                    Annotation endProperties_config = ReactNativeJson.convertToPOJO(endProperties, Annotation.class);
                    if (startProperties_config != null && endProperties_config != null) {
                        double startLatitude = startProperties_config.getCoordinate().getLatitude();
                        double startLongitude = startProperties_config.getCoordinate().getLongitude();
                        double endLatitude = endProperties_config.getCoordinate().getLatitude();
                        double endLongitude = endProperties_config.getCoordinate().getLongitude();

                        startCoordinate.setLatLng(startLatitude, startLongitude);
                        startCoordinate.setCoordinateType(startProperties_config.getCoordinate().getGeoType());
                        endCoordinate.setLatLng(endLatitude, endLongitude);
                        endCoordinate.setCoordinateType(endProperties_config.getCoordinate().getGeoType());
                    }
                }

                int routeType = args.getInt(2);// 驾车还是步行
                int color = args.getInt(3);
                int width = args.getInt(4);
                boolean clearPreRoute = args.getBoolean(5);

                CtripMapRouterModel routerModel = new CtripMapRouterModel();
                routerModel.mRouterType = routeType == 1 ? CtripMapRouterModel.RouterType.DRIVING :
                        CtripMapRouterModel.RouterType.WALKING;
                routerModel.mStartLatLng = startCoordinate;
                routerModel.mEndLatLng = endCoordinate;
                routerModel.color = color;
                routerModel.width = width;
                routerModel.clearPreRoute = clearPreRoute;
                routerModel.isFromCRN = true;
                routerModel.isShowDirection = useDirectionModeForNav;
                // The search is sent to mMapView, the view created last, while the clear at the
                // start of this case went to mapView.
                mMapView.searchRoute(routerModel);
                break;
            }
            case DRAW_POLYLINE_FOR_PROXY_VIEW: {
                // Builds a polyline from the points in args[0] with colour, width, gradient and
                // removeAll from args[2] to args[5]. A point needs both lat and lon or it is
                // skipped; its coordinate type comes from its own type key, else its
                // coordinatetype key, else the shared type string in args[1].
                OnMapLoadedExecutor runnable = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1562, new Class[0]).isSupported) {
                            return;
                        }
                        ReadableArray polylineSetProperties = args.getArray(0);
                        String mapType = args.getString(1);
                        int polylineColor = args.getInt(2);
                        int lineWidth = args.getInt(3);
                        boolean useGradient = args.getBoolean(4);
                        boolean removeAll = args.getBoolean(5);

                        List<CtripMapLatLng> coordinatesList = new ArrayList<>();
                        if (polylineSetProperties != null && polylineSetProperties.size() > 0) {
                            for (int i = 0; i < polylineSetProperties.size(); i++) {
                                if (polylineSetProperties.getType(i) == ReadableType.Map) {
                                    ReadableMap item = polylineSetProperties.getMap(i);
                                    if (item != null && item.hasKey("lat") && item.hasKey("lon")) {
                                        CtripMapLatLng coordinate = new CtripMapLatLng();
                                        coordinate.setLatLng(item.getDouble("lat"), item.getDouble("lon"));
                                        String corTypeRepresentation = mapType;
                                        if (item.hasKey("type")) {
                                            corTypeRepresentation = item.getString("type");
                                        } else if (item.hasKey("coordinatetype")) {
                                            corTypeRepresentation = item.getString("coordinatetype");
                                        }
                                        // Matching ignores case; any other string, or a null one,
                                        // sets no type, and the point keeps the CtripMapLatLng
                                        // default.
                                        if ("WGS84".equalsIgnoreCase(corTypeRepresentation)) {
                                            coordinate.setCoordinateType(GeoType.WGS84);
                                        } else if ("GCJ02".equalsIgnoreCase(corTypeRepresentation)) {
                                            coordinate.setCoordinateType(GeoType.GCJ02);
                                        } else if ("BD09".equalsIgnoreCase(corTypeRepresentation)) {
                                            coordinate.setCoordinateType(GeoType.BD09);
                                        }
                                        coordinatesList.add(coordinate);
                                    }
                                }
                            }

                            // Fewer than two usable points draw nothing, because a line needs at
                            // least two ends.
                            if (coordinatesList.size() > 1) {
                                mMapView.drawPolyline(coordinatesList, polylineColor, lineWidth, useGradient, removeAll);
                            }
                        }
                    }
                };
                if (hasMapLoaded) {
                    runnable.execute();
                } else {
                    registerExecutor(runnable);
                }
                break;
            }
            case SET_CENTER_COORDINATE: {
                // Centres on the annotation's coordinate at the zoom from args[1], animated per
                // args[2]. It runs immediately rather than waiting for the map to load, and it
                // acts on mMapView.
                ReadableMap properties = args.getMap(0);
                double zoomValue = args.getDouble(1);
                boolean animate = args.getBoolean(2);
                if (properties != null) {
                    Annotation annotation = ReactNativeJson.convertToPOJO(properties, Annotation.class);
                    if (annotation != null) {
                        Coordinate coordinate_config = annotation.getCoordinate();
                        if (coordinate_config != null) {
                            CtripMapLatLng coordinate = new CtripMapLatLng();
                            coordinate.setLatitude(coordinate_config.getLatitude());
                            coordinate.setLongitude(coordinate_config.getLongitude());
                            coordinate.setCoordinateType(coordinate_config.getGeoType());
                            mMapView.setMapCenterWithZoomLevel(coordinate, zoomValue, animate);
                        }
                    }
                }
                break;
            }
            case SET_CENTER_COORDINATE_V2: {
                // Takes a bare lat/lon pair that is always treated as GCJ02 and passes -1 where
                // the first version passes a caller-given zoom level.
                ReadableMap properties = args.getMap(0);
                boolean animate = args.getBoolean(1);
                if (properties != null) {
                    SimpleCoordinate coordinate_config = ReactNativeJson.convertToPOJO(properties, SimpleCoordinate.class);
                    if (coordinate_config != null) {
                        CtripMapLatLng coordinate = new CtripMapLatLng();
                        coordinate.setLatitude(coordinate_config.getLat());
                        coordinate.setLongitude(coordinate_config.getLon());
                        coordinate.setCoordinateType(GeoType.GCJ02);
                        mMapView.setMapCenterWithZoomLevel(coordinate, -1, animate);
                    }
                }
                break;
            }
            case CLEAR_POLYLINE_FOR_PROXY_VIEW:
                mMapView.clearAllPolyLineForProxyView();
                break;
            case REFRESH_USER_LOCATION:
                mMapView.refreshUserLocation();
                break;
            case SHOW_USER_LOCATION_FOR_PROXY_VIEW:
                // args[0] true shows the user location; false removes it.
                if (args.getBoolean(0)) {
                    mMapView.showUserLocation();
                } else {
                    mMapView.removeUserLocation();
                }
                break;
            case SET_CUSTOM_REGION: {
                // Turns a centre and two deltas into a north-east and south-west corner and
                // animates the camera to them, animated per args[1]. All five keys lat, lon,
                // latDelta, lonDelta and type must be present; otherwise the corner list stays
                // empty and animateToRegion is still called with it.
                OnMapLoadedExecutor runnable = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1566, new Class[0]).isSupported) {
                            return;
                        }
                        ReadableMap properties = args.getMap(0);
                        boolean animate = args.getBoolean(1);
                        List<CtripMapLatLng> cornerList = new ArrayList<>();
                        if (properties != null && properties.hasKey("lat") && properties.hasKey("lon")
                                && properties.hasKey("latDelta") && properties.hasKey("lonDelta") && properties.hasKey("type")) {
                            double latitude = properties.getDouble("lat");
                            double longitude = properties.getDouble("lon");
                            double latitudeDelta = properties.getDouble("latDelta");
                            double longitudeDelta = properties.getDouble("lonDelta");
                            // An unknown type string keeps GCJ02.
                            GeoType type = GeoType.GCJ02;
                            if ("WGS84".equalsIgnoreCase(properties.getString("type"))) {
                                type = GeoType.WGS84;
                            } else if ("GCJ02".equalsIgnoreCase(properties.getString("type"))) {
                                type = GeoType.GCJ02;
                            } else if ("BD09".equalsIgnoreCase(properties.getString("type"))) {
                                type = GeoType.BD09;
                            }
                            CtripMapLatLng northEastCorner = new CtripMapLatLng();
                            // Deltas are applied as absolute values: lat 31.2, lon 121.5, latDelta
                            // -0.1 and lonDelta 0.2 give north-east (31.3, 121.7) and south-west
                            // (31.1, 121.3).
                            northEastCorner.setLatLng(latitude + Math.abs(latitudeDelta), longitude + Math.abs(longitudeDelta));
                            northEastCorner.setCoordinateType(type);

                            CtripMapLatLng southWestCorner = new CtripMapLatLng();
                            southWestCorner.setLatLng(latitude - Math.abs(latitudeDelta), longitude - Math.abs(longitudeDelta));
                            southWestCorner.setCoordinateType(type);

                            cornerList.add(northEastCorner);
                            cornerList.add(southWestCorner);
                        }
                        mMapView.animateToRegion(cornerList, animate);
                    }
                };
                if (hasMapLoaded) {
                    runnable.execute();
                } else {
                    registerExecutor(runnable);
                }
                break;
            }
            case ENABLE_CUSTOM_MAP_STYLE:
                mMapView.enableMapCustomStyle(true);
                break;
            case DISABLE_CUSTOM_MAP_STYLE:
                mMapView.enableMapCustomStyle(false);
                break;
            case ADD_MOVABLE_ANNOTATION: {
                // Adds one marker flagged persisted, registers it with the view as the movable
                // marker and centres the map on it. Unlike ADD_ANNOTATION it records no JSON for
                // the annotation on the view.
                OnMapLoadedExecutor runnable = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1557, new Class[0]).isSupported) {
                            return;
                        }
                        ReadableMap properties = args.getMap(0);
                        if (properties != null) {
                            Annotation annotation = ReactNativeJson.convertToPOJO(properties, Annotation.class);
                            ReadableMap extensionsMap = null;
                            if (properties.hasKey("extensions")) {
                                extensionsMap = properties.getMap("extensions");
                            }
                            if (annotation != null) {
                                CtripMapMarkerModel marker = ModelConvertUtil.getMarkerModelFromAnnotation(annotation);
                                CtripMapLatLng coordinate = new CtripMapLatLng();
                                coordinate.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                                coordinate.setCoordinateType(annotation.getCoordinate().getGeoType());
                                marker.mCoordinate = coordinate;
                                CMapMarker cMapMarker = mapView.addMarker(marker);
                                // persisted is set before the marker is handed to
                                // setMovableMarker, so the view receives it already flagged.
                                cMapMarker.persisted = true;
                                mMapView.setMovableMarker(cMapMarker);
                                markers.put(annotation.getIdentify(), marker);
                                mapMarkers.put(annotation.getIdentify(), cMapMarker);
                                if (extensionsMap != null) {
                                    extensions.put(annotation.getIdentify(), extensionsMap);
                                }
                                if (coordinate.getLatitude() != 0 || coordinate.getLongitude() != 0)
                                    markerModels.add(marker);
                                mapView.setMapCenter(coordinate);
                            }
                        }
                    }
                };
                if (hasMapLoaded) {
                    runnable.execute();
                } else {
                    registerExecutor(runnable);
                }
                break;
            }
            case REMOVE_MOVABLE_ANNOTATION: {
                // Removes the view's current movable marker from the map, then drops its identify
                // from mapMarkers and markers. The identify lookup only scans the manager's
                // mapMarkers by marker key, so it still succeeds after the marker left the view;
                // without a movable marker nothing happens.
                OnMapLoadedExecutor runnable = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1558, new Class[0]).isSupported) {
                            return;
                        }
                        CMapMarker cMapMarker = mMapView.getMovableMarker();
                        if (cMapMarker != null) {
                            mMapView.removeMarker(cMapMarker);
                            if (!TextUtils.isEmpty(findIdentifyByMarker(cMapMarker))) {
                                if (mapMarkers.containsKey(findIdentifyByMarker(cMapMarker))) {
                                    mapMarkers.remove(findIdentifyByMarker(cMapMarker));
                                }
                                if (markers.containsKey(findIdentifyByMarker(cMapMarker))) {
                                    markers.remove(findIdentifyByMarker(cMapMarker));
                                }
                            }
                        }
                    }
                };
                if (hasMapLoaded) {
                    runnable.execute();
                } else {
                    registerExecutor(runnable);
                }
                break;
            }
            case ADD_CARD_ANNOTATIONS: {
                // Adds card annotations with the same per-item steps as ADD_ANNOTATIONS; nothing
                // in this case treats cards differently, so their look depends on the model
                // ModelConvertUtil builds from each annotation.
                OnMapLoadedExecutor runnable = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1571, new Class[0]).isSupported) {
                            return;
                        }
                        ReadableArray properties = args.getArray(0);
                        if (properties != null && properties.size() > 0) {
                            for (int i = 0; i < properties.size(); i++) {
                                if (properties.getType(i) == ReadableType.Map) {
                                    ReadableMap item = properties.getMap(i);
                                    if (item != null) {
                                        ReadableMap extensionsMap = null;
                                        if (item.hasKey("extensions")) {
                                            extensionsMap = item.getMap("extensions");
                                        }
                                        Annotation annotation = ReactNativeJson.convertToPOJO(properties.getMap(i), Annotation.class);
                                        if (annotation != null) {
                                            CtripMapMarkerModel marker = ModelConvertUtil.getMarkerModelFromAnnotation(annotation);
                                            CtripMapLatLng coordinate = new CtripMapLatLng();
                                            coordinate.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                                            coordinate.setCoordinateType(annotation.getCoordinate().getGeoType());
                                            marker.mCoordinate = coordinate;
                                            CMapMarker cMapMarker = mapView.addMarker(marker);
                                            JSONObject jsonObject = ReactNativeJson.convertMapToJson(item);
                                            mapView.addAnnotationRecords(annotation.getIdentify(), jsonObject);
                                            markers.put(annotation.getIdentify(), marker);
                                            mapMarkers.put(annotation.getIdentify(), cMapMarker);
                                            if (extensionsMap != null) {
                                                extensions.put(annotation.getIdentify(), extensionsMap);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                };
                if (hasMapLoaded) {
                    runnable.execute();
                } else {
                    registerExecutor(runnable);
                }
                break;
            }
            case SET_CENTER_ANNOTATION: {
                // Centres the map on args[0]'s coordinate; only when the annotation has a type is
                // it also added as a marker, with JSON record, stored model, marker and
                // extensions.
                OnMapLoadedExecutor runnable = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1575, new Class[0]).isSupported) {
                            return;
                        }
                        ReadableMap properties = args.getMap(0);
                        boolean animate = args.getBoolean(1);
                        if (properties != null) {
                            Annotation annotation = ReactNativeJson.convertToPOJO(properties, Annotation.class);
                            ReadableMap extensionsMap = null;
                            if (properties.hasKey("extensions")) {
                                extensionsMap = properties.getMap("extensions");
                            }
                            if (annotation != null) {
                                CtripMapLatLng coordinate = new CtripMapLatLng();
                                coordinate.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                                coordinate.setCoordinateType(annotation.getCoordinate().getGeoType());
                                // Without a type the command only moves the camera and leaves all
                                // annotation maps unchanged.
                                if (annotation.getType() != null) {
                                    CtripMapMarkerModel marker = ModelConvertUtil.getMarkerModelFromAnnotation(annotation);
                                    marker.mCoordinate = coordinate;
                                    CMapMarker cMapMarker = mapView.addMarker(marker);
                                    JSONObject jsonObject = ReactNativeJson.convertMapToJson(properties);
                                    mapView.addAnnotationRecords(annotation.getIdentify(), jsonObject);
                                    markers.put(annotation.getIdentify(), marker);
                                    mapMarkers.put(annotation.getIdentify(), cMapMarker);
                                    if (extensionsMap != null) {
                                        extensions.put(annotation.getIdentify(), extensionsMap);
                                    }
                                    if (coordinate.getLatitude() != 0 || coordinate.getLongitude() != 0)
                                        markerModels.add(marker);
                                }
                                mapView.setMapCenter(coordinate);
                            }
                        }
                    }
                };

                if (hasMapLoaded) {
                    runnable.execute();
                } else {
                    registerExecutor(runnable);
                }
                break;
            }
            case SHOW_BUBBLES: {
                // Hides every bubble, then opens a card bubble on each stored marker whose
                // coordinate equals a card's coordinate. Items need an identify key with a
                // non-empty value, and a card whose position matches no stored marker is ignored.
                OnMapLoadedExecutor runnable = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1570, new Class[0]).isSupported) {
                            return;
                        }
                        // Hiding first means only the cards in this call stay open, replacing any
                        // earlier callouts and card bubbles.
                        Iterator<Map.Entry<String, CMapMarker>> iterator = mapMarkers.entrySet().iterator();

                        while (iterator.hasNext()) {
                            Map.Entry<String, CMapMarker> entry = iterator.next();
                            CMapMarker marker = entry.getValue();
                            if (marker != null) {
                                marker.hideBubble();
                            }
                        }
                        ReadableArray propertySetProperties = args.getArray(0);

                        if (propertySetProperties != null) {
                            for (int i = 0; i < propertySetProperties.size(); i++) {
                                if (propertySetProperties.getType(i) == ReadableType.Map) {
                                    ReadableMap item = propertySetProperties.getMap(i);
                                    if (item != null) {
                                        Annotation annotation = ReactNativeJson.convertToPOJO(item, Annotation.class);
                                        if (annotation != null) {
                                            CtripMapMarkerModel model = ModelConvertUtil.getMarkerModelFromAnnotation(annotation);
                                            CtripMapLatLng coordinate = new CtripMapLatLng();
                                            coordinate.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                                            coordinate.setCoordinateType(annotation.getCoordinate().getGeoType());
                                            if (model != null) {
                                                model.mCoordinate = coordinate;
                                                if (item.hasKey("identify") && !StringUtil.isEmpty(annotation.getIdentify())) {
                                                    // Matching is by coordinate, not identify: a card c1
                                                    // at the same position as marker a opens on a, stays
                                                    // stored under a, and its bubble is tagged c1.
                                                    CMapMarker cMapMarker = findMarkerByCoordinate(model);
                                                    String identify = findIdentifyByMarker(cMapMarker);
                                                    if (cMapMarker != null && identify != null) {
                                                        CMapMarker marker = mapView.showBubble(cMapMarker, model);
                                                        if (marker != null) {
                                                            // The returned marker replaces the stored one under
                                                            // that marker's identify, as in SHOW_CALLOUT_VIEW.
                                                            mapMarkers.put(identify, marker);
                                                            if (marker.getBubble() != null) {
                                                                marker.getBubble().identifyForCRN = annotation.getIdentify();
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                };
                if (hasMapLoaded) {
                    runnable.execute();
                } else {
                    registerExecutor(runnable);
                }
                break;
            }
            case REMOVE_ANNOTATION: {
                // Single-item form of REMOVE_ANNOTATIONS: removes the marker from mMapView and its
                // JSON record from the view, then drops the identify from mapMarkers and markers.
                // An empty identify or failed conversion does nothing.
                OnMapLoadedExecutor runnable = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1573, new Class[0]).isSupported) {
                            return;
                        }
                        ReadableMap properties = args.getMap(0);
                        if (properties != null) {
                            Annotation annotation = ReactNativeJson.convertToPOJO(properties, Annotation.class);
                            if (annotation != null && !TextUtils.isEmpty(annotation.getIdentify())) {
                                mMapView.removeMarker(mapMarkers.get(annotation.getIdentify()));
                                mMapView.removeAnnotationRecords(annotation.getIdentify());
                                if (mapMarkers.containsKey(annotation.getIdentify())) {
                                    mapMarkers.remove(annotation.getIdentify());
                                }
                                if (markers.containsKey(annotation.getIdentify())) {
                                    markers.remove(annotation.getIdentify());
                                }
                            }
                        }
                    }
                };
                if (hasMapLoaded) {
                    runnable.execute();
                } else {
                    registerExecutor(runnable);
                }
                break;
            }
            case UNSELECT_ANNOTATION: {
                // Only changes the marker's drawn state: no event is sent and
                // mCurrentSelectedMakerKey keeps its value, so the next selection still deselects
                // through that key.
                OnMapLoadedExecutor runnable = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1569, new Class[0]).isSupported) {
                            return;
                        }
                        ReadableMap properties = args.getMap(0);
                        if (properties != null) {
                            Annotation annotation = ReactNativeJson.convertToPOJO(properties, Annotation.class);
                            if (annotation != null && !TextUtils.isEmpty(annotation.getIdentify())) {
                                CMapMarker cMapMarker = mapMarkers.get(annotation.getIdentify());
                                if (cMapMarker != null) {
                                    cMapMarker.updateSelectedStatus(false);
                                }
                            }
                        }
                    }
                };
                if (hasMapLoaded) {
                    runnable.execute();
                } else {
                    registerExecutor(runnable);
                }
                break;
            }
            case ZOOM_ALL_ANNOTATIONS_TO_FIT_MAP: {
                // args[0] chooses whether the fit is animated; it runs immediately, not through
                // the load queue.
                boolean animate = args.getBoolean(0);
                mMapView.zoomAllAnnotationsToFitMap(animate);
                break;
            }
            case DRAW_ARCLINE: {
                // Draws an arc between args[0] and args[1], each with its own geo type, with
                // colour, width, gradient and removeAll from args[2] to args[5]; nothing is drawn
                // unless both endpoint maps are present.
                OnMapLoadedExecutor runnable = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1563, new Class[0]).isSupported) {
                            return;
                        }
                        ReadableMap startProperties = args.getMap(0);
                        ReadableMap endProperties = args.getMap(1);
                        int polylineColor = args.getInt(2);
                        int lineWidth = args.getInt(3);
                        boolean useGradient = args.getBoolean(4);
                        boolean removeAll = args.getBoolean(5);

                        if (startProperties != null && endProperties != null) {
                            Annotation startProperties_config = ReactNativeJson.convertToPOJO(startProperties, Annotation.class);
                            Annotation endProperties_config = ReactNativeJson.convertToPOJO(endProperties, Annotation.class);
                            CtripMapLatLng startCoordinate = new CtripMapLatLng();
                            CtripMapLatLng endCoordinate = new CtripMapLatLng();
                            double startLatitude = startProperties_config.getCoordinate().getLatitude();
                            double startLongitude = startProperties_config.getCoordinate().getLongitude();
                            double endLatitude = endProperties_config.getCoordinate().getLatitude();
                            double endLongitude = endProperties_config.getCoordinate().getLongitude();

                            startCoordinate.setLatLng(startLatitude, startLongitude);
                            startCoordinate.setCoordinateType(startProperties_config.getCoordinate().getGeoType());
                            endCoordinate.setLatLng(endLatitude, endLongitude);
                            endCoordinate.setCoordinateType(endProperties_config.getCoordinate().getGeoType());

                            mMapView.drawArcLine(startCoordinate, endCoordinate, polylineColor, lineWidth,
                                    useGradient, removeAll);

                        }

                    }
                };
                if (hasMapLoaded) {
                    runnable.execute();
                } else {
                    registerExecutor(runnable);
                }
                break;
            }
            case DRAW_ARCLINE_V2: {
                // Like DRAW_ARCLINE but with a middle marker built from args[2], shown only when
                // args[3] is true, and styling from args[4] to args[7]; all three maps must be
                // present.
                OnMapLoadedExecutor runnable = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1564, new Class[0]).isSupported) {
                            return;
                        }
                        ReadableMap startProperties = args.getMap(0);
                        ReadableMap endProperties = args.getMap(1);
                        ReadableMap centerProperties = args.getMap(2);
                        boolean showCenterMarker = args.getBoolean(3);
                        int polylineColor = args.getInt(4);
                        int lineWidth = args.getInt(5);
                        boolean useGradient = args.getBoolean(6);
                        boolean removeAll = args.getBoolean(7);

                        if (startProperties != null && endProperties != null && centerProperties != null) {
                            Annotation startProperties_config = ReactNativeJson.convertToPOJO(startProperties, Annotation.class);
                            Annotation endProperties_config = ReactNativeJson.convertToPOJO(endProperties, Annotation.class);
                            Annotation centerProperties_config = ReactNativeJson.convertToPOJO(centerProperties, Annotation.class);
                            CtripMapLatLng startCoordinate = new CtripMapLatLng();
                            CtripMapLatLng endCoordinate = new CtripMapLatLng();
                            double startLatitude = startProperties_config.getCoordinate().getLatitude();
                            double startLongitude = startProperties_config.getCoordinate().getLongitude();
                            double endLatitude = endProperties_config.getCoordinate().getLatitude();
                            double endLongitude = endProperties_config.getCoordinate().getLongitude();

                            startCoordinate.setLatLng(startLatitude, startLongitude);
                            startCoordinate.setCoordinateType(startProperties_config.getCoordinate().getGeoType());
                            endCoordinate.setLatLng(endLatitude, endLongitude);
                            endCoordinate.setCoordinateType(endProperties_config.getCoordinate().getGeoType());

                            // The middle model is passed as ModelConvertUtil built it; this code
                            // assigns it no coordinate of its own.
                            if (centerProperties_config != null) {
                                CtripMapMarkerModel centerMarkerModel = ModelConvertUtil.getMarkerModelFromAnnotation(centerProperties_config);
                                mMapView.drawArcLineWithMiddleMarker(startCoordinate, endCoordinate, centerMarkerModel,
                                        showCenterMarker, polylineColor, lineWidth, useGradient, removeAll);
                            }
                        }
                    }
                };
                if (hasMapLoaded) {
                    runnable.execute();
                } else {
                    registerExecutor(runnable);
                }
                break;
            }
            case SWITCH_MAP: {
                int mapType = args.getInt(0);
                // The only case that posts its work to the UI thread through ThreadUtils; mapType
                // is read from args now and captured by the runnable.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1568, new Class[0]).isSupported) {
                            return;
                        }
                        mapView.switchMap(mapType);
                    }
                });
                break;
            }
            case SELECT_ANNOTATION_WITHOUT_CALLBACK: {
                ReadableMap properties = args.getMap(0);
                if (properties != null) {
                    ReadableMap extensionsMap = null;
                    if (properties.hasKey("extensions")) {
                        extensionsMap = properties.getMap("extensions");
                    }

                    Annotation annotation = ReactNativeJson.convertToPOJO(properties, Annotation.class);
                    String identify = annotation.getIdentify();
                    if (!TextUtils.isEmpty(identify)) {
                        CMapMarker marker = mapMarkers.get(identify);
                        if (marker == null) { // 一个新的annotation，在执行selectAnnotation之前没有addAnnotation的情况
                            CtripMapMarkerModel markerModel = ModelConvertUtil.getMarkerModelFromAnnotation(annotation);
                            CtripMapLatLng coordinate = new CtripMapLatLng();
                            coordinate.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                            coordinate.setCoordinateType(annotation.getCoordinate().getGeoType());
                            markerModel.mCoordinate = coordinate;
                            marker = mapView.addMarker(markerModel);
                            JSONObject jsonObject = ReactNativeJson.convertMapToJson(properties);
                            mapView.addAnnotationRecords(annotation.getIdentify(), jsonObject);
                            markers.put(annotation.getIdentify(), markerModel);
                            mapMarkers.put(annotation.getIdentify(), marker);
                            if (coordinate.getLatitude() != 0 || coordinate.getLongitude() != 0)
                                markerModels.add(markerModel);
                            if (extensionsMap != null) {
                                extensions.put(identify, extensionsMap);
                            }
                        }
                        // Same selection bookkeeping as SELECT_ANNOTATION, but onMarkerClick is
                        // not called, so no event reaches JS. Reselecting the current marker
                        // leaves it selected.
                        marker.updateSelectedStatus(true);
                        if (mCurrentSelectedMakerKey != null) {
                            CMapMarker preMarker = mapMarkers.get(mCurrentSelectedMakerKey);

                            // The previous marker is deselected only when it is a different object
                            // and the new one is not a bubble: with key a, selecting b clears a,
                            // while selecting a again leaves it selected.
                            if (preMarker != null && preMarker != marker && !marker.isBubble) {
                                preMarker.updateSelectedStatus(false);
                            }
                        }

                        // The key moves only when the marker is found in mapMarkers by its marker
                        // key.
                        String iden = findIdentifyByMarker(marker);
                        if (iden != null) {
                            mCurrentSelectedMakerKey = iden;
                        }

                    }
                }
                break;
            }
            case ZOOM_ALL_ANNOTATIONS_TO_FIT_MAP_WITH_LOCATION: {
                // Same as ZOOM_ALL_ANNOTATIONS_TO_FIT_MAP, but the view's fit also takes the user
                // location in.
                boolean animate = args.getBoolean(0);
                mMapView.zoomAllAnnotationsIncludeLocationToFitMap(animate);
                break;
            }
            case DRAW_POLYGON: {
                // Reads points exactly like DRAW_POLYLINE_FOR_PROXY_VIEW, including the per-point
                // type rules, and draws a polygon with border colour and width, fill colour and
                // the clear flag read from args[6].
                OnMapLoadedExecutor runnable = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1565, new Class[0]).isSupported) {
                            return;
                        }
                        ReadableArray polylineSetProperties = args.getArray(0);
                        String mapType = args.getString(1);
                        int borderColor = args.getInt(2);
                        int borderWidth = args.getInt(3);
                        int fillColor = args.getInt(4);
                        boolean clearPreviousPolygons = args.getBoolean(6);

                        List<CtripMapLatLng> coordinatesList = new ArrayList<>();
                        if (polylineSetProperties != null && polylineSetProperties.size() > 0) {
                            for (int i = 0; i < polylineSetProperties.size(); i++) {
                                if (polylineSetProperties.getType(i) == ReadableType.Map) {
                                    ReadableMap item = polylineSetProperties.getMap(i);
                                    if (item != null && item.hasKey("lat") && item.hasKey("lon")) {
                                        CtripMapLatLng coordinate = new CtripMapLatLng();
                                        coordinate.setLatLng(item.getDouble("lat"), item.getDouble("lon"));
                                        String corTypeRepresentation = mapType;
                                        if (item.hasKey("type")) {
                                            corTypeRepresentation = item.getString("type");
                                        } else if (item.hasKey("coordinatetype")) {
                                            corTypeRepresentation = item.getString("coordinatetype");
                                        }
                                        if ("WGS84".equalsIgnoreCase(corTypeRepresentation)) {
                                            coordinate.setCoordinateType(GeoType.WGS84);
                                        } else if ("GCJ02".equalsIgnoreCase(corTypeRepresentation)) {
                                            coordinate.setCoordinateType(GeoType.GCJ02);
                                        } else if ("BD09".equalsIgnoreCase(corTypeRepresentation)) {
                                            coordinate.setCoordinateType(GeoType.BD09);
                                        }
                                        coordinatesList.add(coordinate);
                                    }
                                }
                            }

                            // Two or more usable points are required; a single point draws
                            // nothing.
                            if (coordinatesList.size() > 1) {
                                mMapView.drawPolygon(coordinatesList, borderColor, borderWidth, fillColor, clearPreviousPolygons);
                            }
                        }
                    }
                };
                if (hasMapLoaded) {
                    runnable.execute();
                } else {
                    registerExecutor(runnable);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * React Native calls this untyped version; it casts to the proxy view and forwards to the
     * typed overload.
     */
    @Override
    public void onDropViewInstance(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1547, new Class[]{View.class}).isSupported) {
            return;
        }
        onDropViewInstance((CRNMapProxyView) view);
    }

    /**
     * Tears down the view and resets the manager for the next view: the view is destroyed,
     * hasMapLoaded goes back to false so new commands queue again, the annotation maps, keys,
     * initLat and queued executors are emptied and mMapView is released. initZoom,
     * mCrnMapInitProps and the boolean props keep their values.
     */
    public void onDropViewInstance(@NonNull CRNMapProxyView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1527, new Class[]{CRNMapProxyView.class}).isSupported) {
            return;
        }
        view.doDestroy();
        // Reset before anything else is cleared, so any later command for a new view waits for
        // that view's own onMapLoaded.
        hasMapLoaded = false;
        markers.clear();
        mapMarkers.clear();
        markerModels.clear();
        markerBubbles.clear();
        extensions.clear();
        view.clearMarker();
        mCurrentSelectedMakerKey = "";
        markShowedBubbleKey = "";
        initLat = null;
        // From here on pushEvent drops events from listener callbacks and delayed region events,
        // since they all address mMapView.
        mMapView = null;
        if (mExecutors != null) {
            mExecutors.clear();
        }
        super.onDropViewInstance(view);
    }

    /**
     * Declares the initialProps prop so React Native accepts it; its content is read in the
     * four-argument createViewInstance before the view exists, so this setter has nothing left to
     * do.
     */
    @ReactProp(name = "initialProps")
    public void initialProps(CRNMapProxyView mapView, ReadableMap config) {
    }

    /**
     * Registers each event as a direct event whose JS handler prop has the same name as the event,
     * for example onAnnotationSelected.
     */
    @Nullable
    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1536, new Class[]{});
        if (result.isSupported) {
            return (Map) result.result;
        }
        Map map = MapBuilder.of(
                EVENT_MARK_CLICK,
                MapBuilder.of("registrationName", EVENT_MARK_CLICK),
                EVENT_MARK_UNCLICK,
                MapBuilder.of("registrationName", EVENT_MARK_UNCLICK),
                EVENT_BUBBLE_CLICK,
                MapBuilder.of("registrationName", EVENT_BUBBLE_CLICK),
                EVENT_NAVIGATION_CLICK,
                MapBuilder.of("registrationName", EVENT_NAVIGATION_CLICK),
                EVENT_ON_MAP_READY,
                MapBuilder.of("registrationName", EVENT_ON_MAP_READY),
                EVENT_ON_REGION_CHANGE,
                MapBuilder.of("registrationName", EVENT_ON_REGION_CHANGE),
                EVENT_ON_REGION_CHANGED,
                MapBuilder.of("registrationName", EVENT_ON_REGION_CHANGED));

        // MapBuilder.of takes at most seven key-value pairs, so the remaining five events are
        // added with a second call and putAll.
        map.putAll(MapBuilder.of(
                EVENT_ON_MAP_TOUCH,
                MapBuilder.of("registrationName", EVENT_ON_MAP_TOUCH),
                EVENT_ON_MAP_POI_CLICKED,
                MapBuilder.of("registrationName", EVENT_ON_MAP_POI_CLICKED),
                EVENT_ON_MAP_LONG_CLICK,
                MapBuilder.of("registrationName", EVENT_ON_MAP_LONG_CLICK),
                EVENT_ACTION_BUTTON_CLICK,
                MapBuilder.of("registrationName", EVENT_ACTION_BUTTON_CLICK),
                EVENT_ON_ACTION_UP,
                MapBuilder.of("registrationName", EVENT_ON_ACTION_UP)
        ));

        return map;
    }

    /**
     * Prop form of SWITCH_MAP, applied directly on the calling thread instead of being posted; a
     * null view is ignored.
     */
    @ReactProp(name = "showMapType")
    public void showMapType(CRNMapProxyView mapView, int mapType) {
        if (PatchProxy.proxy(new Object[]{mapView, new Integer(mapType)}, this, changeQuickRedirect, false, 1515, new Class[]{CRNMapProxyView.class, Integer.TYPE}).isSupported) {
            return;
        }
        if (mapView != null) {
            mapView.switchMap(mapType);
        }
    }

    /**
     * Upper bound of the zoom range, passed straight to the view; a null view is ignored.
     */
    @ReactProp(name = "maxZoomLevel")
    public void setMaxZoomLevel(CRNMapProxyView mapView, int maxZoomLevel) {
        if (PatchProxy.proxy(new Object[]{mapView, new Integer(maxZoomLevel)}, this, changeQuickRedirect, false, 1514, new Class[]{CRNMapProxyView.class, Integer.TYPE}).isSupported) {
            return;
        }
        if (mapView != null) {
            mapView.setMaxZoomLevel(maxZoomLevel);
        }
    }

    /**
     * Lower bound of the zoom range, passed straight to the view; a null view is ignored.
     */
    @ReactProp(name = "minZoomLevel")
    public void setMinZoomLevel(CRNMapProxyView mapView, int minZoomLevel) {
        if (PatchProxy.proxy(new Object[]{mapView, new Integer(minZoomLevel)}, this, changeQuickRedirect, false, 1513, new Class[]{CRNMapProxyView.class, Integer.TYPE}).isSupported) {
            return;
        }
        if (mapView != null) {
            mapView.setMinZoomLevel(minZoomLevel);
        }
    }

    /**
     * Enables or disables overlook on the view; a null view is ignored.
     */
    @ReactProp(name = "overlookEnabled")
    public void overlookEnabled(CRNMapProxyView mapView, boolean enabled) {
        if (PatchProxy.proxy(new Object[]{mapView, new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1518, new Class[]{CRNMapProxyView.class, Boolean.TYPE}).isSupported) {
            return;
        }
        if (mapView != null) {
            mapView.enableOverlook(enabled);
        }
    }

    /**
     * Enables or disables rotation on the view; a null view is ignored.
     */
    @ReactProp(name = "rotateEnabled")
    public void rotateEnabled(CRNMapProxyView mapView, boolean enabled) {
        if (PatchProxy.proxy(new Object[]{mapView, new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1519, new Class[]{CRNMapProxyView.class, Boolean.TYPE}).isSupported) {
            return;
        }
        if (mapView != null) {
            mapView.enableRotate(enabled);
        }
    }

    /**
     * Stored for the route commands' isShowDirection and also sent to CRNMapModule's static
     * setter, so the module holds the last value set by any view of this manager.
     */
    @ReactProp(name = "useDirectionModeForNav")
    public void useDirectionModeForNav(CRNMapProxyView mapView, boolean enabled) {
        if (PatchProxy.proxy(new Object[]{mapView, new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1516, new Class[]{CRNMapProxyView.class, Boolean.TYPE}).isSupported) {
            return;
        }
        this.useDirectionModeForNav = enabled;
        CRNMapModule.setUseDirectionModeForNav(enabled);
    }

    /**
     * Converts the prop to SimpleCoordinateV2 and hands it to the view as its initial coordinate;
     * a null map, a failed conversion or a null view leave the view unchanged.
     */
    @ReactProp(name = "mapReferenceCoordinate")
    public void setMapReferenceCoordinate(CRNMapProxyView mapView, ReadableMap mapReferenceCoordinateMap) {
        if (PatchProxy.proxy(new Object[]{mapView, mapReferenceCoordinateMap}, this, changeQuickRedirect, false, 1517, new Class[]{CRNMapProxyView.class, ReadableMap.class}).isSupported) {
            return;
        }
        if (mapReferenceCoordinateMap != null) {
            SimpleCoordinateV2 simpleCoordinate = ReactNativeJson.convertToPOJO(mapReferenceCoordinateMap, SimpleCoordinateV2.class);
            if (mapView != null && simpleCoordinate != null) {
                mapView.setInitialCoordinate(simpleCoordinate);
            }
        }
    }

    /**
     * Stores the zoom in initZoom and applies it to the view at once.
     */
    @ReactProp(name = "shownZoom")
    public void setShownZoom(CRNMapProxyView mapView, int shownZoom) {
        if (PatchProxy.proxy(new Object[]{mapView, new Integer(shownZoom)}, this, changeQuickRedirect, false, 1523, new Class[]{CRNMapProxyView.class, Integer.TYPE}).isSupported) {
            return;
        }
        initZoom = shownZoom;
        mapView.setZoomLevel(shownZoom);
    }

    /**
     * Replaces the whole annotation set from a prop. Bubbles are hidden and all markers cleared,
     * then each item is recorded and sorted into markers or markerBubbles; markers are drawn, with
     * a bubble when a card shares their identify, and the camera is centred on a single marker or
     * fitted to markerModels. Like the commands, it waits for the map to load.
     */
    @ReactProp(name = "shownAnnotationList")
    public void setShownAnnotationList(final CRNMapProxyView mapView, final ReadableArray annotationsProperties) {
        if (PatchProxy.proxy(new Object[]{mapView, annotationsProperties}, this, changeQuickRedirect, false, 1522, new Class[]{CRNMapProxyView.class, ReadableArray.class}).isSupported) {
            return;
        }
        OnMapLoadedExecutor runnable = new OnMapLoadedExecutor() {
            @Override
            public void execute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1556, new Class[0]).isSupported) {
                    return;
                }
                if (mapMarkers != null) {
                    if (!mapMarkers.isEmpty()) {
                        Iterator<Map.Entry<String, CMapMarker>> iterator = mapMarkers.entrySet().iterator();

                        while (iterator.hasNext()) {
                            Map.Entry<String, CMapMarker> entry = iterator.next();
                            CMapMarker marker = entry.getValue();
                            if (marker != null) {
                                marker.hideBubble();
                            }
                        }
                    }
                }
                // markerBubbles and extensions are not cleared here, so entries from an earlier
                // list stay until onDropViewInstance.
                markers.clear();
                mapMarkers.clear();
                markerModels.clear();
                mapView.clearMarker();
                mapView.clearAnnotationRecords();
                if (annotationsProperties != null) {
                    for (int i = 0; i < annotationsProperties.size(); i++) {
                        if (annotationsProperties.getType(i) == ReadableType.Map) {
                            ReadableMap item = annotationsProperties.getMap(i);
                            if (item != null) {
                                ReadableMap extensionsMap = null;
                                if (item.hasKey("extensions")) {
                                    extensionsMap = item.getMap("extensions");
                                }
                                Annotation annotation = ReactNativeJson.convertToPOJO(item, Annotation.class);
                                JSONObject jsonObject = ReactNativeJson.convertMapToJson(item);
                                if (annotation != null) {
                                    // The JSON record is added for every converted item, cards
                                    // included, before its model is built.
                                    mapView.addAnnotationRecords(annotation.getIdentify(), jsonObject);

                                    CtripMapMarkerModel marker = ModelConvertUtil.getMarkerModelFromAnnotation(annotation);
                                    CtripMapLatLng coordinate = new CtripMapLatLng();
                                    coordinate.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                                    coordinate.setCoordinateType(annotation.getCoordinate().getGeoType());
                                    marker.mCoordinate = coordinate;
                                    // Only the first coordinate since creation or the last drop is
                                    // kept; later lists do not change initLat.
                                    if (initLat == null) {
                                        initLat = coordinate;
                                    }
                                    if (extensionsMap != null) {
                                        extensions.put(annotation.getIdentify(), extensionsMap);
                                    }
                                    // An item goes to markerBubbles only when it is a CARD whose
                                    // calloutOnIndex is not -1 and below the list size: in a list
                                    // of three, index 1 qualifies while 3 or -1 do not. The index
                                    // is only range-checked; pairing with a marker is by shared
                                    // identify.
                                    if (marker.mType == CtripMapMarkerModel.MarkerType.CARD && annotation.getCalloutOnIndex() < annotationsProperties.size() && annotation.getCalloutOnIndex() != -1) {
                                        markerBubbles.put(annotation.getIdentify(), marker);
                                    } else {
                                        markers.put(annotation.getIdentify(), marker);
                                    }
                                    // Cards count in markerModels as well, so their positions
                                    // widen the fit even though they are not drawn as separate
                                    // markers.
                                    if (coordinate.getLatitude() != 0 || coordinate.getLongitude() != 0)
                                        markerModels.add(marker);
                                }
                            }
                        }
                    }

                    // refPoint ends as the coordinate of the last marker drawn; it is used only
                    // when exactly one marker exists, and then it is that marker's coordinate.
                    CtripMapLatLng refPoint = new CtripMapLatLng();

                    if (!markers.isEmpty()) {
                        Iterator<Map.Entry<String, CtripMapMarkerModel>> iterator = markers.entrySet().iterator();

                        while (iterator.hasNext()) {
                            Map.Entry<String, CtripMapMarkerModel> entry = iterator.next();
                            CtripMapMarkerModel temp = entry.getValue();
                            CtripMapMarkerModel bubble = markerBubbles.get(entry.getKey());
                            CMapMarker cMapMarker;
                            if (bubble != null) {
                                // Example: items {identify h1, normal} and {identify h1, CARD,
                                // calloutOnIndex 0} put the first in markers and the second in
                                // markerBubbles, so h1 is drawn with its card open and the bubble
                                // tagged h1.
                                cMapMarker = mapView.addMarkerWithBubble(temp, bubble);
                                cMapMarker.showBubble();
                                if (cMapMarker.getBubble() != null) {
                                    cMapMarker.getBubble().identifyForCRN = entry.getKey();
                                }
                            } else {
                                cMapMarker = mapView.addMarker(temp);
                            }
                            // The check keeps a null result from addMarker out of mapMarkers,
                            // which as a ConcurrentHashMap would throw on a null value.
                            if (cMapMarker != null) {
                                mapMarkers.put(entry.getKey(), cMapMarker);
                            }
                            refPoint = temp.mCoordinate;


                        }
                    }
                    // One marker centres on it; zero or several fit all of markerModels with zero
                    // padding, animated, and with no usable coordinates zoomSpan returns without
                    // moving the camera.
                    if (markers.size() == 1) {
                        mapView.setMapCenter(refPoint);
                    } else {
                        zoomSpan(mapView, markerModels);
                    }

                }
            }
        };

        if (hasMapLoaded) {
            runnable.execute();
        } else {
            registerExecutor(runnable);
        }
    }

    /**
     * Shows or hides the navigation button and records the choice on the view; while shown, each
     * click sends onNavigationButtonClicked with an empty payload. The listener is set again on
     * every true value.
     */
    @ReactProp(name = "showNavigationButton")
    public void setShowNavigationButton(final CRNMapProxyView mapView, boolean isShow) {
        if (PatchProxy.proxy(new Object[]{mapView, new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1524, new Class[]{CRNMapProxyView.class, Boolean.TYPE}).isSupported) {
            return;
        }
        mapView.isShowNav = isShow;
        if (isShow) {
            mapView.showNavigation();
            mapView.setNavigationClickListener(() -> {
                if (PatchProxy.proxy(new Object[]{mapView}, this, changeQuickRedirect, false, 1550, new Class[]{CRNMapProxyView.class}).isSupported) {
                    return;
                }
                pushEvent(mapView, EVENT_NAVIGATION_CLICK, new WritableNativeMap());
            });
        } else {
            mapView.hideNavigation();
        }
    }

    /**
     * Turns the user-location direction indicator on or off; a null view is ignored.
     */
    @ReactProp(name = "showUserLocationDirection")
    public void showUserLocationDirection(CRNMapProxyView mapView, boolean isShow) {
        if (PatchProxy.proxy(new Object[]{mapView, new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1520, new Class[]{CRNMapProxyView.class, Boolean.TYPE}).isSupported) {
            return;
        }
        if (mapView != null) {
            mapView.showUserLocationDirection(isShow);
        }
    }

    /**
     * Enables or disables touch handling on the view; a null view is ignored.
     */
    @ReactProp(name = "mapTouchable")
    public void mapTouchable(CRNMapProxyView mapView, boolean touchable) {
        if (PatchProxy.proxy(new Object[]{mapView, new Byte(touchable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1521, new Class[]{CRNMapProxyView.class, Boolean.TYPE}).isSupported) {
            return;
        }
        if (mapView != null) {
            mapView.setMapTouchable(touchable);
        }
    }

    /**
     * Read by onMapTouch and onMapPoiClicked; when true, a tap on the map or on a POI deselects
     * the current marker before the event is sent.
     */
    @ReactProp(name = "resetSelectedAnnotationOnMapTouch")
    public void resetSelectedAnnotationOnMapTouch(CRNMapProxyView mapView, boolean reset) {
        this.resetSelectedAnnotationOnMapTouch = reset;
    }

    /**
     * Load result from the view. On success it opens the gate for new commands, tells JS through
     * onMapReady with the current map type when one is known, then runs the queued executors in
     * arrival order. On failure nothing changes and queued commands keep waiting.
     */
    @Override
    public void onMapLoaded(IMapView map, boolean succ) {
        if (PatchProxy.proxy(new Object[]{map, new Byte(succ ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1525, new Class[]{IMapView.class, Boolean.TYPE}).isSupported) {
            return;
        }
        if (succ) {
            // Set before the queue runs, so a command arriving while it runs executes directly
            // instead of being added to the list being iterated.
            hasMapLoaded = true;
            WritableMap event = new WritableNativeMap();
            MapType currentMapType = mMapView != null ? mMapView.getCurrentMapType() : null;
            if (currentMapType != null) {
                event.putInt("mapType", currentMapType.getValue());
            }
            pushEvent(mMapView, EVENT_ON_MAP_READY, event);
            // Executors are run but not removed from mExecutors; only onDropViewInstance empties
            // the list.
            if (mExecutors != null && mExecutors.size() > 0) {
                for (OnMapLoadedExecutor executor : mExecutors) {
                    executor.execute();
                }
            }
        }
    }

    /**
     * Required by the callback interfaces and left empty; centre and zoom reach JS through
     * onRegionChange instead.
     */
    @Override
    public void onMapCenterChange(CtripMapLatLng center) {
    }

    @Override
    public void onMapZoomChange(double zoomLevel) {
    }

    @Override
    public void onMapTypeChange(MapType mapType) {
    }

    /**
     * Handles a tap on a marker or bubble, and SELECT_ANNOTATION calls it as well. For a normal
     * marker with a stored previous selection, the previous one is deselected and this one
     * selected, then the key moves to this marker's identify. The event identify is the mapMarkers
     * key, else the marker's identifyForCRN, else the model's own identify inside makeMarkerEvent.
     */
    @Override
    public void onMarkerClick(CMapMarker marker) {
        if (PatchProxy.proxy(new Object[]{marker}, this, changeQuickRedirect, false, 1531, new Class[]{CMapMarker.class}).isSupported) {
            return;
        }
        if (mCurrentSelectedMakerKey != null) {
            CMapMarker preMarker = mapMarkers.get(mCurrentSelectedMakerKey);

            // With no marker under the current key, for example on the first tap, this code
            // changes no selected state; tapping the already selected marker deselects and then
            // reselects it.
            if (preMarker != null && !marker.isBubble) {
                preMarker.updateSelectedStatus(false);
                marker.updateSelectedStatus(true);
            }
        }

        String identify = findIdentifyByMarker(marker);
        WritableMap event;

        // The key moves only for markers stored in mapMarkers, so a bubble or other unknown marker
        // leaves the previous selection key in place.
        if (identify != null) {
            mCurrentSelectedMakerKey = identify;
            event = makeMarkerEvent(identify, marker);
        } else {
            if (!TextUtils.isEmpty(marker.identifyForCRN)) {
                event = makeMarkerEvent(marker.identifyForCRN, marker);
            } else {
                event = makeMarkerEvent(null, marker);
            }
        }
        // Bubbles report onCalloutViewClicked and markers onAnnotationSelected, both with the
        // payload built above.
        if (marker.isBubble) {
            pushEvent(mMapView, EVENT_BUBBLE_CLICK, event);
        } else {
            pushEvent(mMapView, EVENT_MARK_CLICK, event);
        }
    }

    @Override
    public void onMarkerDrag(CMapMarker marker) {
    }

    @Override
    public void onMarkerDragEnd(CMapMarker marker) {
    }

    @Override
    public void onMarkerDragStart(CMapMarker marker) {
    }

    /**
     * Called when the view reports a marker losing selection. The event uses the current selection
     * key as identify, so extensions stored for that key are attached, with the given marker's
     * data otherwise; without a current key nothing is sent.
     */
    @Override
    public void unSelected(CMapMarker marker) {
        if (PatchProxy.proxy(new Object[]{marker}, this, changeQuickRedirect, false, 1532, new Class[]{CMapMarker.class}).isSupported) {
            return;
        }
        // The key is not cleared after the event, so a later deselect without a new selection
        // reports the same identify again.
        if (!TextUtils.isEmpty(mCurrentSelectedMakerKey)) {
            WritableMap event = makeMarkerEvent(mCurrentSelectedMakerKey, marker);
            pushEvent(mMapView, EVENT_MARK_UNCLICK, event);
        }
    }

    /**
     * Fits the camera to the non-null coordinates of the given models with zero padding on every
     * side, animated. A null view or an empty list does nothing.
     */
    private void zoomSpan(CRNMapProxyView mapView, List<CtripMapMarkerModel> markerModels) {
        if (PatchProxy.proxy(new Object[]{mapView, markerModels}, this, changeQuickRedirect, false, 1539, new Class[]{CRNMapProxyView.class, List.class}).isSupported) {
            return;
        }
        if (mapView == null || markerModels == null || markerModels.size() < 1) {
            return;
        }

        List<CtripMapLatLng> points = new ArrayList<>();

        // Models without a coordinate are skipped; if every model is skipped, zoomSpanWithPadding
        // receives an empty list and returns without moving.
        for (CtripMapMarkerModel model : markerModels) {
            CtripMapLatLng temp = model.mCoordinate;
            if (temp != null) {
                points.add(temp);
            }
        }

        Map<String, Integer> polylinePadding = new HashMap<>();
        polylinePadding.put("left", 0);
        polylinePadding.put("top", 0);
        polylinePadding.put("right", 0);
        polylinePadding.put("bottom", 0);
        zoomSpanWithPadding(mapView, points, polylinePadding, true);
    }

    /**
     * Last guard before the view's zoomToSpanWithPadding: a null view, a null list or an empty
     * list ends here. The markers parameter is a coordinate list and hides the field of the same
     * name.
     */
    private void zoomSpanWithPadding(CRNMapProxyView mapView, List<CtripMapLatLng> markers, Map<String, Integer> padding, boolean animated) {
        if (PatchProxy.proxy(new Object[]{mapView, markers, padding, new Byte(animated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1540, new Class[]{CRNMapProxyView.class, List.class, Map.class, Boolean.TYPE}).isSupported) {
            return;
        }
        if (mapView == null || markers == null || markers.size() < 1) {
            return;
        }
        mapView.zoomToSpanWithPadding(markers, padding, animated);
    }

    /**
     * Forwards the view's action-up as onActionUp with an empty payload.
     */
    @Override
    public void onActionUp() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1526, new Class[]{}).isSupported) {
            return;
        }
        WritableMap event = new WritableNativeMap();
        pushEvent(mMapView, EVENT_ON_ACTION_UP, event);
    }

    /**
     * Optionally deselects the current marker, then sends onMapTouched with the touch point as lat
     * and lon; a null point sends an empty payload. The selection key is left unchanged, so a
     * later select still deselects through it.
     */
    @Override
    public void onMapTouch(CtripMapLatLng touchPoint) {
        if (PatchProxy.proxy(new Object[]{touchPoint}, this, changeQuickRedirect, false, 1529, new Class[]{CtripMapLatLng.class}).isSupported) {
            return;
        }
        if (resetSelectedAnnotationOnMapTouch) {
            if (mCurrentSelectedMakerKey != null) {
                CMapMarker preMarker = mapMarkers.get(mCurrentSelectedMakerKey);

                if (preMarker != null) {
                    preMarker.updateSelectedStatus(false);
                }
            }
        }

        WritableMap event = Arguments.createMap();
        if (touchPoint != null) {
            event.putDouble("lat", touchPoint.getLatitude());
            event.putDouble("lon", touchPoint.getLongitude());
        }
        pushEvent(mMapView, EVENT_ON_MAP_TOUCH, event);
    }

    /**
     * Same optional deselect as onMapTouch, then sends onMapPOIClicked. A missing title or uid
     * becomes an empty string, and a present coordinate goes out as lat and lng, not lon as in
     * onMapTouched, together with its type as a string.
     */
    @Override
    public void onMapPoiClicked(String title, String uid, CtripMapLatLng coordinate) {
        if (PatchProxy.proxy(new Object[]{title, uid, coordinate}, this, changeQuickRedirect, false, 1530, new Class[]{String.class, String.class, CtripMapLatLng.class}).isSupported) {
            return;
        }
        if (resetSelectedAnnotationOnMapTouch) {
            if (mCurrentSelectedMakerKey != null) {
                CMapMarker preMarker = mapMarkers.get(mCurrentSelectedMakerKey);

                if (preMarker != null) {
                    preMarker.updateSelectedStatus(false);
                }
            }
        }

        WritableMap event = Arguments.createMap();
        event.putString("title", StringUtil.isEmpty(title) ? "" : title);
        event.putString("uid", StringUtil.isEmpty(uid) ? "" : uid);
        if (coordinate != null) {
            event.putDouble("lat", coordinate.getLatitude());
            event.putDouble("lng", coordinate.getLongitude());
            event.putString("coordinateType", CtripMapLatLng.getStringFromMapType(coordinate.getCoordinateType()));
        }
        pushEvent(mMapView, EVENT_ON_MAP_POI_CLICKED, event);
    }


    /**
     * Sends onRegionChange at once and onRegionChanged 300 ms later with the same values. Each
     * region is the centre plus half-spans taken from the north-east corner: centre lat 31.20 with
     * north-east lat 31.25 gives latDelta 0.05. Nothing is sent when the centre or the bounds are
     * null.
     */
    @Override
    public void onRegionChange(CtripMapLatLng center, double zoomLevel, CtripMapLatLngBounds mapBounds) {
        if (PatchProxy.proxy(new Object[]{center, new Double(zoomLevel), mapBounds}, this, changeQuickRedirect, false, 1528, new Class[]{CtripMapLatLng.class, Double.TYPE, CtripMapLatLngBounds.class}).isSupported) {
            return;
        }
        WritableMap eventFirst = Arguments.createMap();
        WritableMap event = Arguments.createMap();
        if (center != null && mapBounds != null) {
            double northEastLat = mapBounds.northeast.getLatitude();
            double northEastLon = mapBounds.northeast.getLongitude();
            // Absolute values keep the deltas positive even when the reported corner lies south or
            // west of the centre.
            double axisLatDelta = Math.abs(northEastLat - center.getLatitude());
            double axisLonDelta = Math.abs(northEastLon - center.getLongitude());
            // Each event gets its own region map, so the immediate and the delayed payloads are
            // separate objects.
            WritableMap regionMap = new WritableNativeMap();
            regionMap.putDouble("latitude", center.getLatitude());
            regionMap.putDouble("longitude", center.getLongitude());
            regionMap.putDouble("latDelta", axisLatDelta);
            regionMap.putDouble("lonDelta", axisLonDelta);
            // type is the coordinate type's name, or the string unknown when the centre has no
            // type.
            regionMap.putString("type", center.getCoordinateType() != null ? center.getCoordinateType().getName() : "unknown");
            WritableMap regionMap1 = new WritableNativeMap();
            regionMap1.putDouble("latitude", center.getLatitude());
            regionMap1.putDouble("longitude", center.getLongitude());
            regionMap1.putDouble("latDelta", axisLatDelta);
            regionMap1.putDouble("lonDelta", axisLonDelta);
            regionMap1.putString("type", center.getCoordinateType() != null ? center.getCoordinateType().getName() : "unknown");
            eventFirst.putMap("region", regionMap);
            event.putMap("region", regionMap1);
            eventFirst.putDouble("zoom", zoomLevel);
            event.putDouble("zoom", zoomLevel);
            pushEvent(mMapView, EVENT_ON_REGION_CHANGE, eventFirst);

            // Every call schedules its own delayed event with nothing cancelled, so a burst of
            // changes yields one onRegionChanged per change, each 300 ms after its own. pushEvent
            // reads mMapView when the runnable runs, so a delayed event after a drop is discarded.
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1567, new Class[]{}).isSupported) {
                        return;
                    }
                    pushEvent(mMapView, EVENT_ON_REGION_CHANGED, event);
                }
            }, 300);
        }
    }
}
