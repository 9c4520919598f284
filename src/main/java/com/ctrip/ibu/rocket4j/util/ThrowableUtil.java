/*
 * Formats a Throwable for logs: getStack converts its stack frames to one string each, and
 * getThrowableString joins the throwable's own text with that list into a single message. Both
 * return a non-null result even for a null input.
 */
package com.ctrip.ibu.rocket4j.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ThrowableUtil {

  public static List<String> getStack(Throwable throwable) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 17597,
        new Class[]{Throwable.class});
    if (result.isSupported) {
      return (List) result.result;
    }
    List<String> stacks = new ArrayList<String>();
    if (throwable == null) {
      return stacks;
    }

    StackTraceElement[] traceElements = throwable.getStackTrace();
    // A null throwable or an empty trace yields an empty list rather than null, so callers can
    // iterate or print without checks.
    if (traceElements == null || traceElements.length == 0) {
      return stacks;
    }

    for (StackTraceElement e : traceElements) {
      stacks.add(String.valueOf(e));
    }
    return stacks;
  }

  public static String getThrowableString(Throwable e) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 17598,
        new Class[]{Throwable.class});
    if (result.isSupported) {
      return (String) result.result;
    }
    // For a null e this gives "ErrorMessage: null\nStackTrace: []", because String.valueOf prints
    // null and getStack returns an empty list. The list part comes from ArrayList.toString, so
    // frames appear comma-separated inside brackets.
    return String.format("ErrorMessage: %s\nStackTrace: %s", String.valueOf(e), getStack(e));
  }

  public static ChangeQuickRedirect changeQuickRedirect;
}
