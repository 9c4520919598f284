/*
 * Builds Drawables that render one icon-font glyph as text in the "ibu_flt_iconfont" font. The
 * glyph comes from a string resource, the color from a color resource, and the size argument is
 * scaled with COMPLEX_UNIT_DIP into pixels. The four-argument overloads call the five-argument
 * ones with usePixel set to false. The two five-argument methods differ only in which TextDrawable
 * class they create. Each method first defers to PatchProxy.proxy when it reports isSupported.
 */
package com.ctrip.ibu.flight.tools.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.ColorRes;

import com.ctrip.ibu.flight.widget.view.TextDrawable;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FlightIconFontUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * fontId is a string resource holding the glyph; color must be a color resource id, not an
     * ARGB value.
     */
    public static Drawable getDrawable(Context context, int fontId, @ColorRes int color, int sp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(fontId), new Integer(color), new Integer(sp)}, null, changeQuickRedirect, true, 4736, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (Drawable) proxyResult.result;
        }
        return getDrawable(context, fontId, color, sp, false);
    }

    public static Drawable getDrawableWithAlpha(Context context, int fontId, @ColorRes int color, int sp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(fontId), new Integer(color), new Integer(sp)}, null, changeQuickRedirect, true, 4738, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (Drawable) proxyResult.result;
        }
        return getDrawableWithAlpha(context, fontId, color, sp, false);
    }

    public static Drawable getDrawable(Context context, int fontId, @ColorRes int color, int sp, boolean usePixel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(fontId), new Integer(color), new Integer(sp), new Byte(usePixel ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 4737, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE});
        if (proxyResult.isSupported) {
            return (Drawable) proxyResult.result;
        }
        // The size is scaled as dip by the display density, so 16 on a 2.0-density screen gives 32
        // px; getColor resolves the color resource through the context's resources.
        return new IconFontView.TextDrawable(context, context.getResources().getString(fontId),
                context.getResources().getColor(color),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sp, context.getResources().getDisplayMetrics()), "ibu_flt_iconfont", false);
    }

    /**
     * Same inputs and size conversion as getDrawable, but builds the flight widget TextDrawable
     * instead of IconFontView.TextDrawable.
     */
    public static Drawable getDrawableWithAlpha(Context context, int fontId, @ColorRes int color, int sp, boolean usePixel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(fontId), new Integer(color), new Integer(sp), new Byte(usePixel ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 4739, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE});
        if (proxyResult.isSupported) {
            return (Drawable) proxyResult.result;
        }
        return new TextDrawable(context, context.getResources().getString(fontId),
                context.getResources().getColor(color),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sp, context.getResources().getDisplayMetrics()), "ibu_flt_iconfont", false);
    }
}
