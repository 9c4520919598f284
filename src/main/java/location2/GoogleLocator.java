/*
 * Runs one location request through Google Play services' fused provider and, if that fails, falls
 * back to the platform location client, reporting each outcome to a listener and a monitoring log.
 * locateWithTimeout checks for a mock coordinate, then service availability, then posts a
 * main-thread timeout message and starts either a single current-location call or an update stream
 * that stops after its first batch. Fixes go through reportSuccess. Failures and the timeout go
 * through finishWithFailure, which cancels the timer and starts the system fallback with the time
 * left. Request state lives in instance fields that each call overwrites, so one instance handles
 * one request at a time.
 */
package location2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnSuccessListener;

import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCoordinateType;
import ctrip.android.location.CTLocation.CTLocationFailType;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.location.CTLocationState;
import ctrip.android.location.CTSystemLocationClient;
import ctrip.android.location.gms.GoogleLocationFromType;
import ctrip.android.location.LocationReporter;
import ctrip.android.location.LocationListener2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Google 定位方案调度
 */
public class GoogleLocator {
    private Context context;
    /**
     * Created lazily in locateWithTimeout after the availability check passes, then reused by
     * later calls on this instance.
     */
    private FusedLocationProviderClient fusedClient; // googlePlay服务
    /**
     * Replaced on every continuous request; stopLocationUpdates can only remove the most recent
     * one.
     */
    private LocationCallback locationCallback;
    /**
     * Kept so onTimeout can cancel a pending single request; set just before getCurrentLocation is
     * called.
     */
    private CancellationTokenSource currentTokenSource; // 单次定位请求的取消令牌
    /**
     * Stored because onTimeout takes no arguments and still has to reach the caller; each locate
     * call overwrites it.
     */
    private CTLocationListener listener; // 定位结果接口回调

    /**
     * Stays -1 until a non-mock request starts; while it is -1, logSuccess sends nothing and
     * logFailure reports a time cost of zero.
     */
    private long startTime = -1; // 自己监视定位时间 gms的发起时间，用于监视定位时间；
    private long sequenceId = -1; // 本次定位序列号

    // 回调监视加载的相关数据
    private long gmsTimeout = 15000;        // gms 定位超时时间（毫秒） 默认超时时间定义为15秒
    private int locationPriority = Priority.PRIORITY_HIGH_ACCURACY;//gps定位方式
    /**
     * Copied from config at the start of each continuous request and only consulted by
     * onLocationAvailability.
     */
    private boolean locAvailableOpen = false; // 是否开始监听locationAvailability
    /**
     * Remains "-1" until the first availability callback, then holds "1" or "0" for the log maps.
     */
    private String locAvailableResult = "-1"; // 嵌入式定位上报中的locationAvailable
    /**
     * Overwritten with the fallback client's actual timeout after a fallback starts, so the logs
     * show the value really used.
     */
    private long systemTimeout = CTSystemLocationClient.defaultTimeout; // 备用定位最多耗时时间

    private static int TIMEOUT_WHAT = 0x111;//定位超时消息
    /**
     * Bound to the main looper, so onTimeout always runs on the main thread, whatever thread
     * started the request.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TIMEOUT_WHAT) {
                onTimeout();
            }
        }
    };

    /**
     * 构造函数
     *
     * @param context context
     */
    public GoogleLocator(Context context) {
        this.context = context;
    }

