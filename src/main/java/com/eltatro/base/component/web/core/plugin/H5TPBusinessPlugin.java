/*
 * Exposes JavaScript-callable methods that let an H5 page open native station, date-time and
 * railcard pickers, and read the native home-search state. Each bridge method parses its command
 * string into an H5URLCommand and reads its arguments from the JSON dict. The station and date
 * methods validate their input, then post UI work to mHandler. Replies go back through
 * callBackToH5 with the command's callback tag, carrying either a payload or a status string such
 * as "0" or "(-5)user cancel". Every method and callback body first asks PatchProxy.proxy whether
 * a redirect handles the call, and returns at once if isSupported is true.
 */
package com.eltatro.base.component.web.core.plugin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentResultListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.common.contract.constant.BusinessType;
import com.eltatro.base.common.contract.constant.HomeSearchTabConfig;
import com.eltatro.base.common.contract.constant.RouteType;
import com.eltatro.base.common.model.FrequentTraveler;
import com.eltatro.base.common.model.JourneyStations;
import com.eltatro.base.component.db.greendao.entity.PalStationModel;
import com.eltatro.base.model.StationIndexQuery;
import com.eltatro.base.model.common.TPSelectDateBundleModel;
import com.eltatro.base.model.favourite.TPSearchListRequest;
import com.eltatro.base.model.local.TPLocalStationModel;
import com.eltatro.base.util.PreSalePeriodUtil;
import com.eltatro.base.util.time.TPTimeFormatter;
import com.eltatro.base.view.datepicker.TPDateTimeDialogFragmentV2;
import com.eltatro.base.view.datepicker.TPDateTimePickerView;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.plugin.H5URLCommand;
import ctrip.android.view.h5v2.view.H5WebView;

import app.router.UrlRouter2;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.timezone.CountryTimeZones;

import app.jsbridge.RnRouter;

import app.util2.DateUtil2;

/**
 * 自定义与H5交互插件
 */
public class H5TPBusinessPlugin extends H5Plugin {
    /**
     * Static handle passed into every PatchProxy.proxy call in this class, together with a
     * per-method integer id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String TAG = "TPBusiness_a";

    @Override
    public void clear() {
        // When the proxy reports the call as supported, the whole body is skipped, including
        // super.clear().
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21057, new Class[0]).isSupported) {
            return;
        }
        super.clear();
    }

    /**
     * 选择火车站
     */
    @JavascriptInterface
    public void selectStation(String command) {
        if (PatchProxy.proxy(new Object[]{command}, this, changeQuickRedirect, false, 21058, new Class[]{String.class}).isSupported) {
            return;
        }
        // getArgumentsDict supplies the arguments. getCallbackTagName names the JS callback that
        // every reply below is routed to.
        final H5URLCommand urlCommand = new H5URLCommand(command);
        JSONObject jsonObject = urlCommand.getArgumentsDict();
        final String stationType = jsonObject.optString("stationType");
        final String businessType = jsonObject.optString("businessType");
        final String locationCode = jsonObject.optString("locationCode");
        final String countryCodes = jsonObject.optString("countryCodes");
        final String tabType = jsonObject.optString("tabType");

        // The order of checks fixes the error code H5 sees: stationType must be exactly depart or
        // arrive (-1), businessType must be non-empty (-2), tabType must be Train or Coach (-3),
        // and businessType must then map to a BusinessType (-4). For example, stationType "arrive"
        // with tabType "Bus" replies (-3) and opens nothing.
        if (!("depart".equals(stationType) || "arrive".equals(stationType))) {
            callBackToH5(urlCommand.getCallbackTagName(), "(-1)stationType error", null);
            return;
        }

        if (TextUtils.isEmpty(businessType)) {
            callBackToH5(urlCommand.getCallbackTagName(), "(-2)businessType error", null);
            return;
        }
        if (!("Train".equals(tabType) || "Coach".equals(tabType))) {
            callBackToH5(urlCommand.getCallbackTagName(), "(-3)tabType error", null);
            return;
        }
        BusinessType businessTypeTp = BusinessType.Companion.fromBusinessType(businessType);
        if (businessTypeTp == null) {
            callBackToH5(urlCommand.getCallbackTagName(), "(-4)businessType error", null);
            return;
        }
        // Opening the station page is posted to mHandler rather than run on the JavaScript bridge
        // thread that invoked this method.
        mHandler.post(() -> {
            if (PatchProxy.proxy(new Object[]{countryCodes, stationType, businessTypeTp, locationCode, tabType, urlCommand}, this, changeQuickRedirect, false, 21066, new Class[]{String.class, String.class, BusinessType.class, String.class, String.class, H5URLCommand.class}).isSupported) {
                return;
            }
            try {
                Gson gson = new Gson();
                // countryCodes must be JSON array text such as ["GB","FR"]. An empty value gives
                // null, and malformed JSON throws into the catch below, which replies (-6).
                List<String> listCountry = TextUtils.isEmpty(countryCodes) ? null : gson.fromJson(countryCodes, new TypeToken<List<String>>() {
                }.getType());
                // Packs the validated inputs into the model that the station page receives under
                // localStationModel. setBusinessType takes the string from getBusiness, while
                // setMBusinessType takes the enum itself.
                TPLocalStationModel localStationModel = new TPLocalStationModel()
                        .setSource(4)
                        .setStationType(stationType)
                        .setBusinessType(businessTypeTp.getBusiness())
                        .setMBusinessType(businessTypeTp)
                        .setLocationCode(locationCode)
                        .setCountryCodes(listCountry)
                        .setTabType(tabType);
                // launch takes a callback that later receives the page's result code and returned
                // Intent.
                UrlRouter2.newBuilder(h5Activity)
                        .setPage("/common/TrainStationActivity")
                        .addParam("localStationModel", localStationModel)
                        .launch((resultCode, data) -> {
                            if (PatchProxy.proxy(new Object[]{urlCommand, gson, new Integer(resultCode), data}, this, changeQuickRedirect, false, 21067, new Class[]{H5URLCommand.class, Gson.class, int.class, Intent.class}).isSupported) {
                                return;
                            }
                            // Success needs both RESULT_OK and a non-null station extra. It
                            // replies status "0" with the station serialized by the same Gson
                            // instance. Any other outcome falls through to (-5).
                            if (resultCode == Activity.RESULT_OK) {
                                PalStationModel stationModel = (PalStationModel) data.getSerializableExtra("station");
                                if (stationModel != null) {
                                    callBackToH5(urlCommand.getCallbackTagName(), "0", gson.toJson(stationModel));
                                    return;
                                }
                            }
                            callBackToH5(urlCommand.getCallbackTagName(), "(-5)user cancel", null);

                        });
            } catch (Exception e) {
                // Covers failures while building the model or launching the page, including
                // malformed countryCodes.
                callBackToH5(urlCommand.getCallbackTagName(), "(-6)inner error", null);
            }
        });

    }

