package ctrip.android.reactnative.utils;

import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ctrip.android.reactnative.CRNURL;

/** Small helpers of the hybrid-page layer. */
public class RNUtils {

    /** The intent extra that carries a page's CRNURL. */
    public static final String CRN_URL_KEY = "ComponentName";

    /** Lets a debug screen rewrite page URLs before they open. */
    public interface UrlReplaceProvider {
        String replaceUrl(String url);
    }

    private static UrlReplaceProvider urlReplaceProvider;

    public static void setUrlReplaceProvider(UrlReplaceProvider provider) {
        urlReplaceProvider = provider;
    }

    public static String replaceUrl(String url) {
        return urlReplaceProvider == null || url == null ? url : urlReplaceProvider.replaceUrl(url);
    }

    public static void fillIntentWithCRNURL(Intent intent, CRNURL crnurl) {
        if (intent != null && crnurl != null) {
            intent.putExtra(CRN_URL_KEY, crnurl);
        }
    }

    public static CRNURL getCRNURLFromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        Object crnurl = intent.getSerializableExtra(CRN_URL_KEY);
        return crnurl instanceof CRNURL ? (CRNURL) crnurl : null;
    }

    public static String toLowerCase(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    /** The number in s (a double's text is cut to its whole part), or 0 when s holds none. */
    public static long parseLong(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }
}