    /**
     * Asks once for a fresh high-accuracy fix. A non-null result is reported as a CURRENT success;
     * a null result triggers the system fallback. Does nothing if fusedClient has not been created
     * yet.
     */
    @SuppressLint("MissingPermission")
    private void requestCurrentLocation(final CTLocationListener listener) {
        if (fusedClient == null) {
            return;
        }
        CancellationTokenSource tokenSource = new CancellationTokenSource();
        currentTokenSource = tokenSource;
        // Always uses high accuracy; the gmsLocPriority config only affects the continuous path.
        fusedClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, tokenSource.getToken())
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            reportSuccess(listener, location, GoogleLocationFromType.CURRENT, null, null);
                        } else {
                            finishWithFailure(listener, CTLocationFailType.CTLocationFailTypeCoordinate, GoogleLocationFromType.CURRENT);
                        }
                    }
                });
    }

    /**
     * 是否打开locationAvailable监视
     */
    private boolean isGmsLocAvailableEnabled() {
        // True only when the gmsLocAvailableOpen config equals exactly 1; a missing config or any
        // other value disables it.
        if (CTLocationState.getLocationConfig() == null) {
            return false;//通用开关配置
        }
        return 1 == CTLocationState.getLocationConfig().getLongConfig("gmsLocAvailableOpen", 0);//具体开关配置
    }

    /**
     * Reads gmsLocTimeout in milliseconds, falling back to 15000 when the config object or the key
     * is missing.
     */
    private long getGmsTimeout() {
        if (null == CTLocationState.getLocationConfig()) {
            return 15 * 1000;//通用开关默认配置
        }
        long timeout = CTLocationState.getLocationConfig().getLongConfig("gmsLocTimeout", 15 * 1000);//具体开关配置
        return (int) timeout;
    }
    /**
     * 获取 request gps 模式（定位优先级）配置
     */
    private int getGmsPriority() {
        // Reads gmsLocPriority and narrows it to int. Without a config object it returns high
        // accuracy.
        if (null == CTLocationState.getLocationConfig()) {
            return Priority.PRIORITY_HIGH_ACCURACY;
        }
        long priority = CTLocationState.getLocationConfig().getLongConfig("gmsLocPriority", Priority.PRIORITY_HIGH_ACCURACY);//具体开关配置
        return (int) priority;
    }

    /**
     * 上报定位失败
     *
     * @param listener   上层回调
     * @param status     定位来源
     * @param extendMap  可以为空
     */
    private void reportFailure(final CTLocationListener listener,
                               CTLocationFailType failType,
                               String failReason,
                               GoogleLocationFromType status,
                               Map<String, Object> extendMap) {
        // With no listener only the monitoring event is sent. Otherwise the listener hears first
        // and logging follows. Callers get no system fallback from this path.
        if (null == listener) {//只打点
            logFailure(failType, failReason, status, extendMap);
            return;
        }
        listener.onLocationFail(failType);//回调
        logFailure(failType, failReason, status, extendMap);//统一打点
    }

    /**
     * 上报定位成功
     *
     * @param listener   上层回调，为空只打点
     * @param status     定位来源类型
     * @param coordinate 如果外部定位会传入coordinate
     * @param extendMap  可以为空
     */
    private void reportSuccess(final CTLocationListener listener,
                               Location location,
                               GoogleLocationFromType status,
                               CTCoordinate2D coordinate,
                               Map<String, Object> extendMap) {
        // Removes the pending timeout only when the source's name is "google". For any other
        // source the timer stays posted.
        if (null != timeoutHandler && null != status && "google".equals(status.getName())) {
            timeoutHandler.removeMessages(TIMEOUT_WHAT);
        }

        // Without a listener, a Location-only success is logged with coordinate left null, so the
        // log's coordinateType is empty.
        if (listener == null) { // 只打点
            logSuccess(location, status, coordinate, extendMap);
            return;
        }

        // A coordinate passed in by the caller (mock or system fallback) is used as is. Only a raw
        // Location is converted here.
        if (coordinate == null) { // 系统定位会传入自己的coordinate
            if (location != null) {
                // Locations judged overseas are tagged WGS84 and marked outside China; all others
                // are tagged GCJ02 and marked inside China. Only the tag changes; the longitude
                // and latitude values are not transformed.
                coordinate = new CTCoordinate2D(location.getLongitude(), location.getLatitude(), location.getAccuracy());
                //国外转wgs84,国内为gcj02
                if (CTLocationUtil.isOverseaLocation(coordinate)) {
                    coordinate.setCoordinateType(CTCoordinateType.WGS84);
                    coordinate.fromWhere = CTCoordinate2D.WHERE.WHERE_OUT_CN;
                } else {
                    coordinate.setCoordinateType(CTCoordinateType.GCJ02);
                    coordinate.fromWhere = CTCoordinate2D.WHERE.WHERE_IN_CN;
                }
                // Prefixes the platform provider name, so a Location from "gps" ends up with
                // provider "gms_gps".
                coordinate.setProvider("gms_" + location.getProvider());
                coordinate.setLocationTime(location.getTime());
            }
        }
        // The listener is called before logging, so an exception it throws skips the success log.
        listener.onCoordinateSuccess(coordinate);

        logSuccess(location, status, coordinate, extendMap);
    }

    /**
     * logFailure
     */
    private void logFailure(CTLocationFailType failType,
                            String failReason,
                            GoogleLocationFromType status,
                            Map<String, Object> extendMap) {
        try {
            // Builds the failure event from the current instance fields plus the arguments. Any
            // exception is swallowed so logging can never break the locate flow.
            Map<String, Object> resultMap = new HashMap<>();

            // 监视器相关数据
            resultMap.put("sequenceId", sequenceId + ""); // 序列号
            resultMap.put("google_timeout", gmsTimeout); // google定位，本次超时时间
            resultMap.put("google_locationPriority", locationPriority); // google定位，gps定位方式: 高精度 平衡模式 网络 被动
            resultMap.put("google_locAvailableOpen", locAvailableOpen ? "1" : "0"); // google定位，是否开启回调监视
            resultMap.put("google_locAvailableResult", locAvailableResult); // 回调监视最近一次回到的嵌入式定位result
            resultMap.put("system_timeout", systemTimeout); // 备用定位，本次超时时间

            // 失败信息
            resultMap.put("failType", failType == null ? "" : String.valueOf(failType.ordinal()));
            resultMap.put("fail", failType == null ? "" : failType.name());
            resultMap.put("failReason", failReason); // 失败原因

            // google定位，定位方式，定位状态
            resultMap.put("from", status == null ? "" : status.getName());
            resultMap.put("status", status == null ? "" : status.getStatus());

            // Elapsed seconds since startTime, e.g. 2500 ms gives 2.5; reports 0 when no real
            // request was started.
            float locationTimeCost = startTime > 0 ? (System.currentTimeMillis() - startTime) / 1000f : 0; // 定位耗时
            // Merged last, so keys in extendMap replace same-named keys set above.
            if (extendMap != null && !extendMap.isEmpty()) {
                resultMap.putAll(extendMap);
            }
            LocationReporter.reportMonitorValue("o_google_location_fail", locationTimeCost, resultMap);
        } catch (Exception ignore) {

        }
    }

    /**
     * 输入location或者coordinate两个参数一个有值即可，否则不打点
     */
    private void logSuccess(Location location,
                            GoogleLocationFromType status,
                            CTCoordinate2D coordinate,
                            Map<String, Object> extendMap) {
        try {
            // Nothing is logged unless a real request was started and there is a Location or a
            // coordinate. Because the mock path returns before startTime is set, a mock success on
            // a new instance is never logged.
            if (startTime > 0 && (location != null || coordinate != null)) {
                Map<String, Object> resultMap = new HashMap<>();

                // google定位，监视器相关数据
                resultMap.put("google_timeout", gmsTimeout); // google 单独走时配置的定位超时时间
                resultMap.put("google_locationPriority", locationPriority); // google 单独走时，gps定位方式: 高精度 平衡模式 网络 被动
                resultMap.put("google_locAvailableOpen", locAvailableOpen ? "1" : "0"); // google 是否开启回调监视
                resultMap.put("google_locAvailableResult", locAvailableResult); // 回调监视最近一次回到的嵌入式定位result
                resultMap.put("system_timeout", systemTimeout); // 备用定位，本次超时时间

                resultMap.put("sequenceId", sequenceId + "");
                resultMap.put("from", status == null ? "" : status.getName());
                resultMap.put("status", status == null ? "" : status.getStatus());

                // 定位结果
                String latitude = "";
                String longitude = "";
                String provider = "";
                String accuracy = "";
                String time = "";
                // A Location takes priority over a coordinate as the source of the logged position
                // fields.
                if (location != null) {
                    latitude = String.valueOf(location.getLatitude());
                    longitude = String.valueOf(location.getLongitude());
                    provider = location.getProvider();
                    accuracy = String.valueOf(location.getAccuracy());
                    time = String.valueOf(location.getTime());
                } else if (coordinate != null) {
                    latitude = String.valueOf(coordinate.getLatitude());
                    longitude = String.valueOf(coordinate.getLongitude());
                    provider = coordinate.getProvider();
                    accuracy = String.valueOf(coordinate.getAccuracy());
                    time = String.valueOf(coordinate.getLocationTime());
                }

                resultMap.put("latitude", latitude);
                resultMap.put("longitude", longitude);
                resultMap.put("provider", provider);
                resultMap.put("accuracy", accuracy);
                resultMap.put("time", time);
                // Taken from the coordinate even when the position fields came from the Location.
                resultMap.put("coordinateType", coordinate != null ? coordinate.getCoordinateType().getName() : "");
                // 定位耗时
                float locationTimeCost = (System.currentTimeMillis() - startTime) / 1000f; // 利用startTime反算耗时
                if (extendMap != null && !extendMap.isEmpty()) {
                    resultMap.putAll(extendMap);
                }
                LocationReporter.reportMonitorValue("o_google_location_success", locationTimeCost, resultMap);
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * 定位具体方法，使用当前的超时时间
     */
    public void locate(final CTLocationListener listener, final long sequenceId, boolean currentCall) {
        // Uses the timeout left by the previous call on this instance, 15000 ms for a new one.
        locateWithTimeout(listener, sequenceId, currentCall, gmsTimeout);
    }

    /**
     * 定位 for Google SDK
     *
     * @param listener      定位监听器
     * @param sequenceId    序列id，打点数据使用
     * @param currentCall   是单次还是连续定位
     * @param currentTimeout 定位的超时时间
     */
    public void locateWithTimeout(final CTLocationListener listener, final long sequenceId, boolean currentCall, long currentTimeout) {
        gmsTimeout = currentTimeout;
        // 15000 is treated as "not specified": a caller passing 15000 with gmsLocTimeout set to
        // 20000 gets 20000, while a caller passing 10000 keeps 10000.
        if (currentTimeout == 15000) { // 外部没有指定定位超时,则使用预设的时间
            gmsTimeout = getGmsTimeout();
        }
        // 检查模拟坐标:
        if (CTLocationState.isInitialized()
                && CTLocationUtil.getMockCoordinate() != null) {
            //模拟定位
            CTCoordinate2D mockCoordinate = CTLocationUtil.getMockCoordinate();
            // The mock coordinate latitude 30, longitude 160 is the failure-test case and is
            // reported as a failure. Any other mock coordinate is reported as a MOCK success.
            // Neither path reaches the fallback.
            if (mockCoordinate != null
                    && mockCoordinate.latitude == 30 && mockCoordinate.longitude == 160) {
                reportFailure(listener, CTLocationFailType.CTLocationFailTypeCoordinate, "mock 验证定位失败的场景",
                        GoogleLocationFromType.ERROR, null);
            } else {
                reportSuccess(listener, null, GoogleLocationFromType.MOCK, mockCoordinate, null);
            }
            return;
        }

        boolean gmsServiceUsable = false;//是否可用标识
        try {
            // Request state is set only after the mock check, so a mock call leaves startTime,
            // sequenceId and listener unchanged.
            startTime = System.currentTimeMillis();
            this.sequenceId = sequenceId;
            this.listener = listener;

            GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
            int result = availability.isGooglePlayServicesAvailable(context);//返回0是可用
            gmsServiceUsable = result == ConnectionResult.SUCCESS;
            // Unavailable services go straight to the system fallback. gmsServiceUsable stays
            // false, so the method returns below.
            if (!gmsServiceUsable) {
                //不可用的情况下
                finishWithFailure(listener, CTLocationFailType.CTLocationServicesFail, GoogleLocationFromType.ERROR);
            }
        } catch (Throwable e) {//异常的情况下
            // 其他的错误
            reportFailure(listener, CTLocationFailType.CTLocationServicesFail, e.getMessage(),
                    GoogleLocationFromType.ERROR, null);
        }

        // If the check itself threw, the failure has already been reported and no fallback is
        // started.
        if (!gmsServiceUsable) {//服务不可用的情况
            return;
        }

        try {
            // Clears a timer left by an earlier call on this instance, so only the newest request
            // can time out.
            timeoutHandler.removeMessages(TIMEOUT_WHAT);
            //超时消息发送
            timeoutHandler.sendEmptyMessageDelayed(TIMEOUT_WHAT, gmsTimeout);
            if (fusedClient == null) {
                fusedClient = LocationServices.getFusedLocationProviderClient(context);
            }
            // currentCall selects the single getCurrentLocation request. Otherwise a continuous
            // update stream is started, which still ends after its first fix.
            if (currentCall) {
                requestCurrentLocation(listener);//当前位置接口调用
            } else {
                startLocationUpdates(listener, gmsTimeout);//持续定位
            }
        } catch (Throwable e) {//异常的情况下,流转降级
            // If this throws after the timer was posted, the timer stays and onTimeout can still
            // start the fallback later.
            reportFailure(listener, CTLocationFailType.CTLocationFailTypeCoordinate, e.getMessage(),
                    GoogleLocationFromType.ERROR, null);
        }
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates(final CTLocationListener listener, long timeout) {
        try {
            // Read once per request, so a config change takes effect only on the next continuous
            // request.
            locAvailableOpen = isGmsLocAvailableEnabled();//转成bool值了

            locationCallback = new LocationCallback() {
                @Override
                public void onLocationAvailability(@NonNull LocationAvailability locationAvailability) {
                    super.onLocationAvailability(locationAvailability);
                    try {
                        boolean locationAvailable = locationAvailability.isLocationAvailable();
                        // Recorded whether or not availability monitoring is enabled, so the logs
                        // carry the last value either way.
                        locAvailableResult = locationAvailable ? "1" : "0";

                        // With monitoring enabled, an unavailable signal ends the stream at once
                        // and falls back, without waiting for the timeout.
                        if (locAvailableOpen && !locationAvailable) {
                            stopLocationUpdates();//停止定位
                            finishWithFailure(listener, CTLocationFailType.CTLocationServicesFail, GoogleLocationFromType.UPDATE);//结束定位并返回失败
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLocationResult(@NonNull LocationResult locationResult) {//定位回调
                    super.onLocationResult(locationResult);
                    if (locationResult == null) {
                        return;
                    }

                    List<Location> locations = locationResult.getLocations();
                    if (locations != null && locations.size() > 0) {
                        // The last element of the batch is the newest fix, so only that one is
                        // reported.
                        Location location = locations.get(locations.size() - 1);
                        if (location != null) {
                            reportSuccess(listener, location, GoogleLocationFromType.UPDATE, null, null);
                        } else {
                            finishWithFailure(listener, CTLocationFailType.CTLocationFailTypeCoordinate, GoogleLocationFromType.UPDATE);
                        }
                        // Updates are removed after the first non-empty batch, so this path
                        // delivers one fix. An empty batch keeps the stream running.
                        stopLocationUpdates();
                    }
                }
            };

            locationPriority = getGmsPriority();//获取定位优先级
            // Requests updates every 5000 ms, no more often than every 1000 ms, and only after a
            // move of at least 5 meters.
            LocationRequest.Builder builder = new LocationRequest.Builder(5000)
                    .setPriority(locationPriority)
                    .setMinUpdateIntervalMillis(1000)
                    .setMinUpdateDistanceMeters(5);

            // Callbacks arrive on the looper of the thread calling this method. Exceptions here
            // are only printed; the timeout still ends the request.
            fusedClient.requestLocationUpdates(builder.build(), locationCallback, Looper.myLooper());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 停止gms定位
    private void stopLocationUpdates() {
        try {
            // Nothing is removed if no callback was ever registered or the client was never
            // created.
            if (fusedClient != null && locationCallback != null) {
                fusedClient.removeLocationUpdates(locationCallback);
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * gms定位超时
     */
    private void onTimeout() {
        // Stops the update stream and cancels any single request before falling back, so a late
        // fused result is less likely to compete with the fallback.
        stopLocationUpdates();
        if (currentTokenSource != null) {
            currentTokenSource.cancel();
        }
        // Uses the listener field, which is the listener of the most recent locate call on this
        // instance. The source is UPDATE even when the single request was used.
        finishWithFailure(listener, CTLocationFailType.CTLocationFailTypeTimeout, GoogleLocationFromType.UPDATE);
    }

    /** 发生异常的降级逻辑，改用系统定位
     *
     * @param listener 上层回调
     * @param failType google定位失败类型
     * @param status   定位来源
     */
    private void fallbackToSystemLocation(final CTLocationListener listener,
                                          CTLocationFailType failType,
                                          GoogleLocationFromType status) {
        // extendMap records why Google failed and how long it took. The same map is passed to the
        // system client's callbacks and ends up in the final success or failure log.
        Map<String, Object> extendMap = new HashMap<>();
        long finalTimeout = CTSystemLocationClient.defaultTimeout;

        // Google失败原因 & 定位状态
        try {
            extendMap.put("google_failType", failType != null ? failType.name() : "");
            extendMap.put("google_locationStatus", status != null ? status.getStatus() : "");
            if (startTime > 0) {
                extendMap.put("google_locationTimeCost", (double) ((System.currentTimeMillis() - startTime) / 1000f));
                // Gives the system client only what is left of the Google budget: with a 15000 ms
                // timeout and 4000 ms already spent, it gets 11000 ms. Without a started request
                // it uses the client's default.
                finalTimeout = gmsTimeout - (System.currentTimeMillis() - startTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Captured just before the system request, so the system cost excludes the time spent on
        // Google.
        final long requestTime = System.currentTimeMillis();
        CTSystemLocationClient systemLocationClient = new CTSystemLocationClient(context);
        systemLocationClient.locateWithTimeout(new LocationListener2() {
            @Override
            public void onLocation(CTCoordinate2D coordinate) {
                if (coordinate != null) {
                    try {
                        // 系统定位耗时
                        if (requestTime > 0) {
                            double locationTimeCost = (System.currentTimeMillis() - requestTime) / 1000f;
                            if (extendMap != null) {
                                extendMap.put("system_locationTimeCost", locationTimeCost);
                            }
                        }

                        // 系统定位结果 & 耗时
                        Map<String, String> extData = coordinate.getExtData();
                        if (extData != null && !extData.isEmpty()) {
                            // The system client's own extra data is merged into the same map, and
                            // can replace Google keys with the same names.
                            extendMap.putAll(extData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A null coordinate produces neither a success nor a failure report here.
                    reportSuccess(listener, null, GoogleLocationFromType.BACKUP, coordinate, extendMap);
                }
            }

            @Override
            public void onStart() {
                // Reports a BACKUP failure whenever the system client invokes onStart, with the
                // Google failure details in extendMap.
                reportFailure(listener, CTLocationFailType.CTLocationFailTypeCoordinate, "system location fail", GoogleLocationFromType.BACKUP, extendMap);
            }
        }, finalTimeout);

        // Read after the request starts so logs show the timeout the client actually applied.
        systemTimeout = systemLocationClient.getTimeout();
    }

    /**
     * 移除超时消息并降级到系统定位
     * @param listener 上层回调
     * @param failType google定位失败类型
     * @param status   定位来源
     */
    private void finishWithFailure(final CTLocationListener listener,
                                   CTLocationFailType failType,
                                   GoogleLocationFromType status) {
        // Removing the timer first keeps onTimeout from starting a second fallback for a request
        // that has already failed.
        if (null != timeoutHandler) {
            timeoutHandler.removeMessages(TIMEOUT_WHAT);
        }
        fallbackToSystemLocation(listener, failType, status);
    }
}
