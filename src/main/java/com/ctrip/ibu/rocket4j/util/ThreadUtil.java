/*
 * Turns a thread's current stack into a list of text lines, one per frame, using String.valueOf on
 * each element. A null thread, an empty stack or an error while reading returns the list built so
 * far, possibly empty, rather than null.
 */
package com.ctrip.ibu.rocket4j.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ThreadUtil {

  public static List<String> getThreadStackTrace(Thread thread) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{thread}, null, changeQuickRedirect, true, 17596,
        new Class[]{Thread.class});
    if (result.isSupported) {
      return (List) result.result;
    }
    List<String> stacks = new ArrayList<String>();
    if (thread == null) {
      return stacks;
    }

    // Reading another thread's stack can throw, for example a SecurityException, so any Throwable
    // is swallowed and the caller still gets a list.
    try {
      StackTraceElement[] traceElements = thread.getStackTrace();
      if (traceElements.length == 0) {
        return stacks;
      }

      for (StackTraceElement e : traceElements) {
        stacks.add(String.valueOf(e));
      }
    } catch (Throwable ignored) {

    }
    return stacks;
  }

  public static ChangeQuickRedirect changeQuickRedirect;
}
