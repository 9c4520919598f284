/*
 * Reads fields out of an identity-card number string by fixed character positions, without
 * checking its length or format. The birth date is copied out as yyyy-MM-dd, and the parity of a
 * single digit decides the boolean that parseSexOfIdcard returns. Both methods first offer the
 * call to PatchProxy.proxy and return its result when the call is supported.
 */
package com.ctrip.ibu.utility;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CardNoParserUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String parseBirthdayOfIdcard(String idcard) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{idcard}, null, changeQuickRedirect, true, 19406, new Class[]{String.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        // The birth date is stored as yyyyMMdd starting at index 6
        final int DATE_START_INDEX = 6;
        // Needs at least 14 characters; a shorter string throws StringIndexOutOfBoundsException
        // and a null one throws NullPointerException. Characters are copied as they are, so
        // non-digits pass through.
        char year1 = idcard.charAt(DATE_START_INDEX);
        char year2 = idcard.charAt(DATE_START_INDEX + 1);
        char year3 = idcard.charAt(DATE_START_INDEX + 2);
        char year4 = idcard.charAt(DATE_START_INDEX + 3);
        char month1 = idcard.charAt(DATE_START_INDEX + 4);
        char month2 = idcard.charAt(DATE_START_INDEX + 5);
        char day1 = idcard.charAt(DATE_START_INDEX + 6);
        char day2 = idcard.charAt(DATE_START_INDEX + 7);

        // Example: if characters 6 to 13 read 19900512, the result is 1990-05-12.
        StringBuilder birth = new StringBuilder();
        birth.append(year1).append(year2).append(year3).append(year4)
                .append("-")
                .append(month1).append(month2)
                .append("-")
                .append(day1).append(day2);
        return birth.toString();
    }

    public static boolean parseSexOfIdcard(String idcard) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{idcard}, null, changeQuickRedirect, true, 19407, new Class[]{String.class});
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        // Uses the 17th character (index 16), so the string needs at least 17 characters, and a
        // non-digit there throws NumberFormatException. Example: a '3' gives 3 % 2 = 1 and returns
        // true, while a '4' returns false.
        return Integer.parseInt(idcard.substring(16, 17)) % 2 != 0;
    }
}
