/*
 * Runs one location request for a caller and fans its results out to listeners, reports and
 * broadcasts. startLocation resets the per-request state, then either serves a cached coordinate
 * or starts a timed live request through LocationFacade. A live result, a cache hit or a failure
 * all end in onCoordinateReceived or notifyLocationFail. A received coordinate is posted to the
 * main thread for the caller listener and any extra listeners, and resolveCtripCity then looks up
 * an address and city, which reach the same listeners through notifyGeoAddress. The callbackDone
 * flag and requestStartTime, which is cleared to -1 after the first success report, keep one
 * request from being handled or reported twice. dispatchFinish ends the cycle, so bizType,
 * sequence id and listeners should be set before startLocation.
 */
package ctrip.android.location;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import location2.LocationFacade;

/**
 * One instance holds the state of a single request at a time; calling startLocation again
 * overwrites the listener, flags and start time of the previous request.
 */
public class LocationRequester {
    /**
     * Redirect consulted by every PatchProxy.proxy guard below; when a guard reports the call as
     * supported, the method returns at once, or returns the redirect's result, instead of running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /** 支持bizType参数 */
    private String bizType = "";

    // 坐标回调是否已处理
    private boolean callbackDone = false;

    /** 保存当前listener */
    private CTLocationListener callerListener;

    /** 额外的回调监听 */
    private List<CTLocationListener> extraListeners;

    /**
     * Passed to LocationFacade and written into every report; stays 0 unless setSequenceId is
     * called before startLocation.
     */
    private long sequenceId;

    /**
     * Used for the broadcasts and the reported package name; when it is null, both broadcasts are
     * skipped.
     */
    private Context context;

    /**
     * Most recent coordinate delivered; the main-thread runnable reads this field when it runs,
     * not when it is posted, and hands listeners a clone of it.
     */
    private CTCoordinate2D lastCoordinate;

    /**
     * Notified synchronously, on the thread that delivers the result, of each received coordinate
     * and each failure, before any listener runs on the main thread.
     */
    private CTBaseLocationClient.LocationReceivedListener receivedCallback;

    /**
     * Told onStart before each live request and onFinish2 when dispatchFinish ends the request.
     */
    private BaseLocationStatusListener statusListener;

    /**
     * Start time in milliseconds; it is positive only until the first success report, after which
     * buildReportMap sets it to -1 so later coordinates for the same request are not reported
     * again.
     */
    private long requestStartTime;

    // 是否需要获取携程城市,同步到每次请求
    private boolean needCtripCity;
    /**
     * When true, startLocation tries the cached coordinate first and resolveCtripCity tries the
     * cached address and city first.
     */
    private boolean preferCache;

    // 坐标定位超时时间
    private int timeoutMillis=15000;

    /**
     * Caller and extra-listener callbacks are posted here, so they run on the main thread whatever
     * thread delivered the location.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Only written into reports, as "1" or "0".
     */
    private boolean backupLocationOpen = false;

    public LocationRequester(Context context) {
        this.context = context;
    }

    /**
     * 设置位置请求的业务场景类型
     */
    public void setBizType(String bizType) {
        // A null value is allowed; the reports substitute an empty string for it.
        this.bizType = bizType;
    }

    public void setSequenceId(long sequenceId) {
        this.sequenceId = sequenceId;
    }

