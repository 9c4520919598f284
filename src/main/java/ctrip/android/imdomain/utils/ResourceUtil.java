/*
 * Looks up strings, colors, drawables and color state lists by resource id, builds
 * selected/unselected ColorStateLists and parses color strings. The resource lookups that take a
 * Context pass it through getContext. For a null context, getContext substitutes the current
 * Activity from FoundationContextHolder and then the application context, so callers may pass
 * null. Each method except the deprecated getColor(int) first offers its arguments to
 * PatchProxy.proxy and returns that result when it is marked isSupported.
 */
package ctrip.android.imdomain.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.foundation.FoundationContextHolder;

public class ResourceUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getStringFromRes(@StringRes int stringRes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(stringRes)}, null, changeQuickRedirect, true, 37034, new Class[]{Integer.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        }
        // Uses the application context directly, without the Activity fallback that getContext
        // applies.
        return IMTextUtil.getString(BaseContextUtil.getApplicationContext(), stringRes);
    }

    @Deprecated
    public static int getColor(@ColorRes int colorRes) {
        // Passes the application context, which getContext keeps, so the color is resolved against
        // that context's theme rather than an Activity's. This overload skips the PatchProxy
        // check.
        return ResourceUtil.getColor(BaseContextUtil.getApplicationContext(), colorRes);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int drawableRes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(drawableRes)}, null, changeQuickRedirect, true, 37036, new Class[]{Context.class, Integer.TYPE});
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        context = getContext(context);
        // The one-argument Resources.getDrawable takes no theme, so theme attributes in the
        // drawable are not resolved against the context's theme.
        return context.getResources().getDrawable(drawableRes);
    }

    public static ColorStateList getColorStateList(@ColorRes int colorRes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(colorRes)}, null, changeQuickRedirect, true, 37037, new Class[]{Integer.TYPE});
        if (result.isSupported) {
            return (ColorStateList) result.result;
        }
        // Passing null makes getContext prefer the current Activity, unlike getColor(int), which
        // passes the application context.
        return getColorStateList(null, colorRes);
    }

    public static ColorStateList getColorStateList(Context context, @ColorRes int colorRes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(colorRes)}, null, changeQuickRedirect, true, 37038, new Class[]{Context.class, Integer.TYPE});
        if (result.isSupported) {
            return (ColorStateList) result.result;
        }
        context = getContext(context);
        // The null theme argument means the color state list is resolved without any theme.
        return context.getResources().getColorStateList(colorRes, null);
    }

    public static ColorStateList createSelectColorStateList(Context context, final int selectColor, final int unselectColor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(selectColor), new Integer(unselectColor)}, null, changeQuickRedirect, true, 37039, new Class[]{Context.class, Integer.TYPE, Integer.TYPE});
        if (result.isSupported) {
            return (ColorStateList) result.result;
        }
        // The state rows line up index by index with colors. ColorStateList picks the first row
        // that matches, so a selected view gets selectColor and an unselected one matches the
        // negated state_selected row and gets unselectColor.
        final int[] colors = new int[]{selectColor, unselectColor};
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_selected};
        states[1] = new int[]{-android.R.attr.state_selected};
        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }

    public static int getColor(Context context, @ColorRes int colorRes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(colorRes)}, null, changeQuickRedirect, true, 37035, new Class[]{Context.class, Integer.TYPE});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        context = getContext(context);
        return context.getResources().getColor(colorRes, context.getTheme());
    }

    private static Context getContext(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 37041, new Class[]{Context.class});
        if (result.isSupported) {
            return (Context) result.result;
        }
        // A non-null context is returned unchanged; only null triggers the two fallbacks, tried in
        // this order.
        if (context == null) {
            context = FoundationContextHolder.getCurrentActivity();
        }
        if (context == null) {
            context = BaseContextUtil.getApplicationContext();
        }
        return context;
    }

    @ColorInt
    public static int getColor(String token, int defaultColor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, new Integer(defaultColor)}, null, changeQuickRedirect, true, 37040, new Class[]{String.class, Integer.TYPE});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB and named colors: "#FF0000"
        // gives 0xFFFF0000, while "xyz" throws and yields defaultColor. Catching Exception also
        // covers a null token.
        try {
            return Color.parseColor(token);
        } catch (Exception e) {
            return defaultColor;
        }
    }
}
