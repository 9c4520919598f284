/*
 * Shows a toast from either a string resource id or any char sequence, passing both to
 * CommonUtil.showToast, and the short and long variants run the same code. Each method first
 * offers the call to PatchProxy with changeQuickRedirect and returns at once when it reports the
 * call as supported.
 */
package com.ctrip.ibu.flight.tools.utils;

import androidx.annotation.StringRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.basebusiness.utils.CommonUtil;

/**
 * for toast
 */

public class FlightToastUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showShortToast(@StringRes int content) {
        if (PatchProxy.proxy(new Object[]{new Integer(content)}, null, changeQuickRedirect, true, 4790, new Class[]{int.class}).isSupported) return;
        // The id is turned into text by FlightI18nUtil.getString with an empty argument array, so
        // no format arguments are filled in.
        CommonUtil.showToast(FlightI18nUtil.getString(content, new Object[0]));
    }

    public static void showShortToast(CharSequence text) {
        if (PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 4789, new Class[]{CharSequence.class}).isSupported) return;
        // Appending an empty string turns any char sequence into a String, and a null text becomes
        // the literal string "null".
        CommonUtil.showToast(text + "");
    }

    public static void showLongToast(@StringRes int content) {
        if (PatchProxy.proxy(new Object[]{new Integer(content)}, null, changeQuickRedirect, true, 4792, new Class[]{int.class}).isSupported) return;
        CommonUtil.showToast(FlightI18nUtil.getString(content, new Object[0]));
    }

    public static void showLongToast(CharSequence text) {
        if (PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 4791, new Class[]{CharSequence.class}).isSupported) return;
        CommonUtil.showToast(text + "");
    }
}
