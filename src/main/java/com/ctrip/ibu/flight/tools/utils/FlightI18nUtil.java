/*
 * Looks up localized strings from Shark under the flight app id, either by resource id or by
 * string key, and passes the format args through. A result that is empty or still starts with
 * "key." is logged as a translation error through FlightLogUtil. That result is still returned
 * unchanged, so callers may display it. Each method first defers to PatchProxy.proxy when it
 * reports isSupported.
 */
package com.ctrip.ibu.flight.tools.utils;

import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil;
import com.ctrip.ibu.localization.Shark;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FlightI18nUtil {

    /**
     * App id passed to every Shark lookup in this class.
     */
    public static final String FLIGHT_SHARK_APP_ID = "37777";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getString(@StringRes int stringId, Object... args) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(stringId), args}, null, changeQuickRedirect, true, 4734, new Class[]{Integer.TYPE, Object[].class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String result = Shark.getStringWithAppid(FLIGHT_SHARK_APP_ID, stringId, args);
        if (TextUtils.isEmpty(result) || result.startsWith("key.")) {
            // The numeric id is logged as text so the trace names the entry that failed to
            // resolve.
            FlightLogUtil.logDevTrace("shark_translate_error", String.valueOf(stringId));
        }
        return result;
    }

    public static String getString(String stringExt, Object... args) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stringExt, args}, null, changeQuickRedirect, true, 4735, new Class[]{String.class, Object[].class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String result = Shark.getStringWithAppid(FLIGHT_SHARK_APP_ID, stringExt, args);
        if (TextUtils.isEmpty(result) || result.startsWith("key.")) {
            FlightLogUtil.logDevTrace("shark_translate_error", stringExt);
        }
        return result;
    }
}
