package ctrip.android.imlib.sdk.utils;

import android.text.TextUtils;

import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBULocale;

/**
 * The app's current language as the IM server and the chat screens want it.
 */
public class IMLocaleUtil {
    private static final String DEFAULT_LOCALE = "en_US";
    /** Left-to-right mark: keeps numbers and ids in order inside right-to-left text. */
    private static final String LRM = "\u200E";

    private static IBULocale current() {
        try {
            return IBULocaleManager.getInstance().getCurrentLocale();
        } catch (Exception e) {
            return null;
        }
    }

    /** e.g. "en_US"; null when no locale is set. */
    public static String getLocale() {
        IBULocale locale = current();
        return locale == null ? null : locale.getLocale();
    }

    public static String getNotNullLocale() {
        String locale = getLocale();
        return TextUtils.isEmpty(locale) ? DEFAULT_LOCALE : locale;
    }

    /** e.g. "en-US". */
    public static String getLocaleHyphen() {
        return getNotNullLocale().replace('_', '-');
    }

    /** The locale the server APIs take ("en-US"). */
    public static String getLocaleApiCompat() {
        return getLocaleHyphen();
    }

    public static String getLocaleName() {
        IBULocale locale = current();
        return locale == null ? "" : locale.getLocaleName();
    }

    public static String getLocaleLanguage() {
        String locale = getNotNullLocale();
        int index = locale.indexOf('_');
        return index > 0 ? locale.substring(0, index) : locale;
    }

    public static boolean isRTLOpen() {
        String language = getLocaleLanguage();
        return "ar".equalsIgnoreCase(language) || "he".equalsIgnoreCase(language) || "iw".equalsIgnoreCase(language);
    }

    public static String keepTextLTR(String text) {
        if (TextUtils.isEmpty(text) || !isRTLOpen()) {
            return text;
        }
        return LRM + text + LRM;
    }
}
