/*
 * Exposes native Android navigation and queries to React Native pages through the CRN plugin
 * bridge, registered under the name IBUFltRouter. Each method annotated with CRNPluginMethod
 * receives the calling Activity, a ReadableMap of parameters and a JS Callback. It either starts a
 * native screen, delegates to a helper, or answers at once through CRNPluginManager.gotoCallback
 * with a map. Results that arrive later reach JS in two ways: the payment flow captures the
 * callback in its pay listener, and the city selector parks it in FlightCrnCallbackManager under a
 * fixed key. The nested Gson models describe the JSON that goBackToSearch may receive to prefill
 * the search page.
 */
package com.ctrip.ibu.flight.crn.plugin;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ctrip.ibu.flight.business.jmodel.FlightPayInfo;
import com.ctrip.ibu.flight.business.model.FlightCity;
import com.ctrip.ibu.flight.business.model.SearchParamsForRN;
import com.ctrip.ibu.flight.crn.util.FlightCrnCallbackManager;
import com.ctrip.ibu.flight.crn.util.FlightCrnMainListModelUtil;
import com.ctrip.ibu.flight.crn.util.FlightPluginAlertUtil;
import com.ctrip.ibu.flight.crn.util.FlightPluginTools;
import com.ctrip.ibu.flight.crn.util.FlightRouterPlugins;
import com.ctrip.ibu.flight.module.insurance.view.FlightKrInsuranceCalendarActivity;
import com.ctrip.ibu.flight.module.main.model.FlightMainOuterResource;
import com.ctrip.ibu.flight.module.main.view.FlightMainLayerActivity;
import com.ctrip.ibu.flight.module.main.view.FlightMainPageActivity;
import com.ctrip.ibu.flight.module.passengerpackage.view.FlightPassengerCardPackageActivity;
import com.ctrip.ibu.flight.module.selectcity.view.FlightSelectCityActivity;
import com.ctrip.ibu.flight.pay.FlightPay;
import com.ctrip.ibu.flight.pay.callback.FlightPayCallBack;
import com.ctrip.ibu.flight.tools.manager.FlightActivityStackManager;
import com.ctrip.ibu.utility.JsonUtil;
import app.util2.StringUtils;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import java.io.Serializable;
import java.util.ArrayList;

