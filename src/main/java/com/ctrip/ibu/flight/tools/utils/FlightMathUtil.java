/*
 * Formats doubles as display strings and tests whether a double has no fractional part. Each
 * method first defers to PatchProxy.proxy when it reports isSupported.
 */
package com.ctrip.ibu.flight.tools.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FlightMathUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Uses US symbols with comma grouping and at most two fraction digits, with DecimalFormat's
     * default half-even rounding: 1234.567 gives "1,234.57" and 5.0 gives "5". Zero, including
     * -0.0 which compares equal to it, returns "0" directly.
     */
    public static String doubleToString(double input) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Double(input)}, null, changeQuickRedirect, true, 4765, new Class[]{Double.TYPE});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        DecimalFormatSymbols sym = new DecimalFormatSymbols(Locale.US);
        sym.setGroupingSeparator(',');
        String decimalFormat = "#,###.##";
        if (input == 0.0) {
            return "0";
        } else return new DecimalFormat(decimalFormat, sym).format(input);
    }


    //only show two decimal
    public static String doubleToStringWith2Decimal(double input) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Double(input)}, null, changeQuickRedirect, true, 4767, new Class[]{Double.TYPE});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String decimalFormat = "#.##";
        // Uses the default locale's symbols and no grouping, so 1234.5 gives "1234.5" in the US
        // but "1234,5" in a locale whose decimal separator is a comma.
        return new DecimalFormat(decimalFormat).format(input);
    }

    public static boolean isIntegerForDouble(double value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Double(value)}, null, changeQuickRedirect, true, 4766, new Class[]{Double.TYPE});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Compares the fraction above floor with 1E-10: 3.00000000001 counts as whole but
        // 2.99999999999 does not. NaN and infinity both give false.
        return value - Math.floor(value) < 1E-10;
    }
}
