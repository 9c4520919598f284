/*
 * Hosts a Google map that runs as a JavaScript page inside web views, together with a native
 * sliding bottom panel, a toolbar and navigation controls. Construction inflates the layout and
 * starts two web views on the same bundled page, one asking for the default host and one for the
 * backup host, while a timer polls for availability; the first page to report success through
 * googleMapIsGoodV2 becomes the shown map and the other is hidden. Native calls become JavaScript
 * strings passed through executeJS, which queues them until the page reports it has loaded and
 * then sends each one to both web views. Answers come back asynchronously through the
 * @JavascriptInterface methods of the GoogleMapUtils bridge, which find pending listeners in
 * single fields, a UUID-keyed map or a callback set and post the result on. Markers and routers
 * are tracked in sets so that clicks, lookups and clears can reach them by key.
 */
package ctrip.android.map.google;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.utils.ResoucesUtils;
import ctrip.android.bus.Bus;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.map.BaseRouter;
import ctrip.android.map.CMapMarker;
import ctrip.android.map.CMapMarkerUpdatableAttributes;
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
import ctrip.android.map.IToolbarBtnController;
import ctrip.android.map.MapRectResultListener;
import ctrip.android.map.OnMapCoordinateConvertedToPointListener;
import ctrip.android.map.OnMapCoordinatesConvertedToPointsListener;
import ctrip.android.map.OnMapPointConvertedToCoordinateListener;
import ctrip.android.map.OnMapPointsConvertedToCoordinatesListener;
import ctrip.android.map.OnMapPropertiesGetListener;
import ctrip.android.map.OnMapStatusChangeEventListener;
import ctrip.android.map.OnPolygonContainsPointResult;
import ctrip.android.map.OnRegionChangeListenerV2;
import ctrip.android.map.RouterSearchCallback;
import ctrip.android.map.google.model.CGoogleAdvancedMarkerParams;
import ctrip.android.map.google.model.CGoogleMapStatus;
import ctrip.android.map.google.model.CGooglePolylineParams;
import ctrip.android.map.google.model.CGoogleRouteParams;
import ctrip.android.map.google.model.CGoogleSimpleCoordinate;
import ctrip.android.map.model.CMapProperty;
import ctrip.android.map.model.MapRect;
import ctrip.android.map.model.MapType;
import ctrip.android.map.model.OnPointInScreenResultListener;
import ctrip.android.map.model.PathInfo;
import ctrip.android.map.model.Point;
import ctrip.android.map.slidingPanel.SlidingUpPanelLayout;
import ctrip.android.map.util.CMapTextStyleUtil;
import ctrip.android.map.util.CTMapAccessibilityUtil;
import ctrip.android.map.util.CTMapLogUtil;
import ctrip.android.map.util.CTMapSlidingPanelConfig;
import ctrip.android.view.h5.util.CheckDoubleClick;
import ctrip.android.map.util.GeoUtils;
import ctrip.android.map.util.MapUtil;
import ctrip.android.map.util.PingUtil;
import ctrip.android.pkg.PackageInstallManager;
import ctrip.android.pkg.util.PackageUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.sp.SharedPreferenceUtil;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;
import ctrip.geo.convert.GeoType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both map interfaces with CGoogleRouter as the router type, and listens to its own
 * sliding panel, passing slide and state events on to registered card listeners. Most public calls
 * turn into JavaScript sent through executeJS, so they return before the map has acted on them.
 */
