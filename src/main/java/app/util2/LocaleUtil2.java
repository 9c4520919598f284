/*
 * Reports whether the language returned by CommonUtil2.getLanguage is German, Spanish, French or
 * Italian. Each check compares language codes without regard to case. If the lookup throws or
 * returns null, the check returns false instead of throwing. All four checks share the PatchProxy
 * check and AppMethodBeat tracing.
 */
package app.util2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Locale;

public class LocaleUtil2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LocaleUtil2() {
    }

    public static boolean isGermanLocale() {
        AppMethodBeat.i(6179);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 25446, new Class[0]);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(6179);
            return booleanValue;
        }
        try {
            // Locale.GERMANY.getLanguage() is "de", and the whole string must match, so a value
            // such as "de-DE" does not count as German.
            if (CommonUtil2.getLanguage().equalsIgnoreCase(Locale.GERMANY.getLanguage())) {
                AppMethodBeat.o(6179);
                return true;
            }
            AppMethodBeat.o(6179);
            return false;
        } catch (Exception e) {
            AppMethodBeat.o(6179);
            return false;
        }
    }

    public static boolean isSpanishLocale() {
        AppMethodBeat.i(6178);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 25445, new Class[0]);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(6178);
            return booleanValue;
        }
        try {
            // This check compares against a literal instead of a Locale constant; because case is
            // ignored, both "es" and "ES" match.
            if (CommonUtil2.getLanguage().equalsIgnoreCase("ES")) {
                AppMethodBeat.o(6178);
                return true;
            }
            AppMethodBeat.o(6178);
            return false;
        } catch (Exception e) {
            AppMethodBeat.o(6178);
            return false;
        }
    }

    public static boolean isFrenchLocale() {
        AppMethodBeat.i(6177);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 25444, new Class[0]);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(6177);
            return booleanValue;
        }
        try {
            // Locale.FRENCH.getLanguage() gives "fr", so only that exact code matches, in any
            // case.
            if (CommonUtil2.getLanguage().equalsIgnoreCase(Locale.FRENCH.getLanguage())) {
                AppMethodBeat.o(6177);
                return true;
            }
            AppMethodBeat.o(6177);
            return false;
        } catch (Exception e) {
            AppMethodBeat.o(6177);
            return false;
        }
    }

    public static boolean isItalianLocale() {
        AppMethodBeat.i(6176);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 25443, new Class[0]);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(6176);
            return booleanValue;
        }
        try {
            // Locale.ITALIAN.getLanguage() gives "it", so only that exact code matches, in any
            // case.
            if (CommonUtil2.getLanguage().equalsIgnoreCase(Locale.ITALIAN.getLanguage())) {
                AppMethodBeat.o(6176);
                return true;
            }
            AppMethodBeat.o(6176);
            return false;
        } catch (Exception e) {
            AppMethodBeat.o(6176);
            return false;
        }
    }
}
