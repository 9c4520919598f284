/*
 * Converts between dp and pixels, and reads screen width, height, density and the status-bar
 * offset from an Activity's or Context's display data. Each method first lets a Robust patch
 * supply the result and keeps no state between calls. Arguments are not null-checked, so a null
 * Context or Activity throws at its first member access.
 */
package com.eltatro.base.util.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class DisplayUtils {
    // Robust hotfix redirect; when a patch is loaded, calls are dispatched to it.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Adds 0.5 before the int cast so positive results round to the nearest pixel. At density
     * 2.75, 10 dp gives 27.5 + 0.5 = 28.0, so 28 px. For negative dp the cast truncates toward
     * zero: -10 dp gives -27.5 + 0.5 = -27.
     */
    public static int dp2px(Context context, float dp) {
        AppMethodBeat.i(70251);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Float(dp)}, null, changeQuickRedirect, true, 9128, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(70251);
            return intValue;
        }
        int dp2px = (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
        AppMethodBeat.o(70251);
        return dp2px;
    }

    /**
     * Inverse of dp2px with the same rounding: 100 px at density 3 gives 33.33 + 0.5 = 33.83, cast
     * to 33 dp.
     */
    public static int px2dp(Context context, float px) {
        AppMethodBeat.i(70252);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Float(px)}, null, changeQuickRedirect, true, 9129, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(70252);
            return intValue;
        }
        int px2dp = (int) ((px / context.getResources().getDisplayMetrics().density) + 0.5f);
        AppMethodBeat.o(70252);
        return px2dp;
    }

    public static int getWidthPx(Activity activity) {
        AppMethodBeat.i(70253);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9130, new Class[]{Activity.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(70253);
            return intValue;
        }
        // getMetrics fills a fresh DisplayMetrics for the default display. widthPixels follows the
        // current rotation, so it swaps with the height in landscape.
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int i = metric.widthPixels;
        AppMethodBeat.o(70253);
        return i;
    }

    public static int getHeightPx(Activity activity) {
        AppMethodBeat.i(70254);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9131, new Class[]{Activity.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(70254);
            return intValue;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int i = metrics.heightPixels;
        AppMethodBeat.o(70254);
        return i;
    }

    public static int getDensityDpi(Activity activity) {
        AppMethodBeat.i(70255);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9132, new Class[]{Activity.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(70255);
            return intValue;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int i = metrics.densityDpi;
        AppMethodBeat.o(70255);
        return i;
    }

    public static int getStatusHeight(Activity activity) {
        AppMethodBeat.i(70256);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9133, new Class[]{Activity.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(70256);
            return intValue;
        }
        // The top edge of the window's visible display frame is taken as the status bar height.
        // The value reflects the window as laid out at the time of the call.
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int status_height = frame.top;
        AppMethodBeat.o(70256);
        return status_height;
    }
}
