/*
 * Exposes device location and map features to React Native JavaScript under the module name held
 * in NAME. locate converts the JS parameter map to LocateParams, moves to the UI thread and runs
 * innerLocateV2. On its first run in the process, innerLocateV2 sets the location utility's
 * language and request parameters and registers locale and login listeners that refresh them and
 * clear the cached results. Each locate call then starts a locating request whose listener fills
 * one shared JSON object stage by stage. It answers the JS callback through invokeCallback when
 * the stage chosen by locateLevel arrives, or on failure. The cached-data methods read the
 * utility's last coordinate, address and city without starting a request, and the map methods hand
 * their parameters to the navigation helper.
 */
package com.ctrip.ibu.crnplugin.modules;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.apm.uiwatch.CTUIWatch;
import com.ctrip.apm.uiwatch.WatchEntry;
import com.ctrip.ibu.framework.common.business.entity.MemberInfoLike;
import com.ctrip.ibu.framework.common.business.observer.LoginStateObservable;
import com.ctrip.ibu.framework.common.business.observer.LoginStateObserver;
import com.ctrip.ibu.framework.common.location.CTELocationManager;
import com.ctrip.ibu.framework.common.location.bean.IbuCoordinate;
import com.ctrip.ibu.framework.common.location.bean.IbuCtripCity;
import com.ctrip.ibu.framework.common.location.bean.IbuGeoAddress;
import com.ctrip.ibu.framework.common.location.callback.BaseLocateCallback;
import com.ctrip.ibu.framework.common.mainctrip.CtripSDKConfig;
import com.ctrip.ibu.framework.common.mainctrip.CtripSDKManager;
import com.ctrip.ibu.framework.common.storage.BaseStoreManager;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.ILocaleService;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.facebook.fbreact.specs.NativeLocationSpec;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;

import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCoordinateType;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.map.navigation.CTMapNavigationCallPlatform;
import ctrip.android.map.navigation.hybrid.CTMapNavigationHybridParamsExt;
import ctrip.android.map.navigation.hybrid.CTMapNavigationHybridPluginUtil;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.ProguardKeep;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation name and getName both return NAME, so JavaScript reaches this module as
 * "Location".
 */
@ReactModule(name = NativeCRNLocationModule.NAME)
public class NativeCRNLocationModule extends NativeLocationSpec {
    public static final String NAME = "Location";
    private static final String TYPE_WALKING = "walking";
    private static final String TYPE_TRANSIT = "transit";
    private static final String TYPE_DRIVING = "driving";
    /**
     * ADDRESS, COORDINATE and CTRIP_CITY are the keys under which each locating stage stores its
     * result in the JSON sent to the JS callback.
     */
    private static final String ADDRESS = "address";
    private static final String COORDINATE = "coordinate";
    private static final String CTRIP_CITY = "ctripCity";
    /**
     * Passed as the bizType to startLocating whenever the caller's bizType is null or empty.
     */
    public static final String LBS_BIZ_TYPE = "IBU_Trip_Base";
    /**
     * Static, so the one-time setup in innerLocateV2 is shared by every instance of this module in
     * the process; it becomes true only after both listeners are registered.
     */
    private static boolean hasLocateInited;

    public NativeCRNLocationModule(ReactApplicationContext reactContext) {
        super(reactContext);

    }

    /**
     * 解析定位参数
     */
    @ProguardKeep
    public static class LocateParams implements Serializable {

        /**
         * Filled by ReactNativeJson.convertToPOJO from the JS map in locate. innerLocateV2
         * compares locateLevel with exactly 0, 1 and 2, so any other value never gets a success
         * reply and the request answers JS only if it fails.
         */
        public int locateLevel = 0; //0：获取城市信息后回调；1：获取逆地址后回调；2：获取坐标后回调
        /**
         * Rewritten in place before use: values of 1 or less and 180 or more become 180, then the
         * field is multiplied by 1000. For example, the default 0 becomes 180000 ms and 30 becomes
         * 30000 ms.
         */
        public int timeout = 0; //定位超时时长（秒）
        /**
         * Inverted before use: true passes false as the may-use-cache flag of startLocating, so a
         * new fix is requested instead of a cached one.
         */
        public boolean isForceLocate = false; //是否强制发起新定位
        public boolean needGuideToSetting = false; //定位权限关闭时是否需要UI引导用户开启
        /**
         * Forwarded unchanged as the last argument of startLocating.
         */
        public boolean enableOnRoad = false;//是否启用上路识别
        public String bizType = ""; //定位bizType，为空时使用IBU_Trip_Base
        public String locationType = "0";
    }

