/*
 * Hides, shows and detects the on-screen keyboard through the system InputMethodManager and the
 * window's visible frame. Each method first offers the call to PatchProxy with the shared static
 * changeQuickRedirect, and returns early, or with the proxied result, when the proxy reports the
 * call as handled; otherwise the local body runs. The methods share no other state and need no
 * call order.
 */
package com.ctrip.ibu.utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SoftKeyboardUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void hiddenInputMethod(final Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 18318, new Class[]{Activity.class}).isSupported) {
            return;
        }
        try {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides only when the input method is active and some view holds focus, because the
            // window token comes from the focused view. Any exception, a null manager included, is
            // caught and its message logged, with an empty string for a null message.
            if (manager.isActive() && activity.getCurrentFocus() != null) {
                manager.hideSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            String s = e.getMessage();
            CTLog.i(s == null ? "" : s);
        }
    }

    public static void showInputMethod(final View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 18319, new Class[]{View.class}).isSupported) {
            return;
        }
        // Uses the application-wide context from ContextHolder rather than the view's own, so
        // ContextHolder.sContext must be set before this is called. SHOW_FORCED keeps the keyboard
        // up until it is hidden explicitly.
        final InputMethodManager manager = (InputMethodManager) ContextHolder.sContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static boolean isKeyboardShown(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18320, new Class[]{View.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        final float SOFT_KEY_BOARD_MIN_HEIGHT = 100f;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // The gap between the root view's bottom and the visible frame's bottom is taken as the
        // keyboard height; e.g. at density 2.5 the gap must exceed 250 px to count as shown.
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > SOFT_KEY_BOARD_MIN_HEIGHT * dm.density;
    }
}
