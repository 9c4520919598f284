/*
 * Logs a caught exception as a dev trace named "dev_im_exception", with the method or scene, its
 * message and its stack.
 */
package ctrip.android.imlib.sdk.ubt;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.imlib.sdk.utils.StringUtil;

/**
 * Logs exceptions the chat kit catches, with where they happened.
 */
public class CTChatLogWriteUtil {
    public static void logExceptionMessage(Throwable e, String method) {
        Map<String, Object> map = new HashMap<>();
        map.put("method", method);
        // A null throwable logs an empty error. A throwable without a message logs the text
        // "null", through String.valueOf.
        map.put("error", e == null ? "" : String.valueOf(e.getMessage()));
        map.put("stack", StringUtil.getExceptionDetailInfo(e));
        IMActionLogUtil.logDevTrace("dev_im_exception", map);
    }

    /**
     * Same as logExceptionMessage with the arguments in the other order.
     */
    public static void logExceptions(String scene, Throwable e) {
        logExceptionMessage(e, scene);
    }
}
