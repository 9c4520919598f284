/*
 * Turns a color name string into a resolved color int. parseColorByNamedColor maps each known name
 * to a color resource id and asks ContextCompat for its value in the given context, so the result
 * follows that context's resources and configuration. Unknown names give null rather than an
 * error.
 */
package com.ctrip.ibu.framework.common.util;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public class IBUDarkThemeHelper {
    @Nullable
    public static Integer parseColorByNamedColor(Context context, String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, value}, null, changeQuickRedirect, true, 14328, new Class[]{Context.class, String.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Stays null unless a case matches; the switch has no default branch, so any name outside
        // the list, including different capitalisation such as "BrandingBlue", falls through with
        // null.
        Integer colorRes = null;
        // Switching on a String calls hashCode on it, so value must not be null or a
        // NullPointerException is thrown.
        switch (value) {
            case "brandingBlue":
                colorRes = R.color.color_branding_blue;
                break;
            case "brandingOrange":
                colorRes = R.color.color_branding_orange;
                break;

            case "contentWhite":
                colorRes = R.color.color_content_white;
                break;
            case "secondaryContentWhite":
                colorRes = R.color.color_secondary_content_white;
                break;
            case "tertiaryGray":
                colorRes = R.color.color_tertiary_gray;
                break;
            case "quaternaryGray":
                colorRes = R.color.color_quaternary_gray;
                break;

            case "tertiaryBlack":
                colorRes = R.color.color_tertiary_black;
                break;
            case "secondaryBlack":
                colorRes = R.color.color_secondary_black;
                break;
            // Aliases such as "blackAlias" and "whiteAlias" are separate names with their own
            // resources, distinct from "black" and "white".
            case "blackAlias":
                colorRes = R.color.color_black_alias;
                break;
            case "secondaryGray":
                colorRes = R.color.color_secondary_gray;
                break;
            case "fifthGray":
                colorRes = R.color.color_fifth_gray;
                break;

            case "blue":
                colorRes = R.color.color_blue;
                break;

            case "white":
                colorRes = R.color.color_white;
                break;
            case "whiteAlias":
                colorRes = R.color.color_white_alias;
                break;
            case "black":
                colorRes = R.color.color_black;
                break;
            case "gray":
                colorRes = R.color.color_gray;
                break;

            case "green":
                colorRes = R.color.color_green;
                break;
            case "red":
                colorRes = R.color.color_red;
                break;
            case "secondaryRed":
                colorRes = R.color.color_secondary_red;
                break;
            case "orange":
                colorRes = R.color.color_orange;
                break;
            case "cyan":
                colorRes = R.color.color_cyan;
                break;

            case "lightOrange":
                colorRes = R.color.color_light_orange;
                break;
            case "secondaryOrange":
                colorRes = R.color.color_secondary_orange;
                break;
            case "placeholderGray":
                colorRes = R.color.color_placeholder_gray;
                break;
            // Both the spelling "fuschia" and "fuchsia" are accepted and point at two separate
            // resources, so changing one color does not change the other.
            case "fuschia"://FUCHSIA
                colorRes = R.color.color_fuschia;
                break;
            case "fuchsia":
                colorRes = R.color.color_fuchsia;
                break;
        }

        if (colorRes == null) return null;

        // ContextCompat.getColor resolves the id against the context's current configuration, so
        // the same name can give a different int under another theme or night mode of that
        // context.
        return ContextCompat.getColor(context, colorRes);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
