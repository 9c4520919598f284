/*
 * Wraps a Mapbox MapView in a FrameLayout and serves it through the IMapView and IMapViewV2
 * interfaces. initMapView arms a 15-second timeout and waits for the SDK-load callback, then
 * createMapInstance builds the map and requests the style. onStyleLoaded creates the point,
 * polyline and polygon annotation managers, and drawing needs them. Camera and zoom-limit requests
 * made before the map exists are queued in mMapInstanceCreatedExecutor and run once it is created.
 * Markers are tracked by marker key in mMarkerMap or mBubbleMap beside their drawn annotation in
 * mSymbolMap, and these maps must change together. Camera moves end in
 * onMapStatusChangedAndCallback, which reports a status only when it differs from the last one
 * reported.
 */
package ctrip.android.map.mapbox;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraBoundsOptions;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.CameraState;
import com.mapbox.maps.CoordinateBounds;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.ExtensionUtils;
import com.mapbox.maps.MapInitOptions;
import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.ResourceOptions;
import com.mapbox.maps.ScreenCoordinate;
import com.mapbox.maps.Style;
import com.mapbox.maps.StyleObjectInfo;
import com.mapbox.maps.extension.localization.StyleInterfaceExtensionKt;
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData;
import com.mapbox.maps.extension.observable.eventdata.MapIdleEventData;
import com.mapbox.maps.extension.observable.eventdata.MapLoadingErrorEventData;
import com.mapbox.maps.extension.style.expressions.generated.Expression;
import com.mapbox.maps.extension.style.layers.Layer;
import com.mapbox.maps.extension.style.layers.LayerUtils;
import com.mapbox.maps.extension.style.layers.generated.LineLayer;
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer;
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin;
import com.mapbox.maps.plugin.animation.MapAnimationOptions;
import com.mapbox.maps.plugin.annotation.Annotation;
import com.mapbox.maps.plugin.annotation.AnnotationConfig;
import com.mapbox.maps.plugin.annotation.AnnotationPlugin;
import com.mapbox.maps.plugin.annotation.AnnotationType;
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener;
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationDragListener;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions;
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager;
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager;
import com.mapbox.maps.plugin.attribution.AttributionViewPlugin;
import com.mapbox.maps.plugin.attribution.generated.AttributionSettingsBase;
import com.mapbox.maps.plugin.compass.CompassPlugin;
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener;
import com.mapbox.maps.plugin.delegates.listeners.OnMapIdleListener;
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener;
import com.mapbox.maps.plugin.gestures.GesturesPlugin;
import com.mapbox.maps.plugin.gestures.OnMapClickListener;
import com.mapbox.maps.plugin.gestures.OnMoveListener;
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.basebusiness.utils.ResoucesUtils;
import ctrip.android.map.BaseRouter;
import ctrip.android.map.CMapMarker;
import ctrip.android.map.CMapMarkerCallback;
import ctrip.android.map.CMapMarkerUpdatableAttributes;
import ctrip.android.map.CMapProps;
import ctrip.android.map.CMapRouterCallback;
import ctrip.android.map.CMapView;
import ctrip.android.map.CTMapConfig;
import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.CtripMapLatLngBounds;
import ctrip.android.map.CtripMapMarkerModel;
import ctrip.android.map.CtripMapNavBarView;
import ctrip.android.map.CtripMapRouterModel;
import ctrip.android.map.CtripMapToolBarView;
import ctrip.android.map.IMapView;
import ctrip.android.map.IMapViewV2;
import ctrip.android.map.MapRectResultListener;
import ctrip.android.map.MapboxSDKLoadResultListener;
import ctrip.android.map.OnActionUpListener;
import ctrip.android.map.OnCenterChangeListener;
import ctrip.android.map.OnMapCoordinateConvertedToPointListener;
import ctrip.android.map.OnMapLoadedCallback;
import ctrip.android.map.OnMapPointConvertedToCoordinateListener;
import ctrip.android.map.OnMapPropertiesGetListener;
import ctrip.android.map.OnMapStatusChangeEventListener;
import ctrip.android.map.OnMapTouchListener;
import ctrip.android.map.OnPolygonContainsPointResult;
import ctrip.android.map.OnRegionChangeListenerV2;
import ctrip.android.map.OnZoomChangeListener;
import ctrip.android.map.RouterSearchCallback;
import ctrip.android.map.model.CMapProperty;
import ctrip.android.map.model.CMapStatus;
import ctrip.android.map.model.OnPointInScreenResultListener;
import ctrip.android.map.slidingPanel.SlidingUpPanelLayout;
import ctrip.android.map.util.BitmapDescriptor;
import ctrip.android.map.util.CMapTextStyleUtil;
import ctrip.android.map.util.CTMapAccessibilityUtil;
import ctrip.android.map.util.CTMapLogUtil;
import ctrip.android.view.h5.util.CheckDoubleClick;
import ctrip.android.map.util.MapUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.geo.convert.GeoType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * The view listens to its own map: style load, camera change, map idle, load error, map click, and
 * clicks and drags on point annotations. It is also the CMapMarkerCallback handed to the markers
 * it builds, so one object receives both SDK events and marker events. Most methods first call
 * PatchProxy.proxy with changeQuickRedirect and a fixed id; when the result reports isSupported,
 * the method returns that result and skips its own body.
 */
