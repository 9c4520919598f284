/*
 * Sends H5 console messages at or above a threshold to the debug log, and as a timestamped line in
 * an app-wide event. logToReactNative separately forwards text to the React Native log through the
 * bus. The threshold is read from key-value storage once, when the class is initialised.
 * setLogLevel updates both the stored and the in-memory value, so later class loads start from the
 * new level.
 */
package ctrip.android.view.h5v2.debug;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.bus.Bus;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class H5ConsoleUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Defaults to 3 when nothing is stored. logDebug logs at 2, so with the default its lines are
     * dropped (2 < 3) until the level is set to 2 or lower.
     */
    public static int logLevel = loadLogLevel();

    public static String logKey = "log";

    public static String consoleLogEvent = "hyv2_console_log";

    public static void logToReactNative(String str) {
        if (PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect,
                true, 52012, new Class[]{String.class}).isSupported) {
            return;
        }

        // The text is prefixed with "H5Fragment , " and sent through the bus to the React Native
        // print-log endpoint.
        Bus.callData(FoundationContextHolder.getContext(), "reactnative/print_log_message", "H5Fragment , " + str);
    }

    private static int loadLogLevel() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect,
                true, 52011, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        return CTKVStorage.getInstance().getInt("H5ConsoleUtils", "logLevel", 3);
    }

    public static void setLogLevel(int logLevel) {

        if (PatchProxy.proxy(new Object[]{logLevel}, null, changeQuickRedirect,
                true, 52010, new Class[]{int.class}).isSupported) {
            return;
        }

        CTKVStorage.getInstance().setInt("H5ConsoleUtils", "logLevel", logLevel);
        // The field is updated after the write to storage, so the next logAtLevel call compares
        // against the new value.
        H5ConsoleUtils.logLevel = logLevel;
    }

    public static void logAtLevel(int level, String str) {
        if (PatchProxy.proxy(new Object[]{level, str}, null, changeQuickRedirect,
                true, 52014, new Class[]{int.class, String.class}).isSupported) {
            return;
        }

        // Nothing is logged or sent while xlg logging is off, whatever the level.
        if (!LogUtil.xlgEnabled()) {
            return;
        }

        // Levels below the threshold are dropped and equal levels pass, so level 3 passes the
        // default threshold of 3.
        if (level < logLevel) {
            return;
        }

        LogUtil.d("H5ConsoleUtils", "level:" + level + "内容:" + str);

        final JSONObject json = new JSONObject();
        try {
            String nowTimeString = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCurrentCalendar(),
                    19);
            // The payload has a single key whose value is the formatted time, a colon, the message
            // and a CRLF line ending.
            json.put(logKey, nowTimeString + ":" + str + "\r\n");
            // The JSON is built on the calling thread and captured by the runnable; only the event
            // send happens on the UI thread.
            ThreadUtils.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0],
                            this, changeQuickRedirect,
                            false, 52015, new Class[0]).isSupported) {
                        return;
                    }

                    CtripEventCenter.getInstance().sendMessage(consoleLogEvent, json);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void logDebug(String str) {
        if (PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect,
                true, 52013, new Class[]{String.class}).isSupported) {
            return;
        }

        logAtLevel(2, str);

    }

}
