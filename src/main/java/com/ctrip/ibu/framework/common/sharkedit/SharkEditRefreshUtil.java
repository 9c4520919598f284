/*
 * Exposes a single static refresh() entry point whose body is empty.
 */
package com.ctrip.ibu.framework.common.sharkedit;

import com.meituan.robust.ChangeQuickRedirect;

public class SharkEditRefreshUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void refresh() {}
}
