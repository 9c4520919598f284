/*
 * Holds one static helper that applies the first-strong-LTR text direction to a TextView, behind a
 * patch hook that can replace it.
 */
package com.ctrip.ibu.framework.util;

import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IBUCompatUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 设置 firstStrongLtr 文本方向，系统不支持时忽略抛出的异常
    public static void setTextDirectionFirstStrongLtr(TextView textView) {
        if (PatchProxy.proxy(new Object[]{textView}, null, changeQuickRedirect, true, 15391, new Class[]{TextView.class}).isSupported) {
            return;
        }
        // Catching Throwable rather than Exception also covers Errors such as NoSuchMethodError,
        // leaving the view's direction unchanged.
        try {
            textView.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_LTR);
        } catch (Throwable e){}
    }
}
