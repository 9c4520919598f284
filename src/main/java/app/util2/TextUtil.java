/*
 * Shortens strings to a character limit with a trailing "..." and strips spaces, tabs and
 * newlines. Each method first gives an installed Robust patch the chance to return its own result.
 */
package app.util2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TextUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static String truncateDefault(String origin) {
        AppMethodBeat.i(5949);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{origin}, null, changeQuickRedirect, true, 25220, new Class[]{String.class});
        if (result.isSupported) {
            String str = (String) result.result;
            AppMethodBeat.o(5949);
            return str;
        }
        // 14 is the default limit, so strings of 14 or more characters come back as 13 characters
        // plus "...".
        String truncated = truncate(origin, 14);
        AppMethodBeat.o(5949);
        return truncated;
    }

    public static String truncate(String origin, int limit) {
        AppMethodBeat.i(5950);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{origin, new Integer(limit)}, null, changeQuickRedirect, true, 25221, new Class[]{String.class, Integer.TYPE});
        if (result.isSupported) {
            AppMethodBeat.o(5950);
            return (String) result.result;
        }else if (origin.length() < limit) {
            AppMethodBeat.o(5950);
            return origin;
        }
        String str = origin.substring(0, limit - 1) + "...";
        AppMethodBeat.o(5950);
        return str;
    }

    public static String removeWhitespace(String origin) {
        AppMethodBeat.i(5951);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{origin}, null, changeQuickRedirect, true, 25222, new Class[]{String.class});
        if (result.isSupported) {
            AppMethodBeat.o(5951);
            return (String) result.result;
        }else if (StringUtils.isEmpty(origin)) {
            AppMethodBeat.o(5951);
            return "";
        }
        // Only space, tab and newline are removed; carriage returns, non-breaking spaces and other
        // whitespace remain.
        String res = origin.replace(" ", "").replace("\t", "").replace("\n", "");
        AppMethodBeat.o(5951);
        return res;
    }
}
