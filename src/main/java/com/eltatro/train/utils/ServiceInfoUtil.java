/*
 * Sends app telemetry: page visits and three kinds of log record (API, UI, SQL) are wrapped in a
 * request model with a header filled by CoreUtil, serialized with Gson and posted from a newly
 * started thread. Control traces go straight to UbtUtil, and marketing events go to AppsFlyer with
 * a client id and register email attached. setServiceInfo turns a search request into a trip
 * summary and hands it to youMEven. Every method, including both Runnables, first asks
 * ASMUtils.getInterface for a handler under its class key and method index; when one exists, the
 * call is forwarded and the rest of the body is skipped.
 */
package com.eltatro.train.utils;

import android.content.Context;
import android.os.Build;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.common.Login;
import com.eltatro.train.common.PalConfig;
import com.eltatro.train.http.Train6HttpClientUtil;
import com.eltatro.train.model.business.TrainPalHeaderModel;
import com.eltatro.train.model.business.TrainPalRecordLogRequestDataModel;
import com.eltatro.train.model.business.TrainPalRecordLogRequestModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.train.model.business.TrainPalUbtRequestDataModel;
import com.eltatro.train.model.business.TrainPalUbtRequestModel;
import com.eltatro.train.model.others.RequestModel;
import com.eltatro.ubt.UbtUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static, so callers use this class without an instance.
 */
public class ServiceInfoUtil {