    @Override
    @NonNull
    public String getName() {
        return NAME;
    }

    @Override
    public WritableMap getCachedLocationDataSync() {
        WritableMap result = getCachedLocationData();
        if (null == result) {
            result = new WritableNativeMap();
        }
        return result;
    }

    @Override
    public void getCachedLocationData(Callback cb) {
        WritableMap result = getCachedLocationData();
        if (null != result) {
            CRNPluginManager.gotoCallback(cb, CRNPluginManager.buildSuccessMap(), result);
        } else {
            CRNPluginManager.gotoCallback(cb, CRNPluginManager.buildFailedMap("getCachedLocationData",
                    "result is null"));
        }
    }

    //获取缓存数据
    private WritableMap getCachedLocationData() {
        // Reads the utility's last city, coordinate and address without starting any locating.
        // Each missing value just leaves its key (cachedCtripCity, cachedGeo, cachedAddress) out,
        // so with nothing cached the result is an empty map rather than null.
        CTCtripCity ctripCity = CTLocationUtil.getCachedCtripCity();
        CTCoordinate2D coordinate = CTLocationUtil.getCachedCoordinate();
        CTGeoAddress geoAddress = CTLocationUtil.getCachedGeoAddress();
        JSONObject retJson = null;
        try {
            retJson = new JSONObject();
            if (null != ctripCity) {
                retJson.put("cachedCtripCity", ctripCity.toJSONObjectForHybrid());
            }
            if (null != coordinate) {
                retJson.put("cachedGeo", coordinate.toJSONObjectForHybrid());
            }
            if (null != geoAddress) {
                retJson.put("cachedAddress", geoAddress.toJSONObjectForHybrid());
            }
        } catch (JSONException e) {
            CTLog.e(e.getMessage(), e);
            // A JSONException discards everything gathered so far; this is the only path on which
            // the method returns null.
            retJson = null;
        }

        if (null != retJson) {
            WritableMap retMap = ReactNativeJson.convertJsonToMap(retJson);
            // A failed conversion still yields an empty map, so callers see null only after the
            // JSON error above.
            if (null == retMap) {
                retMap = new WritableNativeMap();
            }
            return retMap;
        }
        return null;
    }

