/*
 * Bridges a React Native map component to the native CRNMapProxyView. It creates and configures
 * the view, turns JS commands and props into marker, bubble, route, polyline, polygon and camera
 * operations, and sends map and marker callbacks back to JS as direct events. Marker state lives
 * in several maps keyed by the annotation identify string, and the click, select and bubble paths
 * use them to translate between on-map markers and JS identifiers. Many commands are wrapped in
 * OnMapLoadedExecutor objects. These run at once when hasMapLoaded is true and otherwise wait in
 * mExecutors until onMapLoaded reports success. The manager holds one mMapView and one mContext at
 * a time, both set in createViewInstance and released in onDropViewInstance.
 */
package com.ctrip.ibu.crnplugin.newcrnmap;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.crnplugin.newcrnmap.model.Annotation;
import com.ctrip.ibu.crnplugin.newcrnmap.model.Coordinate;
import com.ctrip.ibu.crnplugin.newcrnmap.model.SimpleCoordinate;
import com.ctrip.ibu.crnplugin.newcrnmap.model.SimpleCoordinateV2;
import com.ctrip.ibu.crnplugin.newcrnmap.util.CRNMapUtil;
import com.ctrip.ibu.crnplugin.newcrnmap.util.ModelConvertUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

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
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * View manager registered under the name CRNMapProxyView. It is also the listener for the map and
 * marker callbacks that initMap sets, so each callback reports on the view held in mMapView.
 * Commands arrive through receiveCommand with ids from getCommandsMap. Results and user actions
 * leave through pushEvent with names from getExportedCustomDirectEventTypeConstants.
 */
