/*
 * Static helpers that resolve localized text through Shark under the My Trip application id,
 * either by string resource id or by string key, passing any format arguments through. Both
 * overloads share one APP_ID that is read once when the class loads.
 */
package com.ctrip.ibu.myctrip.myctripbase.localization;

import androidx.annotation.StringRes;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.utility.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public class MyTripI18nUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is resolved during class initialization from ContextHolder.sContext. That context must
     * already be set before the first getString call here, or class initialization fails with a
     * NullPointerException.
     */
    private final static String APP_ID = ContextHolder.sContext.getString(R.string.mytrip_shark_app_id);

    public static String getString(@StringRes int resId, Object... args) {
        // resId is boxed because PatchProxy takes its arguments as an Object array. The matching
        // Class array lets a patch tell this overload apart from the String one.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(resId), args}, null, changeQuickRedirect, true, 16892, new Class[]{int.class, Object[].class});
        if (proxy.isSupported) {
            return (String)proxy.result;
        } else {
            return Shark.getStringWithAppid(APP_ID, resId, args);
        }
    }

    public static String getString(String key, Object... args) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, args}, null, changeQuickRedirect, true, 16893, new Class[]{String.class, Object[].class});
        if (proxy.isSupported) {
            return (String)proxy.result;
        }
        // Only the key type differs from the resource-id overload; the app id and arguments go to
        // Shark the same way.
        return Shark.getStringWithAppid(APP_ID, key, args);
    }
}
