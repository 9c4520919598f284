/*
 * Exposes device location to React Native as the module named Location. locate turns the JS
 * parameter map into LocateParams and clamps the timeout. It then starts a locating request whose
 * listener fills one shared JSONObject with coordinate, address and city entries, answering the JS
 * callback when the step chosen by locateLevel arrives, or with an error on failure. The
 * cache-reading bridge methods wrap the static getCachedLocationData, and hasLocationPermission
 * reports the fine-location permission. Methods with bodies, apart from the constructor and
 * getName, first pass their arguments to PatchProxy.proxy and return early, or return its result,
 * when it reports isSupported.
 */
package com.eltatro.base.crn.module;

import android.Manifest;
import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;

import com.facebook.fbreact.specs.NativeLocationSpec;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.permission.PermissionUtils;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCoordinateType;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation.CTLocationFailType;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationType;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.location.ILocationPermissionHandler;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.ProguardKeep;
import ctrip.foundation.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

@ReactModule(name = NativeLocateModule.NAME)
public class NativeLocateModule extends NativeLocationSpec {
  public static final String NAME = "Location";
  /**
   * Keys under which the listener callbacks store their partial results in the shared
   * locationJson.
   */
  private static final String COORDINATE = "coordinate";
  private static final String ADDRESS = "address";
  private static final String CTRIP_CITY = "ctripCity";

  /**
   * Static so that the static getCachedLocationData and the permission lambda, which have no
   * instance, can pass it to PatchProxy.proxy too.
   */
  public static ChangeQuickRedirect changeQuickRedirect;


