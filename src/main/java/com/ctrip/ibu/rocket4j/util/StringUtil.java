/*
 * Reports whether a string is null or has zero length; PatchProxy may first supply a replacement
 * result, which is returned as-is when its isSupported flag is set.
 */
package com.ctrip.ibu.rocket4j.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class StringUtil {

  public static boolean isEmpty(String content) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 17595,
        new Class[]{String.class});
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return content == null || content.length() == 0;
  }

  public static ChangeQuickRedirect changeQuickRedirect;
}
