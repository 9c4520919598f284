/*
 * Masks personal strings by replacing a middle run of characters with '*' while keeping a prefix
 * and often a suffix. The email masker reuses the general masker on the part before '@'. Each
 * public method first asks the patch proxy for a replacement result. Every exit path closes the
 * AppMethodBeat.i call with AppMethodBeat.o using the same id, so any new return must do the same.
 */
package ctrip.foundation.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 用于脱敏的工具类
 */
public final class SensitiveUtil {
    /**
     * Shared redirect handle passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String sensitize(String content) {
        AppMethodBeat.i(104834);
        // When the proxy reports isSupported, its result is returned and the masking below is
        // skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 38925, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(104834);
            return result;
        }
        // A null argument throws NullPointerException here, and a single character is returned as
        // is.
        if (content.length() == 1) {
            AppMethodBeat.o(104834);
            return content;
        }
        if (content.length() == 2) {
            String stringBuilder2 = String.valueOf(content.charAt(0)) + "*";
            AppMethodBeat.o(104834);
            return stringBuilder2;
        }
        // The mask covers one more than a third of the length, capped by what is left after the
        // kept prefix. For example, length 7 gives n=2 and n2=min(3,5)=3, so "abcdefg" becomes
        // "ab***fg".
        int n = content.length() / 3;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(content.subSequence(0, n));
        int n2 = Math.min(n + 1, content.length() - n);
        for (int i = 0; i < n2; ++i) {
            stringBuilder.append('*');
        }
        // Short inputs end in stars with no tail: length 3 gives n=1 and n2=2, so "abc" becomes
        // "a**". Empty input also takes this path and returns "".
        if (n + n2 == content.length()) {
            String string = stringBuilder.toString();
            AppMethodBeat.o(104834);
            return string;
        }
        String stringBuilder3 = stringBuilder.append(content.subSequence(n + n2, content.length())).toString();
        AppMethodBeat.o(104834);
        return stringBuilder3;
    }

    /**
     * 身份证脱敏
     * */
    public static String sensitizeIdentityNumber(String number) {
        AppMethodBeat.i(104835);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{number}, null, changeQuickRedirect, true, 38926, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(104835);
            return result;
        }
        // length cannot be changed when sensitized, meaning you will always get the same data when you sensitize it twice.
        int n = number.length() - 5 - 4;
        // Inputs of 9 characters or fewer would have no middle left to mask, so they are returned
        // unchanged.
        if (n <= 0) {
            AppMethodBeat.o(104835);
            return number;
        }
        // For 18 characters, 5 are kept, 9 stars are added, and the last 4 are kept.
        StringBuilder builder = new StringBuilder(number.substring(0, 5));
        for (int i = 0; i < n; ++i) {
            builder.append('*');
        }
        String stringBuilder = builder.append(number.substring(5 + n)).toString();
        AppMethodBeat.o(104835);
        return stringBuilder;
    }

    /**
     * 信用卡脱敏
     * */
    public static String sensitizeCreditCardNumber(String number) {
        AppMethodBeat.i(104836);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{number}, null, changeQuickRedirect, true, 38927, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(104836);
            return result;
        }
        // length cannot be changed when sensitized, meaning you will always get the same data when you sensitize it twice.
        int n = number.length() - 6 - 4;
        // Inputs of 10 characters or fewer are returned unchanged.
        if (n <= 0) {
            AppMethodBeat.o(104836);
            return number;
        }
        // For 16 digits, 6 are kept, 6 stars are added, and the last 4 are kept.
        StringBuilder builder = new StringBuilder(number.substring(0, 6));
        for (int i = 0; i < n; ++i) {
            builder.append('*');
        }
        String stringBuilder = builder.append(number.substring(6 + n)).toString();
        AppMethodBeat.o(104836);
        return stringBuilder;
    }

    /**
     * 邮件地址脱敏
     * */
    public static String sensitizeEmail(String email) {
        AppMethodBeat.i(104837);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{email}, null, changeQuickRedirect, true, 38928, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(104837);
            return result;
        }
        int atIndex = email.indexOf('@');
        // Without an '@', the whole string is masked like any other text.
        if (atIndex == -1) {
            String sensitize = sensitize(email);
            AppMethodBeat.o(104837);
            return sensitize;
        }
        String sensitize = sensitize(email.substring(0, atIndex)) + email.substring(atIndex, email.length());
        AppMethodBeat.o(104837);
        return sensitize;
    }
}