  public NativeLocateModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * Converts data to a WritableMap first. If that conversion yields null, the callback gets only a
   * failure map with code -1, even when isSuccess is true. Otherwise it gets a success map, or a
   * failure map with code -1 and errMsg, plus the data, so a failure still carries whatever
   * partial results were gathered.
   */
  private void invokeCallback(boolean isSuccess, Callback callback, String errMsg, JSONObject data) {
    if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), callback, errMsg, data}, this, changeQuickRedirect, false, 21654, new Class[]{Boolean.TYPE, Callback.class, String.class, JSONObject.class}).isSupported) {
      return;
    }
    WritableMap ret = ReactNativeJson.convertJsonToMap(data);
    if (ret != null) {
      CRNPluginManager.gotoCallback(callback,
          isSuccess ? CRNPluginManager.buildSuccessMap() :
              CRNPluginManager.buildFailedMap(-1, errMsg), ret);
    } else {
      callback.invoke(CRNPluginManager.buildFailedMap(-1, "Error when generate json"));
    }
  }

  @Override
  public void locate(ReadableMap json, final Callback callback) {
    if (PatchProxy.proxy(new Object[]{json, callback}, this, changeQuickRedirect, false, 21650, new Class[]{ReadableMap.class, Callback.class}).isSupported) {
      return;
    }
    // Fields are filled by matching JS keys to LocateParams field names. A null result returns
    // without ever invoking callback, so JS gets no answer.
    LocateParams params = ReactNativeJson.convertToPOJO(json, LocateParams.class);
    if (params == null) {
      return;
    }
    // Any timeout outside 2 to 59 seconds falls back to 15; for example a missing timeout stays at
    // its default 0, becomes 15, then 15000 ms, while 30 stays 30 and becomes 30000 ms.
    if (params.timeout <= 1 || params.timeout >= 60) {
      params.timeout = 15; // 默认15秒
    }
    params.timeout = params.timeout * 1000;
    // Selects which listener step answers with success: 0 on the city, 1 on the address, 2 on the
    // coordinate. Any other value only ever answers through onLocationFail.
    final int locateLevel = params.locateLevel;
    String locationTypoStr = params.locationType;
    CTLocationType locationType = CTLocationManager.getInstance(FoundationContextHolder.getApplication())
        .parseLocationType(locationTypoStr, params.isForceLocate);
    // Shared by all listener callbacks, so the answer sent at the chosen level also holds every
    // entry added by earlier steps.
    final JSONObject locationJson = new JSONObject();
    CTLocationManager.getInstance(FoundationContextHolder.getApplication())
        .startLocating(params.bizType, params.timeout, !params.isForceLocate, new CTLocationListener() {
          @Override
          public void onCoordinateSuccess(CTCoordinate2D locationCoordinate2D) {
            if (PatchProxy.proxy(new Object[]{locationCoordinate2D}, this, changeQuickRedirect, false, 21658, new Class[]{CTCoordinate2D.class}).isSupported) {
              return;
            }
            // A null coordinate stores nothing and, even at level 2, sends no answer.
            if (locationCoordinate2D == null) {
              return;
            }
            JSONObject coordinate = new JSONObject();
            try {
              coordinate.put("longitude", locationCoordinate2D.longitude);
              coordinate.put("latitude", locationCoordinate2D.latitude);
              if (locationCoordinate2D.coordinateType != null) {
                // The incoming object itself is rewritten, so JS receives "gcj02" rather than an
                // unknown type.
                if (locationCoordinate2D.coordinateType == CTCoordinateType.UNKNOWN) {
                  locationCoordinate2D.coordinateType = CTCoordinateType.GCJ02;
                }
                coordinate.put("coordinateType", locationCoordinate2D.coordinateType.getName().toLowerCase());
              }
              // Sent as a string one below the enum value; a value of 1 is sent as "0".
              coordinate.put("countryType", String.valueOf(locationCoordinate2D.countryType.getValue() - 1));
              coordinate.put("HMTType", String.valueOf(locationCoordinate2D.HMTType.getName()));
              locationJson.put(COORDINATE, coordinate);
              locationJson.put("geo", locationCoordinate2D.toJSONObjectForHybrid());
            } catch (JSONException e) {
              LogUtil.e("error when generate json", e);
            }

            if (locateLevel == 2) {
              invokeCallback(true, callback, "", locationJson);
            }

          }

          @Override
          public void onGeoAddressSuccess(CTGeoAddress ctGeoAddress) {
            if (PatchProxy.proxy(new Object[]{ctGeoAddress}, this, changeQuickRedirect, false, 21659, new Class[]{CTGeoAddress.class}).isSupported) {
              return;
            }
            try {
              locationJson.put(ADDRESS, ctGeoAddress.toJSONObjectForHybrid());
            } catch (JSONException e) {
              LogUtil.e("error when generate json", e);
            }

            // The address is stored before this check, so a level-1 answer includes the coordinate
            // from the earlier step if it arrived.
            if (locateLevel == 1) {
              invokeCallback(true, callback, "", locationJson);
            }
          }

          @Override
          public void onLocationCtripCity(CTCtripCity ctCtripCity) {
            if (PatchProxy.proxy(new Object[]{ctCtripCity}, this, changeQuickRedirect, false, 21660, new Class[]{CTCtripCity.class}).isSupported) {
              return;
            }
            try {
              locationJson.put(CTRIP_CITY, ctCtripCity.toJSONObject());
            } catch (JSONException e) {
              LogUtil.e("error when generate json", e);
            }

            if (locateLevel == 0) {
              invokeCallback(true, callback, "", locationJson);
            }
          }

          @Override
          public void onLocationFail(CTLocationFailType ctLocationFailType) {
            if (PatchProxy.proxy(new Object[]{ctLocationFailType}, this, changeQuickRedirect, false, 21661, new Class[]{CTLocationFailType.class}).isSupported) {
              return;
            }
            // Each message embeds its own numeric code in the text, while invokeCallback still
            // reports -1 as the error code; fail types not listed get a generic message.
            String failReason;
            switch (ctLocationFailType) {
              case CTLocationFailTypeNotEnabled:
                failReason = "(-201)定位未开启";
                break;
              case CTLocationFailTypeCoordinate:
                failReason = "(-202)获取经纬度失败";
                break;
              case CTLocationFailTypeTimeout:
                failReason = "(-203)定位超时";
                break;
              case CTLocationFailTypeGeoAddress:
                failReason = "(-204)逆地址解析失败";
                break;
              case CTLocationFailTypeCtripCity:
                failReason = "(-205)获取Ctrip城市信息失败";
                break;
              case CTLocationFailTypeManualTypeNotAllow:
                failReason = "(-207)Manual类型biztype不对";
                break;
              case CTLocationFailTypePrivacyRestrictedMode:
                failReason = "(-208)隐私限制模式";
                break;
              case CTLocationFailTypeAuthorizationNotStart:
                failReason = "(-209)无权限";
                break;
              default:
                failReason = "定位失败";
                break;
            }
            // Sent with isSuccess false but with all entries collected so far.
            invokeCallback(false, callback, failReason, locationJson);
          }
        }, true, true, (activity, listener) -> {
          if (PatchProxy.proxy(new Object[]{activity, listener}, null, changeQuickRedirect, true, 21656, new Class[]{Activity.class, ILocationPermissionHandler.OnLocationPermissionHandleResultListener.class}).isSupported) {
            return;
          }
          // With a null activity or listener, neither listener method is called.
          if (activity == null || listener == null) {
            return;
          }
          // Only checks state and never requests permission; denial follows from a missing
          // coarse-location grant or from an unavailable location service.
          if (PermissionChecker.checkSelfPermission(activity,
              Manifest.permission.ACCESS_COARSE_LOCATION) != PermissionChecker.PERMISSION_GRANTED
              || !CTLocationUtil.isLocationServiceAvailable()) {
            listener.onPermissionDenied();
          } else {
            listener.onPermissionGranted();
          }
        }, params.customerAlertMessage, locationType);
  }

  @Override
  public void bdlocate(Callback callback) {

  }

  @Override
  public void getCachedLocationData(Callback callback) {
    if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 21651, new Class[]{Callback.class}).isSupported) {
      return;
    }
    // The static reader builds a new object on each call, so the else branch only runs when
    // PatchProxy supplies a null result.
    JSONObject result = getCachedLocationData();
    if (result != null) {
      WritableMap ret = ReactNativeJson.convertJsonToMap(result);
      // A failed conversion still reports success, with an empty map.
      if (ret == null) {
        ret = new WritableNativeMap();
      }
      CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(), ret);
    } else {
      CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(-1, "result is null"));
    }
  }

  @Override
  public WritableMap getCachedLocationDataSync() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21652, new Class[0]);
    if (proxyResult.isSupported) {
      return (WritableMap) proxyResult.result;
    }
    // Used only when the cached object is null; if conversion itself returns null, null is
    // returned.
    WritableMap ret = Arguments.createMap();
    JSONObject result = getCachedLocationData();
    return result != null ? ReactNativeJson.convertJsonToMap(result) : ret;
  }

  /**
   * Static, so it needs no module instance. Each cached item is added only when present, so an
   * empty cache yields an empty object. A JSONException skips the remaining puts, in the order
   * city, coordinate, address.
   */
  public static JSONObject getCachedLocationData() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21655, new Class[0]);
    if (proxyResult.isSupported) {
      return (JSONObject) proxyResult.result;
    }
    final CTCtripCity ctripCity = CTLocationUtil.getCachedCtripCity();
    final CTCoordinate2D coordinate2D = CTLocationUtil.getCachedCoordinate();
    final CTGeoAddress geoAddress = CTLocationUtil.getCachedGeoAddress();
    JSONObject result = new JSONObject();
    try {
      if (ctripCity != null) {
        result.put("cachedCtripCity", ctripCity.toJSONObjectForHybrid());
      }
      if (coordinate2D != null) {
        result.put("cachedGeo", coordinate2D.toJSONObjectForHybrid());
      }
      if (geoAddress != null) {
        result.put("cachedAddress", geoAddress.toJSONObjectForHybrid());
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return result;
  }

  @Override
  public void hasLocationPermission(Callback callback) {
    if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 21653, new Class[]{Callback.class}).isSupported) {
      return;
    }
    // Prefers the module's own activity and falls back to the global current activity when the
    // module has none.
    Activity activity = this.getCurrentActivity();
    if (activity == null) {
      activity = FoundationContextHolder.getCurrentActivity();
    }
    // Checks fine location, unlike the locate permission handler, which checks coarse location.
    // The callback receives a bare boolean instead of a success or failure map.
    callback.invoke(PermissionUtils.hasSelfPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION));
  }

  @Override
  public void showMapNavigation(ReadableMap readableMap, Callback callback) {

  }

  @Override
  public void showMapPoi(ReadableMap readableMap, Callback callback) {

  }

  @NonNull
  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Kept so its field names survive, because locate fills it by matching JS keys to these exact
   * names. Defaults apply to absent keys: timeout 0 becomes 15 seconds, and locationType defaults
   * to "0".
   */
  @ProguardKeep
  public static class LocateParams { //大小写!!!不能写错。
    public int locateLevel = 0;
    public int timeout = 0;
    public boolean isForceLocate = false;
    public String customerAlertMessage = "";
    public String bizType = "";
    public String locationType = "0";

    public LocateParams() {
    }
  }
}
