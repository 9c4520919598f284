/*
 * Turns block and ANR models into reports. Each model is logged as a UBT metric, and then
 * serialized with Gson. The JSON is wrapped in a JSON object under "key" and handed to
 * reportContent, which sends it through CTHTTPClient. reportBlock and reportAnr are the public
 * entry points, and both reach the network through reportToApm. For system ANRs, reportToApm first
 * stores the payload in CTMonitorStorage; only the success callback removes it, so it stays stored
 * after a failed send. reportAnr also gathers thread and logcat data and starts background uploads
 * of a screenshot and a zipped trace. The only mutable instance state is the time of the last
 * accepted system ANR.
 */
package ctrip.business.performance.data;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.CTHTTPResponse;
import ctrip.android.service.upload.CTApmUploadManager;
import ctrip.android.service.upload.CTCrashWindowImageManager;
import ctrip.android.service.upload.CTUploadFileImageCallback;
import ctrip.android.service.upload.CTUploadFileImageModel;
import ctrip.business.performance.CTMonitorConstants;
import ctrip.business.performance.CTMonitorContext;
import ctrip.business.performance.CTMonitorEventListener;
import ctrip.business.performance.CTMonitorUtils;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.AppStatusUtils;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okio.Okio;

import org.json.JSONObject;

public class CTMonitorBlockDataManager {
   
    private static final String TAG = "CTMonitorBlockDataManager";
    public static ChangeQuickRedirect changeQuickRedirect;
    private Gson mGson;
    /**
     * Wall-clock millis of the last system ANR that passed the two-minute check. The starting
     * value of -1 makes now minus it far larger than the window, so the first system ANR always
     * passes.
     */
    private long lastSystemAnrTime = -1L;

    /**
     * Gates everything after the o_anr_report metric in reportAnr: throttling, data collection,
     * the APM post and both uploads. The metric itself is logged even when this is false.
     */
    private final boolean reportAnr;
    /**
     * Gates only the APM post in reportBlock. logBlock and the event listeners still run when this
     * is false.
     */
    private final boolean reportBlock;

    /**
     * Takes the block flag first and the ANR flag second, the reverse of the field order. Both are
     * plain booleans, so swapping the arguments compiles silently.
     */
    public CTMonitorBlockDataManager(boolean block, boolean anr) {
        AppMethodBeat.i(101350);
        reportAnr = anr;
        reportBlock = block;
        mGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        AppMethodBeat.o(101350);
    }

    /**
     * Never returns null: null becomes "", and a longer string keeps its first maxLength chars.
     * For example, a 250000-char logcat with maxLength 200000 keeps chars 0 to 199999; shorter
     * input comes back unchanged.
     */
    private static String filterBigString(String data, int maxLength) {
        AppMethodBeat.i(101360);
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // body. Most methods in this file open with the same guard, and each exit path closes
        // AppMethodBeat.i with an o call carrying the same number.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, new Integer(maxLength)}, null, changeQuickRedirect, true, 35660, new Class[]{String.class, Integer.TYPE}, String.class);
        if (!proxyResult.isSupported) {
            if (data == null) {
                data = "";
            } else if (data.length() > maxLength) {
                data = data.substring(0, maxLength);
            }
            AppMethodBeat.o(101360);
            return data;
        }
        AppMethodBeat.o(101360);
        return (String) proxyResult.result;
    }

