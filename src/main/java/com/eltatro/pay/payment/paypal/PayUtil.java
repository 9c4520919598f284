package com.eltatro.pay.payment.paypal;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PayUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Formats to at most two decimals and drops trailing zeros, without grouping. For example,
     * 12.0 gives "12", 12.5 gives "12.5" and 3.456 gives "3.46". The decimal separator is always
     * a dot, and a null argument makes DecimalFormat throw IllegalArgumentException.
     */
    public static String toMoneyFomatPayPal(Double doubleString) {
        AppMethodBeat.i(77556);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{doubleString}, null, changeQuickRedirect, true, 15975,
                new Class[]{Double.class}, String.class);
        if (proxyResult.isSupported) {
            String patchedResult = (String) proxyResult.result;
            AppMethodBeat.o(77556);
            return patchedResult;
        }

        DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
        String formatted = df.format(doubleString);
        AppMethodBeat.o(77556);
        return formatted;
    }
}
