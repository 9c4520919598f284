/*
 * Static helpers for screen pixel values: the height of an Activity's default display, and a
 * rounded dp-to-px conversion. Each method first returns PatchProxy's result when it reports
 * isSupported. Every return path closes AppMethodBeat with the same id it opened.
 */
package com.eltatro.base.view.ScrollLayout;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ScrollUtils {
    /**
     * to get screen height
     */
    public static  int getScreenHeight(Context context) {
        AppMethodBeat.i(71434);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null,changeQuickRedirect,true,10228,new Class[]{Context.class},int.class);
        if (proxy.isSupported) {
            int value = (int) proxy.result;
            AppMethodBeat.o(71434);
            return value;
        }
        // context must be an Activity because of the cast below; heightPixels is read from the
        // default display's metrics.
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(outMetrics);
        int heightPixels = outMetrics.heightPixels;
        AppMethodBeat.o(71434);
        return heightPixels;
    }

    public static  int dp2Px(Context contex, float dpVal) {
        AppMethodBeat.i(71435);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{contex, dpVal}, null,changeQuickRedirect,true,10229,new Class[]{Context.class, float.class},int.class);
        if (proxy.isSupported) {
            int value = (int) proxy.result;
            AppMethodBeat.o(71435);
            return value;
        }
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5 px.
        int px = (int) (dpVal * contex.getResources().getDisplayMetrics().density + 0.5F);
        AppMethodBeat.o(71435);
        return px;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

}
