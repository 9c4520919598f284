/*
 * Maps two constants to the strings Error and Warning. fromValue matches exactly and
 * case-sensitively, and throws IllegalArgumentException otherwise, null included.
 */
package com.ctrip.ibu.framework.common.business.constant;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public enum SeverityCodeType {

  Error("Error"), Warning("Warning");

  private final String value;

  SeverityCodeType(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  public static SeverityCodeType fromValue(String v) {

    // When the Robust redirect reports isSupported, its result is returned before the lookup runs.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 12897,
        new Class[]{String.class});
    if (result.isSupported) {
      return (SeverityCodeType) result.result;
    }

    for (SeverityCodeType c : SeverityCodeType.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }

  public static ChangeQuickRedirect changeQuickRedirect;
}
