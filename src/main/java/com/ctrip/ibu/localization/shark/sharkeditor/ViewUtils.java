/*
 * Static helpers that convert dp to pixels and read screen size, screen height in dp and status
 * bar height from a Context. They keep no state, and each works on its own.
 */
package com.ctrip.ibu.localization.shark.sharkeditor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ViewUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Multiplies by the display density and truncates toward zero: 1dp at density 2.75 gives 2px,
     * and 0.3dp at density 1.0 gives 0.
     */
    public static int dp2px(Context context, float value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Float(value)}, null, changeQuickRedirect, true, 16459, new Class[]{Context.class, float.class});
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        }

        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale);
    }

    /**
     * Divides the pixel height by density and rounds up: 1920px at density 2.75 is about 698.2,
     * returned as 699dp.
     */
    public static int getScreenDpHeight(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16458, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        }

        float density = context.getResources().getDisplayMetrics().density;
        int hDp = (int) Math.ceil(context.getResources().getDisplayMetrics().heightPixels / density);
        return hDp;
    }

    /**
     * Fills a new Point with the default display's width and height in pixels through the
     * WindowManager.
     */
    public static Point getScreenSize(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16456, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (Point)proxyResult.result;
        }

        Point size = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(size);
        return size;
    }

    /**
     * Looks up the platform dimen "status_bar_height"; getIdentifier returns 0 when no such
     * resource exists, and the method then returns 0.
     */
    public static int getStatusBarHeight(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16457, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        }

        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height","dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

}
