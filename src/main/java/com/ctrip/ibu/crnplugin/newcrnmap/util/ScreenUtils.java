/*
 * Static helpers that convert dp to pixels and read the screen size, status bar height, and
 * navigation bar presence and height. They use the platform's display metrics, system resources
 * and Display. getNavigationBarHeight depends on isNavigationBarShow, and getStatusBarHeight falls
 * back to dp2px. Each method lets a PatchProxy redirect supply the result first.
 */
package com.ctrip.ibu.crnplugin.newcrnmap.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 屏幕相关的工具类
 */
public class ScreenUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 意图阻止其他开发者调用此构造函数
     */
    private ScreenUtils() {
        /**
         * 不可实例化
         */
        throw new AssertionError();
    }


    /**
     * dp转px
     */
    public static int dp2px(Context ctx, int dpVal) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ctx, dpVal}, null, changeQuickRedirect, true, 1609, new Class[]{Context.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // The cast truncates toward zero: 45 dp at density 2.75 gives 123.75, which is returned as
        // 123.
        return (int) (dpVal * ctx.getResources().getDisplayMetrics().density);
    }


    /**
     * 获取屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1610, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Reads the pixel width from the context's display metrics; MapAlertDialog uses this value
        // as its dialog and content width.
        return context.getResources().getDisplayMetrics().widthPixels;

    }

    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1611, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1612, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // 20 dp is the fallback used when the platform defines no status_bar_height dimen.
        int result = dp2px(context, 20);
        int resId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, so the dimen is read only for a
        // positive id.
        if (resId > 0) {
            result = context.getResources().getDimensionPixelSize(resId);
        }
        return result;
    }

    /**
     * 是否有底部navigationBar
     * 通过比较屏幕可用尺寸与真实尺寸判断虚拟按键是否显示
     */
    public static boolean isNavigationBarShow(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 1613, new Class[]{Activity.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // On API 17 and above, getRealSize gives the full display and getSize the area apps can
        // use, so a taller real height means a bar takes space. Example: a real height of 2340 and
        // a usable height of 2214 return true. Only heights are compared, so a bar on the side in
        // landscape is not detected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point realSize = new Point();
            Point size = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            return realSize.y != size.y;
        } else {
            // Below API 17, the result is inferred from hardware keys alone: with no permanent
            // menu key and no back key, a navigation bar is assumed.
            boolean menu = ViewConfiguration.get(activity).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            boolean flag;
            if (!menu && !back) {
                flag = true;
            } else {
                flag = false;
            }
            return flag;
        }
    }

    /**
     * 获取虚拟按键的高度
     */
    public static int getNavigationBarHeight(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 1614, new Class[]{Activity.class});
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Stays 0 when no bar is detected or the system dimen is missing.
        int result = 0;
        if (isNavigationBarShow(activity)) {
            Resources res = activity.getResources();
            // The system navigation_bar_height dimen is read in pixels, and only after a bar has
            // been detected.
            int resourceId = res.getIdentifier("navigation_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }
}
