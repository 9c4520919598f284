/*
 * Keeps one shared manager that starts, shares and stops location requests for the whole app. Each
 * non-deprecated startLocating overload, unless PatchProxy takes the call over, reaches
 * startLocating(CTLocationRequest, listener); the deprecated ones reach a five-argument copy of
 * the same logic. Both versions log an o_location_request event and then pick a path in a fixed
 * order: the GMS_System policy uses a LocationRequester, then a system mock fix, then a configured
 * mock coordinate, and otherwise a BdLocationClient. The two real-provider paths obey the
 * needBlock switch and check permission, either directly or through the static permission handler.
 * When the enableOnRoad config is 1, they queue in-flight clients so a later address-required
 * request can join the first one. BD clients stay in activeClients until they finish, and
 * stopAllLocating works through that map.
 */
package ctrip.android.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import com.baidu.location.LocationClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.location.CTLocation.CTLocationFailType;
import ctrip.foundation.FoundationContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 定位管理类
 */
public class CTLocationManager {
    /**
     * Passed to every PatchProxy.proxy call in this class. When that call reports isSupported, the
     * method returns the proxy's result and skips its own body. The anonymous listeners below
     * declare their own field of the same name for their callbacks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * In-flight BD clients, oldest first, filled only when enableOnRoad is on. A client leaves the
     * queue when its success or failure callback fires. Every access except the size checks is
     * synchronized on this list.
     */
    private final LinkedList<BdLocationClient> bdClients;
    /**
     * In-flight GMS requesters, used the same way as bdClients. Each one is removed by its own
     * result callback.
     */
    private final LinkedList<LocationRequester> gmsRequesters;
    /**
     * BD clients that have been created and not yet finished. Only startBdLocatingRequest adds
     * entries. The String values are written but never read, so only the key set matters.
     */
    private final Map<CTBaseLocationClient, String> activeClients;
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built manager to
     * other threads.
     */
    private static volatile CTLocationManager instance;
    /**
     * Static flag that is only set and read through its static accessors; nothing in this class
     * acts on it.
     */
    private static boolean forceBDFail;
    /**
     * Static flag exposed through enableAidLocation and aidLocationEnable; nothing in this class
     * acts on it.
     */
    private static boolean aidLocationEnabled;
    private Context context;
    private ArrayList<CTBaseLocationClient> clients;
    /**
     * When true, startGmsLocatingRequest and startBdLocatingRequest fail at once. The mock paths
     * are chosen before either of them and are not blocked.
     */
    private static volatile boolean needBlock;
    /**
     * In milliseconds, matching the 15 s noted on the overloads that use it: 15 * 1000 = 15000.
     */
    public static final int DEFAULT_TIMEOUT = 15 * 1000;
    public static final boolean DEFAULT_NEED_CITY_MODEL = false;
    public static final boolean DEFAULT_USING_CACHE = true;
    /**
     * Static and shared by all requests. It is read when a high-accuracy request starts, and a
     * non-null handler sends that request through its permission callback.
     */
    private static ILocationPermissionHandler permissionHandler;
    /**
     * Only invoked once, from the constructor, if it was set before the manager was first created.
     */
    private static CTLocationCallback languageHandler;

    /**
     * 获取上下文对象
     */
    public Context getContext() {
        // Returns the application context stored by the constructor, not the context the caller
        // passed in.
        return context;
    }

    /**
     * 设置权限处理委托
     */
    static void setPermissionHandler(ILocationPermissionHandler iLocationPermissionHandler) {
        // Package-private, so only code in this package can install the handler that high-accuracy
        // requests use.
        permissionHandler = iLocationPermissionHandler;
    }

    /**
     * 获取权限处理委托
     *
     * @return 权限处理委托
     */
    public static ILocationPermissionHandler getPermissionHandler() {
        return permissionHandler;
    }

    /**
     * 设置语言处理委托
     */
    static void setLanguageHandler(CTLocationCallback cTLocationCallback) {
        languageHandler = cTLocationCallback;
    }

    /**
     * 获取语言处理委托
     */
    public static CTLocationCallback getLanguageHandler() {
        return languageHandler;
    }

    /**
     * 设置需要阻断
     *
     * @param isNeedBlock
     */
    public static void setNeedBlock(boolean isNeedBlock) {
        // Takes effect for requests that start after the call; requests already running are not
        // affected.
        needBlock = isNeedBlock;
    }

    /**
     * Runs once, from getInstance. The context must be non-null, because getApplicationContext is
     * called on it.
     */
    private CTLocationManager(Context context) {
        this.bdClients = new LinkedList<>();
        this.gmsRequesters = new LinkedList<>();
        this.activeClients = new ConcurrentHashMap<>();
        // Keeping the application context avoids holding on to a caller's Activity for the
        // lifetime of the singleton.
        this.context = context.getApplicationContext();
        this.clients = new ArrayList<>();
        // Reads the static into a local once, so the null check and the call use the same
        // reference.
        CTLocationCallback handler = languageHandler;
        if (handler != null) {
            handler.onFinish();
        }
        if (CTLocationState.getPolicy() == LocationPolicy.BD || CTLocationState.getPolicy() == LocationPolicy.BD_GMS) {
            // 默认同意隐私合规政策
            LocationClient.setAgreePrivacy(true);
        }
    }

