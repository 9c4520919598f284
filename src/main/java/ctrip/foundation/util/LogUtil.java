/*
 * Gates logcat output behind two switches: the public isCanShowLog field and a developer-log flag.
 * The flag is read lazily from a marker file in the app's internal files dir and then cached.
 * makeDebugFile and makeNetworkDebugFile persist a flag by creating or deleting its marker and
 * update the cache at the same time, while setxlgEnable changes only the cached value for this
 * process. The tracking methods skip the gate and forward to UBTLogUtil, and the page-view methods
 * register listeners with UBTBusinessManager.
 */
package ctrip.foundation.util;

import android.util.Log;

import com.ctrip.ubt.mobile.UBTBusinessManager;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import ctrip.foundation.FoundationContextHolder;

/**
 * Debug logging (shown when the debug switch is on) and the tracking calls that go on to UBT.
 */
public class LogUtil {

    private static final String DEFAULT_TAG = "CtripLog";
    private static final String DEBUG_FILE = "ctrip_debug.flag";
    private static final String NETWORK_DEBUG_FILE = "ctrip_network_debug.flag";

    public static boolean isCanShowLog = false;
    /**
     * null means the marker file has not been read yet; once set, the file is not checked again in
     * this process.
     */
    private static volatile Boolean xlgEnable;
    private static volatile Boolean toastLgEnable;

    public static final List<UBTBusinessManager.IUBTExtraKeyDataListener> iUBTExtraKeyDataListenerLists = new CopyOnWriteArrayList<>();

    private static File flagFile(String name) {
        // Without a context the flag reads as absent; because the getters cache that false, a flag
        // queried before the context exists stays off until set explicitly.
        if (FoundationContextHolder.getContext() == null) {
            return null;
        }
        return new File(FoundationContextHolder.getContext().getFilesDir(), name);
    }

    private static boolean flagFileExists(String name) {
        File file = flagFile(name);
        return file != null && file.exists();
    }

    private static void writeFlagFile(String name, boolean on) {
        File file = flagFile(name);
        if (file == null) {
            return;
        }
        try {
            if (on) {
                // createNewFile returns false when the marker already exists, which is harmless
                // since only its presence is checked.
                file.createNewFile();
            } else {
                file.delete();
            }
        } catch (Exception e) {
            Log.e(DEFAULT_TAG, "flag file " + name, e);
        }
    }

    /**
     * Whether the developer log is on: set by setxlgEnable, else by the debug flag file.
     */
    public static boolean xlgEnabled() {
        if (xlgEnable == null) {
            xlgEnable = flagFileExists(DEBUG_FILE);
        }
        return xlgEnable;
    }

    public static void setxlgEnable(boolean enable) {
        xlgEnable = enable;
    }

    public static boolean toastLgEnable() {
        if (toastLgEnable == null) {
            toastLgEnable = flagFileExists(NETWORK_DEBUG_FILE);
        }
        return toastLgEnable;
    }

    public static void makeDebugFile(boolean on) {
        writeFlagFile(DEBUG_FILE, on);
        xlgEnable = on;
    }

    public static void makeNetworkDebugFile(boolean on) {
        writeFlagFile(NETWORK_DEBUG_FILE, on);
        toastLgEnable = on;
    }

    private static boolean canLog() {
        // isCanShowLog is checked first, so the marker file is read only when that field is false.
        return isCanShowLog || xlgEnabled();
    }

    public static void v(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        if (canLog()) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (canLog()) Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, Throwable tr) {
        if (canLog()) Log.d(tag, "", tr);
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (canLog()) Log.d(tag, String.valueOf(msg), tr);
    }

    public static void i(String tag, String msg) {
        if (canLog()) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (canLog()) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable tr) {
        if (canLog()) Log.e(tag, "", tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (canLog()) Log.e(tag, String.valueOf(msg), tr);
    }

    /**
     * A log line kept whatever the debug switch says.
     */
    public static void f(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void fmt(String tag, String format, Object... args) {
        // Locale.ENGLISH keeps number output the same on every device, e.g. %.2f of 1.5 gives
        // "1.50". Formatting runs only when logging is on, and a bad format string still throws.
        if (canLog()) Log.d(tag, String.format(Locale.ENGLISH, format, args));
    }

    public static void obj(String tag, String msg, Object obj) {
        if (canLog()) Log.d(tag, msg + " " + obj);
    }

    public static void logTrace(String traceName, Map<String, ?> info) {
        UBTLogUtil.logTrace(traceName, info);
    }

    public static void logPage(String pageId, Map<String, ?> info) {
        UBTLogUtil.logPageView(pageId, info);
    }

    public static void logCode(String code, Map<String, ?> info) {
        UBTLogUtil.logAction(code, info);
    }

    /**
     * logMetric, logMetrics and logMonitor all pass the same arguments to UBTLogUtil.logMetric.
     */
    public static void logMetric(String name, Number value, Map<String, ?> info) {
        UBTLogUtil.logMetric(name, value, info);
    }

    public static void logMetrics(String name, Number value, Map<String, ?> info) {
        UBTLogUtil.logMetric(name, value, info);
    }

    public static void logMonitor(String name, Number value, Map<String, ?> info) {
        UBTLogUtil.logMetric(name, value, info);
    }

    public static void logOrder(String orderId, String pageName, Map<String, ?> info) {
        // The trace name is o_order_<pageName>_<orderId>, e.g. page "detail" and order "123" give
        // "o_order_detail_123".
        UBTLogUtil.logDevTrace("o_order_" + pageName + "_" + orderId, info);
    }

    public static void endPageView() {
        UBTLogUtil.logDevTrace("o_end_page_view", null);
    }

    /**
     * Sets the one listener that hears of each page view, in place of any set before.
     */
    private static UBTBusinessManager.IUBTExtraKeyDataListener pageViewListener;

    public static void setUBTPageViewListener(UBTBusinessManager.IUBTExtraKeyDataListener listener) {
        // The previous listener is unregistered first, so this method never leaves more than one
        // of its own listeners registered.
        if (pageViewListener != null) {
            UBTBusinessManager.getInstance().removePageViewChangeListener(pageViewListener);
        }
        pageViewListener = listener;
        UBTBusinessManager.getInstance().addPageViewChangeListener(listener);
    }

    /**
     * Adds a listener that the page-view listener set by setUBTPageViewListener calls in turn.
     */
    public static void addUBTPageViewListener(UBTBusinessManager.IUBTExtraKeyDataListener listener) {
        // Ignores null and any listener already present (by equals); the copy-on-write list can be
        // iterated safely while others are added.
        if (listener != null && !iUBTExtraKeyDataListenerLists.contains(listener)) {
            iUBTExtraKeyDataListenerLists.add(listener);
        }
    }

    public static void addUBTPageViewChangeListener(UBTBusinessManager.IUBTExtraKeyDataListener listener) {
        // Registers straight with UBTBusinessManager without keeping a reference, so
        // setUBTPageViewListener will not remove it and duplicates are not filtered.
        UBTBusinessManager.getInstance().addPageViewChangeListener(listener);
    }
}
