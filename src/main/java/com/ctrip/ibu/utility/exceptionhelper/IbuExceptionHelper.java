/*
 * Routes ExceptionData either to the developer or to telemetry. boom checks ContextHolder.sDebug.
 * In debug builds it turns the throwable and its stack into text and shows it on the main thread,
 * as a dialog over the visible activity or as a notification when no activity is usable. Otherwise
 * it hands the data to report, which flattens it into a key-value map and sends it through
 * UBTMobileAgent and CTLog. Both paths substitute a RuntimeException built from the error message
 * when no throwable was set, and they write that substitute back into the data object.
 */
package com.ctrip.ibu.utility.exceptionhelper;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.ctrip.ibu.utility.ActivityStack;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.JsonUtil;
import com.ctrip.ibu.utility.NotificationUtil;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IbuExceptionHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This name is used both as the trace key for UBTMobileAgent and as the CTLog tag.
     */
    private static final String EXCEPTION_KEY = "ibu.exception";

    private static final String EXCEPTION_MODULE = "exception.moduleName";
    private static final String EXCEPTION_TAG_DEFAULT = "exception.default.tag";
    private static final String EXCEPTION_MSG = "exception.message";
    private static final String EXCEPTION_STACK = "exception.stacktrace";
    private static final String EXCEPTION_GROUP = "exception.groupName";

    /**
     * A null data is ignored. A debug build only displays the problem and never calls report, so
     * debug runs send nothing to telemetry.
     */
    public static void boom(ExceptionData data) {
        if (PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18391, new Class[]{ExceptionData.class}).isSupported) {
            return;
        }
        if (data == null)
            return;

        if (ContextHolder.sDebug) {
            String title = "BOOM: " + data.getGroup() + "@" + data.getTag();
            String msg = getExceptionSummary(data);
            showErrorMessage(title, msg);
        } else {
            report(data);
        }
    }

    /**
     * The output is the throwable's toString, a blank line, then one stack frame per line. For
     * example, with only the message "bad" set, it starts "java.lang.RuntimeException: bad", and
     * because the substitute is created here, its frames begin in this method.
     */
    private static String getExceptionSummary(ExceptionData data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18394, new Class[]{ExceptionData.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();

        if (data.getExcetion() == null) {
            data.setException(new RuntimeException(data.getErrorMessage()));
        }

        sb.append(data.getExcetion());
        sb.append("\n");
        sb.append("\n");

        for (StackTraceElement trace : data.getExcetion().getStackTrace()) {
            sb.append(trace);
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * Converts each frame to its string form and serialises the list into a JSON array through
     * JsonUtil, so the whole stack travels as a single string value.
     */
    private static String getStackTrace(StackTraceElement[] elements) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{elements}, null, changeQuickRedirect, true, 18395, new Class[]{StackTraceElement[].class});
        if (result.isSupported) {
            return (String) result.result;
        }
        List<String> data = new ArrayList<>();
        for (StackTraceElement e : elements) {
            data.add(String.valueOf(e));
        }

        return JsonUtil.toJson(data);
    }

    public static void report(ExceptionData data) {
        if (PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18393, new Class[]{ExceptionData.class}).isSupported) {
            return;
        }
        if (data == null)
            return;

        // Any exception while building or sending the trace is printed and dropped, so report
        // never throws to its caller. A null group, for example, fails at value() and ends here
        // with nothing traced.
        try {
            if (data.getExcetion() == null) {
                data.setException(new RuntimeException(data.getErrorMessage()));
            }

            String stackTrace = getStackTrace(data.getExcetion().getStackTrace());
            String msg = String.valueOf(data.getExcetion());

            Map<String, Object> kvs = new HashMap<>();

            // Extras go in first, so the four fixed keys below overwrite any extra that uses the
            // same name.
            if (data.getExtData() != null && !data.getExtData().isEmpty())
                kvs.putAll(data.getExtData());

            // An empty or null tag is replaced by the default-tag constant.
            kvs.put(EXCEPTION_MODULE, TextUtils.isEmpty(data.getTag()) ? EXCEPTION_TAG_DEFAULT : data.getTag());
            kvs.put(EXCEPTION_MSG, msg);
            kvs.put(EXCEPTION_STACK, stackTrace);
            kvs.put(EXCEPTION_GROUP, data.getGroup().value());

            UBTMobileAgent.getInstance().trace(EXCEPTION_KEY, kvs, (short) 99);
            CTLog.e(EXCEPTION_KEY, String.valueOf(kvs));
        } catch (Exception e) {
            //swallow
            e.printStackTrace();
        }
    }

    /**
     * The work is posted to the Android main thread, where dialogs and notifications are built.
     * The Runnable captures title and message.
     */
    private static void showErrorMessage(final String title, final String message) {
        if (PatchProxy.proxy(new Object[]{title, message}, null, changeQuickRedirect, true, 18392, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18396, new Class[0]).isSupported) {
                    return;
                }
                final Activity activity = ActivityStack.getCurrentVisibleActivity();

                // A missing or finishing activity can't host a new dialog, so that case falls back
                // to a notification built from the application context.
                if (activity != null && !activity.isFinishing()) {
                    //ensure to run in main thread
                    AlertDialog.Builder b = new AlertDialog.Builder(activity);
                    b.setTitle(title)
                            .setMessage(message)
                            .setIcon(R.drawable.ic_util_exception_helper_icon)
                            .create().show();
                } else {
                    NotificationUtil.makeNotification(ContextHolder.sContext,
                            R.drawable.ic_util_exception_helper_icon,
                            R.drawable.ic_util_exception_helper_icon,
                            title,
                            message,
                            null);
                }
            }
        });
    }
}