    /**
     * 选择火车台站
     */
    @JavascriptInterface
    public void selectTTStation(String command) {
        if (PatchProxy.proxy(new Object[]{command}, this, changeQuickRedirect, false, 21059, new Class[]{String.class}).isSupported) {
            return;
        }
        // Unlike selectStation, this method gives every argument a default, so missing keys never
        // fail here: type defaults to 1 and tabType to Train.
        final H5URLCommand urlCommand = new H5URLCommand(command);
        JSONObject params = urlCommand.getArgumentsDict();
        String keyword = params.optString("keyword", "");
        String businessTypeSource = params.optString("bizType", "");
        int type = params.optInt("type", 1);
        String countryCode = params.optString("countryCode", "");
        String countryCodes = params.optString("countryCodes", "");
        String tabType = params.optString("tabType", "Train");
        String departStationCode = params.optString("departStationCode", "");
        boolean disableAny = params.optBoolean("disableAny", false);

        // Only type 1 means depart; any other value, such as 0 or 2, means arrive.
        String searchType = type == 1 ? "depart" : "arrive";
        String trafficType;
        // tabType is mapped to the traffic type the index page uses: Train becomes TRAIN and Coach
        // becomes BUS. Anything else replies (-3) before anything is launched.
        if ("Train".equals(tabType)) {
            trafficType = "TRAIN";
        } else if ("Coach".equals(tabType)) {
            trafficType = "BUS";
        } else {
            callBackToH5(urlCommand.getCallbackTagName(), "(-3)tabType error", null);
            return;
        }

        // An unknown or empty bizType falls back to GB_TRAIN instead of being rejected.
        BusinessType businessType = BusinessType.Companion.fromBizType(businessTypeSource);
        businessType = businessType != null ? businessType : BusinessType.GB_TRAIN;
        // An empty countryCodes gives an empty list here rather than null. This parse runs before
        // the posted try block, so its errors do not become a (-6) reply.
        List<String> listCountry = TextUtils.isEmpty(countryCodes) ? Collections.emptyList() : new Gson().fromJson(countryCodes, new TypeToken<List<String>>() {
        }.getType());

        StationIndexQuery stationIndexQuery = new StationIndexQuery();
        stationIndexQuery.setKeywork(keyword);
        stationIndexQuery.setBusinessType(businessType);
        stationIndexQuery.setSearchType(searchType);
        stationIndexQuery.setTrafficType(trafficType);
        stationIndexQuery.setRecommendLocationCode(departStationCode);
        stationIndexQuery.setCountryCodes(listCountry);
        stationIndexQuery.setDisableAny(disableAny);
        // The trace map carries countryCode under HistoryCountry. A missing countryCode gives an
        // empty string, not null.
        stationIndexQuery.setTrace(Collections.singletonMap("HistoryCountry", countryCode));

        mHandler.post(() -> {
            if (PatchProxy.proxy(new Object[]{stationIndexQuery, new Integer(type), urlCommand}, this, changeQuickRedirect, false, 21064, new Class[]{StationIndexQuery.class, int.class, H5URLCommand.class}).isSupported) {
                return;
            }
            try {
                String ACTIVITY_URL = "/common/TPStationIndexActivity";
                UrlRouter2.newBuilder(h5Activity)
                        .setPage(ACTIVITY_URL)
                        .addParam("TPStationIndexActivity.query", stationIndexQuery)
                        .launch((resultCode, data) -> {
                            if (PatchProxy.proxy(new Object[]{type, urlCommand, new Integer(resultCode), data}, this, changeQuickRedirect, false, 21065, new Class[]{Integer.TYPE, H5URLCommand.class, Integer.TYPE, Intent.class}).isSupported) {
                                return;
                            }
                            // A result other than RESULT_OK sends -5 user cancel. Only an OK
                            // result with no station sends -1.
                            if (resultCode == Activity.RESULT_OK) {
                                PalStationModel stationModel = (PalStationModel) data.getSerializableExtra("station");
                                if (stationModel != null) {
                                    try {
                                        // The station is flattened into a JSONObject and then
                                        // embedded as a string under train_key_cross_station, so
                                        // H5 must parse it a second time. The request's raw type
                                        // is echoed back alongside it.
                                        JSONObject station = new JSONObject();
                                        station.put("type", stationModel.getLocationType());
                                        station.put("code", stationModel.getLocationCode());
                                        station.put("name", stationModel.getTranslatedName());
                                        station.put("countryCode", stationModel.getCountryCode());
                                        station.put("latitude", stationModel.getLatitude());
                                        station.put("longitude", stationModel.getLongitude());
                                        // flightCityCode carries the official code only for
                                        // airline locations and is empty otherwise.
                                        station.put("flightCityCode", stationModel.getIsAirline() ? stationModel.getOfficialCode() : "");
                                        JSONObject obj = new JSONObject();
                                        obj.put("train_key_cross_station", station.toString());
                                        obj.put("train_key_cross_station_type", type);
                                        // Success uses the two-argument callBackToH5, which sends
                                        // the object itself without a status string.
                                        callBackToH5(urlCommand.getCallbackTagName(), obj);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        // A JSONException while building either object replies
                                        // (-8) instead of sending a partial result.
                                        callBackToH5(urlCommand.getCallbackTagName(), "(-8)json error", null);
                                    }
                                    return;
                                }
                                callBackToH5(urlCommand.getCallbackTagName(), "(-1)no data", null);
                            } else {
                                callBackToH5(urlCommand.getCallbackTagName(), "(-5)user cancel", null);
                            }
                        });
            } catch (Exception e) {
                callBackToH5(urlCommand.getCallbackTagName(), "(-6)inner error", null);
            }
        });
    }