    @Override
    public void locate(final ReadableMap params, final Callback callback) {
        //获取定位
        final LocateParams locateParams = ReactNativeJson.convertToPOJO(params, LocateParams.class);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                innerLocateV2(locateParams, callback);
            }
        });
    }

    /**
     * 基于CTELocationManager的定位实现，按locateLevel决定在哪一级结果回调
     */
    private void innerLocate(LocateParams params, final Callback callback) {
        if (params == null) {
            params = new LocateParams();
        }
        //设置获取位置超时时长
        if (params.timeout <= 1 || params.timeout >= 180) {
            params.timeout = 180;
        }
        //转换为毫秒
        params.timeout = params.timeout * 1000;

        final int locateLevel = params.locateLevel;
        final JSONObject dataJson = new JSONObject();//回调数据
        CTELocationManager.instance().timeout(params.timeout)//以毫秒为单位
                .canUseCache(!params.isForceLocate)//是否可使用缓存的定位结果
                .needGuideToSetting(params.needGuideToSetting)//缺少所需权限时，是否需要弹窗引导用户开启权限
                .locate(new BaseLocateCallback() {

                    private void onLocationFail(CTLocation.CTLocationFailType failType) {
                        String failMsg = "";
                        switch (failType) {
                            case CTLocationFailTypeTimeout:
// 定位超时
                                failMsg = "(-203)定位超时";
                                break;
                            case CTLocationFailTypeCoordinate:
// 经纬度信息获取失败
                                failMsg = "(-202)获取经纬度失败";
                                break;
                            case CTLocationFailTypeCtripCity:
// 获取城市信息失败
                                failMsg = "(-205)获取Example城市信息失败";
                                break;
                            case CTLocationFailTypeNotEnabled:
// 定位未开启
                                failMsg = "(-201)定位未开启";
                                break;
                            case CTLocationFailTypeGeoAddress:
// 逆地址解析失败
                                failMsg = "(-204)逆地址解析失败";
                                break;
                            default:
                                failMsg = "定位失败";
                                break;
                        }
                        invokeCallback(false, callback, failMsg, dataJson);
                    }

                    @Override
                    public void locateCoordinateSuccess(IbuCoordinate coordinate) {
                        //使用CTLocationUtil缓存的坐标，而非回调参数
                        CTCoordinate2D cacheCoor = CTLocationUtil.getCachedCoordinate();
                        JSONObject coordinateJson = new JSONObject();
                        boolean parseFailed = false;

                        try {
                            coordinateJson.put("longitude", cacheCoor.longitude);
                            coordinateJson.put("latitude", cacheCoor.latitude);
                            if (null != cacheCoor.coordinateType) {
                                //未知坐标类型按GCJ02处理
                                if (cacheCoor.coordinateType == CTCoordinateType.UNKNOWN) {
                                    cacheCoor.coordinateType = CTCoordinateType.GCJ02;
                                }
                                coordinateJson.put("coordinateType", cacheCoor.coordinateType.getName().toLowerCase());
                            }
                            dataJson.put(COORDINATE, coordinateJson);
                        } catch (Exception e) {
                            CTLog.e("error when generate json", e);
                            parseFailed = true;
                        }
                        if (locateLevel == 2) {
                            if (parseFailed) {
                                locateCoordinateFail();
                            } else {
                                invokeCallback(true, callback, "", dataJson);
                            }
                        }
                    }

                    @Override
                    public void locateCoordinateFail() {
                        onLocationFail(CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate);
                    }

                    @Override
                    public void locateGeoAddressSuccess(IbuGeoAddress address) {
                        CTGeoAddress cachedAddress = CTLocationUtil.getCachedGeoAddress();
                        boolean parseFailed = false;
                        try {
                            dataJson.put(ADDRESS, cachedAddress.toJSONObjectForHybrid());
                        } catch (Exception e) {
                            CTLog.e("error when generate json", e);
                            parseFailed = true;
                        }
                        if (locateLevel == 1) {
                            if (parseFailed) {
                                locateGeoAddressFail();
                            } else {
                                invokeCallback(true, callback, "", dataJson);
                            }
                        }
                    }

                    @Override
                    public void locateGeoAddressFail() {
                        onLocationFail(CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress);
                    }

                    @Override
                    public void locateCtripCitySuccess(IbuCtripCity ctripCity) {
                        CTCtripCity cacheCtripCity = CTLocationUtil.getCachedCtripCity();
                        boolean parseFailed = false;
                        try {
                            dataJson.put(CTRIP_CITY, cacheCtripCity.toJSONObject());
                        } catch (Exception e) {
                            CTLog.e("error when generate json", e);
                            parseFailed = true;
                        }
                        if (locateLevel == 0) {
                            if (parseFailed) {
                                locateCtripCityFail();
                            } else {
                                invokeCallback(true, callback, "", dataJson);
                            }
                        }
                    }

                    @Override
                    public void locateCtripCityFail() {
                        onLocationFail(CTLocation.CTLocationFailType.CTLocationFailTypeCtripCity);
                    }
                });
    }


    /**
     * 定位入口，按locateLevel决定在哪一级定位结果时回调
     *
     * @param params   定位参数
     * @param callback 回调给JS
     */
    private void innerLocateV2(LocateParams params, final Callback callback) {
        // Null params are answered at once with a failure and an empty data object; nothing is
        // started and no watch status is set.
        if (params == null) {
            invokeCallback(false, callback, "invalid params", new JSONObject());
            return;
        }
        // The activity is captured once and reused by every listener method below to update the
        // same watch entry. Its status is set to 1 here before locating, to 2 after any successful
        // stage, and to -1 on failure.
        final Activity activity = getCurrentActivity();
        if (null != activity) {
            WatchEntry watchEntry = CTUIWatch.getInstance().getWatchEntry(activity);
            if (null != watchEntry) {
                watchEntry.setLocationStatus(1);
            }
        }
        //设置获取位置超时时长
        if (params.timeout <= 1 || params.timeout >= 180) {
            params.timeout = 180;
        }
        //转换为毫秒
        params.timeout = params.timeout * 1000;
        // Copied into a final local so the anonymous listener can decide which stage answers JS.
        final int locateLevel = params.locateLevel;
        // Shared by all listener methods. Each stage adds its own key, so the reply, whether
        // success or failure, carries whatever keys earlier stages have already added.
        final JSONObject dataJson = new JSONObject();//回调数据
        // This one-time setup runs on the UI thread because locate posts here. Checking and
        // setting the flag therefore never runs concurrently. The listeners are registered once
        // per process, not once per module instance, and stay for the life of the process.
        if (!hasLocateInited) {
            CTLocationUtil.setLogEnable(ContextHolder.sDebug);
            // Language and request parameters are pushed to the location utility before the first
            // startLocating call, so that request already uses them.
            refreshLanguage();
            refreshCtripParams();
            //添加语言变化观察者
            IBULocaleManager.getInstance().registerLocaleChangeListener(new ILocaleService.LocaleChangeListener() {

                @Override
                public void onLocaleChange(IBULocale locale) {
                    // After a locale change the cached results are cleared following the refresh.
                    // A later locate that allows the cache therefore does not return results
                    // produced under the previous settings.
                    refreshLanguage();
                    refreshCtripParams();
                    //刷新缓存数据
                    invalidLocationCache();
                }
            });
            // 登录状态变化时刷新参数
            LoginStateObservable.getInstance().registerObserver(new LoginStateObserver() {
                @Override
                public void loginStateChanged(boolean isLoggedIn, @Nullable MemberInfoLike memberInfoLike) {
                    refreshCtripParams();
                    //刷新缓存数据
                    invalidLocationCache();
                }
            });
            hasLocateInited = true;
        }
        // Falls back to LBS_BIZ_TYPE for null as well as empty strings, since TextUtils.isEmpty
        // treats both as empty.
        String bizType = "";
        if (!TextUtils.isEmpty(params.bizType)) {
            bizType = params.bizType;
        } else {
            bizType = LBS_BIZ_TYPE;
        }

        // The third argument is the may-use-cache flag, the inverse of isForceLocate, and the
        // timeout is already in milliseconds here. Several listener methods below can fire for one
        // request, but only the one matching locateLevel sends a success reply.
        CTLocationManager.getInstance(ContextHolder.sContext.getApplicationContext()).startLocating(bizType,
                params.timeout, !params.isForceLocate, new CTLocationListener() {

                    @Override
                    public void onCoordinateSuccess(CTCoordinate2D coordinate) {
                        // A null coordinate returns without touching dataJson, the watch entry or
                        // the callback, so a level 2 request then gets no reply from this stage.
                        if (coordinate == null) {
                            return;
                        }
                        //回调处理
                        JSONObject coordinateJson = new JSONObject();
                        try {
                            coordinateJson.put("longitude", coordinate.longitude);
                            coordinateJson.put("latitude", coordinate.latitude);
                            // coordinateType is added only when present; with a null type the
                            // object holds just longitude and latitude.
                            if (null != coordinate.coordinateType) {
                                //未知坐标类型按GCJ02处理
                                if (coordinate.coordinateType == CTCoordinateType.UNKNOWN) {
                                    coordinate.coordinateType = CTCoordinateType.GCJ02;
                                }
                                // The type's name is lowercased for JS, so an UNKNOWN type is
                                // reported under the GCJ02 name set just above.
                                coordinateJson.put("coordinateType", coordinate.coordinateType.getName().toLowerCase());
                            }
                            dataJson.put(COORDINATE, coordinateJson);
                            // The same coordinate is also stored under "geo" in its hybrid JSON
                            // form, alongside the hand-built "coordinate" object.
                            dataJson.put("geo", coordinate.toJSONObjectForHybrid());
                            if (null != activity) {
                                WatchEntry watchEntry = CTUIWatch.getInstance().getWatchEntry(activity);
                                if (null != watchEntry) {
                                    watchEntry.setLocationStatus(2);
                                }
                            }
                        } catch (JSONException e) {
                            // A JSON error is only logged. The callback below still runs with
                            // whatever dataJson holds, so a level 2 caller can get a success reply
                            // without a complete coordinate.
                            LogUtil.e("error when generate json", e);
                        }
                        if (locateLevel == 2) {
                            invokeCallback(true, callback, "", dataJson);
                        }
                    }

                    @Override
                    public void onGeoAddressSuccess(CTGeoAddress geoAddress) {
                        new JSONObject();
                        try {
                            // Stored in the hybrid JSON form of the address. A level 1 request
                            // answers once this is in place, together with any coordinate added
                            // earlier.
                            dataJson.put(ADDRESS, geoAddress.toJSONObjectForHybrid());
                            if (null != activity) {
                                WatchEntry watchEntry = CTUIWatch.getInstance().getWatchEntry(activity);
                                if (null != watchEntry) {
                                    watchEntry.setLocationStatus(2);
                                }
                            }
                        } catch (JSONException e) {
                            LogUtil.e("error when generate json", e);
                        }
                        if (locateLevel == 1) {
                            invokeCallback(true, callback, "", dataJson);
                        }
                    }

                    @Override
                    public void onLocationCtripCity(CTCtripCity ctripCity) {
                        try {
                            if (null != activity) {
                                WatchEntry watchEntry = CTUIWatch.getInstance().getWatchEntry(activity);
                                if (null != watchEntry) {
                                    watchEntry.setLocationStatus(2);
                                }
                            }
                            // The city uses toJSONObject, not the hybrid form used for the
                            // coordinate and the address.
                            dataJson.put(CTRIP_CITY, ctripCity.toJSONObject());
                        } catch (JSONException e) {
                            LogUtil.e("error when generate json", e);
                        }
                        // Level 0, the default in LocateParams, answers at this stage.
                        if (locateLevel == 0) {
                            invokeCallback(true, callback, "", dataJson);
                        }
                    }

                    @Override
                    public void onLocationFail(CTLocation.CTLocationFailType failType) {
                        String failMsg = "";
                        switch (failType) {
                            case CTLocationFailTypeTimeout:
// 定位超时
                                failMsg = "(-203)定位超时";
                                break;
                            case CTLocationFailTypeCoordinate:
// 经纬度信息获取失败
                                failMsg = "(-202)获取经纬度失败";
                                break;
                            case CTLocationFailTypeCtripCity:
// 获取城市信息失败
                                failMsg = "(-205)获取Example城市信息失败";
                                break;
                            case CTLocationFailTypeNotEnabled:
// 定位未开启
                                failMsg = "(-201)定位未开启";
                                break;
                            case CTLocationFailTypeGeoAddress:
// 逆地址解析失败
                                failMsg = "(-204)逆地址解析失败";
                                break;
                            default:
                                failMsg = "定位失败";
                                break;
                        }
                        // The watch entry is set to -1 before JS is told about the failure.
                        if (null != activity) {
                            WatchEntry watchEntry = CTUIWatch.getInstance().getWatchEntry(activity);
                            if (null != watchEntry) {
                                watchEntry.setLocationStatus(-1);
                            }
                        }
                        // The failure reply still carries dataJson, so JS receives any stages that
                        // succeeded before the failure.
                        invokeCallback(false, callback, failMsg, dataJson);
                    }
                }
                , true, true, params.enableOnRoad);
    }

    /**
     * Clears all three cached values in the location utility; both listeners call this after
     * refreshing their parameters.
     */
    private void invalidLocationCache() {
        CTLocationUtil.setCachedCoordinate(null);
        CTLocationUtil.setCachedCtripCity(null);
        CTLocationUtil.setCachedGeoAddress(null);
    }

    /**
     * CTL Callback
     * 将结果header与Data的拼装与回调方法一起封装
     *
     * @param isSuccess 写回给CRN定位结果
     * @param callback  event回调
     * @param msg       error msg
     * @param data      定位对应数据
     */
    private void invokeCallback(boolean isSuccess, Callback callback, String msg, JSONObject data) {
        // If the data cannot be converted, the reply is a failure with a fixed message and no
        // data, even when isSuccess is true. Otherwise isSuccess picks the header, and msg is used
        // only in the failure header.
        WritableNativeMap result = ReactNativeJson.convertJsonToMap(data);
        if (null != result) {
            CRNPluginManager.gotoCallback(callback, isSuccess ?
                            CRNPluginManager.buildSuccessMap("") :
                            CRNPluginManager.buildFailedMap("", msg),
                    result
            );
        } else {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap("", "Error when generate json"));
        }
    }

    private void refreshCtripParams() {
        // Sends the parameters from getParamsJson as one string, together with the system code and
        // application context. The environment name is empty in production and "UAT" otherwise.
        String paramJsonStr = getParamsJson().toString();
        String evn = "";
        if (BaseStoreManager.get().locationEnvPro()) { //生产环境
            evn = "";
        } else { //uat环境
            evn = "UAT";
        }
        //进行参数拼装
        CTLocationUtil.setCtripCityParams(evn, CtripSDKConfig.SYSTEMCODE,
                paramJsonStr, ContextHolder.sContext);
    }

    private void refreshLanguage() {
        // The hyphenated form of the current locale is the language the utility uses for location
        // requests.
        String language = IBULocaleManager.getInstance().getCurrentLocale().getLocaleHyphen();
        CTLocationUtil.setLanguage(language);
    }

    /**
     * 封装获取业务参数方法，提供给定位使用
     * 对应参数为：syscode lang auth cid ctok cver sid
     */
    private com.alibaba.fastjson.JSONObject getParamsJson() {
        // Any exception stops filling at that point and is reported through IbuExceptionHelper.
        // The keys put so far are still returned, so the caller never gets null.
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        try {
            json.put("syscode", CtripSDKManager.getInstance().getSystemCode());
            json.put("lang", CtripSDKManager.getInstance().getLanguage());
            json.put("auth", CtripSDKManager.getInstance().getLoginTikcet());
            json.put("cid", CtripSDKManager.getInstance().getClientID());
            json.put("ctok", CtripSDKManager.getInstance().getClientIDCreateByClient());
            json.put("cver", CtripSDKManager.getInstance().getVersion());
            json.put("sid", CtripSDKManager.getInstance().getSourceID());
        } catch (Exception e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.location")
                    .addException(e).get());
        }
        return json;
    }

    @Override
    public void bdlocate(Callback callback) {

    }

    @Override
    public void showMapNavigation(ReadableMap params, final Callback callback) {
        // The JS map's toString form is passed as the parameter string, marked as called from CRN.
        // Whatever result the helper reports is forwarded with a success header.
        CTMapNavigationHybridPluginUtil.showMapNavigationForHybrid(
                getCurrentActivity(), getJSONStrFromMap(params), new CTMapNavigationHybridParamsExt(CTMapNavigationCallPlatform.CRN), new CTMapNavigationHybridPluginUtil.OnMapNavigationCallback() {
                    @Override
                    public void onCallback(JSONObject result) {
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(), result);
                    }
                });
    }

    @Override
    public void showMapPoi(ReadableMap params, final Callback callback) {
        // Follows the same flow as showMapNavigation, but shows a point of interest through
        // showMapPoiForHybrid.
        CTMapNavigationHybridPluginUtil.showMapPoiForHybrid(
                getCurrentActivity(), getJSONStrFromMap(params), new CTMapNavigationHybridParamsExt(CTMapNavigationCallPlatform.CRN), new CTMapNavigationHybridPluginUtil.OnMapNavigationCallback() {
                    @Override
                    public void onCallback(JSONObject result) {
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(), result);
                    }
                });
    }

    private static String getJSONStrFromMap(ReadableMap params) {
        // A null params map makes toString throw a NullPointerException, which is caught, so the
        // map helpers then receive null.
        String paramsJsonStr = null;
        try {
            paramsJsonStr = params.toString();
        } catch (Exception e) {
            // 转换失败时返回null
        }
        return paramsJsonStr;
    }

    @Override
    public void hasLocationPermission(Callback callback) {


    }
}
