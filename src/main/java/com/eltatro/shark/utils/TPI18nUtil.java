/*
 * Resolves localised text through Shark under one fixed application id. One getString overload
 * looks text up by Android string resource id and the other by string key; both pass the format
 * arguments on. setTextString picks a lookup from its argument's type and prefix. Each method may
 * be served instead by an ASMUtils interface, called with a null receiver because the methods are
 * static.
 */
package com.eltatro.shark.utils;

import androidx.annotation.StringRes;

import com.ctrip.ibu.localization.Shark;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.utils.StringUtil;

public class TPI18nUtil {

    public static String getString(@StringRes int resId, Object... args) {

        if (ASMUtils.getInterface("317a987f8a8118419995cbc062cfb51a", 1) != null) {
            return (String)
                    ASMUtils.getInterface("317a987f8a8118419995cbc062cfb51a", 1).accessFunc(1, new Object[]{resId, args}, null);
        }
        String result = Shark.getStringWithAppid("YOUR_SHARK_APP_ID", resId, args);
        return result;
    }

    public static String getString(String key, Object... args) {

        if (ASMUtils.getInterface("317a987f8a8118419995cbc062cfb51a", 2) != null) {
            return (String)
                    ASMUtils.getInterface("317a987f8a8118419995cbc062cfb51a", 2).accessFunc(2, new Object[]{key, args}, null);
        }
        String result = Shark.getStringWithAppid("YOUR_SHARK_APP_ID", key, args);
        return result;
    }

    public static String setTextString(Object originText, Object... args) {

        if (ASMUtils.getInterface("317a987f8a8118419995cbc062cfb51a", 3) != null) {
            return (String)
                    ASMUtils.getInterface("317a987f8a8118419995cbc062cfb51a", 3).accessFunc(3, new Object[]{originText, args}, null);
        }
        // Null, or anything whose text is empty, yields an empty string with no lookup.
        if (originText == null || StringUtil.emptyOrNull(originText.toString()) ) {
            return "";
        }
        // An Integer such as 42 is looked up as resource id 42; parsing its text back gives the
        // same int.
        if (originText instanceof Integer ) {
            return TPI18nUtil.getString(Integer.parseInt(originText.toString()), args);
        }
        // Key.title is looked up by key, while title, like any other value, is returned as its own
        // text.
        if (originText instanceof String && originText.toString().startsWith("key.")) {
            return TPI18nUtil.getString(originText.toString(), args);
        }
        return originText.toString();

    }
}