    /**
     * description:记录页面日志  自去上报
     */
    public static void pushPageInfo(String pageName) {
        // When ASMUtils supplies a handler for this class key and index 1, the page name goes to
        // its accessFunc inside a one-element array and nothing else runs; each method below
        // follows the same pattern with its own index.
        if (ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 1) != null) {
            ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 1).accessFunc(1, new Object[]{pageName}, null);
            return;
        }
        // Only the page name is set here; pushBase adds device and network fields to the same
        // model before it is sent.
        String url = PalConfig.getBaseUrlHttp() + "uk/api/v1/Record/page";
        TrainPalUbtRequestDataModel trainPalUbtRequestDataModel = new TrainPalUbtRequestDataModel();
        trainPalUbtRequestDataModel.setPageName(pageName);
        pushBase(url, trainPalUbtRequestDataModel);
    }

    /**
     * description:记录控件日志  自去上报
     */
    public static void pushActionControl(String pageName, String value) {
        if (ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 2) != null) {
            ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 2).accessFunc(2, new Object[]{pageName, value}, null);
            return;
        }
        // Control traces are not posted by this class; UbtUtil.sendPageTrace handles their
        // delivery.
        UbtUtil.sendPageTrace(pageName, value);

    }

    /**
     * description:带动态属性的ubt
     */
    public static void pushActionControl(String pageName, String value, String... properties) {
        if (ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 3) != null) {
            // The varargs array travels as one element of the Object array, so the handler
            // receives three arguments rather than the properties spread out.
            ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 3).accessFunc(3, new Object[]{pageName, value, properties}, null);
            return;
        }
        UbtUtil.sendPageTrace(pageName, value, properties);

    }

    /**
     * description:记录页面日志  自去上报
     */
    private static void pushBase(String url, TrainPalUbtRequestDataModel trainPalUbtRequestDataModel) {
        if (ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 4) != null) {
            ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 4).accessFunc(4, new Object[]{url, trainPalUbtRequestDataModel}, null);
            return;
        }
        // getDeviceInfo supplies the "width", "height", "xdpi" and "ydpi" entries read below.
        HashMap<String, String> mapinfo = PubFun.getDeviceInfo();
        final RequestModel requestModel = new RequestModel();
        requestModel.setMethod("POSTBODy");
        requestModel.setUrl(url);
        TrainPalUbtRequestModel trainPalUbtRequestModel = new TrainPalUbtRequestModel();
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        // CoreUtil fills the fresh header in place before it is attached to the envelope.
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        trainPalUbtRequestModel.setHeader(trainPalHeaderModel);

        // The caller's data model is modified here. For example, release "10", width 1080, height
        // 2340 and both dpi values 440 give "Android 10 - [1080x2340@440:440]"; a missing map
        // entry is formatted as "null".
        trainPalUbtRequestDataModel.setMobileSystemModel(String.format("Android %s - [%sx%s@%s:%s]", Build.VERSION.RELEASE, mapinfo.get("width"), mapinfo.get("height"), mapinfo.get("xdpi"), mapinfo.get("ydpi")));
        trainPalUbtRequestDataModel.setMobileModel(Build.MODEL);
        // Uses the application context, so callers need not pass a Context.
        trainPalUbtRequestDataModel.setNetword(AppUtil.GetNetworkType(PalApplication.getInstance().getApplicationContext()));
        trainPalUbtRequestModel.setData(trainPalUbtRequestDataModel);

        // The body is serialized now, on the calling thread, so later changes to the model do not
        // alter what is sent.
        requestModel.setParamsBody(new Gson().toJson(trainPalUbtRequestModel));
        // Each call starts its own thread, and the method returns without waiting for the request.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The Runnable has its own dispatcher key and passes itself as the instance
                // argument.
                if (ASMUtils.getInterface("ccd7fbc73e2fedc3ff13b9dec27a9d26", 1) != null) {
                    ASMUtils.getInterface("ccd7fbc73e2fedc3ff13b9dec27a9d26", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // Any exception from the send is caught and dropped, so a failed report does not
                // end the thread with an error and is not retried.
                try {
                    Train6HttpClientUtil.doActionBackStage(PalApplication.getInstance().getApplicationContext(), requestModel);
                } catch (Exception e) {
                }
            }
        }).start();
    }

    /**
     * description:记录api接口或者自定义日志  自去上报
     */
    public static void pushApiLog(String level, String ex, String 现象, String url, String data, String err) {
        if (ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 5) != null) {
            ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 5).accessFunc(5, new Object[]{level, ex, 现象, url, data, err}, null);
            return;
        }
        TrainPalRecordLogRequestDataModel trainPalRecordLogRequestDataModel = new TrainPalRecordLogRequestDataModel();
        trainPalRecordLogRequestDataModel.setLevel(level);
        // Type codes used by the three log methods: 1 for API logs, 2 for UI logs, 3 for SQL logs.
        trainPalRecordLogRequestDataModel.setType(1);
        trainPalRecordLogRequestDataModel.setException(ex);
        // The 现象 argument becomes the record content, url becomes the API name, and data and err
        // become the request and response text.
        trainPalRecordLogRequestDataModel.setContent(现象);
        trainPalRecordLogRequestDataModel.setAPIName(url);
        trainPalRecordLogRequestDataModel.setRequest(data);
        trainPalRecordLogRequestDataModel.setResponse(err);
        pushLogBase(PalConfig.getBaseUrlHttp() + "uk/api/v1/Record/log", trainPalRecordLogRequestDataModel);
    }

    /**
     * description:记录页面ui或者自定义日志  自去上报
     */
    public static void pushUiLog(String level, String ex, String 现象) {
        if (ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 6) != null) {
            ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 6).accessFunc(6, new Object[]{level, ex, 现象}, null);
            return;
        }
        TrainPalRecordLogRequestDataModel trainPalRecordLogRequestDataModel = new TrainPalRecordLogRequestDataModel();
        trainPalRecordLogRequestDataModel.setLevel(level);
        // UI logs carry no API name, request or response; those fields keep their defaults.
        trainPalRecordLogRequestDataModel.setType(2);
        trainPalRecordLogRequestDataModel.setException(ex);
        trainPalRecordLogRequestDataModel.setContent(现象);
        pushLogBase(PalConfig.getBaseUrlHttp() + "uk/api/v1/Record/log", trainPalRecordLogRequestDataModel);
    }

    /**
     * description:记录自定义sql语句  自去上报
     */
    public static void pushDbLog(String level, String ex, String sql) {
        if (ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 7) != null) {
            ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 7).accessFunc(7, new Object[]{level, ex, sql}, null);
            return;
        }
        TrainPalRecordLogRequestDataModel trainPalRecordLogRequestDataModel = new TrainPalRecordLogRequestDataModel();
        trainPalRecordLogRequestDataModel.setLevel(level);
        // The SQL text goes into the content field, reusing the same record layout as the other
        // two log kinds.
        trainPalRecordLogRequestDataModel.setType(3);
        trainPalRecordLogRequestDataModel.setException(ex);
        trainPalRecordLogRequestDataModel.setContent(sql);
        pushLogBase(PalConfig.getBaseUrlHttp() + "uk/api/v1/Record/log", trainPalRecordLogRequestDataModel);
    }

    /**
     * description:记录页面日志  自去上报
     */
    private static void pushLogBase(String url, TrainPalRecordLogRequestDataModel trainPalRecordLogRequestDataModel) {
        if (ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 8) != null) {
            ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 8).accessFunc(8, new Object[]{url, trainPalRecordLogRequestDataModel}, null);
            return;
        }
        PubFun.getDeviceInfo();
        final RequestModel requestModel = new RequestModel();
        requestModel.setMethod("POSTBODy");
        requestModel.setUrl(url);
        TrainPalRecordLogRequestModel trainPalRecordLogRequestModel = new TrainPalRecordLogRequestModel();
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        trainPalRecordLogRequestModel.setHeader(trainPalHeaderModel);

        // Unlike pushBase, no device or network fields are added; the record goes out as the
        // caller built it.
        trainPalRecordLogRequestModel.setData(trainPalRecordLogRequestDataModel);

        requestModel.setParamsBody(new Gson().toJson(trainPalRecordLogRequestModel));
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("99272b89725681316649b26ae1c05f73", 1) != null) {
                    ASMUtils.getInterface("99272b89725681316649b26ae1c05f73", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                try {
                    Train6HttpClientUtil.doActionBackStage(PalApplication.getInstance().getApplicationContext(), requestModel);
                } catch (Exception e) {
                }
            }
        }).start();
    }

    /*
     * Report event to AppsFlyer
     */
    public static void afTrackEvent(Context context, String eventName) {
        if (ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 9) != null) {
            ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 9).accessFunc(9, new Object[]{context, eventName}, null);
            return;
        }
        // Both overloads add the client id as af_param_1 and the registered email as af_param_2.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_param_1", CoreUtil.getCIClicnetId(context));
        eventValue.put("af_param_2", Login.getRegisterEmail(context));
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValue);
    }

    /*
     * Report event to AppsFlyer
     */
    public static void afTrackEvent(Context context, String eventName, Map<String, String> properties) {
        if (ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 10) != null) {
            ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 10).accessFunc(10, new Object[]{context, eventName, properties}, null);
            return;
        }
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_param_1", CoreUtil.getCIClicnetId(context));
        eventValue.put("af_param_2", Login.getRegisterEmail(context));
        // Properties are copied after the two defaults, so a property keyed "af_param_1" or
        // "af_param_2" replaces the default; a null map throws NullPointerException here.
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            eventValue.put(entry.getKey(), entry.getValue());
        }
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValue);
    }

    public static void setServiceInfo(TrainPalSearchListRequestDataModel requestDataModel, String eventName) {
        if (ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 14) != null) {
            ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 14).accessFunc(14, new Object[]{requestDataModel, eventName}, null);
            return;
        }
        // A null model sends nothing, and any exception while reading the model or reporting is
        // swallowed.
        if (requestDataModel != null) {
            try {
                // The return type maps case-insensitively: "RETURN" gives "Return", "open" gives
                // "Open", and null, empty or any other value such as "oneway" leaves "Single".
                String tripType = "Single";
                if (StringUtil.emptyOrNull(requestDataModel.getReturnType())) {
                    tripType = "Single";
                } else if (requestDataModel.getReturnType().equalsIgnoreCase("return")) {
                    tripType = "Return";
                } else if (requestDataModel.getReturnType().equalsIgnoreCase("open")) {
                    tripType = "Open";
                }
                int adult = requestDataModel.getAdult();
                int child = requestDataModel.getChild();
                // The ticket count is the sum of the two, e.g. 2 adults and 1 child give 3.
                int ticket = requestDataModel.getAdult() + requestDataModel.getChild();
                // This is 1 when at least one garvoria is listed and 0 for a null or empty list.
                int hasGarvoria = requestDataModel.getGarvoria() != null && requestDataModel.getGarvoria().size() != 0 ? 1 : 0;
                // The application context is used, so no Activity is needed to report the search.
                youMEven(PalApplication.getInstance().getApplicationContext(), eventName, tripType, adult, child, ticket, hasGarvoria);
            } catch (Exception e) {
            }
        }
    }

    public static void youMEven(Context context, String eventName) {
        if (ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 11) != null) {
            ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 11).accessFunc(11, new Object[]{context, eventName}, null);
            return;
        }
    }

    public static void youMEven(Context context, String eventName, String prId) {
        if (ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 13) != null) {
            ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 13).accessFunc(13, new Object[]{context, eventName, prId}, null);
            return;
        }
    }

    public static void youMEven(Context context, String eventName, String tripType, int adult, int child, int ticket, int hasCar) {
        if (ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 12) != null) {
            // The int arguments are boxed so they fit in the Object array passed to the handler.
            ASMUtils.getInterface("7f204cbb708e68ae6e695c900f8d3921", 12).accessFunc(12, new Object[]{context, eventName, tripType, new Integer(adult), new Integer(child), new Integer(ticket), new Integer(hasCar)}, null);
            return;
        }
    }
}
