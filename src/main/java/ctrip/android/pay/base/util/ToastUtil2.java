/*
 * Shows a toast through the toast helper held by PayConfig's pay utils, and does nothing when
 * either the utils or its toast is missing.
 */
package ctrip.android.pay.base.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.context.PayConfig;

public class ToastUtil2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showToast2(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 45308, new Class[]{String.class}).isSupported && PayConfig.INSTANCE.getPayUtils() != null && PayConfig.INSTANCE.getPayUtils().getToast() != null) {
            PayConfig.INSTANCE.getPayUtils().getToast().showToast(str);
        }
    }
}
