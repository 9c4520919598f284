package ctrip.android.imlib.sdk.utils;

import android.content.res.Configuration;

/**
 * Which app hosts the chat kit. This app is the international (IBU) one, not the main domestic
 * app.
 */
public class APPUtil {
    public static boolean isIBUAPP() {
        return true;
    }

    public static boolean isMainAPP() {
        return false;
    }

    public static boolean isDarkMode() {
        try {
            int mode = BaseContextUtil.getApplicationContext().getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK;
            return mode == Configuration.UI_MODE_NIGHT_YES;
        } catch (Exception e) {
            return false;
        }
    }

    /** Prefix of the log fields that carry user ids, which privacy rules keep apart. */
    public static String getGDPRPrefix() {
        return isIBUAPP() ? "gdpr_" : "";
    }
}