public class CRNMapProxyViewManager extends SimpleViewManager implements CRNMapProxyView.OnMapLoadedCallBack, CRNMapProxyView.OnMapCenterChange,
        CRNMapProxyView.OnMapZoomChange, CRNMapProxyView.OnMapTypeChange, CMapMarkerCallback,
        CMapMarkerUnSelectedCallback, OnRegionChangeListenerV2, OnMapTouchListener, OnMapPoiClickedListener, OnActionUpListener
{

    /**
     * Patch hook checked at the top of most methods. When it is non-null and PatchProxy.isSupport
     * accepts the method's index, the call goes to PatchProxy.accessDispatch and the method's own
     * body is skipped. When it is null, the guards fall through and the body runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String CRN_CLASS_NAME = "CRNMapProxyView";
    /**
     * The single view this manager drives. Commands that use mMapView instead of their root
     * argument act on the most recently created view. It is null after onDropViewInstance, which
     * makes pushEvent drop events.
     */
    private CRNMapProxyView mMapView; //地图View
    /**
     * Annotation identify to the marker model built from the JS annotation.
     * ADD_ANNOTATIONS_AUTO_SCALE, ADD_ANNOTATIONS_WITH_PADDING and shownAnnotationList read this
     * whole map back, so entries left from earlier calls also shape their zoom or get drawn again.
     */
    private Map<String, CtripMapMarkerModel> markers = new ConcurrentHashMap<>();
    /**
     * Filled only by shownAnnotationList, with card-type annotations whose calloutOnIndex is
     * valid; its drawing loop pairs a marker with the bubble stored under the same identify key.
     */
    private Map<String, CtripMapMarkerModel> markerBubbles = new ConcurrentHashMap<>();// 泡泡单独保留
    /**
     * Identify to the raw extensions map sent with an annotation; makeMarkerEvent copies it back
     * into outgoing marker events so JS receives its own data again.
     */
    private Map<String, ReadableMap> extensions = new ConcurrentHashMap<>();
    /**
     * Identify to the marker object currently on the map. Showing a bubble replaces the entry with
     * the marker returned by showBubble, and findIdentifyByMarker does its reverse lookup by
     * scanning these values.
     */
    private Map<String, CMapMarker> mapMarkers = new ConcurrentHashMap<>();
    /**
     * Command ids handed out by getCommandsMap; JS sends these numbers and receiveCommand switches
     * on them, so each value must stay unique among the cases handled there.
     */
    private static final int DRAW_ROUTE_FOR_PROXY_VIEW = 1; //开始画路线
    private static final int SHOW_CALLOUT_VIEW = 2; //显示泡泡
    private static final int REMOVE_CALLOUT_VIEW = 3; //移除泡泡
    private static final int ADD_ANNOTATION = 4; //增加点
    private static final int ADD_ANNOTATIONS = 5; //增加点
    private static final int ADD_ANNOTATIONS_V2 = 6; //增加点
    private static final int ADD_ANNOTATIONS_AUTO_SCALE = 7; //更新点且自动缩放
    private static final int ADD_ANNOTATIONS_WITH_PADDING = 8; //更新点且自动缩放
    private static final int SELECT_ANNOTATION = 9;//选中某个点
    private static final int REMOVE_ALL_ANNOTATIONS = 10; // 移除所有点
    private static final int NAVIGATE = 11;//应用外导航
    private static final int CLEAR_ROUTER_FOR_PROXY_VIEW = 12;
    private static final int DRAW_ROUTE_FOR_PROXY_VIEW_V2 = 13; //开始画路线V2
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
    private static final int SELECT_ANNOTATION_WITHOUT_CALLBACK = 32;
    private static final int ZOOM_ALL_ANNOTATIONS_TO_FIT_MAP_WITH_LOCATION = 33;
    private static final int DRAW_POLYGON = 34;
    private static final int DRAW_ARCLINE_V2 = 35;


    /**
     * Direct-event names; each is exported with the same string as its registrationName, so the JS
     * prop of that name receives the event.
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
    private static final String EVENT_ACTION_BUTTON_CLICK = "onActionButtonClicked";
    private static final String EVENT_ON_MAP_FAILED = "onMapFailed";
    private static final String EVENT_ON_ACTION_UP = "onActionUp";

    /**
     * Identify of the marker whose bubble SHOW_CALLOUT_VIEW last showed; REMOVE_CALLOUT_VIEW hides
     * the bubble under this key. It starts empty, so a removal before any show finds no marker and
     * does nothing.
     */
    private String markShowedBubbleKey = "";

    /**
     * Models whose coordinate is not exactly (0, 0); zoomSpan fits the camera to these. A marker
     * at (0, 121.47) is kept, one at (0, 0) is left out. Being a copy-on-write list, an iteration
     * in progress works on a snapshot and is not disturbed by later adds.
     */
    private List<CtripMapMarkerModel> markerModels = new CopyOnWriteArrayList<>();

    /**
     * Set true when onMapLoaded reports success and reset in onDropViewInstance; every deferred
     * command checks it to choose between running now and queueing.
     */
    private boolean hasMapLoaded;
    /**
     * Zoom from the shownZoom prop; shownAnnotationList applies it before centering or fitting. It
     * stays 0 when the prop was never set.
     */
    private int initZoom;
    /**
     * First coordinate seen by shownAnnotationList since the last drop; later calls keep the first
     * one.
     */
    private CtripMapLatLng initLat;
    private boolean isShowNav;
    private long lastOnRegionChangeTime;
    /**
     * Identify of the marker last selected through onMarkerClick or
     * SELECT_ANNOTATION_WITHOUT_CALLBACK. The previous marker is looked up under this key to grey
     * it out, and unSelected reports it. Empty means nothing is selected.
     */
    private String mCurrentSelectedMakerKey = "";
    /**
     * Mirror of the useDirectionModeForNav prop, copied into route models as isShowDirection by
     * both route-drawing commands.
     */
    private boolean useDirectionModeForNav;
    /**
     * Work queued while the map is still loading. The list is created lazily, run in order by
     * onMapLoaded and emptied on drop.
     */
    private List<OnMapLoadedExecutor> mExecutors;
    /**
     * Context of the last created view, used to reach the JS event emitter and the current
     * activity.
     */
    private ThemedReactContext mContext;

    /**
     * Reverse lookup from an on-map marker to its identify. It scans mapMarkers and returns the
     * first key whose marker has the same marker key, or null for a null marker or no match. Each
     * call costs one full pass over mapMarkers. If two keys hold markers with equal keys, the
     * map's iteration order decides which is returned.
     */
    private String findIdentifyByMarker(CMapMarker cMapMarker) {
        // A supporting patch takes over the call and its result is returned instead of running the
        // scan; the same guard shape repeats in the methods below.
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{cMapMarker}, this, changeQuickRedirect, false, 1466, new Class[]{CMapMarker.class})) {
            return (String) PatchProxy.accessDispatch(new Object[]{cMapMarker}, this, changeQuickRedirect, false, 1466, new Class[]{CMapMarker.class});
        }
        if (cMapMarker != null) {
            for (Map.Entry<String, CMapMarker> entry : mapMarkers.entrySet()) {
                if (entry.getValue().getMarkerKey().equals(cMapMarker.getMarkerKey())) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    /**
     * Finds the on-map marker whose stored model coordinate equals the given model's coordinate,
     * as judged by CtripMapLatLng.equals. It returns null for null input or no match. SHOW_BUBBLES
     * uses it to locate the marker a bubble annotation belongs to by position rather than by
     * identify.
     */
    private CMapMarker findMarkerByCoordinate(CtripMapMarkerModel markerModel) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{markerModel}, this, changeQuickRedirect, false, 1467, new Class[]{CtripMapMarkerModel.class})) {
            return (CMapMarker) PatchProxy.accessDispatch(new Object[]{markerModel}, this, changeQuickRedirect, false, 1467, new Class[]{CtripMapMarkerModel.class});
        }
        if (markerModel != null) {
            for (Map.Entry<String, CMapMarker> entry : mapMarkers.entrySet()) {
                if (entry.getValue().getParamsModel().mCoordinate.equals(markerModel.mCoordinate)) {
                    return entry.getValue();
                }
            }
        }
        return null;
    }

    //构造标注点事件数据
    private WritableMap makeMarkerEvent(String id, CMapMarker cMapMarker) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{id, cMapMarker}, this, changeQuickRedirect, false, 1465, new Class[]{String.class, CMapMarker.class})) {
            return (WritableMap) PatchProxy.accessDispatch(new Object[]{id, cMapMarker}, this, changeQuickRedirect, false, 1465, new Class[]{String.class, CMapMarker.class});
        }
        // Builds the payload for a marker event from the annotation rebuilt out of the marker's
        // params model. A null marker yields null, which pushEvent then sends as the event data.
        if (cMapMarker == null) return null;
        WritableMap pinMap = Arguments.createMap();
        CtripMapMarkerModel model = cMapMarker.mParamsModel;
        Annotation annotation = ModelConvertUtil.getAnnotationFromMarkerModel(model);
        if (model != null) {
            // The given id wins; an empty id falls back to the annotation's own identify.
            // onMarkerClick passes null here when neither mapMarkers nor identifyForCRN gives an
            // id.
            pinMap.putString("identify", StringUtil.isEmpty(id) ? annotation.getIdentify() : id);

            pinMap.putString("title", annotation.getTitle());
            pinMap.putString("subtitle", annotation.getSubtitle());
            pinMap.putString("type", annotation.getType());
            pinMap.putString("iconstyle", annotation.iconstyle);
            pinMap.putString("icontype", annotation.icontype);
            pinMap.putString("cardstyle", annotation.cardstyle);//扩展
            pinMap.putString("btntitle", annotation.getBtnTitle());//扩展
            // The coordinate is nested under coordinate, using the keys latitude, longitude and
            // coordinatetype.
            WritableMap pinCoord = new WritableNativeMap();
            pinCoord.putDouble("latitude", annotation.getCoordinate().getLatitude());
            pinCoord.putDouble("longitude", annotation.getCoordinate().getLongitude());
            pinCoord.putString("coordinatetype", annotation.getCoordinate().getType());
            pinMap.putMap("coordinate", pinCoord);

            // Extensions are looked up only for a non-empty id, so the fallback identify never
            // brings extensions with it.
            if (!TextUtils.isEmpty(id)) {
                ReadableMap extensionMap = extensions.get(id);
                if (extensionMap != null) {
                    // The stored map is round-tripped through JSON to build a new map for this
                    // event, leaving the stored entry available for later events.
                    pinMap.putMap("extensions", ReactNativeJson.convertJsonToMap(ReactNativeJson.convertMapToJson(extensionMap)));
                }
            }
        }
        return pinMap;
    }

    /**
     * 事件发送
     */
    private void pushEvent(View view, String name, WritableMap data) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{view, name, data}, this, changeQuickRedirect, false, 1469, new Class[]{View.class, String.class, WritableMap.class})) {
            PatchProxy.accessDispatch(new Object[]{view, name, data}, this, changeQuickRedirect, false, 1469, new Class[]{View.class, String.class, WritableMap.class});
            return;
        }
        // Events go to the JS component whose tag equals the view id. With no context or no view,
        // as after onDropViewInstance nulls mMapView, the event is dropped silently.
        if (mContext == null || view == null) {
            return;
        }
        mContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                view.getId(),
                name,
                data);
    }

    /**
     * Sets up a freshly created view: initial zoom 10, this manager as the callback for every
     * listener below, then a notice to the current activity if it implements OnCRNBaiduMapLoaded.
     */
    private void initMap() {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1445, new Class[]{})) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1445, new Class[]{});
            return;
        }

        if (mMapView == null) {
            return;
        }
        CMapProps props = new CMapProps();

        props.setInitalZoomLevel(10);
        mMapView.initMap(props, null, this);

        // Center, zoom and type changes are received here, but their handlers in this class have
        // empty bodies.
        mMapView.setOnMapCenterChange(this);
        mMapView.setOnMapZoomChange(this);
        mMapView.setOnMapTypeChange(this);
        mMapView.setOnCMapMarkerCallback(this);

        mMapView.setOnCMapMarkerUnclickCallback(this);
        mMapView.setOnRegionChangeListener(this);
        mMapView.setOnMapClickListener(this);
        mMapView.setOnMapPoiClickedListener(this);
        mMapView.setActionUpListener(this);

        // The activity notice is sent right after setup, before the map has reported loaded
        // through onMapLoaded.
        if (mContext != null && mContext.getCurrentActivity() instanceof OnCRNBaiduMapLoaded) {
            ((OnCRNBaiduMapLoaded) mContext.getCurrentActivity()).onCRNBaiduMapLoaded();
        }
    }

    /**
     * Queues work for onMapLoaded. The list is created on first use even when executor is null,
     * and a null executor is not added.
     */
    private void registerExecutor(OnMapLoadedExecutor executor) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{executor}, this, changeQuickRedirect, false, 1475, new Class[]{OnMapLoadedExecutor.class})) {
            PatchProxy.accessDispatch(new Object[]{executor}, this, changeQuickRedirect, false, 1475, new Class[]{OnMapLoadedExecutor.class});
            return;
        }
        if (mExecutors == null) {
            mExecutors = new ArrayList<>();
        }
        if(executor == null){
            return;
        }
        mExecutors.add(executor);
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1474, new Class[]{})) {
            return (Map<String, Integer>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1474, new Class[]{});
        }
        // Maps JS command names to the numeric ids handled in receiveCommand. A new command needs
        // an entry here and a matching case there; two names may share an id, as the
        // annotation-add pair below does.
        Map<String, Integer> map = new HashMap<>();
        map.put("drawRouteForProxyView", DRAW_ROUTE_FOR_PROXY_VIEW);
        map.put("showCalloutViewWithModelForProxyView", SHOW_CALLOUT_VIEW);
        map.put("removeCalloutViewForProxyView", REMOVE_CALLOUT_VIEW);
        map.put("addMapAnnotationForProxyView", ADD_ANNOTATION);
        map.put("addMapAnnotationsForProxyView", ADD_ANNOTATIONS);
        map.put("addMapAnnotationsForProxyViewV2", ADD_ANNOTATIONS);//兼容旧接口
        map.put("addMapAnnotationsForProxyViewAutoScale", ADD_ANNOTATIONS_AUTO_SCALE);
        map.put("addMapAnnotationsForProxyViewV2WithPadding", ADD_ANNOTATIONS_WITH_PADDING);

        map.put("selectAnnotationForProxyView", SELECT_ANNOTATION);
        map.put("selectAnnotationWithoutCallbackForProxyView", SELECT_ANNOTATION_WITHOUT_CALLBACK);
        map.put("removeAllMapAnnotationsForProxyView", REMOVE_ALL_ANNOTATIONS);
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
        map.put("drawPolygonForProxyView", DRAW_POLYGON);
        map.put("drawArcline", DRAW_ARCLINE_V2);
        return map;
    }

    @Nullable
    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1468, new Class[]{})) {
            return (Map) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1468, new Class[]{});
        }
        // MapBuilder.of accepts at most seven key-value pairs, so the thirteen events are built in
        // a group of seven and a group of six and merged with putAll. Each entry maps an event
        // name to a registrationName of the same string.
        Map map = MapBuilder.of(
                EVENT_MARK_CLICK, MapBuilder.of("registrationName", EVENT_MARK_CLICK),
                EVENT_MARK_UNCLICK, MapBuilder.of("registrationName", EVENT_MARK_UNCLICK),
                EVENT_BUBBLE_CLICK, MapBuilder.of("registrationName", EVENT_BUBBLE_CLICK),
                EVENT_NAVIGATION_CLICK, MapBuilder.of("registrationName", EVENT_NAVIGATION_CLICK),
                EVENT_ON_MAP_READY, MapBuilder.of("registrationName", EVENT_ON_MAP_READY),
                EVENT_ON_REGION_CHANGE, MapBuilder.of("registrationName", EVENT_ON_REGION_CHANGE),
                EVENT_ON_REGION_CHANGED, MapBuilder.of("registrationName", EVENT_ON_REGION_CHANGED));
        map.putAll(MapBuilder.of(
                EVENT_ON_MAP_TOUCH, MapBuilder.of("registrationName", EVENT_ON_MAP_TOUCH),
                EVENT_ON_MAP_POI_CLICKED, MapBuilder.of("registrationName", EVENT_ON_MAP_POI_CLICKED),
                EVENT_ON_MAP_LONG_CLICK, MapBuilder.of("registrationName", EVENT_ON_MAP_LONG_CLICK),
                EVENT_ACTION_BUTTON_CLICK, MapBuilder.of("registrationName", EVENT_ACTION_BUTTON_CLICK),
                EVENT_ON_MAP_FAILED, MapBuilder.of("registrationName", EVENT_ON_MAP_FAILED),
                EVENT_ON_ACTION_UP, MapBuilder.of("registrationName", EVENT_ON_ACTION_UP)));
        return map;
    }

    @NonNull
    @Override
    public String getName() {
        // JS requires the native component by this name, so it must match the name used on the JS
        // side.
        return CRN_CLASS_NAME;
    }

    /**
     * 用来区分map是否可以移动
     */
    @ReactProp(name = "mapTouchable")
    public void mapTouchable(CRNMapProxyView view, boolean isMapTouchable) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{view, new Byte(isMapTouchable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1452, new Class[]{CRNMapProxyView.class, boolean.class})) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(isMapTouchable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1452, new Class[]{CRNMapProxyView.class, boolean.class});
            return;
        }
        // A null view is ignored; otherwise the flag goes straight to the view.
        if (view != null) {
            view.setMapTouchable(isMapTouchable);
        }
    }

    @Override
    public void onActionUp() {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1458, new Class[]{})) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1458, new Class[]{});
            return;
        }

        // The action-up callback reaches JS as onActionUp with an empty payload.
        WritableMap writableMap = new WritableNativeMap();
        pushEvent(mMapView, EVENT_ON_ACTION_UP, writableMap);
    }

    @Override
    public void onDropViewInstance(View view) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1479, new Class[]{View.class})) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 1479, new Class[]{View.class});
            return;
        }
        // Framework teardown entry; the cast hands the view to the typed overload, which clears
        // the manager's marker state.
        onDropViewInstance((CRNMapProxyView) view);
    }

    @Override
    public void onMapLoaded(IMapView iMapView, boolean b) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{iMapView, new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1457, new Class[]{IMapView.class, boolean.class})) {
            PatchProxy.accessDispatch(new Object[]{iMapView, new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1457, new Class[]{IMapView.class, boolean.class});
            return;
        }
        // On success the flag is set first, so commands arriving from now on run directly. Then
        // onMapReady is sent and the queued executors run in registration order, after JS has been
        // told the map is ready.
        if (b) {
            hasMapLoaded = true;
            pushEvent(mMapView, EVENT_ON_MAP_READY, new WritableNativeMap());
            if (mExecutors != null && mExecutors.size() > 0) {
                // The list is not emptied here; onDropViewInstance clears it.
                for (OnMapLoadedExecutor executor : mExecutors) {
                    executor.execute();
                }
            }
        } else {
            // On failure onMapFailed is sent and the flag stays false, so queued work and later
            // deferred commands keep waiting.
            pushEvent(mMapView, EVENT_ON_MAP_FAILED, new WritableNativeMap());
        }
    }

    @Override
    public void onMapPoiClicked(String s, String s1, CtripMapLatLng ctripMapLatLng) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{s, s1, ctripMapLatLng}, this, changeQuickRedirect, false, 1462, new Class[]{String.class, String.class, CtripMapLatLng.class})) {
            PatchProxy.accessDispatch(new Object[]{s, s1, ctripMapLatLng}, this, changeQuickRedirect, false, 1462, new Class[]{String.class, String.class, CtripMapLatLng.class});
            return;
        }


        // Sends onMapPOIClicked with the POI title and uid taken from the first two arguments.
        // Empty strings replace empty values, and lat, lng and coordinateType are added only when
        // a position is given.
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("title", StringUtil.isEmpty(s) ? "" : s);
        writableMap.putString("uid", StringUtil.isEmpty(s1) ? "" : s1);
        if (ctripMapLatLng != null) {
            writableMap.putDouble("lat", ctripMapLatLng.getLatitude());
            writableMap.putDouble("lng", ctripMapLatLng.getLongitude());
            // The coordinate type is written in the string form produced by
            // CtripMapLatLng.getStringFromMapType.
            writableMap.putString("coordinateType", CtripMapLatLng.getStringFromMapType(ctripMapLatLng.getCoordinateType()));
        }
        pushEvent(mMapView, EVENT_ON_MAP_POI_CLICKED, writableMap);
    }

    @Override
    public void onMapTouch(CtripMapLatLng mapLatLng) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{mapLatLng}, this, changeQuickRedirect, false, 1461, new Class[]{CtripMapLatLng.class})) {
            PatchProxy.accessDispatch(new Object[]{mapLatLng}, this, changeQuickRedirect, false, 1461, new Class[]{CtripMapLatLng.class});
            return;
        }

        // Sends onMapTouched with lat and lon of the touched point; with a null point the payload
        // is an empty map. The longitude key is lon here but lng in onMapPoiClicked.
        WritableMap writableMap = Arguments.createMap();
        if (mapLatLng != null) {
            writableMap.putDouble("lat", mapLatLng.getLatitude());
            writableMap.putDouble("lon", mapLatLng.getLongitude());
        }
        pushEvent(mMapView, EVENT_ON_MAP_TOUCH, writableMap);
    }

    /**
     * Center, zoom and type changes satisfy the listener interfaces but send nothing to JS.
     */
    @Override
    public void onMapCenterChange(CtripMapLatLng ctripMapLatLng) {

    }

    @Override
    public void onMapZoomChange(double v) {

    }

    @Override
    public void onMapTypeChange(MapType mapType) {

    }

    /**
     * Handles a tap on a marker or bubble and is also reused by SELECT_ANNOTATION. It greys the
     * previous selection, resolves the identify, records it as the current selection when it comes
     * from mapMarkers, and sends onCalloutViewClicked for a bubble or onAnnotationSelected
     * otherwise.
     */
    @Override
    public void onMarkerClick(CMapMarker cMapMarker) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{cMapMarker}, this, changeQuickRedirect, false, 1463, new Class[]{CMapMarker.class})) {
            PatchProxy.accessDispatch(new Object[]{cMapMarker}, this, changeQuickRedirect, false, 1463, new Class[]{CMapMarker.class});
            return;
        }

        // The previous marker is greyed before the tapped one is highlighted, so when both are the
        // same marker it ends selected. For a bubble neither state is touched. With no previous
        // marker found, the tapped marker is not highlighted here either.
        if (mCurrentSelectedMakerKey != null) {
            CMapMarker unClickMarker = mapMarkers.get(mCurrentSelectedMakerKey);
            /**
             * 把上一个选中尺寸置灰
             */
            if (unClickMarker != null && !cMapMarker.isBubble) {
                unClickMarker.updateSelectedStatus(false);
                cMapMarker.updateSelectedStatus(true);
            }
        }

        // Identify is resolved from mapMarkers first, then from identifyForCRN, which
        // SHOW_CALLOUT_VIEW, SHOW_BUBBLES and shownAnnotationList set on bubbles, and is otherwise
        // null. Only the first case moves the current selection.
        String id = findIdentifyByMarker(cMapMarker);
        if (id != null) {
            mCurrentSelectedMakerKey = id;
        }else if(!StringUtil.isEmpty(cMapMarker.identifyForCRN)){
            id = cMapMarker.identifyForCRN;
        }else {
            id = null;
        }

        WritableMap m = makeMarkerEvent(id, cMapMarker);
        // isBubble decides the event name; the payload is built the same way for both.
        if (cMapMarker.isBubble) {
            pushEvent(mMapView, EVENT_BUBBLE_CLICK, m);
        } else {
            pushEvent(mMapView, EVENT_MARK_CLICK, m);
        }
    }

    /**
     * Marker drag callbacks are accepted and ignored.
     */
    @Override
    public void onMarkerDrag(CMapMarker cMapMarker) {

    }

    @Override
    public void onMarkerDragEnd(CMapMarker cMapMarker) {

    }

    @Override
    public void onMarkerDragStart(CMapMarker cMapMarker) {

    }

    /**
     * Current activity of the stored context, or null before any view was created; NAVIGATE passes
     * it to openMapNavigation.
     */
    private Activity getCurrentActivityFromContext() {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1477, new Class[]{})) {
            return (Activity) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1477, new Class[]{});
        }
        return mContext != null ? mContext.getCurrentActivity() : null;
    }

    @Override
    public void unSelected(CMapMarker cMapMarker) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{cMapMarker}, this, changeQuickRedirect, false, 1464, new Class[]{CMapMarker.class})) {
            PatchProxy.accessDispatch(new Object[]{cMapMarker}, this, changeQuickRedirect, false, 1464, new Class[]{CMapMarker.class});
            return;
        }

        // Sends onAnnotationDeselected with mCurrentSelectedMakerKey as the identify and the
        // passed marker for the other fields. Nothing is sent when no selection is recorded, and
        // the key itself is not cleared here.
        if (!TextUtils.isEmpty(mCurrentSelectedMakerKey)){
            WritableMap markerMap = makeMarkerEvent(mCurrentSelectedMakerKey, cMapMarker);
            pushEvent(mMapView, EVENT_MARK_UNCLICK, markerMap);
        }

    }

    @Override
    public void onRegionChange(CtripMapLatLng center, double zoomLevel, CtripMapLatLngBounds bounds) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{center, zoomLevel, bounds}, this, changeQuickRedirect, false, 1460, new Class[]{CtripMapLatLng.class, double.class, CtripMapLatLngBounds.class})) {
            PatchProxy.accessDispatch(new Object[]{center, zoomLevel, bounds}, this, changeQuickRedirect, false, 1460, new Class[]{CtripMapLatLng.class, double.class, CtripMapLatLngBounds.class});
            return;
        }

        // Reports camera movement twice: onRegionChange at once and onRegionChanged 300 ms later.
        // Each call schedules its own delayed event and earlier ones are not cancelled, so a drag
        // that fires many changes yields as many onRegionChanged events.
        WritableMap region = Arguments.createMap();
        WritableMap regionFix = Arguments.createMap();
        // Both maps already exist at this point, but nothing is sent when center or bounds is
        // missing.
        if (center == null || bounds == null) {
            return;
        }
        // Half-spans are measured from the center to the northeast corner only. Center (31.20,
        // 121.40) with northeast (31.25, 121.50) gives latDelta 0.05 and lonDelta 0.10.
        double latDelta = Math.abs(bounds.northeast.getLatitude() - center.getLatitude());
        double lonDelta = Math.abs(bounds.northeast.getLongitude() - center.getLongitude());
        WritableMap centerMapOld = new WritableNativeMap();
        centerMapOld.putDouble("latitude", center.getLatitude());
        centerMapOld.putDouble("longitude", center.getLongitude());
        centerMapOld.putDouble("latDelta", latDelta);
        centerMapOld.putDouble("lonDelta", lonDelta);
        // The coordinate type name falls back to unknown when the center has none.
        centerMapOld.putString("type", center.getCoordinateType() != null ? center.getCoordinateType().getName() : "unknown");

        // A second map with identical content is built because a native map passed across the
        // bridge is consumed on sending, so the delayed event needs its own copy.
        WritableMap centerMap = new WritableNativeMap();
        centerMap.putDouble("latitude", center.getLatitude());
        centerMap.putDouble("longitude", center.getLongitude());
        centerMap.putDouble("latDelta", latDelta);
        centerMap.putDouble("lonDelta", lonDelta);
        centerMap.putString("type", center.getCoordinateType() != null ? center.getCoordinateType().getName() : "unknown");

        // Both payloads share one shape: the region under region and the zoom level under zoom.
        region.putMap("region", centerMapOld);
        regionFix.putMap("region", centerMap);
        region.putDouble("zoom", zoomLevel);
        regionFix.putDouble("zoom", zoomLevel);

        pushEvent(mMapView, EVENT_ON_REGION_CHANGE, region);
        // The runnable reads mMapView when it runs, not when it is scheduled. The event goes to
        // whatever view is held then, and is lost if the view has been dropped in the meantime.
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable carries its own patch guard, checked against the manager's hook
                // when the delay expires.
                if (changeQuickRedirect != null &&
                        PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1498, new Class[]{})) {
                    PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1498, new Class[]{});
                    return;
                }
                pushEvent(mMapView, EVENT_ON_REGION_CHANGED, regionFix);
            }
        }, 300);
    }

    @Override
    public void receiveCommand(@NonNull View root, int commandId, @Nullable ReadableArray args) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{root, commandId, args}, this, changeQuickRedirect, false, 1478, new Class[]{View.class, int.class, ReadableArray.class})) {
            PatchProxy.accessDispatch(new Object[]{root, commandId, args}, this, changeQuickRedirect, false, 1478, new Class[]{View.class, int.class, ReadableArray.class});
            return;
        }
        // Framework entry with a plain View; the cast hands it to the typed overload that does the
        // dispatch.
        receiveCommand((CRNMapProxyView) root, commandId, args);
    }

    /**
     * Dispatches one JS command. Argument positions are fixed per command and read with typed
     * getters, so callers must keep the order each case expects. Some cases act at once on root or
     * mMapView. Others build an OnMapLoadedExecutor that runs now if the map has loaded and
     * otherwise waits for onMapLoaded, keeping args and root alive until then.
     */
    public void receiveCommand(@NonNull CRNMapProxyView root, int commandId, @Nullable ReadableArray args) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{root, commandId, args}, this, changeQuickRedirect, false, 1470, new Class[]{CRNMapProxyView.class, int.class, ReadableArray.class})) {
            PatchProxy.accessDispatch(new Object[]{root, commandId, args}, this, changeQuickRedirect, false, 1470, new Class[]{CRNMapProxyView.class, int.class, ReadableArray.class});
            return;
        }

        // A null argument array drops the command entirely, even for commands that read nothing
        // such as CLEAR_ROUTER_FOR_PROXY_VIEW or REFRESH_USER_LOCATION, so JS must send at least
        // an empty array.
        if (args == null) {
            return;
        }
        switch (commandId) {
            case DRAW_ROUTE_FOR_PROXY_VIEW: {
                // Any previous route is cleared before the new search. args: 0 start annotation, 1
                // end annotation, 2 route type. This runs at once, whether or not the map has
                // loaded.
                root.clearRouter();
                ReadableMap startMap = args.getMap(0);
                ReadableMap endMap = args.getMap(1);
                CtripMapLatLng start = new CtripMapLatLng();
                CtripMapLatLng end = new CtripMapLatLng();

                // When either map or either conversion is missing, start and end stay as newly
                // constructed CtripMapLatLng values and the search still runs with them. No
                // coordinate type is set on them in this version.
                if (startMap != null && endMap != null) {
                    Annotation startAnnotation = ReactNativeJson.convertToPOJO(startMap, Annotation.class);
                    Annotation endAnnotation = ReactNativeJson.convertToPOJO(endMap, Annotation.class);
                    if (startAnnotation != null && endAnnotation != null) {
                        double start_lat = startAnnotation.getCoordinate().getLatitude();
                        double start_lng = startAnnotation.getCoordinate().getLongitude();
                        double end_lat = endAnnotation.getCoordinate().getLatitude();
                        double end_lng = endAnnotation.getCoordinate().getLongitude();
                        start.setLatLng(start_lat, start_lng);
                        end.setLatLng(end_lat, end_lng);
                    }
                }

                int type = args.getInt(2);
                CtripMapRouterModel model = new CtripMapRouterModel();
                // Type 1 selects driving; any other number, such as 0 or 2, selects walking.
                model.mRouterType = type == 1 ?
                        CtripMapRouterModel.RouterType.DRIVING : CtripMapRouterModel.RouterType.WALKING;
                model.mStartLatLng = start;
                model.mEndLatLng = end;
                model.isFromCRN = true;
                // isShowDirection follows the useDirectionModeForNav prop as last set.
                model.isShowDirection = useDirectionModeForNav;
                root.searchRoute(model);
                break;
            }
            case SHOW_CALLOUT_VIEW: {

                // Every bubble reachable through mapMarkers is hidden first, so after this command
                // the only bubble shown by it is the one below.
                for (Map.Entry<String, CMapMarker> entry : mapMarkers.entrySet()) {
                    CMapMarker marker = entry.getValue();
                    if (marker != null) {
                        marker.hideBubble();
                    }
                }

                // args: 0 the annotation to show inside the bubble, 1 a map whose identify names
                // the anchor marker in mapMarkers. Without that identify, or when no marker is
                // stored under it, nothing is shown.
                ReadableMap readableMap = args.getMap(0);
                ReadableMap bubbleMap = args.getMap(1);
                if (readableMap != null) {
                    ReadableMap extensionMap = null;
                    if (readableMap.hasKey("extensions")) {
                        extensionMap = readableMap.getMap("extensions");
                    }
                    Annotation annotation = ReactNativeJson.convertToPOJO(readableMap, Annotation.class);
                    CtripMapMarkerModel markerModel = ModelConvertUtil.getMarkerModelFromAnnotation(annotation);
                    CtripMapLatLng ctripMapLatLng = new CtripMapLatLng();
                    ctripMapLatLng.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                    ctripMapLatLng.setCoordinateType(annotation.getCoordinate().getGeoType());
                    if (markerModel != null) {
                        markerModel.mCoordinate = ctripMapLatLng;
                        if (bubbleMap != null && bubbleMap.hasKey("identify")) {
                            CMapMarker cMapMarker = mapMarkers.get(bubbleMap.getString("identify"));
                            if (cMapMarker != null) {
                                // showBubble returns the marker to keep, and it replaces the
                                // stored entry under the anchor's identify. The anchor key is
                                // remembered for REMOVE_CALLOUT_VIEW as soon as the anchor is
                                // found. The bubble is tagged with the content annotation's
                                // identify, which onMarkerClick reports for clicks on it, and that
                                // identify also keys the extensions.
                                CMapMarker ret = root.showBubble(cMapMarker, markerModel);
                                markShowedBubbleKey = bubbleMap.getString("identify");
                                if (markShowedBubbleKey != null && ret != null) {
                                    mapMarkers.put(markShowedBubbleKey, ret);
                                    if (ret.getBubble() != null) {
                                        ret.getBubble().identifyForCRN = annotation.getIdentify();
                                        if (extensionMap != null) {
                                            extensions.put(annotation.getIdentify(), extensionMap);
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                break;
            }
            case REMOVE_CALLOUT_VIEW:
                // Looks up the marker stored under markShowedBubbleKey. The bubble is hidden, the
                // marker redrawn with updateMarker, and the same object put back under its key.
                // The key is not reset, so a second removal repeats these steps on the same
                // marker.
                CMapMarker ret = mapMarkers.get(markShowedBubbleKey);
                if (ret != null) {
                    ret.hideBubble();
                    root.updateMarker(ret);
                    mapMarkers.put(markShowedBubbleKey, ret);
                }
                break;
            case ADD_ANNOTATION: {
                // Deferred single add. args: 0 the annotation map. The marker is drawn, its JSON
                // recorded on the view, its model and marker stored under its identify, and the
                // camera centered on it.
                OnMapLoadedExecutor executor = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        // Executor bodies carry their own patch guard, checked when the executor
                        // runs rather than when the command arrives.
                        if (changeQuickRedirect != null &&
                                PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1502, new Class[]{})) {
                            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1502, new Class[]{});
                            return;
                        }

                        ReadableMap obj;
                        if ((obj = args.getMap(0)) != null) {
                            Annotation annotation = ReactNativeJson.convertToPOJO(obj, Annotation.class);
                            ReadableMap extensionMap = null;
                            if (obj.hasKey("extensions")) {
                                extensionMap = obj.getMap("extensions");
                            }
                            if (annotation != null) {
                                CtripMapMarkerModel marker = ModelConvertUtil.getMarkerModelFromAnnotation(annotation);
                                CtripMapLatLng ctripMapLatLng = new CtripMapLatLng();
                                ctripMapLatLng.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                                ctripMapLatLng.setCoordinateType(annotation.getCoordinate().getGeoType());
                                marker.mCoordinate = ctripMapLatLng;
                                CMapMarker cmarker = root.addMarker(marker);
                                // The whole JS map, extensions included, is stored on the view as
                                // the annotation record under the identify.
                                JSONObject jsonObject = ReactNativeJson.convertMapToJson(obj);
                                root.addAnnotationRecords(annotation.getIdentify(), jsonObject);
                                // An identify that is already stored has its entries overwritten
                                // by the new model and marker.
                                markers.put(annotation.getIdentify(), marker);
                                mapMarkers.put(annotation.getIdentify(), cmarker);
                                if (extensionMap != null) {
                                    extensions.put(annotation.getIdentify(), extensionMap);
                                }
                                // A coordinate of exactly (0, 0) is treated as unset and kept out
                                // of markerModels so zoomSpan ignores it; (0, 121.47) still counts
                                // because only both being zero excludes it.
                                if (ctripMapLatLng.getLatitude() != 0 || ctripMapLatLng.getLongitude() != 0) {
                                    markerModels.add(marker);
                                }
                                root.setMapCenter(ctripMapLatLng);
                            }
                        }
                    }
                };

                // Runs now when the map is ready; otherwise it is queued and runs from onMapLoaded
                // after onMapReady has been sent. Every deferred case below ends with this same
                // choice.
                if (hasMapLoaded) {
                    executor.execute();
                } else {
                    registerExecutor(executor);
                }
                break;
            }
            case ADD_ANNOTATIONS: {
                // Deferred batch add. args: 0 an array of annotation maps; entries that are not
                // maps are skipped. With one item the camera centers on it. With more, it fits all
                // of markerModels, which also holds markers from earlier commands since nothing
                // clears that list here.
                OnMapLoadedExecutor executor = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (changeQuickRedirect != null &&
                                PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1490, new Class[]{})) {
                            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1490, new Class[]{});
                            return;
                        }

                        ReadableArray items = args.getArray(0);
                        CtripMapLatLng finalCoordinate = new CtripMapLatLng();
                        // An empty or missing array does nothing, not even a camera move.
                        if (items != null && items.size() > 0) {
                            for (int i = 0; i < items.size(); i++) {
                                if (items.getType(i) == ReadableType.Map) {
                                    ReadableMap obj = items.getMap(i);
                                    if (obj != null) {
                                        ReadableMap extensionMap = null;
                                        if (obj.hasKey("extensions")) {
                                            extensionMap = obj.getMap("extensions");
                                        }
                                        Annotation annotation = ReactNativeJson.convertToPOJO(items.getMap(i), Annotation.class);
                                        if (annotation != null) {
                                            CtripMapMarkerModel marker = ModelConvertUtil.getMarkerModelFromAnnotation(annotation);
                                            CtripMapLatLng ctripMapLatLng = new CtripMapLatLng();
                                            ctripMapLatLng.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                                            ctripMapLatLng.setCoordinateType(annotation.getCoordinate().getGeoType());
                                            marker.mCoordinate = ctripMapLatLng;
                                            // finalCoordinate tracks the last converted item and
                                            // is used only for the one-item case. If that single
                                            // item is not a map, it stays a fresh CtripMapLatLng.
                                            finalCoordinate = ctripMapLatLng;
                                            CMapMarker cmarker = root.addMarker(marker);
                                            JSONObject jsonObject = ReactNativeJson.convertMapToJson(obj);
                                            root.addAnnotationRecords(annotation.getIdentify(), jsonObject);
                                            markers.put(annotation.getIdentify(), marker);
                                            mapMarkers.put(annotation.getIdentify(), cmarker);
                                            if (extensionMap != null) {
                                                extensions.put(annotation.getIdentify(), extensionMap);
                                            }

                                            if (ctripMapLatLng.getLatitude() != 0 || ctripMapLatLng.getLongitude() != 0) {
                                                markerModels.add(marker);
                                            }
                                        }
                                    }
                                }
                            }
                            // The branch looks at the input size, not at how many markers were
                            // actually added.
                            if (items.size() == 1) {
                                root.setMapCenter(finalCoordinate);
                            } else {
                                zoomSpan(root, markerModels);
                            }
                        }
                    }
                };
                if (hasMapLoaded) {
                    executor.execute();
                } else {
                    registerExecutor(executor);
                }
                break;


            }
            // Deferred replace-and-fit. args: 0 annotation array, 1 animation flag.
            // removeAllAnnotations first takes existing markers off the map, but the manager's
            // maps keep their entries. New items with the same identify overwrite them, and all
            // others stay in markers.
            case ADD_ANNOTATIONS_AUTO_SCALE: {
                OnMapLoadedExecutor executor = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (changeQuickRedirect != null &&
                                PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1491, new Class[]{})) {
                            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1491, new Class[]{});
                            return;
                        }

                        removeAllAnnotations();
                        ReadableArray items = args.getArray(0);
                        boolean isAnimation = args.getBoolean(1);
                        if (items != null && items.size() > 0) {
                            List<CtripMapLatLng> latLngs = new ArrayList<>();
                            for (int i = 0; i < items.size(); i++) {
                                if (items.getType(i) == ReadableType.Map) {
                                    ReadableMap obj = items.getMap(i);
                                    if (obj != null) {
                                        ReadableMap extensionMap = null;
                                        if (obj.hasKey("extensions")) {
                                            extensionMap = obj.getMap("extensions");
                                        }
                                        Annotation annotation = ReactNativeJson.convertToPOJO(items.getMap(i), Annotation.class);
                                        if (annotation != null) {
                                            CtripMapMarkerModel marker = ModelConvertUtil.getMarkerModelFromAnnotation(annotation);
                                            CtripMapLatLng ctripMapLatLng = new CtripMapLatLng();
                                            ctripMapLatLng.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                                            ctripMapLatLng.setCoordinateType(annotation.getCoordinate().getGeoType());
                                            marker.mCoordinate = ctripMapLatLng;
                                            CMapMarker cmarker = root.addMarker(marker);
                                            JSONObject jsonObject = ReactNativeJson.convertMapToJson(obj);
                                            root.addAnnotationRecords(annotation.getIdentify(), jsonObject);
                                            markers.put(annotation.getIdentify(), marker);
                                            mapMarkers.put(annotation.getIdentify(), cmarker);
                                            if (extensionMap != null) {
                                                extensions.put(annotation.getIdentify(), extensionMap);
                                            }
                                        }
                                    }
                                }
                            }
                            // The fit covers every model in markers, not only this batch, with
                            // zero padding and animation on. Unlike the markerModels path, (0, 0)
                            // coordinates are included here.
                            if (markers != null && markers.size() >= 1) {
                                for (Map.Entry<String, CtripMapMarkerModel> infoMap : markers.entrySet()) {
                                    CtripMapMarkerModel infoData = infoMap.getValue();
                                    latLngs.add(infoData.mCoordinate);
                                }

                                zoomSpanWithPadding(root, latLngs, new HashMap<String, Integer>() {
                                    {
                                        put("left", 0);
                                        put("top", 0);
                                        put("right", 0);
                                        put("bottom", 0);
                                    }
                                }, true);
                            }
                        }
                    }
                };
                if (hasMapLoaded) {
                    executor.execute();
                } else {
                    registerExecutor(executor);
                }
                break;


            }
            // Deferred add-and-fit with padding. args: 0 annotation array, 1 optional edgePadding
            // map, 2 animation flag.
            case ADD_ANNOTATIONS_WITH_PADDING: {
                OnMapLoadedExecutor executor = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (changeQuickRedirect != null &&
                                PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1492, new Class[]{})) {
                            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1492, new Class[]{});
                            return;
                        }

                        ReadableArray items = args.getArray(0);
                        ReadableMap edgePadding = args.getMap(1);
                        boolean isAnimation = args.getBoolean(2);

                        // Padding defaults to 0 on each side, and keys present in edgePadding
                        // override it. {left: 20, bottom: 40} gives left 20, top 0, right 0 and
                        // bottom 40.
                        Map<String, Integer> finalEdgePadding = new HashMap<>();
                        finalEdgePadding.put("left", 0);
                        finalEdgePadding.put("top", 0);
                        finalEdgePadding.put("right", 0);
                        finalEdgePadding.put("bottom", 0);
                        if (edgePadding != null) {
                            finalEdgePadding.put("left", edgePadding.hasKey("left") ? edgePadding.getInt("left") : 0);
                            finalEdgePadding.put("top", edgePadding.hasKey("top") ? edgePadding.getInt("top") : 0);
                            finalEdgePadding.put("right", edgePadding.hasKey("right") ? edgePadding.getInt("right") : 0);
                            finalEdgePadding.put("bottom", edgePadding.hasKey("bottom") ? edgePadding.getInt("bottom") : 0);
                        }
                        if (items != null && items.size() > 0) {
                            List<CtripMapLatLng> latLngs = new ArrayList<>();
                            for (int i = 0; i < items.size(); i++) {
                                if (items.getType(i) == ReadableType.Map) {
                                    ReadableMap obj = items.getMap(i);
                                    if (obj != null) {
                                        ReadableMap extensionMap = null;
                                        if (obj.hasKey("extensions")) {
                                            extensionMap = obj.getMap("extensions");
                                        }
                                        Annotation annotation = ReactNativeJson.convertToPOJO(items.getMap(i), Annotation.class);
                                        if (annotation != null) {
                                            CtripMapMarkerModel marker = ModelConvertUtil.getMarkerModelFromAnnotation(annotation);
                                            CtripMapLatLng ctripMapLatLng = new CtripMapLatLng();
                                            // Items whose latitude or longitude is exactly -1 are
                                            // skipped entirely: no record and no marker.
                                            if (annotation.getCoordinate().getLatitude() != -1 && annotation.getCoordinate().getLongitude() != -1) {
                                                ctripMapLatLng.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                                                ctripMapLatLng.setCoordinateType(annotation.getCoordinate().getGeoType());
                                                marker.mCoordinate = ctripMapLatLng;
                                                JSONObject jsonObject = ReactNativeJson.convertMapToJson(obj);
                                                // The annotation record is refreshed for every valid
                                                // item, but a marker is drawn only for an identify
                                                // not yet in markers. Resending a known identify
                                                // updates its record without a second marker, and
                                                // its stored model and extensions keep the first
                                                // version.
                                                root.addAnnotationRecords(annotation.getIdentify(), jsonObject);
                                                if (markers.get(annotation.getIdentify()) == null) {
                                                    CMapMarker cmarker = root.addMarker(marker);
                                                    markers.put(annotation.getIdentify(), marker);
                                                    mapMarkers.put(annotation.getIdentify(), cmarker);
                                                    if (extensionMap != null) {
                                                        extensions.put(annotation.getIdentify(), extensionMap);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // As in the auto-scale case, the fit spans every model in markers,
                            // including ones from earlier calls, and only runs when the input
                            // array was non-empty.
                            if (markers != null && markers.size() >= 1) {
                                for (Map.Entry<String, CtripMapMarkerModel> infoMap : markers.entrySet()) {
                                    CtripMapMarkerModel infoData = infoMap.getValue();
                                    latLngs.add(infoData.mCoordinate);
                                }

                                zoomSpanWithPadding(root, latLngs, finalEdgePadding, isAnimation);
                            }
                        }
                    }
                };
                if (hasMapLoaded) {
                    executor.execute();
                } else {
                    registerExecutor(executor);
                }
                break;


            }
            case SELECT_ANNOTATION: {
                // Selects an annotation by identify and reports it as if tapped. args: 0 the
                // annotation map. An identify not yet on the map is added first. The marker is
                // then marked selected, and onMarkerClick greys the previous selection, updates
                // mCurrentSelectedMakerKey and sends the select or bubble event.
                ReadableMap obj = args.getMap(0);
                if (obj != null) {
                    ReadableMap extensionMap = null;
                    if (obj.hasKey("extensions")) {
                        extensionMap = obj.getMap("extensions");
                    }
                    Annotation annotation = ReactNativeJson.convertToPOJO(obj, Annotation.class);
                    String id = annotation.getIdentify();
                    // An empty identify does nothing, so annotations without one cannot be
                    // selected this way.
                    if (!TextUtils.isEmpty(id)) {
                        CMapMarker cMapMarker = mapMarkers.get(id);
                        if (cMapMarker == null) {
                            CtripMapMarkerModel markerModel = ModelConvertUtil.getMarkerModelFromAnnotation(annotation);
                            CtripMapLatLng ctripMapLatLng = new CtripMapLatLng();
                            ctripMapLatLng.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                            ctripMapLatLng.setCoordinateType(annotation.getCoordinate().getGeoType());
                            markerModel.mCoordinate = ctripMapLatLng;
                            cMapMarker = root.addMarker(markerModel);
                            JSONObject jsonObject = ReactNativeJson.convertMapToJson(obj);
                            root.addAnnotationRecords(annotation.getIdentify(), jsonObject);
                            markers.put(annotation.getIdentify(), markerModel);
                            mapMarkers.put(annotation.getIdentify(), cMapMarker);
                            if (ctripMapLatLng.getLatitude() != 0 || ctripMapLatLng.getLongitude() != 0) {
                                markerModels.add(markerModel);
                            }
                            if (extensionMap != null) {
                                extensions.put(id, extensionMap);
                            }
                        }
                        // Both the model flag and the drawn state are set; onMarkerClick sets the
                        // drawn state again after greying the previous marker.
                        cMapMarker.getParamsModel().isSelected = true;
                        cMapMarker.updateSelectedStatus(true);
                        onMarkerClick(cMapMarker);
                    }
                }
                break;
            }
            case REMOVE_ALL_ANNOTATIONS: {
                // Bubbles are hidden before the maps are cleared, since this loop reaches the
                // markers only through mapMarkers.
                for (Map.Entry<String, CMapMarker> entry : mapMarkers.entrySet()) {
                    CMapMarker marker = entry.getValue();
                    if (marker != null) {
                        marker.hideBubble();
                    }
                }
                // Marker bookkeeping, the drawn markers, the view's annotation records and the
                // selection are reset together, and this runs at once even before the map has
                // loaded.
                markers.clear();
                mapMarkers.clear();
                markerModels.clear();
                root.clearMarker();
                root.clearAnnotationRecords();
                mCurrentSelectedMakerKey = "";
                break;
            }
            case NAVIGATE: {
                // Opens navigation in an outside app. args: 0 start annotation, 1 end annotation,
                // 2 optional options map with navigateMode, coordinateType and
                // navigateFromUserLocation. Nothing happens unless both annotations and both
                // coordinates are present.
                ReadableMap start = args.getMap(0);
                ReadableMap end = args.getMap(1);
                if (start != null && end != null) {
                    Annotation startAnnotation = ReactNativeJson.convertToPOJO(start, Annotation.class);
                    Annotation endAnnotation = ReactNativeJson.convertToPOJO(end, Annotation.class);
                    if (startAnnotation != null && endAnnotation != null && startAnnotation.getCoordinate() != null && endAnnotation.getCoordinate() != null) {
                        double start_lat = startAnnotation.getCoordinate().getLatitude();
                        double start_lng = startAnnotation.getCoordinate().getLongitude();
                        double end_lat = endAnnotation.getCoordinate().getLatitude();
                        double end_lng = endAnnotation.getCoordinate().getLongitude();
                        GeoType geoType = startAnnotation.getCoordinate().getGeoType();
                        //调用导航
                        String mode = null;
                        boolean navigateFromUserLocation = false;
                        CtripLatLng.CTLatLngType type = CtripLatLng.CTLatLngType.COMMON;
                        // The coordinate system is first taken from the start annotation: GCJ02 to
                        // COMMON, WGS84 to GPS, BD09 to BAIDU, anything else to COMMON. The end
                        // annotation's type is not consulted.
                        switch (geoType) {
                            case GCJ02:
                                type = CtripLatLng.CTLatLngType.COMMON;
                                break;
                            case WGS84:
                                type = CtripLatLng.CTLatLngType.GPS;
                                break;
                            case BD09:
                                type = CtripLatLng.CTLatLngType.BAIDU;
                                break;
                            default:
                                type = CtripLatLng.CTLatLngType.COMMON;
                                break;
                        }
                        // Empty titles are replaced by fixed Chinese labels for the start and end
                        // points.
                        String fromName = TextUtils.isEmpty(startAnnotation.getTitle()) ? "起点" : startAnnotation.getTitle();
                        String toName = TextUtils.isEmpty(endAnnotation.getTitle()) ? "终点" : endAnnotation.getTitle();
                        ReadableMap options = args.getMap(2);
                        if (options != null) {
                            if (options.hasKey("navigateMode")) {
                                mode = options.getString("navigateMode");
                            }
                            // An options coordinateType of gcj02, wgs84 or bd09, in any case,
                            // overrides the type derived above, and other strings leave it
                            // unchanged. A bd09 start with options coordinateType WGS84 navigates
                            // as GPS.
                            if (options.hasKey("coordinateType")) {
                                String coordinateType = options.getString("coordinateType");
                                if (!StringUtil.isEmpty(coordinateType)) {
                                    if ("gcj02".equalsIgnoreCase(coordinateType)) {
                                        type = CtripLatLng.CTLatLngType.COMMON;
                                    } else if ("wgs84".equalsIgnoreCase(coordinateType)) {
                                        type = CtripLatLng.CTLatLngType.GPS;
                                    } else if ("bd09".equalsIgnoreCase(coordinateType)) {
                                        type = CtripLatLng.CTLatLngType.BAIDU;
                                    }
                                }
                            }
                            if (options.hasKey("navigateFromUserLocation")) {
                                // Only the string YES, in any case, turns this on; any other
                                // string, such as true, leaves it false.
                                navigateFromUserLocation = "YES".equalsIgnoreCase(options.getString("navigateFromUserLocation"));
                            }
                        }
                        CRNMapViewV3Manager.openMapNavigation(getCurrentActivityFromContext(), start_lat, start_lng, fromName, end_lat, end_lng, toName, type, mode, navigateFromUserLocation);
                    }
                }
                break;
            }

            case CLEAR_ROUTER_FOR_PROXY_VIEW:
                // Clears the drawn route at once, whether or not the map has loaded.
                root.clearRouter();
                break;
            case DRAW_ROUTE_FOR_PROXY_VIEW_V2: {
                // Styled route drawing. args: 0 start, 1 end, 2 type with 1 meaning driving, 3
                // color, 4 width, 5 isShowAll stored as clearPreRoute. Unlike the first version it
                // sets coordinate types on both ends, and it sends the search to mMapView rather
                // than root.
                root.clearRouter();
                ReadableMap startMap = args.getMap(0);
                ReadableMap endMap = args.getMap(1);
                CtripMapLatLng start = new CtripMapLatLng();
                CtripMapLatLng end = new CtripMapLatLng();

                if (startMap != null && endMap != null) {
                    Annotation startAnnotation = ReactNativeJson.convertToPOJO(startMap, Annotation.class);
                    Annotation endAnnotation = ReactNativeJson.convertToPOJO(endMap, Annotation.class);
                    if (startAnnotation != null && endAnnotation != null) {
                        double start_lat = startAnnotation.getCoordinate().getLatitude();
                        double start_lng = startAnnotation.getCoordinate().getLongitude();
                        double end_lat = endAnnotation.getCoordinate().getLatitude();
                        double end_lng = endAnnotation.getCoordinate().getLongitude();
                        start.setLatLng(start_lat, start_lng);
                        start.setCoordinateType(startAnnotation.getCoordinate().getGeoType());
                        end.setLatLng(end_lat, end_lng);
                        end.setCoordinateType(endAnnotation.getCoordinate().getGeoType());
                    }
                }
                int type = args.getInt(2);
                CtripMapRouterModel model = new CtripMapRouterModel();
                model.mRouterType = type == 1 ?
                        CtripMapRouterModel.RouterType.DRIVING : CtripMapRouterModel.RouterType.WALKING;
                model.mStartLatLng = start;
                model.mEndLatLng = end;

                int color = args.getInt(3);
                int width = args.getInt(4);
                boolean isShowAll = args.getBoolean(5);

                model.color = color;
                model.width = width;
                model.clearPreRoute = isShowAll;
                model.isFromCRN = true;
                model.isShowDirection = useDirectionModeForNav;
                mMapView.searchRoute(model);
                break;
            }

            case DRAW_POLYLINE_FOR_PROXY_VIEW: {
                // Deferred polyline. args: 0 point array, 1 default coordinate type, 2 color, 3
                // width, 4 and 5 flags passed to drawPolyline. Points need both lat and lng keys;
                // others are skipped.
                OnMapLoadedExecutor executor = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (changeQuickRedirect != null &&
                                PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1493, new Class[]{})) {
                            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1493, new Class[]{});
                            return;
                        }
                        ReadableArray items = args.getArray(0);
                        String type = args.getString(1);
                        int color = args.getInt(2);
                        int width = args.getInt(3);
                        boolean isShow = args.getBoolean(4);
                        boolean isShowTrangle = args.getBoolean(5);
                        List<CtripMapLatLng> list = new ArrayList<>();
                        if (items != null && items.size() > 0) {
                            for (int i = 0; i < items.size(); i++) {
                                if (items.getType(i) == ReadableType.Map) {
                                    ReadableMap obj = items.getMap(i);
                                    if (obj != null && obj.hasKey("lat") && obj.hasKey("lng")) {
                                        CtripMapLatLng coordinate = new CtripMapLatLng();
                                        coordinate.setLatLng(obj.getDouble("lat"), obj.getDouble("lng"));
                                        // A point's own type key wins over coordinatetype, which
                                        // wins over the default from args 1, and an unrecognized
                                        // string leaves the coordinate type unset. With default
                                        // GCJ02 and a point carrying type wgs84, that point alone
                                        // becomes WGS84.
                                        String coordinateType = type;
                                        if (obj.hasKey("type")) {
                                            coordinateType = obj.getString("type");
                                        } else if (obj.hasKey("coordinatetype")) {
                                            coordinateType = obj.getString("coordinatetype");
                                        }
                                        if ("WGS84".equalsIgnoreCase(coordinateType)) {
                                            coordinate.setCoordinateType(GeoType.WGS84);
                                        } else if ("GCJ02".equalsIgnoreCase(coordinateType)) {
                                            coordinate.setCoordinateType(GeoType.GCJ02);
                                        } else if ("BD09".equalsIgnoreCase(coordinateType)) {
                                            coordinate.setCoordinateType(GeoType.BD09);
                                        }

                                        list.add(coordinate);
                                    }
                                }
                            }
                        }
                        // At least two valid points are needed; a single point draws nothing.
                        if (list.size() > 1) {
                            mMapView.drawPolyline(list, color, width, isShow, isShowTrangle);
                        }
                    }
                };
                if (hasMapLoaded) {
                    executor.execute();
                } else {
                    registerExecutor(executor);
                }
                break;


            }

            case SET_CENTER_COORDINATE: {
                // Centers with an explicit zoom. args: 0 annotation map whose coordinate is used,
                // 1 zoom level, 2 animate. It runs at once on mMapView without waiting for the map
                // to load.
                ReadableMap center = args.getMap(0);
                double zoom = args.getDouble(1);
                boolean animation = args.getBoolean(2);
                if (center != null) {
                    Annotation annotation = ReactNativeJson.convertToPOJO(center, Annotation.class);
                    if (annotation != null) {
                        Coordinate coordinate = annotation.getCoordinate();
                        if (coordinate != null) {
                            CtripMapLatLng latLng = new CtripMapLatLng();
                            latLng.setLatitude(coordinate.getLatitude());
                            latLng.setLongitude(coordinate.getLongitude());
                            latLng.setCoordinateType(coordinate.getGeoType());
                            mMapView.setMapCenterWithZoomLevel(latLng, zoom, animation);
                        }
                    }
                }
                break;
            }

            case SET_CENTER_COORDINATE_V2: {
                // Centers from a plain lat/lon map. args: 0 the coordinate, 1 animate. The
                // coordinate is tagged GCJ02 whatever its origin, and -1 is passed as the zoom
                // level.
                ReadableMap center = args.getMap(0);
                boolean animation = args.getBoolean(1);
                if (center != null) {
                    SimpleCoordinate coordinate = ReactNativeJson.convertToPOJO(center, SimpleCoordinate.class);
                    if (coordinate != null) {
                        CtripMapLatLng latLng = new CtripMapLatLng();
                        latLng.setLatitude(coordinate.getLat());
                        latLng.setLongitude(coordinate.getLon());
                        latLng.setCoordinateType(GeoType.GCJ02);
                        mMapView.setMapCenterWithZoomLevel(latLng, -1, animation);
                    }
                }
                break;
            }
            case CLEAR_POLYLINE_FOR_PROXY_VIEW:
                mMapView.clearAllPolyLineForProxyView();
                break;
            case REFRESH_USER_LOCATION:
                // Refreshes the user location on the current view at once.
                mMapView.refreshUserLocation();
                break;
            case SHOW_USER_LOCATION_FOR_PROXY_VIEW:
                // args 0 true shows the user location, false removes it.
                boolean show = args.getBoolean(0);
                if (show) {
                    mMapView.showUserLocation();
                } else {
                    mMapView.removeUserLocation();
                }
                break;
            case SET_CUSTOM_REGION: {
                // Deferred region fit. args: 0 region with lat, lon, latDelta, lonDelta and type,
                // 1 animate. Deltas are half-spans, and their signs are ignored. lat 31.2, lon
                // 121.4, latDelta 0.1 and lonDelta 0.2 give northeast (31.3, 121.6) and southwest
                // (31.1, 121.2).
                OnMapLoadedExecutor executor = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (changeQuickRedirect != null &&
                                PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1497, new Class[]{})) {
                            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1497, new Class[]{});
                            return;
                        }
                        ReadableMap region = args.getMap(0);
                        boolean isAnimation = args.getBoolean(1);
                        List<CtripMapLatLng> bound = new ArrayList<>();
                        // If any of the five keys is missing, the bound list stays empty and is
                        // still passed to animateToRegion.
                        if (region != null && region.hasKey("lat") && region.hasKey("lon") && region.hasKey("latDelta") && region.hasKey("lonDelta") && region.hasKey("type")) {
                            double lat = region.getDouble("lat");
                            double lon = region.getDouble("lon");
                            double latDelta = region.getDouble("latDelta");
                            double lonDelta = region.getDouble("lonDelta");
                            // Unrecognized type strings keep the GCJ02 default.
                            GeoType type = GeoType.GCJ02;
                            if ("WGS84".equalsIgnoreCase(region.getString("type"))) {
                                type = GeoType.WGS84;
                            } else if ("GCJ02".equalsIgnoreCase(region.getString("type"))) {
                                type = GeoType.GCJ02;
                            } else if ("BD09".equalsIgnoreCase(region.getString("type"))) {
                                type = GeoType.BD09;
                            }
                            CtripMapLatLng northeast = new CtripMapLatLng();
                            northeast.setLatLng(lat + Math.abs(latDelta), lon + Math.abs(lonDelta));
                            northeast.setCoordinateType(type);
                            CtripMapLatLng southwest = new CtripMapLatLng();
                            southwest.setLatLng(lat - Math.abs(latDelta), lon - Math.abs(lonDelta));
                            southwest.setCoordinateType(type);
                            bound.add(northeast);
                            bound.add(southwest);
                        }
                        mMapView.animateToRegion(bound, isAnimation);
                    }
                };
                if (hasMapLoaded) {
                    executor.execute();
                } else {
                    registerExecutor(executor);
                }


                break;
            }

            case ENABLE_CUSTOM_MAP_STYLE:
                // Custom map style is switched on or off directly on the current view.
                mMapView.enableMapCustomStyle(true);
                break;
            case DISABLE_CUSTOM_MAP_STYLE:
                mMapView.enableMapCustomStyle(false);
                break;
            case ADD_MOVABLE_ANNOTATION: {
                // Deferred movable marker. args: 0 annotation map. The marker is flagged persisted
                // and registered as the view's movable marker. It is stored like a normal
                // annotation, but no annotation record is written, and the camera centers on it.
                OnMapLoadedExecutor executor = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (changeQuickRedirect != null &&
                                PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1505, new Class[]{})) {
                            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1505, new Class[]{});
                            return;
                        }
                        ReadableMap obj;
                        if ((obj = args.getMap(0)) != null) {
                            Annotation annotation = ReactNativeJson.convertToPOJO(obj, Annotation.class);
                            ReadableMap extensionMap = null;
                            if (obj.hasKey("extensions")) {
                                extensionMap = obj.getMap("extensions");
                            }
                            if (annotation != null) {
                                CtripMapMarkerModel marker = ModelConvertUtil.getMarkerModelFromAnnotation(annotation);
                                CtripMapLatLng ctripMapLatLng = new CtripMapLatLng();
                                ctripMapLatLng.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                                ctripMapLatLng.setCoordinateType(annotation.getCoordinate().getGeoType());
                                marker.mCoordinate = ctripMapLatLng;
                                CMapMarker cmarker = root.addMarker(marker);
                                cmarker.persisted = true;
                                mMapView.setMovableMarker(cmarker);
                                markers.put(annotation.getIdentify(), marker);
                                mapMarkers.put(annotation.getIdentify(), cmarker);
                                if (extensionMap != null) {
                                    extensions.put(annotation.getIdentify(), extensionMap);
                                }
                                if (ctripMapLatLng.getLatitude() != 0 || ctripMapLatLng.getLongitude() != 0) {
                                    markerModels.add(marker);
                                }
                                root.setMapCenter(ctripMapLatLng);
                            }
                        }
                    }
                };
                if (hasMapLoaded) {
                    executor.execute();
                } else {
                    registerExecutor(executor);
                }


                break;
            }
            case REMOVE_MOVABLE_ANNOTATION: {
                // Deferred removal of the view's current movable marker. The marker is taken off
                // the map first; its identify is then looked up by marker key in mapMarkers to
                // drop its entry there. Each findIdentifyByMarker call rescans mapMarkers.
                OnMapLoadedExecutor executor = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (changeQuickRedirect != null &&
                                PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1489, new Class[]{})) {
                            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1489, new Class[]{});
                            return;
                        }
                        // The marker comes from the view, not from args, so this command ignores
                        // its arguments.
                        CMapMarker marker = mMapView.getMovableMarker();
                        if (marker != null) {
                            mMapView.removeMarker(marker);
                            if (!StringUtil.isEmpty(findIdentifyByMarker(marker))) {
                                if (mapMarkers.containsKey(findIdentifyByMarker(marker))) {
                                    mapMarkers.remove(findIdentifyByMarker(marker));
                                }
                                if (markers.containsKey(findIdentifyByMarker(marker))) {
                                    markers.remove(findIdentifyByMarker(marker));
                                }
                            }
                        }
                    }
                };
                if (hasMapLoaded) {
                    executor.execute();
                } else {
                    registerExecutor(executor);
                }

                break;
            }
            case ADD_CARD_ANNOTATIONS: {
                // Deferred card add. args: 0 annotation array. Each item is drawn, recorded and
                // stored as in ADD_ANNOTATIONS, but it is not added to markerModels and the camera
                // does not move.
                OnMapLoadedExecutor executor = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (changeQuickRedirect != null &&
                                PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1501, new Class[]{})) {
                            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1501, new Class[]{});
                            return;
                        }
                        ReadableArray items = args.getArray(0);
                        if (items != null && items.size() > 0) {
                            for (int i = 0; i < items.size(); i++) {
                                if (items.getType(i) == ReadableType.Map) {
                                    ReadableMap obj = items.getMap(i);
                                    if (obj != null) {
                                        ReadableMap extensionMap = null;
                                        if (obj.hasKey("extensions")) {
                                            extensionMap = obj.getMap("extensions");
                                        }
                                        Annotation annotation = ReactNativeJson.convertToPOJO(items.getMap(i), Annotation.class);
                                        if (annotation != null) {
                                            CtripMapMarkerModel marker = ModelConvertUtil.getMarkerModelFromAnnotation(annotation);
                                            CtripMapLatLng ctripMapLatLng = new CtripMapLatLng();
                                            ctripMapLatLng.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                                            ctripMapLatLng.setCoordinateType(annotation.getCoordinate().getGeoType());
                                            marker.mCoordinate = ctripMapLatLng;
                                            CMapMarker cmarker = root.addMarker(marker);
                                            JSONObject jsonObject = ReactNativeJson.convertMapToJson(obj);
                                            root.addAnnotationRecords(annotation.getIdentify(), jsonObject);
                                            markers.put(annotation.getIdentify(), marker);
                                            mapMarkers.put(annotation.getIdentify(), cmarker);
                                            if (extensionMap != null) {
                                                extensions.put(annotation.getIdentify(), extensionMap);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                };
                if (hasMapLoaded) {
                    executor.execute();
                } else {
                    registerExecutor(executor);
                }


                break;
            }
            case SET_CENTER_ANNOTATION: {
                // Deferred center-on-annotation. args: 0 annotation map.
                OnMapLoadedExecutor executor = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (changeQuickRedirect != null &&
                                PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1504, new Class[]{})) {
                            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1504, new Class[]{});
                            return;
                        }
                        ReadableMap obj = args.getMap(0);
                        boolean isSpan = args.getBoolean(1);
                        if (obj != null) {
                            Annotation annotation = ReactNativeJson.convertToPOJO(obj, Annotation.class);
                            ReadableMap extensionMap = null;
                            if (obj.hasKey("extensions")) {
                                extensionMap = obj.getMap("extensions");
                            }
                            if (annotation != null) {
                                CtripMapLatLng latLng = new CtripMapLatLng();
                                latLng.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                                latLng.setCoordinateType(annotation.getCoordinate().getGeoType());
                                // A marker is added only when the annotation has a type; without
                                // one, the camera still centers on the coordinate.
                                if (annotation.getType() != null) {
                                    CtripMapMarkerModel marker = ModelConvertUtil.getMarkerModelFromAnnotation(annotation);
                                    marker.mCoordinate = latLng;
                                    CMapMarker cmarker = root.addMarker(marker);
                                    JSONObject jsonObject = ReactNativeJson.convertMapToJson(obj);
                                    root.addAnnotationRecords(annotation.getIdentify(), jsonObject);
                                    markers.put(annotation.getIdentify(), marker);
                                    mapMarkers.put(annotation.getIdentify(), cmarker);
                                    if (extensionMap != null) {
                                        extensions.put(annotation.getIdentify(), extensionMap);
                                    }
                                    if (latLng.getLatitude() != 0 || latLng.getLongitude() != 0) {
                                        markerModels.add(marker);
                                    }
                                }
                                root.setMapCenter(latLng);
                            }
                        }
                    }
                };
                if (hasMapLoaded) {
                    executor.execute();
                } else {
                    registerExecutor(executor);
                }


                break;
            }
            case SHOW_BUBBLES: {
                // Deferred multi-bubble display. args: 0 array of annotations that become bubble
                // contents. All bubbles are hidden first. Each item with a non-empty identify is
                // matched to an existing marker by equal coordinate, not by identify, and that
                // marker's bubble is shown and tagged with the item's identify.
                OnMapLoadedExecutor executor = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (changeQuickRedirect != null &&
                                PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1500, new Class[]{})) {
                            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1500, new Class[]{});
                            return;
                        }
                        for (Map.Entry<String, CMapMarker> entry : mapMarkers.entrySet()) {
                            CMapMarker marker = entry.getValue();
                            if (marker != null) {
                                marker.hideBubble();
                            }
                        }
                        ReadableArray items = args.getArray(0);
                        ReadableMap obj;
                        if (items != null) {
                            for (int i = 0; i < items.size(); i++) {
                                if (items.getType(i) == ReadableType.Map) {
                                    obj = items.getMap(i);
                                    if (obj != null) {
                                        Annotation annotation = ReactNativeJson.convertToPOJO(obj, Annotation.class);
                                        if (annotation != null) {
                                            CtripMapMarkerModel markerModel = ModelConvertUtil.getMarkerModelFromAnnotation(annotation);
                                            CtripMapLatLng ctripMapLatLng = new CtripMapLatLng();
                                            ctripMapLatLng.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                                            ctripMapLatLng.setCoordinateType(annotation.getCoordinate().getGeoType());

                                            if (markerModel != null) {
                                                markerModel.mCoordinate = ctripMapLatLng;
                                                if (obj.hasKey("identify") && !StringUtil.isEmpty(annotation.getIdentify())) {
                                                    CMapMarker marker = findMarkerByCoordinate(markerModel);
                                                    // Items whose coordinate matches no stored marker
                                                    // are skipped, since the marker and its key must
                                                    // both be found.
                                                    String identify = findIdentifyByMarker(marker);
                                                    if (marker != null && identify != null) {
                                                        CMapMarker ret = root.showBubble(marker, markerModel);
                                                        if (ret != null) {
                                                            // The marker returned by showBubble replaces the
                                                            // entry under the anchor's own identify, as in
                                                            // SHOW_CALLOUT_VIEW.
                                                            mapMarkers.put(identify, ret);
                                                            if (ret.getBubble() != null) {
                                                                ret.getBubble().identifyForCRN = annotation.getIdentify();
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
                    executor.execute();
                } else {
                    registerExecutor(executor);
                }

                break;
            }
            case REMOVE_ANNOTATION: {
                // Deferred removal of one annotation by identify. It removes the drawn marker and
                // the view's annotation record, then the entries in mapMarkers and markers. An
                // empty identify does nothing.
                OnMapLoadedExecutor executor = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (changeQuickRedirect != null &&
                                PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1503, new Class[]{})) {
                            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1503, new Class[]{});
                            return;
                        }
                        ReadableMap readableMap;
                        if ((readableMap = args.getMap(0)) != null) {
                            Annotation annotation = ReactNativeJson.convertToPOJO(readableMap, Annotation.class);
                            if (annotation != null && !StringUtil.isEmpty(annotation.getIdentify())) {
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
                    executor.execute();
                } else {
                    registerExecutor(executor);
                }

                break;
            }
            case UNSELECT_ANNOTATION: {
                // Deferred visual deselect that greys the marker stored under the given identify.
                // No event is sent and mCurrentSelectedMakerKey is left as it was.
                OnMapLoadedExecutor executor = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (changeQuickRedirect != null &&
                                PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1499, new Class[]{})) {
                            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1499, new Class[]{});
                            return;
                        }
                        ReadableMap readableMap;
                        if ((readableMap = args.getMap(0)) != null) {
                            Annotation annotation = ReactNativeJson.convertToPOJO(readableMap, Annotation.class);
                            if (annotation != null && !StringUtil.isEmpty(annotation.getIdentify())) {
                                CMapMarker marker = mapMarkers.get(annotation.getIdentify());
                                if (marker != null) {
                                    marker.updateSelectedStatus(false);
                                }
                            }

                        }
                    }
                };
                if (hasMapLoaded) {
                    executor.execute();
                } else {
                    registerExecutor(executor);
                }

                break;
            }
            case ZOOM_ALL_ANNOTATIONS_TO_FIT_MAP: {
                // Fits the annotations on the view into sight at once. args: 0 animate.
                boolean animated = args.getBoolean(0);
                mMapView.zoomAllAnnotationsToFitMap(animated);
                break;
            }
            case DRAW_ARCLINE: {
                // Deferred arc line between two annotations. args: 0 start, 1 end, 2 color, 3
                // width, 4 dotted flag, 5 label flag. Both maps must be present.
                OnMapLoadedExecutor executor = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (changeQuickRedirect != null &&
                                PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1494, new Class[]{})) {
                            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1494, new Class[]{});
                            return;
                        }
                        ReadableMap start = args.getMap(0);
                        ReadableMap end = args.getMap(1);
                        int color = args.getInt(2);
                        int width = args.getInt(3);
                        boolean dot = args.getBoolean(4);
                        boolean isShowLabel = args.getBoolean(5);

                        if (start != null && end != null) {
                            Annotation startAnnotation = ReactNativeJson.convertToPOJO(start, Annotation.class);
                            Annotation endAnnotation = ReactNativeJson.convertToPOJO(end, Annotation.class);
                            CtripMapLatLng startCoor = new CtripMapLatLng();
                            CtripMapLatLng endCoor = new CtripMapLatLng();
                            double start_lat = startAnnotation.getCoordinate().getLatitude();
                            double start_lng = startAnnotation.getCoordinate().getLongitude();
                            double end_lat = endAnnotation.getCoordinate().getLatitude();
                            double end_lng = endAnnotation.getCoordinate().getLongitude();
                            startCoor.setLatLng(start_lat, start_lng);
                            startCoor.setCoordinateType(startAnnotation.getCoordinate().getGeoType());
                            endCoor.setLatLng(end_lat, end_lng);
                            endCoor.setCoordinateType(endAnnotation.getCoordinate().getGeoType());
                            mMapView.drawArcLine(startCoor, endCoor, color, width, dot, isShowLabel);
                        }
                    }
                };
                if (hasMapLoaded) {
                    executor.execute();
                } else {
                    registerExecutor(executor);
                }

                break;
            }
            case DRAW_POLYGON: {
                // Deferred polygon. args: 0 vertex array, 1 default coordinate type, 2 stroke
                // color, 3 stroke width, 4 fill color, 6 dotted flag; position 5 is not read.
                // Vertices use lat and lon keys, unlike the lng key of polylines.
                OnMapLoadedExecutor executor = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (changeQuickRedirect != null &&
                                PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1496, new Class[]{})) {
                            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1496, new Class[]{});
                            return;
                        }
                        ReadableArray items = args.getArray(0);
                        String type = args.getString(1);
                        int strokeColor = args.getInt(2);
                        int strokeWidth = args.getInt(3);
                        int fillColor = args.getInt(4);
                        boolean dot = args.getBoolean(6);
                        List<CtripMapLatLng> list = new ArrayList<>();
                        if (items != null && items.size() > 0) {
                            for (int i = 0; i < items.size(); i++) {
                                if (items.getType(i) == ReadableType.Map) {
                                    ReadableMap obj = items.getMap(i);
                                    if (obj != null && obj.hasKey("lat") && obj.hasKey("lon")) {
                                        CtripMapLatLng coordinate = new CtripMapLatLng();
                                        coordinate.setLatLng(obj.getDouble("lat"), obj.getDouble("lon"));
                                        // Each vertex resolves its type as polyline points do:
                                        // type, then coordinatetype, then args 1.
                                        String coordinateType = type;
                                        if (obj.hasKey("type")) {
                                            coordinateType = obj.getString("type");
                                        } else if (obj.hasKey("coordinatetype")) {
                                            coordinateType = obj.getString("coordinatetype");
                                        }
                                        if ("WGS84".equalsIgnoreCase(coordinateType)) {
                                            coordinate.setCoordinateType(GeoType.WGS84);
                                        } else if ("GCJ02".equalsIgnoreCase(coordinateType)) {
                                            coordinate.setCoordinateType(GeoType.GCJ02);
                                        } else if ("BD09".equalsIgnoreCase(coordinateType)) {
                                            coordinate.setCoordinateType(GeoType.BD09);
                                        }

                                        list.add(coordinate);
                                    }
                                }
                            }
                        }
                        // Two valid vertices are enough to call drawPolygon; fewer draw nothing.
                        if (list.size() > 1) {
                            mMapView.drawPolygon(list, strokeColor, strokeWidth, fillColor, dot);
                        }
                    }
                };
                if (hasMapLoaded) {
                    executor.execute();
                } else {
                    registerExecutor(executor);
                }

                break;
            }
            case SELECT_ANNOTATION_WITHOUT_CALLBACK: {
                // Same selection as SELECT_ANNOTATION, including adding an unknown identify first,
                // but no event is sent.
                ReadableMap obj = args.getMap(0);
                if (obj != null) {
                    ReadableMap extensionMap = null;
                    if (obj.hasKey("extensions")) {
                        extensionMap = obj.getMap("extensions");
                    }
                    Annotation annotation = ReactNativeJson.convertToPOJO(obj, Annotation.class);
                    String id = annotation.getIdentify();
                    if (!TextUtils.isEmpty(id)) {
                        CMapMarker cMapMarker = mapMarkers.get(id);
                        if (cMapMarker == null) {
                            CtripMapMarkerModel markerModel = ModelConvertUtil.getMarkerModelFromAnnotation(annotation);
                            CtripMapLatLng ctripMapLatLng = new CtripMapLatLng();
                            ctripMapLatLng.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                            ctripMapLatLng.setCoordinateType(annotation.getCoordinate().getGeoType());
                            markerModel.mCoordinate = ctripMapLatLng;
                            cMapMarker = root.addMarker(markerModel);
                            JSONObject jsonObject = ReactNativeJson.convertMapToJson(obj);
                            root.addAnnotationRecords(annotation.getIdentify(), jsonObject);
                            markers.put(annotation.getIdentify(), markerModel);
                            mapMarkers.put(annotation.getIdentify(), cMapMarker);
                            if (ctripMapLatLng.getLatitude() != 0 || ctripMapLatLng.getLongitude() != 0) {
                                markerModels.add(markerModel);
                            }
                            if (extensionMap != null) {
                                extensions.put(id, extensionMap);
                            }
                        }
                        // The new marker is highlighted before the previous one is greyed. The
                        // previous one is greyed only when the new marker is not a bubble and is
                        // not that same marker.
                        cMapMarker.updateSelectedStatus(true);
                        if (mCurrentSelectedMakerKey != null) {
                            CMapMarker unClickMarker = mapMarkers.get(mCurrentSelectedMakerKey);
                            //把上一个选中尺寸置灰
                            if (unClickMarker != null && unClickMarker != cMapMarker && !cMapMarker.isBubble) {
                                unClickMarker.updateSelectedStatus(false);
                            }
                        }
                        // The stored key comes from scanning mapMarkers for the marker's key, so
                        // the selection moves only when the marker is registered there.
                        String key = findIdentifyByMarker(cMapMarker);
                        if (key != null) {
                            mCurrentSelectedMakerKey = key;
                        }
                    }
                }

                break;
            }
            case ZOOM_ALL_ANNOTATIONS_TO_FIT_MAP_WITH_LOCATION: {
                // Like the plain fit, but the view also takes the user location into the fit.
                // args: 0 animate.
                boolean animated = args.getBoolean(0);
                mMapView.zoomAllAnnotationsIncludeLocationToFitMap(animated);
                break;
            }
            case DRAW_ARCLINE_V2: {
                // Deferred arc with a middle marker. args: 0 start, 1 end, 2 middle annotation, 3
                // show-triangle flag, 4 triangle color, 5 dotted line width, 6 show-marker flag, 7
                // movable flag. All three maps must be present, and the middle annotation is
                // converted to a marker model for the view.
                OnMapLoadedExecutor executor = new OnMapLoadedExecutor() {
                    @Override
                    public void execute() {
                        if (changeQuickRedirect != null &&
                                PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1495, new Class[]{})) {
                            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1495, new Class[]{});
                            return;
                        }
                        ReadableMap start = args.getMap(0);
                        ReadableMap end = args.getMap(1);
                        ReadableMap middle = args.getMap(2);
                        boolean showTrangle = args.getBoolean(3);
                        int showTrangleColor = args.getInt(4);
                        int dottedLineWidth = args.getInt(5);
                        boolean showMarker = args.getBoolean(6);
                        boolean moveable = args.getBoolean(7);
                        if (start != null && end != null && middle != null) {
                            Annotation startAnnotation = ReactNativeJson.convertToPOJO(start, Annotation.class);
                            Annotation endAnnotation = ReactNativeJson.convertToPOJO(end, Annotation.class);
                            Annotation middleAnnotation = ReactNativeJson.convertToPOJO(middle, Annotation.class);
                            CtripMapLatLng startCoor = new CtripMapLatLng();
                            CtripMapLatLng endCoor = new CtripMapLatLng();
                            double start_lat = startAnnotation.getCoordinate().getLatitude();
                            double start_lng = startAnnotation.getCoordinate().getLongitude();
                            double end_lat = endAnnotation.getCoordinate().getLatitude();
                            double end_lng = endAnnotation.getCoordinate().getLongitude();
                            startCoor.setLatLng(start_lat, start_lng);
                            startCoor.setCoordinateType(startAnnotation.getCoordinate().getGeoType());
                            endCoor.setLatLng(end_lat, end_lng);
                            endCoor.setCoordinateType(endAnnotation.getCoordinate().getGeoType());
                            if (middleAnnotation != null) {
                                CtripMapMarkerModel middleMarkerModel = ModelConvertUtil.getMarkerModelFromAnnotation(middleAnnotation);
                                mMapView.drawArcLineWithMiddleMarker(startCoor, endCoor, middleMarkerModel, showTrangle, showTrangleColor, dottedLineWidth, showMarker, moveable);
                            }
                        }
                    }
                };
                if (hasMapLoaded) {
                    executor.execute();
                } else {
                    registerExecutor(executor);
                }

                break;
            }
        }
    }


    /**
     * Alternate entry that returns the same view as createViewInstance, typed as View.
     */
    @NonNull
    public View createViewInstance_2(@NonNull ThemedReactContext reactContext) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, 1480, new Class[]{ThemedReactContext.class})) {
            return (View) PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, 1480, new Class[]{ThemedReactContext.class});
        }
        return createViewInstance(reactContext);
    }

    /**
     * Creates the view for a new component and makes it the manager's current view. It stores the
     * context and view, runs initMap, then logs the module call. Creating a second view replaces
     * both fields, so events and the commands that use mMapView follow the newest one.
     */
    @NonNull
    public CRNMapProxyView createViewInstance(@NonNull ThemedReactContext reactContext) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, 1444, new Class[]{ThemedReactContext.class})) {
            return (CRNMapProxyView) PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, 1444, new Class[]{ThemedReactContext.class});
        }
        mContext = reactContext;
        mMapView = new CRNMapProxyView(reactContext);
        initMap();
        CRNMapUtil.logCRNMapModuleCall(this);
        return mMapView;
    }

    @ReactProp(name = "minZoomLevel")
    public void setMinZoomLevel(CRNMapProxyView view, int minZoomLevel) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{view, minZoomLevel}, this, changeQuickRedirect, false, 1446, new Class[]{CRNMapProxyView.class, int.class})) {
            PatchProxy.accessDispatch(new Object[]{view, minZoomLevel}, this, changeQuickRedirect, false, 1446, new Class[]{CRNMapProxyView.class, int.class});
            return;
        }
        // Zoom limits are passed to the view as given; a null view is ignored.
        if (view != null) {
            view.setMinZoomLevel(minZoomLevel);
        }
    }

    @ReactProp(name = "maxZoomLevel")
    public void setMaxZoomLevel(CRNMapProxyView view, int maxZoomLevel) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{view, maxZoomLevel}, this, changeQuickRedirect, false, 1447, new Class[]{CRNMapProxyView.class, int.class})) {
            PatchProxy.accessDispatch(new Object[]{view, maxZoomLevel}, this, changeQuickRedirect, false, 1447, new Class[]{CRNMapProxyView.class, int.class});
            return;
        }
        if (view != null) {
            view.setMaxZoomLevel(maxZoomLevel);
        }
    }

    @ReactProp(name = "showMapType")
    public void showMapType(CRNMapProxyView view, int type) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{view, type}, this, changeQuickRedirect, false, 1448, new Class[]{CRNMapProxyView.class, int.class})) {
            PatchProxy.accessDispatch(new Object[]{view, type}, this, changeQuickRedirect, false, 1448, new Class[]{CRNMapProxyView.class, int.class});
            return;
        }
        // The numeric type goes to switchMap, which decides what each value selects.
        if (view != null) {
            view.switchMap(type);
        }
    }

    @ReactProp(name = "mapReferenceCoordinate")
    public void setMapReferenceCoordinate(CRNMapProxyView view, ReadableMap params) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{view, params}, this, changeQuickRedirect, false, 1449, new Class[]{CRNMapProxyView.class, ReadableMap.class})) {
            PatchProxy.accessDispatch(new Object[]{view, params}, this, changeQuickRedirect, false, 1449, new Class[]{CRNMapProxyView.class, ReadableMap.class});
            return;
        }
        // The prop map is converted to SimpleCoordinateV2 and becomes the view's initial
        // coordinate. Null params, a null view or a failed conversion leave it untouched.
        if (params != null) {
            SimpleCoordinateV2 coordinate = ReactNativeJson.convertToPOJO(params, SimpleCoordinateV2.class);
            if (view != null && coordinate != null) {
                view.setInitialCoordinate(coordinate);
            }
        }
    }

    @ReactProp(name = "rotateEnabled")
    public void rotateEnabled(CRNMapProxyView view, boolean isEnable) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{view, new Byte(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1450, new Class[]{CRNMapProxyView.class, boolean.class})) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1450, new Class[]{CRNMapProxyView.class, boolean.class});
            return;
        }
        if (view != null) {
            view.enableRotate(isEnable);
        }
    }

    /**
     * 设置是否显示用户位置方向
     */
    @ReactProp(name = "showUserLocationDirection")
    public void showUserLocationDirection(CRNMapProxyView view, boolean isShowDirection) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{view, new Byte(isShowDirection ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1451, new Class[]{CRNMapProxyView.class, boolean.class})) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(isShowDirection ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1451, new Class[]{CRNMapProxyView.class, boolean.class});
            return;
        }
        // A null view is ignored; otherwise the flag is forwarded unchanged.
        if (view != null) {
            view.showUserLocationDirection(isShowDirection);
        }
    }

    @ReactProp(name = "useDirectionModeForNav")
    public void useDirectionModeForNav(CRNMapProxyView root, boolean isShowNav) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{root, new Byte(isShowNav ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1453, new Class[]{CRNMapProxyView.class, boolean.class})) {
            PatchProxy.accessDispatch(new Object[]{root, new Byte(isShowNav ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1453, new Class[]{CRNMapProxyView.class, boolean.class});
            return;
        }
        // Stored for the route commands and also pushed to CRNMapModule through a static setter,
        // so the module reads the same setting.
        useDirectionModeForNav = isShowNav;
        CRNMapModule.setUseDirectionModeForNav(isShowNav);
    }

    @ReactProp(name = "showNavigationButton")
    public void setShowNavigationButton(CRNMapProxyView root, boolean isShowNav) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{root, new Byte(isShowNav ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1456, new Class[]{CRNMapProxyView.class, boolean.class})) {
            PatchProxy.accessDispatch(new Object[]{root, new Byte(isShowNav ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1456, new Class[]{CRNMapProxyView.class, boolean.class});
            return;
        }
        // Shows the navigation button and wires its click to an onNavigationButtonClicked event
        // with an empty payload. It works on mMapView, the current view, rather than the root
        // argument, and a false value only records the flag.
        this.isShowNav = isShowNav;
        if (isShowNav) {
            mMapView.showNavigation();
            mMapView.setNavigationClickListener(() -> {
                // The click lambda carries its own patch guard, checked on each click.
                if (changeQuickRedirect != null &&
                        PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1481, new Class[]{})) {
                    PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1481, new Class[]{});
                    return;
                }
                WritableMap event = new WritableNativeMap();
                pushEvent(mMapView, EVENT_NAVIGATION_CLICK, event);
            });
        }
    }


    @ReactProp(name = "shownAnnotationList")
    public void setShownAnnotationList(CRNMapProxyView root, ReadableArray params) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{root, params}, this, changeQuickRedirect, false, 1454, new Class[]{CRNMapProxyView.class, ReadableArray.class})) {
            PatchProxy.accessDispatch(new Object[]{root, params}, this, changeQuickRedirect, false, 1454, new Class[]{CRNMapProxyView.class, ReadableArray.class});
            return;
        }
        // Deferred initial annotation set. Every item is recorded on the view and converted.
        // Card-type items with a valid calloutOnIndex go to markerBubbles and the rest to markers.
        // Every entry in markers is then drawn, paired with a bubble stored under the same
        // identify when there is one. Finally zoom is set to initZoom and the camera centers on a
        // single marker or fits markerModels.
        OnMapLoadedExecutor executor = new OnMapLoadedExecutor() {
            @Override
            public void execute() {
                if (changeQuickRedirect != null &&
                        PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1488, new Class[]{})) {
                    PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1488, new Class[]{});
                    return;
                }
                // A null array does nothing, not even the zoom update.
                if (params != null) {
                    for (int i = 0; i < params.size(); i++) {
                        if (params.getType(i) == ReadableType.Map) {
                            ReadableMap obj = params.getMap(i);
                            if (obj != null) {
                                ReadableMap extensionMap = null;
                                if (obj.hasKey("extensions")) {
                                    extensionMap = obj.getMap("extensions");
                                }
                                Annotation annotation = ReactNativeJson.convertToPOJO(obj, Annotation.class);
                                JSONObject jsonObject = ReactNativeJson.convertMapToJson(obj);
                                if (annotation != null) {

                                    root.addAnnotationRecords(annotation.getIdentify(), jsonObject);
                                    CtripMapMarkerModel marker = ModelConvertUtil.getMarkerModelFromAnnotation(annotation);
                                    CtripMapLatLng point = new CtripMapLatLng();
                                    point.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                                    // The coordinate type comes from the annotation's type string;
                                    // an unrecognized string leaves the point without a type.
                                    String geoType = annotation.getCoordinate().getType();
                                    if ("WGS84".equalsIgnoreCase(geoType)) {
                                        point.setCoordinateType(GeoType.WGS84);
                                    } else if ("GCJ02".equalsIgnoreCase(geoType)) {
                                        point.setCoordinateType(GeoType.GCJ02);
                                    } else if ("BD09".equalsIgnoreCase(geoType)) {
                                        point.setCoordinateType(GeoType.BD09);
                                    }
                                    marker.mCoordinate = point;
                                    // Only the first point of the first call is kept.
                                    if (initLat == null) {
                                        initLat = point;
                                    }
                                    if (extensionMap != null) {
                                        extensions.put(annotation.getIdentify(), extensionMap);
                                    }
                                    //卡片类型且calloutOnIndex有效的作为气泡单独保存
                                    if (marker.mType == CtripMapMarkerModel.MarkerType.CARD && annotation.getCalloutOnIndex() < params.size() && annotation.getCalloutOnIndex() != -1) {
                                        markerBubbles.put(annotation.getIdentify(), marker);
                                    } else {
                                        markers.put(annotation.getIdentify(), marker);
                                    }
                                    if (point.getLatitude() != 0 || point.getLongitude() != 0) {
                                        markerModels.add(marker);
                                    }
                                }

                            }
                        }
                    }

                    // centerLatLng ends as the coordinate of the last entry iterated, and it is
                    // used only when markers holds exactly one entry.
                    CtripMapLatLng centerLatLng = new CtripMapLatLng();
                    if (markers != null && !markers.isEmpty()) {
                        for (Map.Entry<String, CtripMapMarkerModel> entry : markers.entrySet()) {
                            CtripMapMarkerModel marker = entry.getValue();
                            CtripMapMarkerModel bubble = markerBubbles.get(entry.getKey());
                            CMapMarker cmarker;
                            // addMarkerWithBubble draws both. The bubble is opened at once and
                            // tagged with the key, so clicks on it report that identify.
                            if (bubble != null) {
                                cmarker = root.addMarkerWithBubble(marker, bubble);
                                if (cmarker != null) {
                                    cmarker.showBubble();
                                    if (cmarker.getBubble() != null) {
                                        cmarker.getBubble().identifyForCRN = entry.getKey();
                                    }
                                }
                            } else {
                                cmarker = root.addMarker(marker);
                            }
                            if (cmarker != null) {
                                mapMarkers.put(entry.getKey(), cmarker);
                            }
                            centerLatLng = marker.mCoordinate;
                        }
                    }

                    // initZoom is applied first; the centering or fitting that follows then moves
                    // the camera from there.
                    root.setZoomLevel(initZoom);

                    // The single-marker test counts everything in markers, which may include
                    // entries from earlier calls.
                    if (markers.size() == 1) {
                        root.setMapCenter(centerLatLng);
                    } else {
                        zoomSpan(root, markerModels);
                    }
                }
            }
        };
        if (hasMapLoaded) {
            executor.execute();
        } else {
            registerExecutor(executor);
        }
    }

    @ReactProp(name = "shownZoom")
    public void setShownZoom(CRNMapProxyView root, int param) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{root, param}, this, changeQuickRedirect, false, 1455, new Class[]{CRNMapProxyView.class, int.class})) {
            PatchProxy.accessDispatch(new Object[]{root, param}, this, changeQuickRedirect, false, 1455, new Class[]{CRNMapProxyView.class, int.class});
            return;
        }
        // Stores the zoom for shownAnnotationList and applies it to the given view immediately.
        initZoom = param;
        root.setZoomLevel(initZoom);
    }

    public void onDropViewInstance(@NonNull CRNMapProxyView mapView) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{mapView}, this, changeQuickRedirect, false, 1459, new Class[]{CRNMapProxyView.class})) {
            PatchProxy.accessDispatch(new Object[]{mapView}, this, changeQuickRedirect, false, 1459, new Class[]{CRNMapProxyView.class});
            return;
        }
        // Destroys the dropped view and resets the marker state so a later view starts clean. The
        // load flag is cleared so new deferred commands queue again. The marker and extension
        // maps, the selection and the bubble key are emptied, and mMapView is nulled.
        mapView.doDestroy();
        hasMapLoaded = false;
        markers.clear();
        mapMarkers.clear();
        markerModels.clear();
        markerBubbles.clear();
        extensions.clear();
        mapView.clearMarker();
        mCurrentSelectedMakerKey = "";
        markShowedBubbleKey = "";
        initLat = null;
        mMapView = null;
        // Pending executors are discarded, so commands queued for this view never run on a later
        // one.
        if (mExecutors != null) {
            mExecutors.clear();
        }
        // The base class teardown runs last, after the manager has released its references.
        super.onDropViewInstance(mapView);
    }


    /**
     * 按所有标注点的坐标缩放地图，无边距
     */
    private void zoomSpan(CRNMapProxyView root, List<CtripMapMarkerModel> markerModels) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{root, markerModels}, this, changeQuickRedirect, false, 1471, new Class[]{CRNMapProxyView.class, List.class})) {
            PatchProxy.accessDispatch(new Object[]{root, markerModels}, this, changeQuickRedirect, false, 1471, new Class[]{CRNMapProxyView.class, List.class});
            return;
        }
        // Nothing happens for a null root or an empty list. Null coordinates are dropped, and if
        // every one is null the list is empty and zoomSpanWithPadding returns without moving the
        // camera.
        if (root == null || markerModels == null || markerModels.size() < 1) {
            return;
        }
        List<CtripMapLatLng> lats = new ArrayList<>();
        for (CtripMapMarkerModel i : markerModels) {
            CtripMapLatLng model = i.mCoordinate;
            if (model != null) {
                lats.add(model);
            }
        }

        Map<String, Integer> edge = new HashMap<>();
        edge.put("left", 0);
        edge.put("top", 0);
        edge.put("right", 0);
        edge.put("bottom", 0);
        // The fit uses zero padding on each side and is animated.
        zoomSpanWithPadding(root, lats, edge, true);
    }

    private void zoomSpanWithPadding(CRNMapProxyView root, List<CtripMapLatLng> markerModels, Map<String, Integer> edgePadding, boolean isAnimation) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{root, markerModels, edgePadding, new Byte(isAnimation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1472, new Class[]{CRNMapProxyView.class, List.class, Map.class, Boolean.TYPE})) {
            PatchProxy.accessDispatch(new Object[]{root, markerModels, edgePadding, new Byte(isAnimation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1472, new Class[]{CRNMapProxyView.class, List.class, Map.class, Boolean.TYPE});
            return;
        }
        // Guarded pass-through to the view's zoomToSpanWithPadding; padding keys are left, top,
        // right and bottom, and an empty coordinate list does nothing.
        if (root == null || markerModels == null || markerModels.size() < 1) {
            return;
        }

        root.zoomToSpanWithPadding(markerModels, edgePadding, isAnimation);
    }

    private void removeAllAnnotations() {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1473, new Class[]{})) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1473, new Class[]{});
            return;
        }
        // Takes every marker in mapMarkers off the current view but leaves mapMarkers, markers and
        // markerModels as they are. ADD_ANNOTATIONS_AUTO_SCALE is its only caller.
        Iterator iterator = mapMarkers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, CMapMarker> entry = (Map.Entry<String, CMapMarker>) iterator.next();
            mMapView.removeMarker(entry.getValue());
        }
    }

    private void unRegisterExecutor(OnMapLoadedExecutor executor) {
        if (changeQuickRedirect != null &&
                PatchProxy.isSupport(new Object[]{executor}, this, changeQuickRedirect, false, 1476, new Class[]{OnMapLoadedExecutor.class})) {
            PatchProxy.accessDispatch(new Object[]{executor}, this, changeQuickRedirect, false, 1476, new Class[]{OnMapLoadedExecutor.class});
            return;
        }
        if (mExecutors != null && executor != null) {
            mExecutors.remove(executor);
        }
    }
}
