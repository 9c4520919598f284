/*
 * Static helpers that pick the platform call suited to the running API level for colors,
 * drawables, view backgrounds and removal of global layout listeners. Most of them first let
 * PatchProxy supply the result through changeQuickRedirect, and then branch on SdkVersionUtil
 * checks.
 */
package com.ctrip.ibu.utility;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class APICompatUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int getColor(Context context, int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(resId)}, null, changeQuickRedirect, true, 18110, new Class[]{Context.class, int.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // ContextCompat does the version branching here, so this helper adds nothing beyond the
        // PatchProxy hook.
        return ContextCompat.getColor(context, resId);
    }

    @TargetApi(21)
    public static Drawable getDrawable(Resources res, int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{res, new Integer(id)}, null, changeQuickRedirect, true, 18108, new Class[]{Resources.class, int.class});
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        // The two-argument getDrawable takes a theme; passing null resolves the drawable without
        // any theme attributes.
        if (SdkVersionUtil.l21()) {
            return res.getDrawable(id, null);
        }
        // The one-argument getDrawable remains the only form when SdkVersionUtil.l21() is false.
        return res.getDrawable(id);
    }

    @TargetApi(16)
    public static void setBackground(View view, Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{view, drawable}, null, changeQuickRedirect, true, 18109, new Class[]{View.class, Drawable.class}).isSupported) return;
        // setBackground exists from API 16; setBackgroundDrawable is the older name for the same
        // effect.
        if (SdkVersionUtil.highThanJellyBean16()) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    @TargetApi(16)
    public static void removeOnGlobalLayoutListenerOfViewTreeObserver(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // removeOnGlobalLayoutListener from API 16, its older name before.
        if (SdkVersionUtil.highThanJellyBean16()) {
            observer.removeOnGlobalLayoutListener(listener);
        } else {
            observer.removeGlobalOnLayoutListener(listener);
        }
    }
}