@SuppressWarnings({"Convert2Lambda", "unused"})
public class CMapboxMapView extends FrameLayout implements IMapView<CMapboxRouter>, IMapViewV2<CMapboxRouter>, Style.OnStyleLoaded, OnCameraChangeListener, OnPointAnnotationClickListener, OnPointAnnotationDragListener, OnMapClickListener, OnMapLoadErrorListener, CMapMarkerCallback, OnMapIdleListener {
	// Static per class and shared by all instances; a non-null value lets PatchProxy.proxy take
	// over any method that passes it.
	public static ChangeQuickRedirect changeQuickRedirect;
	// Sent as the mapType and mapprovider values in every load and error log.
	public final static String MAP_TYPE = "Mapbox";
	private static final String TAG = "CMapboxMapView";
	// Only identifies the timeout message, so removeMessages can cancel it and handleMessage can
	// recognise it.
	private static final int MESSAGE_TIME_OUT = 39321;
	// 15 * 1000 = 15 000 ms from initMapView to onStyleLoaded before the load counts as timed out.
	private static final int MAP_LOAD_MAX_TIME = 15 * 1000;
	// Used as the flyTo duration when a caller asks for animation; callers that do not want
	// animation pass -1, which updateCameraCore turns into 50 ms.
	private static final int DEFAULT_MAP_ANIMATION_TIME = 1000;
	// Static, so every instance shares it; getBizType falls back to it only when the map props
	// carry no bizType of their own.
	public static String mBizType = "";
	private Context mContext;
	private MapView mapView;
	private CameraAnimationsPlugin mCameraAnimationsPlugin;
	private AnnotationPlugin mAnnotationPlugin;
	private GesturesPlugin mGesturesPlugin;
	private CompassPlugin mCompassPlugin;
	private ScaleBarPlugin mScaleBarPlugin;
	private Style mCurrentStyle;
	private MapboxMap mMapboxMap;
	// Holds the scale bar settings until the scale bar plugin exists; internalUpdateScaleBar reads
	// it.
	private ScalebarConfig mScalebarConfig;
	private TextView navigationBar;
	// Read and written only through isFirstAddMarker and setFirstAddMarker; nothing else in this
	// class changes it.
	private boolean isFirstAddMarker = true;
	// Keeps zoom limits, initial zoom, compass and rotate flags that callers may set before the
	// map exists, so they can be applied when the plugins and style are ready.
	private MapPropertyHolder mapPropertyHolder;
	// Non-bubble markers that were actually drawn, keyed by marker key; a key here always also has
	// an entry in mSymbolMap unless the SDK returned no annotation.
	private final Map<String, CMapboxMarker> mMarkerMap = new HashMap<>();
	// Bubble markers that were drawn, keyed by their own marker key; hideAllBubbles and
	// clearMarker empty it.
	private final Map<String, CMapboxMarker> mBubbleMap = new HashMap<>();
	// CMapboxLine wrappers keyed by line key; cleared together with mLineMap by both
	// polyline-clearing methods.
	private final Map<String, CMapboxLine> mMapboxLineMap = new HashMap<>();
	// The drawn PointAnnotation for every marker or bubble key; removeMarker, hideAllBubbles,
	// updateMarkerLayerLevel and updateMarkerAttributes find annotations here.
	private final Map<String, PointAnnotation> mSymbolMap = new HashMap<>();
	// Polyline annotations keyed by the same line key as mMapboxLineMap.
	private final Map<String, PolylineAnnotation> mLineMap = new HashMap<>();
	// Route line layers keyed by router key; clearRouter removes each layer from the current style
	// and then empties the map.
	private final Map<String, LineLayer> mRouteMap = new HashMap<>();
	private PointAnnotationManager mPointAnnotationManager;
	private PolylineAnnotationManager mPolylineAnnotationManager;
	private PolygonAnnotationManager mPolygonAnnotationManager;
	// Collects each polygon annotation that drawPolygon created.
	private List<PolygonAnnotation> polygonList = new ArrayList<>();
	// When false, dispatchTouchEvent still delivers events to the map but reports them as not
	// handled.
	private boolean mTouchable = true;
	// Last zoom seen; -1 until onStyleLoaded seeds it from the camera, after which onCameraChanged
	// compares against it to detect a zoom change.
	private double mCurrentZoom = -1;
	private OnCenterChangeListener mCenterChangeListener;
	private OnZoomChangeListener mZoomChangeListener;
	// The one icon marker shown as selected; selecting another icon marker first deselects this
	// one.
	private CMapboxMarker mCurSelectedIconMarker;
	// Last center reported to mCenterChangeListener, so a camera event with the same center does
	// not notify again.
	private Point mCenter;
	private CMapProps mMapProps;
	// Set in onStyleLoaded; gates compass, scale bar and rotate updates and lets
	// setMapLoadedCallback replay success.
	private boolean mMapLoaded;
	// Set only by onMapLoadFail(true, ...); lets setMapLoadedCallback replay failure to a late
	// caller.
	private boolean mMapLoadFailed;
	// The token actually used to build the map, kept for encoded logging and for
	// getInitMapBoxAccessToken.
	private String mInitMapboxAccessToken;
	// The style URI actually loaded, kept for encoded logging.
	private String mInitMapboxStyleUrl;
	// Last error seen by onMapLoadError; the timeout and the success log both reuse it.
	private String mLoadMapErrorMsg;
	// Set in initMapView; getLoadSpendTime measures load time from it.
	private long mMapStartLoadTimestamp;
	// Set by onDestroy; the SDK-load callback checks it so no map is built for a destroyed view.
	private boolean mHasCallDestroy;
	// Queues camera and zoom-bound tasks registered while mMapboxMap is null; createMapInstance
	// runs them after the map and its listeners are set up.
	private final CMapboxWaitMapInstanceCreatedExecutor mMapInstanceCreatedExecutor = new CMapboxWaitMapInstanceCreatedExecutor();
	// Supplies the default style URL and the compliance config model used by setLocalLanguage.
	private final CMapboxAccess mCMapboxAccess = new CMapboxAccess();
	private CMapView.OnNavigationClickListener mNavigationClickListener;
	private OnMapTouchListener mOnMapClickListener;
	private OnRegionChangeListenerV2 mOnRegionChangeListener;
	// With mLastCallbackCoordinateBounds, the last state delivered to the status listener; a new
	// status is sent only when either differs.
	private CameraState mLastCallbackCameraState;
	private CoordinateBounds mLastCallbackCoordinateBounds;
	private OnActionUpListener mActionUpListener;
	private OnMapStatusChangeEventListener mOnMapStatusChangeEventListener;
	private OnMapLoadedCallback mOnMapLoadedCallback;
	// Runs on the main looper, so the timeout path calls the load callback on the UI thread.
	private final Handler mTimeoutHandler = new Handler(Looper.getMainLooper()) {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public void handleMessage(Message msg) {
			if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 44409, new Class[]{Message.class}).isSupported) {
				return;
			}
			// Fires 15 000 ms after initMapView unless onStyleLoaded or onMapLoadFail removed the
			// message first. onMapLoadFailed reaches the client from here on a timeout. The last error
			// recorded by onMapLoadError becomes the logged reason, otherwise "time out".
			if (msg.what == MESSAGE_TIME_OUT) {
				// onMapLoadFail is then called with false, so mMapLoadFailed stays false and a
				// callback set after a timeout is not told of the failure again by
				// setMapLoadedCallback.
				if (mOnMapLoadedCallback != null) {
					mOnMapLoadedCallback.onMapLoadFailed();
				}
				if (TextUtils.isEmpty(mLoadMapErrorMsg)) {
					mLoadMapErrorMsg = "time out";
				}
				onMapLoadFail(false, mLoadMapErrorMsg);
			}
		}
	};
	// Passed to the gestures plugin; onMove returns false so the map still pans, and only
	// onMoveEnd does work, reporting the final camera once the pan stops.
	private OnMoveListener mOnMoveListener = new OnMoveListener() {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public boolean onMove(@NonNull MoveGestureDetector detector) {
			return false;
		}

		@Override
		public void onMoveBegin(@NonNull MoveGestureDetector detector) {
		}

		@Override
		public void onMoveEnd(@NonNull MoveGestureDetector detector) {
			if (PatchProxy.proxy(new Object[]{detector}, this, changeQuickRedirect, false, 44414, new Class[]{MoveGestureDetector.class}).isSupported) {
				return;
			}
			onMapStatusChangedAndCallback();
		}
	};
	// Attached to every flyTo started by updateCameraCore; only onAnimationEnd adds behaviour, so
	// a cancelled animation reports no status, while a finished one reports the camera it reached.
	private final AnimatorListenerAdapter mCameraAnimationsPluginListener = new AnimatorListenerAdapter() {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public void onAnimationCancel(Animator animation) {
			if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 44415, new Class[]{Animator.class}).isSupported) {
				return;
			}
			super.onAnimationCancel(animation);
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 44416, new Class[]{Animator.class}).isSupported) {
				return;
			}
			super.onAnimationEnd(animation);
			onMapStatusChangedAndCallback();
		}

		@Override
		public void onAnimationPause(Animator animation) {
			if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 44419, new Class[]{Animator.class}).isSupported) {
				return;
			}
			super.onAnimationPause(animation);
		}

		@Override
		public void onAnimationRepeat(Animator animation) {
			if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 44417, new Class[]{Animator.class}).isSupported) {
				return;
			}
			super.onAnimationRepeat(animation);
		}

		@Override
		public void onAnimationResume(Animator animation) {
			if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 44420, new Class[]{Animator.class}).isSupported) {
				return;
			}
			super.onAnimationResume(animation);
		}

		@Override
		public void onAnimationStart(Animator animation) {
			if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 44418, new Class[]{Animator.class}).isSupported) {
				return;
			}
			super.onAnimationStart(animation);
		}
	};

	// Static and shared by all instances; affects only views whose props lack a bizType.
	public static void registerBizType(String bizType) {
		mBizType = bizType;
	}

	private static void unRegisterBizType() {
		mBizType = null;
	}

	// All three constructors only prepare mapPropertyHolder and mScalebarConfig; no map is built
	// until initMapView and the SDK-load callback.
	public CMapboxMapView(@NonNull Context context) {
		super(context);
		mContext = context;
		initViews();
	}

	public CMapboxMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initViews();
	}

	public CMapboxMapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		initViews();
	}

	// Returns false when the map has not been created, when the varargs array is null, or when any
	// argument is null; for example checkIfParamsValid(a, null) is false even with a live map.
	private boolean checkIfParamsValid(Object... objects) {
		if (mapView == null || mMapboxMap == null) return false;
		if (objects == null) return false;
		for (Object o : objects) {
			if (o == null) return false;
		}
		return true;
	}

	// Deletes every polygon through the polygon manager; does nothing before the style has loaded,
	// when the manager is still null.
	private void clearPolygons() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44351, new Class[]{}).isSupported) {
			return;
		}
		if (mPolygonAnnotationManager != null) {
			mPolygonAnnotationManager.deleteAll();
		}
	}

	// Builds the map only after the SDK reports success. An empty token or style URI is a hard
	// failure reported through onMapLoadFail(true, ...). The load-error and camera listeners are
	// registered before loadStyleUri so errors while the style loads are caught, and queued tasks
	// run last, after mMapboxMap is set. Those tasks may run before the style loads, so annotation
	// managers are still null at that point.
	private void createMapInstance() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44312, new Class[]{}).isSupported) {
			return;
		}
		mInitMapboxAccessToken = getMapboxAccessToken();
		mInitMapboxStyleUrl = getMapBoxStyleUri();
		// TextUtils.isEmpty treats null and "" alike, so a missing value from both props and
		// defaults ends the load here.
		if (TextUtils.isEmpty(mInitMapboxAccessToken) || TextUtils.isEmpty(mInitMapboxStyleUrl)) {
			onMapLoadFail(true, "mapbox accessToken or styleUrl isEmpty");
			return;
		}
		try {
			ResourceOptions resourceOptions = new ResourceOptions.Builder()
					.accessToken(mInitMapboxAccessToken)
					.baseURL(CTMapConfig.getMapBoxApiBaseUri())
					.build();
			CameraOptions.Builder cameraOptionsBuilder = new CameraOptions.Builder();
			// The center is set only when props give one; the zoom only when it is zero or more,
			// so a negative initial zoom leaves the SDK default.
			if (mMapProps.getMapLatLng() != null) {
				cameraOptionsBuilder.center(CMapboxUtil.getMapboxPoint(mMapProps.getMapLatLng()));
			}
			if (mapPropertyHolder.getZoomLevel() >= 0) {
				cameraOptionsBuilder.zoom(mapPropertyHolder.getZoomLevel());
			}
			MapInitOptions mapInitOptions = new MapInitOptions(getContext());
			mapInitOptions.setResourceOptions(resourceOptions);
			mapInitOptions.setCameraOptions(cameraOptionsBuilder.build());
			// Renders into a TextureView rather than a SurfaceView.
			mapInitOptions.setTextureView(true);
			mapView = new MapView(getContext(), mapInitOptions);
			addView(mapView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			mMapboxMap = mapView.getMapboxMap();
		} catch (Throwable throwable) {
			onMapLoadFail(true, "create mapboxView error,message=" + throwable.toString());
			return;
		}
		if (mMapboxMap == null || mapView == null) {
			return;
		}
		initMapboxPlugins();
		initPropsOptions();
		// onStyleLoaded is passed as the callback because this view implements
		// Style.OnStyleLoaded.
		mMapboxMap.addOnMapLoadErrorListener(this);
		mMapboxMap.addOnCameraChangeListener(this);
		mMapboxMap.loadStyleUri(mInitMapboxStyleUrl, this);
		mMapboxMap.addOnMapIdleListener(this);
		// Runs every task queued through registerWaitMapInstanceCreatedTask before the map
		// existed.
		mMapInstanceCreatedExecutor.execute();
	}

	// A marker whose key is already drawn is redrawn through updateMarker (remove, then recreate);
	// otherwise it is created. The same marker is returned even when createSymbol drew nothing,
	// for example before the style loads.
	public CMapMarker addMarker(CMapboxMarker marker) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{marker}, this, changeQuickRedirect, false, 44333, new Class[]{CMapboxMarker.class});
		if (result.isSupported) {
			return (CMapMarker) result.result;
		}
		if (marker == null) return null;
		if (mMarkerMap.containsKey(marker.getMarkerKey())) {
			updateMarker(marker);
		} else {
			createSymbol(marker);
		}
		return marker;
	}

	// Works out the icon's vertical offset, registers its bitmap as a style image and creates a
	// point annotation, then records the marker in the key maps. The icon height in dp is pixels
	// over density, rounded: 90 px at density 3 gives 30. With integer division, -iconHeight / 2
	// for a height of 31 is -15. Nothing is drawn or recorded unless the style is valid and the
	// point manager exists.
	private void createSymbol(@NonNull CMapboxMarker m) {
		if (PatchProxy.proxy(new Object[]{m}, this, changeQuickRedirect, false, 44334, new Class[]{CMapboxMarker.class}).isSupported) {
			return;
		}
		BitmapDescriptor bitmapDescriptor = m.createBitmapView();
		if (null == bitmapDescriptor) {
			LogUtil.d(TAG, "BitmapDescriptor is null, return null");
			return;
		}
		Bitmap bitmap = bitmapDescriptor.getBitmap();
		int iconOriginWidth = bitmap.getWidth();
		int iconOriginHeight = bitmap.getHeight();
		int iconWidth = Math.round(iconOriginWidth / m.mDensity);
		int iconHeight = Math.round(iconOriginHeight / m.mDensity);
		// A bubble sits above its marker: its base anchor is half the icon height up, plus 1 dip
		// when the marker is selected or 3.5 dip when not.
		if (m.getBubble() != null && m.getBubble() instanceof CMapboxMarker) {
			CMapboxMarker bubble = (CMapboxMarker) m.getBubble();
			if (m.isSelected()) {
				bubble.mBaseAnchorY = -iconHeight / 2 + ResoucesUtils.getPixelFromDip(1f);
			} else {
				bubble.mBaseAnchorY = -iconHeight / 2 + ResoucesUtils.getPixelFromDip(3.5f);
			}
		}
		// The offset direction follows the selected or unselected setting: UP gives -iconHeight /
		// 2, DOWN gives +iconHeight / 2, anything else 0; for a 30 dp icon with UP that is -15.
		int yOffset =
				(m.isSelected() ? m.mParamsModel.selectedOffsetDirection : m.mParamsModel.offsetDirection) ==
						CtripMapMarkerModel.MarkerOffsetDirection.UP ? -iconHeight / 2 : ((m.isSelected() ? m.mParamsModel.selectedOffsetDirection : m.mParamsModel.offsetDirection) ==
						CtripMapMarkerModel.MarkerOffsetDirection.DOWN ? iconHeight / 2 : 0);
		// A yOffset of -19762 is treated as 0; any other value is added as is.
		int finalOffsetY = m.mParamsModel.yOffset == -19762 ? 0 : m.mParamsModel.yOffset;
		// mNeedAnchor markers add their base anchor and move up 1 dip; others move down 3.5 dip
		// unless cancelDefaultOffsetY is set.
		if (m.mNeedAnchor) {
			m.mAnchorY = yOffset + finalOffsetY + m.mBaseAnchorY - ResoucesUtils.getPixelFromDip(1f);
		} else {
			if (!m.mParamsModel.cancelDefaultOffsetY) {
				m.mAnchorY = yOffset + finalOffsetY + ResoucesUtils.getPixelFromDip(3.5f);
			} else {
				m.mAnchorY = yOffset + finalOffsetY;
			}
		}
		if (isMapStyleValid() && mPointAnnotationManager != null) {
			// generateImageKey also writes m.imageIdentify, which withIconImage reads below, so
			// this call must come before the options are built.
			mCurrentStyle.addImage(generateImageKey(m), bitmap);
			JsonObject jsonObject = new JsonObject();
			// The marker key travels with the annotation so onAnnotationClick can map a tapped
			// annotation back to its marker.
			jsonObject.addProperty("marker_id", m.getMarkerKey());
			float sortKey;
			// Bubbles and selected markers get sort key 10 and others 5, so they draw above plain
			// markers; a displayPriority other than -1 replaces either value.
			if (m.isBubble || m.isSelected()) {
				sortKey = 10f;
			} else {
				sortKey = 5f;
			}
			if (m.mParamsModel.displayPriority != -1) {
				sortKey = m.mParamsModel.displayPriority;
			}
			PointAnnotationOptions pointAnnotationOptions = new PointAnnotationOptions()
					.withData(jsonObject)
					.withPoint(CMapboxUtil.getMapboxPoint(m.mParamsModel.mCoordinate))
					.withIconImage(m.imageIdentify)
					.withIconSize(1.0).withSymbolSortKey(sortKey)
					.withIconOffset(Arrays.asList(0.0d, m.mAnchorY * 1.0))
					.withDraggable(m.mDraggable);
			double rotate = m.mParamsModel.mIconRotate;
			// A rotation of 0 is left unset rather than written as 0.
			if (rotate != 0d) {
				pointAnnotationOptions.setIconRotate(rotate);
			}
			PointAnnotation addMarker = mPointAnnotationManager.create(pointAnnotationOptions);
			if (addMarker != null) {
				mSymbolMap.put(m.getMarkerKey(), addMarker);
			}
			if (!m.isBubble) {
				// A newly drawn selected icon marker takes the single selected slot and deselects
				// the previous holder.
				synchronized (mMarkerMap) {
					mMarkerMap.put(m.getMarkerKey(), m);
					if (m.isIconMarker() && m.isSelected()) {
						if (mCurSelectedIconMarker != null && mCurSelectedIconMarker != m) {
							mCurSelectedIconMarker.updateSelectedStatus(false);
						}
						mCurSelectedIconMarker = m;
					}
				}
			} else {
				mBubbleMap.put(m.getMarkerKey(), m);
			}
		} else {
			// Reached when drawing before the style loads; the marker is not put in any map, so a
			// later addMarker creates it rather than updating it.
			LogUtil.d(" mCurrentStyle_is_null=" + (mCurrentStyle == null) + " isStyleValid=" + (mCurrentStyle != null && mCurrentStyle.isValid()) + " mMapLoaded=" + mMapLoaded + " mPointAnnotationManager_is_null=" + (mPointAnnotationManager == null));
		}
		// The descriptor is recycled whether or not the image was added; a failure to recycle is
		// only logged.
		try {
			bitmapDescriptor.recycle();
		} catch (Exception e) {
			LogUtil.d(TAG, "bitmapDescriptor recycle exception");
			e.printStackTrace();
		}
	}

	// Needs the polyline manager and a valid style, so it does nothing before the style loads.
	// clearBefore runs before the empty check, so an empty list with clearBefore true only clears
	// the existing lines.
	private void drawPolylineInternal(List<Point> points, int lineColor, int width, boolean isDashed, boolean clearBefore) {
		if (PatchProxy.proxy(new Object[]{points, new Integer(lineColor), new Integer(width), new Byte(isDashed ? (byte) 1 : (byte) 0), new Byte(clearBefore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44349, new Class[]{List.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}).isSupported) {
			return;
		}
		if (mPolylineAnnotationManager == null || !isMapStyleValid()) {
			return;
		}
		if (clearBefore) {
			clearPolylines();
		}
		if (points == null || points.size() <= 0) {
			return;
		}
		CMapboxLine addPolyline = new CMapboxLine.Builder()
				.setLineManager(mPolylineAnnotationManager)
				.setPoints(points)
				.setLineColor(lineColor)
				.setLineWidth(width)
				.build();
		PolylineAnnotation polylineLayer = addPolyline.createPolyline();
		// Lines the builder fails to create are not recorded, so they are never cleared from the
		// key maps.
		if (polylineLayer != null) {
			mLineMap.put(addPolyline.getLineKey(), polylineLayer);
			mMapboxLineMap.put(addPolyline.getLineKey(), addPolyline);
		}
	}

	// Returns null for a null or empty key as well as for a key with no drawn annotation.
	private PointAnnotation findPointAnnotationByKey(String markerMapKey) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{markerMapKey}, this, changeQuickRedirect, false, 44335, new Class[]{String.class});
		if (result.isSupported) {
			return (PointAnnotation) result.result;
		}
		if (TextUtils.isEmpty(markerMapKey)) {
			return null;
		}
		return mSymbolMap.get(markerMapKey);
	}

	// Defers the fit until the map exists, so calls made during loading are replayed once the map
	// is created.
	private void fitBoundsWithPadding(List<CtripMapLatLng> latLngs, Map<String, Integer> paddingDipMap, boolean withAnim) {
		if (PatchProxy.proxy(new Object[]{latLngs, paddingDipMap, new Byte(withAnim ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44391, new Class[]{List.class, Map.class, Boolean.TYPE}).isSupported) {
			return;
		}
		registerWaitMapInstanceCreatedTask(new Runnable() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void run() {
				if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44410, new Class[0]).isSupported) {
					return;
				}
				fitBoundsWithPaddingAction(latLngs, paddingDipMap, withAnim);
			}
		});
	}

	// A single coordinate only recenters and keeps the zoom; two or more fit the camera to their
	// bounds.
	private void fitBoundsWithPaddingAction(List<CtripMapLatLng> latLngs, Map<String, Integer> paddingDipMap, boolean withAnim) {
		if (PatchProxy.proxy(new Object[]{latLngs, paddingDipMap, new Byte(withAnim ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44394, new Class[]{List.class, Map.class, Boolean.TYPE}).isSupported) {
			return;
		}
		if (mMapboxMap == null) {
			return;
		}
		if (latLngs.size() == 1) {
			setCenterAndZoomAction(latLngs.get(0), -1, withAnim);
		} else {
			List<Point> points = CMapboxUtil.getMapboxPointList(latLngs);
			EdgeInsets edgeInsets = null;
			if (paddingDipMap != null) {
				try {
					// EdgeInsets takes top, left, bottom, right; a side missing from the map
					// counts as 0 dip before conversion by ResoucesUtils.getPixelFromDip.
					edgeInsets = new EdgeInsets(
							ResoucesUtils.getPixelFromDip(paddingDipMap.get("top") != null ? paddingDipMap.get("top") : 0),
							ResoucesUtils.getPixelFromDip(paddingDipMap.get("left") != null ? paddingDipMap.get("left") : 0),
							ResoucesUtils.getPixelFromDip(paddingDipMap.get("bottom") != null ? paddingDipMap.get("bottom") : 0),
							ResoucesUtils.getPixelFromDip(paddingDipMap.get("right") != null ? paddingDipMap.get("right") : 0)
					);
				} catch (Exception e) {
					// Any conversion failure leaves edgeInsets null, which falls back to zero
					// padding below.
					e.printStackTrace();
				}
			}
			if (edgeInsets == null) {
				edgeInsets = new EdgeInsets(0.0, 0.0, 0.0, 0.0);
			}
			// A null list from the converter skips the camera move; getCameraOptionsByPoints may
			// still return null, which updateCameraCore ignores.
			if (points != null) {
				CameraOptions cameraOptions = getCameraOptionsByPoints(points, edgeInsets);
				updateCameraCore(cameraOptions, withAnim ? DEFAULT_MAP_ANIMATION_TIME : -1);
			}
		}
	}

	// The image key records the marker's look, so markers that look different never share a style
	// image. For an ICON marker of icon type A, style B, name x, selected, SMALL, count 3, the key
	// is A_B_x_selected_small_3_ followed by the marker key. Other marker types get only the
	// marker key. It returns "" when the model or coordinate is null, and then imageIdentify is
	// left unchanged.
	private String generateImageKey(@NonNull CMapboxMarker m) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{m}, this, changeQuickRedirect, false, 44336, new Class[]{CMapboxMarker.class});
		if (result.isSupported) {
			return (String) result.result;
		}
		if (m.mParamsModel == null || m.mParamsModel.mCoordinate == null) return "";
		StringBuilder sb = new StringBuilder();
		if (m.mParamsModel.mType == CtripMapMarkerModel.MarkerType.ICON) {
			sb
					.append(m.mParamsModel.mIconType.name())
					.append("_")
					.append(m.mParamsModel.mIconStyle.name());
			if (!TextUtils.isEmpty(m.mParamsModel.mIconName)) {
				sb.append("_").append(m.mParamsModel.mIconName);
			}
			if (!TextUtils.isEmpty(m.mParamsModel.mIconSelectedName)) {
				sb.append("_").append(m.mParamsModel.mIconSelectedName);
			}
			if (m.isSelected()) {
				sb.append("_").append("selected");
			}
			if (m.mParamsModel.mMarkerSize == CtripMapMarkerModel.MarkerSize.SMALL) {
				sb.append("_").append("small");
			}
			if (m.mParamsModel.mCount != -1) {
				sb.append("_").append(m.mParamsModel.mCount);
			}
			if (!TextUtils.isEmpty(m.mParamsModel.mTitle)) {
				sb.append("_").append(m.mParamsModel.mTitle);
			}
			if (m.mParamsModel.isLiked) {
				sb.append("_").append("isLiked");
			}
		}
		String key = sb.toString();

		if (StringUtil.emptyOrNull(key)) {
			key = m.mMapMarkerKey;
		} else {
			key += "_" + m.mMapMarkerKey;
		}
		m.imageIdentify = key;
		return key;
	}

	// Both values pass through CTMapLogUtil.encodeKey before being added to load logs.
	private Map<String, Object> getApikeyMap() {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44399, new Class[]{});
		if (result.isSupported) {
			return (Map<String, Object>) result.result;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("mapboxKey", CTMapLogUtil.encodeKey(mInitMapboxAccessToken));
		map.put("mapboxStyleUrl", CTMapLogUtil.encodeKey(mInitMapboxStyleUrl));
		return map;
	}

	// Returns null when the map is absent or no bounds can be built from the points; bearing and
	// pitch are passed as null to cameraForCoordinateBounds.
	private CameraOptions getCameraOptionsByPoints(List<Point> points, EdgeInsets edgeInsets) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{points, edgeInsets}, this, changeQuickRedirect, false, 44363, new Class[]{List.class, EdgeInsets.class});
		if (result.isSupported) {
			return (CameraOptions) result.result;
		}
		if (mMapboxMap != null) {
			CoordinateBounds coordinateBounds = CMapboxUtil.getMapboxCoordinateBoundsByPoints(points);
			if (coordinateBounds != null) {
				CameraOptions cameraOptions = mMapboxMap.cameraForCoordinateBounds(
						coordinateBounds,
						edgeInsets,
						null,
						null);
				return cameraOptions;
			}
		}
		return null;
	}

	// Seconds since initMapView as a float; 2 500 ms gives 2.5, and -1 means loading never
	// started.
	private float getLoadSpendTime() {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44325, new Class[]{});
		if (result.isSupported) {
			return (Float) result.result;
		}
		if (mMapStartLoadTimestamp > 0) {
			return (System.currentTimeMillis() - mMapStartLoadTimestamp) / 1000F;
		}
		return -1;
	}

	// The style URI from props wins; an empty one falls back to the default from mCMapboxAccess.
	private String getMapBoxStyleUri() {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44316, new Class[]{});
		if (result.isSupported) {
			return (String) result.result;
		}
		String mapboxMapStyleUri = mMapProps.getMapboxStyleUri();
		if (TextUtils.isEmpty(mapboxMapStyleUri)) {
			mapboxMapStyleUri = mCMapboxAccess.getDefaultMapBoxStyleUrl();
		}
		return mapboxMapStyleUri;
	}

	// The token from props wins; an empty one falls back to the configured default token.
	private String getMapboxAccessToken() {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44315, new Class[]{});
		if (result.isSupported) {
			return (String) result.result;
		}
		String accessToken = mMapProps.getMapboxAccessToken();
		if (TextUtils.isEmpty(accessToken)) {
			accessToken = CTMapConfig.getDefaultMapboxAccessToken();
		}
		return accessToken;
	}

	// True only for layer ids containing road-number-shield, and only when
	// CTMapConfig.ignoreSetRoadLan() allows it; such layers keep their own text field.
	private boolean ignoreSetLanguage(String name) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 44329, new Class[]{String.class});
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		return name != null && name.contains("road-number-shield") && CTMapConfig.ignoreSetRoadLan();
	}

	// Applies compliance settings, then localizes labels to traditional Chinese for region zh_HK
	// or else to the custom or default locale. Unless CTMapConfig.ignoreSetTextField() says to
	// stop, it then rewrites symbol-layer text fields, except for regions zh_HK and zh_TW. With a
	// locale code such as fr_FR the labels read name_fr, falling back to name_en. Without a locale
	// code they read name_en.
	private void setLocalLanguage() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44328, new Class[]{}).isSupported) {
			return;
		}
		if (!isMapStyleValid() || mMapProps == null) {
			return;
		}
		CMapboxComplianceManager.setLocalCompliance(mCurrentStyle, mCMapboxAccess.getConfigModel());
		Locale customLocale = CTMapConfig.getCustomLocale();
		Locale locale = customLocale == null ? Locale.getDefault() : customLocale;
		StyleInterfaceExtensionKt.localizeLabels(mCurrentStyle, "zh_HK".equals(mMapProps.getLanguageReg()) ? Locale.TRADITIONAL_CHINESE : locale);
		if (CTMapConfig.ignoreSetTextField()) {
			return;
		}
		List<StyleObjectInfo> styleLayers = mCurrentStyle.getStyleLayers();
		if (!StringUtil.isEmpty(CTMapConfig.getLocaleCode()) && CTMapConfig.getLocaleCode().split("_").length > 0) {
			if (!"zh_HK".equals(mMapProps.getLanguageReg()) && !"zh_TW".equals(mMapProps.getLanguageReg())) {
				// label property of the current locale, e.g. name_en
				String nameKey = "name_" + CTMapConfig.getLocaleCode().split("_")[0];
				// LayerUtils.getLayer resolves each style layer id to a typed layer; only
				// SymbolLayer instances carry text fields to rewrite.
				for (StyleObjectInfo styleObjectInfo : styleLayers) {
					Layer layer = LayerUtils.getLayer(mCurrentStyle, styleObjectInfo.getId());
					if (layer instanceof SymbolLayer) {
						SymbolLayer symbolLayer = (SymbolLayer) layer;
						// country-label gets a match expression on name_ja that gives one listed
						// value a fixed label and otherwise coalesces: name_ja then name_en for
						// ja_JP, nameKey then name_en for other regions.
						if ("country-label".equals(symbolLayer.getLayerId())) {
							String expression;
							if ("ja_JP".equals(mMapProps.getLanguageReg())) {
								expression = "[\n\t\t\t\t\t\t\t  \"match\",\n\t\t\t\t\t\t\t  [\"get\", \"name_ja\"],\n\t\t\t\t\t\t\t  [\"\u4e2d\u83ef\u6c11\u56fd\"],\n\t\t\t\t\t\t\t  \"\u53f0\u7063\",\n\t\t\t\t\t\t\t  [\n\t\t\t\t\t\t\t    \"coalesce\",\n\t\t\t\t\t\t\t    [\"get\", \"name_ja\"],\n\t\t\t\t\t\t\t    [\"get\", \"name_en\"]\n\t\t\t\t\t\t\t  ]\n\t\t\t\t\t\t\t]";
							} else {
								expression = "[\n\t\t\t\t\t\t\t  \"match\",\n\t\t\t\t\t\t\t  [\"get\", \"name_ja\"],\n\t\t\t\t\t\t\t  [\"\u4e2d\u83ef\u6c11\u56fd\"],\n\t\t\t\t\t\t\t  \"Taiwan\",\n\t\t\t\t\t\t\t  [\n\t\t\t\t\t\t\t    \"coalesce\",\n\t\t\t\t\t\t\t    [\"get\", \""
										+ nameKey
										+ "\"],\n\t\t\t\t\t\t\t    [\"get\", \"name_en\"]\n\t\t\t\t\t\t\t  ]\n\t\t\t\t\t\t\t]";
							}
							symbolLayer.textField(Expression.fromRaw(expression));
							LogUtil.e(TAG, expression);
							// Skips the generic expression below so it cannot overwrite the
							// country-label expression just set.
							continue;
						}
						if (!ignoreSetLanguage(symbolLayer.getLayerId())) {
							String expression = "[\n\t\t\t\t\t\t\t\"coalesce\",\n\t\t\t\t\t\t\t[\"get\", \"" + nameKey
									+ "\"],\n\t\t\t\t\t\t\t[\"get\", \"name_en\"]\n\t\t\t\t\t\t]";
							symbolLayer.textField(Expression.fromRaw(expression));
							LogUtil.e(TAG, expression);
						}
					}
				}
			}
		} else if (!"zh_HK".equals(mMapProps.getLanguageReg()) && !"zh_TW".equals(mMapProps.getLanguageReg())) {
			// Without a locale code, every symbol layer not skipped by ignoreSetLanguage is set to
			// show name_en.
			for (StyleObjectInfo styleObjectInfo : styleLayers) {
				Layer layer = LayerUtils.getLayer(mCurrentStyle, styleObjectInfo.getId());
				if (layer instanceof SymbolLayer) {
					SymbolLayer symbolLayer = (SymbolLayer) layer;
					if (!ignoreSetLanguage(symbolLayer.getLayerId())) {
						symbolLayer.textField(Expression.fromRaw("[\n\t\t\t\t\t\t\t\"coalesce\",\n\t\t\t\t\t\t\t[\"get\", \"name_en\"],\n\t\t\t\t\t\t\t[\"get\", \"name_en\"]\n\t\t\t\t\t\t]"));
					}
				}
			}
		}
	}

	// Called from onStyleLoaded, so the managers exist only after a style has loaded.
	// AnnotationConfig takes a below-layer id first and a layer id second. Points get the fixed
	// point layer id. Polylines and polygons are placed below that layer, so lines and areas
	// always draw under markers. Overlap is allowed for icons and text, so markers stay visible
	// when they collide.
	private void initGetAnnotationsManager() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44327, new Class[]{}).isSupported) {
			return;
		}
		if (mAnnotationPlugin != null) {
			String nullLayerId = null;
			AnnotationConfig annotationConfig = new AnnotationConfig(nullLayerId, getPointAnnotationLayerId());
			mPointAnnotationManager = (PointAnnotationManager) mAnnotationPlugin.createAnnotationManager(AnnotationType.PointAnnotation, annotationConfig);
			mPointAnnotationManager.setIconAllowOverlap(true);
			mPointAnnotationManager.setTextAllowOverlap(true);
			mPointAnnotationManager.addClickListener(this);
			mPointAnnotationManager.addDragListener(this);
			annotationConfig = new AnnotationConfig(getPointAnnotationLayerId(), nullLayerId);
			mPolylineAnnotationManager = (PolylineAnnotationManager) mAnnotationPlugin.createAnnotationManager(AnnotationType.PolylineAnnotation, annotationConfig);
			annotationConfig = new AnnotationConfig(getPointAnnotationLayerId(), nullLayerId);
			mPolygonAnnotationManager = (PolygonAnnotationManager) mAnnotationPlugin.createAnnotationManager(AnnotationType.PolygonAnnotation, annotationConfig);
		}
	}

	private void initMapboxPlugins() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44317, new Class[]{}).isSupported) {
			return;
		}
		if (mapView == null) {
			return;
		}
		// Plugins are looked up by id and may be null; each later use checks for null first.
		mAnnotationPlugin = (AnnotationPlugin) mapView.getPlugin("MAPBOX_ANNOTATION_PLUGIN_ID");
		mGesturesPlugin = (GesturesPlugin) mapView.getPlugin("MAPBOX_GESTURES_PLUGIN_ID");
		mCameraAnimationsPlugin = (CameraAnimationsPlugin) mapView.getPlugin("MAPBOX_CAMERA_PLUGIN_ID");
		mCompassPlugin = (CompassPlugin) mapView.getPlugin("MAPBOX_COMPASS_PLUGIN_ID");
		mScaleBarPlugin = (ScaleBarPlugin) mapView.getPlugin("MAPBOX_SCALEBAR_PLUGIN_ID");
		if (mGesturesPlugin != null) {
			mGesturesPlugin.addOnMapClickListener(this);
			mGesturesPlugin.addOnMoveListener(mOnMoveListener);
		}
		// The attribution plugin is disabled as soon as the map is built.
		AttributionSettingsBase mAttributionSettingsBase = (AttributionViewPlugin) mapView.getPlugin("MAPBOX_ATTRIBUTION_PLUGIN_ID");
		if (mAttributionSettingsBase != null) {
			mAttributionSettingsBase.setEnabled(false);
		}
		// Applies the compass and scale bar settings stored before the map existed; onStyleLoaded
		// applies them again.
		internalUpdateCompass();
		internalUpdateScaleBar();
	}

	// Applies the zoom limits copied from props in initMapView; limits of -1 are skipped by
	// setMaxMinZoomAction.
	private void initPropsOptions() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44313, new Class[]{}).isSupported) {
			return;
		}
		if (mapPropertyHolder != null) {
			setMaxMinZoom(mapPropertyHolder.maxZoomLevel, mapPropertyHolder.minZoomLevel);
		}
	}

	private void initViews() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44310, new Class[]{}).isSupported) {
			return;
		}
		mapPropertyHolder = new MapPropertyHolder();
		mScalebarConfig = new ScalebarConfig();
	}

	// Applies only after the style loads; an earlier enableRotate call is kept in
	// mapPropertyHolder and applied from onStyleLoaded.
	private void internalEnableRotate() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44382, new Class[]{}).isSupported) {
			return;
		}
		if (mapPropertyHolder != null && mGesturesPlugin != null && mMapLoaded) {
			mGesturesPlugin.setRotateEnabled(mapPropertyHolder.enableRotate);
		}
	}

	private void internalUpdateCompass() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44320, new Class[]{}).isSupported) {
			return;
		}
		if (mCompassPlugin != null && mapPropertyHolder != null) {
			mCompassPlugin.setEnabled(mapPropertyHolder.enableCompass);
		}
	}

	// Showing sets a 2 dip bar height; the margins apply only when both are not -1, so one set
	// margin alone is ignored.
	private void internalUpdateScaleBar() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44319, new Class[]{}).isSupported) {
			return;
		}
		if (mScaleBarPlugin != null && mScalebarConfig != null) {
			if (mScalebarConfig.isNeedShow()) {
				mScaleBarPlugin.setEnabled(true);
				mScaleBarPlugin.setHeight(DeviceUtil.getPixelFromDip(2));
				if (mScalebarConfig.getMarginLeft() != -1 && mScalebarConfig.getMarginTop() != -1) {
					mScaleBarPlugin.setMarginLeft(mScalebarConfig.getMarginLeft());
					mScaleBarPlugin.setMarginTop(mScalebarConfig.getMarginTop());
				}
			} else {
				mScaleBarPlugin.setEnabled(false);
			}
		}
	}

	// True only when the first state is non-null and equals the second and the bounds are equal
	// too. On the first report the saved state is null, so the result is false and the listener
	// fires. Any exception, such as null bounds, also yields false.
	private static boolean isCameraPositionValueEquals(CameraState cameraState, CoordinateBounds coordinateBounds, CameraState cameraState2,
	                                                   CoordinateBounds coordinateBounds2) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cameraState, coordinateBounds, cameraState2, coordinateBounds2}, null, changeQuickRedirect, true, 44323, new Class[]{CameraState.class, CoordinateBounds.class, CameraState.class, CoordinateBounds.class});
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}
		boolean result = false;
		try {
			if (cameraState != null && cameraState.equals(cameraState2) && coordinateBounds.equals(coordinateBounds2)) {
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean isFirstAddMarker() {
		return isFirstAddMarker;
	}

	public void setFirstAddMarker(boolean firstAddMarker) {
		isFirstAddMarker = firstAddMarker;
	}

	// True once a style has loaded and is still valid; marker, polyline and polygon drawing all
	// check it first.
	boolean isMapStyleValid() {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44352, new Class[]{});
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		return mCurrentStyle != null && mCurrentStyle.isValid();
	}

	@Override
	public void moveToPosition(CtripMapLatLng latlng, boolean needAnim) {
		if (PatchProxy.proxy(new Object[]{latlng, new Byte(needAnim ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44357, new Class[]{CtripMapLatLng.class, Boolean.TYPE}).isSupported) {
			return;
		}
		setCenterAndZoom(latlng, -1, needAnim);
	}

	@Override
	public boolean onAnnotationClick(@NotNull Annotation annotation) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{annotation}, this, changeQuickRedirect, false, 44402, new Class[]{Annotation.class});
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		return onAnnotationClick((PointAnnotation) annotation);
	}

	@Override
	public void onAnnotationDrag(@NotNull Annotation<?> annotation) {
	}

	@Override
	public void onAnnotationDragFinished(@NotNull Annotation<?> annotation) {
	}

	@Override
	public void onAnnotationDragStarted(@NotNull Annotation<?> annotation) {
	}

	@Override
	public void onCameraChanged(@NotNull CameraChangedEventData cameraChangedEventData) {
		if (PatchProxy.proxy(new Object[]{cameraChangedEventData}, this, changeQuickRedirect, false, 44321, new Class[]{CameraChangedEventData.class}).isSupported) {
			return;
		}
		if (mMapboxMap != null) {
			CameraState cameraState = mMapboxMap.getCameraState();
			if (cameraState != null) {
				Point finalCenter = cameraState.getCenter();
				if (finalCenter != null && !finalCenter.equals(mCenter)) {
					if (mCenterChangeListener != null) {
						mCenterChangeListener.onMapCenterChange(new CtripMapLatLng(GeoType.WGS84, finalCenter.latitude(), finalCenter.longitude()));
					}
					mCenter = finalCenter;
				}
				if (mCurrentZoom != cameraState.getZoom()) {
					if (mZoomChangeListener != null) {
						mZoomChangeListener.onMapZoomChange((cameraState.getZoom()));
					}
					mCurrentZoom = cameraState.getZoom();
				}
			}
		}
		if (mOnRegionChangeListener != null) {
			getMapProperties(new OnMapPropertiesGetListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onMapPropertiesGet(CMapProperty properties) {
					if (PatchProxy.proxy(new Object[]{properties}, this, changeQuickRedirect, false, 44421, new Class[]{CMapProperty.class}).isSupported) {
						return;
					}
					if (properties != null) {
						mOnRegionChangeListener.onRegionChange(properties.getCenterLatLng(), properties.getZoomLevel(), properties.getVisibleBound());
					}
				}
			});
		}

	}

	@Override
	public void onMapIdle(@NonNull MapIdleEventData mapIdleEventData) {
		if (PatchProxy.proxy(new Object[]{mapIdleEventData}, this, changeQuickRedirect, false, 44400, new Class[]{MapIdleEventData.class}).isSupported) {
			return;
		}
		onMapStatusChangedAndCallback();
	}

	// Reads marker_id from the annotation data, looks the key up among markers and then bubbles,
	// and updates selection before calling the marker's own onMarkerClick. Returning false does
	// not consume the click, so other listeners still get it.
	public boolean onAnnotationClick(@NotNull PointAnnotation annotation) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{annotation}, this, changeQuickRedirect, false, 44388, new Class[]{PointAnnotation.class});
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		if (annotation == null) return false;
		if (annotation.getData() instanceof JsonObject) {
			JsonObject dataObject = (JsonObject) annotation.getData();
			String markerId = dataObject.get("marker_id").getAsString();
			if (!StringUtil.emptyOrNull(markerId)) {
				CMapboxMarker symbolLayer = mMarkerMap.get(markerId);
				if (null == symbolLayer) {
					symbolLayer = mBubbleMap.get(markerId);
				}
				if (symbolLayer != null) {
					// Selection changes only for icon markers whose updateViewWhileSelected is
					// true. If a different marker holds the slot it is deselected and this one
					// selected. If none holds it, this one is selected. If this one already holds
					// it, nothing is redrawn.
					if (symbolLayer.updateViewWhileSelected() && symbolLayer.isIconMarker()) {
						if (mCurSelectedIconMarker != null && mCurSelectedIconMarker != symbolLayer) {
							mCurSelectedIconMarker.updateSelectedStatus(false);
							symbolLayer.updateSelectedStatus(true);
						} else if (mCurSelectedIconMarker == null) {
							symbolLayer.updateSelectedStatus(true);
						}
						this.mCurSelectedIconMarker = symbolLayer;
					}
					symbolLayer.onMarkerClick(symbolLayer);
				}
			}
		}
		return false;
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44386, new Class[]{}).isSupported) {
			return;
		}
		mHasCallDestroy = true;
		mTimeoutHandler.removeMessages(MESSAGE_TIME_OUT);
		if (mMapboxMap != null) {
			mMapboxMap.removeOnCameraChangeListener(this);
		}
		if (mapView != null) {
			mapView.onDestroy();
		}
	}

	// Forwards low-memory and start/stop lifecycle calls to the MapView when it exists; before the
	// map is created they do nothing.
	public void onLowMemory() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44385, new Class[]{}).isSupported) {
			return;
		}
		if (mapView != null) {
			mapView.onLowMemory();
		}
	}

	@Override
	public boolean onMapClick(@NonNull Point point) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{point}, this, changeQuickRedirect, false, 44387, new Class[]{Point.class});
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		if (mOnMapClickListener != null && point != null) {
			mOnMapClickListener.onMapTouch(new CtripMapLatLng(GeoType.WGS84, point.latitude(), point.longitude()));
		}
		return false;
	}

	@Override
	public void onMapLoadError(@NonNull MapLoadingErrorEventData mapLoadingErrorEventData) {
		if (PatchProxy.proxy(new Object[]{mapLoadingErrorEventData}, this, changeQuickRedirect, false, 44318, new Class[]{MapLoadingErrorEventData.class}).isSupported) {
			return;
		}
		mLoadMapErrorMsg = mapLoadingErrorEventData != null ? mapLoadingErrorEventData.toString() : "";
		Map<String, Object> map = new HashMap<>(getBaseLog());
		map.put("bizType", getBizType());
		map.put("mapType", MAP_TYPE);
		map.put("errorMsg", mLoadMapErrorMsg);
		UBTLogUtil.logDevTrace("o_map_view_load_failed", map);
	}

	@Override
	public void onMarkerClick(CMapMarker m) {
		if (PatchProxy.proxy(new Object[]{m}, this, changeQuickRedirect, false, 44324, new Class[]{CMapMarker.class}).isSupported) {
			return;
		}
		if (m instanceof CMapboxMarker) {
			LogUtil.d(TAG, "onMarkerClick : " + ((CMapboxMarker) m).imageIdentify);
		}
	}

	@Override
	public void onMarkerDrag(CMapMarker m) {
	}

	@Override
	public void onMarkerDragEnd(CMapMarker m) {
	}

	@Override
	public void onMarkerDragStart(CMapMarker m) {
	}

	public void onStart() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44383, new Class[]{}).isSupported) {
			return;
		}
		if (mapView != null) {
			mapView.onStart();
		}
	}

	public void onStop() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44384, new Class[]{}).isSupported) {
			return;
		}
		if (mapView != null) {
			mapView.onStop();
		}
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onStyleLoaded(@NonNull Style style) {
		if (PatchProxy.proxy(new Object[]{style}, this, changeQuickRedirect, false, 44326, new Class[]{Style.class}).isSupported) {
			return;
		}
		mCurrentStyle = style;
		mMapLoaded = true;
		Map<String, Object> extendLog = getBaseLog();
		extendLog.putAll(getApikeyMap());
		CTMapLogUtil.logMapLoadResultWithExtra(true, mLoadMapErrorMsg, getBizType(), MAP_TYPE, getLoadSpendTime(), extendLog);
		setLocalLanguage();
		initGetAnnotationsManager();
		internalUpdateScaleBar();
		internalUpdateCompass();
		internalEnableRotate();
		mTimeoutHandler.removeMessages(MESSAGE_TIME_OUT);
		CameraState initialState = null;
		if (mMapboxMap != null) {
			initialState = mMapboxMap.getCameraState();
		}
		if (initialState != null) {
			mCurrentZoom = initialState.getZoom();
			mCenter = initialState.getCenter();
		}
		if (mOnMapLoadedCallback != null) {
			mOnMapLoadedCallback.onMapLoaded();
		}
	}

	@Override
	public void removeMarker(CMapMarker m) {
		if (PatchProxy.proxy(new Object[]{m}, this, changeQuickRedirect, false, 44340, new Class[]{CMapMarker.class}).isSupported) {
			return;
		}
		if (m instanceof CMapboxMarker) {
			if (!(mMarkerMap.containsKey(m.getMarkerKey()) || mBubbleMap.containsKey(m.getMarkerKey()))) {
				return;
			}
			PointAnnotation pointAnnotation = mSymbolMap.get(m.getMarkerKey());
			if (pointAnnotation != null && mPointAnnotationManager != null) {
				mPointAnnotationManager.delete(pointAnnotation);
				mSymbolMap.remove(m.getMarkerKey());
			}
			m.mIsShowing = false;
			if (mMarkerMap.containsKey(m.getMarkerKey())) {
				mMarkerMap.remove(m.getMarkerKey());
				if (m.getBubble() != null) {
					removeMarker(m.getBubble());
					m.mIsBubbleShowing = false;
				}
			} else {
				mBubbleMap.remove(m.getMarkerKey());
			}
		}
	}

	@Override
	public void searchRoute(@NonNull CtripMapRouterModel routerPlan) {
		if (PatchProxy.proxy(new Object[]{routerPlan}, this, changeQuickRedirect, false, 44369, new Class[]{CtripMapRouterModel.class}).isSupported) {
			return;
		}
		if (mMapboxMap == null) {
			return;
		}
		CMapboxRouter mapboxRouter = new CMapboxRouter.Builder()
				.setRouterModel(routerPlan)
				.setAttachedView(this)
				.build();
		mapboxRouter.draw(new CMapboxRouter.OnRouteAddedListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onRouteAdded(LineLayer lineLayer) {
				if (PatchProxy.proxy(new Object[]{lineLayer}, this, changeQuickRedirect, false, 44423, new Class[]{LineLayer.class}).isSupported) {
					return;
				}
				if (lineLayer != null) {
					mRouteMap.put(mapboxRouter.mRouterKey, lineLayer);
				}
			}
		});
	}

	public void setActionUpListener(OnActionUpListener l) {
		mActionUpListener = l;
	}

	@Override
	public void setCompassEnable(boolean enable) {
		if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44379, new Class[]{Boolean.TYPE}).isSupported) {
			return;
		}
		if (mapPropertyHolder != null) {
			mapPropertyHolder.setEnableCompass(enable);
		}
		if (mMapLoaded) {
			internalUpdateCompass();
		}
	}

	@Override
	public void setMapCenter(CtripMapLatLng centerPoint) {
		if (PatchProxy.proxy(new Object[]{centerPoint}, this, changeQuickRedirect, false, 44358, new Class[]{CtripMapLatLng.class}).isSupported) {
			return;
		}
		setCenterAndZoom(centerPoint, -1, true);
	}

	@Override
	public void setMapCenterWithZoomLevel(CtripMapLatLng centerPoint, double zoomLevel, boolean needAnim) {
		if (PatchProxy.proxy(new Object[]{centerPoint, new Double(zoomLevel), new Byte(needAnim ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44359, new Class[]{CtripMapLatLng.class, Double.TYPE, Boolean.TYPE}).isSupported) {
			return;
		}
		setCenterAndZoom(centerPoint, zoomLevel, needAnim);
	}

	// Defers the move until the map exists, so early calls are replayed in order of registration.
	private void setCenterAndZoom(CtripMapLatLng latLng, double zoomLevel, boolean needAnim) {
		if (PatchProxy.proxy(new Object[]{latLng, new Double(zoomLevel), new Byte(needAnim ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44390, new Class[]{CtripMapLatLng.class, Double.TYPE, Boolean.TYPE}).isSupported) {
			return;
		}
		registerWaitMapInstanceCreatedTask(new Runnable() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void run() {
				if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44425, new Class[0]).isSupported) {
					return;
				}
				setCenterAndZoomAction(latLng, zoomLevel, needAnim);
			}
		});
	}

	// Resets padding to zero on every move. A null coordinate keeps the center and a negative zoom
	// keeps the zoom; with neither given no move happens. setZoomLevel(12) gives a move with zoom
	// 12 only.
	private void setCenterAndZoomAction(CtripMapLatLng latLng, double zoomLevel, boolean needAnim) {
		if (PatchProxy.proxy(new Object[]{latLng, new Double(zoomLevel), new Byte(needAnim ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44393, new Class[]{CtripMapLatLng.class, Double.TYPE, Boolean.TYPE}).isSupported) {
			return;
		}
		if (mMapboxMap == null) {
			return;
		}
		CameraOptions.Builder cameraPositionBuilder = new CameraOptions.Builder();
		cameraPositionBuilder.padding(new EdgeInsets(0.0, 0.0, 0.0, 0.0));
		boolean flag = false;
		if (latLng != null) {
			cameraPositionBuilder.center(CMapboxUtil.getMapboxPoint(latLng));
			flag = true;
		}
		if (zoomLevel >= 0) {
			cameraPositionBuilder.zoom(zoomLevel);
			flag = true;
		}
		if (flag) {
			updateCameraCore(cameraPositionBuilder.build(), needAnim ? DEFAULT_MAP_ANIMATION_TIME : -1);
		}
	}

	// Holds one callback; setting a new one replaces the previous.
	public void setMapLoadedCallback(OnMapLoadedCallback callback) {
		if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 44330, new Class[]{OnMapLoadedCallback.class}).isSupported) {
			return;
		}
		this.mOnMapLoadedCallback = callback;
		// A callback set after loading fires at once, so a late caller still gets onMapLoaded,
		// or onMapLoadFailed when loading already failed.
		if (mMapLoaded && mOnMapLoadedCallback != null) {
			mOnMapLoadedCallback.onMapLoaded();
		} else if (mMapLoadFailed && mOnMapLoadedCallback != null) {
			mOnMapLoadedCallback.onMapLoadFailed();
		}
	}

	@Override
	public void setMapTouchable(boolean touchable) {
		this.mTouchable = touchable;
	}

	@Override
	public void setMaxAndMinZoomLevel(int maxZoom, int minZoom) {
		if (PatchProxy.proxy(new Object[]{new Integer(maxZoom), new Integer(minZoom)}, this, changeQuickRedirect, false, 44364, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
			return;
		}
		setMaxMinZoom(maxZoom, minZoom);
	}

	// Defers the bounds change until the map exists; initPropsOptions also calls this during map
	// creation.
	private void setMaxMinZoom(double maxZoom, double minZoom) {
		if (PatchProxy.proxy(new Object[]{new Double(maxZoom), new Double(minZoom)}, this, changeQuickRedirect, false, 44392, new Class[]{Double.TYPE, Double.TYPE}).isSupported) {
			return;
		}
		registerWaitMapInstanceCreatedTask(new Runnable() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void run() {
				if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44411, new Class[0]).isSupported) {
					return;
				}
				setMaxMinZoomAction(maxZoom, minZoom);
			}
		});
	}

	private void setMaxMinZoomAction(double maxZoom, double minZoom) {
		if (PatchProxy.proxy(new Object[]{new Double(maxZoom), new Double(minZoom)}, this, changeQuickRedirect, false, 44395, new Class[]{Double.TYPE, Double.TYPE}).isSupported) {
			return;
		}
		if (mMapboxMap == null) {
			return;
		}
		CameraBoundsOptions.Builder cameraPositionBuilder = new CameraBoundsOptions.Builder();
		// A negative value leaves that limit unset in the bounds options.
		if (maxZoom >= 0) {
			cameraPositionBuilder.maxZoom(maxZoom);
		}
		if (minZoom >= 0) {
			cameraPositionBuilder.minZoom(minZoom);
		}
		updateCameraBoundsOptionsCore(cameraPositionBuilder.build());
	}

	public void setOnMapClickListener(OnMapTouchListener listener) {
		this.mOnMapClickListener = listener;
	}

	@Override
	public void setOnMapStatusChangeListener(OnMapStatusChangeEventListener listener) {
		this.mOnMapStatusChangeEventListener = listener;
	}

	public void setOnNavigationListener(CMapView.OnNavigationClickListener listener) {
		this.mNavigationClickListener = listener;
	}

	// The region listener is called from onCameraChanged with center, zoom and visible bounds.
	public void setOnRegionChangeListener(OnRegionChangeListenerV2 listener) {
		this.mOnRegionChangeListener = listener;
	}

	public void setCenterChangeListener(OnCenterChangeListener listener) {
		this.mCenterChangeListener = listener;
	}

	public void setZoomChangeListener(OnZoomChangeListener listener) {
		this.mZoomChangeListener = listener;
	}

	@Override
	public void setZoomLevel(double zoomLevel) {
		if (PatchProxy.proxy(new Object[]{new Double(zoomLevel)}, this, changeQuickRedirect, false, 44356, new Class[]{Double.TYPE}).isSupported) {
			return;
		}
		setCenterAndZoom(null, zoomLevel, true);
	}

	// Inflates the bar once, pinned to the top end with 10 dip end and 34 dip top margins. Its
	// text comes from the navigation language key, falling back to the literal navigation. Each
	// call shows it again and replaces the click listener. Fast double taps are ignored.
	public void showNavigationBar() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44346, new Class[]{}).isSupported) {
			return;
		}
		if (navigationBar == null) {
			navigationBar = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.cmap_map_navigation_bar, null, false);
			FrameLayout.LayoutParams navigationLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			navigationLayoutParams.gravity = Gravity.END;
			navigationLayoutParams.setMarginEnd(DeviceUtil.getPixelFromDip(10));
			navigationLayoutParams.topMargin = DeviceUtil.getPixelFromDip(34);
			addView(navigationBar, navigationLayoutParams);
			navigationBar.setText(CTMapConfig.getMultiLanguageDesByKey("navigation") != null ? CTMapConfig.getMultiLanguageDesByKey("navigation") : "navigation");
		}
		navigationBar.setVisibility(VISIBLE);
		CTMapAccessibilityUtil.setViewAccessibilityButton(navigationBar);
		CMapTextStyleUtil.setTextAppearance(navigationBar);
		navigationBar.setOnClickListener(new OnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onClick(View view) {
				if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44422, new Class[]{View.class}).isSupported) {
					return;
				}
				if (CheckDoubleClick.isFastDoubleClick()) {
					return;
				}
				if (null != mNavigationClickListener) {
					mNavigationClickListener.onNavigate();
				}
			}
		});
	}

	// The x and y values are stored as left and top margins and the bar is enabled; before loading
	// they apply when the plugins are set up or the style loads.
	public void showScalebar(float x, float y) {
		if (PatchProxy.proxy(new Object[]{new Float(x), new Float(y)}, this, changeQuickRedirect, false, 44377, new Class[]{Float.TYPE, Float.TYPE}).isSupported) {
			return;
		}
		if (mScalebarConfig == null) {
			mScalebarConfig = new ScalebarConfig();
		}
		mScalebarConfig.setMarginLeft(x);
		mScalebarConfig.setMarginTop(y);
		mScalebarConfig.setNeedShow(true);
		if (mMapLoaded) {
			internalUpdateScaleBar();
		}
	}

	// Acts only on a key that is drawn as a non-bubble marker. The stored marker under that key is
	// removed, with its bubble, and then m is drawn, so the stored object is replaced by m.
	public void updateMarker(CMapboxMarker m) {
		if (PatchProxy.proxy(new Object[]{m}, this, changeQuickRedirect, false, 44337, new Class[]{CMapboxMarker.class}).isSupported) {
			return;
		}
		if (m == null) return;
		if (!mMarkerMap.containsKey(m.getMarkerKey())) {
			return;
		}
		removeMarker(mMarkerMap.get(m.getMarkerKey()));
		createSymbol(m);
	}

	// Takes effect only when the key is drawn; it sets the sort key on the annotation object found
	// in mSymbolMap.
	public void updateMarkerLayerLevel(CMapboxMarker m, float sortKey) {
		if (PatchProxy.proxy(new Object[]{m, new Float(sortKey)}, this, changeQuickRedirect, false, 44339, new Class[]{CMapboxMarker.class, Float.TYPE}).isSupported) {
			return;
		}
		if (m == null) return;
		// Takes effect only when the key is in mMarkerMap or mBubbleMap.
		if (!mMarkerMap.containsKey(m.getMarkerKey())
				&& !mBubbleMap.containsKey(m.getMarkerKey())) {
			return;
		}
		PointAnnotation pointAnnotation = mSymbolMap.get(m.getMarkerKey());
		if (pointAnnotation != null) {
			pointAnnotation.setSymbolSortKey((double) sortKey);
		}
	}

	// Looks up the annotation by mMapMarkerKey. Only the coordinate and rotation given in
	// attributes are changed, and the manager's update pushes them to the map. Markers that are
	// not drawn are skipped.
	@Override
	public void updateMarkerAttributes(CMapMarker mapMarker, CMapMarkerUpdatableAttributes attributes) {
		if (PatchProxy.proxy(new Object[]{mapMarker, attributes}, this, changeQuickRedirect, false, 44389, new Class[]{CMapMarker.class, CMapMarkerUpdatableAttributes.class}).isSupported) {
			return;
		}
		if (attributes == null || mapMarker == null) return;
		PointAnnotation annotation = findPointAnnotationByKey(mapMarker.mMapMarkerKey);
		if (annotation == null) return;
		if (attributes.getCoordinate() != null) {
			Point point = CMapboxUtil.getMapboxPoint(attributes.getCoordinate());
			if (point != null) {
				annotation.setPoint(point);
			}
		}
		if (null != attributes.getIconRotate()) {
			annotation.setIconRotate(attributes.getIconRotate());
		}
		if (null != mPointAnnotationManager) {
			mPointAnnotationManager.update(annotation);
		}
	}

	// Icon markers only. Selecting the marker that is already selected returns without redrawing.
	// Selecting another marker deselects the current one. When none was selected, the marker's
	// bubble is shown first. Deselecting the current marker empties the slot. Every path that gets
	// past these checks redraws the marker through updateMarker.
	public void updateMarkerSelectedStatus(CMapboxMarker marker) {
		if (PatchProxy.proxy(new Object[]{marker}, this, changeQuickRedirect, false, 44338, new Class[]{CMapboxMarker.class}).isSupported) {
			return;
		}
		if (!marker.isIconMarker()) return;
		if (marker.isSelected()) {
			if (mCurSelectedIconMarker != null) {
				if (mCurSelectedIconMarker == marker) {
					return;
				}
				mCurSelectedIconMarker.updateSelectedStatus(false);
			} else {
				marker.showBubble();
			}
			mCurSelectedIconMarker = marker;
		} else {
			if (mCurSelectedIconMarker != null && mCurSelectedIconMarker == marker) {
				mCurSelectedIconMarker = null;
			}
		}
		updateMarker(marker);
	}

	@Override
	public void zoomToSpan(CtripMapLatLng fromLatLng, CtripMapLatLng toLatLng) {
		if (PatchProxy.proxy(new Object[]{fromLatLng, toLatLng}, this, changeQuickRedirect, false, 44360, new Class[]{CtripMapLatLng.class, CtripMapLatLng.class}).isSupported) {
			return;
		}
		fitBoundsWithPadding(Arrays.asList(fromLatLng, toLatLng), null, true);
	}

	@Override
	public void zoomToSpanWithPadding(CtripMapLatLng fromLatLng, CtripMapLatLng toLatLng, Map<String, Integer> paddingDipMap, boolean withAnim) {
		if (PatchProxy.proxy(new Object[]{fromLatLng, toLatLng, paddingDipMap, new Byte(withAnim ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44361, new Class[]{CtripMapLatLng.class, CtripMapLatLng.class, Map.class, Boolean.TYPE}).isSupported) {
			return;
		}
		fitBoundsWithPadding(Arrays.asList(fromLatLng, toLatLng), paddingDipMap, withAnim);
	}

	@Override
	public void zoomToSpanWithPadding(List<CtripMapLatLng> latLngs, Map<String, Integer> paddingDipMap, boolean withAnim) {
		if (PatchProxy.proxy(new Object[]{latLngs, paddingDipMap, new Byte(withAnim ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44362, new Class[]{List.class, Map.class, Boolean.TYPE}).isSupported) {
			return;
		}
		fitBoundsWithPadding(latLngs, paddingDipMap, withAnim);
	}

	@Override
	public void addCardSlidingListener(SlidingUpPanelLayout.PanelSlideListener listener) {
	}

	@Override
	public void removeCardSlidingListener(SlidingUpPanelLayout.PanelSlideListener listener) {
	}

	@Override
	public CtripMapToolBarView getMapToolBarView() {
		return null;
	}

	@Override
	public CtripMapNavBarView getMapNavBarView() {
		return null;
	}

	@Override
	public void setPanelContentView(@NonNull View view) {
	}

	@Override
	public void setPanelScrollableView(@NonNull View view) {
	}

	@Override
	public void setPanelAnchorPoint(final float anchorPoint) {

	}

	@Override
	public void setPanelState(SlidingUpPanelLayout.PanelState panelState) {

	}

	@Override
	public void setPanelHeadText(String text) {

	}

	@Override
	public void setPanelHeadVisibility(boolean isVisibility) {

	}

	@Override
	public void setPanelHeight(int height) {
	}

	@Override
	public void setNavBarVisibility(boolean isVisibility) {
	}

	@Override
	public void setToolBarVisibility(boolean isVisibility) {
	}

	@Override
	public float getAnchorPoint() {
		return 0;
	}

	@Override
	public SlidingUpPanelLayout getSlidingUpPanelLayout() {
		return null;
	}

	@Override
	public void hideAllBubbles() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44345, new Class[]{}).isSupported) {
			return;
		}
		for (Map.Entry<String, CMapboxMarker> entry : mBubbleMap.entrySet()) {
			CMapMarker b = entry.getValue();
			PointAnnotation point = mSymbolMap.get(b.getMarkerKey());
			if (point != null) {
				if (mPointAnnotationManager != null) {
					mPointAnnotationManager.delete(point);
					mSymbolMap.remove(b.getMarkerKey());
				}
			}
		}
		mBubbleMap.clear();
	}

	@Override
	public void setExpandedHeight() {
	}

	@Override
	public void getMapProperties(OnMapPropertiesGetListener listener) {
		if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 44376, new Class[]{OnMapPropertiesGetListener.class}).isSupported) {
			return;
		}
		if (listener == null) {
			return;
		}
		CMapProperty cMapProperty = new CMapProperty();
		CameraState cameraState = null;
		if (mMapboxMap != null && mMapboxMap.getCameraState() != null) {
			cameraState = mMapboxMap.getCameraState();
			Point center = cameraState.getCenter();
			cMapProperty.setZoomLevel(cameraState.getZoom());
			if (center != null) {
				cMapProperty.setCenterLatLng(new CtripMapLatLng(GeoType.WGS84, center.latitude(), center.longitude()));
			}
			try {
				CameraOptions cameraOptions = ExtensionUtils.toCameraOptions(cameraState);
				CoordinateBounds cameraContainBounds = mMapboxMap.coordinateBoundsForCamera(cameraOptions);
				Point northeast = cameraContainBounds.getNortheast();
				Point southwest = cameraContainBounds.getSouthwest();
				CtripMapLatLngBounds cMapLatLngBounds = new CtripMapLatLngBounds();
				cMapLatLngBounds.setSouthwest(new CtripMapLatLng(GeoType.WGS84, southwest.latitude(), southwest.longitude()));
				cMapLatLngBounds.setNortheast(new CtripMapLatLng(GeoType.WGS84, northeast.latitude(), northeast.longitude()));
				cMapProperty.setVisibleBound(cMapLatLngBounds);
				cMapProperty.setScreenRadius(MapUtil.getDistance(cMapProperty.getCenterLatLng(), cMapLatLngBounds.getNortheast()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		listener.onMapPropertiesGet(cMapProperty);
	}

	@Override
	public void animateToCoordinate(CtripMapLatLng latLng) {
		if (PatchProxy.proxy(new Object[]{latLng}, this, changeQuickRedirect, false, 44368, new Class[]{CtripMapLatLng.class}).isSupported) {
			return;
		}
		setCenterAndZoom(latLng, -1, true);
	}

	@Override
	public void animateToRegion(List<CtripMapLatLng> latLngs) {
		if (PatchProxy.proxy(new Object[]{latLngs}, this, changeQuickRedirect, false, 44365, new Class[]{List.class}).isSupported) {
			return;
		}
		fitBoundsWithPadding(latLngs, null, true);
	}

	public void animateToRegion(List<CtripMapLatLng> latLngs, boolean withAnim) {
		if (PatchProxy.proxy(new Object[]{latLngs, new Byte(withAnim ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44366, new Class[]{List.class, Boolean.TYPE}).isSupported) {
			return;
		}
		fitBoundsWithPadding(latLngs, null, withAnim);
	}

	@Override
	public void animateToRegionWithPadding(List<CtripMapLatLng> latLngs, Map<String, Integer> paddingDipMap) {
		if (PatchProxy.proxy(new Object[]{latLngs, paddingDipMap}, this, changeQuickRedirect, false, 44367, new Class[]{List.class, Map.class}).isSupported) {
			return;
		}
		fitBoundsWithPadding(latLngs, paddingDipMap, true);
	}

	@Override
	public void isPointInScreen(CtripMapLatLng latLng, OnPointInScreenResultListener listener) {
		if (PatchProxy.proxy(new Object[]{latLng, listener}, this, changeQuickRedirect, false, 44374, new Class[]{CtripMapLatLng.class, OnPointInScreenResultListener.class}).isSupported) {
			return;
		}
		if (latLng == null || listener == null) {
			return;
		}
		if (mMapboxMap == null) {
			listener.onResult(false);
			return;
		}
		try {
			CoordinateBounds visibleBounds = mMapboxMap.coordinateBoundsForCamera(ExtensionUtils.toCameraOptions(mMapboxMap.getCameraState()));
			Point southwest = visibleBounds.getSouthwest();
			Point northeast = visibleBounds.getNortheast();
			listener.onResult(CMapboxUtil.contains(CMapboxUtil.getMapboxPoint(latLng), southwest, northeast));
		} catch (Exception e) {
			listener.onResult(false);
		}
	}

	@Override
	public CMapMarker addMarker(CtripMapMarkerModel markerModel) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{markerModel}, this, changeQuickRedirect, false, 44332, new Class[]{CtripMapMarkerModel.class});
		if (result.isSupported) {
			return (CMapMarker) result.result;
		}
		CMapboxMarker mapMarker = new CMapboxMarker.Builder()
				.setAttachedMapView(this)
				.setMapMarkerModel(markerModel)
				.setMarkercallback(this).build();
		mapMarker.add();
		return mapMarker;
	}

	@Override
	public void getMapRect(final MapRectResultListener l) {
	}

	@Override
	public void drawPolyline(List<CtripMapLatLng> ctripLatLngs, int lineColor, int width, boolean isDashed, boolean clearBefore) {
		if (PatchProxy.proxy(new Object[]{ctripLatLngs, new Integer(lineColor), new Integer(width), new Byte(isDashed ? (byte) 1 : (byte) 0), new Byte(clearBefore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44348, new Class[]{List.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}).isSupported) {
			return;
		}
		drawPolylineInternal(CMapboxUtil.getMapboxPointList(ctripLatLngs), lineColor, width, isDashed, clearBefore);
	}

	@Override
	public void drawArcLine(CtripMapLatLng fromLatLng, final CtripMapLatLng toLatLng, final int lineColor, final int width, boolean isDashed, boolean clearBefore) {
		if (PatchProxy.proxy(new Object[]{fromLatLng, toLatLng, new Integer(lineColor), new Integer(width), new Byte(isDashed ? (byte) 1 : (byte) 0), new Byte(clearBefore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44354, new Class[]{CtripMapLatLng.class, CtripMapLatLng.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}).isSupported) {
			return;
		}
		drawArcLine(fromLatLng, toLatLng, lineColor, width, isDashed, clearBefore, false);
	}

	@Override
	public void drawArcLine(CtripMapLatLng fromLatLng, final CtripMapLatLng toLatLng, final int lineColor, final int width, boolean isDashed, boolean clearBefore, final boolean needAnim) {
		if (PatchProxy.proxy(new Object[]{fromLatLng, toLatLng, new Integer(lineColor), new Integer(width), new Byte(isDashed ? (byte) 1 : (byte) 0), new Byte(clearBefore ? (byte) 1 : (byte) 0), new Byte(needAnim ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44353, new Class[]{CtripMapLatLng.class, CtripMapLatLng.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}).isSupported) {
			return;
		}
		if (fromLatLng == null || toLatLng == null) {
			return;
		}
		List<CtripMapLatLng> latLngList = new ArrayList<>();
		Point fromPoint = CMapboxUtil.getMapboxPoint(fromLatLng);
		Point toPoint = CMapboxUtil.getMapboxPoint(toLatLng);
		latLngList.add(fromLatLng);
		try {
			if (mMapboxMap != null) {
				ScreenCoordinate startCoordinate = mMapboxMap.pixelForCoordinate(fromPoint);
				ScreenCoordinate endCoordinate = mMapboxMap.pixelForCoordinate(toPoint);
				double rangeValue = 0.5d / 1000;
				double i = 0;
				// sample the curve in screen space and convert each sample back to a coordinate
				while (i < 1) {
					ctrip.android.map.model.Point curvePoint = MapUtil.getLatLngOnCurve(new ctrip.android.map.model.Point(startCoordinate.getX(), startCoordinate.getY()), new ctrip.android.map.model.Point(endCoordinate.getX(), endCoordinate.getY()), i);
					ScreenCoordinate coordinate = new ScreenCoordinate(curvePoint.x, curvePoint.y);
					Point point = mMapboxMap.coordinateForPixel(coordinate);
					if (point != null) {
						latLngList.add(new CtripMapLatLng(GeoType.WGS84, point.latitude(), point.longitude()));
					}
					i += rangeValue;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		latLngList.add(toLatLng);
		drawPolyline(latLngList, lineColor, width, false, clearBefore);
		if (needAnim) {
			animateToRegion(latLngList, true);
		}
	}

	@Override
	public void clearAllPolyLineForProxyView() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44355, new Class[]{}).isSupported) {
			return;
		}
		if (mPolylineAnnotationManager != null) {
			mPolylineAnnotationManager.deleteAll();
		}
		mLineMap.clear();
		mMapboxLineMap.clear();
	}

	@Override
	public void disableInfoWindow() {
	}

	@Override
	public void clearMarker() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44342, new Class[]{}).isSupported) {
			return;
		}
		if (mPointAnnotationManager != null) {
			mPointAnnotationManager.deleteAll();
		}
		mSymbolMap.clear();
		mMarkerMap.clear();
		mBubbleMap.clear();
	}

	public void clearPolylines() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44344, new Class[]{}).isSupported) {
			return;
		}
		if (mPolylineAnnotationManager != null) {
			mPolylineAnnotationManager.deleteAll();
		}
		mLineMap.clear();
		mMapboxLineMap.clear();
	}

	@Override
	public void clearRouter() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44343, new Class[]{}).isSupported) {
			return;
		}
		if (!mRouteMap.isEmpty()) {
			for (Map.Entry<String, LineLayer> entry : mRouteMap.entrySet()) {
				try {
					mCurrentStyle.removeStyleLayer(entry.getValue().getLayerId());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		mRouteMap.clear();
	}

	@Override
	public List<CMapMarker> getAllAnnotations() {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44341, new Class[]{});
		if (result.isSupported) {
			return (List) result.result;
		}
		if (mMarkerMap.isEmpty()) return null;
		List<CMapMarker> list = new ArrayList<>();
		for (Map.Entry<String, CMapboxMarker> entry : mMarkerMap.entrySet()) {
			list.add(entry.getValue());
		}
		return list;
	}

	@Override
	public CMapMarker findMarkerByKey(String key) {
		return null;
	}

	@Override
	public CMapMarker findMarkerByIdentify(String identify) {
		return null;
	}

	@Override
	public void enableMapScaleControl(boolean enable) {
	}

	@Override
	public CtripMapLatLng getBoundsCenter(List<CtripMapLatLng> ctripMapLatLngList) {
		return null;
	}

	@Override
	public boolean isMapCustomStyleEnable() {
		return false;
	}

	@Override
	public void enableMapCustomStyle(boolean enable) {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void searchRoute(CtripMapRouterModel routerPlan, CMapRouterCallback<CMapboxRouter> callback) {
		if (PatchProxy.proxy(new Object[]{routerPlan, callback}, this, changeQuickRedirect, false, 44370, new Class[]{CtripMapRouterModel.class, CMapRouterCallback.class}).isSupported) {
			return;
		}
		if (mMapboxMap == null) {
			if (callback != null) {
				callback.onMapRouterCallback(false, null);
			}
			return;
		}
		final CMapboxRouter mapboxRouter = new CMapboxRouter.Builder()
				.setRouterModel(routerPlan)
				.setAttachedView(this)
				.setMapRouterCallback(callback)
				.build();
		mapboxRouter.draw(new CMapboxRouter.OnRouteAddedListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onRouteAdded(LineLayer lineLayer) {
				if (PatchProxy.proxy(new Object[]{lineLayer}, this, changeQuickRedirect, false, 44424, new Class[]{LineLayer.class}).isSupported) {
					return;
				}
				if (lineLayer != null) {
					mRouteMap.put(mapboxRouter.mRouterKey, lineLayer);
				}
			}
		});
	}

	@Override
	public BaseRouter buildRouter(CtripMapRouterModel routerPlan, Bundle bundle, CMapRouterCallback<CMapboxRouter> callback) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{routerPlan, bundle, callback}, this, changeQuickRedirect, false, 44371, new Class[]{CtripMapRouterModel.class, Bundle.class, CMapRouterCallback.class});
		if (result.isSupported) {
			return (BaseRouter) result.result;
		}
		return new CMapboxRouter.Builder()
				.setRouterModel(routerPlan)
				.setAttachedView(this)
				.setMapRouterCallback(callback)
				.build();
	}

	@Override
	public void calculatePathInfo(CtripMapRouterModel routerPlan, RouterSearchCallback callback) {
		if (PatchProxy.proxy(new Object[]{routerPlan, callback}, this, changeQuickRedirect, false, 44372, new Class[]{CtripMapRouterModel.class, RouterSearchCallback.class}).isSupported) {
			return;
		}
		if (routerPlan != null && mMapboxMap != null) {
			new CMapboxRouter.Builder()
					.setAttachedView(this)
					.setRouterModel(routerPlan)
					.build()
					.calculate(callback);
			return;
		}
		if (callback != null) {
			callback.onRouteSearchSuccess(false, null);
		}
	}

	// Entry point for loading; null props return without starting the timer. Any pending timeout
	// is cancelled before a new one is armed, so a repeated call leaves one timer. Zoom settings
	// are copied into mapPropertyHolder before the SDK listener is registered, as
	// createMapInstance reads them. The SDK result is handled on the main thread. Success builds
	// the map unless the view was destroyed. Failure marks the load as failed.
	public void initMapView(CMapProps mapProps, Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{mapProps, savedInstanceState}, this, changeQuickRedirect, false, 44311, new Class[]{CMapProps.class, Bundle.class}).isSupported) {
			return;
		}
		if (mapProps == null) {
			return;
		}
		mMapStartLoadTimestamp = System.currentTimeMillis();
		mMapProps = mapProps;
		CTMapLogUtil.logOnMapViewCreate(getBaseLog());
		mTimeoutHandler.removeMessages(MESSAGE_TIME_OUT);
		mTimeoutHandler.sendEmptyMessageDelayed(MESSAGE_TIME_OUT, MAP_LOAD_MAX_TIME);
		if (mapPropertyHolder != null) {
			mapPropertyHolder.setMinZoomLevel(mMapProps.getMinZoomLevel());
			mapPropertyHolder.setMaxZoomLevel(mMapProps.getMaxZoomLevel());
			mapPropertyHolder.setZoomLevel(mMapProps.getInitalZoomLevel());
		}
		CTMapConfig.setOnMapboxSDKLoadListener(new MapboxSDKLoadResultListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onMapboxSDKLoadResult(final boolean isSuccess, final String desc) {
				if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), desc}, this, changeQuickRedirect, false, 44412, new Class[]{boolean.class, String.class}).isSupported) {
					return;
				}
				CMapboxUtil.runOnMainThread(new Runnable() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void run() {
						if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44413, new Class[0]).isSupported) {
							return;
						}
						if (mHasCallDestroy) {
							return;
						}
						if (isSuccess) {
							createMapInstance();
						} else {
							onMapLoadFail(true, "mapbox so load fail,message=" + desc);
						}
					}
				});
			}
		});
	}

	@Override
	public void drawPolygon(List<CtripMapLatLng> ctripLatLngs, int borderColor, int borderWidth, int fillColor, boolean clearBefore) {
		if (PatchProxy.proxy(new Object[]{ctripLatLngs, new Integer(borderColor), new Integer(borderWidth), new Integer(fillColor), new Byte(clearBefore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44350, new Class[]{List.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}).isSupported) {
			return;
		}
		if (mPolygonAnnotationManager == null || !isMapStyleValid()) {
			return;
		}
		if (clearBefore) {
			clearPolygons();
		}
		if (ctripLatLngs == null || ctripLatLngs.size() <= 0) {
			return;
		}
		CMapboxPolygon cMapboxPolygon = new CMapboxPolygon.Builder()
				.setPolygonManager(mPolygonAnnotationManager)
				.setPoints(ctripLatLngs)
				.setStrokeColor(borderColor)
				.setStrokeWidth(borderWidth)
				.setFillColor(fillColor)
				.build();
		PolygonAnnotation polygonAnnotation = cMapboxPolygon.createPolygonAnnotation();
		if (polygonAnnotation != null) {
			polygonList.add(polygonAnnotation);
		}
	}

	@Override
	public void isPolygonContainsPoint(List<CtripMapLatLng> ctripLatLngList, CtripMapLatLng point, final OnPolygonContainsPointResult onPolygonContainsPointResult) {
	}

	@Override
	public void isPolygonContainsPointV2(List<android.graphics.Point> pointList, CtripMapLatLng point, final OnPolygonContainsPointResult onPolygonContainsPointResult) {
	}

	@Override
	public void convertPointToLatLng(ctrip.android.map.model.Point point, OnMapPointConvertedToCoordinateListener listener) {
		if (PatchProxy.proxy(new Object[]{point, listener}, this, changeQuickRedirect, false, 44375, new Class[]{ctrip.android.map.model.Point.class, OnMapPointConvertedToCoordinateListener.class}).isSupported) {
			return;
		}
		if (point == null || listener == null) {
			return;
		}
		if (mMapboxMap == null) {
			listener.onResult(new CtripMapLatLng(GeoType.WGS84, -1, -1));
			return;
		}
		ScreenCoordinate screenCoordinate = new ScreenCoordinate(point.x, point.y);
		Point latLng = mMapboxMap.coordinateForPixel(screenCoordinate);
		if (latLng != null) {
			listener.onResult(new CtripMapLatLng(GeoType.WGS84, latLng.latitude(), latLng.longitude()));
		} else {
			listener.onResult(new CtripMapLatLng(GeoType.WGS84, -1, -1));
		}
	}

	@Override
	public void convertLatLngToPoint(CtripMapLatLng marker, OnMapCoordinateConvertedToPointListener listener) {
		if (PatchProxy.proxy(new Object[]{marker, listener}, this, changeQuickRedirect, false, 44373, new Class[]{CtripMapLatLng.class, OnMapCoordinateConvertedToPointListener.class}).isSupported) {
			return;
		}
		if (marker == null || listener == null || mMapboxMap == null) {
			return;
		}
		ScreenCoordinate screenCoordinate = mMapboxMap.pixelForCoordinate(CMapboxUtil.getMapboxPoint(marker));
		listener.onResult(new ctrip.android.map.model.Point(screenCoordinate.getX(), screenCoordinate.getY()));
	}

	@Override
	public void disableCompass() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44380, new Class[]{}).isSupported) {
			return;
		}
		setCompassEnable(false);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 44378, new Class[]{MotionEvent.class});
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP && mActionUpListener != null) {
			mActionUpListener.onActionUp();
		}
		return super.dispatchTouchEvent(event) && mTouchable;
	}

	@Override
	public void enableRotate(boolean needRotate) {
		if (PatchProxy.proxy(new Object[]{new Byte(needRotate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44381, new Class[]{Boolean.TYPE}).isSupported) {
			return;
		}
		if (mapPropertyHolder != null) {
			mapPropertyHolder.setEnableRotate(needRotate);
		}
		internalEnableRotate();
	}

	// Builds a fresh map per call. The time fields are formatted with a US-locale pattern and the
	// time zone name in Locale.CHINA. A failure there is ignored, leaving only the first four
	// keys.
	public Map<String, Object> getBaseLog() {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44398, new Class[]{});
		if (result.isSupported) {
			return (Map<String, Object>) result.result;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("bizType", getBizType());
		map.put("hasCallDestroy", mHasCallDestroy);
		map.put("mapprovider", MAP_TYPE);
		map.put("isMapLoaded", mMapLoaded);
		try {
			Calendar cd = Calendar.getInstance();
			map.put("map_date_string", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(cd.getTimeInMillis())));
			map.put("map_timeinmillis", String.valueOf(cd.getTimeInMillis()));
			map.put("map_timezone", cd.getTimeZone().getDisplayName(Locale.CHINA));
		} catch (Exception ignored) {
		}
		return map;
	}

	String getInitMapBoxAccessToken() {
		return mInitMapboxAccessToken;
	}

	// A non-empty bizType in props wins; otherwise the shared static value is used, which may be
	// empty or null.
	String getBizType() {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44331, new Class[]{});
		if (result.isSupported) {
			return (String) result.result;
		}
		if (mMapProps != null && !TextUtils.isEmpty(mMapProps.getBizType())) {
			return mMapProps.getBizType();
		}
		return mBizType;
	}

	public void hideNavigationBar() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44347, new Class[]{}).isSupported) {
			return;
		}
		if (navigationBar != null) {
			navigationBar.setVisibility(GONE);
		}
	}

	// Its constructor is private, so only this view creates one. Zoom defaults to 0 and both
	// limits to -1, and setMaxMinZoomAction skips a limit of -1.
	public static class MapPropertyHolder {
		public static ChangeQuickRedirect changeQuickRedirect;
		private double zoomLevel;
		private double maxZoomLevel = -1;
		private double minZoomLevel = -1;
		private boolean enableCompass;
		private boolean enableRotate;

		private MapPropertyHolder() {
		}

		public double getMaxZoomLevel() {
			return maxZoomLevel;
		}

		public double getMinZoomLevel() {
			return minZoomLevel;
		}

		public double getZoomLevel() {
			return zoomLevel;
		}

		public boolean isEnableCompass() {
			return enableCompass;
		}

		public boolean isEnableRotate() {
			return enableRotate;
		}

		public void setEnableCompass(boolean enableCompass) {
			this.enableCompass = enableCompass;
		}

		public void setEnableRotate(boolean enableRotate) {
			this.enableRotate = enableRotate;
		}

		public void setMaxZoomLevel(double maxZoomLevel) {
			this.maxZoomLevel = maxZoomLevel;
		}

		public void setMinZoomLevel(double minZoomLevel) {
			this.minZoomLevel = minZoomLevel;
		}

		public void setZoomLevel(double zoomLevel) {
			this.zoomLevel = zoomLevel;
		}

	}

	// Hidden by default; margins of -1 mean the plugin's own margins are kept.
	public static class ScalebarConfig {
		public static ChangeQuickRedirect changeQuickRedirect;

		private boolean needShow;

		private float marginLeft = -1;

		private float marginTop = -1;

		public ScalebarConfig() {
		}

		public ScalebarConfig(float marginLeft, float marginTop) {
			this.marginLeft = marginLeft;
			this.marginTop = marginTop;
		}

		public ScalebarConfig(boolean needShow, float marginLeft, float marginTop) {
			this.needShow = needShow;
			this.marginLeft = marginLeft;
			this.marginTop = marginTop;
		}

		public float getMarginLeft() {
			return marginLeft;
		}

		public float getMarginTop() {
			return marginTop;
		}

		public boolean isNeedShow() {
			return needShow;
		}

		public void setMarginLeft(float marginLeft) {
			this.marginLeft = marginLeft;
		}

		public void setMarginTop(float marginTop) {
			this.marginTop = marginTop;
		}

		public void setNeedShow(boolean needShow) {
			this.needShow = needShow;
		}
	}

	// Fixed id of the point annotation layer; the polyline and polygon managers are placed below
	// it.
	String getPointAnnotationLayerId() {
		return "mapbox-android-pointAnnotation-layer-id-0";
	}

	// Null until the style has loaded and initGetAnnotationsManager has run.
	public PointAnnotationManager getPointAnnotationManager() {
		return mPointAnnotationManager;
	}

	public Style getCurrentStyle() {
		return mCurrentStyle;
	}

	// A duration of zero or less becomes 50 ms, so even an unanimated move goes through a short
	// flyTo. The shared listener is attached, and a finished move reports the new status.
	private void updateCameraCore(CameraOptions cameraOptions, int animTime) {
		if (PatchProxy.proxy(new Object[]{cameraOptions, new Integer(animTime)}, this, changeQuickRedirect, false, 44396, new Class[]{CameraOptions.class, Integer.TYPE}).isSupported) {
			return;
		}
		if (cameraOptions == null || mMapboxMap == null) {
			return;
		}
		if (animTime <= 0) {
			animTime = 50;
		}
		mCameraAnimationsPlugin.flyTo(cameraOptions,
				new MapAnimationOptions.Builder().duration(animTime)
						.animatorListener(mCameraAnimationsPluginListener)
						.build());
	}

	// Applies zoom limits through setBounds; ignored while the map is absent.
	private void updateCameraBoundsOptionsCore(CameraBoundsOptions cameraBoundsOptions) {
		if (PatchProxy.proxy(new Object[]{cameraBoundsOptions}, this, changeQuickRedirect, false, 44397, new Class[]{CameraBoundsOptions.class}).isSupported) {
			return;
		}
		if (cameraBoundsOptions == null || mMapboxMap == null) {
			return;
		}
		mMapboxMap.setBounds(cameraBoundsOptions);
	}

	// Runs at once when the map exists; otherwise the task waits in the executor until
	// createMapInstance calls execute.
	private void registerWaitMapInstanceCreatedTask(Runnable runnable) {
		if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 44401, new Class[]{Runnable.class}).isSupported) {
			return;
		}
		if (mMapboxMap != null) {
			runnable.run();
		} else {
			mMapInstanceCreatedExecutor.registerExecutor(runnable);
		}
	}

	// Called after a pan ends, after a camera animation ends and on map idle. It sends a status
	// only when the camera or visible bounds differ from the last report. The saved state changes
	// only after a non-null status is delivered.
	private void onMapStatusChangedAndCallback() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 44322, new Class[]{}).isSupported) {
			return;
		}
		if (mOnMapStatusChangeEventListener != null && mMapboxMap != null) {
			CameraState cameraState = mMapboxMap.getCameraState();
			if (cameraState == null) {
				return;
			}
			CoordinateBounds mapBounds = mMapboxMap.coordinateBoundsForCamera(ExtensionUtils.toCameraOptions(cameraState));
			if (mapBounds == null) {
				return;
			}
			if (!isCameraPositionValueEquals(mLastCallbackCameraState, mLastCallbackCoordinateBounds, cameraState, mapBounds)) {
				CMapStatus status = CMapboxUtil.convertCMapStatus(cameraState, mapBounds);
				if (status != null) {
					mOnMapStatusChangeEventListener.onMapStatusChangeFinish(status);
					mLastCallbackCameraState = cameraState;
					mLastCallbackCoordinateBounds = mapBounds;
				}
			}
		}
	}

	// Always cancels the timeout and logs the failure with a load time of -1. A true flag also
	// marks the load failed and notifies the callback. A false flag only logs, as the timeout path
	// has already notified the callback itself.
	private void onMapLoadFail(boolean hasCallDestroy, String errorMsg) {
		if (PatchProxy.proxy(new Object[]{new Byte(hasCallDestroy ? (byte) 1 : (byte) 0), errorMsg}, this, changeQuickRedirect, false, 44314, new Class[]{boolean.class, String.class}).isSupported) {
			return;
		}
		mTimeoutHandler.removeMessages(MESSAGE_TIME_OUT);
		if (hasCallDestroy) {
			mMapLoadFailed = true;
			if (mOnMapLoadedCallback != null) {
				mOnMapLoadedCallback.onMapLoadFailed();
			}
		}
		Map<String, Object> map = new HashMap<>(getBaseLog());
		map.putAll(getApikeyMap());
		CTMapLogUtil.logMapLoadResultWithExtra(false, errorMsg, getBizType(), MAP_TYPE, -1, map);
	}

}
