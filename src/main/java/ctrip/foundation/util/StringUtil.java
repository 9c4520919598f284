/*
 * Null-tolerant string helpers, plus URL trimming, a host check against the app's own sites and
 * its local back end, and MD5 hex digests. Most helpers treat null as empty and answer with "" or
 * false instead of throwing.
 */
package ctrip.foundation.util;

import android.net.Uri;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Locale;

import app.common.ServerEnvConfig;

public class StringUtil {

    public static boolean emptyOrNull(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Unlike emptyOrNull and isEmpty, whitespace-only text such as "  " counts as blank here.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean equals(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equalsIgnoreCase(String first, String second) {
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }

    public static String trim(String str) {
        return str == null ? "" : str.trim();
    }

    /**
     * The part of str after the first separator, or "" when str has none.
     */
    public static String subStringAfter(String str, String separator) {
        if (emptyOrNull(str) || separator == null) {
            return "";
        }
        int index = str.indexOf(separator);
        // For example "a=b=c" with "=" gives "b=c", because only the first separator counts.
        return index < 0 ? "" : str.substring(index + separator.length());
    }

    public static String replaceStr(String str, String target, String replacement) {
        if (str == null || emptyOrNull(target)) {
            return str;
        }
        return str.replace(target, replacement == null ? "" : replacement);
    }

    /**
     * The piece at position of str split by separator, or "" when there is none.
     */
    public static String getSplitTextWithinPosition(String str, String separator, int position) {
        if (emptyOrNull(str) || emptyOrNull(separator)) {
            return "";
        }
        // The separator is quoted so it matches literally rather than as a regex, and limit -1
        // keeps empty pieces: "a,,b" split by "," gives "" at position 1 and "b" at position 2.
        String[] parts = str.split(java.util.regex.Pattern.quote(separator), -1);
        return position >= 0 && position < parts.length ? parts[position] : "";
    }

    /**
     * The url without its query and fragment.
     */
    public static String formatUrlStr(String url) {
        if (emptyOrNull(url)) {
            return url;
        }
        int end = url.length();
        int query = url.indexOf('?');
        int fragment = url.indexOf('#');
        // Cuts at whichever of '?' or '#' comes first, so "h/p#f?x" gives "h/p", and "h/p?q=1#f"
        // also gives "h/p".
        if (query >= 0) end = Math.min(end, query);
        if (fragment >= 0) end = Math.min(end, fragment);
        return url.substring(0, end);
    }

    /**
     * Whether url points at the app's own sites (every own host lies under .example) or at the
     * local back end that the app's local-host setting names (ServerEnvConfig; host and port).
     */
    public static boolean isCtripURL(String url) {
        if (emptyOrNull(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url.trim());
            String host = uri.getHost();
            if (TextUtils.isEmpty(host)) {
                return false;
            }
            host = host.toLowerCase(Locale.ENGLISH);
            String localHost = Uri.parse(ServerEnvConfig.INSTANCE.getLocalHost()).getEncodedAuthority();
            return host.equals("example") || host.endsWith(".example")
                    || (localHost != null && localHost.equalsIgnoreCase(uri.getEncodedAuthority()));
        } catch (Exception e) {
            // Any parse or configuration error counts as not matching.
            return false;
        }
    }

    public static String getMD5(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes from sign-extending, so byte -1 prints as
                // "FF"; the result is 32 uppercase hex digits.
                sb.append(String.format(Locale.ENGLISH, "%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
