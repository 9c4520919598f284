/*
 * Checks whether a string equals one of two fixed currency codes, ignoring case, with each check
 * first offered to PatchProxy.
 */
package app.util2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class CurrencyChecks {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isGbp(final String input) {
        AppMethodBeat.i(6262);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 25529, new Class[]{String.class});
        if (result.isSupported) {
            boolean value = (Boolean) result.result;
            AppMethodBeat.o(6262);
            return value;
        }
        // Calling equalsIgnoreCase on the literal makes a null input return false instead of
        // throwing; "gbp" and "Gbp" match, " GBP" with a leading space does not.
        boolean matches = "GBP".equalsIgnoreCase(input);
        AppMethodBeat.o(6262);
        return matches;
    }

    public static boolean isEur(final String input) {
        AppMethodBeat.i(6263);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 25530, new Class[]{String.class});
        if (result.isSupported) {
            boolean value = (Boolean) result.result;
            AppMethodBeat.o(6263);
            return value;
        }
        // Same rule as isGbp: null gives false and case is ignored.
        boolean matches = "EUR".equalsIgnoreCase(input);
        AppMethodBeat.o(6263);
        return matches;
    }
}
