/*
 * Exposes app features to pages in an H5WebView through JavaScript bridge methods: a date picker,
 * voice search, an invoice title chooser, UBT trace, event, metric and JS logging, AB test and
 * mobile config lookups, CRN application preloading and remarketing traces. Each bridge method
 * wraps its string argument in an H5URLCommand. Most of them post their work to mHandler, then
 * answer the page through callBackToH5 using the command's callback tag name. Logging paths add a
 * "__product_name" tag taken from the fragment's load URL, and drop the log when the fragment
 * delegate blocks that product. The invoice chooser answers later: its posted task stores the
 * callback name in a field, and the shared listener reads that field and then clears it.
 */
package com.eltatro.base.component.web.core.plugin;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.ctrip.ubt.mobile.UBTMobileAgent;

import ctrip.android.basebusiness.activity.ActivityIdentifyInterface;
import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.ui.wheeldatepicker.CtripWheelDatePickDialog;
import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.android.pkg.PackageFilePath;
import ctrip.android.pkg.util.PackageUtil;
import ctrip.android.reactnative.CRNURL;
import ctrip.android.reactnative.preloadv2.CRNInstanceManagerV2;
import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.android.view.h5.plugin.H5BusinessJob;
import ctrip.android.view.h5v2.H5Registry;
import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.plugin.H5URLCommand;
import ctrip.android.view.h5v2.view.H5WebView;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogPrivateUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class H5BusinessPlugin extends H5Plugin {
    public String TAG = "Business_a";

    private long mPickerLastTime;

    /**
     * Set by chooseInvoiceTitle's posted task, then read and cleared by
     * mChooseInvoiceTitleCallback. Only one pending name is kept, so a second request made before
     * the first result arrives overwrites the first request's name.
     */
    private String selectInvoiceTitleCallbackName = null;

    /**
     * Converts the chosen company, a fastjson object in arg[0], into an org.json object with a
     * fixed set of keys, and sends it to the stored callback name. A null company sends an empty
     * object.
     */
    private BusObject.AsyncCallResultListener mChooseInvoiceTitleCallback = new BusObject.AsyncCallResultListener() {

        @Override
        public void asyncCallResult(String eventType, Object... arg) {
            JSONObject jsonObject = new JSONObject();
            try {
                com.alibaba.fastjson.JSONObject company = (com.alibaba.fastjson.JSONObject) arg[0];
                if (company != null) {
                    // The company's "title" is returned as "selectedInvoiceTitle", the same key
                    // the page sends in. When getString yields null for a missing field,
                    // org.json's put removes the key instead of storing null, so absent fields are
                    // simply left out.
                    jsonObject.put("selectedInvoiceTitle", company.getString("title"));
                    jsonObject.put("taxpayerNumber", company.getString("taxpayerNumber"));
                    jsonObject.put("inforID", company.getString("inforID"));
                    jsonObject.put("titleType", company.getString("titleType"));
                    jsonObject.put("socialCreditCode", company.getString("socialCreditCode"));
                    jsonObject.put("companyAddress", company.getString("companyAddress"));
                    jsonObject.put("companyTelephone", company.getString("companyTelephone"));
                    jsonObject.put("bankName", company.getString("bankName"));
                    jsonObject.put("bankAccount", company.getString("bankAccount"));
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            // The stored name is cleared after answering, so a later result that has no new
            // request behind it goes to a null name.
            callBackToH5(selectInvoiceTitleCallbackName, jsonObject);
            selectInvoiceTitleCallbackName = null;
        }

    };

    @Override
    public void init(H5WebView webView) {
    }

    @Override
    public void clear() {
        super.clear();
    }

    /**
     * Parses the arguments on the calling bridge thread and hands dialog creation to
     * DatePickerTask through mHandler. The page gets its answer only when the user changes the
     * date, via DateChangedListener.
     */
    @JavascriptInterface
    public void selectDate(String param) {
        H5URLCommand command = new H5URLCommand(param);
        JSONObject jsonObject = command.getArgumentsDict();

        mHandler.post(new DatePickerTask(this, jsonObject, command));
    }

    @JavascriptInterface
    public void showVoiceSearch(String param) {
        writeLog(param);
        final H5URLCommand command = new H5URLCommand(param);
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                // A missing "businessType" gives 0.
                int businessType = command.getArgumentsDict().optInt("businessType", 0);

                if (h5Activity != null) {
                    Bus.callData(h5Activity, "voice/showVoiceFromInquire", businessType);
                }
                // Answers with null right after dispatch, even when h5Activity was null and
                // nothing was sent over the Bus.
                callBackToH5(command.getCallbackTagName(), null);
            }
        });

    }

    /**
     * Sends no immediate answer; the result arrives asynchronously through
     * mChooseInvoiceTitleCallback. If h5Fragment or h5Activity is null, nothing is dispatched and
     * the page is never answered.
     */
    @JavascriptInterface
    @SuppressLint("NewApi")
    public void chooseInvoiceTitle(String param) {
        writeLog(param);
        final H5URLCommand command = new H5URLCommand(param);
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                // The name is stored before the null checks, so it is set even when no Bus call
                // follows.
                selectInvoiceTitleCallbackName = command.getCallbackTagName();
                JSONObject json = command.getArgumentsDict();
                String selectedInvoiceTitle = json.optString("selectedInvoiceTitle", "");
                if (h5Fragment != null && h5Activity != null) {
                    Bus.asyncCallData(h5Activity, "myctrip/choose_invoice_title", mChooseInvoiceTitleCallback, selectedInvoiceTitle);
                }
            }
        });
    }



    @JavascriptInterface
    public void sendUBTTrace(String param) {
        writeLog(param);
        final H5URLCommand command = new H5URLCommand(param);

        mHandler.post(new Runnable() {

            @Override
            public void run() {
                JSONObject json = command.getArgumentsDict();
                if (json != null) {
                    JSONObject tags = json.optJSONObject("tags");
                    String traceName = json.optString("traceName", "");
                    // Tag values become strings through hashMapFromJSONObject. If "tags" is
                    // missing the map is null, and appendProductName turns that into a map holding
                    // at most the product name.
                    Map<String, Object> mapTags = appendProductName(hashMapFromJSONObject(tags));
                    // A blocked product returns here before the callback, so the page is not
                    // answered.
                    if (H5Registry.getFragmentDelegate().blockUBTLogByProductName(mapTags)) {
                        return;
                    }
                    UBTLogUtil.logTrace(traceName, mapTags);
                    callBackToH5(command.getCallbackTagName(), null);
                }
            }
        });

    }

    /**
     * Returns null for null input. Otherwise each value is stored as its toString text:
     * {"a":1,"b":{"c":2}} becomes a="1" and b="{\"c\":2}". A JSONException ends the loop, and the
     * entries copied so far are kept.
     */
    private HashMap<String, String> hashMapFromJSONObject(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        Iterator<String> keys = jsonObj.keys();
        if (keys != null) {
            try {
                while (keys.hasNext()) {
                    String key = keys.next();
                    map.put(key, jsonObj.get(key).toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return map;
    }


    /**
     * Unlike sendUBTTrace, the "userInfo" values keep their JSON types through getMapFromJson, and
     * a missing "code" is logged as "".
     */
    @JavascriptInterface
    public void sendUBTEvent(String param) {
        writeLog(param);
        final H5URLCommand command = new H5URLCommand(param);

        mHandler.post(new Runnable() {

            @Override
            public void run() {
                JSONObject json = command.getArgumentsDict();
                if (json != null) {
                    String code = json.optString("code", "");
                    JSONObject userInfo = json.optJSONObject("userInfo");
                    Map<String, Object> map = getMapFromJson(userInfo);
                    Map<String, Object> tags = appendProductName(map);
                    if (H5Registry.getFragmentDelegate().blockUBTLogByProductName(tags)) {
                        return;
                    }
                    UBTLogUtil.logAction(code, tags);

                    callBackToH5(command.getCallbackTagName(), null);
                }
            }
        });

    }


    /**
     * Answers the page with null whenever the argument dict is present; there is no product name
     * step and no block check here.
     */
    @JavascriptInterface
    public void sendUBTLog(String param) {
        writeLog(param);
        final H5URLCommand command = new H5URLCommand(param);

        mHandler.post(new Runnable() {

            @Override
            public void run() {
                JSONObject json = command.getArgumentsDict();
                if (json != null) {
                    JSONObject tags = json.optJSONObject("tags");
                    Map<String, String> map = hashMapFromJSONObject(tags);

                    callBackToH5(command.getCallbackTagName(), null);
                }
            }
        });

    }



    @JavascriptInterface
    public void sendUBTMetrics(String param) {
        writeLog(param);
        final H5URLCommand command = new H5URLCommand(param);

        mHandler.post(new Runnable() {

            @Override
            public void run() {
                JSONObject json = command.getArgumentsDict();
                if (json != null) {
                    JSONObject tags = json.optJSONObject("tags");
                    String metricsName = json.optString("metricsName", "");
                    // optDouble also coerces numeric strings, so "12.5" gives 12.5. A missing or
                    // non-numeric value gives 0.
                    double numValue = json.optDouble("numValue", 0);
                    Map<String, Object> mapTags = appendProductName(hashMapFromJSONObject(tags));
                    if (H5Registry.getFragmentDelegate().blockUBTLogByProductName(mapTags)) {
                        return;
                    }
                    UBTLogUtil.logMetric(metricsName, numValue, mapTags);

                    callBackToH5(command.getCallbackTagName(), null);
                }
            }
        });

    }


    /**
     * Answers with null directly on the calling thread, without going through mHandler.
     */
    @JavascriptInterface
    public void checkAppPackageInfo(String param) {
        writeLog(param);
        callBackToH5(new H5URLCommand(param).getCallbackTagName(), null);
    }


    @JavascriptInterface
    @Deprecated
    public void preloadCRNInstanceForBusiness(String param) {
    }


    /**
     * The argument dict is read on the bridge thread and used inside the posted task. Every
     * failure path answers "": no activity, an activity that is not an ActivityIdentifyInterface,
     * an empty URL, or a JSONException. On success the page receives the string returned by
     * runCRNApplication.
     */
    @JavascriptInterface
    public void preloadRunCRNApplication(String param) {
        final H5URLCommand command = new H5URLCommand(param);
        final JSONObject argumentsDict = command.getArgumentsDict();
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                if (h5Activity == null) {
                    callBackToH5(command.getCallbackTagName(), "");
                    return;
                }
                if (!(h5Activity instanceof ActivityIdentifyInterface)) {
                    callBackToH5(command.getCallbackTagName(), "");
                    return;
                }
                ActivityIdentifyInterface activity = (ActivityIdentifyInterface) h5Activity;
                try {
                    // A missing "crnurl" key throws; the catch below prints it and answers
                    // with "".
                    String crnUrl = argumentsDict.getString("crnurl");
                    if (TextUtils.isEmpty(crnUrl)) {
                        callBackToH5(command.getCallbackTagName(), "");
                        return;
                    }
                    // "paramJSON" is moved from org.json to fastjson by serializing it to text and
                    // parsing it again. If the key holds something other than an object,
                    // getJSONObject throws and the catch answers "".
                    com.alibaba.fastjson.JSONObject paramJSON = argumentsDict.has("paramJSON")
                            ? JSON.parseObject(argumentsDict.getJSONObject("paramJSON").toString()) : null;
                    String result = CRNInstanceManagerV2.getInstance().runCRNApplication(activity, new CRNURL(crnUrl), paramJSON);
                    callBackToH5(command.getCallbackTagName(), result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBackToH5(command.getCallbackTagName(), "");
                }
            }
        });
    }


    /**
     * Runs on the calling thread and never answers the page. The screen name is first passed
     * through getRelativeFilePath. With "userInfo" it logs a hybrid marketing trace; without it, a
     * page trace. An empty screen name logs nothing.
     */
    @JavascriptInterface
    public void logGoogleRemarking(String param) {
        writeLog(param);

        H5URLCommand command = new H5URLCommand(param);
        JSONObject json = command.getArgumentsDict();
        if (json != null) {
            JSONObject userInfo = json.optJSONObject("userInfo");

            String screenName = PackageFilePath.getRelativeFilePath(json.optString("screenName", ""));
            if (userInfo != null) {
                if (!StringUtil.emptyOrNull(screenName)) {
                    logHybridMarketing(screenName, getMapFromJson(userInfo));
                }
            } else if (!StringUtil.emptyOrNull(screenName)) {
                logPage4Hybrid(screenName, null);
            }
        }
    }

    /**
     * "page_id" is put after the remarketing params are appended, so it replaces any "page_id"
     * already in the returned map.
     */
    public static void logHybridMarketing(final String pageID, Map<String, Object> tags) {
        if (!StringUtil.emptyOrNull(pageID)) {
            tags = UBTLogPrivateUtil.appendRemarketingParams(tags);
            tags.put("page_id", pageID);
            UBTMobileAgent.getInstance().trace("o_remarking_hybrid", tags);
        }
    }

    /**
     * Same as logHybridMarketing but keyed by "url" under trace "o_remarking". logGoogleRemarking
     * passes null tags here, leaving appendRemarketingParams to supply the map.
     */
    public static void logPage4Hybrid(final String url, Map<String, Object> tags) {
        if (!StringUtil.emptyOrNull(url)) {
            tags = UBTLogPrivateUtil.appendRemarketingParams(tags);
            tags.put("url", url);
            UBTMobileAgent.getInstance().trace("o_remarking", tags);
        }
    }

    /**
     * Unlike hashMapFromJSONObject, optString needs no exception handling and coerces each value
     * to text; nested objects and arrays become their JSON text. Null input returns null.
     */
    private static HashMap<String, String> JSONObjectToHashMap(JSONObject json) {
        if (json == null) {
            return null;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            map.put(key, json.optString(key, ""));
        }
        return map;
    }

    /**
     * The result stays null when the argument dict is missing or no model is found for "expCode";
     * the page then gets a null answer.
     */
    @JavascriptInterface
    public void getABTestingInfo(String param) {
        writeLog(param);
        final H5URLCommand command = new H5URLCommand(param);
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                JSONObject json = command.getArgumentsDict();
                JSONObject result = null;
                if (json != null) {
                    String expCode = json.optString("expCode", "");
                    JSONObject jsonStatistics = json.optJSONObject("statisticsMeta");
                    HashMap<String, Object> paramHashMap = null;
                    if (jsonStatistics != null) {
                        paramHashMap = new HashMap<String, Object>();
                        Iterator<String> it = jsonStatistics.keys();
                        while (it.hasNext()) {
                            // Keys are trimmed before lookup. A key such as " city " is looked up
                            // as "city", which throws unless that exact key also exists; the entry
                            // is then skipped.
                            String key = it.next().trim();
                            try {
                                paramHashMap.put(key, jsonStatistics.get(key));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    CtripABTestingManager.CtripABTestResultModel abTestingModel = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(expCode,
                            paramHashMap);
                    if (abTestingModel != null) {
                        result = new JSONObject();
                        try {
                            // Response keys are capitalized ("ExpCode", "BeginTime" and so on) and
                            // copied field by field from the model.
                            result.put("ExpCode", abTestingModel.expCode);
                            result.put("BeginTime", abTestingModel.beginTime);
                            result.put("EndTime", abTestingModel.endTime);
                            result.put("ExpVersion", abTestingModel.expVersion);
                            result.put("ExpDefaultVersion", abTestingModel.expDefaultVersion);
                            result.put("State", abTestingModel.state);
                            result.put("Attrs", abTestingModel.attrs);
                            result.put("ExpResult", abTestingModel.expResult);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                callBackToH5(command.getCallbackTagName(), result);
            }
        });
    }

    @JavascriptInterface
    public void getMobileConfig(String param) {
        final H5URLCommand command = new H5URLCommand(param);
        final JSONObject argumentsDict = command.getArgumentsDict();
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                String category = null;
                try {
                    // A missing "category" throws here, leaving category null, which takes the
                    // -404 branch below.
                    category = argumentsDict.getString("category");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                if (StringUtil.emptyOrNull(category)) {
                    // The error string goes in the error slot and the result is null.
                    callBackToH5(command.getCallbackTagName(), "(-404)category参数为空", null);
                } else {
                    CtripMobileConfigManager.CtripMobileConfigModel model = CtripMobileConfigManager.getMobileConfigModelByCategory(category);
                    HashMap<String, Object> hashMap = new HashMap<>();
                    // A known category answers {"content": configContent}. An unknown one still
                    // answers a map, holding a null "content", so the page can tell a missing
                    // config from a missing argument.
                    if (model != null) {
                        hashMap.put("content", model.configContent);
                        callBackToH5(command.getCallbackTagName(), hashMap);
                    } else {
                        hashMap.put("content", null);
                        callBackToH5(command.getCallbackTagName(), hashMap);
                    }
                }
            }
        });
    }

    /**
     * Never returns null: null input gives an empty map. Values keep their org.json types, so
     * nested objects stay JSONObject instances. A JSONException stops copying, and the entries
     * already copied are kept.
     */
    @NonNull
    private HashMap<String, Object> getMapFromJson(JSONObject userInfo) {
        HashMap<String, Object> map5 = new HashMap<String, Object>();
        if (userInfo != null) {
            Iterator<String> keys = userInfo.keys();
            if (keys != null) {
                try {
                    while (keys.hasNext()) {
                        String key = keys.next();
                        Object obj = userInfo.get(key);
                        map5.put(key, obj);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return map5;
    }

    /**
     * Like getMapFromJson but returns null for null input, uses opt so no JSONException is thrown
     * per key, and logs any exception at debug level.
     */
    private static HashMap<String, Object> jsonObjectToMap(JSONObject json) {
        if (json == null) {
            return null;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        try {
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                map.put(key, json.opt(key));
            }
        } catch (Exception e) {
            LogUtil.d("H5BusinessPlugin", "JSONObjectToMap exception", e);
        }
        return map;
    }

    /**
     * Copies the tags into a new map, so the caller's map is not changed. "__product_name" is
     * added only when the fragment has a load URL, and it overrides any tag of the same name that
     * came from the page.
     */
    private Map<String, Object> appendProductName(Map<String, ?> tags) {
        Map<String, Object> contextTags = new HashMap<String, Object>();
        if (tags != null) {
            contextTags.putAll(tags);
        }
        if (h5Fragment != null && h5Fragment.getLoadURL() != null) {
            contextTags.put("__product_name", PackageUtil.getHybridModuleNameByURL(h5Fragment.getLoadURL()));
        }
        return contextTags;
    }

    /**
     * Posts the three-argument callBackToH5, which takes an error string alongside the result,
     * through mHandler.
     */
    private void callbackToH5InMainThread(final String callbackTagName, final String errorInfo, final JSONObject result) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                callBackToH5(callbackTagName, errorInfo, result);
            }
        });
    }

    /**
     * Returns "" for null and for any code other than the two checked here.
     */
    private String getBusinessResultCodeDesc(H5BusinessJob.eBusinessResultCode code) {
        String desc = "";
        if (code == null) {
            return "";
        }
        if (code == H5BusinessJob.eBusinessResultCode.BusinessResultCode_BusinessCode_Not_Exist) {
            desc = "(-202) businessCode不支持";
        } else if (code == H5BusinessJob.eBusinessResultCode.BusinessResultCode_Faild) {
            desc = "(-203) 业务处理失败";
        }
        return desc;
    }


    /**
     * Runs on the calling thread. Tag values are coerced to strings, the product name is added,
     * and a blocked product returns early. Only code "domain_lookup" answers the page, with the
     * map returned by trackJSLog; other codes get no answer.
     */
    @JavascriptInterface
    public void trackUBTJSLog(String param) {
        writeLog(param);
        final H5URLCommand command = new H5URLCommand(param);
        final JSONObject argsObj = command.getArgumentsDict();

        if (argsObj != null) {
            String category = argsObj.optString("code", "");
            JSONObject json = argsObj.optJSONObject("tags");
            HashMap<String, String> tagMap = JSONObjectToHashMap(json);
            Map<String, Object> userInfo = appendProductName(tagMap);
            if (H5Registry.getFragmentDelegate().blockUBTLogByProductName(userInfo)) {
                return;
            }

            Map<String, String> result = UBTLogPrivateUtil.trackJSLog(category, userInfo);
            if ("domain_lookup".equals(category)) {
                callBackToH5(command.getCallbackTagName(), result);
            }
        }
    }



    /**
     * Unlike trackUBTJSLog, there is no product name and no block check here. The tags go to
     * trackJSLogV2 twice, as a typed map and as raw JSON text; when "tags" is missing the map is
     * null and the text is "".
     */
    @JavascriptInterface
    public void trackUBTJSLogV2(String param) {
        writeLog(param);
        final H5URLCommand command = new H5URLCommand(param);
        final JSONObject argsObj = command.getArgumentsDict();

        if (argsObj != null) {
            String category = argsObj.optString("code", "");
            JSONObject json = argsObj.optJSONObject("tags");
            String extInfoStr = "";
            if (json != null) {
                extInfoStr = json.toString();
            }
            Map<String, String> result = UBTLogPrivateUtil.trackJSLogV2(category, jsonObjectToMap(json), extInfoStr);
            if ("domain_lookup".equals(category)) {
                callBackToH5(command.getCallbackTagName(), result);
            }

        }
    }


    /**
     * Static nested class that reaches the plugin through the task, not through an implicit outer
     * reference.
     */
    private static class DateChangedListener implements CtripWheelDatePickDialog.OnDateChangedListener {
        final DatePickerTask datePickerTask;

        DateChangedListener(DatePickerTask datePickerTask) {
            this.datePickerTask = datePickerTask;
        }

        @Override
        public void birthDateChanged(int year, int month, int day) {
            Calendar cal = Calendar.getInstance();
            // The picker's month is 1-based and Calendar's is 0-based: (2020, 3, 15) becomes
            // set(2020, 2, 15), which is 15 March. Hours and minutes stay at the current time of
            // day, because only the date fields are set.
            cal.set(year, month - 1, day);
            // Multiplying by 1.0 sends the epoch milliseconds as a double.
            datePickerTask.plugin.callBackToH5(datePickerTask.command.getCallbackTagName(), 1.0 * cal.getTimeInMillis());
        }
    }

    /**
     * Builds and shows the wheel date picker from the page's arguments. Each missing or
     * unparseable field falls back to a default, so a bad value does not stop the dialog.
     */
    private static class DatePickerTask implements Runnable {
        final H5BusinessPlugin plugin;
        final JSONObject object;
        final H5URLCommand command;

        DatePickerTask(H5BusinessPlugin plugin, JSONObject object, H5URLCommand command) {
            this.plugin = plugin;
            this.object = object;
            this.command = command;
        }

        @Override
        public void run() {
            int minDisplayYear = 0;
            try {
                // getString coerces numbers, so both 1990 and "1990" parse. A missing or bad value
                // leaves 0.
                minDisplayYear = Integer.parseInt(object.getString("minDisplayYear"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            int maxDisplayYear = 0;
            try {
                maxDisplayYear = Integer.parseInt(object.getString("maxDisplayYear"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            long date = -1;
            try {
                // A missing "date" gives -1, which keeps the default at the current time. An
                // actual value of -1 ms is treated the same way.
                date = object.getLong("date");
            } catch (JSONException e) {
                e.printStackTrace();
                date = -1;
            }
            String title = "";
            try {
                title = object.getString("title");
            } catch (Exception e) {
                e.printStackTrace();
            }

            Calendar minDateCal = Calendar.getInstance();
            // Only the year is replaced; month, day and time come from now. With min 1990, the
            // lower bound is today's month and day in 1990.
            minDateCal.set(Calendar.YEAR, minDisplayYear);
            Calendar maxDateCal = Calendar.getInstance();
            // The max year applies only when it is positive and above the min year. Otherwise the
            // upper bound stays now: with min 1990 and max 1980, the picker ends at today.
            if (maxDisplayYear > minDisplayYear && maxDisplayYear > 0) {
                maxDateCal.set(Calendar.YEAR, maxDisplayYear);
            }
            Calendar defaultDateCal = Calendar.getInstance();
            if (date != -1) {
                defaultDateCal.setTimeInMillis(date);
            }

            final CtripWheelDatePickDialog dialog = new CtripWheelDatePickDialog(plugin.h5Activity, defaultDateCal, minDateCal, maxDateCal,
                    new DateChangedListener(this));
            dialog.setTitle(title);
            dialog.show();
        }

    }

}
