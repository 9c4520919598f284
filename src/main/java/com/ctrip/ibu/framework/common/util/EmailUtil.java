/*
 * Masks the part of an email before the first '@' with asterisks and keeps the rest; getCipher
 * builds the asterisk runs.
 */
package com.ctrip.ibu.framework.common.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class EmailUtil {

    public static String encryptEmail(String email) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{email}, null, changeQuickRedirect, true, 14325, new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // Null or empty input yields "", and text with no '@' or starting with '@' is returned
        // unchanged.
        if (email == null || email.length() == 0) {
            return "";
        }
        if (!email.contains(SYMBOL_AT))
            return email;

        int atLoactoin = email.indexOf(SYMBOL_AT);
        if (atLoactoin == 0) return email;

        String target = email.substring(0, atLoactoin);
        int length = target.length();

        String headSection = "";
        // Lengths 1 to 3 keep only the first character, so "ab" becomes "a*" and "x" becomes "*".
        if (length == 1) {
            headSection = getCipher(1);
        } else if (length <= 3) {
            headSection = target.substring(0, 1) + getCipher(length - 1);
        } else {
            // For longer parts n = length/3 characters are kept, the next n+1 masked and the rest
            // kept, so the length is unchanged: "abcdef" (n=2) gives "ab***f" and "abcd" (n=1)
            // gives "a**d".
            int encryptLen = length / 3;
            int normalLen = encryptLen;

            headSection = target.substring(0, normalLen)
                    + getCipher(encryptLen + 1)
                    + target.substring(encryptLen * 2 + 1, length);
        }
        if (email.charAt(email.length() - 1) == '#') {
            headSection += email.substring(atLoactoin, email.length() - 1);
        } else {
            headSection += email.substring(atLoactoin, email.length());
        }
        return headSection;
    }

    private static String getCipher(int length) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(length)}, null, changeQuickRedirect, true, 14326, new Class[]{int.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // Zero or negative lengths give an empty string.
        if (length < 1)
            return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(SYMBOL_ASTERISK);
        }
        return builder.toString();
    }

    public static final String SYMBOL_AT = "@";
    public static final String SYMBOL_ASTERISK = "*";
    public static ChangeQuickRedirect changeQuickRedirect;
}
