/*
 * Checks strings for emptiness in a null-tolerant way and parses booleans without throwing. Each
 * method runs the PatchProxy check and AppMethodBeat tracing first.
 */
package app.util2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class StringUtil2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isEmptyString(String paramString) {
        AppMethodBeat.i(6147);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{paramString}, null,
                changeQuickRedirect, true, 25413, new Class[]{String.class});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(6147);
            return booleanValue;
        }
        boolean z;
        // The string is not trimmed, so " " counts as non-empty, while the text "null" in any case
        // counts as empty.
        if (paramString == null || paramString.length() == 0 || "null".equalsIgnoreCase(paramString)) {
            z = true;
        } else {
            z = false;
        }
        AppMethodBeat.o(6147);
        return z;
    }

    public static boolean isNotEmptyString(String str) {
        AppMethodBeat.i(6155);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect,
                true, 25421, new Class[]{String.class});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(6155);
            return booleanValue;
        }
        boolean z;
        // This is not the exact negation of isEmptyString: it trims first and matches "null"
        // case-sensitively. So "  " is neither empty nor non-empty, and "NULL" counts as both.
        if (str == null || str.trim().equals("") || str.trim().equals("null")) {
            z = false;
        } else {
            z = true;
        }
        AppMethodBeat.o(6155);
        return z;
    }

    public static boolean parseBooleanSafe(String str) {
        AppMethodBeat.i(6159);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null,
                changeQuickRedirect, true, 25425, new Class[]{String.class});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(6159);
            return booleanValue;
        }
        try {
            // Boolean.parseBoolean returns true only for "true" in any case; null, "yes", "1" and
            // every other value give false.
            boolean parseBoolean = Boolean.parseBoolean(str);
            AppMethodBeat.o(6159);
            return parseBoolean;
        } catch (Exception e) {
            AppMethodBeat.o(6159);
            return false;
        }
    }
}
