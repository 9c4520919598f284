/*
 * Declares an abstract base whose only member is a static patch slot.
 */
package ctrip.foundation;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class FoundationBase {
  public static ChangeQuickRedirect changeQuickRedirect;
}
