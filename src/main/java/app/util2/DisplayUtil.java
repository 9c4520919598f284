/*
 * Reads the default display's metrics through the window service and uses them to convert between
 * dp, px and sp. getDensity and getScaledDensity go through getDisplayMetrics, and the three
 * converters call those, so every conversion makes a fresh metrics query. Only getScreenWidth and
 * getScreenHeight check for a null context, returning 0; every other path needs a non-null one.
 * Each method first lets PatchProxy supply a result and pairs AppMethodBeat.i and o around every
 * return.
 */
package app.util2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class DisplayUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取屏幕的DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        AppMethodBeat.i(6082);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null,
                changeQuickRedirect, true, 25350, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            DisplayMetrics patched = (DisplayMetrics) proxyResult.result;
            AppMethodBeat.o(6082);
            return patched;
        }
        // There is no null check, so the context must be non-null. Each call fills a new
        // DisplayMetrics from the default display, so callers may change the returned object
        // freely.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        AppMethodBeat.o(6082);
        return outMetrics;
    }

    /**
     *
     * getScreenWidth:获取屏幕宽度. <br/>
     */
    public static int getScreenWidth(Context context) {
        AppMethodBeat.i(6077);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null,
                changeQuickRedirect, true, 25345, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            int patched = (Integer) proxyResult.result;
            AppMethodBeat.o(6077);
            return patched;
        }
        // A null context yields 0 rather than an exception, so a width of 0 may mean the context
        // was missing.
        if (context == null) {
            AppMethodBeat.o(6077);
            return 0;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // widthPixels follows the current orientation: it is the shorter side in portrait and the
        // longer side in landscape.
        int width = outMetrics.widthPixels;
        AppMethodBeat.o(6077);
        return width;
    }

    /**
     *
     * getScreenHeight:获取屏幕高度. <br/>
     */
    public static int getScreenHeight(Context context) {
        AppMethodBeat.i(6078);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null,
                changeQuickRedirect, true, 25346, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            int patched = (Integer) proxyResult.result;
            AppMethodBeat.o(6078);
            return patched;
        }
        if (context == null) {
            AppMethodBeat.o(6078);
            return 0;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // heightPixels also follows orientation and swaps with the width when the screen rotates.
        int height = outMetrics.heightPixels;
        AppMethodBeat.o(6078);
        return height;
    }

    /**
     * 获取密度
     */
    public static float getDensity(Context context) {
        AppMethodBeat.i(6083);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null,
                changeQuickRedirect, true, 25351, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            float patched = (Float) proxyResult.result;
            AppMethodBeat.o(6083);
            return patched;
        }
        // This path has no null check of its own, so a null context fails inside
        // getDisplayMetrics.
        DisplayMetrics metrics = getDisplayMetrics(context);
        float retValue = metrics.density;
        AppMethodBeat.o(6083);
        return retValue;
    }

    /**
     * 获取ScaledDensity
     */
    public static float getScaledDensity(Context context) {
        AppMethodBeat.i(6084);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null,
                changeQuickRedirect, true, 25352, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            float patched = (Float) proxyResult.result;
            AppMethodBeat.o(6084);
            return patched;
        }
        DisplayMetrics metrics = getDisplayMetrics(context);
        // scaledDensity is density multiplied by the user's font scale, so it differs from
        // getDensity whenever the font size setting is changed.
        float retValue = metrics.scaledDensity;
        AppMethodBeat.o(6084);
        return retValue;
    }

    /**
     * 根据手机的分辨率从dp的单位转成px(像素)
     */
    public static int dpToPx(Context context, int dp) {
        AppMethodBeat.i(6085);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, dp}, null,
                changeQuickRedirect, true, 25353, new Class[]{Context.class, int.class});
        if (proxyResult.isSupported) {
            int patched = (Integer) proxyResult.result;
            AppMethodBeat.o(6085);
            return patched;
        }
        // Adding 0.5 before the int cast rounds halves up for positive values: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px. The cast truncates toward zero, so negatives round the
        // other way: -10 dp at density 2 gives -19.5, which becomes -19.
        int px = (int) (dp * getDensity(context) + 0.5f);
        AppMethodBeat.o(6085);
        return px;
    }

    /**
     * 根据手机的分辨率从px(像素)的单位转成为dp
     */
    public static int pxToDp(Context context, int px) {
        AppMethodBeat.i(6086);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, px}, null,
                changeQuickRedirect, true, 25354, new Class[]{Context.class, int.class});
        if (proxyResult.isSupported) {
            int patched = (Integer) proxyResult.result;
            AppMethodBeat.o(6086);
            return patched;
        }
        // Divides by density, then rounds the same way: 100 px at density 2.75 is 36.36, plus 0.5
        // is 36.86, which becomes 36 dp.
        int dp = (int) (px / getDensity(context) + 0.5f);
        AppMethodBeat.o(6086);
        return dp;
    }

    /**
     * 根据手机的分别率从px(像素)的单位转成为sp
     *
     * @param context 上下文对象
     * @param px      px像素值
     */
    public static int pxToSp(Context context, int px) {
        AppMethodBeat.i(6088);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, px}, null,
                changeQuickRedirect, true, 25356, new Class[]{Context.class, int.class});
        if (proxyResult.isSupported) {
            int patched = (Integer) proxyResult.result;
            AppMethodBeat.o(6088);
            return patched;
        }
        // Uses scaledDensity, so the result tracks the font-scale setting. For example, 30 px at
        // scaledDensity 3.3 is 9.09, plus 0.5, giving 9 sp.
        int sp = (int) (px / getScaledDensity(context) + 0.5f);
        AppMethodBeat.o(6088);
        return sp;
    }
}
