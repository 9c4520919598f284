/*
 * Runs one three-stage lookup on the Ctrip CTLocationManager (coordinate, then geo address, then
 * an optional trip city) and converts each stage's result into an Ibu bean for a LocateCallback.
 * mStep records the last stage that succeeded, so a failure is reported as the failure of the next
 * stage. isLocating stops a second execute() on the same task while a run is open. The flag is
 * cleared on failure, on the city result, or after the address when no city id is wanted. The
 * static refreshCtripParams() pushes client identity parameters into CTLocationUtil and is called
 * by IbuLocation at start-up and on locale or login changes.
 */
package com.ctrip.ibu.framework.common.location;

import com.alibaba.fastjson.JSONObject;
import com.ctrip.ibu.framework.common.location.bean.IbuCoordinate;
import com.ctrip.ibu.framework.common.location.bean.IbuCtripCity;
import com.ctrip.ibu.framework.common.location.bean.IbuGeoAddress;
import com.ctrip.ibu.framework.common.location.bean.IbuPoi;
import com.ctrip.ibu.framework.common.location.callback.LocateCallback;
import com.ctrip.ibu.framework.common.mainctrip.CtripSDKConfig;
import com.ctrip.ibu.framework.common.mainctrip.CtripSDKManager;
import com.ctrip.ibu.framework.common.storage.BaseStoreManager;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.JsonUtil;
import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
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

/**
 * 由于配置有多个回调，因此执行定位、控制回调等地方我们抽离出来
 * 职责比较单一。1、提交一个定位任务；2、控制回调；3、处理封装
 * 注意：由于多个回调的存在，该CTLocationListener可能会多次被调用。
 */
public class IbuLocateTask {
    /**
     * Business type passed to startLocating to identify this caller to the location SDK.
     */
    public static final String LBS_BIZ_TYPE = "IBU_Trip_Base";
    public static ChangeQuickRedirect changeQuickRedirect;
    private CTLocationManager mCTLocationManager;
    private LocateCallback mLocateCallback;
    /**
     * 0 = nothing received, 1 = coordinate, 2 = address, 3 = city; onLocationFail uses it to pick
     * which fail callback to fire.
     */
    private int mStep;
    /**
     * Set by a successful execute() and cleared by the listener once a terminal result arrives;
     * while it is true, execute() returns false.
     */
    private boolean isLocating;

    public IbuLocateTask(CTLocationManager manager, LocateCallback locateCallback) {
        this.mCTLocationManager = manager;
        this.mLocateCallback = locateCallback;
    }

