/*
 * Resolves localized strings through Shark under a fixed app id read from the tripkit_shark_app_id
 * resource. One overload takes a resource id and the other a string key. Both forward the format
 * arguments unchanged, and a loaded patch can override either.
 */
package com.ctrip.ibu.framework.util;

import androidx.annotation.StringRes;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.utility.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public class TripKitI18NUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read once when the class is initialized, so ContextHolder.sContext must already be set
     * before the first use of this class; the id then stays fixed for the life of the process.
     */
    private static final String APP_ID = ContextHolder.sContext.getString(R.string.tripkit_shark_app_id);

    public static String getString(@StringRes int resId, Object... formatArgs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId), formatArgs}, null, changeQuickRedirect, true, 15395, new Class[]{Integer.TYPE, Object[].class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return Shark.getStringWithAppid(APP_ID, resId, formatArgs);
        }
    }

    public static String getString(String resId, Object... formatArgs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resId, formatArgs}, null, changeQuickRedirect, true, 15396, new Class[]{String.class, Object[].class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return Shark.getStringWithAppid(APP_ID, resId, formatArgs);
        }
    }
}
