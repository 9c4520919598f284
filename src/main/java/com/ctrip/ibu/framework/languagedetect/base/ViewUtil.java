/*
 * Converts between dp, sp and px using the display metrics of a Context's resources, reads screen
 * and status bar sizes, and toggles view visibility. The class holds only static helpers behind a
 * private constructor, so it is never instantiated. The non-deprecated methods first hand their
 * arguments to changeQuickRedirect and return its result when the proxy supports the call. The
 * deprecated methods skip that step.
 */
package com.ctrip.ibu.framework.languagedetect.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * view 工具类
 */
public class ViewUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 将dp转为px
     */
    @Deprecated
    public static int dp2px(Context context, float dpValue) {
        // The cast truncates: 10dp at density 2.75 gives 27.5, which is returned as 27.
        return (int) getRawSize(context, TypedValue.COMPLEX_UNIT_DIP, dpValue);
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     */
    @Deprecated
    public static int sp2px(Context context, float spValue) {
        // applyDimension scales sp by the font scaling in the display metrics as well as by
        // density, then the cast truncates.
        return (int) getRawSize(context, TypedValue.COMPLEX_UNIT_SP, spValue);
    }

    /**
     * 将px值转换为dip或dp值，保证尺寸大小不变
     */
    @Deprecated
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest value: 100px at density 2.75 is
        // 36.36, plus 0.5 gives 36.86, which is returned as 36.
        return (int) (pxValue / scale + 0.5f);
    }

    @Deprecated
    public static float getRawSize(Context context, int unit, float size) {
        Resources res = context.getResources();
        return TypedValue.applyDimension(unit, size, res.getDisplayMetrics());
    }

    public static int getScreenDpHeight(Context context) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(
                    new Object[]{context},
                    null,
                    redirect,
                    true, 15129, new Class[]{Context.class});
            if (result.isSupported)
                return (int) result.result;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float scale = displayMetrics.density;
        // Rounds up so a partial dp still counts: 1920px at density 2.75 is 698.18, which is
        // returned as 699.
        return (int) Math.ceil(displayMetrics.heightPixels / scale);
    }

    public static void setViewHidden(View view, boolean hidden) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(
                    new Object[]{view, new Byte(hidden ? (byte) 1 : (byte) 0)},
                    null,
                    redirect,
                    true, 15130, new Class[]{View.class, Boolean.TYPE});
            if (result.isSupported)
                return;
        }
        if (view == null) return;
        // Uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    private ViewUtil() {
    }

    public static float getDimension(Context context, int resId) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(
                    new Object[]{context, new Integer(resId)},
                    null,
                    redirect,
                    true, 15131, new Class[]{Context.class, Integer.TYPE});
            if (result.isSupported)
                return (float) result.result;
        }
        // Returns pixels scaled by the current display metrics, not the raw number stored in the
        // resource.
        return context.getResources().getDimension(resId);
    }

    @Deprecated
    public static int getStatusBarHeight(Context context) {
        int resourceId;
        int heightDimensionPixelSize = 0;
        Resources resources = context.getResources();

        //获取 status_bar_height 资源的ID
        resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        // getIdentifier returns 0 when the platform has no such dimen, in which case the height
        // stays 0.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            heightDimensionPixelSize = resources.getDimensionPixelSize(resourceId);
        }
        return heightDimensionPixelSize;
    }

    public static Point getScreenSize(Context context) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(
                    new Object[]{context},
                    null,
                    redirect,
                    true, 15132, new Class[]{Context.class});
            if (result.isSupported)
                return (Point) result.result;
        }
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Fills the Point with the default display's width in x and its height in y.
        wm.getDefaultDisplay().getSize(point);
        return point;
    }
}