import deeplink.router.DeeplinkRouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class FlightRouterPlugin implements CRNPlugin {
    /**
     * Passed to every PatchProxy.proxy call in this class, together with a per-method number and
     * the argument types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPluginName() {
        // This string is the module name React Native code uses to reach these methods, so
        // changing it breaks every JS caller.
        return "IBUFltRouter";
    }

    @CRNPluginMethod("gotoCitySelector")
    public void gotoCitySelector(Activity activity, String bundleName, ReadableMap paramMap, Callback callback) {
        // When PatchProxy reports the call as supported, the method returns before doing anything;
        // every bridge method below opens with the same guard.
        if (PatchProxy.proxy(new Object[]{activity, bundleName, paramMap, callback}, this, changeQuickRedirect, false, 2130, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            // Defaults apply when JS omits a key: with no citySelectType, the value 1 gives
            // parseCitySelectType(1) == true.
            int citySelectType = 1;
            if (paramMap.hasKey("citySelectType")) {
                citySelectType = paramMap.getInt("citySelectType");
            }

            ReadableMap flightCityModal = null;
            if (paramMap.hasKey("locationCity")) {
                flightCityModal = paramMap.getMap("locationCity");
            }
            // Stays null unless locationCity is present and holds all four required keys, and in
            // that case no location extra is added to the intent.
            FlightCity locationCity = parseLocationCity(flightCityModal);

            // As with citySelectType, comeFrom falls back to 1 when absent and is passed through
            // unchanged as an intent extra.
            int comeFrom = 1;
            if (paramMap.hasKey("comeFrom")) {
                comeFrom = paramMap.getInt("comeFrom");
            }

            Intent intent = new Intent(activity, FlightSelectCityActivity.class);
            intent.putExtra("flight_type_key", 2);
            intent.putExtra("KeyFlightIsDepart", parseCitySelectType(citySelectType));
            intent.putExtra("key_flight_select_city_come_from", comeFrom);
            if (locationCity != null) {
                intent.putExtra("key_flight_location_city", locationCity);
            }
            activity.startActivity(intent);

            // Stored only after startActivity succeeds, so the selector screen can later find it
            // under the key "city_selector". Any exception is swallowed silently, which leaves the
            // callback unregistered and JS never called back.
            FlightCrnCallbackManager.get().setCallback("city_selector", callback);
        } catch (Exception ignored) {
        }
    }

    @CRNPluginMethod("gotoCalendarSelector")
    public void gotoCalendarSelector(Activity activity, String bundleName, ReadableMap paramMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, bundleName, paramMap, callback}, this, changeQuickRedirect, false, 2132, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        FlightRouterPlugins.gotoCalendarSelector(activity, paramMap, callback);
    }

    @CRNPluginMethod("gotoPayment")
    public void gotoPayment(Activity activity, String bundleName, ReadableMap paramMap, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, bundleName, paramMap, callback}, this, changeQuickRedirect, false, 2133, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            FlightPayInfo payInfo = null;
            // The ReadableMap's string form is parsed as JSON and only the appPayInfo object is
            // re-serialised for JsonUtil. A missing appPayInfo makes getJSONObject throw, which
            // lands in the catch and sends a trace instead of starting payment.
            JSONObject json = new JSONObject(paramMap.toString());
            String appPayInfoStr = json.getJSONObject("appPayInfo").toString();
            payInfo = JsonUtil.fromJson(appPayInfoStr, FlightPayInfo.class);

            if (payInfo != null) {
                FlightPay.goToPay(activity, payInfo, new FlightPayCallBack() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onPaySuccess(@Nullable Long orderId, int timeCost) {

                    }

                    @Override
                    public void onPayFail(@Nullable Long orderId, int timeCost, @Nullable String errorMessage, int time) {

                    }

                    // This is the one pay callback that reaches JS: after the superclass handling,
                    // the raw result string is forwarded to the captured bridge callback.
                    @Override
                    public void onPayResult(@NotNull String result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 2144, new Class[]{String.class}).isSupported) {
                            return;
                        }
                        super.onPayResult(result);
                        CRNPluginManager.gotoCallback(callback, result);
                    }
                });
            }

            // Runs whether or not payInfo was parsed, so it also receives null when JsonUtil
            // returns null.
            FlightPluginAlertUtil.INSTANCE.alertPayInfo(payInfo);
        } catch (Exception e) {
            // Every failure in this method, whether a parse error or an exception thrown by the
            // pay start, is reported under the tag gotoPayment and never surfaces to JS.
            FlightPluginTools.INSTANCE.sendExceptionTrace("gotoPayment", e.getMessage(), e);
        }
    }

    @CRNPluginMethod("gotoCalendar")
    public void gotoCalendar(Activity activity, String bundleName, ReadableMap paramMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, bundleName, paramMap, callback}, this, changeQuickRedirect, false, 2137, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        FlightRouterPlugins.gotoCalendar(activity, paramMap, callback);
    }

    @CRNPluginMethod("gotoKoreanInsuranceCalendar")
    public void gotoKoreanInsuranceCalendar(Activity activity, String bundleName, ReadableMap paramMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, bundleName, paramMap, callback}, this, changeQuickRedirect, false, 2138, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        FlightKrInsuranceCalendarActivity.startFromCrn(activity, paramMap, callback);
    }

    @CRNPluginMethod("gotoFlyerCard")
    public void gotoFlyerCard(Activity activity, String bundleName, ReadableMap paramMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, bundleName, paramMap, callback}, this, changeQuickRedirect, false, 2139, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        // Opens the passenger card screen with no extras and never invokes the callback.
        activity.startActivity(new Intent(activity, FlightPassengerCardPackageActivity.class));
    }

    @CRNPluginMethod("rateApp")
    public void rateApp(Activity activity, String bundleName, ReadableMap paramMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, bundleName, paramMap, callback}, this, changeQuickRedirect, false, 2140, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        StringUtils.openAppMarket(activity);
    }

    @CRNPluginMethod("hasCRNPage")
    public void hasCRNPage(Activity activity, String bundleName, ReadableMap paramMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, bundleName, paramMap, callback}, this, changeQuickRedirect, false, 2141, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        // productName is read without a hasKey check. The boolean answer is returned under the key
        // "result" in a single-element argument array, and hasFlutterPage below follows the same
        // pattern.
        String productName = paramMap.getString("productName");
        WritableNativeMap resultMap = new WritableNativeMap();
        resultMap.putBoolean("result", FlightActivityStackManager.hasCRNPageInActivityStack(productName));
        CRNPluginManager.gotoCallback(callback, new Object[]{resultMap});
    }

    @CRNPluginMethod("hasFlutterPage")
    public void hasFlutterPage(Activity activity, String bundleName, ReadableMap paramMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, bundleName, paramMap, callback}, this, changeQuickRedirect, false, 2142, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        String productName = paramMap.getString("productName");
        WritableNativeMap resultMap = new WritableNativeMap();
        resultMap.putBoolean("result", FlightActivityStackManager.hasFlutterPageInActivityStack(productName));
        CRNPluginManager.gotoCallback(callback, new Object[]{resultMap});
    }

    @CRNPluginMethod("goBackToSearch")
    public void returnMainPage(Activity activity, String bundleName, ReadableMap paramMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, bundleName, paramMap, callback}, this, changeQuickRedirect, false, 2136, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        // A missing key and an empty string both take the plain return-to-search branch below.
        String bookAgainJSON = paramMap.hasKey("bookModelJSON") ? paramMap.getString("bookModelJSON") : null;
        if (TextUtils.isEmpty(bookAgainJSON)) {
            boolean hasHomePage = false;
            // The scan compares class names rather than instances and stops at the first match. It
            // must run before finishActivityTo, which may close activities in that list.
            for (Activity activity1 : PalApplication.getInstance().activityList) {
                if (FlightMainPageActivity.class.getName().equals(activity1.getClass().getName())) {
                    hasHomePage = true;
                    break;
                }
            }
            // Finishes activities down to the main flight page. The false argument is passed
            // through as given.
            PalApplication.getInstance().finishActivityTo(FlightMainPageActivity.class, false);
            if (!hasHomePage) {
                // Only when no main page existed: a fixed deeplink is routed first, and then the
                // main page is started fresh with NEW_TASK and CLEAR_TOP.
                new DeeplinkRouter().routeDeeplink(activity, "trainpalglobal://train/home");
                Intent intent = FlightMainPageActivity.buildIntent(activity, new FlightMainOuterResource(), 8);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
            return;
        }
        // cityList must hold at least one entry, because only index 0 is read. Its boolean flags
        // become 1 or 0 for FlightCity.IsInternational, so true maps to 1.
        BookAgainModel model = JsonUtil.fromJson(bookAgainJSON, BookAgainModel.class);
        FlightCity fromCity = new FlightCity();
        fromCity.CityName = model.cityList.get(0).fromCityName;
        fromCity.CityCode = model.cityList.get(0).fromCityCode;
        fromCity.IsInternational = model.cityList.get(0).fromIsInternational ? 1 : 0;

        FlightCity toCity = new FlightCity();
        toCity.CityName = model.cityList.get(0).toCityName;
        toCity.CityCode = model.cityList.get(0).toCityCode;
        toCity.IsInternational = model.cityList.get(0).toIsInternational ? 1 : 0;

        // tripType from the JSON is passed straight through to buildIntent, which also receives
        // the same source number 8 used in the empty-JSON branch.
        Intent intent = FlightMainPageActivity.buildIntent(activity, fromCity, toCity, model.tripType, 8);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @CRNPluginMethod("getPrePageName")
    public void getPrePageName(Activity activity, String bundleName, ReadableMap paramMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, bundleName, paramMap, callback}, this, changeQuickRedirect, false, 2143, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        // Answers synchronously with the name under the key "pageName". The value is whatever
        // FlightActivityStackManager returns, and null is stored as is.
        String prePageName = FlightActivityStackManager.getPrePageName();
        WritableNativeMap resultMap = new WritableNativeMap();
        resultMap.putString("pageName", prePageName);
        CRNPluginManager.gotoCallback(callback, new Object[]{resultMap});
    }

    @CRNPluginMethod("gotoFlightSearchLayer")
    public void gotoFlightSearchLayer(Activity activity, String bundleName, ReadableMap paramMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, bundleName, paramMap, callback}, this, changeQuickRedirect, false, 2134, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        SearchParamsForRN searchInfo = null;
        FlightMainOuterResource outerResource = null;

        // These locals keep their defaults if parsing throws partway, so a bad payload still opens
        // the layer, with null resources and synData false.
        boolean synData = false;
        String edmSourceType = null;
        String key = null;
        try {
            JSONObject json = new JSONObject(paramMap.toString());
            // optBoolean yields false for a missing key, and because start receives !synData, an
            // absent flag means true is passed.
            synData = json.optBoolean("synDataToSearchHome");
            // optString yields an empty string for a missing key, so parseNonStandardType never
            // sees null here; for example, an absent edmSource gives "" and that gives "false".
            edmSourceType = parseNonStandardType(json.optString("edmSource"));
            JSONObject searchParams = json.optJSONObject("searchInfo");
            // Any source string is passed to the layer as is, and an absent one becomes an empty
            // string.
            key = json.optString("source");
            if (searchParams != null) {
                String searchParamsStr = searchParams.toString();
                searchInfo = JsonUtil.fromJson(searchParamsStr, SearchParamsForRN.class);
            }
        } catch (Exception e) {
            FlightPluginTools.INSTANCE.sendExceptionTrace("gotoFlightSearchLayer", e.getMessage(), e);
        }

        if (searchInfo != null) {
            // The RN search params are converted only when present; otherwise the layer starts
            // with a null outer resource.
            outerResource = FlightCrnMainListModelUtil.INSTANCE.getSearchLayerModel(searchInfo);
        }

        FlightMainLayerActivity.start(activity, outerResource, !synData, key, edmSourceType);
    }

    private FlightCity parseLocationCity(ReadableMap map) {
        // Unlike the void methods, a supported proxy result is cast and returned in place of the
        // parsed city.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 2131, new Class[]{ReadableMap.class});
        if (proxyResult.isSupported) {
            return (FlightCity) proxyResult.result;
        }
        // All four keys are required, and a map missing any of them yields null instead of a
        // partly filled city.
        if (map == null || !map.hasKey("cityCode") || !map.hasKey("cityName") || !map.hasKey("isDomestic") || !map.hasKey("timeZone")) {
            return null;
        }
        FlightCity locationCity = new FlightCity();
        locationCity.CityCode = map.getString("cityCode");
        locationCity.CityName = map.getString("cityName");
        // The flag is inverted: isDomestic true stores international false.
        locationCity.setIsInternational(!map.getBoolean("isDomestic"));
        // The timeZone key is read with getInt, so whole-number offsets are expected.
        locationCity.timeZone =  map.getInt("timeZone");
        return locationCity;
    }

    // Every select type other than 2 picks the departure city.
    private boolean parseCitySelectType(int type) {
        return type != 2;
    }

    private String parseNonStandardType(String edmSourceIn) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{edmSourceIn}, this, changeQuickRedirect, false, 2135, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Only the exact value "edm" maps to "true", and every other string, including an empty
        // one, maps to "false". The result is a string, not a boolean, and is handed on as such.
        switch (edmSourceIn) {
            case "edm":
                return "true";
            default:
                return "false";
        }
    }

    /**
     * A single route in the goBackToSearch JSON. Gson fills the private fields through the private
     * constructor, and returnMainPage copies the code, name and international flag of the first
     * entry into FlightCity objects.
     */
    public static class CityInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Expose
        @SerializedName("fromCityCode")
        private String fromCityCode;
        @Expose
        @SerializedName("fromCityName")
        private String fromCityName;
        @Expose
        @SerializedName("fromIsInternational")
        private boolean fromIsInternational;
        @Expose
        @SerializedName("fromTimeZone")
        private int fromTimeZone;
        @Expose
        @SerializedName("toCityCode")
        private String toCityCode;
        @Expose
        @SerializedName("toCityName")
        private String toCityName;
        @Expose
        @SerializedName("toIsInternational")
        private boolean toIsInternational;
        @Expose
        @SerializedName("toTimeZone")
        private int toTimeZone;

        private CityInfo() {
        }
    }

    /**
     * The top-level shape of bookModelJSON. The outer class reads the private cityList and
     * tripType fields directly, which Java allows for nested classes.
     */
    public static class BookAgainModel implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Expose
        @SerializedName("cityList")
        private ArrayList<CityInfo> cityList;
        @Expose
        @SerializedName("mtClassType")
        private String mtClassType;
        @Expose
        @SerializedName("orClassType")
        private String orClassType;
        @Expose
        @SerializedName("tripType")
        private int tripType;

        /**
         * Private, so instances come only from Gson deserialisation, for example through
         * JsonUtil.fromJson in returnMainPage.
         */
        private BookAgainModel() {
        }
    }

}
