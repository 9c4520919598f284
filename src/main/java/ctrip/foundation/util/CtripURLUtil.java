/*
 * String helpers for app URLs: they tell web links from hybrid ones, pull out query values,
 * shorten URLs for logs and tag web links opened from native pages. Each method copes with null
 * input by answering false, "" or an empty map.
 */
package ctrip.foundation.util;

import android.net.Uri;

import java.util.HashMap;
import java.util.Locale;

public class CtripURLUtil {

    private static final String FROM_FLAG = "from_native_page";

    public static boolean isOnlineHTTPURL(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * A hybrid (CRN) page URL, e.g. "/rn_x/_crn_config?CRNModuleName=rn_x&CRNType=1".
     */
    public static boolean isCRNURL(String url) {
        // A plain case-insensitive substring test, so the flag may sit anywhere in the URL.
        return url != null && url.toLowerCase(Locale.ROOT).contains("crntype=1");
    }

    public static HashMap<String, String> getValueMap(Uri uri) {
        HashMap<String, String> map = new HashMap<>();
        // Opaque URIs such as "mailto:a@b" have no readable query, so they give an empty map.
        if (uri == null || uri.isOpaque()) {
            return map;
        }
        try {
            for (String name : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(name);
                // Null values are stored as "", so callers never find null in the map.
                map.put(name, value == null ? "" : value);
            }
        } catch (Exception ignored) {
        }
        return map;
    }

    /**
     * The URL without its query and fragment.
     */
    public static String miniUrl(String url) {
        if (url == null) {
            return "";
        }
        int end = url.length();
        int q = url.indexOf('?');
        if (q >= 0) {
            end = q;
        }
        int h = url.indexOf('#');
        // Taking the earlier of '?' and '#' handles a '?' inside the fragment: "a#b?c" gives "a".
        if (h >= 0 && h < end) {
            end = h;
        }
        return url.substring(0, end);
    }

    /**
     * Host and path of an online URL, lower-case host, without scheme, query or fragment.
     */
    public static String formatUrl(String url) {
        if (url == null) {
            return "";
        }
        try {
            Uri uri = Uri.parse(url.trim());
            String host = uri.getHost();
            if (host == null) {
                // Without a host, as with a relative path, it falls back to cutting off the query
                // and fragment.
                return miniUrl(url);
            }
            String path = uri.getPath();
            return host.toLowerCase(Locale.ROOT) + (path == null ? "" : path);
        } catch (Exception e) {
            return miniUrl(url);
        }
    }

    /**
     * Marks an online URL as opened from a native page (from_native_page=1), once.
     */
    public static String addFromFlagForURL(String url) {
        if (!isOnlineHTTPURL(url) || url.contains(FROM_FLAG + "=")) {
            return url;
        }
        int hash = url.indexOf('#');
        String head = hash >= 0 ? url.substring(0, hash) : url;
        String tail = hash >= 0 ? url.substring(hash) : "";
        return head + (head.contains("?") ? "&" : "?") + FROM_FLAG + "=1" + tail;
    }

    /**
     * The text to log for a URL: never null.
     */
    public static String wrapLogString(String text) {
        return text == null ? "" : text;
    }
}
