/*
 * Sends tracking and log events from static helpers: page traces go to UbtUtil, named events go to
 * AppsFlyer with two values added, and level-tagged log records are posted to the record-log
 * endpoint. The three log methods differ only in their type code and which record fields they
 * fill, and each hands its record to pushLogBase. pushLogBase wraps the record with a header,
 * serializes it to JSON and posts it on a new background thread. setServiceInfo turns a search
 * request into a trip type and passenger counts for youMEven. Each non-empty method opens with
 * AppMethodBeat.i and a PatchProxy check, and calls the matching AppMethodBeat.o on every return
 * path.
 */
package com.eltatro.base.util.util;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.constant.common.PalConfig;
import com.eltatro.base.model.business.TrainPalHeaderModel;
import com.eltatro.base.model.business.TrainPalRecordLogRequestDataModel;
import com.eltatro.base.model.business.TrainPalRecordLogRequestModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.network.http.Train6HttpClientUtil;
import com.eltatro.base.ubt.UbtUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class ServiceInfoUtil {
    /**
     * Static redirect handed to every PatchProxy.proxy call in this class, including the one
     * inside pushLogBase's Runnable; a method's own body is skipped only when that call reports
     * isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void pushPageInfo(String pageInfo) {

    }

    /**
     * Calls with exactly two strings resolve to this overload, not the varargs one, because Java
     * picks a fixed-arity match before considering varargs.
     */
    public static void pushActionControl(final String eventId, final String controlId) {
        AppMethodBeat.i(70772);
        // The Object and Class arrays must list the parameters in declaration order with matching
        // types, so a signature change needs both arrays updated.
        if (PatchProxy.proxy(new Object[]{eventId, controlId}, null, changeQuickRedirect, true, 9641, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70772);
            return;
        }

        UbtUtil.sendPageTrace(eventId, controlId);
        AppMethodBeat.o(70772);
    }

    /**
     * Reached only when at least one extra is given or an array is passed explicitly; the array is
     * forwarded unchanged, so an explicit null arrives at sendPageTrace as null.
     */
    public static void pushActionControl(String eventId, String controlId, String... extras) {
        AppMethodBeat.i(70773);
        if (PatchProxy.proxy(new Object[]{eventId, controlId, extras}, null, changeQuickRedirect, true, 9642, new Class[]{String.class, String.class, String[].class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70773);
            return;
        }

        UbtUtil.sendPageTrace(eventId, controlId, extras);
        AppMethodBeat.o(70773);
    }

    public static void youMEven(Context context, String page) {

    }

    public static void youMEven(Context context, String page, String searchPath) {

    }

    public static void youMEven(Context context, String page, String searchPath, int adultCount, int childCount, int passengerCount, int hasGarvoria) {

    }

    /**
     * Builds a type 1 record, mapping event to Exception, table to APIName, sql to Request and
     * error to Response.
     */
    public static void pushApiLog(String level, String event, String content, String table, String sql, String error) {
        AppMethodBeat.i(70774);
        if (PatchProxy.proxy(new Object[]{level, event, content, table, sql, error}, null, changeQuickRedirect, true, 9643, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70774);
            return;
        }
        TrainPalRecordLogRequestDataModel requestData = new TrainPalRecordLogRequestDataModel();
        requestData.setLevel(level);
        requestData.setType(1);
        requestData.setException(event);
        requestData.setContent(content);
        requestData.setAPIName(table);
        requestData.setRequest(sql);
        requestData.setResponse(error);
        // The path is appended to PalConfig.getBaseUrl() with no separator added; pushUiLog and
        // pushDbLog post to the same URL.
        pushLogBase(PalConfig.getBaseUrl() + "uk/api/v1/Record/log", requestData);
        AppMethodBeat.o(70774);
    }

    /**
     * Same as pushApiLog but type 2, with APIName, Request and Response left unset.
     */
    public static void pushUiLog(String level, String event, String content) {
        AppMethodBeat.i(70775);
        if (PatchProxy.proxy(new Object[]{level, event, content}, null, changeQuickRedirect, true, 9644, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70775);
            return;
        }
        TrainPalRecordLogRequestDataModel requestData = new TrainPalRecordLogRequestDataModel();
        requestData.setLevel(level);
        requestData.setType(2);
        requestData.setException(event);
        requestData.setContent(content);
        pushLogBase(PalConfig.getBaseUrl() + "uk/api/v1/Record/log", requestData);
        AppMethodBeat.o(70775);
    }

    /**
     * Identical to pushUiLog except for type code 3, the only field that tells the two kinds of
     * record apart.
     */
    public static void pushDbLog(String level, String event, String content) {
        AppMethodBeat.i(70776);
        if (PatchProxy.proxy(new Object[]{level, event, content}, null, changeQuickRedirect, true, 9645, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70776);
            return;
        }
        TrainPalRecordLogRequestDataModel requestData = new TrainPalRecordLogRequestDataModel();
        requestData.setLevel(level);
        requestData.setType(3);
        requestData.setException(event);
        requestData.setContent(content);
        pushLogBase(PalConfig.getBaseUrl() + "uk/api/v1/Record/log", requestData);
        AppMethodBeat.o(70776);
    }

    /**
     * The request is built on the caller's thread and only the send runs on a new thread, so the
     * caller returns before the post finishes and gets no result or error back.
     */
    private static void pushLogBase(String url, TrainPalRecordLogRequestDataModel requestData) {
        AppMethodBeat.i(70777);
        if (PatchProxy.proxy(new Object[]{url, requestData}, null, changeQuickRedirect, true, 9646, new Class[]{String.class, TrainPalRecordLogRequestDataModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70777);
            return;
        }
        PubFun.getDeviceInfo();

        final RequestModel requestModel = new RequestModel();
        requestModel.setMethod("POSTBODy");
        requestModel.setUrl(url);

        // The body pairs a header filled in by CoreUtil.setTrainPalHeaderModel with the caller's
        // record as its data.
        TrainPalRecordLogRequestModel requestModel_body = new TrainPalRecordLogRequestModel();
        TrainPalHeaderModel header = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(header);
        requestModel_body.setHeader(header);
        requestModel_body.setData(requestData);

        // Serializing before the thread starts fixes the body at call time; later changes the
        // caller makes to requestData do not reach the posted JSON.
        requestModel.setParamsBody(new Gson().toJson(requestModel_body));
        // Each log call starts its own thread, so three calls in a row give three independent
        // sends with no fixed completion order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(70771);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9650, new Class[0], Void.TYPE).isSupported) {
                    AppMethodBeat.o(70771);
                    return;
                }
                try {
                    // Uses PalApplication's application context, and any exception from the send
                    // is caught inside the thread, so it never reaches the code that logged.
                    Train6HttpClientUtil.doActionBackStage(PalApplication.getInstance().getApplicationContext(), requestModel);
                } catch (Exception e) {
                }
                AppMethodBeat.o(70771);
            }
        }).start();
        // The trace closes once the thread is started, so pushLogBase's measured time excludes the
        // network call.
        AppMethodBeat.o(70777);
    }

    /**
     * The event carries only two parameters: af_param_1 from CoreUtil.getCIClicnetId and
     * af_param_2 from Login.getRegisterEmail.
     */
    public static void afTrackEvent(Context context, String eventName) {
        AppMethodBeat.i(70778);
        if (PatchProxy.proxy(new Object[]{context, eventName}, null, changeQuickRedirect, true, 9647, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70778);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("af_param_1", CoreUtil.getCIClicnetId(context));
        params.put("af_param_2", Login.getRegisterEmail(context));
        AppsFlyerLib.getInstance().logEvent(context, eventName, params);
        AppMethodBeat.o(70778);

    }
    /**
     * params must be non-null since its entries are iterated; they are copied after the two
     * defaults, so a caller entry keyed af_param_2 replaces that default while other keys are
     * added.
     */
    public static void afTrackEvent(Context context, String eventName, Map<String, String> params) {
        AppMethodBeat.i(70779);
        if (PatchProxy.proxy(new Object[]{context, eventName, params}, null, changeQuickRedirect, true, 9648, new Class[]{Context.class, String.class, Map.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70779);
            return;
        }
        Map<String, Object> params_af = new HashMap<>();
        params_af.put("af_param_1", CoreUtil.getCIClicnetId(context));
        params_af.put("af_param_2", Login.getRegisterEmail(context));
        for (Map.Entry<String, String> entry : params.entrySet()) {
            params_af.put(entry.getKey(), entry.getValue());
        }
        AppsFlyerLib.getInstance().logEvent(context, eventName, params_af);
        AppMethodBeat.o(70779);

    }

    /**
     * A null request does nothing, and any exception in the body is caught; youMEven gets the
     * application context, not a caller context.
     */
    public static void setServiceInfo(TrainPalSearchListRequestDataModel requestDataModel, String enrtyName) {
        AppMethodBeat.i(70780);
        if (PatchProxy.proxy(new Object[]{requestDataModel, enrtyName}, null, changeQuickRedirect, true, 9649, new Class[]{TrainPalSearchListRequestDataModel.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70780);
            return;
        }
        try {
            if (requestDataModel != null) {
                String type;
                // Matching is case-insensitive: "RETURN" gives "Return", "open" gives "Open", and
                // anything else, including null or empty, gives "Single".
                if (!StringUtil.emptyOrNull(requestDataModel.getReturnType())) {
                    if (requestDataModel.getReturnType().equalsIgnoreCase("return")) {
                        type = "Return";
                    } else if (requestDataModel.getReturnType().equalsIgnoreCase("open")) {
                        type = "Open";
                    } else {
                        type = "Single";
                    }
                } else {
                    type = "Single";
                }
                int adultCount = requestDataModel.getAdult();
                int youCount = requestDataModel.getChild();
                // Adults plus children, e.g. 2 adults and 1 child give 3, read again through the
                // getters rather than the two locals.
                int passengers = requestDataModel.getAdult() + requestDataModel.getChild();
                // This is 1 when at least one garvoria is present and 0 for a null or empty list.
                int hasGarvoRia = (requestDataModel.getGarvoria() == null || requestDataModel.getGarvoria().size() == 0) ? 0 : 1;

                ServiceInfoUtil.youMEven(PalApplication.getInstance().getApplicationContext(), enrtyName, type, adultCount, youCount, passengers, hasGarvoRia);
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(70780);
    }
}