    /**
     * 获取实例
     *
     * @param context
     * @return 实例
     */
    public static CTLocationManager getInstance(Context context) {
        // Double-checked lazy singleton. The context argument only matters on the first successful
        // call; later calls return the existing instance and ignore it.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 43531,
            new Class[]{Context.class});
        if (result.isSupported) {
            return (CTLocationManager) result.result;
        }
        if (instance == null) {
            // Locks on the platform LocationManager class object. Any other code that synchronizes
            // on that class shares this lock.
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new CTLocationManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取单例
     *
     * @return 实例
     */
    @Deprecated
    public static CTLocationManager getInstance() {
        // Any exception from creating the instance is swallowed, so this can return null if no
        // instance existed and creation failed.
        try {
            getInstance(FoundationContextHolder.getContext());
        } catch (Exception e) {
        }
        return instance;
    }

    /**
     * 开始定位，15s超时
     *
     * @return 定位请求对象
     */
    @Deprecated
    public Object startLocating() {
        // Uses refresh true, while the deprecated listener overloads below default to false.
        return this.startLocating(DEFAULT_TIMEOUT, DEFAULT_USING_CACHE, null, true);
    }

    /**
     * 开始定位，15s超时
     *
     * @param provider 业务类型
     * @return 定位请求对象
     */
    public Object startLocating(String provider) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{provider}, this, changeQuickRedirect, false, 43532,
            new Class[]{String.class});
        if (result.isSupported) {
            return result.result;
        }
        // Fills in the defaults (15000 ms timeout, cache allowed, no listener, forced refresh) and
        // moves down the provider-aware chain.
        return this.startLocating(provider, DEFAULT_TIMEOUT, DEFAULT_USING_CACHE, null, true);
    }

    /**
     * 开始定位，15s超时
     *
     * @param listener 定位监听器
     * @return 定位请求对象
     */
    @Deprecated
    public Object startLocating(CTLocationListener listener) {
        // Delegates through startLocating(int, CTLocationListener) to the deprecated five-argument
        // version, not to the CTLocationRequest path.
        return this.startLocating(DEFAULT_TIMEOUT, listener);
    }

    /**
     * 开始定位，15s超时
     *
     * @param provider 业务类型
     * @param listener 定位监听器
     * @return 定位请求对象
     */
    public Object startLocating(String provider, CTLocationListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{provider, listener}, this, changeQuickRedirect, false,
            43533, new Class[]{String.class, CTLocationListener.class});
        if (result.isSupported) {
            return result.result;
        }
        return this.startLocating(provider, DEFAULT_TIMEOUT, listener);
    }

    /**
     * 开始定位
     *
     * @param timeout  设置超时时间
     * @param listener 定位监听器
     * @return 定位请求对象
     */
    @Deprecated
    public Object startLocating(int timeout, CTLocationListener listener) {
        return this.startLocating(timeout, DEFAULT_USING_CACHE, listener, false);
    }

    /**
     * 开始定位
     *
     * @param provider 业务类型
     * @param timeout  设置超时时间
     * @param listener 定位监听器
     * @return 定位请求对象
     */
    public Object startLocating(String provider, int timeout, CTLocationListener listener) {
        // Wraps the int timeout in an Integer, because PatchProxy takes its arguments as an Object
        // array with a matching Class array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{provider, new Integer(timeout), listener}, this,
            changeQuickRedirect, false, 43534, new Class[]{String.class, Integer.TYPE, CTLocationListener.class});
        if (result.isSupported) {
            return result.result;
        }
        // Uses the cache default and refresh false.
        return this.startLocating(provider, timeout, DEFAULT_USING_CACHE, listener, false);
    }

    /**
     * 开始定位，使用缓存
     *
     * @param timeout  设置超时时间
     * @param listener 定位监听器
     * @param refresh  是否开启强制刷新
     * @return 定位请求对象
     */
    @Deprecated
    public Object startLocating(int timeout, CTLocationListener listener, boolean refresh) {
        return this.startLocating(timeout, DEFAULT_USING_CACHE, listener, refresh);
    }

    /**
     * 开始定位，使用缓存
     *
     * @param provider 业务类型
     * @param timeout  超时时间
     * @param listener 定位监听器
     * @param refresh  是否开启强制刷新
     * @return 定位请求对象
     */
    public Object startLocating(String provider, int timeout, CTLocationListener listener, boolean refresh) {
        // Booleans are passed to PatchProxy as Byte 1 or 0, and their declared type stays
        // boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{provider, new Integer(timeout), listener,
            new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 43535,
            new Class[]{String.class, Integer.TYPE, CTLocationListener.class, boolean.class});
        if (result.isSupported) {
            return result.result;
        }
        return this.startLocating(provider, timeout, DEFAULT_USING_CACHE, listener, refresh);
    }

    /**
     * 开始定位，可以忽略缓存，并开启强制刷新
     *
     * @param timeout  超时时间
     * @param useCache 是否使用缓存
     * @param listener 定位监听器
     * @param refresh  强制刷新
     * @return 定位请求对象
     */
    @Deprecated
    public Object startLocating(int timeout, boolean useCache, CTLocationListener listener, boolean refresh) {
        // Adds highAccuracy false and goes to the deprecated dispatcher.
        return this.startLocating(timeout, useCache, listener, refresh, false);
    }

    public Object startLocating(String provider, int timeout, boolean useCache, CTLocationListener listener,
        boolean refresh) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{provider, new Integer(timeout),
            new Byte(useCache ? (byte) 1 : (byte) 0), listener, new Byte(refresh ? (byte) 1 : (byte) 0)}, this,
            changeQuickRedirect, false, 43536,
            new Class[]{String.class, Integer.TYPE, boolean.class, CTLocationListener.class,
                boolean.class});
        if (result.isSupported) {
            return result.result;
        }
        // highAccuracy defaults to false here, so this chain never goes through the permission
        // handler.
        return this.startLocating(provider, timeout, useCache, listener, refresh, false);
    }

    /**
     * 开始定位，可以忽略缓存，并开启强制刷新
     *
     * @param provider                  业务类型
     * @param timeout                   设置超时时间
     * @param isEnable                  是否使用缓存
     * @param locationLisen             定位监听器
     * @param loop                      强制刷新
     * @param isHighAccuracy            未使用
     * @param locationPermissionHandler 不为空时先经权限处理委托请求权限
     * @param locatingType              未使用
     * @param locationType              未使用
     * @return 定位请求对象
     */
    public Object startLocating(String provider, int timeout, boolean isEnable,
                                CTLocationListener locationLisen, boolean loop, boolean isHighAccuracy, final ILocationPermissionHandler locationPermissionHandler,
                                String locatingType, CTLocationType locationType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{provider, new Integer(timeout),
            new Byte(isEnable ? (byte) 1 : (byte) 0), locationLisen, new Byte(loop ? (byte) 1 : (byte) 0),
            new Byte(isHighAccuracy ? (byte) 1 : (byte) 0), locationPermissionHandler, locatingType, locationType},
            this, changeQuickRedirect, false, 43537,
            new Class[]{String.class, Integer.TYPE, boolean.class, CTLocationListener.class, boolean.class, boolean.class, ILocationPermissionHandler.class, String.class, CTLocationType.class});
        if (result.isSupported) {
            return result.result;
        }
        // isHighAccuracy, locatingType and locationType are dropped. Only whether a handler was
        // supplied is passed on, in the highAccuracy position. The handler object itself is not
        // passed on; the static permissionHandler is the one consulted later.
        return this.startLocating(provider, timeout, isEnable, locationLisen, loop, locationPermissionHandler != null);
    }

    /**
     * 开始定位，可以忽略缓存，并开启强制刷新
     *
     * @param timeout  超时时间
     * @param useCache 是否使用缓存
     * @param refresh  强制刷新
     * @return 定位请求对象
     */
    @Deprecated
    public Object startLocating(int timeout, boolean useCache, CTLocationListener listener, boolean refresh,
        boolean highAccuracy) {
        // The millisecond timestamp serves as the request's sequence id and as the reporter's
        // reference time. Two calls in the same millisecond get the same id.
        long sequenceId = System.currentTimeMillis();
        LocationReporter.setReferenceTime(sequenceId);
        // Unlike the request overload, this event carries no bizType tags, and the GMS call below
        // gets an empty provider.
        Map<String, Object> tagMap = new HashMap<>();
        tagMap.put("sequenceId", sequenceId);
        tagMap.put("disableCache", !useCache ? 1 : 0);
        tagMap.put("locationPolicy", CTLocationState.getPolicy().getDescription());
        LocationReporter.reportMonitor("o_location_request", 1, tagMap);
        CTLocationUtil.getAndSetPlaceIdMaxCount(context);
        // Same order of choices as the request overload. GMS_System comes first, so mock
        // coordinates are never used under that policy.
        if (CTLocationState.getPolicy() == LocationPolicy.GMS_System) {
            return this.startGmsLocatingRequest("", timeout, useCache, refresh, highAccuracy, listener, false,
                sequenceId);
        }
        if (this.isSysMockAvailable()) {
            return this.startSysMockLocating(timeout, useCache, refresh, listener);
        }
        if (CTLocationUtil.getMockCoordinate() != null) {
            return this.startMockLocating(timeout, useCache, refresh, listener);
        }
        // A null provider leaves the BD client without a bizType, and addressRequired is always
        // false on this path.
        return this.startBdLocatingRequest(null, timeout, useCache, refresh, highAccuracy, listener, false);
    }

    /**
     * 开始定位，可以忽略缓存，并开启强制刷新
     *
     * @param provider      业务类型
     * @param timeout       超时时间
     * @param useCache      是否使用缓存
     * @param listener      定位监听器
     * @param refresh       强制刷新
     * @return 定位请求对象
     */
    public Object startLocating(String provider, int timeout, boolean useCache, CTLocationListener listener, boolean refresh, boolean highAccuracy) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{provider, new Integer(timeout),
            new Byte(useCache ? (byte) 1 : (byte) 0), listener, new Byte(refresh ? (byte) 1 : (byte) 0),
            new Byte(highAccuracy ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 43538,
            new Class[]{String.class, Integer.TYPE, boolean.class, CTLocationListener.class, boolean.class, boolean.class});
        if (result.isSupported) {
            return result.result;
        }
        return this.startLocating(provider, timeout, useCache, listener, refresh, highAccuracy, false);
    }

    /**
     * 开始定位，可以忽略缓存，并开启强制刷新
     *
     * @param provider      业务类型
     * @param timeout       超时时间
     * @param useCache      是否使用缓存
     * @param listener      定位监听器
     * @param refresh       强制刷新
     * @return 定位请求对象
     */
    public Object startLocating(String provider, int timeout, boolean useCache, CTLocationListener listener,
                                boolean refresh, boolean highAccuracy, boolean addressRequired) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{provider, new Integer(timeout),
            new Byte(useCache ? (byte) 1 : (byte) 0), listener, new Byte(refresh ? (byte) 1 : (byte) 0),
            new Byte(highAccuracy ? (byte) 1 : (byte) 0), new Byte(addressRequired ? (byte) 1 : (byte) 0)}, this,
            changeQuickRedirect, false, 43539, new Class[]{String.class, Integer.TYPE, boolean.class,
                                             CTLocationListener.class, boolean.class, boolean.class, boolean.class});
        if (result.isSupported) {
            return result.result;
        }
        // Builds a request from the arguments so that every non-deprecated caller shares one path.
        CTLocationRequest locationRequest = new CTLocationRequest.Builder().setProvider(provider).setTimeout(timeout)
                .setEnabled(useCache).setForceRefresh(refresh)
                .setHighAccuracy(highAccuracy).setAddressRequired(addressRequired).build();
        return this.startLocating(locationRequest, listener);
    }

    /**
     * 开始定位，可以忽略缓存，并开启强制刷新
     *
     * @param request   定位请求实体
     * @param listener  定位监听器
     * @return 定位请求对象
     */
    public Object startLocating(CTLocationRequest request, CTLocationListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request, listener}, this, changeQuickRedirect, false,
            43540, new Class[]{CTLocationRequest.class, CTLocationListener.class});
        if (result.isSupported) {
            return result.result;
        }
        // A null request returns null without telling the listener or reporting anything.
        if (request == null) {
            return null;
        }
        String provider = request.getProvider();
        int timeout = request.getTimeout();
        boolean useCache = request.isEnabled();
        boolean refresh = request.isForceRefresh();
        boolean highAccuracy = request.isHighAccuracy();
        boolean addressRequired = request.isAddressRequired();

        // Set before the monitor event, so the reporter's reference time matches the sequenceId
        // tag.
        long sequenceId = System.currentTimeMillis();
        LocationReporter.setReferenceTime(sequenceId);

        Map<String, Object> tagMap = new HashMap<>();
        tagMap.put("sequenceId", sequenceId);
        tagMap.put("disableCache", !useCache ? 1 : 0);
        // A null provider is reported as an empty string. The same value goes under both key
        // spellings.
        tagMap.put("bizType", provider != null ? provider : "");
        tagMap.put("biztype", provider != null ? provider : "");
        tagMap.put("locationPolicy", CTLocationState.getPolicy().getDescription());
        LocationReporter.reportMonitor("o_location_request", 1, tagMap);
        CTLocationUtil.getAndSetPlaceIdMaxCount(context);
        // GMS_System policy takes priority. This is the only path that gets the sequenceId from
        // this method; the BD path makes its own.
        if (CTLocationState.getPolicy() == LocationPolicy.GMS_System) {
            return this.startGmsLocatingRequest(provider, timeout, useCache, refresh, highAccuracy, listener,
                addressRequired, sequenceId);
        }
        // System mock wins only if it is enabled and a last known GPS fix exists. Otherwise a
        // configured mock coordinate is tried next.
        if (this.isSysMockAvailable()) {
            return this.startSysMockLocating(timeout, useCache, refresh, listener);
        }
        if (CTLocationUtil.getMockCoordinate() != null) {
            return this.startMockLocating(timeout, useCache, refresh, listener);
        }
        // The default path. Every case that is not GMS_System and not mocked ends here.
        return this.startBdLocatingRequest(provider, timeout, useCache, refresh, highAccuracy, listener,
            addressRequired);
    }

    /**
     * Returns the LocationRequester even when permission fails or the permission handler has not
     * answered yet. Callers can pass it to cancelLocating either way. needBlock returns null.
     */
    private Object startGmsLocatingRequest(String provider, int timeout, boolean useCache, boolean refresh,
        boolean highAccuracy, CTLocationListener listener, boolean addressRequired, final long sequenceId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{provider, new Integer(timeout),
            new Byte(useCache ? (byte) 1 : (byte) 0), new Byte(refresh ? (byte) 1 : (byte) 0),
            new Byte(highAccuracy ? (byte) 1 : (byte) 0), listener, new Byte(addressRequired ? (byte) 1 : (byte) 0),
            new Long(sequenceId)}, this, changeQuickRedirect, false, 43556,
            new Class[]{String.class, Integer.TYPE, boolean.class, boolean.class, boolean.class,
                              CTLocationListener.class, boolean.class, long.class});
        if (result.isSupported) {
            return result.result;
        }
        // Checked before any requester is created or any authorization status is reported, so a
        // blocked request leaves no side effects apart from the listener call.
        if (needBlock) {
            if (listener != null) {
                listener.onLocationFail(CTLocationFailType.CTLocationFailTypeAuthorizationNotStart);
            }
            return null;
        }
        final LocationRequester requester = new LocationRequester(this.context);
        // TextUtils.isEmpty treats both null and an empty string as no biz type. The BD path only
        // skips null.
        if (!TextUtils.isEmpty(provider)) {
            requester.setBizType(provider);
        }
        // Falls back to the current time when the caller's id is not positive. For example,
        // sequenceId 0 becomes System.currentTimeMillis().
        final long seqId = sequenceId > 0 ? sequenceId : System.currentTimeMillis();
        requester.setSequenceId(seqId);
        LocationAuthReporter.reportAuthorizationStatus(this.context);
        // Both callbacks are empty; the listener is installed without adding any behaviour here.
        requester.setOnBaseLocationStatusListener(new LocationRequester.BaseLocationStatusListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish2(boolean isSucceed) {
            }
        });
        // A high-accuracy request with a registered handler lets the handler decide. The direct
        // permission check below is skipped, and locating starts only from onPermissionGranted.
        if (highAccuracy && null != permissionHandler) {
            // context holds what getApplicationContext returned, so this passes a non-null
            // Activity only if that object is itself an Activity.
            Activity activity = this.context instanceof Activity ? (Activity) this.context : null;
            permissionHandler.handlePermission(activity, new ILocationPermissionHandler.OnLocationPermissionHandleResultListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPermissionGranted() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43573,
                        new Class[0]).isSupported) {
                        return;
                    }
                    // After a grant, only the optional service check runs here, not
                    // checkLocationEnabled. With the checkLocationService config off, it always
                    // passes.
                    if (isLocationServiceCheckPassed()) {
                        startGmsLocating(requester, timeout, useCache, refresh, listener, addressRequired);
                    } else {
                        if (listener != null) {
                            listener.onLocationFail(CTLocationFailType.CTLocationFailTypeNotEnabled);
                        }
                        LocationReporter.trackLocationFail(CTLocationFailType.CTLocationFailTypeNotEnabled,
                            provider, seqId, "Customer GMS Location Service not available", null, -1L);
                    }
                }

                @Override
                public void onPermissionDenied() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43574,
                        new Class[0]).isSupported) {
                        return;
                    }
                    if (listener != null) {
                        listener.onLocationFail(CTLocationFailType.CTLocationFailTypeNotEnabled);
                    }
                    LocationReporter.trackLocationFail(CTLocationFailType.CTLocationFailTypeNotEnabled, provider,
                        seqId, "Customer GMS Location Permission Denied", null, -1L);
                }
            });
            // Returned right away. Whether locating starts depends on the handler's later
            // callback.
            return requester;
        }
        // Checks the fine-location permission and whether the network or GPS provider is on. It
        // reports its own failure reason, so only the listener is told here.
        boolean hasPermission = checkLocationEnabled(seqId, provider);
        if (!hasPermission) {
            if (listener != null) {
                listener.onLocationFail(CTLocationFailType.CTLocationFailTypeNotEnabled);
            }
        } else {
            this.startGmsLocating(requester, timeout, useCache, refresh, listener, addressRequired);
        }
        // The requester is returned on the failure path as well, even though it was never started.
        return requester;
    }

    /**
     * The BD counterpart of startGmsLocatingRequest. It also registers the client in activeClients
     * so stopAllLocating can reach it, and takes it out again on every path where the client never
     * starts.
     */
    private Object startBdLocatingRequest(String provider, int timeout, boolean useCache, boolean refresh,
        boolean highAccuracy, CTLocationListener listener, boolean addressRequired) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{provider, new Integer(timeout),
            new Byte(useCache ? (byte) 1 : (byte) 0), new Byte(refresh ? (byte) 1 : (byte) 0),
            new Byte(highAccuracy ? (byte) 1 : (byte) 0), listener, new Byte(addressRequired ? (byte) 1 : (byte) 0)},
            this, changeQuickRedirect, false, 43545,
            new Class[]{String.class, Integer.TYPE, boolean.class, boolean.class, boolean.class,
                                              CTLocationListener.class, boolean.class});
        if (result.isSupported) {
            return result.result;
        }
        // Same early exit as the GMS path. No client is created, so activeClients is unchanged.
        if (needBlock) {
            if (listener != null) {
                listener.onLocationFail(CTLocationFailType.CTLocationFailTypeAuthorizationNotStart);
            }
            return null;
        }
        BdLocationClient client = new BdLocationClient(this.context);
        if (provider != null) {
            client.setBizType(provider);
        }
        // A fresh timestamp, not the sequenceId tagged on the o_location_request event, so the two
        // can differ.
        long sequenceId = System.currentTimeMillis();
        client.setSequenceId(sequenceId);
        LocationAuthReporter.reportAuthorizationStatus(this.context);
        // Made unique per call by System.nanoTime; this value is never read back.
        String tag = "LT:" + System.nanoTime();
        // Registered before the permission or start step, so stopAllLocating can see the client
        // from this point on.
        this.activeClients.put(client, tag);
        // Only onClientFinished acts. It removes the client, so activeClients holds just the
        // clients that have not finished.
        client.setOnLocationStatusChangeListener(new CTBaseLocationClient.LocationStatusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClientStarted(CTBaseLocationClient client) {
            }

            @Override
            public void onClientFinished(CTBaseLocationClient client) {
                if (PatchProxy.proxy(new Object[]{client}, this, changeQuickRedirect, false, 43568,
                    new Class[]{CTBaseLocationClient.class}).isSupported) {
                    return;
                }
                if (client != null) {
                    activeClients.remove(client);
                }
            }
        });
        // Same permission-handler branch as the GMS path. After a grant there is no extra service
        // check, and locating starts directly.
        if (highAccuracy && null != permissionHandler) {
            Activity activity = this.context instanceof Activity ? (Activity) this.context : null;
            permissionHandler.handlePermission(activity,
                new ILocationPermissionHandler.OnLocationPermissionHandleResultListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onPermissionGranted() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43569,
                            new Class[0]).isSupported) {
                            return;
                        }
                        startBdLocating(client, timeout, useCache, refresh, listener, addressRequired);
                    }

                    @Override
                    public void onPermissionDenied() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43570,
                            new Class[0]).isSupported) {
                            return;
                        }
                        // The failure is tracked only when a listener exists. The client is taken
                        // out of activeClients in either case, because it will never start.
                        if (listener != null) {
                            listener.onLocationFail(CTLocationFailType.CTLocationFailTypeNotEnabled);
                            LocationReporter.trackLocationFail(CTLocationFailType.CTLocationFailTypeNotEnabled,
                                provider, client.getSequenceId(), "Customer BD Location Permission Denied", null, -1L);
                        }
                        if (client != null) {
                            activeClients.remove(client);
                        }
                    }
                });
            return client;
        }
        // Requires fine-location permission and CTLocationUtil.isLocationServiceAvailable. It does
        // not look at the network and GPS providers separately, as checkLocationEnabled does.
        boolean hasPermission = hasLocationPermissionAndService();
        if (!hasPermission) {
            if (listener != null) {
                listener.onLocationFail(CTLocationFailType.CTLocationFailTypeNotEnabled);
                // Reports -1 as the sequence id instead of the client's own id.
                LocationReporter.trackLocationFail(CTLocationFailType.CTLocationFailTypeNotEnabled, provider, -1L,
                    "BD Location Permission or Service not Available", null, -1L);
            }
            // The client never started, so no finish callback will remove it; it has to be removed
            // here.
            activeClients.remove(client);
        } else {
            this.startBdLocating(client, timeout, useCache, refresh, listener, addressRequired);
        }
        return client;
    }

    /**
     * Only objects that are CTBaseLocationClient instances are stopped; anything else is logged
     * and ignored. Exceptions from stopLocating are printed, not thrown.
     */
    public void cancelLocating(Object locationRequest) {
        if (PatchProxy.proxy(new Object[]{locationRequest}, this, changeQuickRedirect, false, 43553,
            new Class[]{Object.class}).isSupported) {
            return;
        }
        LocationReporter.logInfo("CTLocationManager cancelLocating locationRequest:" + locationRequest);
        if (locationRequest == null) {
            return;
        }
        try {
            if (locationRequest instanceof CTBaseLocationClient) {
                CTBaseLocationClient client = (CTBaseLocationClient) locationRequest;
                client.stopLocating();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops every client still in activeClients, which holds BD clients only. GMS requesters and
     * mock clients are not reached through here.
     */
    public void stopAllLocating() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43554,
            new Class[0]).isSupported) {
            return;
        }
        try {
            // activeClients is a ConcurrentHashMap. Its key-set iterator tolerates removals made
            // while it runs, such as onClientFinished removing a client that stopLocating ended.
            synchronized (this.activeClients) {
                if (this.activeClients != null && !this.activeClients.isEmpty()) {
                    for (CTBaseLocationClient client : this.activeClients.keySet()) {
                        this.stopClient(client);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops one client and prints, rather than throws, any exception, so one failing client does
     * not stop the loop in stopAllLocating.
     */
    private void stopClient(CTBaseLocationClient client) {
        if (PatchProxy.proxy(new Object[]{client}, this, changeQuickRedirect, false, 43555,
            new Class[]{CTBaseLocationClient.class}).isSupported) {
            return;
        }
        try {
            if (client != null) {
                client.stopLocating();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a coordinate from the platform's last known GPS fix and tags it with provider
     * sys_mock. Returns null when there is no fix or when any Throwable is raised, such as a
     * SecurityException when permission is missing.
     */
    private CTCoordinate2D getSystemMockCoordinate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43542,
            new Class[0]);
        if (result.isSupported) {
            return (CTCoordinate2D) result.result;
        }
        try {
            CTCoordinate2D coord = null;
            LocationManager locMgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location loc = locMgr.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (loc != null) {
                // CTCoordinate2D takes longitude first, then latitude.
                coord = new CTCoordinate2D(loc.getLongitude(), loc.getLatitude());
                coord.provider = "sys_mock";
            }
            return coord;
        } catch (Throwable e) {

        }
        return null;
    }

    /**
     * True only when the sys-mock switch is on and a last known GPS fix can be read. The fix
     * itself is thrown away and read again by startSysMockLocating.
     */
    private boolean isSysMockAvailable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43541,
            new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!CTLocationUtil.getSysMockEnable()) {
            return false;
        }
        CTCoordinate2D coord = getSystemMockCoordinate();
        return coord != null;
    }

    /**
     * Wraps the configured mock coordinate in a CTMockLocationClient and starts it at once. There
     * is no needBlock check, no permission check and no activeClients entry.
     */
    private Object startMockLocating(int timeout, boolean useCache, boolean refresh, CTLocationListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(timeout),
            new Byte(useCache ? (byte) 1 : (byte) 0), new Byte(refresh ? (byte) 1 : (byte) 0), listener}, this,
            changeQuickRedirect, false, 43544, new Class[]{Integer.TYPE, boolean.class,
                                                                              boolean.class, CTLocationListener.class});
        if (result.isSupported) {
            return result.result;
        }
        LocationReporter.logInfo("CTLocationManager startInternalMockLocating timeout:" + timeout);
        CTCoordinate2D mockCoord = CTLocationUtil.getMockCoordinate();
        CTBaseLocationClient client = new CTMockLocationClient(this.context, mockCoord);
        client.startLocating(timeout, useCache, refresh, listener);
        return client;
    }

    /**
     * Same as startMockLocating, but the coordinate comes from the platform's last known GPS fix.
     * It is read again here, so it may differ from the fix seen by isSysMockAvailable.
     */
    private Object startSysMockLocating(int timeout, boolean canUseCache, boolean forceGetLocation, CTLocationListener locationListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(timeout),
            new Byte(canUseCache ? (byte) 1 : (byte) 0), new Byte(forceGetLocation ? (byte) 1 : (byte) 0),
            locationListener}, this, changeQuickRedirect, false, 43543, new Class[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE, CTLocationListener.class});
        if (result.isSupported) {
            return result.result;
        }
        LocationReporter.logInfo("CTLocationManager startSysMockLocating timeout:" + timeout + " canUseCache:" + canUseCache);
        CTCoordinate2D mockCoord = this.getSystemMockCoordinate();
        CTBaseLocationClient mockLocationClient = new CTMockLocationClient(this.context, mockCoord);
        mockLocationClient.startLocating(timeout, canUseCache, forceGetLocation, locationListener);
        return mockLocationClient;
    }

    /**
     * Permission and service gate for the BD path when no permission handler is used.
     */
    private boolean hasLocationPermissionAndService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43546,
            new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null context counts as permitted, so the request goes ahead.
        if (this.context == null) {
            return true;
        }
        int permission = this.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held; any
        // other value means it is denied.
        if (permission != 0) {
            return false;
        }
        if (!CTLocationUtil.isLocationServiceAvailable()) {
            return false;
        }
        return true;
    }

    /**
     * Permission and provider gate for the GMS path. It reports each reason for failing before
     * returning false.
     */
    private boolean checkLocationEnabled(long sequenceId, String bizType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(sequenceId), bizType}, this,
            changeQuickRedirect, false, 43547, new Class[]{long.class, String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this.context == null) {
            return true;
        }
        try {
            int permission = this.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            // A missing fine-location permission fails before any provider is checked.
            if (permission != 0) {
                LocationReporter.trackLocationFail(CTLocationFailType.CTLocationFailTypeNotEnabled, bizType,
                    sequenceId, "Location Permission Denied", null, -1L);
                return false;
            }
            // Passes if either provider is on. For example, network on and GPS off is accepted;
            // only both off fails, and then both flags go into the report as "1" or "0".
            boolean isNetworkEnable = isNetworkProviderEnabled(this.context);
            boolean isGPSEnable = isGpsProviderEnabled(this.context);
            if (!isNetworkEnable && !isGPSEnable) {
                Map<String, Object> tagMap = new HashMap<>();
                tagMap.put("NetWorkProviderEnable", isNetworkEnable ? "1" : "0");
                tagMap.put("GPSProviderEnable", isGPSEnable ? "1" : "0");
                LocationReporter.trackLocationFail(CTLocationFailType.CTLocationFailTypeNotEnabled, bizType,
                    sequenceId, "Location Service not Available", tagMap, -1L);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Returns false for a null context or a missing system service, rather than throwing.
     */
    private static boolean isNetworkProviderEnabled(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 43561,
            new Class[]{Context.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean isEnable = false;
        if (context != null) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                isEnable = true;
            }
        }
        return isEnable;
    }

    /**
     * Same as isNetworkProviderEnabled, for the GPS provider.
     */
    private static boolean isGpsProviderEnabled(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 43562,
            new Class[]{Context.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean isEnable = false;
        if (context != null) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                isEnable = true;
            }
        }
        return isEnable;
    }

    /**
     * Used only after a handler grants GMS permission. With the config check off it passes at
     * once; otherwise it depends on CTLocationUtil.isLocationServiceAvailable. An exception keeps
     * the default of true.
     */
    private boolean isLocationServiceCheckPassed() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43563,
            new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean result = true;
        try {
            boolean enableLocationServiceCheck = isLocationServiceCheckEnabled();
            if (!enableLocationServiceCheck) {
                return true;
            }
            result = CTLocationUtil.isLocationServiceAvailable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * True only when the location config exists and its checkLocationService value is exactly 1. A
     * missing key reads as 0, and exceptions also give false.
     */
    private boolean isLocationServiceCheckEnabled() {
        boolean result = false;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43564,
            new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        try {
            if (CTLocationState.getLocationConfig() != null && 1L == CTLocationState.getLocationConfig().getLongConfig("checkLocationService", 0L)) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Starts a BD client, or hands its listener to a BD client that is already running. The second
     * case happens only when enableOnRoad is on, the request needs an address, and bdClients is
     * not empty.
     */
    private void startBdLocating(BdLocationClient client, int timeout, boolean useCache, boolean refresh, CTLocationListener listener, boolean isNeedAddress) {
        if (PatchProxy.proxy(new Object[]{client, new Integer(timeout), new Byte(useCache ? (byte) 1 : (byte) 0),
            new Byte(refresh ? (byte) 1 : (byte) 0), listener, new Byte(isNeedAddress ? (byte) 1 : (byte) 0)}, this,
            changeQuickRedirect, false, 43548, new Class[]{BdLocationClient.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, CTLocationListener.class, Boolean.TYPE}).isSupported) {
            return;
        }
        if (this.isEnableOnRoad()) {
            // 已有进行中的请求时，复用该请求
            if (isNeedAddress) {
                if (this.bdClients != null && this.bdClients.size() > 0) {
                    // The listener joins the oldest queued client. The new client is never
                    // started, and it is removed from activeClients so stopAllLocating skips it.
                    this.useCachedClient(listener, true);
                    this.activeClients.remove(client);
                    return;
                }
            }
            // Queued before it starts, so an address-required request that arrives while it runs
            // can find it. Every request joins the queue, not only address-required ones.
            this.addBdClient(client);
            client.startLocating(timeout, useCache, refresh, listener);
        } else {
            client.startLocating(timeout, useCache, refresh, listener);
        }
    }

    /**
     * GMS version of startBdLocating. When the request is reused, the listener goes to the oldest
     * queued requester and the new requester is never started. There is no activeClients entry to
     * clean up.
     */
    private void startGmsLocating(LocationRequester requester, int timeout, boolean useCache, boolean refresh, CTLocationListener listener, boolean addressRequired) {
        if (PatchProxy.proxy(new Object[]{requester, new Integer(timeout), new Byte(useCache ? (byte) 1 : (byte) 0),
            new Byte(refresh ? (byte) 1 : (byte) 0), listener, new Byte(addressRequired ? (byte) 1 : (byte) 0)}, this,
            changeQuickRedirect, false, 43557, new Class[]{LocationRequester.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, CTLocationListener.class, Boolean.TYPE}).isSupported) {
            return;
        }
        if (this.isEnableOnRoad()) {
            // 已有进行中的请求时，复用该请求
            if (addressRequired) {
                if (this.gmsRequesters != null && this.gmsRequesters.size() > 0) {
                    this.useCachedClient(listener, false);
                    return;
                }
            }
            // As on the BD path, the requester is queued before startLocation so that requests
            // arriving later can share it.
            this.addGmsClient(requester);
            requester.startLocation(timeout, useCache, refresh, listener);
        } else {
            requester.startLocation(timeout, useCache, refresh, listener);
        }
    }

    /**
     * Reads the enableOnRoad config. Only the value 1 turns on queueing and sharing; a missing
     * config or missing key means off.
     */
    private boolean isEnableOnRoad() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43560,
            new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return CTLocationState.getLocationConfig() != null && 1L == CTLocationState.getLocationConfig().getLongConfig("enableOnRoad", 0L);
    }

    /**
     * Adds the client to bdClients and registers a result listener that removes it again. Null
     * clients are ignored.
     */
    private void addBdClient(BdLocationClient client) {
        if (PatchProxy.proxy(new Object[]{client}, this, changeQuickRedirect, false, 43549,
            new Class[]{BdLocationClient.class}).isSupported) {
            return;
        }
        if (client == null) {
            return;
        }
        try {
            synchronized (this.bdClients) {
                bdClients.add(client);
            }
            // Both outcomes do the same thing: mark the client finished and remove it, under the
            // list lock, so the queue holds only clients that are still running.
            client.registerLocationReceivedListener(new CTBaseLocationClient.LocationReceivedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLocationSuccess() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43571,
                        new Class[0]).isSupported) {
                        return;
                    }
                    synchronized (bdClients) {
                        client.onLocatingFinished();
                        bdClients.remove(client);
                    }
                }

                @Override
                public void onLocationFail2() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43572,
                        new Class[0]).isSupported) {
                        return;
                    }
                    synchronized (bdClients) {
                        client.onLocatingFinished();
                        bdClients.remove(client);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds the requester to gmsRequesters with a listener that removes it on success or failure.
     * Unlike the BD version, it does not call onLocatingFinished.
     */
    private void addGmsClient(LocationRequester requester) {
        if (PatchProxy.proxy(new Object[]{requester}, this, changeQuickRedirect, false, 43558,
            new Class[]{LocationRequester.class}).isSupported) {
            return;
        }
        if (requester == null) {
            return;
        }
        try {
            synchronized (this.gmsRequesters) {
                gmsRequesters.add(requester);
            }
            requester.registerLocationReceivedListener(new CTBaseLocationClient.LocationReceivedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLocationSuccess() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43575,
                        new Class[0]).isSupported) {
                        return;
                    }
                    synchronized (gmsRequesters) {
                        gmsRequesters.remove(requester);
                    }
                }

                @Override
                public void onLocationFail2() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43576,
                        new Class[0]).isSupported) {
                        return;
                    }
                    synchronized (gmsRequesters) {
                        gmsRequesters.remove(requester);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hands the listener to the oldest queued BD client or GMS requester. A null listener does
     * nothing, and an empty queue at the size check leaves the listener without any callback.
     */
    private void useCachedClient(CTLocationListener listener, boolean isBd) {
        if (PatchProxy.proxy(new Object[]{listener, new Byte(isBd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
            false, 43550, new Class[]{CTLocationListener.class, boolean.class}).isSupported) {
            return;
        }
        if (listener == null) {
            return;
        }
        try {
            if (isBd) {
                // The size is read outside the lock and only the peek is synchronized, so the
                // queue can empty in between; peekFirst then returns null.
                if (this.bdClients != null && this.bdClients.size() > 0) {
                    BdLocationClient client = null;
                    synchronized (this.bdClients) {
                        client = this.bdClients.peekFirst();
                    }
                    if (client != null) {
                        this.attachListener(client, listener);
                    } else {
                        // Fails with CTLocationFailTypeCoordinate when the first slot holds null
                        // or the queue emptied after the size check.
                        listener.onLocationFail(CTLocationFailType.CTLocationFailTypeCoordinate);
                    }
                }
            } else {
                if (this.gmsRequesters != null && this.gmsRequesters.size() > 0) {
                    LocationRequester requester = null;
                    synchronized (this.gmsRequesters) {
                        requester = this.gmsRequesters.peekFirst();
                    }
                    if (requester != null) {
                        // The GMS requester gets the listener through addListener. BD clients use
                        // addExtraLocationListener by way of attachListener.
                        requester.addListener(listener);
                    } else {
                        listener.onLocationFail(CTLocationFailType.CTLocationFailTypeCoordinate);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing if either argument is null; otherwise registers the listener as an extra
     * receiver on the client.
     */
    private void attachListener(BdLocationClient client, CTLocationListener listener) {
        if (PatchProxy.proxy(new Object[]{client, listener}, this, changeQuickRedirect, false, 43551,
            new Class[]{BdLocationClient.class, CTLocationListener.class}).isSupported) {
            return;
        }
        if (client == null || listener == null) {
            return;
        }
        client.addExtraLocationListener(listener);
    }

    /**
     * Maps a string code to a CTLocationType. Null, empty or "0" pick Force when b is true and
     * Default otherwise; "1" is Default, "2" Force, "3" Manual, and any other value stays
     * Unsetted.
     */
    public CTLocationType parseLocationType(String str, boolean b) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, new Byte(b ? (byte) 1 : (byte) 0)}, this,
            changeQuickRedirect, false, 43559, new Class[]{String.class, boolean.class});
        if (result.isSupported) {
            return (CTLocationType) result.result;
        }
        CTLocationType locationType = CTLocationType.Unsetted;
        // Example: parseLocationType("0", true) gives Force, parseLocationType(null, false) gives
        // Default, and parseLocationType("7", true) gives Unsetted.
        if (TextUtils.isEmpty(str) || "0".equals(str)) {
            locationType = b ? CTLocationType.Force : CTLocationType.Default;
        } else {
            if ("1".equals(str)) {
                locationType = CTLocationType.Default;
            } else if ("2".equals(str)) {
                locationType = CTLocationType.Force;
            } else if ("3".equals(str)) {
                locationType = CTLocationType.Manual;
            }
        }
        return locationType;
    }

    /**
     * Static setter; the value is shared by all callers and read back through isForceBDFail.
     */
    public static void setForceBDFail(boolean forceBDFail) {
        CTLocationManager.forceBDFail = forceBDFail;
    }

    /**
     * Package-private reader for the flag set by setForceBDFail.
     */
    static boolean isForceBDFail() {
        return forceBDFail;
    }

    public static boolean aidLocationEnable() {
        return aidLocationEnabled;
    }

    /**
     * Static and not synchronized or volatile, so another thread may not see a new value at once.
     */
    public static void enableAidLocation(boolean enable) {
        aidLocationEnabled = enable;
    }
}