    /**
     * Broadcasts only when the context exists and both the code and the message are non-empty.
     */
    private void sendFailBroadcast(String eCodeSrt, String eMsgStr) {
        if (PatchProxy.proxy(new Object[]{eCodeSrt, eMsgStr}, this, changeQuickRedirect, false, 43489, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        if (context != null && !TextUtils.isEmpty(eCodeSrt) && !TextUtils.isEmpty(eMsgStr)) {
            Intent intent = new Intent("ctrip.location.coordinate.fail");
            intent.putExtra("failType", eCodeSrt);
            intent.putExtra("failReason", eMsgStr);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Sends the success monitor event, with the elapsed time in seconds as its value.
     */
    private void reportSuccess(HashMap<String, Object> map, double locTime) {
        if (PatchProxy.proxy(new Object[]{map, new Double(locTime)}, this, changeQuickRedirect, false, 43481, new Class[]{HashMap.class, Double.TYPE}).isSupported) {
            return;
        }
        LocationReporter.reportMonitor("o_location_success", locTime, map);
    }

    /**
     * 统一定位请求入口
     * 定位时间可以被控制
     */
    public void startLocation(int timeoutMills, boolean preferByCache, boolean needCtripCity, CTLocationListener listener) {
        if (PatchProxy.proxy(new Object[]{new Integer(timeoutMills), new Byte(preferByCache ? (byte) 1 : (byte) 0), new Byte(needCtripCity ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false, 43476, new Class[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE, CTLocationListener.class}).isSupported) {
            return;
        }
        // Per-request state is reset first, so a callbackDone left over from a previous request
        // cannot suppress this one and the timing does not start from an old time.
        callbackDone = false;
        requestStartTime = System.currentTimeMillis();
        callerListener = listener;
        this.preferCache = preferByCache;
        // A city lookup is requested only if both the caller and the global setting ask for it.
        this.needCtripCity = needCtripCity && CTLocationUtil.getNeedCtripCity();
        // Timeouts below 15000 ms are raised to that value: 5000 becomes 15000, while 20000 stays
        // 20000.
        this.timeoutMillis = Math.max(timeoutMills, 15000);
        // A cache hit is delivered inside loadCachedCoordinate and no live request starts; only a
        // miss falls through to requestLocation.
        if (preferByCache) {
            CTCoordinate2D cacheCoordinate = loadCachedCoordinate();
            if (cacheCoordinate == null) {
                requestLocation();
            }
        } else {
            requestLocation();
        }
    }

    public String getBizType() {
        return bizType;
    }

    public long getSequenceId() {
        return sequenceId;
    }

    public void registerLocationReceivedListener(CTBaseLocationClient.LocationReceivedListener receivedCallback) {
        this.receivedCallback = receivedCallback;
    }

    public void setOnBaseLocationStatusListener(BaseLocationStatusListener listener) {
        this.statusListener = listener;
    }

    /**
     * Ends a request by telling the status listener the outcome, then clearing and dropping the
     * extra listeners, so listeners added with addListener hear about one request only.
     */
    private void dispatchFinish(boolean success) {
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 43486, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        BaseLocationStatusListener l = statusListener;
        if (l != null) {
            l.onFinish2(success);
        }
        try {
            if (extraListeners != null) {
                extraListeners.clear();
                extraListeners = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 存在缓存坐标时标记为缓存并回调
     * 返回缓存坐标，无缓存时返回null
     */
    private CTCoordinate2D loadCachedCoordinate() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43478, new Class[0]);
        if (proxyResult.isSupported) {
            return (CTCoordinate2D) proxyResult.result;
        }
        // A hit is marked fromCache and delivered through the normal path; while requestStartTime
        // is still positive, it is also reported as a success with fromCache 1.
        CTCoordinate2D cachedCoordinate2D = CTLocationUtil.getSDKCachedCoordinate();
        if (cachedCoordinate2D != null) {
            cachedCoordinate2D.fromCache = true;
            onCoordinateReceived(cachedCoordinate2D, false);
        }
        return cachedCoordinate2D;
    }

    /**
     * Applies the cache only when both the cached address and the cached city exist, delivering
     * them through notifyGeoAddress; returns whether that happened.
     */
    private boolean loadCachedGeoAddress() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43483, new Class[0]);
        if (proxyResult.isSupported) {
            return Boolean.valueOf((boolean) ((Boolean) proxyResult.result).booleanValue());
        }
        boolean apply = false;
        CTGeoAddress geoAddress = CTLocationUtil.getSDKCachedGeoAddress();
        CTCtripCity currentCtripCity = CTLocationUtil.getSDKCachedCtripCity();
        if (!(geoAddress == null || currentCtripCity == null)) {
            notifyGeoAddress(geoAddress, currentCtripCity);
            apply = true;
        }
        return apply;
    }

    /**
     * Hands the outcome to the comparison singleton, tagged with the GMS_System policy and this
     * request's sequence id; failures pass a null coordinate and the fail type as text.
     */
    private void reportCoordinate(CTCoordinate2D cTCoordinate2D, boolean coordinateSuccess, String coordinateErrorMsg) {
        if (PatchProxy.proxy(new Object[]{cTCoordinate2D, new Byte(coordinateSuccess ? (byte) 1 : (byte) 0), coordinateErrorMsg}, this, changeQuickRedirect, false, 43490, new Class[]{CTCoordinate2D.class, Boolean.TYPE, String.class}).isSupported) {
            return;
        }
        CTGaodeLocationCompare.getInstance().compareLocation(this.context, cTCoordinate2D, coordinateSuccess, coordinateErrorMsg, LocationPolicy.GMS_System, getSequenceId());
    }

    /**
     * 构造日志打点信息
     */
    private HashMap<String, Object> buildReportMap(CTCoordinate2D coordinate, boolean coordinateSuccess, boolean isCache) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{coordinate, new Byte(coordinateSuccess ? (byte) 1 : (byte) 0), new Byte(isCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 43480, new Class[]{CTCoordinate2D.class, Boolean.TYPE, Boolean.TYPE});
        if (proxyResult.isSupported) {
            return (HashMap) proxyResult.result;
        }
        HashMap<String, Object> locationInfo = new HashMap<>();
        // The coordinate must be non-null, because it is read before the start-time check.
        String provider = coordinate.provider;
        // The map is filled only on the first call for a request; after that, requestStartTime is
        // -1 and an empty map is returned.
        if (requestStartTime > 0) {
            locationInfo.put("appid", CTAppUtil.getPackageName(context));
            locationInfo.put("latitude", String.valueOf(coordinate.latitude));
            locationInfo.put("longitude", String.valueOf(coordinate.longitude));
            locationInfo.put("provider", provider);
            locationInfo.put("source", coordinate.source);
            locationInfo.put("accuracy", String.valueOf(coordinate.accuracy));
            // A missing coordinate type is reported as UNKNOWN.
            locationInfo.put("coordinateType", (coordinate.coordinateType == null ? CTCoordinateType.UNKNOWN : coordinate.coordinateType).getValue());
            locationInfo.put("sequenceId", getSequenceId());
            // The business type is sent under both key spellings, with null sent as an empty
            // string.
            locationInfo.put("bizType", getBizType() == null ? "" : getBizType());
            locationInfo.put("biztype", getBizType() != null ? getBizType() : "");
            TimeZone timeZone = TimeZone.getDefault();
            locationInfo.put("currentTimeZone", timeZone.getID());
            locationInfo.put("locationPolicy", CTLocationState.getPolicy().getDescription());
            locationInfo.put("backupLocationIsOpen", backupLocationOpen ? "1" : "0");
            // fromCache is 2 when isCache is true, and otherwise 1 or 0 from the coordinate's own
            // flag; onCoordinateReceived passes false here, so a coordinate served by
            // loadCachedCoordinate reports 1 and a live one reports 0.
            if (isCache) {
                locationInfo.put("fromCache", 2);
            } else {
                locationInfo.put("fromCache", coordinate.fromCache ? 1 : 0);
            }
            // Clearing the start time makes this a once-per-request report.
            requestStartTime = -1;
        }
        return locationInfo;
    }

    /**
     * Google定位请求
     */
    private void requestLocation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43477, new Class[0]).isSupported) {
            return;
        }
        // Anything thrown while starting the request is caught below, so startLocation returns
        // normally and no failure callback follows in that case.
        try {
            // The status listener hears onStart only when a live request really starts, not on a
            // cache hit.
            if (statusListener != null) {
                statusListener.onStart();
            }
            // The facade gets this request's sequence id and the clamped timeout; its results go
            // to the anonymous listener below, not straight to the caller.
            LocationFacade.getInstance().locateWithTimeout(context, new CTLocationListener() {
                @Override
                public void onCoordinateSuccess(CTCoordinate2D coordinate2D) {
                    if (PatchProxy.proxy(new Object[]{coordinate2D}, this, changeQuickRedirect, false, 43498, new Class[]{CTCoordinate2D.class}).isSupported) {
                        return;
                    }
                    // A null coordinate that arrives after the request is already settled is
                    // ignored.
                    if (coordinate2D == null && callbackDone) {
                        return;
                    }
                    // A null coordinate that arrives before settling goes to runFallback, whose
                    // onStart reports a coordinate failure; the request is then marked settled so
                    // that later results are dropped.
                    if (coordinate2D == null) {
                        //坐标为空时自动fallback
                        runFallback(new LocationListener2() {
                            @Override
                            public void onStart() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43501, new Class[0]).isSupported) {
                                    return;
                                }
                                notifyLocationFail(CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate);
                            }

                            @Override
                            public void onLocation(CTCoordinate2D coordinate2D2) {
                                if (PatchProxy.proxy(new Object[]{coordinate2D2}, this, changeQuickRedirect, false, 43500, new Class[]{CTCoordinate2D.class}).isSupported) {
                                    return;
                                }
                                CTLocationUtil.setCachedCoordinate(coordinate2D2);
                                CTLocationUtil.setOrUpdateLastCoordinate(coordinate2D2);
                                onCoordinateReceived(coordinate2D2, false);
                            }
                        });
                        callbackDone = true;
                        return;
                    }
                    // Only the first non-null coordinate is cached, stored as the last coordinate
                    // and delivered; repeats from the facade are dropped.
                    if (!callbackDone) {
                        callbackDone = true;
                        CTLocationUtil.setCachedCoordinate(coordinate2D);
                        CTLocationUtil.setOrUpdateLastCoordinate(coordinate2D);
                        onCoordinateReceived(coordinate2D, false);
                    }
                }

                @Override
                public void onLocationFail(CTLocation.CTLocationFailType coordinateFailType) {
                    if (PatchProxy.proxy(new Object[]{coordinateFailType}, this, changeQuickRedirect, false, 43499, new Class[]{CTLocation.CTLocationFailType.class}).isSupported) {
                        return;
                    }
                    // A failure after settling is ignored; otherwise the request is settled and
                    // the cached coordinate is tried before any failure is reported.
                    if (!callbackDone) {
                        callbackDone = true;
                        //fallback到缓存
                        CTCoordinate2D cacheCoordinate2D = loadCachedCoordinate();
                        // With no cached coordinate, runFallback's onStart reports the coordinate
                        // failure to the listeners.
                        if (cacheCoordinate2D == null) {
                            runFallback(new LocationListener2() {
                                @Override
                                public void onStart() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43503, new Class[0]).isSupported) {
                                        return;
                                    }
                                    notifyLocationFail(CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate);
                                }

                                @Override
                                public void onLocation(CTCoordinate2D coordinate2D) {
                                    if (PatchProxy.proxy(new Object[]{coordinate2D}, this, changeQuickRedirect, false, 43502, new Class[]{CTCoordinate2D.class}).isSupported) {
                                        return;
                                    }
                                    CTLocationUtil.setCachedCoordinate(coordinate2D);
                                    CTLocationUtil.setOrUpdateLastCoordinate(coordinate2D);
                                    onCoordinateReceived(coordinate2D, false);
                                }
                            });
                        }
                    }

                }
            }, getSequenceId(), timeoutMillis);
        } catch (Throwable e) {
        }
    }

    /**
     * Calls CTLocationState.getLocationInfo without using its result, then calls the listener's
     * onStart, which in both callers reports a coordinate failure.
     */
    private void runFallback(LocationListener2 listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 43491, new Class[]{LocationListener2.class}).isSupported) {
            return;
        }
        CTLocationState.getLocationInfo();
        if (listener != null) {
            listener.onStart();
        }
    }

    private void onCoordinateReceived(CTCoordinate2D coordinate, boolean isCache) {
        if (PatchProxy.proxy(new Object[]{coordinate, new Byte(isCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 43479, new Class[]{CTCoordinate2D.class, Boolean.TYPE}).isSupported) {
            return;
        }

        // The received callback fires synchronously, even for a null coordinate; every other step
        // here needs a non-null coordinate.
        if (receivedCallback != null) {
            receivedCallback.onLocationSuccess();
        }
        if (coordinate != null) {
            lastCoordinate = coordinate;
            double locTime = 0.0d;
            HashMap locationInfo = null;
            // Timing and success reports happen once per request: a start at 1000 ms and an
            // arrival at 3500 ms give a locTime of 2.5 seconds, and buildReportMap then sets
            // requestStartTime to -1.
            if (requestStartTime > 0) {
                locTime = ((float) (System.currentTimeMillis() - requestStartTime)) / 1000.0f;
                locationInfo = buildReportMap(lastCoordinate, isCache, false);
                reportSuccess(locationInfo,locTime);
                LocationReporter.reportCoordinateOnce(String.valueOf(coordinate.latitude), String.valueOf(coordinate.longitude));
                reportCoordinate(coordinate, true, null);
            }
            // Captured for the runnable; reportMap stays null when no report was made, and that
            // turns off the extra fromCache 2 reports.
            final HashMap reportMap = locationInfo;
            final double locationTime = locTime;
            //在主线程中处理回调
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43504, new Class[0]).isSupported) {
                        return;
                    }
                    CTCoordinate2D temp = null;
                    if (lastCoordinate != null) {
                        // Every listener receives the same clone of whichever coordinate is latest
                        // when this runs.
                        temp = lastCoordinate.clone();
                    }
                    if (callerListener != null) {
                        callerListener.onCoordinateSuccess(temp);
                    }
                    if (extraListeners != null && extraListeners.size() > 0) {
                        Iterator<CTLocationListener> it = extraListeners.iterator();
                        while (it.hasNext()) {
                            CTLocationListener listener = it.next();
                            listener.onCoordinateSuccess(temp);
                            try {
                                if (reportMap != null && !reportMap.isEmpty()) {
                                    // The shared map is changed in place and sent again once per
                                    // extra listener: two extra listeners mean two more reports
                                    // with fromCache 2.
                                    reportMap.put("fromCache", 2);//额外监听回调时以fromCache=2再次上报
                                    reportSuccess(reportMap, locationTime);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                    //默认请求GeoAddress,CityModel
                    resolveCtripCity(coordinate);
                }
            });
            // The success broadcast and the jump check run on the calling thread, before the
            // posted listener callbacks.
            broadcastSuccess(lastCoordinate.latitude, lastCoordinate.longitude);
            LocationJumpDetector.getInstance().checkLocationAbnormal(coordinate,System.currentTimeMillis());
        }
    }

    /**
     * The intent is limited to this app's package and carries the coordinate as doubles.
     */
    private void broadcastSuccess(double latitude, double longitude) {
        if (PatchProxy.proxy(new Object[]{new Double(latitude), new Double(longitude)}, this, changeQuickRedirect, false, 43488, new Class[]{Double.TYPE, Double.TYPE}).isSupported) {
            return;
        }
        if (context != null) {
            Intent intent = new Intent("ctrip.location.coordinate.success");
            intent.setPackage(context.getPackageName());
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            context.sendBroadcast(intent);
        }
    }

    public void notifyGeoAddress(final CTGeoAddress geoAddress, final CTCtripCity cityModel) {
        if (PatchProxy.proxy(new Object[]{geoAddress, cityModel}, this, changeQuickRedirect, false, 43485, new Class[]{CTGeoAddress.class, CTCtripCity.class}).isSupported) {
            return;
        }
        // Nothing is posted when both values are null, so in that case no listener is called and
        // dispatchFinish does not run.
        if (geoAddress != null || cityModel != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43506, new Class[0]).isSupported) {
                        return;
                    }
                    // One clone of each value is shared by the caller listener and all extra
                    // listeners.
                    CTGeoAddress tempAddress = null;
                    CTCtripCity tempCity = null;
                    CTGeoAddress cTGeoAddress = geoAddress;
                    if (cTGeoAddress != null) {
                        tempAddress = cTGeoAddress.clone();
                    }
                    CTCtripCity cTCtripCity = cityModel;
                    if (cTCtripCity != null) {
                        tempCity = cTCtripCity.clone();
                    }
                    // For each listener the order is address, then address with city, then city;
                    // if no city came back and a city was required, the city step becomes a city
                    // failure instead.
                    if (callerListener != null) {
                        if (tempAddress != null) {
                            callerListener.onGeoAddressSuccess(tempAddress);
                        }
                        if (!(tempAddress == null && tempCity == null)) {
                            callerListener.onLocationGeoAddressAndCtripCity(tempAddress, tempCity);
                        }
                        if (tempCity != null) {
                            callerListener.onLocationCtripCity(tempCity);
                        } else if (needCtripCity) {
                            callerListener.onLocationFail(CTLocation.CTLocationFailType.CTLocationFailTypeCtripCity);
                        }
                    }
                    if (extraListeners != null && extraListeners.size() > 0) {
                        for (CTLocationListener listener : extraListeners) {
                            if (tempAddress != null) {
                                listener.onGeoAddressSuccess(tempAddress);
                            }
                            if (!(tempAddress == null && tempCity == null)) {
                                listener.onLocationGeoAddressAndCtripCity(tempAddress, tempCity);
                            }
                            if (tempCity != null) {
                                listener.onLocationCtripCity(tempCity);
                            } else if (needCtripCity) {
                                listener.onLocationFail(CTLocation.CTLocationFailType.CTLocationFailTypeCtripCity);
                            }
                        }
                    }
                    // Runs after both loops, so the extra listeners are cleared only once they
                    // have all been notified.
                    dispatchFinish(true);
                }
            });
        }
    }

    public void notifyLocationFail(final CTLocation.CTLocationFailType failType) {
        if (PatchProxy.proxy(new Object[]{failType}, this, changeQuickRedirect, false, 43487, new Class[]{CTLocation.CTLocationFailType.class}).isSupported) {
            return;
        }
        // The received callback runs synchronously, while listener callbacks are posted and so run
        // after the reporting below.
        if (receivedCallback != null) {
            receivedCallback.onLocationFail2();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43507, new Class[0]).isSupported) {
                    return;
                }
                if (callerListener != null) {
                    callerListener.onLocationFail(failType);
                }
                try {
                    if (extraListeners != null && extraListeners.size() > 0) {
                        for (CTLocationListener listener : extraListeners) {
                            listener.onLocationFail(failType);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the listener loop even if a listener throws an Exception, because
                // that loop catches it.
                dispatchFinish(false);
            }
        });
        String eCodeInt;
        String eMsgStr;
        HashMap<String, Object> logFailInfoMap = new HashMap<>();
        // The failure report uses requestStartTime as it stands, which is -1 if a success was
        // already reported for this request.
        int failCode = LocationReporter.getFailTypeCode(failType);
        String bizTypeStr = getBizType() == null ? "" : getBizType();
        logFailInfoMap.put("appid", CTAppUtil.getPackageName(context));
        logFailInfoMap.put("bizType", bizTypeStr);
        logFailInfoMap.put("locationPolicy", CTLocationState.getPolicy().getDescription());
        TimeZone timeZone = TimeZone.getDefault();
        logFailInfoMap.put("currentTimeZone", timeZone.getID());
        logFailInfoMap.put("backupLocationIsOpen", backupLocationOpen ? "1" : "0");
        LocationReporter.trackLocationFail(failType,bizTypeStr,getSequenceId(),"gms location fail",logFailInfoMap,requestStartTime);
        reportCoordinate(null, false, String.valueOf(failType));
        eCodeInt = String.valueOf(failCode);
        eMsgStr = String.valueOf(failType);
        // The broadcast carries the numeric fail code and the fail type in text form.
        sendFailBroadcast(eCodeInt, eMsgStr);
    }

    public void addListener(CTLocationListener callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 43474, new Class[]{CTLocationListener.class}).isSupported) {
            return;
        }
        // The list is created on first use and accepts duplicates; dispatchFinish drops it when
        // the request ends.
        if (extraListeners == null) {
            extraListeners = new ArrayList<>();
        }
        extraListeners.add(callback);
    }

    public void resolveCtripCity(CTCoordinate2D coordinate2D) {
        if (PatchProxy.proxy(new Object[]{coordinate2D}, this, changeQuickRedirect, false, 43484, new Class[]{CTCoordinate2D.class}).isSupported) {
            return;
        }
        // An invalid coordinate ends here, with no listener call and no dispatchFinish.
        boolean isValid = CTLocationUtil.isValidLocation(coordinate2D);
        if (isValid) {
            // With preferCache, a complete cached address and city replace the lookup, and a
            // monitor event records the cache as the source with fromCache 1.
            if (preferCache && loadCachedGeoAddress()) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("sequenceId", getSequenceId());
                map.put("fromCache",1);
                map.put("bizType", getBizType() == null ? "" : getBizType());
                map.put("locationPolicy", CTLocationState.getPolicy().getDescription());
                LocationReporter.reportMonitor("o_lbs_from", 1, map);
                return;
            }
            CTLocationUtil.LocationRequestCallback callback = new CTLocationUtil.LocationRequestCallback() {
                @Override
                public void onFinish(CTCoordinate2D coordinate2D, CTGeoAddress geoAddress, CTCtripCity cityModel) {
                    if (PatchProxy.proxy(new Object[]{coordinate2D, geoAddress, cityModel}, this, changeQuickRedirect, false, 43505, new Class[]{CTCoordinate2D.class, CTGeoAddress.class, CTCtripCity.class}).isSupported) {
                        return;
                    }
                    LocationReporter.logInfo("LocationCallbackV2 onFinish cityModel:" + cityModel);
                    LocationReporter.logInfo("LocationCallbackV2 onFinish geoAddress:" + geoAddress);
                    // A partial result still counts: whichever parts came back are cached and
                    // delivered, and the result is dispatched to CTLocationState under the
                    // GMS_System policy.
                    if (geoAddress != null || cityModel != null) {
                        if (geoAddress != null) {
                            CTLocationUtil.setCachedGeoAddress(geoAddress);
                        }
                        if (cityModel != null) {
                            CTLocationUtil.setCachedCtripCity(cityModel);
                            CTLocationUtil.setOrUpdateLastCity(cityModel);
                        }
                        notifyGeoAddress(geoAddress, cityModel);
                        CTLocationState.dispatchLocation(coordinate2D, geoAddress, cityModel, LocationPolicy.GMS_System);
                        return;
                    }
                    // When neither part came back, the cached pair is tried again, and the request
                    // fails with the city fail type only if that pair is incomplete.
                    if (!loadCachedGeoAddress()) {
                        notifyLocationFail(CTLocation.CTLocationFailType.CTLocationFailTypeCtripCity);
                    }
                }
            };
            // Starts the lookup with this request's bizType and city requirement; the result
            // arrives through the callback above.
            CTLocationUtil.getCtripCityFromCoordinate(bizType, coordinate2D, true, needCtripCity, callback);
            return;
        }
    }

    /**
     * Status hooks for the request lifecycle: onStart before a live request, and onFinish2 with
     * true after address delivery or false after a failure.
     */
    public interface BaseLocationStatusListener {

        /**
         * 开始请求位置时回调,统一发送start回调
         */
        void onStart();

        /**
         * Receives the outcome that was passed to dispatchFinish.
         */
        void onFinish2(boolean z);
    }

}
