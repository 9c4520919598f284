/*
 * Answers two bus requests, opening a hybrid page or writing a log line, through four entry
 * points. Data jobs and URL jobs both end in openCRNPage, and a URL job never carries a preload
 * key. Each async variant runs its sync twin on the calling thread, then hands the same result to
 * the listener.
 */
package ctrip.android.reactnative.bus;

import android.content.Context;
import android.os.Bundle;

import com.ctrip.ibu.crnplugin.CRNSchemeRouter;
import com.ctrip.ibu.framework.router.RouterResult;

import ctrip.android.bus.BusObject;
import ctrip.foundation.util.LogUtil;

/**
 * The bus host "reactnative": START_CRN_CONTAINER opens the hybrid page of a URL (params: url,
 * optional init params, optional preload instance key) and answers Boolean true when it opened;
 * print_log_message writes a line to the log.
 */
public class CRNBusObject extends BusObject {

    private static final String START_CRN_CONTAINER = "reactnative/START_CRN_CONTAINER";
    private static final String PRINT_LOG_MESSAGE = "reactnative/print_log_message";

    public CRNBusObject(String host) {
        super(host);
    }

    @Override
    public Object doDataJob(Context context, String bizName, Object... param) {
        if (START_CRN_CONTAINER.equalsIgnoreCase(bizName)) {
            // A missing or non-String first param gives a null url, which openCRNPage turns into
            // false; param[1] is skipped here, and only param[2] is read for the preload key.
            String url = param != null && param.length > 0 && param[0] instanceof String ? (String) param[0] : null;
            String instanceKey = param != null && param.length > 2 && param[2] instanceof String ? (String) param[2] : null;
            return openCRNPage(context, url, instanceKey);
        }
        if (PRINT_LOG_MESSAGE.equalsIgnoreCase(bizName)) {
            if (param != null && param.length > 0) {
                // Only param[0] is logged, via String.valueOf, so a null entry prints "null".
                LogUtil.d("CRN", String.valueOf(param[0]));
            }
            return null;
        }
        return null;
    }

    private static Boolean openCRNPage(Context context, String url, String instanceKey) {
        // Returns false without routing when there is no context or the url is null or empty.
        if (context == null || url == null || url.isEmpty()) {
            return Boolean.FALSE;
        }
        Bundle bundle = new Bundle();
        bundle.putString("originalURL", url);
        // The preload key goes into the bundle only when one was given.
        if (instanceKey != null) {
            bundle.putString("preloadInstanceKey", instanceKey);
        }
        RouterResult result = new CRNSchemeRouter().goTo(context, url, bundle);
        // A null router result counts as not opened.
        return result != null && result.isHandleSuccess();
    }

    @Override
    public void doAsyncDataJob(Context context, String bizName, AsyncCallResultListener resultListener, Object... param) {
        Object result = doDataJob(context, bizName, param);
        if (resultListener != null) {
            // The first argument is the result's string form: "true", "false", or "null" for an
            // unknown bizName or a log call.
            resultListener.asyncCallResult(String.valueOf(result), result);
        }
    }

    @Override
    public Object doURLJob(Context context, String url) {
        return openCRNPage(context, url, null);
    }

    @Override
    public void doAsyncURLJob(Context context, String url, AsyncCallResultListener resultListener) {
        Object result = doURLJob(context, url);
        if (resultListener != null) {
            resultListener.asyncCallResult(String.valueOf(result), result);
        }
    }
}