    /**
     * If any CtripSDKManager getter throws, the exception is reported and the partly filled object
     * is still returned, so later keys may be missing.
     */
    private static JSONObject getParamsJson() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13808, new Class[0]);
        if (proxyResult.isSupported) {
            return (JSONObject) proxyResult.result;
        }
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("syscode", CtripSDKManager.getInstance().getSystemCode());
            paramsJSON.put("lang", CtripSDKManager.getInstance().getLanguage());
            paramsJSON.put("auth", CtripSDKManager.getInstance().getLoginTikcet());
            paramsJSON.put("cid", CtripSDKManager.getInstance().getClientID());
            paramsJSON.put("ctok", CtripSDKManager.getInstance().getClientIDCreateByClient());
            paramsJSON.put("cver", CtripSDKManager.getInstance().getVersion());
            paramsJSON.put("sid", CtripSDKManager.getInstance().getSourceID());
        } catch (Exception ex) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.location").addException(ex).get());
        }
        return paramsJSON;
    }

    public static void refreshCtripParams() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13807, new Class[0]).isSupported) {
            return;
        }
        String params = getParamsJson().toString();
        // locationEnvPro() true selects the production server (empty name); otherwise "UAT" is
        // used.
        String server = BaseStoreManager.get().locationEnvPro()
                ? ""
                : "UAT";
        CTLocationUtil.setCtripCityParams(server, CtripSDKConfig.SYSTEMCODE, params, ContextHolder.sContext);
    }

    /**
     * Returns true only when a request was handed to the SDK. regetLocation is passed unchanged as
     * startLocating's third argument, and IbuLocation passes its canUseCache flag here.
     */
    public synchronized boolean execute(int overTime, boolean regetLocation, boolean needTripCityId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(overTime), new Byte(regetLocation ? (byte) 1 : (byte) 0), new Byte(needTripCityId ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13806, new Class[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        CTLog.d(IbuLocation.TAG, "start locate,wheather with cache:" + regetLocation + " , overtime is:" + overTime + "ms ，wheather need trip.com's cityid：" + needTripCityId);
        if (isLocating || mCTLocationManager == null) {
            CTLog.d(IbuLocation.TAG, "cancel when there is location task working OR mCTLocationManager == null");
            return false;
        }
        // Resetting the step means a failure before any result is reported as a coordinate
        // failure.
        mStep = 0;
        isLocating = true;
        CTLog.d(IbuLocation.TAG, "locating...");
        mCTLocationManager.startLocating(LBS_BIZ_TYPE, overTime, regetLocation, new CTLocationListener() {
            @Override
            public void onCoordinateSuccess(CTCoordinate2D coordinate2D) {
                if (PatchProxy.proxy(new Object[]{coordinate2D}, this, changeQuickRedirect, false, 13809, new Class[]{CTCoordinate2D.class}).isSupported) {
                    return;
                }
                CTLog.d(IbuLocation.TAG, "got location coordinate" + JsonUtil.toJson(coordinate2D, false));
                // Recorded before the callback so a later failure maps to locateGeoAddressFail.
                mStep = 1;
                IbuCoordinate ibuCoordinate = new IbuCoordinate();
                ibuCoordinate.longitude = coordinate2D.longitude;
                ibuCoordinate.latitude = coordinate2D.latitude;
                mLocateCallback.locateCoordinateSuccess(ibuCoordinate);
            }

            @Override
            public void onGeoAddressSuccess(CTGeoAddress geoAddress) {
                if (PatchProxy.proxy(new Object[]{geoAddress}, this, changeQuickRedirect, false, 13810, new Class[]{CTGeoAddress.class}).isSupported) {
                    return;
                }
                CTLog.d(IbuLocation.TAG, "got CTGeoAddress:" + JsonUtil.toJson(geoAddress, false));
                mStep = 2;
                IbuGeoAddress ibuGeoAddress = new IbuGeoAddress();
                ibuGeoAddress.formatAddress = geoAddress.formattedAddress;
                ibuGeoAddress.ibuPois = IbuPoi.Factory.convertCtPoisToIbuPois(geoAddress.pois);
                ibuGeoAddress.country = geoAddress.country;
                ibuGeoAddress.city = geoAddress.city;
                mLocateCallback.locateGeoAddressSuccess(ibuGeoAddress);
                // Without a trip city id the address is the last stage, so the run ends here and
                // the task can be executed again.
                if (!needTripCityId) {
                    // 不需要CTRIP的TRIP CITY ID，此时已经完成
                    isLocating = false;
                }
            }

            @Override
            public void onLocationCtripCity(CTCtripCity ctCtripCity) {
                if (PatchProxy.proxy(new Object[]{ctCtripCity}, this, changeQuickRedirect, false, 13811, new Class[]{CTCtripCity.class}).isSupported) {
                    return;
                }
                CTLog.d(IbuLocation.TAG, "got CtripCity" + JsonUtil.toJson(ctCtripCity, false));
                mStep = 3;
                // Stays -1 when the entity list is null or empty, or when the last entity's CityID
                // is not an integer; for example "abc" is reported and leaves -1, while IDs
                // "1","2" give 2 because only the last entity is used.
                int tripCityId = -1;
                if (!ListUtil.isNullOrEmpty(ctCtripCity.CityEntities)) {
                    try {
                        tripCityId = Integer.valueOf(ListUtil.last(ctCtripCity.CityEntities).CityID);
                    } catch (NumberFormatException e) {
                        IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.location").addException(e).get());
                    }
                }
                IbuCtripCity ibulocation = new IbuCtripCity();
                ibulocation.cityId = tripCityId;
                ibulocation.convertFrom(ctCtripCity.CityEntities);
                mLocateCallback.locateCtripCitySuccess(ibulocation);
                isLocating = false;
            }

            @Override
            public void onLocationFail(CTLocation.CTLocationFailType failType) {
                if (PatchProxy.proxy(new Object[]{failType}, this, changeQuickRedirect, false, 13812, new Class[]{CTLocation.CTLocationFailType.class}).isSupported) {
                    return;
                }
                CTLog.d(IbuLocation.TAG, "locate failed:" + failType + " , step:" + mStep);
                // For example, a failure after the coordinate (step 1) fires locateGeoAddressFail
                // and one after the address (step 2) fires locateCtripCityFail. Step 3, after the
                // city result, falls to default and is only reported as an error.
                switch (mStep) {
                    case 0:
                        mLocateCallback.locateCoordinateFail();
                        break;
                    case 1:
                        mLocateCallback.locateGeoAddressFail();
                        break;
                    case 2:
                        mLocateCallback.locateCtripCityFail();
                        break;
                    default:
                        IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.location").addErrorMsg("no such locate step").get());
                        break;
                }
                // Every failure ends the run, whatever the step.
                isLocating = false;
            }
        }, needTripCityId);
        return true;
    }
}
