/*
 * Helpers for text: blank checks, case-insensitive matching, masking a uid, lenient number
 * parsing, time and list formatting, URL checks and stack-trace text. Each accepts null input
 * without throwing. The parsers return a default instead of raising an exception.
 */
package ctrip.android.imlib.sdk.utils;

import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * String helpers of the IM SDK.
 */
public class StringUtil {
    private static final Pattern URL_PATTERN = Pattern.compile("^(https?|ftp)://\\S+$", Pattern.CASE_INSENSITIVE);

    public static boolean isEmpty(String s) {
        // Unlike TextUtils.isEmpty, this also counts whitespace-only text as empty.
        return s == null || s.trim().length() == 0;
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        if (a == null || b == null) {
            // Two nulls are equal, but null and a non-null string are not.
            return a == b;
        }
        return a.equalsIgnoreCase(b);
    }

    /** True when s equals (ignoring case) any of the candidates. */
    public static boolean equalsIgnoreCaseWithOne(String s, String... candidates) {
        if (candidates == null) {
            return false;
        }
        for (String candidate : candidates) {
            if (equalsIgnoreCase(s, candidate)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A user id as shown to others: the middle of the id is masked.
     */
    public static String encryptUID(String uid) {
        // Ids of four characters or fewer are returned unmasked.
        if (TextUtils.isEmpty(uid) || uid.length() <= 4) {
            return uid;
        }
        // Keeps a third of the length at each end, at most three characters. A 5-character id
        // keeps 1+1 with 3 stars, a 6-character id keeps 2+2 with 2 stars, and a 12-character id
        // keeps 3+3 with 6 stars.
        int keep = Math.min(3, uid.length() / 3);
        StringBuilder builder = new StringBuilder(uid.substring(0, keep));
        for (int i = keep; i < uid.length() - keep; i++) {
            builder.append('*');
        }
        builder.append(uid.substring(uid.length() - keep));
        return builder.toString();
    }

    public static long toLong(String s) {
        return toLong(s, 0L);
    }

    public static long toLong(String s, long defaultValue) {
        if (TextUtils.isEmpty(s)) {
            return defaultValue;
        }
        try {
            // Surrounding spaces are trimmed first. Text that isn't an integer, or that overflows
            // a long, gives the default.
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int toInt(String s, int defaultValue) {
        if (TextUtils.isEmpty(s)) {
            return defaultValue;
        }
        try {
            // Same rules as toLong, within the int range.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Seconds as "m:ss"; empty for no length. */
    public static String formatVideoTime(long seconds) {
        if (seconds <= 0) {
            return "";
        }
        // Minutes aren't wrapped into hours, so 75 gives "1:15" and 3725 gives "62:05". Locale.US
        // keeps the digits ASCII.
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** Drops blank lines and the blanks around the text. */
    public static String removeBlanks(String s) {
        if (s == null) {
            return null;
        }
        // Multiline mode makes ^ match at each line start, so every line holding only spaces or
        // tabs is removed with its line break. trim then strips the ends, including a blank last
        // line that has no break.
        return s.replaceAll("(?m)^[ \\t]*\\r?\\n", "").trim();
    }

    public static String listToString(List<String> list, char separator) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    public static boolean isUrl(String s) {
        // The whole trimmed text must be one http, https or ftp URL without whitespace, in any
        // letter case.
        return !TextUtils.isEmpty(s) && URL_PATTERN.matcher(s.trim()).matches();
    }

    public static String getFirstNonNullString(String... values) {
        if (values != null) {
            for (String value : values) {
                // Null and "" are skipped, but a whitespace-only string counts as a value here.
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }
        return "";
    }

    public static String getExceptionDetailInfo(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        // printStackTrace writes the trace and its causes into the StringWriter, which then gives
        // it back as text.
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