@SuppressWarnings("unchecked")
public class CGoogleMapView extends FrameLayout implements
        SlidingUpPanelLayout.PanelSlideListener, IMapView<CGoogleRouter>,
        IMapViewV2<CGoogleRouter> {
    /**
     * Each guarded method first passes this field to PatchProxy.proxy. When the returned result
     * reports isSupported, the method returns at once and skips its own body, handing back that
     * result when the method has a return value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Polling period of the availability timer, in milliseconds. With CHECK_ENABLE_MAX_COUNT at
     * 160, the page gets about 160 × 50 = 8000 ms to answer before the load is treated as timed
     * out.
     */
    private static final int CHECK_ENABLE_INTERVAL = 50;
    /**
     * Number of timer ticks that still call checkGoogleMapEnable. The 161st tick stops the timer
     * and reports failure with the message "time out".
     */
    private static final int CHECK_ENABLE_MAX_COUNT = 160;
    /**
     * SharedPreferences key under which the last known key list is stored as one comma-joined
     * string.
     */
    private static final String GOOGLE_KEYS = "google_keys";
    /**
     * Value of the hostType URL parameter for the second web view. googleMapIsGoodV2 matches the
     * same literal "2" to choose that view.
     */
    private static final String HOST_TYPE_BACKUP = "2";
    /**
     * hostType value for the first web view. A page that reports "1" makes mGoogleWebView1 the
     * shown map.
     */
    private static final String HOST_TYPE_DEFAULT = "1";
    private static final String TAG = "CGoogleMapView";
    /**
     * Process-wide key set through registerGoogleKey. When it is non-empty, prepareUrl uses it
     * ahead of every other key source, so it must be set before a view is constructed.
     */
    private static String googleKey;
    /**
     * Process-wide flag, so advancedMarkerEnableCallback logs the availability result only once,
     * whichever instance receives it.
     */
    private static boolean hasLogAdvancedMarkerEnable;
    /**
     * Style file name shared by every instance. enableMapCustomStyle looks for a file of this name
     * in the customStyle folder of the app files directory and of the assets.
     */
    private static String mCurrentStyleFileName;
    /**
     * Shared by all instances. Its value at construction time is copied into the nav bar and the
     * toolbar, and onDestroy of any instance sets it to null.
     */
    private static String mBizType = "";
    /**
     * Only checkGoogleMapEnableByPing changes this flag. While it is false,
     * isGoogleMapServiceEnable returns false for every caller in the process.
     */
    private static boolean mGoogleMapEnable = true;
    /**
     * Markers known on the native side. Methods that change or count the set lock on the set
     * itself, and lookups by key, identify or id walk it one by one.
     */
    public Set<CGoogleMarker> mMapMarkerSet;
    // 自定义样式文件在assets及本地文件中的根目录
    private static final String CUSTOM_ROOT = "customStyle";
    /**
     * Settings read when the page URL is built and when bizType is resolved. Constructors that
     * take no props get a default CGoogleMapProps inside initViews.
     */
    private CGoogleMapProps mInitProps;
    private Context mContext;
    /**
     * The web view chosen by googleMapIsGoodV2. It stays null until a page reports success, so
     * onPause and onResume do nothing before then.
     */
    private WebView mGoogleWebView;
    /**
     * Page loaded with hostType "1". It is created first and receives every JavaScript command, as
     * mGoogleWebView2 does.
     */
    private WebView mGoogleWebView1;
    /**
     * Page loaded with hostType "2". It is inserted at index 0 after mGoogleWebView1, so it sits
     * beneath it in mMapContentView.
     */
    private WebView mGoogleWebView2;
    private final String MAP_TYPE = "GoogleMap";
    private SlidingUpPanelLayout mSlidingPanelView;
    private RelativeLayout mPanelContainer;
    private FrameLayout mMapContentView;
    private FrameLayout mMapCardContentView;
    private CtripMapToolBarView mMapToolBarView;
    private View mMapCardHeadView;
    private TextView mMapCardHeadText;
    private View mMapCardArrowView;
    private View mPanelContentView;
    /**
     * Panel content height last accepted by setPanelHeight, without the toolbar and head
     * allowances. It stays 0 until a positive height is set.
     */
    private int mLastPanelHeight;
    private float mExpandedHeight;
    private float mAnchorPoint;
    /**
     * Records which arrow drawable is shown, so updateArrowStatus swaps the background only when
     * the direction changes.
     */
    private volatile boolean isArrowDown = false;
    /**
     * Card listeners told about every slide and state change. The copy-on-write list lets the
     * loops run while listeners are added or removed.
     */
    private List<SlidingUpPanelLayout.PanelSlideListener> mPanelSlideListeners = new CopyOnWriteArrayList();
    /*-------------零经纬度导航-----------*/
    private CtripMapNavBarView mMapNavBarView;
    private TextView navigationBar;
    private ImageView closeMapIv;
    /**
     * Pixel height reserved for the panel head while it is visible. It is computed once, when the
     * class loads, from 44 dp: for example 132 px at a density of 3.
     */
    private static final int DEFAULT_HEAD_VIEW_HEIGHT = ResoucesUtils
            .getPixelFromDip(44f);
    /**
     * Pixel allowance for the toolbar, added on top of every panel height. It is 248 dp, for
     * example 496 px at a density of 2.
     */
    private static final int DEFAULT_TOOLBAR_MAX_HEIGHT = ResoucesUtils
            .getPixelFromDip(248f);
    /**
     * An anchor of 1.0 puts the anchor at full expansion. setupAnchorPoint uses it when the height
     * config asks to ignore the anchored state.
     */
    private static final float NO_ANCHOR_POINT = 1.0f;
    private static final float DEFAULT_ANCHOR_POINT = 0.5f;

    /**
     * Drives checkGoogleMapEnableByTimer. A non-null value means polling is still running, and
     * onDestroy uses that to log a user cancel.
     */
    private Timer mTimer;
    /**
     * Ticks since polling started. stopTimer resets it to 0.
     */
    private int mCount;
    /**
     * Reason passed to the failure log. Only the timer sets it, so failures from other paths log
     * whatever value it already holds, normally null.
     */
    private String mLoadMapErrorMsg;
    /**
     * Start time read by the web view error handlers. getLoadSpendTime uses mMapStartLoadTimestamp
     * instead.
     */
    private long mStartTime;
    private long mMapStartLoadTimestamp;
    /**
     * Set once by onMapLoaded. While it is false, executeJS holds commands back and
     * registerMapCreatedTask queues its tasks.
     */
    private boolean mMapLoaded;
    /**
     * Set by the first accepted onMapLoadFailed. It keeps failure from being reported twice and
     * lets setGMapLoadCallback replay the failure to a callback set later.
     */
    private boolean mMapLoadedFailed;
    private boolean isCustomMapEnable;
    /**
     * Set to true at construction. Only the accessors in this class read or change it, so what it
     * means is up to their callers.
     */
    private boolean isFirstAddMarker = true;
    /**
     * Becomes true once googleMapIsGoodV2 has chosen a web view. It is checked under
     * mapLoadedLock, so the second page's success report is ignored, and onMapLoadFailed does
     * nothing after it is set.
     */
    private volatile boolean isMapViewSet = false;
    private final Object mapLoadedLock = new Object();
    /**
     * Holds the tasks queued by registerMapCreatedTask before load. onMapLoaded runs them and
     * onDestroy clears them.
     */
    private final CGoogleMapLoadedExecutor mMapLoadedExecutor = new CGoogleMapLoadedExecutor();
    /**
     * Last zoom reported by onMapZoomChanged. onMapIdle updates the compliance border lines from
     * it only when it is above 0.
     */
    private volatile float mCurrentZoom;
    /**
     * Written by prepareUrl on each call. Both web views call it, mGoogleWebView2 last, so after
     * construction this holds the map id built for the backup-host URL.
     */
    private String mCurrentGoogleMapId;
    /**
     * Key chosen by the last prepareUrl call. Without a registered key, the two calls pick at
     * random and may differ, and this field keeps the second pick.
     */
    private String mCurrentGoogleMapKey;
    private CGoogleComplianceManager mComplianceManager;
    /**
     * Pending requests for map properties. A single onMapProperties answer runs every callback in
     * the set and then clears it.
     */
    private HashSet<OnGMapAttributesCallback> mAttrCallbackSet;
    /**
     * Routers drawn by searchRoute. clearRouter destroys and empties them, and onRouteLineCallback
     * looks routers up here by id.
     */
    private Set<CGoogleRouter> mRouterSet;
    /**
     * The one icon marker shown as selected. addMarker, updateMarker and onMarkerClick deselect
     * the previous marker before replacing it.
     */
    private volatile CGoogleMarker mCurSelectedIconMarker;
    /**
     * Last status delivered to mOnMapStatusChangeEventListener. onMapIdle drops any status equal
     * in value to it.
     */
    private CGoogleMapStatus mLastCallbackCGoogleMapStatus;
    private IToolbarBtnController mToolbarBtnController;

    private OnGMapCenterChangeListener mCenterChangeListener;
    private CMapView.OnCloseMapClickListener mCloseMapClickListener;
    private OnGMapLoadedCallback mGMapLoadCallback;
    private OnGPageLoadListener mGPageLoadListener;
    private CMapView.OnNavigationClickListener mNavigationClickListener;
    private OnGMarkerClickCallback mOnGMarkerClickCallback;
    private OnGMapClickListener mOnMapClickListener;
    private OnMapStatusChangeEventListener mOnMapStatusChangeEventListener;
    private OnPanelDragViewClick mOnPanelDragViewClick;
    private OnRegionChangeListenerV2 mOnRegionChangeListener;
    private OnRouteLineCallback mOnRouteLineCallback;
    private RouterSearchCallback mRouterSearchCallback;
    private OnGMapZoomChangeListener mZoomChangeListener;

    /*----------------用于异步返回的数据时使用--------------------*/

    /**
     * 坐标转换为像素
     */
    private OnMapCoordinateConvertedToPointListener mCoordinateConvertedToPointListener;
    /**
     * Pending multi-point requests, keyed by a random UUID. The key travels to the page and comes
     * back with the answer, and the answer handler removes the entry before it decides whether to
     * call the listener.
     */
    private Map<String, OnMapCoordinatesConvertedToPointsListener> mCoordinatesConvertedToPointsListenerMap = new HashMap<>();
    /**
     * 像素转换为坐标
     */
    private OnMapPointConvertedToCoordinateListener mPointConvertedToCoordinateListener;
    /**
     * Same pattern for point-to-coordinate requests. convertPointsToLatLngs stores an entry only
     * when its listener is non-null.
     */
    private Map<String, OnMapPointsConvertedToCoordinatesListener> mPointsConvertedToCoordinatesListenerMap = new HashMap<>();
    /**
     * Commands waiting to be sent. executeJS appends here first and sends the whole list once the
     * map has loaded.
     */
    private CopyOnWriteArrayList<String> jsCommands = new CopyOnWriteArrayList<>();
    /**
     * When false, dispatchTouchEvent reports touches as unhandled to the parent.
     */
    private boolean mMapTouchable = true;

    /**
     * Builds the view with default props. initViews starts both page loads right away, so
     * registerGoogleKey and registerBizType must be called before this.
     */
    public CGoogleMapView(@NonNull Context context) {
        super(context);
        this.mContext = context;
        initViews();
    }

    /**
     * The props are stored before initViews runs, because prepareUrl reads them to build both page
     * URLs, for example the initial latitude, longitude and zoom limits.
     */
    public CGoogleMapView(@NonNull Context context, CGoogleMapProps initProps) {
        super(context);
        mContext = context;
        mInitProps = initProps;
        initViews();
    }


    /* ----------------------------对外的方法------------------------------*/

    public CGoogleMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews();
    }

    /**
     * Same setup as the other constructors. The style attribute only reaches FrameLayout, and the
     * map settings come from default props.
     */
    public CGoogleMapView(@NonNull Context context, @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initViews();
    }

    /**
     * Starts a Timer thread that asks the page for checkGoogleMapEnable every 50 ms, starting with
     * no delay. googleMapIsGoodV2 stops it when a page answers; otherwise, after 160 ticks, the
     * task stops it and reports a timeout failure.
     */
    private void checkGoogleMapEnableByTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44086, new Class[0]).isSupported) {
            return;
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44251, new Class[0]).isSupported) {
                    return;
                }
                // Counted on the timer thread. It grows by one per tick, so the 161st tick ends
                // polling.
                mCount++;
                if (mCount <= CHECK_ENABLE_MAX_COUNT) {
                    // Before mMapLoaded is true, executeJS only adds this string to jsCommands, so
                    // ticks before load send nothing to the page themselves.
                    executeJS("checkGoogleMapEnable();");
                } else {
                    // The timer is stopped and the message set before onMapLoadFailed runs, so the
                    // failure log carries "time out".
                    stopTimer();
                    mLoadMapErrorMsg = "time out";
                    onMapLoadFailed();
                }
            }
        }, 0, CHECK_ENABLE_INTERVAL);
    }

    /**
     * Builds the extra log fields from the key and map id chosen in prepareUrl. Each value goes
     * through CTMapLogUtil.encodeKey rather than being logged as it is.
     */
    private Map<String, Object> getApikeyMap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44127, new Class[0]);
        if (proxyResult.isSupported) return (Map<String, Object>) proxyResult.result;

        Map<String, Object> additionMap = new HashMap<>();
        additionMap.put("googleKey", CTMapLogUtil.encodeKey(getCurrentGoogleMapKey()));
        additionMap.put("googleMapId", CTMapLogUtil.encodeKey(getCurrentGoogleMapId()));
        return additionMap;
    }

    /*
     * 获取地图默认padding信息
     * */
    private Map<String, Integer> getDefaultPaddingMap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44166, new Class[0]);
        if (proxyResult.isSupported) return (Map<String, Integer>) proxyResult.result;

        // These keys match what zoomToSpan2 receives through getPaddingJSONObjectByMap, so an
        // empty or missing padding map becomes zero on every side.
        Map<String, Integer> paddingMap = new HashMap<>();
        paddingMap.put("left", 0);
        paddingMap.put("top", 0);
        paddingMap.put("right", 0);
        paddingMap.put("bottom", 0);
        return paddingMap;
    }

    /**
     * 获取默认的面板内容高度（面板容器高度减去工具栏高度）
     *
     * @return
     */
    private int getDefaultPanelContentHeight() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44105, new Class[0]);
        if (proxyResult.isSupported) return (int) proxyResult.result;

        // Reads the container's layout height. The values 1 and MATCH_PARENT (-1) are passed back
        // unchanged; setExpandedHeight then finds them below the initial height and leaves the
        // layout alone.
        int defaultContentHeight = mPanelContainer.getLayoutParams().height;
        if (defaultContentHeight == 1 || defaultContentHeight == LayoutParams.MATCH_PARENT) {
            return defaultContentHeight;
        }
        // Removes the toolbar allowance. For example, a 1200 px container at density 2 gives 1200
        // − 496 = 704 px of content.
        defaultContentHeight = defaultContentHeight - DEFAULT_TOOLBAR_MAX_HEIGHT;
        return defaultContentHeight;
    }

    /**
     * Reads the comma-joined list written by writeGoogleKeysToLocal. A stored string without a
     * comma gives null. The writer always adds a comma after each key, so a single key stored as
     * "k," still splits into one entry, because String.split drops trailing empty strings.
     */
    private List<String> getGoogleKeysFromLocal() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44093, new Class[0]);
        if (proxyResult.isSupported) return (List<String>) proxyResult.result;

        String googleKeys = SharedPreferenceUtil.getString(GOOGLE_KEYS, "");
        if (!StringUtil.isEmpty(googleKeys) && googleKeys.contains(",")) {
            String[] keyArray = googleKeys.split(",");
            if (keyArray.length > 0) {
                return Arrays.asList(keyArray);
            }
        }
        return null;
    }

    /**
     * 根据marker id获得前端map中的marker实例
     *
     * @param markerId
     * @return
     */
    private CGoogleMarker getGoogleMarker(String markerId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{markerId}, this, changeQuickRedirect, false, 44143, new Class[]{String.class});
        if (proxyResult.isSupported) return (CGoogleMarker) proxyResult.result;

        // Matches the marker key while ignoring case, unlike findMarkerByKey, which needs an exact
        // match. An empty id and no match both give null.
        if (!TextUtils.isEmpty(markerId)) {
            synchronized (mMapMarkerSet) {
                for (CGoogleMarker marker : mMapMarkerSet) {
                    if (marker != null && markerId.equalsIgnoreCase(marker.getMarkerKey())) {
                        return marker;
                    }
                }
            }

        }
        return null;
    }

    /**
     * 获取底部Panel的初始化高度
     *
     * @return
     */
    private int getInitialPanelContentHeight() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44104, new Class[0]);
        if (proxyResult.isSupported) return (int) proxyResult.result;

        // Adds the 44 dp head only while the head view is visible. At density 3 with
        // mLastPanelHeight 300, the result is 132 + 300 = 432 px; with the head gone it is 300.
        int initialHeight = 0;
        if (mMapCardHeadView != null && mMapCardHeadView.getVisibility() == View.VISIBLE) {
            initialHeight = DEFAULT_HEAD_VIEW_HEIGHT;
        }
        return initialHeight + mLastPanelHeight;
    }

    /**
     * Seconds since initViews stamped mMapStartLoadTimestamp: 2500 ms gives 2.5. It returns -1
     * only when no stamp was set.
     */
    private float getLoadSpendTime() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44123, new Class[0]);
        if (proxyResult.isSupported) return (float) proxyResult.result;

        if (mMapStartLoadTimestamp > 0) {
            return (System.currentTimeMillis() - mMapStartLoadTimestamp) / 1000.0f;
        }
        return -1;
    }

    /*
     * 获取地图padding信息，JSONObject形式
     * */
    private JSONObject getPaddingJSONObjectByMap(Map<String, Integer> paddingMap) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paddingMap}, this, changeQuickRedirect, false, 44165, new Class[]{Map.class});
        if (proxyResult.isSupported) return (JSONObject) proxyResult.result;

        Map<String, Integer> map = new HashMap<String, Integer>();
        // A null or empty map falls back to zero padding. A non-empty map is used as given, so any
        // side it leaves out is simply absent from the JSON.
        if (paddingMap != null && paddingMap.size() != 0) {
            map = paddingMap;
        } else {
            map = getDefaultPaddingMap();
        }
        return new JSONObject(map);
    }

    /**
     * Adds the nav bar to the map content frame, above the web views, at full width and wrapped
     * height. It copies the static bizType as it is at that moment.
     */
    private void initNavBarView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44094, new Class[0]).isSupported) {
            return;
        }

        if (mMapContentView != null && getContext() != null) {
            mMapNavBarView = new CtripMapNavBarView(getContext());
            mMapContentView.addView(mMapNavBarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mMapNavBarView.mBizType = mBizType;
        }
    }

    /**
     * 初始化底部Panel
     */
    private void initSlidingPanelView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44095, new Class[0]).isSupported) {
            return;
        }

        // The order matters: content, anchor and collapsed state are set before the heights, so
        // the panel starts collapsed. setPanelHeight(0) is ignored because it needs a positive
        // height, and setExpandedHeight then sizes the container.
        if (mSlidingPanelView != null) {
            // getPanelContentView always returns null in this class, so an empty View is placed as
            // the content.
            View contentPanel = getPanelContentView();
            if (contentPanel == null) {
                contentPanel = new View(getContext());
            }
            setPanelContentView(contentPanel);
            setupAnchorPoint();
            setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            setPanelHeight(0);
            setExpandedHeight();

            // Removing before adding keeps this view registered only once if the panel is set up
            // again.
            mSlidingPanelView.removePanelSlideListener(this);
            mSlidingPanelView.addPanelSlideListener(this);
            HashMap<String, String> metricTags = new HashMap<String, String>();
            metricTags.put("bizType", getBizType());
            metricTags.put("mapType", "GoogleMap");
            UBTLogUtil.logMetric("o_map_component_card", Integer.valueOf(1), metricTags);

        }
    }

    /**
     * Runs from every constructor. It resets state, inflates the layout and wires the click
     * handlers, then starts both web views, the nav bar, the panel and the availability timer in
     * that order. Both page loads begin here, so static registrations and props must already be in
     * place.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44084, new Class[0]).isSupported) {
            return;
        }

        // Stamps the start time used by getLoadSpendTime and logs creation before any later step
        // can fail.
        mMapStartLoadTimestamp = System.currentTimeMillis();
        CTMapLogUtil.logOnMapViewCreate(getBaseLog());
        isFirstAddMarker = true;
        mStartTime = System.currentTimeMillis();
        mAttrCallbackSet = new HashSet<>();
        mMapMarkerSet = new HashSet<>();
        mRouterSet = new HashSet<>();
        mMapLoaded = false;
        // Only the props constructor sets mInitProps before this point. Every other constructor
        // gets defaults here, and prepareUrl reads them soon after.
        if (mInitProps == null) {
            mInitProps = new CGoogleMapProps();
        }
        // Inflates into this view. mMapCardHeadView and mPanelContentView are both looked up from
        // mapDragContentView, so hiding the panel content also hides the head that the height
        // calculations check.
        View contentView = View.inflate(getContext(),
                R.layout.cmap_content_view, this);
        mSlidingPanelView = (SlidingUpPanelLayout) contentView
                .findViewById(R.id.mapSlidingPanel);
        mPanelContainer = (RelativeLayout) contentView
                .findViewById(R.id.panel_container);
        mMapContentView = (FrameLayout) contentView
                .findViewById(R.id.mapContentView);
        mMapToolBarView = (CtripMapToolBarView) contentView
                .findViewById(R.id.mapToolBarView);
        mMapCardHeadView = contentView
                .findViewById(R.id.mapDragContentView);
        mMapCardHeadText = (TextView) contentView
                .findViewById(R.id.mapCardHeadText);
        mMapCardArrowView = contentView
                .findViewById(R.id.mapCardArrowView);
        mMapCardContentView = (FrameLayout) contentView
                .findViewById(R.id.mapCustomContent);
        mPanelContentView = contentView
                .findViewById(R.id.mapDragContentView);
        // The navigation text and the close icon are found inside the map content frame, so they
        // sit over the map rather than in the panel.
        navigationBar = (TextView) mMapContentView.findViewById(R.id.map_navigation_bar);
        closeMapIv = (ImageView) mMapContentView.findViewById(R.id.map_close);

        /*------------callback回调----------------*/
        mSlidingPanelView
                .setOnDragViewClick(new SlidingUpPanelLayout.OnDragViewClick() {
                    @Override
                    public void onDragViewClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44211, new Class[]{View.class}).isSupported) {
                            return;
                        }

                        LogUtil.d(TAG, "onDragViewClick======");
                        if (mOnPanelDragViewClick != null) {
                            mOnPanelDragViewClick.onPanelDragViewClick(view);
                        }
                    }
                });
        /*------------mMapToolBarView 设置---------------*/
        setToolbarBtnController(mMapToolBarView);
        // CheckDoubleClick drops quick repeat taps before the navigation listener is called.
        navigationBar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44229, new Class[]{View.class}).isSupported) {
                    return;
                }

                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }

                if (mNavigationClickListener != null) {
                    mNavigationClickListener.onNavigate();
                }
            }
        });
        // Uses the literal "navigation" when no translated text exists for that key. When the
        // lookup succeeds, it runs twice.
        navigationBar.setText(CTMapConfig.getMultiLanguageDesByKey("navigation") != null ? CTMapConfig.getMultiLanguageDesByKey("navigation") : "navigation");

        closeMapIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44243, new Class[]{View.class}).isSupported) {
                    return;
                }

                if (mCloseMapClickListener != null) {
                    mCloseMapClickListener.onCloseMap();
                }
            }
        });

        CMapTextStyleUtil.setTextAppearance(mMapCardHeadText);
        CMapTextStyleUtil.setTextAppearance(navigationBar);
        CTMapAccessibilityUtil.setViewAccessibilityButton(navigationBar);

        // Both pages start loading here, default host first and backup host second. Each one also
        // registers this object as the GoogleMapUtils bridge.
        initWebView1();
        initWebView2();
        initNavBarView();
        initSlidingPanelView();
        // The toolbar gets the static bizType as it is now. A later registerBizType does not reach
        // it.
        mMapToolBarView.mBizType = mBizType;
        // Polling starts only after both pages are loading.
        checkGoogleMapEnableByTimer();

        HashMap<String, String> metricTags = new HashMap<String, String>();
        metricTags.put("biztype", getBizType());
        UBTLogUtil.logMetric("o_map_component_times", Integer.valueOf(1), metricTags);

    }

    /**
     * Creates the default-host web view at the bottom of the map frame. It turns on JavaScript,
     * DOM storage and file and content access for the bundled page, attaches logging clients,
     * registers the bridge and loads the URL from prepareUrl(false). It then creates the
     * compliance manager and posts its marker setup with the current language.
     */
    private void initWebView1() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44089, new Class[0]).isSupported) {
            return;
        }

        mGoogleWebView1 = new WebView(getContext());
        // Index 0 puts the web view at the bottom of the frame, so overlays added later, such as
        // the nav bar, stay above it.
        mMapContentView.addView(mGoogleWebView1, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Remote debugging of web contents is turned on only in test environments or when debug
        // logging is enabled. The setting applies to the whole process.
        if (Env.isTestEnv() || LogUtil.xlgEnabled() || LogUtil.toastLgEnable()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        mGoogleWebView1.setVerticalScrollBarEnabled(false);
        mGoogleWebView1.setHorizontalScrollBarEnabled(false);
        mGoogleWebView1.setOverScrollMode(View.OVER_SCROLL_NEVER);

        WebSettings settings = mGoogleWebView1.getSettings();
        settings.setAllowContentAccess(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Console output from the page is copied to the debug log.
        mGoogleWebView1.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{consoleMessage}, this,
                        changeQuickRedirect, false, 44253, new Class[]{ConsoleMessage.class});
                if (proxyResult.isSupported) return (boolean) proxyResult.result;

                LogUtil.d(TAG,
                        "onConsoleMessage=" + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        });
        mGoogleWebView1.setWebViewClient(new WebViewClient() {
            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view,
                    WebResourceRequest request, WebResourceError error) {
                if (PatchProxy.proxy(new Object[]{view, request, error}, this, changeQuickRedirect, false, 44260, new Class[]{WebView.class, WebResourceRequest.class, WebResourceError.class}).isSupported) {
                    return;
                }

                LogUtil.d(TAG, "WebResourceError="
                        + error.getDescription()
                        + ";errorCode="
                        + error.getErrorCode());
                LogUtil.d(TAG,
                        "WebResourceRequest=" + request.getUrl());

                // Resource errors are logged as load failures but do not call onMapLoadFailed.
                // Only the timer, a failed ping, the page itself or a bad hostType end the load
                // that way.
                HashMap<String, String> metricTags = new HashMap<String, String>();
                metricTags.put("bizType", getBizType());
                metricTags.put("mapType", "GoogleMap");
                metricTags.put("failType", "webviewerror");
                metricTags.put("errorReason",
                        "onReceivedError:" + error.getDescription());
                long loadTime = System.currentTimeMillis() - mStartTime;
                UBTLogUtil.logDevTrace("o_map_view_load_failed", metricTags);
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 44257, new Class[]{WebView.class, String.class}).isSupported) {
                    return;
                }

                LogUtil.d(TAG, "onPageFinished=" + url);

                // Page lifecycle events are passed to mGPageLoadListener when one is set, and then
                // to the default handling.
                if (mGPageLoadListener != null) {
                    mGPageLoadListener.onPageFinished(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(errorCode), description, failingUrl}, this, changeQuickRedirect, false, 44259, new Class[]{WebView.class, int.class, String.class, String.class}).isSupported) {
                    return;
                }

                LogUtil.d(TAG, "onReceivedError description=" + description);

                HashMap<String, String> metricTags = new HashMap<String, String>();
                metricTags.put("bizType", getBizType());
                metricTags.put("mapType", "GoogleMap");
                metricTags.put("failType", "webviewerror");
                metricTags.put("errorMsg", "onReceivedError:" + description);
                long loadTime = System.currentTimeMillis() - mStartTime;
                UBTLogUtil.logDevTrace("o_map_view_load_failed", metricTags);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url,
                    Bitmap favicon) {
                if (PatchProxy.proxy(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 44256, new Class[]{WebView.class, String.class, Bitmap.class}).isSupported) {
                    return;
                }

                LogUtil.d(TAG, "onPageStarted=" + url);

                if (mGPageLoadListener != null) {
                    mGPageLoadListener.onPageStarted(view, url, favicon);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view,
                    SslErrorHandler handler, SslError error) {
                if (PatchProxy.proxy(new Object[]{view, handler, error}, this, changeQuickRedirect, false, 44258, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}).isSupported) {
                    return;
                }

                LogUtil.d(TAG,
                        "onReceivedSslError=" + view.getUrl());

                HashMap<String, String> metricTags = new HashMap<String, String>();
                metricTags.put("bizType", getBizType());
                metricTags.put("mapType", "GoogleMap");
                metricTags.put("failType", "webviewerror");
                metricTags.put("errorMsg",
                        "onReceivedSslError:" + error.toString());
                long loadTime = System.currentTimeMillis() - mStartTime;
                UBTLogUtil.logDevTrace("o_map_view_load_failed", metricTags);

                // The SSL error is logged and passed on to the page listener. After that, the
                // default WebViewClient handling runs, which cancels the request.
                if (mGPageLoadListener != null) {
                    mGPageLoadListener.onReceivedSslError(view, handler, error);
                }
                super.onReceivedSslError(view, handler, error);
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 44254, new Class[]{WebView.class, String.class});
                if (proxyResult.isSupported) return (boolean) proxyResult.result;

                // An http or https URL is handed to another app through an ACTION_VIEW intent with
                // FLAG_ACTIVITY_NEW_TASK, which lets the start work from a non-Activity context,
                // and returning true stops the web view from loading it.
                try {
                    if (!StringUtil.isEmpty(url)
                            && url.startsWith("http://")
                            || url.startsWith("https://")) {
                        Intent intent = new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any other URL, or a failed start, falls back to the default decision.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, request}, this, changeQuickRedirect, false, 44255, new Class[]{WebView.class, WebResourceRequest.class});
                if (proxyResult.isSupported) return (boolean) proxyResult.result;

                // The request form only logs and passes the request to the page listener, then
                // returns the default result, so URLs that arrive this way are not sent to another
                // app.
                LogUtil.d(TAG, "shouldOverrideUrlLoading=" + view.getUrl());

                if (mGPageLoadListener != null) {
                    mGPageLoadListener.shouldOverrideUrlLoading(view, request);
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

        });
        // The same object is the bridge for both pages, so callbacks from either page land in the
        // same fields and flags.
        mGoogleWebView1.addJavascriptInterface(this, "GoogleMapUtils");
        // Builds the URL with hostType 1. The call also records the chosen key and map id in the
        // current-key fields.
        String prepareUrl = prepareUrl(false);
        LogUtil.d(TAG, "loadURL=" + prepareUrl);
        mGoogleWebView1.loadUrl(prepareUrl);

        // Created after the page load starts. onMapIdle and onMapZoomChanged use it only when it
        // is non-null.
        mComplianceManager = new CGoogleComplianceManager(this);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44261, new Class[0]).isSupported) {
                    return;
                }

                // Uses the configured locale code, or the device language such as "en" when that
                // code is empty.
                String language = CTMapConfig.getLocaleCode();
                language = TextUtils.isEmpty(language) ? Locale.getDefault()
                        .getLanguage() : language;
                mComplianceManager.addMakers(language);
            }
        });
    }

    /**
     * Same setup as initWebView1, for the backup host: prepareUrl(true) adds hostType=2, and no
     * compliance manager is created here.
     */
    private void initWebView2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44090, new Class[0]).isSupported) {
            return;
        }

        mGoogleWebView2 = new WebView(getContext());
        // Index 0 again places this view under mGoogleWebView1, which was added first. The hidden
        // view is chosen later by hostType, not by order.
        mMapContentView.addView(mGoogleWebView2, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (Env.isTestEnv() || LogUtil.xlgEnabled() || LogUtil.toastLgEnable()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        mGoogleWebView2.setVerticalScrollBarEnabled(false);
        mGoogleWebView2.setHorizontalScrollBarEnabled(false);
        mGoogleWebView2.setOverScrollMode(View.OVER_SCROLL_NEVER);

        WebSettings settings = mGoogleWebView2.getSettings();
        settings.setAllowContentAccess(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        mGoogleWebView2.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{consoleMessage}, this,
                        changeQuickRedirect, false, 44262, new Class[]{ConsoleMessage.class});
                if (proxyResult.isSupported) return (boolean) proxyResult.result;

                LogUtil.d(TAG,
                        "onConsoleMessage=" + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        });
        mGoogleWebView2.setWebViewClient(new WebViewClient() {
            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view,
                    WebResourceRequest request, WebResourceError error) {
                if (PatchProxy.proxy(new Object[]{view, request, error}, this, changeQuickRedirect, false, 44218, new Class[]{WebView.class, WebResourceRequest.class, WebResourceError.class}).isSupported) {
                    return;
                }

                LogUtil.d(TAG, "WebResourceError="
                        + error.getDescription()
                        + ";errorCode="
                        + error.getErrorCode());
                LogUtil.d(TAG,
                        "WebResourceRequest=" + request.getUrl());

                HashMap<String, String> metricTags = new HashMap<String, String>();
                metricTags.put("bizType", getBizType());
                metricTags.put("mapType", "GoogleMap");
                metricTags.put("failType", "webviewerror");
                metricTags.put("errorReason",
                        "onReceivedError:" + error.getDescription());
                long loadTime = System.currentTimeMillis() - mStartTime;
                UBTLogUtil.logDevTrace("o_map_view_load_failed", metricTags);
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 44215, new Class[]{WebView.class, String.class}).isSupported) {
                    return;
                }

                LogUtil.d(TAG, "onPageFinished=" + url);

                if (mGPageLoadListener != null) {
                    mGPageLoadListener.onPageFinished(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(errorCode), description, failingUrl}, this, changeQuickRedirect, false, 44217, new Class[]{WebView.class, int.class, String.class, String.class}).isSupported) {
                    return;
                }

                LogUtil.d(TAG, "onReceivedError description=" + description);

                HashMap<String, String> metricTags = new HashMap<String, String>();
                metricTags.put("bizType", getBizType());
                metricTags.put("mapType", "GoogleMap");
                metricTags.put("failType", "webviewerror");
                metricTags.put("errorMsg", "onReceivedError:" + description);
                long loadTime = System.currentTimeMillis() - mStartTime;
                UBTLogUtil.logDevTrace("o_map_view_load_failed", metricTags);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url,
                    Bitmap favicon) {
                if (PatchProxy.proxy(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 44214, new Class[]{WebView.class, String.class, Bitmap.class}).isSupported) {
                    return;
                }

                LogUtil.d(TAG, "onPageStarted=" + url);

                if (mGPageLoadListener != null) {
                    mGPageLoadListener.onPageStarted(view, url, favicon);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view,
                    SslErrorHandler handler, SslError error) {
                if (PatchProxy.proxy(new Object[]{view, handler, error}, this, changeQuickRedirect, false, 44216, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}).isSupported) {
                    return;
                }

                LogUtil.d(TAG,
                        "onReceivedSslError=" + view.getUrl());

                HashMap<String, String> metricTags = new HashMap<String, String>();
                metricTags.put("bizType", getBizType());
                metricTags.put("mapType", "GoogleMap");
                metricTags.put("failType", "webviewerror");
                metricTags.put("errorMsg",
                        "onReceivedSslError:" + error.toString());
                long loadTime = System.currentTimeMillis() - mStartTime;
                UBTLogUtil.logDevTrace("o_map_view_load_failed", metricTags);

                if (mGPageLoadListener != null) {
                    mGPageLoadListener.onReceivedSslError(view, handler, error);
                }
                super.onReceivedSslError(view, handler, error);
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 44212, new Class[]{WebView.class, String.class});
                if (proxyResult.isSupported) return (boolean) proxyResult.result;

                try {
                    if (!StringUtil.isEmpty(url)
                            && url.startsWith("http://")
                            || url.startsWith("https://")) {
                        Intent intent = new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, request}, this, changeQuickRedirect, false, 44213, new Class[]{WebView.class, WebResourceRequest.class});
                if (proxyResult.isSupported) return (boolean) proxyResult.result;

                LogUtil.d(TAG, "shouldOverrideUrlLoading=" + view.getUrl());

                if (mGPageLoadListener != null) {
                    mGPageLoadListener.shouldOverrideUrlLoading(view, request);
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

        });
        mGoogleWebView2.addJavascriptInterface(this, "GoogleMapUtils");
        // Runs after initWebView1, so the current key and map id fields end up holding this call's
        // values.
        String prepareUrl = prepareUrl(true);
        LogUtil.d(TAG, "loadURL=" + prepareUrl);
        mGoogleWebView2.loadUrl(prepareUrl);
    }

    /**
     * 判断设备中Google是否可用，包含两个维度：限定条件，以及Google服务是否可用
     *
     * @return
     */
    static public boolean isGoogleMapServiceEnable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 44191, new Class[0]);
        if (proxyResult.isSupported) return (boolean) proxyResult.result;

        // A failed ping in any instance turns the shared flag off, which makes this return false
        // before the config is consulted.
        if (!mGoogleMapEnable) {
            return false;
        }
        return CTMapConfig.isGoogleMapServiceEnable();
    }

    /**
     * Logs a successful load with the elapsed seconds from getLoadSpendTime, the base tags, and
     * the encoded key and map id. googleMapIsGoodV2 calls it once, when the first valid hostType
     * arrives.
     */
    private void onMapLoadSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44126, new Class[0]).isSupported) {
            return;
        }

        Map<String, Object> mapLog = getBaseLog();
        mapLog.putAll(getApikeyMap());

        CTMapLogUtil.logMapLoadResultWithExtra(true, null,
                getBizType(), MAP_TYPE, getLoadSpendTime(), mapLog);
    }

    /**
     * Builds the bundled page URL. It carries the key, map id, language, country, initial camera,
     * zoom limits and host type. The key is taken from a fixed order of sources, and the chosen
     * key and map id are stored for logging.
     */
    private String prepareUrl(boolean useBackupHostTemp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(useBackupHostTemp ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44091, new Class[]{boolean.class});
        if (proxyResult.isSupported) return (String) proxyResult.result;

        // The page is loaded from the app assets, and every map setting travels as a query
        // parameter, for example
        // index.html?mapKey=K&mapId=M&ibuLanguage=L&countryCode=C&initLat=…&hostType=1&v=…&disableDefaultUI=….
        StringBuilder urlBuilder = new StringBuilder("file:///android_asset/googlemap/index.html");
        urlBuilder.append("?");

        String key = "";
        // A registered process-wide key takes priority over every other source.
        if (!StringUtil.isEmpty(googleKey)) {
            key = googleKey;
        } else {
            //////////////////////////////////////// 获取keys ///////////////////////////
            List<String> keys = null;
            Object temp = null;
            try {
                // Asks the bus for keys from server config. Any exception leaves temp null, and
                // the next sources are tried.
                temp = Bus.callData(null, "common/getGoogleMapKey");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only an ArrayList result is used; the element type is not checked at this point.
            if (temp != null && temp instanceof ArrayList) {
                try {
                    keys = (ArrayList<String>) temp;
                    LogUtil.d(TAG, "get key from server mobileConfig");
                } catch (Exception e) {
                    LogUtil.d(TAG, "(ArrayList<String>) obj error");
                }
            }

            //服务器配置错误
            if (keys == null || keys.size() == 0) {
                // Keys from the props are the second source, used when the bus gave none or an
                // empty list.
                keys = mInitProps.getGoogleKeys();
                LogUtil.d(TAG, "get key from CGoogleMapProps");
            }

            //更新keys至本地
            if (keys != null && keys.size() != 0) {
                // Any non-empty list, from either source, is saved so that a later start without
                // server or props keys can reuse it.
                writeGoogleKeysToLocal(keys);
            } else {
                // The saved list is the last source. It may be null, which leaves the key empty.
                keys = getGoogleKeysFromLocal();
                LogUtil.d(TAG, "get key from local");
            }

            //随机key
            if (keys != null && keys.size() > 0) {
                // Picks an index evenly. With 3 keys and Math.random() returning 0.7, (int)(0.7 ×
                // 3) = 2 picks the third key. The product stays below the size because Math.random
                // is always below 1.
                key = keys.get((int) (Math.random() * keys.size()));
            }
        }

        // The map id comes from the props, then from the default. The literal "none", in any case,
        // becomes an empty id, so the page receives mapId= with no value.
        String mapId = mInitProps.getGoogleMapId();
        if (TextUtils.isEmpty(mapId)) {
            mapId = CGoogleMapAccess.getDefaultGoogleMapId();
        }
        if ("none".equalsIgnoreCase(mapId)) {
            mapId = "";
        }

        String languageRegion = mInitProps.getLanguageReg();
        String countryCode = mInitProps.getCountryCode();
        // The country code is normalised together with the language region before it is appended.
        countryCode = CGoogleComplianceManager.convertRegion(countryCode, languageRegion);
        urlBuilder.append("mapKey=").append(key)
                .append("&mapId=").append(mapId != null ? mapId : "")
                .append("&ibuLanguage=").append(languageRegion)
                .append("&countryCode=").append(countryCode)
                .append("&initLat=").append(mInitProps.getInitalLat())
                .append("&initLng=").append(mInitProps.getInitalLng())
                .append("&initLevel=").append(mInitProps.getInitalZoomLevel())
                .append("&minLevel=").append(mInitProps.getMinZoomLevel())
                .append("&maxLevel=").append(mInitProps.getMaxZoomLevel())
        ;
        // clearmode and showScale are added only when true, so the page sees them missing rather
        // than false.
        if (mInitProps.isClearMode()) {
            urlBuilder.append("&clearmode=").append(mInitProps.isClearMode());
        }
        // This is the only parameter that differs between the two web views: 1 for the default
        // host, 2 for the backup.
        urlBuilder.append("&hostType=").append(useBackupHostTemp ? HOST_TYPE_BACKUP : HOST_TYPE_DEFAULT);
        if (mInitProps.isShowScale()) {
            urlBuilder.append("&showScale=").append(mInitProps.isShowScale());
        }

        urlBuilder.append("&v=" + CGoogleMapAccess.getGoogleMapVersion())
                .append("&disableDefaultUI=" + CGoogleMapAccess.disableDefaultUI());
        // Stored on every call, so these values follow the most recent URL built.
        mCurrentGoogleMapId = mapId;
        mCurrentGoogleMapKey = key;
        return urlBuilder.toString();
    }

    /**
     * 注册bizType，非常重要至关重要
     *
     * @param bizType
     */
    public static void registerBizType(String bizType) {
        // Static and shared by every instance. getBizType prefers the props bizType, and onDestroy
        // of any view resets this to null.
        mBizType = bizType;
    }

    /**
     * 注册GoogleKey，注意建议不使用该接口，放置到googleMapProps中
     */
    public static void registerGoogleKey(String key) {
        // prepareUrl reads this only while building URLs in initViews, so a change affects only
        // views constructed afterwards.
        googleKey = key;
    }

    /**
     * Runs the task at once, on the calling thread, when the page has already loaded. Otherwise
     * the task waits in mMapLoadedExecutor until onMapLoaded runs the queue.
     */
    private void registerMapCreatedTask(CGoogleMapLoadedTask mapLoadedTask) {
        if (PatchProxy.proxy(new Object[]{mapLoadedTask}, this, changeQuickRedirect, false, 44207, new Class[]{CGoogleMapLoadedTask.class}).isSupported) {
            return;
        }

        if (mMapLoaded) {
            mapLoadedTask.run();
        } else {
            mMapLoadedExecutor.registerExecutor(mapLoadedTask);
        }
    }

    /**
     * Stores only the name. enableMapCustomStyle(true) must run afterwards for the style to be
     * read and sent.
     */
    public static void setCustomMapStyleFile(String mCurrentStyleUrl) {
        mCurrentStyleFileName = mCurrentStyleUrl;
    }

    /**
     * Chooses the panel anchor from the height config: 1.0 when anchoring is ignored, the
     * configured value when it lies strictly between 0 and 1, and 0.5 otherwise. For example, 0.3
     * gives 0.3, while 0 or 1.0 each give 0.5.
     */
    private void setupAnchorPoint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44106, new Class[0]).isSupported) {
            return;
        }

        CTMapSlidingPanelConfig.HeightConfig config = CTMapSlidingPanelConfig.getGoogleMapHeightConfig();
        if (config != null) {
            if (config.ignoreAnchored()) {
                setPanelAnchorPoint(NO_ANCHOR_POINT);
            } else if (config.getAnchoredPoint() > 0
                    && config.getAnchoredPoint() < NO_ANCHOR_POINT) {
                setPanelAnchorPoint(config.getAnchoredPoint());
            } else {
                setPanelAnchorPoint(DEFAULT_ANCHOR_POINT);
            }
        } else {
            setPanelAnchorPoint(DEFAULT_ANCHOR_POINT);
        }
    }

    /**
     * 注销bizType
     */
    public static void unRegisterBizType() {
        // After this, getBizType returns null unless the props carry a bizType. onDestroy calls
        // it.
        mBizType = null;
    }

    /**
     * 注销GoogleKey
     */
    public static void unRegisterGoogleKey() {
        // Views built afterwards fall back to server, props or saved keys.
        googleKey = null;
    }

    /**
     * Shows the down arrow when true and the up arrow when false, skipping the resource change
     * when the state already matches. onPanelSlide passes true only at offset 1.
     */
    private void updateArrowStatus(boolean arrowDown) {
        if (PatchProxy.proxy(new Object[]{new Byte(arrowDown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44120, new Class[]{boolean.class}).isSupported) {
            return;
        }

        if (mMapCardArrowView != null &&
                isArrowDown != arrowDown) {
            if (arrowDown) {
                isArrowDown = true;
                mMapCardArrowView
                        .setBackgroundResource(R.drawable.cmap_arrow_down);
            } else {
                isArrowDown = false;
                mMapCardArrowView
                        .setBackgroundResource(R.drawable.cmap_arrow_up);
            }
        }
    }

    /**
     * Saves the keys with a comma after each one, so [a, b] becomes "a,b,". The trailing comma
     * lets even a single key pass the comma check in getGoogleKeysFromLocal. A null or empty list
     * leaves the saved value as it was.
     */
    private void writeGoogleKeysToLocal(List<String> keys) {
        if (PatchProxy.proxy(new Object[]{keys}, this, changeQuickRedirect, false, 44092, new Class[]{List.class}).isSupported) {
            return;
        }

        if (keys == null || keys.size() <= 0) {
            return;
        }
        StringBuilder googleKeys = new StringBuilder();
        for (String key : keys) {
            googleKeys.append(key);
            googleKeys.append(",");
        }
        SharedPreferenceUtil.putString(GOOGLE_KEYS, googleKeys.toString());
    }

    /**
     * 向地图添加AdvancedMarker
     *
     * @param markerParamList
     */
    void addAdvancedMarkers(final List<CGoogleAdvancedMarkerParams> markerParamList) {
        if (PatchProxy.proxy(new Object[]{markerParamList}, this, changeQuickRedirect, false, 44206, new Class[]{List.class}).isSupported) {
            return;
        }

        // An empty or null list sends nothing.
        if (markerParamList == null || markerParamList.size() == 0) {
            return;
        }
        // Serialised now, so later changes to the params objects do not reach the page. Sending
        // waits until the map has loaded.
        final String data = JSON.toJSONString(markerParamList);

        registerMapCreatedTask(new CGoogleMapLoadedTask() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44250, new Class[0]).isSupported) {
                    return;
                }

                executeJS("addAdvancedMarkers(" + data + ");");
            }
        });
    }

    /**
     * 添加CardView滑动监听器
     *
     * @param listener 界面滑动监听器
     */
    @Override
    public void addCardSlidingListener(SlidingUpPanelLayout.PanelSlideListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 44110, new Class[]{SlidingUpPanelLayout.PanelSlideListener.class}).isSupported) {
            return;
        }

        // The same listener can be added more than once, and it is then called once per entry.
        synchronized (mPanelSlideListeners) {
            if (mPanelSlideListeners != null) {
                mPanelSlideListeners.add(listener);
            }
        }
    }

    /**
     * 向地图添加Marker
     *
     * @param
     * @return
     */
    @Override
    public CMapMarker addMarker(CtripMapMarkerModel ctripMapMarkerModel) {
        return null;
    }

    /**
     * 向地图添加polyline
     *
     * @param router
     */
    void addRouter(CGoogleRouter router) {
        if (PatchProxy.proxy(new Object[]{router}, this, changeQuickRedirect, false, 44179, new Class[]{CGoogleRouter.class}).isSupported) {
            return;
        }

        // Null routers are ignored, and the set keeps each router object only once.
        if (router != null) {

            mRouterSet.add(router);
        }
    }

    /**
     * 前端回调AdvancedMarker是否可用，只记录一次
     */
    @JavascriptInterface
    public void advancedMarkerEnableCallback(final String jsonString) {
        if (PatchProxy.proxy(new Object[]{jsonString}, this, changeQuickRedirect, false, 44129, new Class[]{String.class}).isSupported) {
            return;
        }

        // Only the first report per process is logged. The flag is set only after parsing
        // succeeds, so a malformed payload leaves it open for the next report, and parse errors
        // are swallowed.
        if (!hasLogAdvancedMarkerEnable) {
            try {
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(jsonString);
                boolean enable = jsonObject.getBooleanValue("enable");
                String errorMsg = jsonObject.getString("errorMsg");
                hasLogAdvancedMarkerEnable = true;
                CTMapLogUtil.logGoogleMapAdvancedMarkerEnable(enable,
                        errorMsg, getCurrentGoogleMapId(), getBaseLog());
            } catch (Exception e) {
            }
        }
    }

    /**
     * 地图移动以及缩放所接口，坐标使用WGS84
     *
     * @param ctripMapLatLng 经纬度，WGS84
     */
    @Override
    public void animateToCoordinate(CtripMapLatLng ctripMapLatLng) {
        if (PatchProxy.proxy(new Object[]{ctripMapLatLng}, this, changeQuickRedirect, false, 44161, new Class[]{CtripMapLatLng.class}).isSupported) {
            return;
        }

        // The point is converted in place with convertWGS84LatLng, so the caller's object changes.
        // The page receives {"lat":…,"lng":…} built from MapLatLngParams.
        if (ctripMapLatLng != null) {
            ctripMapLatLng.convertWGS84LatLng();
            MapLatLngParams mapLatLngParams = new MapLatLngParams();
            mapLatLngParams.lat = ctripMapLatLng.getLatitude();
            mapLatLngParams.lng = ctripMapLatLng.getLongitude();

            executeJS("animateMapToLatLng(" + JSON.toJSONString(mapLatLngParams) + ");");
        }
    }

    /**
     * 地图移动并缩放至指定范围
     */
    @Override
    public void animateToRegion(List<CtripMapLatLng> geoPoints) {
        if (PatchProxy.proxy(new Object[]{geoPoints}, this, changeQuickRedirect, false, 44159, new Class[]{List.class}).isSupported) {
            return;
        }

        // Null entries are skipped. Each other point is converted in place and sent as one JSON
        // array.
        if (geoPoints == null || geoPoints.isEmpty()) {
            return;
        }
        List<MapLatLngParams> mapLatLngParamsList = new ArrayList<>();

        for (int i = 0; i < geoPoints.size(); i++) {
            CtripMapLatLng ctripMapLatLng = geoPoints.get(i);
            if (ctripMapLatLng != null) {
                ctripMapLatLng.convertWGS84LatLng();
                MapLatLngParams mapLatLngParams = new MapLatLngParams();
                mapLatLngParams.lat = ctripMapLatLng.getLatitude();
                mapLatLngParams.lng = ctripMapLatLng.getLongitude();
                mapLatLngParamsList.add(mapLatLngParams);
            }
        }
        executeJS("animateMapToRegion(" + JSON.toJSONString(mapLatLngParamsList) + ");");
    }

    /**
     * 地图移动并缩放至指定范围
     */
    @Override
    public void animateToRegionWithPadding(List<CtripMapLatLng> geoPoints,
            Map<String, Integer> paddingMap) {
        if (PatchProxy.proxy(new Object[]{geoPoints, paddingMap}, this, changeQuickRedirect, false, 44160, new Class[]{List.class, Map.class}).isSupported) {
            return;
        }

        // Always passes true for animation. The list form of zoomToSpanWithPadding does not read
        // that flag.
        zoomToSpanWithPadding(geoPoints, paddingMap, true);
    }

    /**
     * 创建路由类，能够在地图上添加polyline，但不绘制
     *
     * @param routerModel 路由规划界面请求model
     */
    @Override
    public BaseRouter buildRouter(CtripMapRouterModel routerModel,
            Bundle extraInfo, CMapRouterCallback routerCallback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{routerModel, extraInfo, routerCallback}, this, changeQuickRedirect, false, 44208, new Class[]{CtripMapRouterModel.class, Bundle.class, CMapRouterCallback.class});
        if (proxyResult.isSupported) return (BaseRouter) proxyResult.result;

        // Hands off to buildRouter_2, which builds the router without drawing it or adding it to
        // mRouterSet.
        return buildRouter_2(routerModel, extraInfo, routerCallback);
    }

    /**
     * 根据规划请求model计算规划数据，并通过回调返回前端计算的距离和时间
     *
     * @param routerModel
     * @param callback
     */
    @Override
    public void calculatePathInfo(CtripMapRouterModel routerModel,
            final RouterSearchCallback callback) {
        if (PatchProxy.proxy(new Object[]{routerModel, callback}, this, changeQuickRedirect, false, 44186, new Class[]{CtripMapRouterModel.class, RouterSearchCallback.class}).isSupported) {
            return;
        }

        // The callback is kept in a single field and also receives every later route result from
        // onRouteLineCallback until it is replaced. The router built here is not stored in
        // mRouterSet, so findCGoogleRouterById cannot find it.
        mRouterSearchCallback = callback;
        new CGoogleRouter.RouterBuilder().setRouterModel(routerModel)
                .setBindedView(this).build().calculate();
    }

    /**
     * 后台ping谷歌地图域名，均不可达时停止检查并按加载失败处理
     */
    public void checkGoogleMapEnableByPing() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44087, new Class[0]).isSupported) {
            return;
        }

        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44252, new Class[0]).isSupported) {
                    return;
                }

                boolean isPingSuccess = false;
                StringBuffer buffer = new StringBuffer();
                // Each host is pinged three times, with output collected in one buffer. If either
                // host answers, it counts as reachable.
                Boolean pingGoogle1 = PingUtil.ping("ditu.google.cn", 3, buffer);
                boolean pingGoogle2 = PingUtil.ping("map.google.com", 3, buffer);
                LogUtil.d(TAG, "pingGoogle1=" + pingGoogle1.booleanValue());
                LogUtil.d(TAG, "pingGoogle2=" + pingGoogle2);
                if (pingGoogle1 || pingGoogle2) {
                    isPingSuccess = true;
                }

                // Success sets the shared flag back to true, so one reachable result turns the
                // service check back on for every instance.
                if (isPingSuccess) {
                    mGoogleMapEnable = true;
                } else {
                    //tcp不可达，关闭定时器，并且加载失败
                    stopTimer();
                    mGoogleMapEnable = false;
                    onMapLoadFailed();
                }
            }
        });
    }

    /**
     * 通知前端，移除所有polyine, 供Proxy Map使用，逻辑与新接口清除polyline不一样，
     * 该方法用于清除proxy地图，不使用该接口
     */
    @Override
    public void clearAllPolyLineForProxyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44190, new Class[0]).isSupported) {
            return;
        }

        // Removes every polyline in the page, then destroys the native markers whose clearWithLine
        // flag is set, so markers tied to lines go with them.
        executeJS("removeAllPolyLine();");
        if (mMapMarkerSet != null && mMapMarkerSet.size() > 0) {
            for (CGoogleMarker model : mMapMarkerSet) {
                if (model.clearWithLine) {
                    model.destory();
                }
            }
        }
    }

    /**
     * 销毁地图上所有非持久化的标注，并清空markerSet
     */
    @Override
    public void clearMarker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44178, new Class[0]).isSupported) {
            return;
        }

        // Persisted markers are not destroyed, yet the whole set is emptied, so they can no longer
        // be found by key, by identify or by a click.
        if (mMapMarkerSet != null) {
            synchronized (mMapMarkerSet) {
                for (CGoogleMarker gMarker : mMapMarkerSet) {
                    if (gMarker != null) {
                        if (!gMarker.persisted) {
                            gMarker.destory();
                        }
                    }
                }
                mMapMarkerSet.clear();
            }
        }
    }

    /**
     * 清除所有的router View
     */
    @Override
    public void clearRouter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44189, new Class[0]).isSupported) {
            return;
        }

        // Each router is told to destroy itself before the set is emptied.
        if (mRouterSet != null && !mRouterSet.isEmpty()) {
            for (CGoogleRouter router : mRouterSet) {
                if (router != null) {
                    router.destory();
                }
            }
            mRouterSet.clear();
        }
    }

    /**
     * 将坐标转化为像素
     *
     * @param ctripMapLatLng 经纬度，WGS84
     */
    @Override
    public void convertLatLngToPoint(CtripMapLatLng ctripMapLatLng,
            OnMapCoordinateConvertedToPointListener listener) {
        if (PatchProxy.proxy(new Object[]{ctripMapLatLng, listener}, this, changeQuickRedirect, false, 44134, new Class[]{CtripMapLatLng.class, OnMapCoordinateConvertedToPointListener.class}).isSupported) {
            return;
        }

        // Null input returns without touching the stored listener. The listener field holds one
        // request at a time, and the coordinate is sent as given, latitude first.
        if (ctripMapLatLng == null) {
            return;
        }
        this.mCoordinateConvertedToPointListener = listener;
        executeJS("convertLatLngToPoint("
                + ctripMapLatLng.getLatitude() + "," + ctripMapLatLng.getLongitude()
                + ");");
    }

    /**
     * 将多个坐标转换为像素
     *
     * @param data     LatLngs
     * @param listener result of points
     */
    public void convertLatLngsToPoints(List<CtripMapLatLng> data,
            OnMapCoordinatesConvertedToPointsListener listener) {
        if (PatchProxy.proxy(new Object[]{data, listener}, this, changeQuickRedirect, false, 44136, new Class[]{List.class, OnMapCoordinatesConvertedToPointsListener.class}).isSupported) {
            return;
        }

        // Empty input returns before any key is made, so the listener is never stored or called.
        if (data == null || data.isEmpty()) {
            return;
        }

        // The random key pairs this request with its answer in
        // onCoordinatesConvertedToScreenPoints, so several conversions can be pending at once.
        final String key = UUID.randomUUID().toString();
        synchronized (mCoordinatesConvertedToPointsListenerMap) {
            // The entry is stored even when the listener is null; the answer handler removes it
            // and then stops.
            mCoordinatesConvertedToPointsListenerMap.put(key, listener);
        }

        List<MapLatLngParams> mapLatLngParamsList = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            CtripMapLatLng ctripMapLatLng = data.get(i);
            if (ctripMapLatLng != null) {
                // Points are converted in place before sending, and null entries are dropped, so
                // the answer can hold fewer points than the input list.
                ctripMapLatLng.convertWGS84LatLng();
                MapLatLngParams mapLatLngParams = new MapLatLngParams();
                mapLatLngParams.lat = ctripMapLatLng.getLatitude();
                mapLatLngParams.lng = ctripMapLatLng.getLongitude();
                mapLatLngParamsList.add(mapLatLngParams);
            }
        }
        // Sends convertLatLngsToPoints([…],"key"), with the key quoted as a JavaScript string so
        // the page can echo it back.
        executeJS("convertLatLngsToPoints(" + JSON.toJSONString(mapLatLngParamsList) + ",\"" + key +
                "\");");
    }

    /**
     * callback: {"x":474,"y":636.5}
     * 将像素转化为经纬度
     *
     * @param point 像素
     */
    @Override
    public void convertPointToLatLng(Point point,
            OnMapPointConvertedToCoordinateListener listener) {
        if (PatchProxy.proxy(new Object[]{point, listener}, this, changeQuickRedirect, false, 44138, new Class[]{Point.class, OnMapPointConvertedToCoordinateListener.class}).isSupported) {
            return;
        }

        // A later call replaces the listener. The page receives x and y as plain numbers, and the
        // answer arrives in onScreenPointConvertedToCoordinate tagged WGS84.
        if (point == null) {
            return;
        }
        this.mPointConvertedToCoordinateListener = listener;
        executeJS("convertPointToLatLng(" + point.x + "," + point.y + ");");
    }

    /**
     * 将多个像素转换为经纬度
     *
     * @param data     points
     * @param listener result of LatLngs
     */
    public void convertPointsToLatLngs(List<Point> data,
            OnMapPointsConvertedToCoordinatesListener listener) {
        if (PatchProxy.proxy(new Object[]{data, listener}, this, changeQuickRedirect, false, 44139, new Class[]{List.class, OnMapPointsConvertedToCoordinatesListener.class}).isSupported) {
            return;
        }

        if (data == null || data.size() <= 0) {
            return;
        }
        // With a null listener no entry is stored, so the answer is dropped when it arrives.
        final String key = UUID.randomUUID().toString();
        if (listener != null) {
            synchronized (mPointsConvertedToCoordinatesListenerMap) {
                mPointsConvertedToCoordinatesListenerMap.put(key, listener);
            }
        }
        // The points are serialised by fastjson from the fields of Point.
        executeJS("convertPointsToLatLngs(" + JSON.toJSONString(data) + ",\"" + key
                + "\");");
    }

    /**
     * 关闭工具栏的切换按钮
     */
    public void disableChangeBtn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44097, new Class[0]).isSupported) {
            return;
        }

        // Acts only when a controller is set. initViews makes the toolbar view the controller.
        if (mToolbarBtnController != null) {
            mToolbarBtnController.disableChangeBtn();
        }
    }

    /**
     * 关闭googlePoiInfoWindow
     */
    public void disableGooglePOIInfoWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44170, new Class[0]).isSupported) {
            return;
        }

        // Queued like every other command, so it takes effect only after the map has loaded.
        executeJS("disableGooglePOIInfoWindow();");
    }

    /**
     * 禁止信息弹窗
     */
    @Override
    public void disableInfoWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44171, new Class[0]).isSupported) {
            return;
        }

        // Turns off only the map's own POI info windows. Marker bubbles are left alone.
        disableGooglePOIInfoWindow();
    }

    /**
     * 关闭工具栏的review按钮
     */
    public void disableReviewBtn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44099, new Class[0]).isSupported) {
            return;
        }

        if (mToolbarBtnController != null) {
            mToolbarBtnController.disableReviewBtn();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 44200, new Class[]{MotionEvent.class});
        if (proxyResult.isSupported) return (boolean) proxyResult.result;

        // super runs first, so child views still receive this event. When the map is not touchable
        // the result is false, and a false result on a down event makes the parent stop sending
        // the rest of that gesture here.
        return super.dispatchTouchEvent(event) && mMapTouchable;
    }

    /**
     * 绘制弧线，不自动缩放
     */
    @Override
    public void drawArcLine(CtripMapLatLng source,
            CtripMapLatLng destination, int color, int width, boolean isDash,
            boolean clearPre) {
        if (PatchProxy.proxy(new Object[]{source, destination, color, width, new Byte(isDash ? (byte) 1 : (byte) 0), new Byte(clearPre ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44194, new Class[]{CtripMapLatLng.class, CtripMapLatLng.class, int.class, int.class, boolean.class, boolean.class}).isSupported) {
            return;
        }

        // Passes autoZoom as false, so the camera does not move after drawing.
        drawArcLine(source, destination, color, width, isDash, clearPre, false);
    }

    //绘制弧线，并得到弧线的中心点，并且在中心点添加一个marker
    public void drawArcLineWithMiddleMarker(CtripMapLatLng source, CtripMapLatLng destination, final CtripMapMarkerModel markerModel, final int color, final int width, final boolean clearExist, final boolean isDash, final boolean clearPre, final OnDrawArclineResultListener listener) {
        if (PatchProxy.proxy(new Object[]{source, destination, markerModel, color, width, new Byte(clearExist ? (byte) 1 : (byte) 0), new Byte(isDash ? (byte) 1 : (byte) 0), new Byte(clearPre ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false, 44197, new Class[]{CtripMapLatLng.class, CtripMapLatLng.class, CtripMapMarkerModel.class, int.class, int.class, boolean.class, boolean.class, boolean.class, OnDrawArclineResultListener.class}).isSupported) {
            return;
        }

        // The marker goes to the curve's midpoint, turned along the line, once the arc is drawn.
        // Callers pass the start-forward flag in the sixth place, which turns the marker around.
        drawArcLine(source, destination, color, width, isDash, clearPre,
                new CGoogleMapViewArcListener(this, source, destination, markerModel, clearExist, listener));
    }

    /**
     * Draws the arc in two asynchronous round trips. Both end points are turned into screen
     * pixels, about 1000 points are sampled on a curve between those pixels, the samples are
     * turned back into coordinates, and the list of source, samples and destination is drawn as
     * one polyline. The listener runs only after the draw.
     */
    public void drawArcLine(final CtripMapLatLng source,
            final CtripMapLatLng destination, final int color, final int width, final boolean isDash,
            final boolean clearPre, final OnDrawArclineResultListener listener) {
        if (PatchProxy.proxy(new Object[]{source, destination, color, width, new Byte(isDash ? (byte) 1 : (byte) 0), new Byte(clearPre ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false, 44196, new Class[]{CtripMapLatLng.class, CtripMapLatLng.class, int.class, int.class, boolean.class, boolean.class, OnDrawArclineResultListener.class}).isSupported) {
            return;
        }

        // A null end returns at once, and the listener is never called.
        if (source == null || destination == null) return;
        final List<CtripMapLatLng> data = new ArrayList<>();
        data.add(source);
        // Arrays.asList keeps source and destination in that order, so points.get(0) is the source
        // pixel.
        convertLatLngsToPoints(Arrays.asList(source, destination), new OnMapCoordinatesConvertedToPointsListener() {
            @Override
            public void onResult(List<Point> points) {
                if (PatchProxy.proxy(new Object[]{points}, this, changeQuickRedirect, false, 44241, new Class[]{List.class}).isSupported) {
                    return;
                }

                // Fewer than two pixels, for example when the page sent an empty array, ends the
                // draw without drawing or calling the listener.
                if (points != null && points.size() > 1) {
                    List<Point> dataPoints = new ArrayList<>();
                    // Steps of 0.001 from 0 while below 1 give about 1000 samples. The curve
                    // parameter 1 itself is never sampled, so the destination is appended
                    // separately.
                    for (double i = 0.0; i < 1; i += 0.001) {
                        dataPoints.add(MapUtil.getLatLngOnCurve(points.get(0), points.get(1), i));
                    }
                    convertPointsToLatLngs(dataPoints, new OnMapPointsConvertedToCoordinatesListener() {
                        @Override
                        public void onResult(List<CtripMapLatLng> latLngs) {
                            if (PatchProxy.proxy(new Object[]{latLngs}, this, changeQuickRedirect, false, 44242, new Class[]{List.class}).isSupported) {
                                return;
                            }

                            if (latLngs != null) {
                                data.addAll(latLngs);
                                data.add(destination);
                                // isDash and clearPre fill drawPolyline's animateRequired and
                                // clearExist slots, so clearPre set to true wipes every existing
                                // polyline first.
                                drawPolyline(data, color, width, isDash, clearPre);

                                if (listener != null) {
                                    listener.onFinish();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * drawPolygon 绘制多边形？JS接口还未实现
     *
     * @param geoPoints 多边形的经纬度列表
     * @param color     绘制颜色
     * @param width     线条宽度
     * @param zIndex    叠加级别
     */
    @Override
    public void drawPolygon(List<CtripMapLatLng> geoPoints, int color, int width,
            int zIndex, boolean isDash) {
    }

    /**
     * 根据location歌词参数，绘制polyline
     *
     * @param geoPoints       经纬度列表
     * @param color           绘制颜色
     * @param width           线条宽度
     * @param animateRequired 传给CGoogleRouter.drawPolyline的绘制参数
     * @param clearExist      是否清除已经添加polyline
     */
    @Override
    public void drawPolyline(List<CtripMapLatLng> geoPoints, int color,
            int width, boolean animateRequired, boolean clearExist) {
        if (PatchProxy.proxy(new Object[]{geoPoints, color, width, new Byte(animateRequired ? (byte) 1 : (byte) 0), new Byte(clearExist ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44185, new Class[]{List.class, int.class, int.class, boolean.class, boolean.class}).isSupported) {
            return;
        }

        // A null or empty list draws nothing and clears nothing.
        if (geoPoints == null || geoPoints.size() == 0) {
            return;
        }
        // Clearing goes through clearAllPolyLineForProxyView, which also destroys markers marked
        // clearWithLine.
        if (clearExist) {
            clearAllPolyLineForProxyView();
        }
        final List<CGoogleRouter.SimpleCoordinate> polyLinePoints =
                new ArrayList<>();
        for (CtripMapLatLng point : geoPoints) {
            // Each point is converted to the Google coordinate type by GeoUtils before it becomes
            // a SimpleCoordinate for the router.
            CtripMapLatLng temp = GeoUtils.convertGeoType(point,
                    MapType.GOOGLE);
            CGoogleRouter.SimpleCoordinate coordinate =
                    new CGoogleRouter.SimpleCoordinate(
                            temp.getLatitude(), temp.getLongitude());
            polyLinePoints.add(coordinate);
        }
        CGoogleRouter.RouterBuilder builder =
                new CGoogleRouter.RouterBuilder();
        // The router is bound to this view but not added to mRouterSet, so clearRouter does not
        // reach it; removeAllPolyLine in the page does.
        CGoogleRouter router = builder.setBindedView(this).build();
        router.drawPolyline(polyLinePoints, color, width, animateRequired);
    }

    /**
     * 根据polyline参数绘制折线
     *
     * @param polyLineParams
     */
    void drawPolylineWithPolylineParams(CGooglePolylineParams polyLineParams) {
        if (PatchProxy.proxy(new Object[]{polyLineParams}, this, changeQuickRedirect, false, 44187, new Class[]{CGooglePolylineParams.class}).isSupported) {
            return;
        }

        if (polyLineParams == null) {
            return;
        }

        // Passed straight to executeJS, which still holds it back until the map has loaded.
        executeJS("drawPolyLine(" + JSON.toJSONString(polyLineParams) + ");");
    }

    /**
     * 开启工具栏的切换按钮
     *
     * @param clickListener
     */
    public void enableChangeBtn(OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 44096, new Class[]{OnClickListener.class}).isSupported) {
            return;
        }

        if (mToolbarBtnController != null) {
            mToolbarBtnController.enableChangeBtn(clickListener);
        }
    }

    /**
     * 开启时加载并应用自定义的样式文件，关闭时移除样式
     */
    @Override
    public void enableMapCustomStyle(boolean isEnable) {
        if (PatchProxy.proxy(new Object[]{new Byte(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44204, new Class[]{boolean.class}).isSupported) {
            return;
        }
        // The flag is stored first, so isMapCustomStyleEnable reports true even when no style file
        // name is set and nothing is sent.
        this.isCustomMapEnable = isEnable;
        if (isEnable) {
            if (!StringUtil.emptyOrNull(mCurrentStyleFileName)) {
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                try {
                    // Names of the assets under customStyle. They decide later whether the style
                    // can be copied from the assets.
                    String[] list = FoundationContextHolder.getContext().getAssets().list(CUSTOM_ROOT);
                    String separator = File.separator;
                    // Creates the customStyle folder inside the app files directory on first use.
                    // The style that is sent is always read from here.
                    File customRootDir = new File(FoundationContextHolder.getContext().getFilesDir().getAbsolutePath() + separator + CUSTOM_ROOT);
                    if (!customRootDir.exists()) {
                        customRootDir.mkdirs();
                    }
                    File targetFile = new File(customRootDir, mCurrentStyleFileName);

                    // Asks PackageInstallManager to install the MapStyles package, then copies
                    // each .json file in its MapStyles folder into customStyle, replacing files of
                    // the same name. Because this runs before the asset copy below, a package file
                    // with the style's name takes priority over the asset.
                    PackageInstallManager.installPackageForProduct("MapStyles");
                    String mapStyleDir = PackageUtil.getWebappWorkDirByModule("MapStyles").getAbsolutePath() + separator + "MapStyles";
                    File mapStyle = new File(mapStyleDir);
                    if (mapStyle.exists() && mapStyle.isDirectory()) {
                        File[] files = mapStyle.listFiles();
                        if (files != null && files.length > 0) {
                            File[] newMapStyleFile = mapStyle.listFiles(new FilenameFilter() {
                                @Override
                                public boolean accept(File dir, String name) {
                                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dir, name}, this, changeQuickRedirect, false, 44249, new Class[]{File.class, String.class});
                                    if (proxyResult.isSupported) return (boolean) proxyResult.result;

                                    return name.endsWith(".json");
                                }
                            });
                            if (newMapStyleFile != null && newMapStyleFile.length > 0) {
                                for (File jsonFile : newMapStyleFile) {
                                    File newStyleFile = new File(customRootDir, jsonFile.getName());
                                    if (newStyleFile.exists()) {
                                        newStyleFile.delete();
                                    }
                                    FileUtil.copyFile(jsonFile, newStyleFile);
                                }
                            }
                        }
                    }

                    // The asset is copied only when it is listed and no file of that name exists
                    // yet, reading 1 KB at a time. An existing file is never refreshed from the
                    // assets.
                    if (list != null && Arrays.asList(list).contains(mCurrentStyleFileName)) {
                        if (!targetFile.exists()) {
                            inputStream = FoundationContextHolder.getContext().getAssets().open(CUSTOM_ROOT + "/" + mCurrentStyleFileName);
                            byte[] buff = new byte[1024];
                            int len;
                            if (targetFile.createNewFile()) {
                                outputStream = new FileOutputStream(targetFile);
                                while ((len = inputStream.read(buff)) != -1) {
                                    outputStream.write(buff, 0, len);
                                }
                            }
                        }
                    }

                    // The file's text is placed into the call as a JavaScript literal, so it must
                    // be a valid expression, for example setMapStyle([{…}]).
                    if (targetFile.exists()) {
                        String json = FileUtil.file2String(targetFile);
                        if (!StringUtil.emptyOrNull(json)) {
                            executeJS("setMapStyle(" + json + ");");
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Disabling always sends removeMapStyle, even if no style was ever applied.
            executeJS("removeMapStyle();");
        }
    }

    /**
     * not support
     */
    @Override
    public void enableMapScaleControl(boolean isScaleControlEnable) {
    }

    /**
     * not support
     */
    @Override
    public void enableRotate(boolean isMapRotateGestureOpen) {

    }

    /**
     * 开启工具栏的review按钮
     */
    public void enableReviewBtn(OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 44098, new Class[]{OnClickListener.class}).isSupported) {
            return;
        }

        if (mToolbarBtnController != null) {
            mToolbarBtnController.enableReviewBtn(clickListener);
        }
    }

    /**
     * 执行指定的js命令
     *
     * @param js
     */
    public void executeJS(final String js) {
        if (PatchProxy.proxy(new Object[]{js}, this, changeQuickRedirect, false, 44148, new Class[]{String.class}).isSupported) {
            return;
        }

        // Empty commands are dropped. While either web view field is null, commands are dropped
        // rather than queued.
        if (TextUtils.isEmpty(js) || mGoogleWebView1 == null || mGoogleWebView2 == null) {
            return;
        }
        // Queued first, so commands issued before load keep their call order. They are sent by the
        // first executeJS call after mMapLoaded turns true, not by onMapLoaded itself.
        jsCommands.add(js);

        // Before load, the command just waits in jsCommands.
        if (!isMapLoaded()) {
            return;
        }

        // Sending is posted through ThreadUtils, so this call returns before any command reaches a
        // page.
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44236, new Class[0]).isSupported) {
                    return;
                }

                // Each command goes to both web views, not only the chosen mGoogleWebView, so both
                // pages receive the same calls whichever one is shown. The loop walks a snapshot
                // of the copy-on-write list, and each command sent is then removed from it.
                for (String js : jsCommands) {
                    if (mGoogleWebView1 != null) {
                        mGoogleWebView1.loadUrl("javascript:" + js);
                    }
                    if (mGoogleWebView2 != null) {
                        mGoogleWebView2.loadUrl("javascript:" + js);
                    }
                    jsCommands.remove(js);
                }
            }
        });
    }

    /**
     * 根据routeId找到别对应的CGoogleRouter view
     *
     * @param routeId
     * @return
     */
    CGoogleRouter findCGoogleRouterById(String routeId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{routeId}, this, changeQuickRedirect, false, 44181, new Class[]{String.class});
        if (proxyResult.isSupported) return (CGoogleRouter) proxyResult.result;

        // Compares router keys while ignoring case. A null id, or any exception during the walk,
        // gives null.
        try {
            for (CGoogleRouter router : mRouterSet) {
                if (routeId != null && routeId.equalsIgnoreCase(router.getRouterKey())) {
                    return router;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 返回CRN当中标识identify对应的marker
     *
     * @param identify
     * @return
     */
    @Override
    public CMapMarker findMarkerByIdentify(String identify) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{identify}, this, changeQuickRedirect, false, 44153, new Class[]{String.class});
        if (proxyResult.isSupported) return (CMapMarker) proxyResult.result;

        // Matches identifyForCRN exactly, walking the set without taking its lock.
        if (StringUtil.isEmpty(identify)) {
            return null;
        }
        if (mMapMarkerSet.size() > 0) {
            Iterator<CGoogleMarker> iterator = mMapMarkerSet.iterator();
            while (iterator.hasNext()) {
                CMapMarker marker = iterator.next();
                if (identify.equals(marker.identifyForCRN)) {
                    return marker;
                }
            }
        }
        return null;
    }

    /**
     * 返回标识key对应的marker
     *
     * @param key
     * @return
     */
    @Override
    public CMapMarker findMarkerByKey(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 44152, new Class[]{String.class});
        if (proxyResult.isSupported) return (CMapMarker) proxyResult.result;

        // An exact, case-sensitive match on the marker key, unlike the case-insensitive lookup
        // used for clicks and attribute updates.
        if (StringUtil.isEmpty(key)) {
            return null;
        }

        if (mMapMarkerSet.size() > 0) {
            Iterator<CGoogleMarker> iterator = mMapMarkerSet.iterator();
            while (iterator.hasNext()) {
                CMapMarker marker = iterator.next();
                if (key.equals(marker.getMarkerKey())) {
                    return marker;
                }
            }
        }
        return null;
    }

    /**
     * 获得视野中的全部标注
     */
    @Override
    public List<CMapMarker> getAllAnnotations() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44151, new Class[0]);
        if (proxyResult.isSupported) return (List<CMapMarker>) proxyResult.result;

        // Returns a new list, so callers can change it without touching mMapMarkerSet. An
        // exception during the walk leaves whatever had been copied so far.
        List<CMapMarker> allAnnotations = new ArrayList<>();
        if (mMapMarkerSet != null) {
            try {
                for (CMapMarker model : mMapMarkerSet) {
                    allAnnotations.add(model);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return allAnnotations;
    }

    /**
     * 获取底部面板的锚点位置
     */
    @Override
    public float getAnchorPoint() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44158, new Class[0]);
        if (proxyResult.isSupported) return (float) proxyResult.result;

        // Returns 0 when the panel view is missing.
        if (mSlidingPanelView != null) {
            return mSlidingPanelView.getAnchorPoint();
        }
        return 0.0f;
    }

    Map<String, Object> getBaseLog() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44205, new Class[0]);
        if (proxyResult.isSupported) return (Map<String, Object>) proxyResult.result;

        // A new mutable map on each call, so callers such as onMapLoadSuccess can add the key
        // fields to it.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("bizType", getBizType());
        paramMap.put("mapprovider", MAP_TYPE);
        return paramMap;
    }

    String getBizType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44085, new Class[0]);
        if (proxyResult.isSupported) return (String) proxyResult.result;

        // A non-empty props bizType wins. Otherwise the static value is used, and it is null after
        // unRegisterBizType.
        if (mInitProps != null && !TextUtils.isEmpty(mInitProps.getBizType())) {
            return mInitProps.getBizType();
        }
        return mBizType;
    }

    /**
     * Null until prepareUrl has run. After construction it holds the value from the backup-host
     * call.
     */
    String getCurrentGoogleMapId() {
        return mCurrentGoogleMapId;
    }

    /**
     * Same life cycle as getCurrentGoogleMapId. Logs pass it through CTMapLogUtil.encodeKey.
     */
    String getCurrentGoogleMapKey() {
        return mCurrentGoogleMapKey;
    }

    /**
     * 获取零经纬度导航条
     *
     * @return
     */
    @Override
    public CtripMapNavBarView getMapNavBarView() {
        return mMapNavBarView;
    }

    /**
     * 获取JS端的属性
     */
    @Override
    public void getMapProperties(final OnMapPropertiesGetListener callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 44150, new Class[]{OnMapPropertiesGetListener.class}).isSupported) {
            return;
        }

        // A null callback sends no request at all.
        if (callback == null) {
            return;
        }
        getMapPropterties(new OnGMapAttributesCallback() {
            @Override
            public void onMapProperties(JSONObject properties) {
                if (PatchProxy.proxy(new Object[]{properties}, this, changeQuickRedirect, false, 44237, new Class[]{JSONObject.class}).isSupported) {
                    return;
                }

                // An empty CMapProperty is still delivered when properties is null. A parse error
                // partway through delivers one that is only partly filled.
                CMapProperty cMapProperty = new CMapProperty();
                if (properties != null) {
                    try {
                        // getJSONObject throws when mapCenter or visibleRect is missing, which
                        // skips the rest of the fields. optDouble gives NaN for a missing number.
                        JSONObject mapCenter = properties.getJSONObject("mapCenter");
                        CtripMapLatLng center = new CtripMapLatLng();
                        center.setLatLng(mapCenter.optDouble("lat"), mapCenter.optDouble("lng"));
                        cMapProperty.setCenterLatLng(center);
                        cMapProperty.setZoomLevel(properties.optDouble("zoomLevel"));

                        JSONObject visibleRect = properties.getJSONObject("visibleRect");
                        CtripMapLatLngBounds southWestNorthEastRect = new CtripMapLatLngBounds();
                        CtripMapLatLng southWestPoint = new CtripMapLatLng();
                        southWestPoint.setLatLng(visibleRect.optDouble("swLat"), visibleRect.optDouble("swLng"));
                        //google表示西南角
                        southWestNorthEastRect.southwest = southWestPoint;
                        CtripMapLatLng northEastPoint = new CtripMapLatLng();
                        northEastPoint.setLatLng(visibleRect.optDouble("neLat"), visibleRect.optDouble("neLng"));
                        southWestNorthEastRect.northeast = northEastPoint;
                        cMapProperty.setVisibleBound(southWestNorthEastRect);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (callback != null) {
                    callback.onMapPropertiesGet(cMapProperty);
                }
            }
        });
    }

    /**
     * 请求JS端的地图属性，结果通过onMapProperties回调
     *
     * @param callback
     */
    public void getMapPropterties(OnGMapAttributesCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 44149, new Class[]{OnGMapAttributesCallback.class}).isSupported) {
            return;
        }

        // The callback joins the pending set before the request goes out, so one answer from the
        // page serves it together with every other pending callback. The HashSet keeps each
        // callback object only once.
        mAttrCallbackSet.add(callback);
        executeJS("getMapProperties();");
    }

    /**
     * 获取地图页面大小
     */
    @Override
    public void getMapRect(final MapRectResultListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 44199, new Class[]{MapRectResultListener.class}).isSupported) {
            return;
        }

        getMapPropterties(new OnGMapAttributesCallback() {
            @Override
            public void onMapProperties(JSONObject properties) {
                if (PatchProxy.proxy(new Object[]{properties}, this, changeQuickRedirect, false, 44248, new Class[]{JSONObject.class}).isSupported) {
                    return;
                }

                // Nothing reaches the listener when properties is null or parsing fails.
                CMapProperty cMapProperty = new CMapProperty();
                if (properties != null) {
                    try {
                        JSONObject visibleRect = properties.getJSONObject("visibleRect");
                        CtripMapLatLng southWestPoint = new CtripMapLatLng();
                        southWestPoint.setLatLng(visibleRect.optDouble("swLat"), visibleRect.optDouble("swLng"));
                        CtripMapLatLng northEastPoint = new CtripMapLatLng();
                        northEastPoint.setLatLng(visibleRect.optDouble("neLat"), visibleRect.optDouble("neLng"));

                        southWestPoint.convertWGS84LatLngForMapbox();
                        northEastPoint.convertWGS84LatLngForMapbox();
                        // 以西南角纬度和东北角经度的交点为基准计算宽高
                        CtripMapLatLng center = new CtripMapLatLng(GeoType.WGS84, southWestPoint.getLatitude(), northEastPoint.getLongitude());
                        // The first distance runs along the south edge, from the south-west corner
                        // to the south-east corner. The second runs along the east edge, from the
                        // north-east corner down to that same corner. A view 10 km wide and 5 km
                        // tall therefore gives 10 km and 5 km, in MapUtil.getDistance units.
                        MapRect mapRect = new MapRect(MapUtil.getDistance(southWestPoint, center), MapUtil.getDistance(northEastPoint,
                                center));
                        listener.onMapRectResult(mapRect);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 获取地图工具栏
     *
     * @return
     */
    @Override
    public CtripMapToolBarView getMapToolBarView() {
        return mMapToolBarView;
    }

    /**
     * 返回视野内指定类型标注的数量
     *
     * @param minLat 边界矩形的minlat
     * @param minLng 边界矩形的minlng
     * @param maxLat 边界矩形的maxlat
     * @param maxLng 边界矩形的maxlng
     */
    public int getMarkerCountOnScreen(double minLat, double minLng, double maxLat,
            double maxLng) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{minLat, minLng, maxLat, maxLng}, this, changeQuickRedirect, false, 44154, new Class[]{double.class, double.class, double.class, double.class});
        if (proxyResult.isSupported) return (int) proxyResult.result;

        // Holds the set's lock for the whole count.
        synchronized (mMapMarkerSet) {
            int number = 0;
            for (CGoogleMarker marker : mMapMarkerSet) {
                if (marker != null) {
                    // Markers whose params clear countFlag are skipped. Markers without params are
                    // counted.
                    if (marker.getParamsModel() != null) {
                        if (!marker.getParamsModel().countFlag) {
                            continue;
                        }
                    }

                    CtripMapLatLng latLng = marker.getPosition();
                    if (latLng == null) {
                        return 0;
                    } else {
                        LogUtil.d(TAG, " getLatitude=" + latLng.getLatitude() +
                                "getLongitude" + latLng.getLongitude());

                        // The bounds are strict. With latitude 30..31 and longitude 120..121, a
                        // marker at 30.5, 120.5 counts, and one at 30.0, 120.5 does not.
                        if (latLng.getLatitude() > minLat && latLng.getLatitude() < maxLat) {
                            if (latLng.getLongitude() > minLng && latLng.getLongitude() < maxLng) {
                                number++;
                            }
                        }
                    }
                }
            }
            return number;
        }
    }

    @Override
    public SlidingUpPanelLayout getSlidingUpPanelLayout() {
        return mSlidingPanelView;
    }

    /**
     * Called by a page that has loaded, with its hostType. Polling stops at once. On the UI
     * thread, the first valid report chooses the shown web view, hides the other one and logs
     * success. Later reports, including the second page's, are ignored.
     */
    @JavascriptInterface
    public void googleMapIsGoodV2(final String hostType) {
        if (PatchProxy.proxy(new Object[]{hostType}, this, changeQuickRedirect, false, 44125, new Class[]{String.class}).isSupported) {
            return;
        }

        // Stopped even if the choice below fails, so a bad hostType cannot also time out later.
        stopTimer();
        if (mGoogleWebView1 == null || mGoogleWebView2 == null) {
            return;
        }
        if (mMapContentView == null) {
            return;
        }

        // 根据加载成功的hostType选用对应的WebView
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44220, new Class[0]).isSupported) {
                    return;
                }

                synchronized (mapLoadedLock) {
                    if (!isMapViewSet) {
                        switch (hostType) {
                            case "1":
                                // The losing view is made INVISIBLE rather than removed, and
                                // executeJS still sends it every command.
                                mGoogleWebView2.setVisibility(View.INVISIBLE);
                                mGoogleWebView = mGoogleWebView1;
                                onMapLoadSuccess();
                                break;
                            case "2":
                                mGoogleWebView1.setVisibility(View.INVISIBLE);
                                mGoogleWebView = mGoogleWebView2;
                                onMapLoadSuccess();
                                break;
                            // Any other hostType reports failure and leaves isMapViewSet false, so
                            // a later report of "1" or "2" can still choose a view.
                            default:
                                onMapLoadFailed();
                                return;
                        }
                        isMapViewSet = true;
                    }
                }
            }
        });
    }

    /**
     * 隐藏所有气泡
     */
    @Override
    public void hideAllBubbles() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44172, new Class[0]).isSupported) {
            return;
        }

        // Asks each tracked marker to hide its bubble, walking the set without its lock.
        for (CMapMarker marker : mMapMarkerSet) {
            marker.hideBubble();
        }
    }

    public void hideNavigationBar() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44202, new Class[0]).isSupported) {
            return;
        }

        // GONE also gives the bar's space back to the layout. showNavigationBar reverses it.
        if (navigationBar != null) {
            navigationBar.setVisibility(GONE);
        }
    }

    public boolean isFirstAddMarker() {
        return isFirstAddMarker;
    }

    @Override
    public boolean isMapCustomStyleEnable() {
        return isCustomMapEnable;
    }

    /**
     * True from the first onMapLoaded call, whichever page sent it.
     */
    public boolean isMapLoaded() {
        return mMapLoaded;
    }

    /**
     * 判断经纬度是否在地图可视化区域
     *
     * @param ctripMapLatLng
     * @param listener
     */
    @Override
    public void isPointInScreen(final CtripMapLatLng ctripMapLatLng, final OnPointInScreenResultListener listener) {
        if (PatchProxy.proxy(new Object[]{ctripMapLatLng, listener}, this, changeQuickRedirect, false, 44198, new Class[]{CtripMapLatLng.class, OnPointInScreenResultListener.class}).isSupported) {
            return;
        }

        if (ctripMapLatLng == null || listener == null) {
            return;
        }

        // The point is converted in place before the visible bounds are requested, so the
        // comparison uses the converted coordinates and the caller's object changes.
        ctripMapLatLng.convertWGS84LatLng();
        getMapPropterties(new OnGMapAttributesCallback() {
            @Override
            public void onMapProperties(JSONObject properties) {
                if (PatchProxy.proxy(new Object[]{properties}, this, changeQuickRedirect, false, 44247, new Class[]{JSONObject.class}).isSupported) {
                    return;
                }

                CMapProperty cMapProperty = new CMapProperty();
                if (properties != null) {
                    try {
                        JSONObject visibleRect = properties.getJSONObject("visibleRect");
                        CtripMapLatLng southWestPoint = new CtripMapLatLng();
                        southWestPoint.setLatLng(visibleRect.optDouble("swLat"), visibleRect.optDouble("swLng"));
                        CtripMapLatLng northEastPoint = new CtripMapLatLng();
                        northEastPoint.setLatLng(visibleRect.optDouble("neLat"), visibleRect.optDouble("neLng"));


                        // The latitude must lie between the south-west and north-east latitudes,
                        // both ends included.
                        if (ctripMapLatLng.getLatitude() >= southWestPoint.getLatitude() &&
                                ctripMapLatLng.getLatitude() <= northEastPoint.getLatitude()) {
                            //横跨180度经线经度
                            if (ctripMapLatLng.getLongitude() <= northEastPoint.getLongitude()) {
                                // The point's longitude must not exceed the north-east longitude.
                                // The south-west longitude is checked unless the view crosses the
                                // 180° meridian (south-west longitude greater than north-east);
                                // otherwise the point is accepted.
                                if (southWestPoint.getLongitude() <= northEastPoint.getLongitude()) {
                                    if (ctripMapLatLng.getLongitude() >= southWestPoint.getLongitude()) {
                                        listener.onResult(true);
                                    } else {
                                        listener.onResult(false);
                                    }
                                } else {
                                    listener.onResult(true);
                                }
                            } else {
                                listener.onResult(false);
                            }

                        } else {
                            listener.onResult(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * javascript测试使用输出log
     *
     * @param logContent
     */
    @JavascriptInterface
    public void mapLog(String logContent) {
        if (PatchProxy.proxy(new Object[]{logContent}, this, changeQuickRedirect, false, 44146, new Class[]{String.class}).isSupported) {
            return;
        }

        LogUtil.d(TAG, "mapLog: " + logContent);
    }

    /**
     * 移动地图到指定的经纬度
     *
     * @param geoPoint
     * @param animation 是否需要动画
     */
    @Override
    public void moveToPosition(CtripMapLatLng geoPoint, boolean animation) {
        if (PatchProxy.proxy(new Object[]{geoPoint, new Byte(animation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44192, new Class[]{CtripMapLatLng.class, boolean.class}).isSupported) {
            return;
        }

        // The animation flag is not read. The move always goes through animateToCoordinate.
        animateToCoordinate(geoPoint);
    }

    /**
     * callback: {"x":474,"y":636.5}
     * 接收js端坐标转像素的结果
     *
     * @param
     */
    @JavascriptInterface
    public void onCoordinateConvertedToScreenPoint(final String jsonString) {
        if (PatchProxy.proxy(new Object[]{jsonString}, this, changeQuickRedirect, false, 44135, new Class[]{String.class}).isSupported) {
            return;
        }

        if (StringUtil.isEmpty(jsonString)) {
            return;
        }
        // Parses {"x":…,"y":…} into a Point. The single stored listener is then called on the UI
        // thread.
        final Point point = JSON.parseObject(jsonString, Point.class);
        if (point != null && mCoordinateConvertedToPointListener != null) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44227, new Class[0]).isSupported) {
                        return;
                    }

                    mCoordinateConvertedToPointListener.onResult(point);
                }
            });
        }
        LogUtil.e(TAG, "onCoordinateConvertedToScreenPoint:" + jsonString);

    }

    /**
     * 接收js端的坐标转像素后的数据
     *
     * @param data
     */
    @JavascriptInterface
    public void onCoordinatesConvertedToScreenPoints(String data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 44137, new Class[]{String.class}).isSupported) {
            return;
        }

        if (StringUtil.isEmpty(data)) {
            return;
        }

        // Expects {"key":…,"points":[…]}. A missing key ends the call before any listener is
        // touched.
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(data);
        if (jsonObject == null) {
            return;
        }
        String key = jsonObject.getString("key");
        final String points = jsonObject.getString("points");
        if (StringUtil.isEmpty(key)) {
            return;
        }

        final OnMapCoordinatesConvertedToPointsListener listener;
        synchronized (mCoordinatesConvertedToPointsListenerMap) {
            // The entry is removed before it is used, so a repeated answer with the same key finds
            // nothing.
            listener = mCoordinatesConvertedToPointsListenerMap.remove(key);
        }
        if (listener == null) {
            return;
        }
        final List<Point> pointList = JSON.parseArray(points,
                Point.class);


        // An empty or unparsable points array drops the request: its listener has already been
        // removed and is never called.
        if (pointList != null && pointList.size() > 0) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44228, new Class[0]).isSupported) {
                        return;
                    }

                    listener.onResult(pointList);
                }
            });
        }
        LogUtil.e(TAG, "onCoordinatesConvertedToScreenPoints:" + data);
    }

    /**
     * Clears queued load tasks first, then tears down the timer, routers, markers and both web
     * views. It logs a user cancel if polling was still running, and finally clears the shared
     * bizType.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44118, new Class[0]).isSupported) {
            return;
        }

        mMapLoadedExecutor.clearAllTask();
        // The teardown in this block runs whether or not googleMapIsGoodV2 has chosen a web view.
        if (mGoogleWebView1 != null || mGoogleWebView2 != null) {
            try {
                LogUtil.d(TAG, "onDestroy stopTimer");
                // Read before stopTimer sets the field to null. A live timer means no page had
                // reported success or a timeout yet.
                boolean timerRunning = mTimer != null;
                stopTimer();
                // Routers and markers are cleared while both web views still exist, before they
                // are destroyed.
                clearRouter();
                clearMarker();

                if (mGoogleWebView1 != null) {
                    removeView(mGoogleWebView1);
                    mGoogleWebView1.destroy();
                }
                if (mGoogleWebView2 != null) {
                    removeView(mGoogleWebView2);
                    mGoogleWebView2.destroy();
                }

                if (timerRunning) {
                    LogUtil.d(TAG, "onDestroy usercancel");
                    HashMap<String, String> metricTags = new HashMap<String, String>();
                    metricTags.put("bizType", getBizType());
                    metricTags.put("mapType", "GoogleMap");
                    metricTags.put("failType", "usercancel");
                    long loadTime = System.currentTimeMillis() - mStartTime;
                    UBTLogUtil.logDevTrace("o_map_view_load_failed", metricTags);
                }
            } catch (Exception e) {
            }
        }
        // Clears the static bizType for every instance, not just this one.
        unRegisterBizType();
    }

    /**
     * Parses {"lat":…,"lng":…} as WGS84, with a missing field defaulting to 0, and calls the
     * center listener. When a region listener is also set, it then requests the full properties
     * and reports center, zoom and visible bounds.
     */
    @JavascriptInterface
    public void onMapCenterChanged(final String data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 44131, new Class[]{String.class}).isSupported) {
            return;
        }

        if (!TextUtils.isEmpty(data)) {
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44223, new Class[0]).isSupported) {
                        return;
                    }

                    // The region listener is reached only through this branch, so it gets no
                    // center events while no center listener is set.
                    if (mCenterChangeListener != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            double lat = 0;
                            if (jsonObject.has("lat")) {
                                lat = jsonObject.getDouble("lat");
                            }
                            double lng = 0;

                            if (jsonObject.has("lng")) {
                                lng = jsonObject.getDouble("lng");
                            }
                            CtripMapLatLng mapLatLng = new CtripMapLatLng();
                            mapLatLng.setLatLng(lat, lng);
                            mapLatLng.setCoordinateType(GeoType.WGS84);
                            mCenterChangeListener.gMapCenterChange(mapLatLng);

                            if (mOnRegionChangeListener != null) {
                                getMapProperties(new OnMapPropertiesGetListener() {

                                    @Override
                                    public void onMapPropertiesGet(CMapProperty cMapProperty) {
                                        if (PatchProxy.proxy(new Object[]{cMapProperty}, this, changeQuickRedirect, false, 44224, new Class[]{CMapProperty.class}).isSupported) {
                                            return;
                                        }

                                        if (cMapProperty != null) {
                                            mOnRegionChangeListener.onRegionChange(cMapProperty.getCenterLatLng(),
                                                    cMapProperty.getZoomLevel(),
                                                    cMapProperty.getVisibleBound());
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void onMapClicked(final String data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 44133, new Class[]{String.class}).isSupported) {
            return;
        }

        if (!TextUtils.isEmpty(data)) {
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44226, new Class[0]).isSupported) {
                        return;
                    }

                    LogUtil.d("onMapClicked " + data);
                    if (mOnMapClickListener != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);

                            // A missing lat or lng becomes 0, so a payload of {} reports a click
                            // at 0, 0. Parse errors are swallowed.
                            double lat = 0;
                            if (jsonObject.has("lat")) {
                                lat = jsonObject.getDouble("lat");
                            }

                            double lng = 0;
                            if (jsonObject.has("lng")) {
                                lng = jsonObject.getDouble("lng");
                            }
                            CtripMapLatLng mapLatLng = new CtripMapLatLng();
                            mapLatLng.setLatLng(lat, lng);
                            mapLatLng.setCoordinateType(GeoType.WGS84);
                            mOnMapClickListener.onGMapClick(mapLatLng);
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }

    /**
     * Called by the page when the map comes to rest. A parse error leaves the status null, and a
     * null status is then ignored.
     */
    @JavascriptInterface
    public void onMapIdle(final String data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 44132, new Class[]{String.class}).isSupported) {
            return;
        }

        LogUtil.d("onMapIdle MockActivity: " + data);
        CGoogleMapStatus cGoogleMapStatus = null;
        try {
            cGoogleMapStatus = JSON.parseObject(data,
                    CGoogleMapStatus.class);
        } catch (Exception e) {
        }

        // Border lines follow the last zoom from onMapZoomChanged, and only once a zoom above 0
        // has arrived.
        if (mComplianceManager != null && mCurrentZoom > 0.0) {
            mComplianceManager.setBorderLineVisibleByZoom(mCurrentZoom);
        }
        final CGoogleMapStatus finalCGoogleMapStatus = cGoogleMapStatus;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44225, new Class[0]).isSupported) {
                    return;
                }

                // A status equal in value to the last one delivered is dropped, so repeated idle
                // events without movement reach the listener once.
                if (mLastCallbackCGoogleMapStatus != null) {
                    if (CGoogleMapStatus.isValueEquals(mLastCallbackCGoogleMapStatus,
                            finalCGoogleMapStatus)) {
                        return;
                    }
                }

                if (mOnMapStatusChangeEventListener != null) {
                    if (finalCGoogleMapStatus != null) {
                        // Stored only when delivered, so statuses that arrive while no listener is
                        // set do not affect the duplicate check.
                        mLastCallbackCGoogleMapStatus = finalCGoogleMapStatus;
                        mOnMapStatusChangeEventListener
                                .onMapStatusChangeFinish(finalCGoogleMapStatus
                                        .convertCMapStatus());
                    }
                }

            }
        });
    }

    /**
     * Reached from the page, the timer, a failed ping or a bad hostType. It reports at most once
     * and never after a web view has been chosen. The log and the flag are set on the calling
     * thread, and the callback is posted.
     */
    @JavascriptInterface
    public void onMapLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44128, new Class[0]).isSupported) {
            return;
        }

        if (!mMapLoadedFailed && !isMapViewSet) {
            Map<String, Object> mapLog = getBaseLog();
            mapLog.putAll(getApikeyMap());

            CTMapLogUtil.logMapLoadFailedBeforeSwitch(mLoadMapErrorMsg, getBizType(), MAP_TYPE, mapLog);
            mMapLoadedFailed = true;

            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44221, new Class[0]).isSupported) {
                        return;
                    }

                    LogUtil.d(TAG, "onMapLoadFailed--0");
                    if (mGMapLoadCallback != null) {
                        LogUtil.d(TAG, "onMapLoadFailed--1");
                        mGMapLoadCallback.onMapLoadFailed();
                    }
                }
            });
        }
    }

    /**
     * The first call marks the map as loaded, and later calls, such as one from the other page,
     * return at once. In the posted runnable, queued tasks run before the load callback.
     */
    @JavascriptInterface
    public void onMapLoaded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44124, new Class[0]).isSupported) {
            return;
        }

        if (mMapLoaded) {
            return;
        }
        // Set before posting, so commands issued from this point on are sent straight away by
        // executeJS.
        mMapLoaded = true;

        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44219, new Class[0]).isSupported) {
                    return;
                }

                mMapLoadedExecutor.execute();
                if (mGMapLoadCallback != null) {
                    LogUtil.d(TAG, "onMapLoaded--");
                    mGMapLoadCallback.onMapLoaded();
                }
            }
        });
    }

    /**
     * 接收js端传来的Map属性
     *
     * @param data
     */
    @JavascriptInterface
    public void onMapProperties(final String data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 44145, new Class[]{String.class}).isSupported) {
            return;
        }

        // An empty object leaves pending callbacks waiting for the next answer.
        if (TextUtils.isEmpty(data) || "{}".equalsIgnoreCase(data)) {
            return;
        }
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44235, new Class[0]).isSupported) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    Iterator<OnGMapAttributesCallback> iterator = mAttrCallbackSet
                            .iterator();
                    while (iterator.hasNext()) {
                        OnGMapAttributesCallback callback = iterator.next();
                        callback.onMapProperties(jsonObject);
                    }
                    // Every pending request is answered by this one payload and then forgotten, so
                    // the next getMapPropterties call sends a fresh request.
                    mAttrCallbackSet.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void onMapZoomChanged(final String data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 44142, new Class[]{String.class}).isSupported) {
            return;
        }

        if (!TextUtils.isEmpty(data)) {
            // -1 marks a payload without a zoom field. The listener then receives -1, and
            // mCurrentZoom keeps its old value. For example, {"zoom":12.5} stores and reports
            // 12.5.
            float tempZooom = -1;
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("zoom")) {
                    tempZooom = (float) jsonObject.getDouble("zoom");
                    mCurrentZoom = tempZooom;
                }
            } catch (Exception e) {
            }

            // Border visibility is updated on the calling thread, before the listener is posted.
            if (mComplianceManager != null) {
                mComplianceManager.setBorderLineVisibleByZoom(mCurrentZoom);
            }
            final float finalZoom = tempZooom;

            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44232, new Class[0]).isSupported) {
                        return;
                    }

                    // As with center changes, the region listener is reached only when a zoom
                    // listener is set.
                    if (mZoomChangeListener != null) {
                        try {
                            mZoomChangeListener
                                    .gMapZoomChange(finalZoom);

                            if (mOnRegionChangeListener != null) {
                                getMapProperties(new OnMapPropertiesGetListener() {

                                    @Override
                                    public void onMapPropertiesGet(
                                            CMapProperty cMapProperty) {
                                        if (PatchProxy.proxy(new Object[]{cMapProperty}, this, changeQuickRedirect, false, 44233, new Class[]{CMapProperty.class}).isSupported) {
                                            return;
                                        }

                                        if (cMapProperty != null) {
                                            mOnRegionChangeListener.onRegionChange(
                                                    cMapProperty.getCenterLatLng(),
                                                    cMapProperty.getZoomLevel(),
                                                    cMapProperty.getVisibleBound());
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void onMarkerClick(final String markerJSONString) {
        if (PatchProxy.proxy(new Object[]{markerJSONString}, this, changeQuickRedirect, false, 44144, new Class[]{String.class}).isSupported) {
            return;
        }

        if (!TextUtils.isEmpty(markerJSONString)) {

            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44234, new Class[0]).isSupported) {
                        return;
                    }

                    // markerId stays empty when the JSON is malformed or has no markerId, and the
                    // click is then ignored.
                    String markerId = "";
                    try {
                        JSONObject jsonObject = new JSONObject(
                                markerJSONString);
                        if (jsonObject.has("markerId")) {
                            markerId = jsonObject.getString("markerId");
                        }
                    } catch (Exception e) {
                    }

                    if (!TextUtils.isEmpty(markerId)) {
                        // Looked up while ignoring case in the key.
                        final CGoogleMarker markerModel = getGoogleMarker(markerId);

                        if (markerModel != null) {
                            //update marker
                            if (markerModel.isIconMarker()) {
                                // Selection changes only for icon markers that redraw when
                                // selected. The clicked marker is selected and the previous one
                                // deselected; clicking the current selection changes nothing.
                                if (markerModel.updateViewWhileSelected()) {
                                    if (markerModel != mCurSelectedIconMarker) {
                                        markerModel.updateSelectedStatus(true);
                                        if (mCurSelectedIconMarker != null && markerModel != mCurSelectedIconMarker) {
                                            mCurSelectedIconMarker.updateSelectedStatus(false);
                                        }
                                        mCurSelectedIconMarker = (CGoogleMarker) markerModel;
                                    }
                                }
                            }

                            // The marker's own handler runs before the view-level click callback.
                            markerModel.onMarkerClick(markerModel);
                            if (mOnGMarkerClickCallback != null) {
                                mOnGMarkerClickCallback
                                        .onMarkerClick(markerModel);
                            }
                        }
                    }
                }
            });

            // The click metric is logged on the calling thread for every non-empty payload, even
            // when no marker matches.
            HashMap<String, String> metricTags = new HashMap<String, String>();
            metricTags.put("bizType", getBizType());
            metricTags.put("mapType", "GoogleMap");
            UBTLogUtil.logTrace("o_map_component_dot_click", metricTags);
        }
    }

    @Override
    public void onPanelSlide(final View panel, float slideOffset) {
        if (PatchProxy.proxy(new Object[]{panel, slideOffset}, this, changeQuickRedirect, false, 44121, new Class[]{View.class, float.class}).isSupported) {
            return;
        }

        // Offsets outside 0..1 are ignored and are not passed to listeners.
        if (slideOffset < 0f || slideOffset > 1f) {
            return;
        }
        // Only a fully expanded panel, at offset exactly 1, turns the arrow down; 0.99 keeps it
        // up.
        if (slideOffset == 1f) {
            updateArrowStatus(true);
        } else {
            updateArrowStatus(false);
        }

        synchronized (mPanelSlideListeners) {
            for (SlidingUpPanelLayout.PanelSlideListener listener : mPanelSlideListeners) {
                if (listener != null) {
                    listener.onPanelSlide(panel, slideOffset);
                }
            }
        }
    }

    @Override
    public void onPanelStateChanged(final View panel,
            SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        if (PatchProxy.proxy(new Object[]{panel, previousState, newState}, this, changeQuickRedirect, false, 44122, new Class[]{View.class, SlidingUpPanelLayout.PanelState.class, SlidingUpPanelLayout.PanelState.class}).isSupported) {
            return;
        }

        LogUtil.d("onPanelStateChanged", "previousState=" + previousState + "  newState=" + newState);
        // When the height config ignores anchoring, leaving EXPANDED forces COLLAPSED, so the
        // panel does not stop at the anchor on its way down.
        if (SlidingUpPanelLayout.PanelState.EXPANDED == previousState) {
            if (CTMapSlidingPanelConfig.getGoogleMapHeightConfig() != null) {
                if (CTMapSlidingPanelConfig.getGoogleMapHeightConfig()
                        .ignoreAnchored()) {
                    setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            }
        }

        // Listeners see the original transition even when the panel has just been forced to
        // collapse.
        synchronized (mPanelSlideListeners) {
            for (SlidingUpPanelLayout.PanelSlideListener listener : mPanelSlideListeners) {
                if (listener != null) {
                    listener.onPanelStateChanged(panel, previousState, newState);
                }
            }
        }
    }

    /**
     * 地图前后台切换
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44117, new Class[0]).isSupported) {
            return;
        }

        // Only the chosen web view is paused, and the hidden one is left running. Before a choice
        // has been made, nothing is paused.
        if (mGoogleWebView != null) {
            mGoogleWebView.onPause();
        }
    }

    /**
     * 地图前后台切换
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44116, new Class[0]).isSupported) {
            return;
        }

        // Resumes only the chosen web view, matching onPause.
        if (mGoogleWebView != null) {
            mGoogleWebView.onResume();
        }
    }

    /**
     * 路由规划请求返回
     *
     * @param json {"id":"UUID", "status":true, "distance":"1000", "duration":"123", "route":...}
     */
    @JavascriptInterface
    public void onRouteLineCallback(final String json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 44130, new Class[]{String.class}).isSupported) {
            return;
        }

        LogUtil.d(TAG, "onRouteLineCallback = " + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            final String routeId = jsonObject.optString("id");
            // getBoolean, and getDouble on success, throw when their field is missing, which drops
            // the whole callback in the outer catch.
            final boolean status = jsonObject.getBoolean("status");
            final PathInfo pathInfo;
            if (status) {
                float distance = (float) jsonObject.getDouble("distance");
                float duration = (float) jsonObject.getDouble("duration");
                // Only the first leg is read, and the paths of its steps are joined into one
                // coordinate list. A route that fails to parse leaves the list empty but still
                // produces a PathInfo with distance and duration.
                String routeJson = jsonObject.optString("route");

                List<CtripMapLatLng> latLngList = new ArrayList<>();
                try {
                    CGoogleRouteParams googleRouteParams = JSON.parseObject(routeJson, CGoogleRouteParams.class);
                    for (CGoogleRouteParams.Steps step : googleRouteParams.legs.get(0).steps) {
                        for (CGoogleSimpleCoordinate point : step.path) {
                            latLngList.add(point.toCtripMapLatLng());
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("onRouteLineCallback routeJson", e);
                }

                pathInfo = new PathInfo(distance, duration, latLngList);
            } else {
                pathInfo = null;
            }

            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44222, new Class[0]).isSupported) {
                        return;
                    }

                    CGoogleRouter router = findCGoogleRouterById(routeId);
                    if (router != null) {
                        float time = 0;
                        if (router.mStartRequestTime > 0) {
                            // Seconds since the router's request: 1500 ms gives 1.5. It is 0 when
                            // no request time was recorded.
                            time = (System.currentTimeMillis() - router.mStartRequestTime) / 1000.0f;
                        }
                        CTMapLogUtil.logRouteSearch(time, getBaseLog());

                        router.setPathInfo(pathInfo);
                        if (pathInfo != null) {
                            // For the router, success means a PathInfo exists. A status of false
                            // gives null and a failure callback.
                            router.onMapRouterCallback(true);

                        } else {
                            router.onMapRouterCallback(false);
                        }
                    }

                    // The raw JSON and the parsed result also go to the view-level callbacks,
                    // whether or not a router matched the id.
                    if (mOnRouteLineCallback != null) {
                        mOnRouteLineCallback.onRouteLineCallback(json);
                    }

                    if (mRouterSearchCallback != null) {
                        mRouterSearchCallback.onRouteSearchSuccess(status, pathInfo);
                    }
                }
            });

        } catch (Exception e) {
            LogUtil.e("onRouteLineCallback", e);
        }
    }

    /**
     * 接收js端像素坐标到经纬度转换的结果
     *
     * @param data
     */
    @JavascriptInterface
    public void onScreenPointConvertedToCoordinate(final String data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 44140, new Class[]{String.class}).isSupported) {
            return;
        }

        if (StringUtil.isEmpty(data)) {
            return;
        }
        // The answer is always tagged WGS84 before it reaches the single stored listener on the UI
        // thread.
        final CGoogleRouter.SimpleCoordinate coordinate = JSON.parseObject(data, CGoogleRouter.SimpleCoordinate.class);
        if (coordinate != null && mPointConvertedToCoordinateListener != null) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44230, new Class[0]).isSupported) {
                        return;
                    }

                    mPointConvertedToCoordinateListener.onResult(new CtripMapLatLng(GeoType.WGS84, coordinate.lat, coordinate.lng));
                }
            });
        }
        LogUtil.e(TAG, "onScreenPointConvertedToCoordinate:" + data);

    }

    /**
     * 接收js端像素坐标到经纬度转换的结果
     *
     * @param data
     */
    @JavascriptInterface
    public void onScreenPointsConvertedToCoordinates(String data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 44141, new Class[]{String.class}).isSupported) {
            return;
        }

        if (StringUtil.isEmpty(data)) {
            return;
        }

        // Expects {"key":…,"latlngs":[…]}. The pending listener is removed before parsing, so an
        // empty list drops the request without calling it.
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(data);
        if (jsonObject == null) {
            return;
        }
        String key = jsonObject.getString("key");
        final String latlngs = jsonObject.getString("latlngs");
        if (StringUtil.isEmpty(key)) {
            return;
        }

        final OnMapPointsConvertedToCoordinatesListener listener;
        synchronized (mPointsConvertedToCoordinatesListenerMap) {
            listener = mPointsConvertedToCoordinatesListenerMap.remove(key);
        }
        if (listener == null) {
            return;
        }
        List<CGoogleRouter.SimpleCoordinate> coordinates = JSON.parseArray(latlngs,
                CGoogleRouter.SimpleCoordinate.class);


        final List<CtripMapLatLng> latLngList = new ArrayList<>();
        if (coordinates != null && coordinates.size() > 0) {
            for (CGoogleRouter.SimpleCoordinate coordinate : coordinates) {
                // Each coordinate is tagged GCJ02 when CTLocationUtil counts it as domestic, and
                // WGS84 otherwise. CTCoordinate2D takes longitude first, so lng and lat are passed
                // in that order.
                boolean isDemo = CTLocationUtil.isDemosticLocation(new CTCoordinate2D(coordinate.lng, coordinate.lat));
                CtripMapLatLng mapLatLng = new CtripMapLatLng(isDemo ? GeoType.GCJ02 : GeoType.WGS84, coordinate.lat, coordinate.lng);
                latLngList.add(mapLatLng);
            }

            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44231, new Class[0]).isSupported) {
                        return;
                    }

                    listener.onResult(latLngList);
                }
            });
        }
    }

    @JavascriptInterface
    public void printNativeLog(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 44147, new Class[]{String.class}).isSupported) {
            return;
        }

        LogUtil.d(TAG, "mapLog: " + message);
    }

    /**
     * 移除CardView滑动监听器
     *
     * @param listener 界面滑动监听器
     */
    @Override
    public void removeCardSlidingListener(SlidingUpPanelLayout.PanelSlideListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 44111, new Class[]{SlidingUpPanelLayout.PanelSlideListener.class}).isSupported) {
            return;
        }

        // Removes one occurrence of the listener, if present.
        synchronized (mPanelSlideListeners) {
            if (mPanelSlideListeners != null) {
                mPanelSlideListeners.remove(listener);
            }
        }
    }

    /**
     * 根据key从markerSet中移除对应的marker
     */
    void removeMarker(String markerKey) {
        if (PatchProxy.proxy(new Object[]{markerKey}, this, changeQuickRedirect, false, 44175, new Class[]{String.class}).isSupported) {
            return;
        }

        // Removes only the first marker whose key matches exactly. The marker itself is not
        // destroyed here.
        if (!TextUtils.isEmpty(markerKey) && mMapMarkerSet.size() > 0) {
            synchronized (mMapMarkerSet) {
                Iterator<CGoogleMarker> iterator = mMapMarkerSet.iterator();
                while (iterator.hasNext()) {
                    CGoogleMarker marker = iterator.next();
                    if (marker != null) {
                        if (markerKey.equals(marker.getMarkerKey())) {
                            iterator.remove();
                            break;
                        }

                    }
                }
            }
        }
    }

    void removeMarkerFromMarkerSet(CGoogleMarker marker) {
        if (PatchProxy.proxy(new Object[]{marker}, this, changeQuickRedirect, false, 44176, new Class[]{CGoogleMarker.class}).isSupported) {
            return;
        }

        // Stops tracking the object without destroying it.
        if (mMapMarkerSet != null) {
            synchronized (mMapMarkerSet) {
                mMapMarkerSet.remove(marker);
            }
        }
    }

    void removeRouter(CGoogleRouter router) {
        if (PatchProxy.proxy(new Object[]{router}, this, changeQuickRedirect, false, 44180, new Class[]{CGoogleRouter.class}).isSupported) {
            return;
        }

        if (router == null) {
            return;
        }
        // Only stops tracking the router; drawing and removal on the map are left to the caller.
        if (mRouterSet.contains(router)) {
            mRouterSet.remove(router);
        }
    }

    void removeSelectedMarker(CGoogleMarker marker) {
        // Clears the selection when the removed marker was the selected one, so a later click or
        // add does not try to deselect a removed marker.
        if (marker == mCurSelectedIconMarker) {
            mCurSelectedIconMarker = null;
        }
    }

    /**
     * 通过路由规划请求路线，并通过回调返回规划数据
     *
     * @param routerModel
     */
    @Override
    public void searchRoute(CtripMapRouterModel routerModel) {
        if (PatchProxy.proxy(new Object[]{routerModel}, this, changeQuickRedirect, false, 44182, new Class[]{CtripMapRouterModel.class}).isSupported) {
            return;
        }

        if (routerModel == null) {
            return;
        }
        // clearPreRoute destroys every tracked router before the new one is drawn.
        if (routerModel.clearPreRoute) {
            clearRouter();
        }
        CGoogleRouter.RouterBuilder builder = new CGoogleRouter.RouterBuilder();
        CGoogleRouter router = builder.setRouterModel(routerModel)
                .setBindedView(this).build();
        // Drawn before it is added to the set. The result comes back later through
        // onRouteLineCallback, which finds the router by id in mRouterSet.
        router.draw();
        addRouter(router);

    }

    public void setCenterChangeListener(
            OnGMapCenterChangeListener centerMarkerDragListener) {
        mCenterChangeListener = centerMarkerDragListener;
    }

    public void setCloseMapClickListener(CMapView.OnCloseMapClickListener mCloseMapClickListener) {
        this.mCloseMapClickListener = mCloseMapClickListener;
    }

    /**
     * Sizes the panel container to the toolbar allowance plus the expanded content height, taken
     * from the height config or derived from the container. It changes nothing when that height is
     * below getInitialPanelContentHeight, for example a configured 100 px against an initial 132
     * px.
     */
    @Override
    public void setExpandedHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44107, new Class[0]).isSupported) {
            return;
        }

        float panelContentHeight = 0f;
        if (CTMapSlidingPanelConfig.getGoogleMapHeightConfig() != null) {
            panelContentHeight = CTMapSlidingPanelConfig.getGoogleMapHeightConfig()
                    .getExpandedHeight();
        } else {
            panelContentHeight = getDefaultPanelContentHeight();
        }
        // Worked case at density 2, with a 1200 px container and no config: the content is 704 px,
        // the initial height 88 px with the head visible, so mExpandedHeight becomes 704 and the
        // container stays at 496 + 704 = 1200 px.
        if (panelContentHeight < getInitialPanelContentHeight()) {
            return;
        }
        mExpandedHeight = panelContentHeight;
        ViewGroup.LayoutParams layoutParams = mPanelContainer.getLayoutParams();
        layoutParams.height = (int) (DEFAULT_TOOLBAR_MAX_HEIGHT + panelContentHeight);
        mPanelContainer.setLayoutParams(layoutParams);
        mPanelContainer.requestLayout();
    }

    public void setFirstAddMarker(boolean firstAddMarker) {
        isFirstAddMarker = firstAddMarker;
    }

    /**
     * 设置谷歌地图加载完成回调
     *
     * @return
     */
    public void setGMapLoadCallback(OnGMapLoadedCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 44119, new Class[]{OnGMapLoadedCallback.class}).isSupported) {
            return;
        }

        // A callback set after the outcome is known is replayed at once, on the calling thread.
        // Loaded wins over failed when both flags are set.
        mGMapLoadCallback = callback;
        if (mGMapLoadCallback != null) {
            if (mMapLoaded) {
                mGMapLoadCallback.onMapLoaded();
            } else if (mMapLoadedFailed) {
                mGMapLoadCallback.onMapLoadFailed();
            }
        }
    }

    public void setGMarkerClickCallback(OnGMarkerClickCallback callback) {
        mOnGMarkerClickCallback = callback;
    }

    public void setGPageLoadListener(OnGPageLoadListener gPageLoadListener) {
        mGPageLoadListener = gPageLoadListener;
    }

    /**
     * 设置地图中心点
     *
     * @param ctripMapLatLng 经纬度，WGS84
     */
    @Override
    public void setMapCenter(CtripMapLatLng ctripMapLatLng) {
        if (PatchProxy.proxy(new Object[]{ctripMapLatLng}, this, changeQuickRedirect, false, 44167, new Class[]{CtripMapLatLng.class}).isSupported) {
            return;
        }

        if (ctripMapLatLng != null) {
            // Converted in place, then sent as setMapCenter(lat,lng), which executeJS queues until
            // load.
            ctripMapLatLng.convertWGS84LatLng();
            executeJS("setMapCenter("
                    + ctripMapLatLng.getLatitude() + ","
                    + ctripMapLatLng.getLongitude() + ");");
        }
    }


    /**
     * 设置地图中心点坐标和缩放级别
     *
     * @param latLng
     * @param zoomLevel
     * @param isAnimation
     */
    @Override
    public void setMapCenterWithZoomLevel(CtripMapLatLng latLng, double zoomLevel, boolean isAnimation) {
        if (PatchProxy.proxy(new Object[]{latLng, zoomLevel, new Byte(isAnimation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44169, new Class[]{CtripMapLatLng.class, double.class, boolean.class}).isSupported) {
            return;
        }

        // Two commands are queued in order: the move, then the zoom. isAnimation is not read along
        // this path.
        moveToPosition(latLng, isAnimation);
        setZoomLevel(zoomLevel);
    }

    /**
     * 设置地图中心Zoom
     *
     * @param ctripMapLatLng 经纬度，WGS84
     */
    public void setMapCenterZoom(CtripMapLatLng ctripMapLatLng) {
        if (PatchProxy.proxy(new Object[]{ctripMapLatLng}, this, changeQuickRedirect, false, 44168, new Class[]{CtripMapLatLng.class}).isSupported) {
            return;
        }

        if (ctripMapLatLng != null) {
            ctripMapLatLng.convertWGS84LatLng();
            executeJS("setMapCenterZoom("
                    + ctripMapLatLng.getLatitude() + ","
                    + ctripMapLatLng.getLongitude() + ");");
        }
    }

    /**
     * 设置地图是否是可以触摸的
     *
     * @param mMapTouchable
     */
    @Override
    public void setMapTouchable(boolean mMapTouchable) {
        // Takes effect on the next event that reaches dispatchTouchEvent.
        this.mMapTouchable = mMapTouchable;
    }

    @Override
    public void setMaxAndMinZoomLevel(int maxZoomLevel, int minZoomLevel) {
        if (PatchProxy.proxy(new Object[]{maxZoomLevel, minZoomLevel}, this, changeQuickRedirect, false, 44155, new Class[]{int.class, int.class}).isSupported) {
            return;
        }

        // The maximum is sent before the minimum, and either is skipped when it is -1.
        setMaxZoomLevel(maxZoomLevel);
        setMinZoomLevel(minZoomLevel);
    }

    /**
     * 设置最大缩放级别，-1时不设置
     */
    public void setMaxZoomLevel(int maxZoomLevel) {
        if (PatchProxy.proxy(new Object[]{maxZoomLevel}, this, changeQuickRedirect, false, 44156, new Class[]{int.class}).isSupported) {
            return;
        }

        // -1 means the page's current limit is left as it is.
        if (maxZoomLevel != -1) {
            executeJS("setMapMaxLevel(" + maxZoomLevel + ");");
        }
    }

    /**
     * 设置最小缩放级别，-1时不设置
     */
    public void setMinZoomLevel(int minZoomLevel) {
        if (PatchProxy.proxy(new Object[]{minZoomLevel}, this, changeQuickRedirect, false, 44157, new Class[]{int.class}).isSupported) {
            return;
        }

        if (minZoomLevel != -1) {
            executeJS("setMapMinLevel(" + minZoomLevel + ");");
        }
    }

    /**
     * 设置导航条是否可见
     *
     * @param isEnable
     */
    @Override
    public void setNavBarVisibility(boolean isEnable) {
        if (PatchProxy.proxy(new Object[]{new Byte(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44112, new Class[]{boolean.class}).isSupported) {
            return;
        }

        // Affects the CtripMapNavBarView added by initNavBarView, not the navigationBar text
        // button.
        if (mMapNavBarView != null) {
            mMapNavBarView.setVisibility(isEnable ? View.VISIBLE
                    : View.GONE);
        }
    }

    public void setOnMapClickListener(OnGMapClickListener mapClickCallback) {
        mOnMapClickListener = mapClickCallback;
    }

    @Override
    public void setOnMapStatusChangeListener(
            OnMapStatusChangeEventListener listener) {
        mOnMapStatusChangeEventListener = listener;
    }

    public void setOnNavigationListener(CMapView.OnNavigationClickListener listener) {
        mNavigationClickListener = listener;
    }

    public void setOnPanelDragViewClick(OnPanelDragViewClick dragViewClick) {
        mOnPanelDragViewClick = dragViewClick;
    }

    public void setOnRegionChangeListener(OnRegionChangeListenerV2 listener) {
        mOnRegionChangeListener = listener;
    }

    /**
     * 设置路线规划结果的回调
     *
     * @param callback
     */
    public void setOnRouteLineCallback(OnRouteLineCallback callback) {
        mOnRouteLineCallback = callback;
    }

    @Override
    public void setPanelAnchorPoint(float anchorPoint) {
        if (PatchProxy.proxy(new Object[]{anchorPoint}, this, changeQuickRedirect, false, 44108, new Class[]{float.class}).isSupported) {
            return;
        }

        // Values outside 0..1 are ignored. Both ends are accepted, 1.0 being what setupAnchorPoint
        // uses to ignore anchoring.
        if (mSlidingPanelView != null &&
                anchorPoint >= 0 &&
                anchorPoint <= 1.0f) {
            mSlidingPanelView.setAnchorPoint(anchorPoint);
        }
    }

    /**
     * 设置PanelContentView到底部菜单内容区，原有的内容被移除
     *
     * @param contentView
     */
    @Override
    public void setPanelContentView(@NonNull View contentView) {
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 44100, new Class[]{View.class}).isSupported) {
            return;
        }

        // Replaces whatever was in the card content frame, and the new view fills the frame.
        if (mMapCardContentView != null) {
            mMapCardContentView.removeAllViews();
            mMapCardContentView.addView(contentView, new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 设置底部菜单内容区域是否可见
     *
     * @param isVisibility
     */
    public void setPanelContentViewVisibility(boolean isVisibility) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibility ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44102, new Class[]{boolean.class}).isSupported) {
            return;
        }

        // mPanelContentView is the same view as mMapCardHeadView, so hiding it also drops the head
        // allowance from later height calculations.
        if (mPanelContentView != null) {
            mPanelContentView.setVisibility(isVisibility ? View.VISIBLE
                    : View.GONE);
        }
    }

    @Override
    public void setPanelHeadText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 44114, new Class[]{String.class}).isSupported) {
            return;
        }

        if (text != null && mMapCardHeadText != null) {
            mMapCardHeadText.setText(text);
        }
    }

    @Override
    public void setPanelHeadVisibility(boolean visibility) {
        if (PatchProxy.proxy(new Object[]{new Byte(visibility ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44115, new Class[]{boolean.class}).isSupported) {
            return;
        }

        if (mMapCardHeadView != null) {
            mMapCardHeadView.setVisibility(visibility ? View.VISIBLE
                    : View.GONE);
            // Re-applies the last content height so the head allowance is added or removed. With
            // mLastPanelHeight at 0, this call does nothing.
            setPanelHeight(mLastPanelHeight);
        }

    }

    @Override
    public void setPanelHeight(int height) {
        if (PatchProxy.proxy(new Object[]{height}, this, changeQuickRedirect, false, 44103, new Class[]{int.class}).isSupported) {
            return;
        }

        // The total is the toolbar allowance plus the head, when visible, plus the content. At
        // density 2 with the head visible and a height of 200, that is 496 + 88 + 200 = 784 px.
        // Zero or negative heights are ignored and leave mLastPanelHeight unchanged.
        if (mSlidingPanelView != null && height > 0) {
            int headHeight = 0;
            if (mMapCardHeadView != null && mMapCardHeadView.getVisibility() == View.VISIBLE) {
                headHeight = DEFAULT_HEAD_VIEW_HEIGHT;
            }
            mLastPanelHeight = height;
            // The toolbar allowance is added whether or not the toolbar is visible.
            mSlidingPanelView
                    .setPanelHeight(DEFAULT_TOOLBAR_MAX_HEIGHT + headHeight + height);
        }
    }

    @Override
    public void setPanelScrollableView(@NonNull View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44101, new Class[]{View.class}).isSupported) {
            return;
        }

        if (mSlidingPanelView != null) {
            mSlidingPanelView.setScrollableView(view);
        }
    }

    @Override
    public void setPanelState(SlidingUpPanelLayout.PanelState state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 44109, new Class[]{SlidingUpPanelLayout.PanelState.class}).isSupported) {
            return;
        }

        // A null state is ignored.
        if (mSlidingPanelView != null && state != null) {
            mSlidingPanelView.setPanelState(state);
        }
    }

    /**
     * 根据id设置polyline是否可见
     *
     * @param identify
     * @param isVisible
     */
    void setPolyLineVisibleById(String identify, boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{identify, new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44188, new Class[]{String.class, boolean.class}).isSupported) {
            return;
        }

        // visible is sent as the string "true" or "false", not a JSON boolean, for example
        // setPolyLineVisibleById({"identify":"r1","visible":"false"}).
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("identify", identify);
            jsonObject.put("visible", String.valueOf(isVisible));
        } catch (JSONException e) {
        }
        executeJS("setPolyLineVisibleById(" + jsonObject.toString() + ");");
    }

    /**
     * 设置地图工具条是否可见
     *
     * @param isEnable
     */
    @Override
    public void setToolBarVisibility(boolean isEnable) {
        if (PatchProxy.proxy(new Object[]{new Byte(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44113, new Class[]{boolean.class}).isSupported) {
            return;
        }

        if (mMapToolBarView != null) {
            mMapToolBarView.setVisibility(isEnable ? View.VISIBLE
                    : View.GONE);
            // Re-applies the last height. The toolbar allowance stays the same, because
            // setPanelHeight adds it regardless of visibility.
            setPanelHeight(mLastPanelHeight);
        }
    }

    /**
     * 设置工具栏按钮的控制器
     *
     * @param toolbarBtnClickListener
     */
    public void setToolbarBtnController(IToolbarBtnController toolbarBtnClickListener) {
        // Replaces the default controller, which is the toolbar view set in initViews. Enable and
        // disable calls go to whichever controller is set.
        mToolbarBtnController = toolbarBtnClickListener;
    }

    public void setZoomChangeListener(OnGMapZoomChangeListener zoomChangeListener) {
        mZoomChangeListener = zoomChangeListener;
    }

    /**
     * 设置地图缩放级别
     *
     * @param zoomLevel
     */
    @Deprecated
    @Override
    public void setZoomLevel(double zoomLevel) {
        // Negative levels are ignored. Zero and fractions pass through, as in setZoomLevel(12.5).
        if (zoomLevel < 0) {
            return;
        }
        executeJS("setZoomLevel(" + zoomLevel + ");");
    }

    public void showCloseMap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44203, new Class[0]).isSupported) {
            return;
        }

        closeMapIv.setVisibility(VISIBLE);
    }

    public void showNavigationBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44201, new Class[0]).isSupported) {
            return;
        }

        navigationBar.setVisibility(VISIBLE);
    }

    public void stopTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44088, new Class[0]).isSupported) {
            return;
        }

        // Repeated calls do nothing once mTimer is null. Resetting mCount gives any new timer its
        // full 160 ticks.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            mCount = 0;
            LogUtil.d(TAG, "stopTimer");
        }
    }

    /**
     * Adds the marker if it is missing. When it is a selected icon marker, it becomes the only
     * selection and any other is deselected.
     */
    void updateMarker(CGoogleMarker marker) {
        if (PatchProxy.proxy(new Object[]{marker}, this, changeQuickRedirect, false, 44177, new Class[]{CGoogleMarker.class}).isSupported) {
            return;
        }

        if (marker == null) {
            return;
        }

        // addMarker calls this while already holding the same lock; Java monitors are reentrant,
        // so the nested synchronized block does not block.
        synchronized (mMapMarkerSet) {
            if (!mMapMarkerSet.contains(marker)) {
                mMapMarkerSet.add(marker);
            }
            if (marker.isIconMarker() && marker.isSelected()) {
                if (mCurSelectedIconMarker != null && mCurSelectedIconMarker != marker) {
                    mCurSelectedIconMarker.updateSelectedStatus(false);
                }
                mCurSelectedIconMarker = marker;
            }
        }
    }

    /**
     * 更新marker可更新的属性动画
     */
    @Override
    public void updateMarkerAttributes(CMapMarker marker, final CMapMarkerUpdatableAttributes attr) {
        if (PatchProxy.proxy(new Object[]{marker, attr}, this, changeQuickRedirect, false, 44173, new Class[]{CMapMarker.class, CMapMarkerUpdatableAttributes.class}).isSupported) {
            return;
        }

        // The marker is looked up by key, ignoring case, and nothing happens when it is not
        // tracked.
        if (attr != null && marker != null) {
            final CGoogleMarker googleMarker = getGoogleMarker(marker.mMapMarkerKey);
            if (googleMarker == null) {
                return;
            }

            // The icon update may finish later. The JavaScript call is built inside the callback
            // from the marker key, the new icon fields when there are any, and the coordinate when
            // attr supplies one.
            CGoogleMarkerIconUpdate.doUpdateIconAndCallback(googleMarker, attr, new CGoogleMarkerIconUpdate.OnIconUpdateCallback() {
                @Override
                public void onIconUpdate(@Nullable CGoogleMarker.IconPropertyModel iconJson) {
                    if (PatchProxy.proxy(new Object[]{iconJson}, this, changeQuickRedirect, false, 44238, new Class[]{CGoogleMarker.IconPropertyModel.class}).isSupported) {
                        return;
                    }

                    CGoogleMarker.UpdateMarkerAttributesParams params = new CGoogleMarker.UpdateMarkerAttributesParams();
                    params.id = marker.mMapMarkerKey;
                    if (iconJson != null) {
                        params.data = iconJson.data;
                        params.size = iconJson.size;
                        params.anchor = iconJson.anchor;
                    }
                    if (attr.getCoordinate() != null) {
                        params.coordinate = CGoogleSimpleCoordinate.translateToSimpleCoordinate(attr.getCoordinate());
                    }
                    executeJS("updateMarkerAttributes(" + JSON.toJSONString(params) + ");");
                }
            });

        }
    }

    /**
     * 将地图视野缩小到指定的范围
     */
    @Override
    public void zoomToSpan(CtripMapLatLng northEastPoint,
            CtripMapLatLng southWestPoint) {
        if (PatchProxy.proxy(new Object[]{northEastPoint, southWestPoint}, this, changeQuickRedirect, false, 44162, new Class[]{CtripMapLatLng.class, CtripMapLatLng.class}).isSupported) {
            return;
        }

        // Both corners are converted in place and sent north-east first:
        // zoomToSpan(neLat,neLng,swLat,swLng).
        if (northEastPoint == null || southWestPoint == null) {
            return;
        }
        northEastPoint.convertWGS84LatLng();
        southWestPoint.convertWGS84LatLng();
        executeJS("zoomToSpan("
                + northEastPoint.getLatitude() + ","
                + northEastPoint.getLongitude() + ","
                + southWestPoint.getLatitude() + ","
                + southWestPoint.getLongitude() + ");");
    }

    /**
     * 将地图视野缩小到指定的范围
     */
    @Override
    public void zoomToSpanWithPadding(CtripMapLatLng northEastPoint,
            CtripMapLatLng southWestPoint, Map<String, Integer> paddingMap,
            boolean isAnimation) {
        if (PatchProxy.proxy(new Object[]{northEastPoint, southWestPoint, paddingMap, new Byte(isAnimation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44163, new Class[]{CtripMapLatLng.class, CtripMapLatLng.class, Map.class, boolean.class}).isSupported) {
            return;
        }

        if (northEastPoint == null || southWestPoint == null) {
            return;
        }
        // Padding falls back to zeros. The arguments go north-east latitude and longitude, then
        // south-west, then the padding object; isAnimation is not sent to the page.
        JSONObject paddingObject = getPaddingJSONObjectByMap(paddingMap);
        northEastPoint.convertWGS84LatLng();
        southWestPoint.convertWGS84LatLng();
        executeJS("zoomToSpan2("
                + northEastPoint.getLatitude() + ","
                + northEastPoint.getLongitude() + ","
                + southWestPoint.getLatitude() + ","
                + southWestPoint.getLongitude() + ","
                + paddingObject.toString() + ");");
    }

    /**
     * Re-adding a tracked marker goes through updateMarker. A new selected icon marker deselects
     * the current one first.
     */
    void addMarker(CGoogleMarker marker) {
        if (PatchProxy.proxy(new Object[]{marker}, this, changeQuickRedirect, false, 44174, new Class[]{CGoogleMarker.class}).isSupported) {
            return;
        }

        if (marker == null) {
            return;
        }

        synchronized (mMapMarkerSet) {
            if (mMapMarkerSet.contains(marker)) {
                updateMarker(marker);
            } else {
                mMapMarkerSet.add(marker);
                if (marker.isIconMarker() && marker.isSelected()) {
                    if (mCurSelectedIconMarker != null) {
                        mCurSelectedIconMarker.updateSelectedStatus(false);
                    }
                    mCurSelectedIconMarker = marker;

                }
            }
        }
    }

    /**
     * Clears earlier routers when the model asks, then builds a router with the extras and
     * callback but neither draws nor tracks it. The caller decides when to draw.
     */
    public CGoogleRouter buildRouter_2(CtripMapRouterModel routerModel,
            Bundle extraInfo, CMapRouterCallback<CGoogleRouter> routerCallback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{routerModel, extraInfo, routerCallback}, this, changeQuickRedirect, false, 44184, new Class[]{CtripMapRouterModel.class, Bundle.class, CMapRouterCallback.class});
        if (proxyResult.isSupported) return (CGoogleRouter) proxyResult.result;

        if (routerModel == null) {
            return null;
        }
        if (routerModel.clearPreRoute) {
            clearRouter();
        }
        CGoogleRouter.RouterBuilder builder = new CGoogleRouter.RouterBuilder();
        CGoogleRouter router = builder.setRouterModel(routerModel)
                .setBindedView(this).setExtraInfo(extraInfo)
                .setMapRouterCallback(routerCallback).build();
        return router;
    }

    /**
     * Same two round trips as the listener form, with a finer step of 0.0005 that gives about 2000
     * samples. When autoZoom is set, the camera then fits every point of the arc.
     */
    @Override
    public void drawArcLine(final CtripMapLatLng source,
            final CtripMapLatLng destination, final int color, final int width, final boolean isDash,
            final boolean clearPre, final boolean autoZoom) {
        if (PatchProxy.proxy(new Object[]{source, destination, color, width, new Byte(isDash ? (byte) 1 : (byte) 0), new Byte(clearPre ? (byte) 1 : (byte) 0), new Byte(autoZoom ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44195, new Class[]{CtripMapLatLng.class, CtripMapLatLng.class, int.class, int.class, boolean.class, boolean.class, boolean.class}).isSupported) {
            return;
        }

        if (source == null || destination == null) return;
        final List<CtripMapLatLng> data = new ArrayList<>();
        data.add(source);
        convertLatLngsToPoints(Arrays.asList(source, destination), new OnMapCoordinatesConvertedToPointsListener() {
            @Override
            public void onResult(List<Point> points) {
                if (PatchProxy.proxy(new Object[]{points}, this, changeQuickRedirect, false, 44239, new Class[]{List.class}).isSupported) {
                    return;
                }

                if (points != null && points.size() > 1) {
                    List<Point> dataPoints = new ArrayList<>();
                    for (double i = 0.0; i < 1; i += 0.0005) {
                        dataPoints.add(MapUtil.getLatLngOnCurve(points.get(0), points.get(1), i));
                    }
                    convertPointsToLatLngs(dataPoints, new OnMapPointsConvertedToCoordinatesListener() {
                        @Override
                        public void onResult(List<CtripMapLatLng> latLngs) {
                            if (PatchProxy.proxy(new Object[]{latLngs}, this, changeQuickRedirect, false, 44240, new Class[]{List.class}).isSupported) {
                                return;
                            }

                            if (latLngs != null) {
                                data.addAll(latLngs);
                                data.add(destination);
                                drawPolyline(data, color, width, isDash, clearPre);
                                // animateToRegion converts each point in place, including the
                                // caller's source and destination objects.
                                if (autoZoom) {
                                    animateToRegion(data);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void removeMarker(final CMapMarker marker) {
        if (PatchProxy.proxy(new Object[]{marker}, this, changeQuickRedirect, false, 44193, new Class[]{CMapMarker.class}).isSupported) {
            return;
        }

        // Only CGoogleMarker instances are handled. The bubble is removed before the marker
        // itself.
        if (marker instanceof CGoogleMarker) {
            if (((CGoogleMarker) marker).getBubble() != null) {
                ((CGoogleMarker) ((CGoogleMarker) marker).getBubble()).remove();
            }
            ((CGoogleMarker) marker).remove();
        }
    }

    @Override
    public void searchRoute(CtripMapRouterModel routerModel,
            CMapRouterCallback<CGoogleRouter> routerCallback) {
        if (PatchProxy.proxy(new Object[]{routerModel, routerCallback}, this, changeQuickRedirect, false, 44183, new Class[]{CtripMapRouterModel.class, CMapRouterCallback.class}).isSupported) {
            return;
        }

        if (routerModel == null) {
            return;
        }
        // Same as the one-argument searchRoute, except that the router also reports through
        // routerCallback.
        if (routerModel.clearPreRoute) {
            clearRouter();
        }
        CGoogleRouter.RouterBuilder builder = new CGoogleRouter.RouterBuilder();
        CGoogleRouter router = builder.setRouterModel(routerModel)
                .setBindedView(this).setMapRouterCallback(routerCallback)
                .build();
        router.draw();
        addRouter(router);
    }

    /**
     * 将地图视野缩小到指定的范围
     */
    @Override
    public void zoomToSpanWithPadding(List<CtripMapLatLng> coordinatesArray,
            Map<String, Integer> paddingMap, boolean isAnimation) {
        if (PatchProxy.proxy(new Object[]{coordinatesArray, paddingMap, new Byte(isAnimation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44164, new Class[]{List.class, Map.class, boolean.class}).isSupported) {
            return;
        }

        CtripMapLatLngBounds ctripMapLatLngBounds = null;
        // A single point is widened to a box 0.1 degrees each way so the camera has a span: 31.2,
        // 121.4 gives corners 31.3, 121.5 and 31.1, 121.3.
        if (coordinatesArray != null && coordinatesArray.size() == 1) {
            CtripMapLatLng centerLatlng = coordinatesArray.get(0);
            List<CtripMapLatLng> latLngs = new ArrayList<>();
            //以中心点为里的理论0.1的范围为2个定点
            CtripMapLatLng topLatlng = new CtripMapLatLng(centerLatlng.getCoordinateType(),
                    centerLatlng.getLatitude() + 0.1, centerLatlng.getLongitude() + 0.1);
            CtripMapLatLng bottomLatlng = new CtripMapLatLng(centerLatlng.getCoordinateType(),
                    centerLatlng.getLatitude() - 0.1, centerLatlng.getLongitude() - 0.1);
            latLngs.add(centerLatlng);
            latLngs.add(topLatlng);
            latLngs.add(bottomLatlng);
            ctripMapLatLngBounds = MapUtil.getCtripMapLatLngBounds(latLngs);
        } else {
            ctripMapLatLngBounds = MapUtil.getCtripMapLatLngBounds(coordinatesArray);
        }

        // Sent south-west first, as zoomToSpan2(swLat,swLng,neLat,neLng,padding), and isAnimation
        // is not sent. Bounds missing either corner send nothing.
        if (ctripMapLatLngBounds != null && ctripMapLatLngBounds.getSouthwest() != null && ctripMapLatLngBounds.getNortheast() != null) {
            JSONObject paddingObject = getPaddingJSONObjectByMap(paddingMap);

            executeJS("zoomToSpan2("
                    + ctripMapLatLngBounds.getSouthwest().getLatitude() + ","
                    + ctripMapLatLngBounds.getSouthwest().getLongitude() + ","
                    + ctripMapLatLngBounds.getNortheast().getLatitude() + ","
                    + ctripMapLatLngBounds.getNortheast().getLongitude() + ","
                    + paddingObject.toString() + ");");
        }
    }

    /**
     * not support
     */
    @Override
    public void disableCompass() {
    }

    /**
     * not support
     */
    @Override
    public CtripMapLatLng getBoundsCenter(List<CtripMapLatLng> geoPoints) {
        return null;
    }

    public View getPanelContentView() {
        // Always null in this class, which makes initSlidingPanelView place an empty View in the
        // panel.
        return null;
    }

    /**
     * not support
     */
    @Override
    public void isPolygonContainsPoint(List<CtripMapLatLng> polygon, CtripMapLatLng point,
            OnPolygonContainsPointResult result) {
    }

    /**
     * not support
     */
    @Override
    public void isPolygonContainsPointV2(List<android.graphics.Point> polygon, CtripMapLatLng point,
            OnPolygonContainsPointResult result) {
    }

    /**
     * not support
     */
    @Override
    public void setCompassEnable(boolean isCompassEnable) {
    }

    /**
     * Holds a polygon's points in a package-private field.
     */
    public static class PolygonParams {
        List<CtripMapLatLng> polygon;

    }

    //回调接口：JS端的直接折线的回调数据
    public interface OnRouteLineCallback {
        /**
         * Receives the raw JSON string the page sent with the route result, after the matching
         * router has been updated.
         */
        void onRouteLineCallback(String json);
    }


    /**
     * A width and height pair that can be serialised.
     */
    public static class MapSizeParams implements Serializable {
        public int width;
        public int height;
    }

    /**
     * Wire form of one coordinate. fastjson writes it as {"lat":…,"lng":…} for the page's camera
     * and conversion calls.
     */
    public static class MapLatLngParams implements Serializable {
        public double lat;
        public double lng;
    }


    /**
     * Called with the drag view when the panel's drag area is clicked, as wired in initViews.
     */
    public interface OnPanelDragViewClick {
        void onPanelDragViewClick(View dragView);
    }

}