    @JavascriptInterface
    public void selectDateTime(String command) {
        if (PatchProxy.proxy(new Object[]{command}, this, changeQuickRedirect, false, 21060, new Class[]{String.class}).isSupported) {
            return;
        }
        final H5URLCommand urlCommand = new H5URLCommand(command);
        JSONObject params = urlCommand.getArgumentsDict();
        // selectedDate must match yyyy-MM-dd HH:mm:ss, the pattern parsed below. isUKLine defaults
        // to true when absent.
        String selectedDate = params.optString("selectedDate");
        String countryCode = params.optString("countryCode");
        String routeType = params.optString("routeType");
        boolean isUkLine = params.optBoolean("isUKLine", true);
        boolean showArriveBy = params.optBoolean("showArriveBy", false);
        boolean selectArriveBy = params.optBoolean("selectArriveBy", false);
        String outboundDateTime = params.optString("outboundDateTime");

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21068, new Class[0]).isSupported) {
                    return;
                }
                // All times are taken in the time zone of countryCode, so "now" and the picker
                // bounds follow that country's local clock rather than the device's.
                ZoneId timeZone = TPTimeFormatter.zoneOf(CountryTimeZones.getTimeZoneByCountry(countryCode));

                Calendar timeCalendar = TPTimeFormatter.of(ZonedDateTime.now(timeZone)).toCalendar();

                TPTimeFormatter formatter = TPTimeFormatter.of(selectedDate, "yyyy-MM-dd HH:mm:ss", timeZone);
                TPSelectDateBundleModel tpSelectDateBundleModel = new TPSelectDateBundleModel(formatter.toCalendar(),
                        "Outbound", isUkLine);
                // The selectable range starts at now, rounded up by roundUpToInterval with
                // interval 5. It ends at now plus the presale period minus one day, rounded the
                // same way; for example, a 30-day period ends at now plus 29 days.
                tpSelectDateBundleModel.startDate = DateUtil2.roundUpToInterval(timeCalendar, 5);
                // Cloning keeps the day addition from moving timeCalendar itself.
                Calendar endCalendar = (Calendar) timeCalendar.clone();
                endCalendar.add(Calendar.DATE, PreSalePeriodUtil.getPreSalePeriod() - 1);
                tpSelectDateBundleModel.endDate = DateUtil2.roundUpToInterval(endCalendar, 5);
                tpSelectDateBundleModel.setOutboundDate(outboundDateTime);

                // Season routes pick month and day only (MD). Every other routeType, including an
                // empty one, also picks hours and minutes (MDHHMM).
                tpSelectDateBundleModel.setMode(
                        RouteType.SEASON.getCode().equals(routeType)
                                ? TPDateTimePickerView.Mode.MD
                                : TPDateTimePickerView.Mode.MDHHMM
                );
                // The arrive-by option is enabled only when showArriveBy is set. selectArriveBy
                // then sets the initial arrival state; otherwise it is ignored.
                if (showArriveBy) {
                    tpSelectDateBundleModel.setDateIsArrival(selectArriveBy);
                    tpSelectDateBundleModel.setArriveByEnable(true);
                }
                // h5Activity must be a FragmentActivity; any other activity makes this cast
                // throw.
                FragmentActivity activity = (FragmentActivity) h5Activity;
                //监听 fragment 结果
                activity.getSupportFragmentManager().setFragmentResultListener("chooseDate", activity, new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                        if (PatchProxy.proxy(new Object[]{requestKey, result}, this, changeQuickRedirect, false, 21069, new Class[]{String.class, Bundle.class}).isSupported) {
                            return;
                        }
                        try {
                            // A Calendar under date is formatted and sent as a map with one date
                            // entry. A missing date or any exception falls through to (-1)user
                            // cancel.
                            Calendar calendar = (Calendar) result.getSerializable("date");
                            if (calendar != null) {
                                Map<String, String> data = new HashMap<>();
                                TPTimeFormatter timeFormatter = TPTimeFormatter.of(calendar);
                                data.put("date", timeFormatter.format());
                                callBackToH5(urlCommand.getCallbackTagName(), data);
                                return;
                            }
                        } catch (Exception e) {
                        }
                        callBackToH5(urlCommand.getCallbackTagName(), "(-1)user cancel", null);
                    }
                });
                // The dialog is shown with tag DateTime, only after the result listener above is
                // in place.
                TPDateTimeDialogFragmentV2
                        .Companion
                        .newInstance(tpSelectDateBundleModel)
                        .show(activity.getSupportFragmentManager(), "DateTime");
            }
        });
    }

    @JavascriptInterface
    public void goToGarvoriaSelectPage(String command) {
        if (PatchProxy.proxy(new Object[]{command}, this, changeQuickRedirect, false, 21061, new Class[]{String.class}).isSupported) {
            return;
        }
        final H5URLCommand urlCommand = new H5URLCommand(command);
        JSONObject params = urlCommand.getArgumentsDict();
        // passengerCount defaults to 1 and isSeason to "0". Every value is passed to the page as a
        // string.
        int passengerCount = params.optInt("passengerCount", 1);
        JSONArray selectedCardsArray = params.optJSONArray("currentSelectedCardList");
        String isSeason = params.optString("isSeason", "0");
        String source = params.optString("source", "");
        String businessType = params.optString("businessType", "");
        Map<String, String> params1 = new HashMap<>();
        // showType "present" and isChangeTicket "0" are the same on every call.
        params1.put("showType", "present");
        params1.put("isChangeTicket", "0");
        params1.put("businessType", businessType);
        params1.put("source", source);
        params1.put("passengerCount", String.valueOf(passengerCount));
        params1.put("isSeason", isSeason);
        if (selectedCardsArray != null) {
            // The selected cards are sent as URI-encoded JSON text. The key is omitted when the
            // argument is absent or is not an array.
            params1.put("currentSelectedCardList", Uri.encode(selectedCardsArray.toString()));
        }
        // The page is opened by name with no direct result. The reply comes through the event
        // registered next.
        RnRouter.openPage("TPGarvoRiaPage", params1);
        final String KEventSelectGarvoriaFinish = "kEventSelectGarvoriaFinish";
        // The listener is registered with this plugin as owner and unregisters itself after
        // handling an event, so each call gets one reply.
        CtripEventCenter.getInstance().register(this, KEventSelectGarvoriaFinish, (eventName, eventObject) -> {
            if (PatchProxy.proxy(new Object[]{source, urlCommand, eventName, eventObject}, this, changeQuickRedirect, false, 21063, new Class[]{String.class, H5URLCommand.class, String.class, JSONObject.class}).isSupported) {
                return;
            }
            String cardSource = eventObject.optString("source");
            boolean isCancel = eventObject.optBoolean("isCancel", false);
            // An event counts as a selection only if it is not cancelled, its name matches, and
            // its source equals the request's source. For example, a reply with source "order" to
            // a request with source "home" is reported as (-1)user cancel.
            if (isCancel || !KEventSelectGarvoriaFinish.equals(eventName) || !cardSource.equals(source)) {
                //用户是否主动取消
                callBackToH5(urlCommand.getCallbackTagName(), "(-1)user cancel", null);
            } else {
                // On success, the event's JSON object is passed straight back to H5.
                callBackToH5(urlCommand.getCallbackTagName(), eventObject);
            }
            CtripEventCenter.getInstance().unregister(this, KEventSelectGarvoriaFinish);
        });
    }

    /**
     * 获取首页搜索数据
     */
    @JavascriptInterface
    public void getHomeSearchData(String command) {
        if (PatchProxy.proxy(new Object[]{command}, this, changeQuickRedirect, false, 21062, new Class[]{String.class}).isSupported) {
            return;
        }
        final H5URLCommand urlCommand = new H5URLCommand(command);
        JSONObject params = urlCommand.getArgumentsDict();

        // Unlike the picker methods, this method reads HomeSearchTabConfig directly on the calling
        // thread without posting to mHandler.
        try {
            Gson gson = new Gson();
            HomeSearchTabConfig.Companion companion = HomeSearchTabConfig.Companion;
            BusinessType businessType = companion.getCurrentBusinessType();
            // Stations and railcards are read for the TRAIN tab's business type, while the
            // businessType in the result is the current one.
            JourneyStations journeyStation = companion.getJourneyStations(HomeSearchTabConfig.TRAIN.getBusinessType());
            String departDate = companion.getOutboundDate();
            String returnDate = companion.getInboundDate();
            List<FrequentTraveler> travelerList = companion.getPassengers();
            List<TPSearchListRequest.DiscountCard> garvoRiaList = companion.getRailcards(HomeSearchTabConfig.TRAIN.getBusinessType());

            Map<String, Object> result = new HashMap<>();
            result.put("businessType", businessType.getCode());
            result.put("departStation", journeyStation.getFromStation());
            result.put("arriveStation", journeyStation.getToStation());
            result.put("outboundDate", departDate);
            result.put("inboundDate", returnDate);
            result.put("railcards", garvoRiaList);
            // passengers is serialized to a JSON string first, so the outer toJson embeds it as a
            // string value that H5 must parse again. railcards stays a nested list.
            result.put("passengers", gson.toJson(travelerList));

            callBackToH5(urlCommand.getCallbackTagName(), gson.toJson(result));
        } catch (Exception e) {
            // Any exception, such as a null journeyStation or businessType, replies (-1)inner
            // error, with the exception message as the third argument.
            callBackToH5(urlCommand.getCallbackTagName(), "(-1)inner error", e.getMessage());
        }
    }

    /**
     * Attaching to a web view needs no setup here, because all work happens per bridge call.
     */
    @Override
    public void init(H5WebView h5WebView) {
    }
}
