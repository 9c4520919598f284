package ctrip.android.imlib.sdk.utils;

import android.text.TextUtils;

/**
 * Small checks of the IM SDK.
 */
public class IMLibUtil {
    /** Business types whose messages make no conversation of their own in the list. */
    private static final String[] NO_CONVERSATION_BIZ_TYPES = {"1106", "1107"};

    /** A message id the server or the client really gave: not empty, not "0". */
    public static boolean effectiveID(String id) {
        return !TextUtils.isEmpty(id) && !"0".equals(id) && !"null".equalsIgnoreCase(id);
    }

    public static boolean noNeedInsertCov(String bizType) {
        for (String type : NO_CONVERSATION_BIZ_TYPES) {
            if (type.equals(bizType)) {
                return true;
            }
        }
        return false;
    }
}
