/*
 * Formats a Throwable as one string for logging, holding its toString value and its stack frames.
 * getThrowableString builds the text, and getStack supplies the frame list, with each frame
 * rendered by String.valueOf.
 */
package com.ctrip.ibu.utility;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ThrowableUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static List<String> getStack(Throwable throwable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 18336, new Class[]{Throwable.class});
        if (result.isSupported) {
            return (List) result.result;
        }
        List<String> ret = new ArrayList<>();
        // A null throwable yields an empty list, so the output then reads "StackTrace: []".
        if (throwable == null) {
            return ret;
        }
        final StackTraceElement[] elements = throwable.getStackTrace();
        if (elements != null && elements.length != 0) {
            for (StackTraceElement element : elements) {
                ret.add(String.valueOf(element));
            }
        }
        return ret;
    }

    public static String getThrowableString(Throwable throwable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 18337, new Class[]{Throwable.class});
        if (!result.isSupported) {
            // String.valueOf prints "null" for a null throwable. The list is rendered by its
            // toString, e.g. "[a.B.c(B.java:10), ...]".
            return String.format("ErrorMessage: %s\nStackTrace: %s", String.valueOf(throwable), getStack(throwable));
        }
        return (String) result.result;
    }

}
