/*
 * Resolves localized strings through Shark under one fixed app id. The two getString overloads
 * look up text by resource id or by key, and setTextString chooses between them, or returns the
 * value as plain text, from the argument's runtime type and prefix. Any of the three can be
 * replaced by a Robust patch, whose result is then returned unchanged.
 */
package com.eltatro.base.shark.utils;

import androidx.annotation.StringRes;

import com.ctrip.ibu.localization.Shark;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.util.util.StringUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPI18nUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Format args are handed to Shark unchanged.
     */
    public static String getString(@StringRes int resId, Object... args) {
        AppMethodBeat.i(69318);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId), args}, null, changeQuickRedirect, true, 8223, new Class[]{Integer.TYPE, Object[].class}, String.class);
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(69318);
            return patched;
        }
        String text = Shark.getStringWithAppid("YOUR_SHARK_APP_ID", resId, args);
        AppMethodBeat.o(69318);
        return text;
    }

    public static String setTextString(Object strId, Object... args) {
        AppMethodBeat.i(69320);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strId, args}, null, changeQuickRedirect, true, 8225, new Class[]{Object.class, Object[].class}, String.class);
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(69320);
            return patched;
        }
        String text;
        // Null input, or text that StringUtil.emptyOrNull reports as empty, yields "" rather than
        // null.
        if (strId != null && !StringUtil.emptyOrNull(strId.toString())) {
            // E.g. Integer 12 goes to the resource-id lookup after a toString/parseInt round trip;
            // "key.title" goes to the key lookup; "Hello", or any other object's toString, is
            // returned without lookup.
            text = strId instanceof Integer ? getString(Integer.parseInt(strId.toString()), args) :
                    strId instanceof String && strId.toString().startsWith("key.") ? getString(strId.toString(), args) : strId.toString();
        } else {
            text = "";
        }
        AppMethodBeat.o(69320);
        return text;
    }

    /**
     * Key lookup under the same app id literal as the resource-id overload.
     */
    public static String getString(String key, Object... args) {
        AppMethodBeat.i(69319);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, args}, null, changeQuickRedirect, true, 8224, new Class[]{String.class, Object[].class}, String.class);
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(69319);
            return patched;
        }
        String text = Shark.getStringWithAppid("YOUR_SHARK_APP_ID", key, args);
        AppMethodBeat.o(69319);
        return text;
    }
}
