/*
 * Static location helper built around one lazily created instance. It caches the latest
 * coordinate, geo address and city with timestamps, and sorts coordinates into mainland, Hong
 * Kong, Macau, Taiwan or overseas. It turns platform and BDLocation fixes into CTCoordinate2D, and
 * asks remote LBS endpoints to resolve a coordinate into a CTGeoAddress and CTCtripCity. Region
 * checks convert GCJ02 points back to WGS84, then test rectangle tables from the static block and
 * polygons loaded from asset JSON. Remote lookups report timing metrics through LocationReporter
 * and end in LocationRequestCallback.onFinish, which gets nulls on failure. setCtripCityParams
 * must run first, because it supplies the Context and polygons the other methods depend on.
 */
package ctrip.android.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.CTHTTPResponse;
import ctrip.android.httpv2.badnetwork.BadNetworkConfig;
import ctrip.geo.convert.ConvertResult;
import ctrip.geo.convert.GeoConvert;
import ctrip.geo.convert.GeoPoint;
import ctrip.geo.convert.GeoType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All mutable caches and settings live on the single instance returned by getInstance, while the
 * public API is static. The region tables, polygon lists, Context and cache lifetimes are static
 * fields shared by every caller.
 */
public class CTLocationUtil {
    private static final String KEY_LAST_CITY = "key_last_city";
    private static final String KEY_LAST_CITY_UPDATE_TIME = "key_last_city_update_time";
    private static final String KEY_LAST_COORDINATE = "key_last_coordinate";
    private static final String KEY_LAST_COORDINATE_UPDATE_TIME = "key_last_coordinate_update_time";
    private static final long MAX_CTRIPCITY_CACHE_EFFECTIVE_TIME_MS = 1800000L;
    private static final long MAX_LOCATION_CACHE_EFFECTIVE_TIME_MS = 600000L;
    private static final String SDK_VERSION = "1.0.1";
    private static final String SP_LAST_LOCATION = "sp_last_location";
    /**
     * Redirect consulted by PatchProxy.proxy at the top of most methods. When the returned
     * PatchProxyResult has isSupported set, the method returns that result, or does nothing if it
     * is void, and skips its own body. Each anonymous class here declares its own field of this
     * name, which it passes instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String[] directCity = {"上海", "北京", "天津", "重庆"};
    private static final String GOOGLE_MAP_API_DEMOSTIC = "http://ditu.google.cn/maps/api/geocode/json?latlng=";
    private static final String GOOGLE_MAP_API_OVERSEA = "http://maps.google.com/maps/api/geocode/json?latlng=";
    private static final String tag = "CTLocationUtil";
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a half-constructed object.
     */
    private static volatile CTLocationUtil instance =null;
    /**
     * City cache lifetime, 600000 ms (10 minutes) by default. setupEffectiveTime may replace it
     * with a configured value of at most 1800000 ms, and getSDKCachedCtripCity reads it.
     */
    private static long CTRIPCITY_CACHE_EFFECTIVE_TIME_MS = 600000;
    /**
     * 位置缓存有效时长，单位毫秒
     */
    private static long LOCATION_CACHE_EFFECTIVE_TIME_MS = 2 *60* 1000 ;
    private static int mDefaultPlaceIdCount = 50;
    /**
     * Overwritten from the isInternationalIP flag of each successful response in
     * getCtripCityFromCoordinate, and stays false until such a response arrives. Failed or
     * unparsable responses leave the previous value in place.
     */
    public static boolean isInternationalIP=false;
    /**
     * Set only by setCtripCityParams. While it is null, getLastCity and getLastCoordinate return
     * null, the setOrUpdateLast methods write nothing, and both provider checks report false.
     */
    private static Context context;
    /**
     * These three lists start empty and initPolygonList replaces them. isPolygonContainsPoint
     * returns false for an empty list, so until setCtripCityParams runs, the polygon stage of
     * every region check rejects the point.
     */
    private static List<LngLatPoint> inChinaPointList = new ArrayList();
    private static List<LngLatPoint> inHongKongPointList = new ArrayList();
    private static List<LngLatPoint> inMaCaoPointList = new ArrayList();
    /**
     * Each row is one axis-aligned rectangle given as {north-west corner, south-east corner}. The
     * first point therefore holds the minimum longitude and the maximum latitude, an order
     * isInRects depends on. The static block at the end of the class fills these arrays.
     */
    private static final LngLatPoint[][] inChinaRect;
    private static final LngLatPoint[][] outOfChina;
    private static final LngLatPoint[][] hotForeignArea;
    private static final LngLatPoint[][] locTaiwan;
    private static final LngLatPoint[][] outOfHongkong;
    private static final LngLatPoint[][] outOfMacau;
    /**
     * Last coordinate passed to setCachedCoordinate, with mCoordinateCacheTime as its wall-clock
     * stamp. getSDKCachedCoordinate treats it as absent once LOCATION_CACHE_EFFECTIVE_TIME_MS has
     * elapsed, but the type, country and HMT getters read it without that check.
     */
    private CTCoordinate2D mCachedCoordinate;
    /**
     * City and geo-address caches follow the same pattern: each value is paired with a set-time in
     * milliseconds that the getSDKCached methods compare against a lifetime. mCtripCityCacheTime
     * uses the city lifetime, and mGeoAddrCacheTime uses the location lifetime.
     */
    private CTCtripCity mCachedCtripCity;
    private CTGeoAddress mCachedGeoAddr;
    private long mCoordinateCacheTime;
    /**
     * Set by setMockCoordinate and returned unchanged by getMockCoordinate. Setting it also clears
     * all three caches.
     */
    private CTCoordinate2D mMockCoordinate;
    private long mCtripCityCacheTime;
    private long mGeoAddrCacheTime;
    /**
     * Used only by getAidLocation. It is built in the constructor, and getOkHTTPClient rebuilds it
     * if it is ever null.
     */
    private OkHttpClient okHTTPClient;
    private boolean mIsSysMockEnable = false;
    /**
     * mLanguage and APP_ID go into every city request body built by getCtripCityFromCoordinate.
     * setLanguage, setAPP_ID or setCtripCityParams set them.
     */
    private String mLanguage = "";
    private String APP_ID = "";
    private boolean mNeedCtripCity = true;
    /**
     * mEnvType picks the endpoint in getCtripCityRequestUrlV2 and
     * AidLocationRequester.getRequestUrl. mHeadJsonStr is what getHeadJsonString returns. Only
     * setCtripCityParams writes either field.
     */
    private String mEnvType;
    private String mHeadJsonStr;

    /**
     * Runs once, from getInstance. Because setupEffectiveTime is called only here, config changes
     * made after the instance exists do not reach the static cache lifetimes.
     */
    private CTLocationUtil() {
        this.buildOKHTTPClient();
        this.setupEffectiveTime();
    }

    /**
     * Accepts a configured lifetime only if it lies in (0, max]; anything else keeps defaultTime.
     * For example, time 300000 with max 600000 is used, while 0, a negative value or 900000
     * returns defaultTime.
     */
    private long checkEffectiveTime(long time, long max, long defaultTime) {
        return time > 0L && time <= max ? time : defaultTime;
    }

