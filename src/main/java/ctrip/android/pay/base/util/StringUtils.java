/*
 * Offers a null-safe emptiness test, an optional regex check and prefix truncation. matchesRegex
 * builds on isEmpty and treats a missing or unusable pattern as passing, so only a valid pattern
 * can reject input.
 */
package ctrip.android.pay.base.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Pattern;

public class StringUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isEmpty(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 45509, new Class[]{String.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (str == null || str.length() == 0) {
            return true;
        }
        return false;
    }

    // An empty or invalid pattern counts as a match
    public static boolean matchesRegex(String regex, String input) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{regex, input}, null, changeQuickRedirect, true, 45514, new Class[]{String.class, String.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (isEmpty(regex)) {
            return true;
        }
        try {
            // matches() needs the whole input to fit, e.g. "\\d+" accepts "123" but not "12a"; the
            // pattern is compiled on every call, and a null input throws inside and so also counts
            // as a match.
            return Pattern.compile(regex).matcher(input).matches();
        } catch (Exception e) {
            return true;
        }
    }

    public static String truncate(String str, int maxLength) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Integer(maxLength)}, null, changeQuickRedirect, true, 45511, new Class[]{String.class, Integer.TYPE});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Shorter strings come back unchanged, otherwise the first maxLength chars, e.g. "abcdef"
        // with 4 gives "abcd" and "abcd" with 4 gives "abcd"; a negative maxLength makes substring
        // throw.
        if (str.length() < maxLength) {
            return str;
        }
        return str.substring(0, maxLength);
    }
}
