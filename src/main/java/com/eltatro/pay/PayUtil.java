/*
 * Formats a Double amount for PayPal, unless a patch dispatcher entry under this class key answers
 * the call first.
 */
package com.eltatro.pay;

import com.miderel.patchdispatcher.ASMUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PayUtil {
    public static String toMoneyFomatPayPal(Double value) {
        if (ASMUtils.getInterface("5727bd6687c467ddbfe0b59045840ed7", 1) != null) {
            return (String) ASMUtils.getInterface("5727bd6687c467ddbfe0b59045840ed7", 1).accessFunc(1, new Object[]{value}, null);
        }
        // "##.##" keeps at most two decimals and drops trailing zeros, and US symbols make the
        // separator a dot: 12.5 gives "12.5" and 3.456 gives "3.46".
        DecimalFormat myformat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
        return myformat.format(value);
    }
}