    /**
     * Builds the client with 5 s read and write timeouts and a 10 s connect timeout. These bound
     * how long getAidLocation waits before onFailure fires.
     */
    private void buildOKHTTPClient() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43581, new Class[0]).isSupported) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            this.okHTTPClient = builder.readTimeout(5L, unit).writeTimeout(5L, unit).connectTimeout(10L, unit).build();
        }
    }

    /**
     * True only when strictly more than overdueTime ms have passed since startTime. For example,
     * start 1000000, window 120000 and now 1130000 give 130000 > 120000, so the entry is overdue,
     * while exactly 120000 is still fresh. A stamp of 0, meaning never set, is always overdue
     * against a current clock.
     */
    public static boolean checkOverdue(long startTime, long overdueTime) {
        Object[] args = new Object[]{startTime, overdueTime};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{Long.TYPE, Long.TYPE};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43633, paramTypes);
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else {
            long curTime = System.currentTimeMillis();
            if (curTime - startTime > overdueTime) {
                LocationReporter.logInfo("CTLocationManager checkOverdue curTime:" + curTime + " startTime:" + startTime + " timeout:" + overdueTime);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Returns null unless the coordinate is tagged GCJ02. Callers then keep the raw latitude and
     * longitude, so WGS84 and untagged points are tested as given.
     */
    private static ConvertResult convertGCJ02ToWGS84(CTCoordinate2D coordinate) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{coordinate}, (Object)null, changeQuickRedirect, true, 43592, new Class[]{CTCoordinate2D.class});
        if (proxyResult.isSupported) {
            return (ConvertResult)proxyResult.result;
        } else {
            return coordinate.coordinateType == CTCoordinateType.GCJ02 ? GeoConvert.convertByGeoPoint(coordinate.latitude, coordinate.longitude, GeoType.GCJ02, GeoType.WGS84) : null;
        }
    }

    public static String getAPP_ID() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 43642, new Class[0]);
        return proxyResult.isSupported ? (String)proxyResult.result : getInstance().APP_ID;
    }

    /**
     * Blocks the calling thread until GeoAddressResolver receives the service callback. The
     * coordinate is built longitude first with accuracy 10.0. The result is null when the lookup
     * fails, the response has no pOIInfo, or the wait is interrupted.
     */
    public static CTGeoAddress getAddrByCoordinate(double latitude, double longitude) {
        Object[] args = new Object[]{latitude, longitude};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{Double.TYPE, Double.TYPE};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43601, paramTypes);
        if (proxyResult.isSupported) {
            return (CTGeoAddress)proxyResult.result;
        } else {
            LocationReporter.logInfo("CTLocationUtil getAddrByCoordinate latitude:" + latitude + " longitude:" + longitude);
            CTCoordinate2D coordinate = new CTCoordinate2D(longitude, latitude, 10.0);
            return getInstance().getGeoAddress(coordinate);
        }
    }

    /**
     * Non-blocking form of getAddrByCoordinate with retries turned off. A null listener means no
     * request is sent at all.
     */
    public static void getAddressByCoordinateAsync(double latitude, double longitude, final OnGeoAddressGetListener listener) {
        Object[] args = new Object[]{latitude, longitude, listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{Double.TYPE, Double.TYPE, OnGeoAddressGetListener.class};
        if (!PatchProxy.proxy(args, (Object)null, redirect, true, 43602, paramTypes).isSupported) {
            if (listener != null) {
                getCtripCityFromCoordinate("", new CTCoordinate2D(longitude, latitude, 10.0), false, false, new LocationRequestCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onFinish(CTCoordinate2D coordinate, CTGeoAddress geoAddress, CTCtripCity ctripCity) {
                        Object[] callbackArgs = new Object[]{coordinate, geoAddress, ctripCity};
                        ChangeQuickRedirect callbackRedirect = changeQuickRedirect;
                        Class[] callbackParamTypes = new Class[]{CTCoordinate2D.class, CTGeoAddress.class, CTCtripCity.class};
                        if (!PatchProxy.proxy(callbackArgs, this, callbackRedirect, false, 43653, callbackParamTypes).isSupported) {
                            // A missing geo address covers both HTTP failure and a successful
                            // response without pOIInfo. The listener cannot tell these apart.
                            if (geoAddress == null) {
                                listener.onError();
                            } else {
                                listener.onResult(geoAddress);
                            }

                        }
                    }
                });
            }

        }
    }

    /**
     * A fresh resolver per call keeps its lock, done flag and result private to this lookup, so
     * concurrent calls do not wake or overwrite each other.
     */
    private CTGeoAddress getGeoAddress(CTCoordinate2D coordinate) {
        Object[] args = new Object[]{coordinate};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{CTCoordinate2D.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, redirect, false, 43603, paramTypes);
        return proxyResult.isSupported ? (CTGeoAddress)proxyResult.result : (new GeoAddressResolver()).reverseGeocode(coordinate);
    }

    /**
     * Posts jsonStr unchanged to the endpoint chosen by AidLocationRequester for mEnvType, using
     * the OkHttp client. It parses gpsInfo, pOIInfo and city objects from the reply and passes the
     * coordinate, address and city to cb. Every failure path calls cb with three nulls, unlike
     * getCtripCityFromCoordinate, which still passes the coordinate.
     */
    public static void getAidLocation(final String jsonStr, final boolean isRetryOnErr, final boolean isNeedFetch, final LocationRequestCallback cb) {
        Object[] args = new Object[]{jsonStr, new Byte(isRetryOnErr ? (byte) 1 : (byte) 0), new Byte(isNeedFetch ? (byte) 1 : (byte) 0), cb};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, LocationRequestCallback.class};
        if (!PatchProxy.proxy(args, (Object)null, redirect, true, 43605, paramTypes).isSupported) {
            // Captured before enqueueing, so the interval that logIntervalMetrics reports includes
            // the network round trip and any retry.
            final double startTime = (double)System.currentTimeMillis();
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
            Request request = (new okhttp3.Request.Builder()).url(AidLocationRequester.getRequestUrl(getInstance().mEnvType)).post(body).addHeader("content-type", "application/json; charset=utf-8").build();
            getInstance().getOkHTTPClient().newCall(request).enqueue(new okhttp3.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onFailure(Call call, IOException e) {
                    Object[] callbackArgs = new Object[]{call, e};
                    ChangeQuickRedirect callbackRedirect = changeQuickRedirect;
                    Class[] callbackParamTypes = new Class[]{Call.class, IOException.class};
                    if (!PatchProxy.proxy(callbackArgs, this, callbackRedirect, false, 43656, callbackParamTypes).isSupported) {
                        e.printStackTrace();
                        // Retries at most once: the recursive call passes isRetryOnErr false, so a
                        // second failure reaches the else branch and ends the request.
                        if (isRetryOnErr) {
                            getAidLocation(jsonStr, false, isNeedFetch, cb);
                        } else {
                            // Failure metrics carry the package name from the static context and
                            // the exception message. These lookups run on OkHttp's callback
                            // thread.
                            Map<String, Object> mapTag = new HashMap();
                            mapTag.put("appid", CTAppUtil.getPackageName(CTLocationUtil.context));
                            mapTag.put("faileReason", e.getMessage());
                            mapTag.put("sequenceId", LocationReporter.getReferenceTime());
                            logIntervalMetrics("o_secondary_lbs_fail", startTime, mapTag);
                            if (cb != null) {
                                cb.onFinish((CTCoordinate2D)null, (CTGeoAddress)null, (CTCtripCity)null);
                            }
                        }

                    }
                }

                public void onResponse(Call call, Response response) throws IOException {
                    Object[] callbackArgs = new Object[]{call, response};
                    ChangeQuickRedirect callbackRedirect = changeQuickRedirect;
                    Class[] callbackParamTypes = new Class[]{Call.class, Response.class};
                    if (!PatchProxy.proxy(callbackArgs, this, callbackRedirect, false, 43657, callbackParamTypes).isSupported) {
                        // string() consumes the response body, so it is read once here and the
                        // text reused for logging and parsing.
                        String result = response.body().string();
                        LocationReporter.logInfo("parseLBSData_V2 result:" + result);
                        Map<String, Object> mapTag = new HashMap();
                        mapTag.put("appid", CTAppUtil.getPackageName(CTLocationUtil.context));
                        mapTag.put("CLOGGING_TRACE_ID", response.header("CLOGGING_TRACE_ID", ""));
                        mapTag.put("RootMessageId", response.header("RootMessageId", ""));
                        mapTag.put("sequenceId", LocationReporter.getReferenceTime());

                        try {
                            JSONObject resultJSONObj = new JSONObject(result);
                            // optInt defaults to 0, so a reply without resultCode counts as a
                            // service failure just like any code other than 1.
                            int resultCode = resultJSONObj.optInt("resultCode", 0);
                            if (resultCode != 1) {
                                mapTag.put("FailedStatus", "LBS_Service_Failed:" + resultCode);
                                logIntervalMetrics("o_secondary_lbs_fail", startTime, mapTag);
                                if (cb != null) {
                                    cb.onFinish((CTCoordinate2D)null, (CTGeoAddress)null, (CTCtripCity)null);
                                }

                            } else {
                                // gpsInfo is the only required object. getJSONObject throws when
                                // it is missing, which sends control to the catch block and
                                // produces an LBS_Serialize_Failed metric and a null callback. The
                                // other objects use opt and may be null.
                                JSONObject gpsInfoJsonObj = resultJSONObj.getJSONObject("gpsInfo");
                                JSONObject geoAddressJSONObj = resultJSONObj.optJSONObject("pOIInfo");
                                JSONObject ctripCityJsonObj = resultJSONObj.optJSONObject("ctripPOIInfo");
                                JSONObject htlCurrentCityJSONObj = resultJSONObj.optJSONObject("htlCurrentCity");
                                JSONObject gsCurrentCityJSONObj = resultJSONObj.optJSONObject("gsCurrentCity");
                                CTCoordinate2D coordinate = CTCoordinate2D.parseCoor(gpsInfoJsonObj);
                                // The coordinate's source is copied onto the address and city, so
                                // consumers can tell where all three came from. An empty source is
                                // used when parseCoor returns null.
                                String source = coordinate != null ? coordinate.source : "";
                                CTGeoAddress geoAddress = CTGeoAddress.createV2(geoAddressJSONObj);
                                if (geoAddress != null) {
                                    geoAddress.source = source;
                                }

                                LocationReporter.logInfo("requestJSONObject geoAddress: " + geoAddress);
                                CTCtripCity ctripCity = CTCtripCity.createV2(ctripCityJsonObj, htlCurrentCityJSONObj, gsCurrentCityJSONObj);
                                if (ctripCity != null) {
                                    ctripCity.source = source;
                                }

                                LocationReporter.logInfo("requestJSONObject ctripCity: " + ctripCity);
                                if (coordinate != null) {
                                    mapTag.put("latitude", String.valueOf(coordinate.latitude));
                                    mapTag.put("longitude", String.valueOf(coordinate.longitude));
                                    mapTag.put("source", String.valueOf(coordinate.source));
                                    // Metric code: "1" for a Domestic coordinate, "2" for any
                                    // other country type, UNKNOWN included.
                                    mapTag.put("countryType", coordinate.countryType == CTCountryType.Domestic ? "1" : "2");
                                }

                                mapTag.put("originaPOIInfoType", String.valueOf(resultJSONObj.optInt("originaPOIInfoType")));
                                if (geoAddress != null) {
                                    mapTag.put("geoAddress", geoAddress.formattedAddress);
                                } else {
                                    mapTag.put("geoAddress", "");
                                }

                                if (ctripCity != null) {
                                    // Only the first city entity is logged. An empty or missing
                                    // entity list is recorded as cityID "0" and an empty name.
                                    if (ctripCity.CityEntities != null && ctripCity.CityEntities.size() > 0) {
                                        mapTag.put("cityID", ctripCity.CityEntities.get(0).CityID);
                                        mapTag.put("cityName", ctripCity.CityEntities.get(0).CityName);
                                    } else {
                                        mapTag.put("cityID", "0");
                                        mapTag.put("cityName", "");
                                    }

                                    mapTag.put("destinationID", ctripCity.DestinationID);
                                    mapTag.put("destinationName", ctripCity.DestinationName);
                                    mapTag.put("lbsType", ctripCity.LBSType);
                                }

                                if (htlCurrentCityJSONObj != null) {
                                    mapTag.put("htlCurrentCity", htlCurrentCityJSONObj.toString());
                                }

                                logIntervalMetrics("o_secondary_lbs_success", startTime, mapTag);
                                if (cb != null) {
                                    cb.onFinish(coordinate, geoAddress, ctripCity);
                                }

                            }
                        } catch (Exception ex) {
                            // Any exception thrown while parsing or building the result, including
                            // one thrown by createV2, ends here, so cb is still called exactly
                            // once.
                            mapTag.put("FailedStatus", "LBS_Serialize_Failed:" + ex.getMessage());
                            logIntervalMetrics("o_secondary_lbs_fail", startTime, mapTag);
                            if (cb != null) {
                                cb.onFinish((CTCoordinate2D)null, (CTGeoAddress)null, (CTCtripCity)null);
                            }
                        }

                    }
                }
            });
        }
    }

    /**
     * Only the two package names listed read PlaceIdMaxCount from default SharedPreferences,
     * falling back to the current value of 50 on first read. Every other package gets 0.
     */
    public static void getAndSetPlaceIdMaxCount(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 43645, new Class[]{Context.class}).isSupported) {
            if (!context.getPackageName().equalsIgnoreCase("ctrip.android.view") && !context.getPackageName().equalsIgnoreCase("ctrip.android.location.demo")) {
                mDefaultPlaceIdCount = 0;
            } else {
                mDefaultPlaceIdCount = PreferenceManager.getDefaultSharedPreferences(context).getInt("PlaceIdMaxCount", mDefaultPlaceIdCount);
            }
        }

    }

    /**
     * Prefers the in-process cache. It asks AidLocationRequester only when that cache is empty or
     * expired and aid location is enabled, and returns a clone or null.
     */
    public static CTCoordinate2D getCachedCoordinate() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43611, paramTypes);
        if (proxyResult.isSupported) {
            return (CTCoordinate2D)proxyResult.result;
        } else {
            CTCoordinate2D coordinate = getSDKCachedCoordinate();
            if (coordinate == null && CTLocationManager.aidLocationEnable()) {
                coordinate = AidLocationRequester.getCachedCoordinate();
            }

            return coordinate == null ? null : coordinate.clone();
        }
    }

    /**
     * Reads the raw cached field without the lifetime check in getSDKCachedCoordinate, so it can
     * report a type for a coordinate that getCachedCoordinate would treat as expired. It returns
     * UNKNOWN only when nothing was ever cached or the cache was cleared.
     */
    public static CTCoordinateType getCachedCoordinateType() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43623, paramTypes);
        if (proxyResult.isSupported) {
            return (CTCoordinateType)proxyResult.result;
        } else {
            CTCoordinate2D coordinate = getInstance().mCachedCoordinate;
            return coordinate != null ? coordinate.coordinateType : CTCoordinateType.UNKNOWN;
        }
    }

    /**
     * Uses the same raw read as getCachedCoordinateType, with UNKNOWN when the field is null.
     */
    public static CTCountryType getCachedCountryType() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43620, paramTypes);
        if (proxyResult.isSupported) {
            return (CTCountryType)proxyResult.result;
        } else {
            CTCoordinate2D cachedCoordinate = getInstance().mCachedCoordinate;
            return cachedCoordinate != null ? cachedCoordinate.countryType : CTCountryType.UNKNOWN;
        }
    }

    /**
     * Checks the in-process city cache first, then AidLocationRequester when aid location is
     * enabled. The result is cloned, so callers can change it without touching either cache.
     */
    public static CTCtripCity getCachedCtripCity() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43625, paramTypes);
        if (proxyResult.isSupported) {
            return (CTCtripCity)proxyResult.result;
        } else {
            CTCtripCity ctripCity = getSDKCachedCtripCity();
            if (ctripCity == null && CTLocationManager.aidLocationEnable()) {
                ctripCity = AidLocationRequester.getCachedCity();
            }

            LocationReporter.logInfo("CTLocationUtil getCachedCtripCity ctripCity:" + ctripCity);
            return ctripCity == null ? null : ctripCity.clone();
        }
    }

    /**
     * Returns "" rather than null when no address is cached, so callers can concatenate it
     * directly.
     */
    public static String getCachedFormattedAddress() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43624, paramTypes);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        } else {
            CTGeoAddress addr = getCachedGeoAddress();
            return addr != null ? addr.formattedAddress : "";
        }
    }

    /**
     * The in-process path returns a clone with a "Cached/" provider prefix from
     * getSDKCachedGeoAddress. The aid path returns whatever AidLocationRequester.getCachedAddress
     * gives, without cloning here.
     */
    public static CTGeoAddress getCachedGeoAddress() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43608, paramTypes);
        if (proxyResult.isSupported) {
            return (CTGeoAddress)proxyResult.result;
        } else {
            CTGeoAddress geoAddress = getSDKCachedGeoAddress();
            if (geoAddress == null && CTLocationManager.aidLocationEnable()) {
                geoAddress = AidLocationRequester.getCachedAddress();
            }

            return geoAddress;
        }
    }

    /**
     * HMTType comes from the raw cached coordinate and is NONE when that field is null.
     * isLocationInHMT builds on this value.
     */
    public static CTHMTType getCachedHMTType() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43622, paramTypes);
        if (proxyResult.isSupported) {
            return (CTHMTType)proxyResult.result;
        } else {
            CTCoordinate2D cachedCoordinate = getInstance().mCachedCoordinate;
            return cachedCoordinate != null ? cachedCoordinate.HMTType : CTHMTType.NONE;
        }
    }

    /**
     * -180.0 marks "no coordinate". It lies outside the latitude range that isValidLocation
     * accepts, so it fails that check.
     */
    public static double getCachedLatitude() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43618, paramTypes);
        if (proxyResult.isSupported) {
            return (Double)proxyResult.result;
        } else {
            CTCoordinate2D coordinate2D = getCachedCoordinate();
            return coordinate2D != null ? coordinate2D.latitude : -180.0;
        }
    }

    /**
     * Uses the same -180.0 sentinel for a missing coordinate. As a longitude it lies inside the
     * range isValidLocation accepts, so callers should test for the sentinel itself.
     */
    public static double getCachedLongitude() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43619, paramTypes);
        if (proxyResult.isSupported) {
            return (Double)proxyResult.result;
        } else {
            CTCoordinate2D coordinate2D = getCachedCoordinate();
            return coordinate2D != null ? coordinate2D.longitude : -180.0;
        }
    }

    /**
     * Builds a coordinate from a BDLocation, with the radius as accuracy and a "baidu_net:"
     * provider carrying the location type. The latitude and longitude are not converted. The
     * coordinate type is only set as a label from the region checks.
     */
    public static CTCoordinate2D getCoordinateFromLocation(BDLocation location) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{location}, (Object)null, changeQuickRedirect, true, 43593, new Class[]{BDLocation.class});
        if (proxyResult.isSupported) {
            return (CTCoordinate2D)proxyResult.result;
        } else if (location != null) {
            CTCoordinate2D coordinate = new CTCoordinate2D(location.getLongitude(), location.getLatitude(), (double)location.getRadius());
            coordinate.provider = "baidu_net:" + location.getLocType();
            // getLocationWhere 1 maps to Domestic and 0 to OVERSEA. Any other value leaves
            // UNKNOWN, which makes isDemosticLocation fall back to the geometric tests.
            if (location.getLocationWhere() == 1) {
                coordinate.countryType = CTCountryType.Domestic;
            } else if (location.getLocationWhere() == 0) {
                coordinate.countryType = CTCountryType.OVERSEA;
            } else {
                coordinate.countryType = CTCountryType.UNKNOWN;
            }

            // An out-of-range coordinate keeps whatever type the constructor gave it. The region
            // checks run only on valid ones.
            if (isValidLocation(coordinate)) {
                if (!isDemosticLocation(coordinate) && !isHongkongLocation(coordinate) && !isMacauLocation(coordinate) && !isTaiwanLocation(coordinate)) {
                    coordinate.coordinateType = CTCoordinateType.WGS84;
                } else {
                    coordinate.coordinateType = CTCoordinateType.GCJ02;
                }
            }

            return coordinate;
        } else {
            return null;
        }
    }

    /**
     * Same as the two-argument form with no extra data attached.
     */
    public static CTCoordinate2D getCoordinateFromLocation(Location location) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{location}, (Object)null, changeQuickRedirect, true, 43594, new Class[]{Location.class});
        return (CTCoordinate2D)(proxyResult.isSupported ? (CTCoordinate2D)proxyResult.result : getCoordinateFromLocation(location, (Map)null));
    }

    /**
     * Converts a platform Location, whose fixes are treated as WGS84, into a coordinate. Points
     * inside mainland China, Hong Kong, Macau or Taiwan are shifted to GCJ02, and all other points
     * stay WGS84.
     */
    public static CTCoordinate2D getCoordinateFromLocation(Location location, Map<String, String> extData) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{location, extData}, (Object)null, changeQuickRedirect, true, 43595, new Class[]{Location.class, Map.class});
        if (proxyResult.isSupported) {
            return (CTCoordinate2D)proxyResult.result;
        } else if (location != null) {
            CTCoordinate2D coordinate = new CTCoordinate2D(location.getLongitude(), location.getLatitude(), (double)location.getAccuracy());
            coordinate.provider = "system/" + location.getProvider();
            // The region checks see the raw WGS84 values here. convertGCJ02ToWGS84 returns null
            // because the coordinate is not yet tagged GCJ02.
            if (!isDemosticLocation(coordinate) && !isHongkongLocation(coordinate) && !isMacauLocation(coordinate) && !isTaiwanLocation(coordinate)) {
                coordinate.coordinateType = CTCoordinateType.WGS84;
            } else {
                ConvertResult result = GeoConvert.convertByGeoPoint(coordinate.latitude, coordinate.longitude, GeoType.WGS84, GeoType.GCJ02);
                GeoPoint gp;
                // When the converter gives no point, the raw values stay and the type is not set
                // by this branch.
                if ((gp = result.geoPoint) != null) {
                    coordinate.latitude = gp.latitude;
                    coordinate.longitude = gp.longitude;
                    coordinate.coordinateType = CTCoordinateType.GCJ02;
                }
            }

            // The fix time is copied from the Location so that consumers can judge freshness.
            // Extra data is attached only when the map has entries.
            coordinate.setLocationTime(location.getTime());
            if (extData != null && !extData.isEmpty()) {
                coordinate.setExtData(extData);
            }

            return coordinate;
        } else {
            return null;
        }
    }

    /**
     * Taiwan is tested first, so a point that both tests would match returns "TW" rather than
     * "CN". Any point matching neither returns "EARTH". The coordinate is built longitude first,
     * like the other constructions in this class.
     */
    public static String getCoordinateType(double lat, double lon) {
        Object[] args = new Object[]{lat, lon};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{Double.TYPE, Double.TYPE};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43606, paramTypes);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        } else {
            CTCoordinate2D coordinate = new CTCoordinate2D(lon, lat);
            if (isTaiwanLocation(coordinate)) {
                return "TW";
            } else {
                return isDemosticLocation(coordinate) ? "CN" : "EARTH";
            }
        }
    }

    /**
     * Sends the coordinate to the LBS endpoint through CTHTTPClient and turns the reply into a
     * CTGeoAddress and CTCtripCity for cb. It logs success or failure metrics with request and
     * response details. Failure paths still hand back the input coordinate, with null address and
     * city.
     */
    public static void getCtripCityFromCoordinate(final String bizType, final CTCoordinate2D coordinate, final boolean isRetryOnErr, final boolean isNeedFetch, final LocationRequestCallback cb) {
        Object[] args = new Object[]{bizType, coordinate, new Byte(isRetryOnErr ? (byte) 1 : (byte) 0), new Byte(isNeedFetch ? (byte) 1 : (byte) 0), cb};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{String.class, CTCoordinate2D.class, Boolean.TYPE, Boolean.TYPE, LocationRequestCallback.class};
        if (!PatchProxy.proxy(args, (Object)null, redirect, true, 43604, paramTypes).isSupported) {
            // A null coordinate sends nothing and never calls cb. Callers that block on the
            // callback, such as GeoAddressResolver, must not pass null.
            if (coordinate != null) {
                final double startTime = (double)System.currentTimeMillis();
                final boolean isDestJinaniaType;
                final com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                // An explicit fromWhere wins, with only WHERE_IN_CN counting as domestic.
                // Otherwise the geometric test decides. The choice sets both the request type (1
                // or 2) and the coordType the server is told to expect.
                if (coordinate.fromWhere != null) {
                    isDestJinaniaType = coordinate.fromWhere == CTCoordinate2D.WHERE.WHERE_IN_CN ? true : false;
                } else {
                    isDestJinaniaType = isDemosticLocation(coordinate);
                }

                // A failure while filling the body is only logged. The request is still sent with
                // whatever fields were set.
                try {
                    jsonObject.put("latitude", coordinate.latitude);
                    jsonObject.put("longitude", coordinate.longitude);
                    jsonObject.put("type", isDestJinaniaType ? 1 : 2);
                    jsonObject.put("coordType", isDestJinaniaType ? "GCJ02" : "WGS84");
                    jsonObject.put("language", getLanguage());
                    jsonObject.put("appId", getAPP_ID());
                    jsonObject.put("isNeedCityID", Boolean.TRUE);
                    jsonObject.put("source", TextUtils.isEmpty(bizType) ? "android" : bizType);
                } catch (Exception e) {
                    LocationReporter.logError(e.toString());
                }

                CTHTTPClient.getInstance().sendRequest(CTHTTPRequest.buildHTTPRequestForJson(getCtripCityRequestUrlV2(), jsonObject).setBadNetworkConfig(new BadNetworkConfig(true)), new CTHTTPCallback<com.alibaba.fastjson.JSONObject>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onError(CTHTTPError httpError) {
                        Object[] callbackArgs = new Object[]{httpError};
                        ChangeQuickRedirect callbackRedirect = changeQuickRedirect;
                        Class[] callbackParamTypes = new Class[]{CTHTTPError.class};
                        if (!PatchProxy.proxy(callbackArgs, this, callbackRedirect, false, 43655, callbackParamTypes).isSupported) {
                            // A single retry with the same arguments, since isRetryOnErr becomes
                            // false for the second attempt.
                            if (isRetryOnErr) {
                                getCtripCityFromCoordinate(bizType, coordinate, false, isNeedFetch, cb);
                            } else {
                                if (cb != null) {
                                    cb.onFinish(coordinate, (CTGeoAddress)null, (CTCtripCity)null);
                                }

                            }
                        }
                    }

                    public void onResponse(CTHTTPResponse<com.alibaba.fastjson.JSONObject> httpResponse) {
                        Object[] callbackArgs = new Object[]{httpResponse};
                        ChangeQuickRedirect callbackRedirect = changeQuickRedirect;
                        Class[] callbackParamTypes = new Class[]{CTHTTPResponse.class};
                        if (!PatchProxy.proxy(callbackArgs, this, callbackRedirect, false, 43654, callbackParamTypes).isSupported) {
                            // responseBean is used before the try block. The logging here and the
                            // resultCode read below both depend on it being present.
                            LocationReporter.logInfo("parseLBSData_V2 result:" + httpResponse.responseBean.toJSONString());
                            com.alibaba.fastjson.JSONObject resultJson = httpResponse.responseBean;
                            Map<String, Object> mapTag = new HashMap();
                            mapTag.put("bizType", bizType == null ? "" : bizType);
                            mapTag.put("appid", CTAppUtil.getPackageName(CTLocationUtil.context));
                            String traceId = "";
                            String rootMsgId = "";
                            // Trace headers are optional. Without a headers map both tags stay
                            // empty strings, and a missing header is stored as null.
                            if (httpResponse.headers != null) {
                                traceId = (String)httpResponse.headers.get("CLOGGING_TRACE_ID");
                                rootMsgId = (String)httpResponse.headers.get("RootMessageId");
                            }

                            mapTag.put("CLOGGING_TRACE_ID", traceId);
                            mapTag.put("RootMessageId", rootMsgId);
                            mapTag.put("sequenceId", LocationReporter.getReferenceTime());

                            try {
                                // Any resultCode other than 1 is a service failure. The input
                                // coordinate is still returned with a null address and city.
                                int resultCode = resultJson.getIntValue("resultCode");
                                CTGeoAddress geoAddress;
                                CTCtripCity ctripCity;
                                if (resultCode != 1) {
                                    geoAddress = null;
                                    mapTag.put("FailedStatus", "LBS_Service_Failed");
                                    if (coordinate != null) {
                                        mapTag.put("latitude", String.valueOf(coordinate.latitude));
                                        mapTag.put("longitude", String.valueOf(coordinate.longitude));
                                        mapTag.put("request", jsonObject);
                                        mapTag.put("countryType", isDestJinaniaType ? "1" : "2");
                                        mapTag.put("response", resultJson);
                                    }

                                    logIntervalMetrics("o_lbs_fail", startTime, mapTag);
                                    if (cb != null) {
                                        cb.onFinish(coordinate, geoAddress, (CTCtripCity)null);
                                    }

                                } else {
                                    // Stored in the static field before parsing the rest, so the
                                    // flag updates even if a later step throws.
                                    isInternationalIP = resultJson.getBooleanValue("isInternationalIP");
                                    JSON ctripPoiInfo = resultJson.getJSONObject("ctripPOIInfo");
                                    JSON pOIInfo = resultJson.getJSONObject("pOIInfo");
                                    JSON htlCurrentCity = resultJson.getJSONObject("htlCurrentCity");
                                    JSON gsCurrentCity = resultJson.getJSONObject("gsCurrentCity");
                                    ctripCity = null;
                                    geoAddress = null;
                                    if (ctripPoiInfo != null) {
                                        JSONObject htlCurrentCityJSONObj = null;
                                        JSONObject gsCurrentCityJSONObj = null;
                                        // Each fastjson object is serialized and re-parsed as
                                        // org.json, because createV2 takes org.json objects. The
                                        // hotel and GS city objects are passed only when present.
                                        JSONObject ctripPoiInfoJSONObject = new JSONObject(ctripPoiInfo.toJSONString());
                                        if (htlCurrentCity != null) {
                                            htlCurrentCityJSONObj = new JSONObject(htlCurrentCity.toJSONString());
                                        }

                                        if (gsCurrentCity != null) {
                                            gsCurrentCityJSONObj = new JSONObject(gsCurrentCity.toJSONString());
                                        }

                                        ctripCity = CTCtripCity.createV2(ctripPoiInfoJSONObject, htlCurrentCityJSONObj, gsCurrentCityJSONObj);
                                        LocationReporter.logInfo("requestJSONObject ctripCity: " + ctripCity);
                                    }

                                    if (pOIInfo != null) {
                                        geoAddress = CTGeoAddress.createV2(new JSONObject(pOIInfo.toJSONString()));
                                        LocationReporter.logInfo("requestJSONObject geoAddress: " + geoAddress);
                                    }

                                    // Unlike the aid path, the logged latitude and longitude here
                                    // come from the address's own coordinate, not the request
                                    // coordinate.
                                    mapTag.put("countryType", isDestJinaniaType ? "1" : "2");
                                    mapTag.put("detailPioInfoType", String.valueOf(resultJson.getIntValue("detailPioInfoType")));
                                    if (geoAddress != null) {
                                        mapTag.put("latitude", String.valueOf(geoAddress.coordinate.latitude));
                                        mapTag.put("longitude", String.valueOf(geoAddress.coordinate.longitude));
                                        mapTag.put("geoAddress", geoAddress.formattedAddress);
                                    } else {
                                        mapTag.put("geoAddress", "");
                                    }

                                    if (ctripCity != null) {
                                        if (ctripCity.CityEntities != null && ctripCity.CityEntities.size() > 0) {
                                            mapTag.put("cityID", ctripCity.CityEntities.get(0).CityID);
                                            mapTag.put("cityName", ctripCity.CityEntities.get(0).CityName);
                                        } else {
                                            mapTag.put("cityID", "0");
                                            mapTag.put("cityName", "");
                                        }

                                        mapTag.put("destinationID", ctripCity.DestinationID);
                                        mapTag.put("destinationName", ctripCity.DestinationName);
                                        mapTag.put("lbsType", ctripCity.LBSType);
                                        // Circle recommendation lists are logged as JSON arrays
                                        // when present. A null conversion result simply leaves the
                                        // tag out.
                                        if (ctripCity.getCircleRecommendList() != null) {
                                            JSONArray circleRecommendArray = ctripCity.getCircleCityJSONArray(ctripCity.getCircleRecommendList());
                                            if (circleRecommendArray != null) {
                                                mapTag.put("circleRecommendList", circleRecommendArray.toString());
                                            }
                                        }

                                        if (ctripCity.getCircleRecommendMapList() != null) {
                                            JSONArray circleRecommendMapArray = ctripCity.getCircleCityJSONArray(ctripCity.getCircleRecommendMapList());
                                            if (circleRecommendMapArray != null) {
                                                mapTag.put("circleRecommendMapList", circleRecommendMapArray.toString());
                                            }
                                        }
                                    }

                                    if (htlCurrentCity != null) {
                                        mapTag.put("htlCurrentCity", htlCurrentCity.toString());
                                    }

                                    // Besides the timing metric, o_lbs_from is reported with
                                    // fromCache 0 to mark that this result came from the network
                                    // and not from a cache.
                                    logIntervalMetrics("o_lbs_success", startTime, mapTag);
                                    Map<String, Object> metricsTag = new HashMap();
                                    metricsTag.put("sequenceId", LocationReporter.getReferenceTime());
                                    metricsTag.put("fromCache", 0);
                                    LocationReporter.reportMonitor("o_lbs_from", 1.0, metricsTag);
                                    if (cb != null) {
                                        cb.onFinish(coordinate, geoAddress, ctripCity);
                                    }

                                }
                            } catch (Exception e) {
                                // Parsing errors are reported with the request, response and
                                // exception attached. cb still gets the coordinate, with null
                                // address and city.
                                mapTag.put("FailedStatus", "LBS_Serialize_Failed");
                                if (coordinate != null) {
                                    mapTag.put("latitude", String.valueOf(coordinate.latitude));
                                    mapTag.put("longitude", String.valueOf(coordinate.longitude));
                                    mapTag.put("request", jsonObject);
                                    mapTag.put("response", resultJson);
                                    mapTag.put("countryType", isDestJinaniaType ? "1" : "2");
                                    mapTag.put("exception", e);
                                }

                                logIntervalMetrics("o_lbs_fail", startTime, mapTag);
                                if (cb != null) {
                                    cb.onFinish(coordinate, (CTGeoAddress)null, (CTCtripCity)null);
                                }

                            }
                        }
                    }
                });
            }

        }
    }

    /**
     * Only the exact, case-sensitive strings "FAT" and "UAT" select the test gateways. A null or
     * any other mEnvType uses the production endpoint.
     */
    public static String getCtripCityRequestUrlV2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 43631, new Class[0]);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        } else {
            CTLocationUtil instance = getInstance();
            return "FAT".equals(instance.mEnvType) ? "http://gateway-fat.example/restapi/soa2/12378/json/lBS" : ("UAT".equals(instance.mEnvType) ? "http://gateway-uat.example/restapi/soa2/12378/json/lBS" : "https://api.example/restapi/soa2/12378/json/lBS");
        }
    }

    /**
     * Distance in meters from Location.distanceBetween, returned as a double. -1.0 means a null
     * argument or an exception thrown by the computation.
     */
    public static double getDistance(CTCoordinate2D coordinate1, CTCoordinate2D coordinate2) {
        Object[] args = new Object[]{coordinate1, coordinate2};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{CTCoordinate2D.class, CTCoordinate2D.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43647, paramTypes);
        if (proxyResult.isSupported) {
            return (Double)proxyResult.result;
        } else {
            if (coordinate1 != null && coordinate2 != null) {
                float[] value = new float[1];

                try {
                    Location.distanceBetween(coordinate1.latitude, coordinate1.longitude, coordinate2.latitude, coordinate2.longitude, value);
                    return (double)value[0];
                } catch (Throwable e) {
                    return -1.0;
                }
            } else {
                return -1.0;
            }
        }
    }

    /**
     * With no header JSON configured, returns the text of an empty fastjson object ("{}") rather
     * than null or "".
     */
    public static String getHeadJsonString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 43632, new Class[0]);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        } else {
            CTLocationUtil instance = getInstance();
            if (TextUtils.isEmpty(instance.mHeadJsonStr)) {
                com.alibaba.fastjson.JSONObject headJSONObj = new com.alibaba.fastjson.JSONObject();
                return headJSONObj.toString();
            } else {
                return instance.mHeadJsonStr;
            }
        }
    }

    /**
     * Double-checked locking: the unsynchronized read keeps the common path lock-free, and the
     * second check inside the lock stops two threads from both constructing. This is the only
     * place the constructor runs.
     */
    private static CTLocationUtil getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 43584, new Class[0]);
        if (proxyResult.isSupported) {
            return (CTLocationUtil)proxyResult.result;
        } else {
            if (instance == null) {
                synchronized(CTLocationUtil.class) {
                    if (instance == null) {
                        instance = new CTLocationUtil();
                    }
                }
            }

            return instance;
        }
    }

    public static String getLanguage() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 43638, new Class[0]);
        return proxyResult.isSupported ? (String)proxyResult.result : getInstance().mLanguage;
    }

    /**
     * Reads the city persisted by setOrUpdateLastCity and stamps it with the seconds elapsed since
     * it was saved. It returns null without a context, with no saved JSON, or when parsing yields
     * null.
     */
    public static CTCtripCity getLastCity() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 43615, new Class[0]);
        if (proxyResult.isSupported) {
            return (CTCtripCity)proxyResult.result;
        } else {
            if (context != null) {
                SharedPreferences pref = context.getSharedPreferences("sp_last_location", 0);
                String cityJson = pref.getString("key_last_city", "");
                if (!TextUtils.isEmpty(cityJson)) {
                    CTCtripCity ctripCity = (CTCtripCity)JSON.parseObject(cityJson, CTCtripCity.class);
                    if (ctripCity != null) {
                        long updateTime = pref.getLong("key_last_city_update_time", 0L);
                        // Integer seconds: a city saved 90500 ms ago gives 90. A missing time key
                        // defaults to 0, so the elapsed time becomes the whole epoch time in
                        // seconds.
                        ctripCity.setTimeFromUpdate((System.currentTimeMillis() - updateTime) / 1000L);
                        return ctripCity;
                    }
                }
            }

            return null;
        }
    }

    /**
     * Mirror of getLastCity for the coordinate keys in the same preferences file, with the same
     * seconds-since-save stamp.
     */
    public static CTCoordinate2D getLastCoordinate() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 43613, new Class[0]);
        if (proxyResult.isSupported) {
            return (CTCoordinate2D)proxyResult.result;
        } else {
            if (context != null) {
                SharedPreferences pref = context.getSharedPreferences("sp_last_location", 0);
                String coordinateJson = pref.getString("key_last_coordinate", "");
                if (!TextUtils.isEmpty(coordinateJson)) {
                    CTCoordinate2D coordinate = (CTCoordinate2D)JSON.parseObject(coordinateJson, CTCoordinate2D.class);
                    if (coordinate != null) {
                        long updateTime = pref.getLong("key_last_coordinate_update_time", 0L);
                        coordinate.setTimeFromUpdate((System.currentTimeMillis() - updateTime) / 1000L);
                        return coordinate;
                    }
                }
            }

            return null;
        }
    }

    public static CTCoordinate2D getMockCoordinate() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43635, paramTypes);
        return proxyResult.isSupported ? (CTCoordinate2D)proxyResult.result : getInstance().mMockCoordinate;
    }

    public static boolean getNeedCtripCity() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43640, paramTypes);
        return proxyResult.isSupported ? (Boolean)proxyResult.result : getInstance().mNeedCtripCity;
    }

    /**
     * Lazily rebuilds the client if the field is null. The rebuild is not synchronized.
     */
    private OkHttpClient getOkHTTPClient() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, redirect, false, 43583, paramTypes);
        if (proxyResult.isSupported) {
            return (OkHttpClient)proxyResult.result;
        } else {
            if (this.okHTTPClient == null) {
                this.buildOKHTTPClient();
            }

            return this.okHTTPClient;
        }
    }

    /**
     * Returns a clone of the in-process coordinate while it is younger than
     * LOCATION_CACHE_EFFECTIVE_TIME_MS (120000 ms by default), else null. There is no aid fallback
     * here.
     */
    public static CTCoordinate2D getSDKCachedCoordinate() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43612, paramTypes);
        if (proxyResult.isSupported) {
            return (CTCoordinate2D)proxyResult.result;
        } else {
            CTLocationUtil instance = getInstance();
            CTCoordinate2D coordinate = null;
            if (!checkOverdue(instance.mCoordinateCacheTime, LOCATION_CACHE_EFFECTIVE_TIME_MS)) {
                coordinate = instance.mCachedCoordinate;
            }

            return coordinate != null ? coordinate.clone() : null;
        }
    }

    /**
     * Same lifetime check as getSDKCachedCoordinate, but against the city lifetime (600000 ms by
     * default, up to 1800000 ms when configured).
     */
    static CTCtripCity getSDKCachedCtripCity() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43626, paramTypes);
        if (proxyResult.isSupported) {
            return (CTCtripCity)proxyResult.result;
        } else {
            CTLocationUtil instance = getInstance();
            CTCtripCity ctripCity = null;
            if (!checkOverdue(instance.mCtripCityCacheTime, CTRIPCITY_CACHE_EFFECTIVE_TIME_MS)) {
                ctripCity = instance.mCachedCtripCity;
            }

            LocationReporter.logInfo("CTLocationUtil getCachedCtripCity ctripCity:" + ctripCity);
            return ctripCity != null ? ctripCity.clone() : null;
        }
    }

    /**
     * Returns a clone of the cached address while it is fresh, and marks it as cached through its
     * coordinate's provider.
     */
    static CTGeoAddress getSDKCachedGeoAddress() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43609, paramTypes);
        if (proxyResult.isSupported) {
            return (CTGeoAddress)proxyResult.result;
        } else {
            CTLocationUtil instance = getInstance();
            CTGeoAddress geoAddress = null;
            CTGeoAddress geoAddr;
            if (!checkOverdue(instance.mGeoAddrCacheTime, LOCATION_CACHE_EFFECTIVE_TIME_MS) && (geoAddr = instance.mCachedGeoAddr) != null) {
                geoAddress = geoAddr.clone();
            }

            if (geoAddress != null && geoAddress.coordinate != null) {
                String src = geoAddress.coordinate.provider;
                String cacheStr = "";
                // The prefix is added only once and never to mock providers. For example,
                // "system/gps" becomes "Cached/system/gps", while "Cached/system/gps", "sys_mock",
                // "internal_mock" and an empty provider stay unchanged.
                if (!TextUtils.isEmpty(src) && !src.startsWith("Cached/") && !"sys_mock".equals(src) && !"internal_mock".equals(src)) {
                    cacheStr = "Cached/";
                }

                geoAddress.coordinate.provider = cacheStr + geoAddress.coordinate.provider;
            }

            return geoAddress;
        }
    }

    public static String getSdkVersion() {
        return "1.0.1";
    }

    public static boolean getSysMockEnable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 43637, new Class[0]);
        return proxyResult.isSupported ? (Boolean)proxyResult.result : getInstance().mIsSysMockEnable;
    }

    /**
     * Maps the coordinate type one-to-one onto the converter's GeoType. A null coordinate, an
     * UNKNOWN type or any other type gives GeoType.UNKNOWN.
     */
    public static GeoType getTypeFromCoordinate(CTCoordinate2D coordinate) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{coordinate}, (Object)null, changeQuickRedirect, true, 43648, new Class[]{CTCoordinate2D.class});
        if (proxyResult.isSupported) {
            return (GeoType)proxyResult.result;
        } else if (coordinate != null && coordinate.coordinateType != CTCoordinateType.UNKNOWN) {
            switch(coordinate.coordinateType) {
            case GCJ02:
                return GeoType.GCJ02;
            case WGS84:
                return GeoType.WGS84;
            default:
                return GeoType.UNKNOWN;
            }
        } else {
            return GeoType.UNKNOWN;
        }
    }

    /**
     * Requires both fine and coarse location to be granted; 0 is
     * PackageManager.PERMISSION_GRANTED. isLocationFeatureEnabled checks fine location only.
     */
    static boolean hasLocationPermission(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 43646, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else {
            return context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0 && context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0;
        }
    }

    /**
     * Loads the mainland, Hong Kong and Macau polygons from assets. Text that is empty or not
     * valid JSON yields an empty list, which makes the matching polygon test always fail.
     */
    private static void initPolygonList(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 43580, new Class[]{Context.class}).isSupported) {
            String controllerPointString = CTAppUtil.readAssetText(context, "InChinaLocations.json");
            inChinaPointList = polygonPointList(controllerPointString);
            controllerPointString = CTAppUtil.readAssetText(context, "InHongKongLocations.json");
            inHongKongPointList = polygonPointList(controllerPointString);
            controllerPointString = CTAppUtil.readAssetText(context, "InMaCaoLocations.json");
            inMaCaoPointList = polygonPointList(controllerPointString);
        }
    }

    /**
     * A known country type decides at once. Otherwise the point is moved to WGS84 if it is tagged
     * GCJ02 and tested in stages: outer rectangles, exclusion rectangles, quick inner rectangles,
     * then the asset polygon. Taiwan, Hong Kong and Macau are judged only by these tables, and
     * isMainlandLocation excludes them separately.
     */
    public static boolean isDemosticLocation(CTCoordinate2D coordinate) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{coordinate}, (Object)null, changeQuickRedirect, true, 43587, new Class[]{CTCoordinate2D.class});
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else if (coordinate == null) {
            return false;
        } else {
            CTCountryType countryType = coordinate.countryType;
            if (countryType != null && countryType != CTCountryType.UNKNOWN) {
                return countryType == CTCountryType.Domestic;
            } else {
                double pointLon = coordinate.longitude;
                double pointLat = coordinate.latitude;
                ConvertResult result = convertGCJ02ToWGS84(coordinate);
                GeoPoint gp;
                if (result != null && (gp = result.geoPoint) != null) {
                    pointLon = gp.longitude;
                    pointLat = gp.latitude;
                }

                // Outside every outOfChina rectangle the point is rejected at once, so the finer
                // tests run only inside this outer bound.
                if (!isInRects(pointLon, pointLat, outOfChina)) {
                    return false;
                } else if (isInRects(pointLon, pointLat, hotForeignArea)) {
                    return false;
                } else if (isInRects(pointLon, pointLat, inChinaRect)) {
                    return true;
                } else {
                    LngLatPoint lngLatPoint = new LngLatPoint(pointLon, pointLat);
                    if (isPolygonContainsPoint(inChinaPointList, lngLatPoint)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
    }

    /**
     * Runs a one-rectangle pre-filter and then the Hong Kong polygon. With the polygon list still
     * empty it always returns false.
     */
    public static boolean isHongkongLocation(CTCoordinate2D coordinate) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{coordinate}, (Object)null, changeQuickRedirect, true, 43590, new Class[]{CTCoordinate2D.class});
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else if (coordinate == null) {
            return false;
        } else {
            double pointLon = coordinate.longitude;
            double pointLat = coordinate.latitude;
            ConvertResult result = convertGCJ02ToWGS84(coordinate);
            GeoPoint gp;
            if (result != null && (gp = result.geoPoint) != null) {
                pointLon = gp.longitude;
                pointLat = gp.latitude;
            }

            if (!isInRects(pointLon, pointLat, outOfHongkong)) {
                return false;
            } else {
                LngLatPoint lngLatPoint = new LngLatPoint(pointLon, pointLat);
                if (isPolygonContainsPoint(inHongKongPointList, lngLatPoint)) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * True when the point falls inside any rectangle, edges included. Longitude must lie between
     * the first and second points, and latitude between the second (south) and first (north). For
     * example, lon 114.0 and lat 22.3 against outOfHongkong's rectangle: 113.80 ≤ 114.0 ≤ 114.52
     * and 22.13 ≤ 22.3 ≤ 22.57, so it returns true. An empty array returns false.
     */
    private static boolean isInRects(double pointLon, double pointLat, LngLatPoint[][] rects) {
        pointLon *= 1.0;
        pointLat *= 1.0;

        for(int i = 0; i < rects.length; ++i) {
            LngLatPoint[] rect = rects[i];
            double minLon = rect[0].longitude * 1.0;
            double minLat = rect[0].latitude * 1.0;
            double maxLon = rect[1].longitude * 1.0;
            double maxLat = rect[1].latitude * 1.0;
            if (pointLon >= minLon && pointLon <= maxLon && pointLat <= minLat && pointLat >= maxLat) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks only the fine-location grant, and a null context counts as disabled. It does not look
     * at whether the providers are switched on.
     */
    public static boolean isLocationFeatureEnabled(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 43628, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else if (context == null) {
            return false;
        } else {
            return context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0;
        }
    }

    /**
     * Based on the raw cached coordinate field, so it can be true for a coordinate past its
     * lifetime and is false when nothing is cached.
     */
    public static boolean isLocationInHMT() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43621, paramTypes);
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else {
            return getCachedHMTType() != CTHMTType.NONE;
        }
    }

    /**
     * Either the network or the GPS provider being on is enough. Both checks report false until a
     * context is set.
     */
    public static boolean isLocationServiceAvailable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 43650, new Class[0]);
        return proxyResult.isSupported ? (Boolean)proxyResult.result : (isNetWorkProviderEnable() || isNetGPSProviderEnable());
    }

    /**
     * Same two-step test as Hong Kong, with the Macau rectangle and polygon.
     */
    public static boolean isMacauLocation(CTCoordinate2D coordinate) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{coordinate}, (Object)null, changeQuickRedirect, true, 43591, new Class[]{CTCoordinate2D.class});
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else if (coordinate == null) {
            return false;
        } else {
            double pointLon = coordinate.longitude;
            double pointLat = coordinate.latitude;
            ConvertResult result = convertGCJ02ToWGS84(coordinate);
            GeoPoint gp;
            if (result != null && (gp = result.geoPoint) != null) {
                pointLon = gp.longitude;
                pointLat = gp.latitude;
            }

            if (!isInRects(pointLon, pointLat, outOfMacau)) {
                return false;
            } else {
                LngLatPoint lngLatPoint = new LngLatPoint(pointLon, pointLat);
                if (isPolygonContainsPoint(inMaCaoPointList, lngLatPoint)) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Domestic, minus the three regions tested separately. Because all four checks run, a GCJ02
     * point is converted up to four times here.
     */
    public static boolean isMainlandLocation(CTCoordinate2D coordinate) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{coordinate}, (Object)null, changeQuickRedirect, true, 43588, new Class[]{CTCoordinate2D.class});
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else if (coordinate == null) {
            return false;
        } else {
            return isDemosticLocation(coordinate) && !isTaiwanLocation(coordinate) && !isHongkongLocation(coordinate) && !isMacauLocation(coordinate);
        }
    }

    /**
     * Asks LocationManager, through the "location" system service, whether the "gps" provider is
     * enabled. It returns false without a context or manager.
     */
    public static boolean isNetGPSProviderEnable() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43652, paramTypes);
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else {
            if (context != null) {
                LocationManager locManager = (LocationManager)context.getSystemService("location");
                return locManager == null ? false : locManager.isProviderEnabled("gps");
            } else {
                return false;
            }
        }
    }

    /**
     * Same as the GPS check but for the "network" provider.
     */
    public static boolean isNetWorkProviderEnable() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43651, paramTypes);
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else {
            if (context != null) {
                LocationManager locManager = (LocationManager)context.getSystemService("location");
                return locManager == null ? false : locManager.isProviderEnabled("network");
            } else {
                return false;
            }
        }
    }

    /**
     * A known country type decides directly. Otherwise anything not domestic counts as overseas,
     * so a point outside the polygons, including one whose polygons were never loaded, is reported
     * overseas.
     */
    public static boolean isOverseaLocation(CTCoordinate2D coordinate) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{coordinate}, (Object)null, changeQuickRedirect, true, 43586, new Class[]{CTCoordinate2D.class});
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else if (coordinate == null) {
            return false;
        } else {
            CTCountryType countryType = coordinate.countryType;
            if (countryType != null && countryType != CTCountryType.UNKNOWN) {
                return countryType == CTCountryType.OVERSEA;
            } else {
                return !isDemosticLocation(coordinate);
            }
        }
    }

    private static boolean isPointInPolygonBoundary(List<LngLatPoint> polygon, LngLatPoint point) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{polygon, point}, (Object)null, changeQuickRedirect, true, 43597, new Class[]{List.class, LngLatPoint.class});
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else {
            for(int i = 0; i < polygon.size(); ++i) {
                LngLatPoint p1 = (LngLatPoint)polygon.get(i);
                LngLatPoint p2 = (LngLatPoint)polygon.get((i + 1) % polygon.size());
                if (point.latitude >= Math.min(p1.latitude, p2.latitude) && point.latitude <= Math.max(p1.latitude, p2.latitude)) {
                    if (p1.latitude == p2.latitude) {
                        double left = Math.min(p1.longitude, p2.longitude);
                        double right = Math.max(p1.longitude, p2.longitude);
                        if (point.latitude == p1.latitude && point.longitude >= left && point.longitude <= right) {
                            return true;
                        }
                    } else {
                        double x = (point.latitude - p1.latitude) * (p2.longitude - p1.longitude) / (p2.latitude - p1.latitude) + p1.longitude;
                        if (x == point.longitude) {
                            return true;
                        }
                    }
                }
            }

            return false;
        }
    }

    /**
     * Ray casting: counts polygon edges crossed by a ray running east from the point, and an odd
     * count means inside. Edge i joins vertex i to vertex i+1, and the modulo closes the ring back
     * to vertex 0. For the unit square (0,0),(1,0),(1,1),(0,1) and point (0.5,0.5), only the edge
     * at longitude 1 is crossed, so the count is 1 and the point is inside. An empty list returns
     * false.
     */
    private static boolean isPolygonContainsPoint(List<LngLatPoint> polygon, LngLatPoint point) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{polygon, point}, (Object)null, changeQuickRedirect, true, 43596, new Class[]{List.class, LngLatPoint.class});
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else {
            int nCross = 0;

            for(int i = 0; i < polygon.size(); ++i) {
                LngLatPoint p1 = (LngLatPoint)polygon.get(i);
                LngLatPoint p2 = (LngLatPoint)polygon.get((i + 1) % polygon.size());
                // Horizontal edges are skipped, which also avoids dividing by zero below. The
                // half-open range, with min included and max excluded, counts a vertex shared by
                // two edges only once.
                if (p1.latitude != p2.latitude && point.latitude >= Math.min(p1.latitude, p2.latitude) && point.latitude < Math.max(p1.latitude, p2.latitude)) {
                    // Longitude where the edge meets the point's latitude, by linear interpolation
                    // between the edge's endpoints.
                    double x = (point.latitude - p1.latitude) * (p2.longitude - p1.longitude) / (p2.latitude - p1.latitude) + p1.longitude;
                    if (x > point.longitude) {
                        ++nCross;
                    }
                }
            }

            return nCross % 2 == 1;
        }
    }

    /**
     * Taiwan uses only its rectangles; there is no polygon stage and no dependency on
     * setCtripCityParams.
     */
    public static boolean isTaiwanLocation(CTCoordinate2D coordinate) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{coordinate}, (Object)null, changeQuickRedirect, true, 43589, new Class[]{CTCoordinate2D.class});
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else if (coordinate == null) {
            return false;
        } else {
            double pointLon = coordinate.longitude;
            double pointLat = coordinate.latitude;
            ConvertResult result = convertGCJ02ToWGS84(coordinate);
            GeoPoint gp;
            if (result != null && (gp = result.geoPoint) != null) {
                pointLon = gp.longitude;
                pointLat = gp.latitude;
            }

            return isInRects(pointLon, pointLat, locTaiwan);
        }
    }

    /**
     * Valid means non-null with |latitude| ≤ 90 and |longitude| ≤ 180, bounds included. NaN fails
     * every comparison and so is invalid.
     */
    public static boolean isValidLocation(CTCoordinate2D coordinate) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{coordinate}, (Object)null, changeQuickRedirect, true, 43598, new Class[]{CTCoordinate2D.class});
        return proxyResult.isSupported ? (Boolean)proxyResult.result : coordinate != null && Math.abs(coordinate.latitude) <= 90.0 && Math.abs(coordinate.longitude) <= 180.0;
    }

    /**
     * Wraps the numbers in a coordinate, longitude first, and applies the coordinate check.
     */
    public static boolean isValidLocation(double latitude, double longitude) {
        Object[] args = new Object[]{latitude, longitude};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{Double.TYPE, Double.TYPE};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43599, paramTypes);
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else {
            CTCoordinate2D coordinate = new CTCoordinate2D(longitude, latitude);
            return isValidLocation(coordinate);
        }
    }

    /**
     * Empty or null strings and text that Double.parseDouble rejects all return false instead of
     * throwing.
     */
    public static boolean isValidLocation(String latitude, String longitude) {
        Object[] args = new Object[]{latitude, longitude};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{String.class, String.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43600, paramTypes);
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            try {
                return isValidLocation(Double.parseDouble(latitude), Double.parseDouble(longitude));
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Reports elapsed seconds since startTime, for example start 1000 ms and end 3500 ms give 2.5.
     * An interval of exactly 0 is reported as 1.0. The mapTag entries become the metric's tags.
     */
    static void logIntervalMetrics(String key, double startTime, Map<String, Object> mapTag) {
        Object[] args = new Object[]{key, startTime, mapTag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{String.class, Double.TYPE, Map.class};
        if (!PatchProxy.proxy(args, (Object)null, redirect, true, 43607, paramTypes).isSupported) {
            double endTime = (double)System.currentTimeMillis();
            double interval = (endTime - startTime) / 1000.0;
            LocationReporter.logInfo("CTLocationUtil logIntervalMetrics interval:" + interval);
            LocationReporter.reportMonitor(key, interval == 0.0 ? 1.0 : interval, mapTag);
        }
    }

    /**
     * Expects a JSON array of objects with numeric "lng" and "lat" fields. Non-object entries are
     * skipped, and empty text gives an empty list. On a parse error the points added before it are
     * kept, so a damaged asset can yield a partial polygon.
     */
    private static List<LngLatPoint> polygonPointList(String listDesc) {
        Object[] args = new Object[]{listDesc};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{String.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43585, paramTypes);
        if (proxyResult.isSupported) {
            return (List)proxyResult.result;
        } else {
            List<LngLatPoint> pointList = new ArrayList();
            if (!TextUtils.isEmpty(listDesc)) {
                try {
                    JSONArray jsonArray = new JSONArray(listDesc);
                    if (jsonArray.length() > 0) {
                        for(int i = 0; i < jsonArray.length(); ++i) {
                            JSONObject pointJson = jsonArray.optJSONObject(i);
                            if (pointJson != null) {
                                double longitude = pointJson.getDouble("lng");
                                double latitude = pointJson.getDouble("lat");
                                LngLatPoint point = new LngLatPoint(longitude, latitude);
                                pointList.add(point);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return pointList;
        }
    }

    /**
     * Overwrites the id sent in later city requests; requests already in flight keep the old body.
     */
    public static void setAPP_ID(String APP_ID) {
        if (!PatchProxy.proxy(new Object[]{APP_ID}, (Object)null, changeQuickRedirect, true, 43643, new Class[]{String.class}).isSupported) {
            getInstance().APP_ID = APP_ID;
            LocationReporter.logInfo("CTLocationManager setAPP_ID: " + APP_ID);
        }
    }

    /**
     * Stamps the time even when coordinate is null. A later read then sees a fresh but empty cache
     * and, in getCachedCoordinate, falls through to the aid cache.
     */
    public static synchronized void setCachedCoordinate(CTCoordinate2D coordinate) {
        Object[] args = new Object[]{coordinate};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{CTCoordinate2D.class};
        if (!PatchProxy.proxy(args, (Object)null, redirect, true, 43617, paramTypes).isSupported) {
            LocationReporter.logInfo("CTLocationUtil setCachedCoordinate setCachedCoordinate:" + coordinate);
            CTLocationUtil instance = getInstance();
            instance.mCoordinateCacheTime = System.currentTimeMillis();
            instance.mCachedCoordinate = coordinate;
        }
    }

    /**
     * Same stamping rule as setCachedCoordinate, for the city cache.
     */
    public static void setCachedCtripCity(CTCtripCity ctripCity) {
        Object[] args = new Object[]{ctripCity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{CTCtripCity.class};
        if (!PatchProxy.proxy(args, (Object)null, redirect, true, 43627, paramTypes).isSupported) {
            LocationReporter.logInfo("CTLocationUtil setCachedCtripCity ctripCity:" + ctripCity);
            CTLocationUtil instance = getInstance();
            instance.mCtripCityCacheTime = System.currentTimeMillis();
            instance.mCachedCtripCity = ctripCity;
        }
    }

    /**
     * Same stamping rule, for the address cache that getSDKCachedGeoAddress reads.
     */
    public static synchronized void setCachedGeoAddress(CTGeoAddress geoAddress) {
        Object[] args = new Object[]{geoAddress};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{CTGeoAddress.class};
        if (!PatchProxy.proxy(args, (Object)null, redirect, true, 43610, paramTypes).isSupported) {
            LocationReporter.logInfo("CTLocationUtil setGeoAddressCache geoAddr:" + geoAddress);
            CTLocationUtil instance = getInstance();
            instance.mGeoAddrCacheTime = System.currentTimeMillis();
            instance.mCachedGeoAddr = geoAddress;
        }
    }

    /**
     * Must run before region checks, persistence and provider checks are useful. It stores the
     * environment, app id and header JSON on the instance, keeps ctx in the static field, and
     * loads the three polygons from ctx's assets.
     */
    public static void setCtripCityParams(String env, String appId, String headJsonString, Context ctx) {
        Object[] args = new Object[]{env, appId, headJsonString, ctx};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{String.class, String.class, String.class, Context.class};
        if (!PatchProxy.proxy(args, (Object)null, redirect, true, 43630, paramTypes).isSupported) {
            CTLocationUtil instance = getInstance();
            instance.mEnvType = env;
            instance.APP_ID = appId;
            instance.mHeadJsonStr = headJsonString;
            context = ctx;
            initPolygonList(ctx);
        }
    }

    public static void setLanguage(String language) {
        if (!PatchProxy.proxy(new Object[]{language}, (Object)null, changeQuickRedirect, true, 43639, new Class[]{String.class}).isSupported) {
            CTLocationUtil instance = getInstance();
            instance.mLanguage = language;
            LocationReporter.logInfo("CTLocationManager setLanguage: " + language);
        }
    }

    /**
     * Forwards the flag to LocationReporter, which controls its tracking.
     */
    public static void setLogEnable(boolean enable) {
        if (!PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, (Object)null, changeQuickRedirect, true, 43644, new Class[]{Boolean.TYPE}).isSupported) {
            LocationReporter.setTrackingEnabled(enable);
        }
    }

    /**
     * Tags a valid mock coordinate as GCJ02 inside China, Hong Kong, Macau or Taiwan and WGS84
     * elsewhere, without shifting its values. It fills in the provider "internal_mock" when none
     * is set. Null is accepted: it clears the mock and the caches.
     */
    public static void setMockCoordinate(CTCoordinate2D coordinate) {
        Object[] args = new Object[]{coordinate};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{CTCoordinate2D.class};
        if (!PatchProxy.proxy(args, (Object)null, redirect, true, 43634, paramTypes).isSupported) {
            CTLocationUtil instance = getInstance();
            LocationReporter.logInfo("CTLocationManager setMockCoordinate mockCoordinate:" + coordinate);
            if (isValidLocation(coordinate)) {
                if (!isDemosticLocation(coordinate) && !isHongkongLocation(coordinate) && !isMacauLocation(coordinate) && !isTaiwanLocation(coordinate)) {
                    coordinate.coordinateType = CTCoordinateType.WGS84;
                } else {
                    coordinate.coordinateType = CTCoordinateType.GCJ02;
                }
            }

            if (coordinate != null && TextUtils.isEmpty(coordinate.provider)) {
                coordinate.provider = "internal_mock";
            }

            // All three caches are cleared after storing the mock, so no cached real location,
            // address or city is served alongside it.
            instance.mMockCoordinate = coordinate;
            setCachedCoordinate((CTCoordinate2D)null);
            setCachedGeoAddress((CTGeoAddress)null);
            setCachedCtripCity((CTCtripCity)null);
        }
    }

    public static void setNeedCtripCity(boolean needCtripCity) {
        if (!PatchProxy.proxy(new Object[]{new Byte(needCtripCity ? (byte) 1 : (byte) 0)}, (Object)null, changeQuickRedirect, true, 43641, new Class[]{Boolean.TYPE}).isSupported) {
            CTLocationUtil instance = getInstance();
            instance.mNeedCtripCity = needCtripCity;
            LocationReporter.logInfo("CTLocationManager setNeedCtripCity: " + needCtripCity);
        }
    }

    /**
     * Persists the city as fastjson text with a save time in milliseconds, which getLastCity turns
     * into seconds. apply() writes to disk asynchronously, and nothing is written while context is
     * null.
     */
    public static synchronized void setOrUpdateLastCity(CTCtripCity ctripCity) {
        Object[] args = new Object[]{ctripCity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{CTCtripCity.class};
        if (!PatchProxy.proxy(args, (Object)null, redirect, true, 43616, paramTypes).isSupported) {
            if (context != null) {
                SharedPreferences pref = context.getSharedPreferences("sp_last_location", 0);
                String cityJson = JSON.toJSONString(ctripCity);
                pref.edit().putString("key_last_city", cityJson).putLong("key_last_city_update_time", System.currentTimeMillis()).apply();
            }

        }
    }

    /**
     * Coordinate counterpart of setOrUpdateLastCity; a null coordinate or missing context writes
     * nothing.
     */
    public static synchronized void setOrUpdateLastCoordinate(CTCoordinate2D coordinate) {
        Object[] args = new Object[]{coordinate};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{CTCoordinate2D.class};
        if (!PatchProxy.proxy(args, (Object)null, redirect, true, 43614, paramTypes).isSupported) {
            if (coordinate != null && context != null) {
                SharedPreferences pref = context.getSharedPreferences("sp_last_location", 0);
                String coordinateJson = JSON.toJSONString(coordinate);
                pref.edit().putString("key_last_coordinate", coordinateJson).putLong("key_last_coordinate_update_time", System.currentTimeMillis()).apply();
            }

        }
    }

    public static void setSysMockEnable(boolean enable) {
        if (!PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, (Object)null, changeQuickRedirect, true, 43636, new Class[]{Boolean.TYPE}).isSupported) {
            CTLocationUtil instance = getInstance();
            instance.mIsSysMockEnable = enable;
            LocationReporter.logInfo("CTLocationManager setSysMockEnable enable:" + enable);
        }
    }

    /**
     * Takes the location and city cache lifetimes from CTLocationState's config, capped at 600000
     * ms and 1800000 ms. For example, a timeout of 300000 replaces the 120000 default, while
     * 900000 keeps 120000.
     */
    private void setupEffectiveTime() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43582, new Class[0]).isSupported) {
            if (CTLocationState.getLocationConfig() != null) {
                LOCATION_CACHE_EFFECTIVE_TIME_MS = this.checkEffectiveTime(CTLocationState.getLocationConfig().getTimeout(), 600000L, LOCATION_CACHE_EFFECTIVE_TIME_MS);
                CTRIPCITY_CACHE_EFFECTIVE_TIME_MS = this.checkEffectiveTime(CTLocationState.getLocationConfig().getCacheTimeout(), 1800000L, CTRIPCITY_CACHE_EFFECTIVE_TIME_MS);
            }

        }
    }

    /**
     * Strips one trailing 市, then one trailing 县, and removes both forms of 特别行政区, then maps 澳門 to
     * 澳门. For example, "上海市" gives "上海" and "香港特别行政区" gives "香港". Null or empty input comes back
     * unchanged.
     */
    static String trimCityName(String cityName) {
        Object[] args = new Object[]{cityName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{String.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 43629, paramTypes);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        } else {
            if (!TextUtils.isEmpty(cityName)) {
                if (cityName.endsWith("市")) {
                    cityName = cityName.substring(0, cityName.length() - 1);
                }

                if (cityName.endsWith("县")) {
                    cityName = cityName.substring(0, cityName.length() - 1);
                }

                cityName = cityName.replace("特别行政区", "");
                cityName = cityName.replace("特別行政區", "");
                if (cityName.equalsIgnoreCase("澳門")) {
                    cityName = "澳门";
                }
            }

            return cityName;
        }
    }

    /**
     * Calls CTLocationState.requestLocationUpload for a non-null coordinate; a null coordinate
     * does nothing.
     */
    public static void uploadLocation(CTCoordinate2D coordinate, CTLocationState.CTLocationExtra extra) {
        Object[] args = new Object[]{coordinate, extra};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{CTCoordinate2D.class, CTLocationState.CTLocationExtra.class};
        if (!PatchProxy.proxy(args, (Object)null, redirect, true, 43649, paramTypes).isSupported) {
            if (coordinate != null) {
                CTLocationState.requestLocationUpload();
            }

        }
    }

    static {
        // Rectangle tables for the region checks, each row in the {north-west, south-east} order
        // that isInRects expects.
        inChinaRect = new LngLatPoint[][]{{new LngLatPoint(83.0218382716439, 46.81883250851291), new LngLatPoint(90.51099999999997, 29.693)}, {new LngLatPoint(79.83573921923767, 41.60434644591114), new LngLatPoint(122.99003609423767, 31.01197591802933)}, {new LngLatPoint(90.38261421923767, 42.61495524898929), new LngLatPoint(98.8330078125, 28.436324855072364)}, {new LngLatPoint(98.86133811592754, 31.583974506304646), new LngLatPoint(122.48024436592755, 23.40862420323543)}, {new LngLatPoint(108.09930464447234, 42.460598048350384), new LngLatPoint(119.267578125, 18.104745071027132)}, {new LngLatPoint(110.3489274355012, 18.145851771694467), new LngLatPoint(118.8195063299795, 11.424283632889011)}, {new LngLatPoint(109.88750504793234, 10.584472350277492), new LngLatPoint(114.697265625, 6.009459238059563)}, {new LngLatPoint(120.13359078173767, 49.35124519946141), new LngLatPoint(129.287109375, 42.46925409881765)}};
        outOfChina = new LngLatPoint[][]{{new LngLatPoint(73.30455816662322, 49.50513998118465), new LngLatPoint(104.32994879162322, 20.72720703967441)}, {new LngLatPoint(103.18737066662322, 53.7564180980579), new LngLatPoint(135.39928472912322, 39.90973623453719)}, {new LngLatPoint(103.71471441662322, 40.52370834017445), new LngLatPoint(125.51158941662322, 3.087711313556287)}};
        hotForeignArea = new LngLatPoint[][]{{new LngLatPoint(103.83999840787146, 21.58379467508058), new LngLatPoint(107.81982421875, 8.298470297067356)}, {new LngLatPoint(107.46548668912146, 15.52557300664021), new LngLatPoint(109.4677734375, 10.401377554543553)}, {new LngLatPoint(118.90991719091562, 11.73590536561523), new LngLatPoint(120.36011250341562, 8.926068525427345)}, {new LngLatPoint(117.94312031591562, 10.074626718324973), new LngLatPoint(119.08569844091562, 8.687218968168109)}, {new LngLatPoint(114.78760762514435, 5.965456918358073), new LngLatPoint(119.87427754701935, 2.9537147217972026)}, {new LngLatPoint(117.0953429276816, 9.06317820122365), new LngLatPoint(118.0511534745566, 8.069156257051656)}, {new LngLatPoint(119.85806481412146, 18.59200713746655), new LngLatPoint(125.79345703125, 4.959615024698026)}};
        locTaiwan = new LngLatPoint[][]{{new LngLatPoint(120.037185535647, 24.68406202041132), new LngLatPoint(121.7709013559595, 21.76958293635786)}, {new LngLatPoint(120.5128447153345, 25.722840412605304), new LngLatPoint(122.105036328125, 23.410208054340263)}, {new LngLatPoint(119.40780819348561, 23.850601251895696), new LngLatPoint(120.63827694348561, 22.837508078508392)}};
        outOfHongkong = new LngLatPoint[][]{{new LngLatPoint(113.80191882556016, 22.57108712522987), new LngLatPoint(114.5180900902086, 22.13099286534101)}};
        outOfMacau = new LngLatPoint[][]{{new LngLatPoint(113.52507683196495, 22.21885600107677), new LngLatPoint(113.63777160644531, 22.062914099373373)}};
    }

    /**
     * Turns the asynchronous city lookup into a blocking call. reverseGeocode starts a worker
     * thread that runs its own Looper, issues the request, and wakes the caller through lock once
     * the callback has stored result.
     */
    public class GeoAddressResolver {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Guarded by lock: done flips to true in the worker's handleMessage, and result is written
         * just before that message is sent.
         */
        private Object lock = new Object();
        private CTGeoAddress result = null;
        private boolean done = false;

        private GeoAddressResolver() {
        }

        public CTGeoAddress reverseGeocode(CTCoordinate2D coord) {
            Object[] args = new Object[]{coord};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            Class[] paramTypes = new Class[]{CTCoordinate2D.class};
            PatchProxyResult proxyResult = PatchProxy.proxy(args, this, redirect, false, 43658, paramTypes);
            if (proxyResult.isSupported) {
                return (CTGeoAddress)proxyResult.result;
            } else {
                // The worker thread started below notifies this lock from its handleMessage.
                // That happens only after onFinish has assigned result.
                synchronized(this.lock) {
                    (new Thread(new ReverseGeocodeThread(coord))).start();
                    // Loops on done so a spurious wakeup cannot return early. The worker is
                    // started while this thread holds lock, and it must take lock to notify, so
                    // the notify cannot happen before wait() releases the lock.
                    try {
                        while (!this.done) {
                            this.lock.wait();
                        }
                    } catch (InterruptedException e) {
                    }
                }

                // An interrupt ends the wait early, so result can still be null here even if the
                // lookup later succeeds.
                return this.result;
            }
        }

        /**
         * Worker that owns a Looper for the length of one lookup. Its handler receives the
         * completion message and then shuts that Looper down.
         */
        public class ReverseGeocodeThread extends Thread {
            public static ChangeQuickRedirect changeQuickRedirect;
            private CTCoordinate2D coordinate;
            private Handler handler;

            public ReverseGeocodeThread(CTCoordinate2D coordinate) {
                this.coordinate = coordinate;
            }

            /**
             * No retries, so exactly one onFinish follows for the non-null coordinate, on success
             * or failure alike.
             */
            private void requestCtripCity() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43660, new Class[0]).isSupported) {
                    CTLocationUtil.getCtripCityFromCoordinate("", this.coordinate, false, false, new LocationRequestCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onFinish(CTCoordinate2D coordinate, CTGeoAddress geoAddress, CTCtripCity ctripCity) {
                            Object[] args = new Object[]{coordinate, geoAddress, ctripCity};
                            ChangeQuickRedirect redirect = changeQuickRedirect;
                            Class[] paramTypes = new Class[]{CTCoordinate2D.class, CTGeoAddress.class, CTCtripCity.class};
                            if (!PatchProxy.proxy(args, this, redirect, false, 43662, paramTypes).isSupported) {
                                // result is stored before the message is sent, so by the time
                                // handleMessage sets done the value is already in place.
                                GeoAddressResolver.this.result = geoAddress;
                                ReverseGeocodeThread.this.handler.sendEmptyMessage(1);
                            }
                        }
                    });
                }
            }

            /**
             * Order matters: the Looper must be prepared before the handler is created, and the
             * handler must exist before the request starts, because onFinish uses it.
             */
            public void run() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43659, new Class[0]).isSupported) {
                    // A plain thread has no Looper, and the no-argument Handler constructor binds
                    // to the current thread's Looper, so prepare() is required here.
                    Looper.prepare();
                    this.handler = new Handler() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void handleMessage(Message msg) {
                            Object[] args = new Object[]{msg};
                            ChangeQuickRedirect redirect = changeQuickRedirect;
                            Class[] paramTypes = new Class[]{Message.class};
                            if (!PatchProxy.proxy(args, this, redirect, false, 43661, paramTypes).isSupported) {
                                synchronized(GeoAddressResolver.this.lock) {
                                    GeoAddressResolver.this.done = true;
                                    GeoAddressResolver.this.lock.notify();
                                }

                                // Quitting ends Looper.loop() in run, which lets the thread log
                                // and exit.
                                Looper.myLooper().quit();
                            }
                        }
                    };
                    this.requestCtripCity();
                    // Blocks this thread until handleMessage quits the Looper.
                    Looper.loop();
                    LocationReporter.logInfo("CTBDMapSearch finished");
                }
            }
        }
    }

    /**
     * Completion callback for both remote lookups. Any argument may be null: address and city on
     * failure, and the coordinate too on getAidLocation failures.
     */
    public interface LocationRequestCallback {
        void onFinish(CTCoordinate2D coordinate, CTGeoAddress geoAddress, CTCtripCity ctripCity);
    }

    /**
     * onError is called when no geo address was produced, and onResult with a non-null address
     * otherwise.
     */
    public interface OnGeoAddressGetListener {
        void onError();

        void onResult(CTGeoAddress geoAddress);
    }

    /**
     * Point used by the rectangle and polygon tests. The constructor takes longitude first,
     * matching the "lng" then "lat" fields read by polygonPointList.
     */
    public static class LngLatPoint {
        public double longitude;
        public double latitude;

        public LngLatPoint(double longitude, double latitude) {
            this.longitude = longitude;
            this.latitude = latitude;
        }
    }
}