    /**
     * Returns the value only when it is a non-empty String. A missing key, null, a non-String
     * value or "" all give "", so callers can test the result with isEmpty without casting. The
     * map itself must not be null.
     */
    private static String getString(Map<String, Object> map, String key) {
        AppMethodBeat.i(101354);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map, key}, null, changeQuickRedirect, true, 35654, new Class[]{Map.class, String.class}, String.class);
        if (!proxyResult.isSupported) {
            Object value = map.get(key);
            if ((value instanceof String) && StringUtil.isNotEmpty((String) value)) {
                String str = (String) value;
                AppMethodBeat.o(101354);
                return str;
            }
            AppMethodBeat.o(101354);
            return "";
        }
        AppMethodBeat.o(101354);
        return (String) proxyResult.result;
    }

    /**
     * Logs the block time in seconds as a float, tagged with the model's ubtInfo. For example,
     * blockTimeMillis 1500 becomes 1.5.
     */
    private static void logBlock(CTMonitorBlockModel model) {
        AppMethodBeat.i(101353);
        if (!PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 35653, new Class[]{CTMonitorBlockModel.class}, Void.TYPE).isSupported) {
            UBTLogUtil.logMetric("o_block_report", Float.valueOf(((float) model.blockTimeMillis) / 1000.0f), model.ubtInfo);
            AppMethodBeat.o(101353);
            return;
        }
        AppMethodBeat.o(101353);
    }

    /**
     * Reads the whole file into memory as UTF-8 and only then truncates it to maxLength. A missing
     * file or any read error yields "" instead of throwing.
     */
    private String readAnrFile(String path, int maxLength) {
        AppMethodBeat.i(101356);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path, new Integer(maxLength)}, this, changeQuickRedirect, false, 35656, new Class[]{String.class, Integer.TYPE}, String.class);
        if (!proxyResult.isSupported) {
            File f = new File(path);
            if (f.exists()) {
                try {
                    String readString = Okio.buffer(Okio.source(f)).readString(StandardCharsets.UTF_8);
                    String filterBigString = filterBigString(readString, maxLength);
                    AppMethodBeat.o(101356);
                    return filterBigString;
                } catch (Exception e) {
                    LogUtil.e("CTMonitor", "read anr file error", e);
                    AppMethodBeat.o(101356);
                    return "";
                }
            } else {
                AppMethodBeat.o(101356);
                return "";
            }
        } else {
            AppMethodBeat.o(101356);
            return (String) proxyResult.result;
        }
    }

    /**
     * Produces nothing unless xlg logging is enabled. When called from the HTTP callbacks, the
     * logged cost spans encoding plus the network round trip, because startTime is taken in
     * reportToApm.
     */
    private void reportEnd(long startTime, Object result) {
        AppMethodBeat.i(101359);
        if (PatchProxy.proxy(new Object[]{new Long(startTime), result}, this, changeQuickRedirect, false, 35659, new Class[]{Long.TYPE, Object.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(101359);
            return;
        }
        if (LogUtil.xlgEnabled()) {
            long cost = System.currentTimeMillis() - startTime;
            LogUtil.e("CTMonitor", "ReportBlock total cost: " + cost + "ms");
            LogUtil.e("CTMonitor", "ReportBlock result:" + result);
        }
        AppMethodBeat.o(101359);
    }

    /**
     * Calls each listener from CTMonitorContext synchronously on the caller's thread, in list
     * order. A null list means nothing is notified.
     */
    private void reportEvent(String event, Map<String, Object> data) {
        AppMethodBeat.i(101352);
        if (PatchProxy.proxy(new Object[]{event, data}, this, changeQuickRedirect, false, 35652, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(101352);
            return;
        }
        List<CTMonitorEventListener> listeners = CTMonitorContext.getEventListeners();
        if (listeners == null) {
            AppMethodBeat.o(101352);
            return;
        }
        for (CTMonitorEventListener listener : listeners) {
            listener.onEvent(event, data);
        }
        AppMethodBeat.o(101352);
    }

    /**
     * The model JSON is stored as a string value, so the body is an outer object whose "key" holds
     * the escaped model JSON, such as {"key":"{...}"}. If building that wrapper fails, the method
     * logs and returns, and nothing is cached or sent.
     */
    private void reportToApm(CTMonitorBlockModel model, boolean cacheAnr) {
        AppMethodBeat.i(101357);
        if (PatchProxy.proxy(new Object[]{model, new Byte(cacheAnr ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35657, new Class[]{CTMonitorBlockModel.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(101357);
            return;
        }
        long startTime = System.currentTimeMillis();
        JSONObject payloadObj = new JSONObject();
        String payload = mGson.toJson(model);
        String content;
        try {
            payloadObj.put("key", payload);
            content = payloadObj.toString();
        } catch (Exception e) {
            LogUtil.e(TAG, "json error: ", e);
            AppMethodBeat.o(101357);
            return;
        }
        // The cache is written before sending, and only onResponse in reportContent clears it. The
        // error and exception paths leave the stored payload in place.
        if (cacheAnr) {
            LogUtil.e("CTMonitor", "cache system anr");
            CTMonitorStorage.set("CTMonitorSystemAnrCache", content);
        }
        reportContent(content, startTime, cacheAnr);
        AppMethodBeat.o(101357);
    }

    /**
     * Mutates the model in place before serializing it. The stack is set first, then the metric is
     * logged for every ANR. Only foreground ANRs with reportAnr set then go through the throttle,
     * data collection, the post and the two uploads.
     */
    public void reportAnr(final CTMonitorBlockModel model, final boolean systemAnr) {
        AppMethodBeat.i(101355);
        if (PatchProxy.proxy(new Object[]{model, new Byte(systemAnr ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35655, new Class[]{CTMonitorBlockModel.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(101355);
            return;
        }
        // An empty stack falls back to the main-thread stack captured now, at report time. A
        // non-empty stack is trimmed of surrounding whitespace.
        if (StringUtil.isEmpty(model.stackTrace)) {
            model.stackTrace = CTMonitorUtils.getMainThreadStack();
        } else {
            model.stackTrace = model.stackTrace.trim();
        }
        UBTLogUtil.logMetric("o_anr_report", Float.valueOf(1.0f), model.ubtInfo);
        // Background ANRs, or a false reportAnr, end here after the metric; nothing is sent or
        // uploaded.
        if (model.isForeground && reportAnr) {
            if (systemAnr) {
                long now = System.currentTimeMillis();
                // system ANRs reported within two minutes of the last one are dropped
                if (now - this.lastSystemAnrTime <= 120000L) {
                    LogUtil.e(TAG, "block system anr");
                    AppMethodBeat.o(101355);
                    return;
                }
                LogUtil.e(TAG, "report system anr");
                // Only system ANRs read or update this timestamp. Non-system ANRs skip the
                // throttle entirely and never reset its window.
                this.lastSystemAnrTime = now;
                UBTLogUtil.logDevTrace("o_anr_report_start", CTMonitorContext.createExtMap());
                AppStatusUtils.markStatus("12");
                Map<String, String> extInfo = new HashMap<>();
                extInfo.put("type", "anr");
                AppStatusUtils.addAnrEvent(extInfo);
            }
            model.thread = CTMonitorUtils.collect();
            // Logcat is capped at 200000 characters so the payload stays bounded.
            model.logcat = filterBigString(CTMonitorUtils.getLogcatString(), 200000);
            // Two separate random UUIDs name the screenshot and the trace zip. They go into ext
            // before reportToApm serializes the model, so the sent payload already names files
            // that are uploaded afterwards.
            final String screenShotFileName = CTCrashWindowImageManager.createFileNameWithUUID(UUID.randomUUID().toString(), "anr");
            final String traceFileName = "anr_trace_" + UUID.randomUUID().toString() + ".zip";
            model.ext.put("screenShotFileName", screenShotFileName);
            model.ext.put("traceFile", traceFileName);
            // systemAnr doubles as the cacheAnr flag, so only system ANRs are persisted before the
            // send.
            reportToApm(model, systemAnr);
            // The screenshot of the current activity is uploaded with a null callback, so its
            // outcome is not reported here.
            ThreadUtils.runOnBackgroundThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    AppMethodBeat.i(101345);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35662, new Class[0], Void.TYPE).isSupported) {
                        AppMethodBeat.o(101345);
                        return;
                    }
                    CTUploadFileImageModel uploadModel = new CTUploadFileImageModel();
                    uploadModel.filename = screenShotFileName;
                    uploadModel.channel = "bbz_baseframework";
                    CTCrashWindowImageManager.uploadCrashCurrentWindowImage(FoundationContextHolder.getCurrentActivity(), uploadModel, null);
                    AppMethodBeat.o(101345);
                }
            });
            ThreadUtils.runOnBackgroundThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    AppMethodBeat.i(101347);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35663, new Class[0], Void.TYPE).isSupported) {
                        AppMethodBeat.o(101347);
                        return;
                    }
                    String errorDetail = "";
                    File anrFile = new File(CTMonitorConstants.ANR_FILE_PATH);
                    // Every failure ends at the error log below, followed by cleanup. The failure
                    // cases are a path that is not a directory, an empty or unlistable directory,
                    // a failed zip, and a zip that is too big. For example, a 3000000-byte zip
                    // logs "file too large: 3000000".
                    if (anrFile.isDirectory()) {
                        File[] childFiles = anrFile.listFiles();
                        if (childFiles == null || childFiles.length <= 0) {
                            errorDetail = "file not exists";
                        } else {
                            if (!CTMonitorUtils.zip(CTMonitorConstants.ANR_FILE_PATH, CTMonitorConstants.ANR_ZIP_FILE_PATH)) {
                                errorDetail = "zip failed";
                            } else {
                                long zipLength = new File(CTMonitorConstants.ANR_ZIP_FILE_PATH).length();
                                // Only zips under 2097152 bytes (2 MiB) are uploaded. This branch
                                // returns early, leaving the cleanup to the upload callback.
                                if (zipLength < 2097152) {
                                    CTUploadFileImageModel uploadFileModel = new CTUploadFileImageModel();
                                    uploadFileModel.filename = traceFileName;
                                    uploadFileModel.channel = "bbz_baseframework";
                                    CTApmUploadManager.uploadFile(CTMonitorConstants.ANR_ZIP_FILE_PATH, "application/zip", uploadFileModel, new CTUploadFileImageCallback() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        public void onResult(ResultStatus resultStatus, JSONObject resultJSON) {
                                            AppMethodBeat.i(101346);
                                            if (PatchProxy.proxy(new Object[]{resultStatus, resultJSON}, this, changeQuickRedirect, false, 35664, new Class[]{ResultStatus.class, JSONObject.class}, Void.TYPE).isSupported) {
                                                AppMethodBeat.o(101346);
                                                return;
                                            }
                                            // A non-success status is logged as the errorDetail.
                                            // The ANR files are removed whatever the status.
                                            if (resultStatus != ResultStatus.SUCCESS) {
                                                Map<String, Object> dic = new HashMap<>();
                                                dic.put("errorDetail", resultStatus.toString());
                                                CTMonitorUtils.logError("anr_trace", dic);
                                            }
                                            CTMonitorUtils.cleanAnrFile();
                                            AppMethodBeat.o(101346);
                                        }

                                        public void onCaptureResult(Bitmap bitmap) {
                                            // Delegates to the callback interface's default
                                            // handling of captured bitmaps.
                                            ctrip.android.service.upload.a.$default$onCaptureResult(this, bitmap);
                                        }
                                    });
                                    AppMethodBeat.o(101347);
                                    return;
                                }
                                errorDetail = "file too large: " + zipLength;
                            }
                        }
                    } else {
                        errorDetail = "anr path not dir";
                    }
                    Map<String, Object> dic2 = new HashMap<>();
                    dic2.put("errorDetail", errorDetail);
                    CTMonitorUtils.logError("anr_trace", dic2);
                    CTMonitorUtils.cleanAnrFile();
                    AppMethodBeat.o(101347);
                }
            }, 2000);
            AppMethodBeat.o(101355);
            return;
        }
        AppMethodBeat.o(101355);
    }

    /**
     * Every call logs the metric and notifies listeners with ubtInfo. A "block" report with no
     * stackKey in an MCD package is logged as o_apm_error and never posted to APM. Any other
     * report is posted only when it is foreground and reportBlock is true.
     */
    public void reportBlock(CTMonitorBlockModel model, String type) {
        AppMethodBeat.i(101351);
        if (PatchProxy.proxy(new Object[]{model, type}, this, changeQuickRedirect, false, 35651, new Class[]{CTMonitorBlockModel.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(101351);
            return;
        }
        // data is the model's own ubtInfo map, not a copy. A threadStack added below therefore
        // also appears in the metric from logBlock and in the map passed to the listeners.
        Map<String, Object> data = model.ubtInfo;
        String stackKey = getString(data, "stackKey");
        if ("block".equals(type) && StringUtil.isEmpty(stackKey) && ctrip.android.basebusiness.env.Package.isMCDPackage()) {
            if (StringUtil.isEmpty(getString(data, "threadStack"))) {
                data.put("threadStack", CTMonitorUtils.getMainThreadStack());
            }
            // Copied so that errorType goes into the dev trace without being added to the model's
            // ubtInfo.
            Map<String, Object> ext = new HashMap<>(model.ubtInfo);
            ext.put("errorType", "stackKeyEmpty");
            UBTLogUtil.logDevTrace("o_apm_error", ext);
            logBlock(model);
        } else {
            logBlock(model);
            if (model.isForeground && reportBlock) {
                reportToApm(model, false);
            }
        }
        reportEvent("event_slow_method", data);
        AppMethodBeat.o(101351);
    }

    /**
     * Encodes the content as UTF-8 bytes and sends them with callbacks kept off the main thread.
     * Any exception while building or sending is caught and passed to reportEnd, so a failure
     * never propagates to reportToApm or its callers.
     */
    public void reportContent(String content, final long startTime, final boolean cacheAnr) {
        AppMethodBeat.i(101358);
        if (PatchProxy.proxy(new Object[]{content, new Long(startTime), new Byte(cacheAnr ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35658, new Class[]{String.class, Long.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(101358);
            return;
        }
        byte[] data = content.getBytes(StandardCharsets.UTF_8);
        // The size is in UTF-8 bytes. The encode cost covers Gson, the JSON wrapping and the byte
        // conversion, since startTime is taken at the top of reportToApm.
        if (LogUtil.xlgEnabled()) {
            int size = data.length;
            long encodeCost = System.currentTimeMillis() - startTime;
            LogUtil.e("CTMonitor", "ReportBlock encode [cost " + encodeCost + "ms], [payload " + size + "]");
        }
        try {
            CTHTTPRequest<JSONObject> request = CTHTTPRequest.buildHTTPRequest("https://apm.example/restapi/soa2/11600/collectAnrMsgV2", data, JSONObject.class);
            request.disableSOTPProxy(true);
            request.setCallbackToMainThread(false);
            CTHTTPClient.getInstance().sendRequest(request, new CTHTTPCallback<JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onResponse(CTHTTPResponse<JSONObject> response) {
                    AppMethodBeat.i(101348);
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 35665, new Class[]{CTHTTPResponse.class}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(101348);
                        return;
                    }
                    CTMonitorBlockDataManager.this.reportEnd(startTime, response.responseBean);
                    // Any response clears the stored system-ANR payload when cacheAnr is set; the
                    // response bean is not inspected first.
                    if (cacheAnr) {
                        LogUtil.e("CTMonitor", "clear system anr");
                        CTMonitorStorage.clear("CTMonitorSystemAnrCache");
                        UBTLogUtil.logDevTrace("o_anr_report_success", null);
                    }
                    AppMethodBeat.o(101348);
                }

                public void onError(CTHTTPError error) {
                    AppMethodBeat.i(101349);
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 35666, new Class[]{CTHTTPError.class}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(101349);
                        return;
                    }
                    CTMonitorBlockDataManager.this.reportEnd(startTime, error.exception);
                    AppMethodBeat.o(101349);
                }
            });
            AppMethodBeat.o(101358);
        } catch (Exception e2) {
            reportEnd(startTime, e2);
            AppMethodBeat.o(101358);
        }
    }
}
