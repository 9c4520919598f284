/*
 * Turns a locale id string into a java.util.Locale built from the matching IBULocale's language
 * and country codes, falling back to the manager's current locale when the id has no match.
 */
package com.ctrip.ibu.framework.baseview.util;

import androidx.annotation.NonNull;

import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Locale;

public class LocaleUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static Locale ibuLocaleToLocale(String localeID) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localeID}, null, changeQuickRedirect, true, 6108, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (Locale) proxyResult.result;
        }
        IBULocale ibuLocale = IBULocaleManager.getInstance().getIBULocale(localeID);
        // An id with no match yields null here, so the result uses the current locale rather than
        // failing.
        if (ibuLocale == null) {
            ibuLocale = IBULocaleManager.getInstance().getCurrentLocale();
        }
        return new Locale(ibuLocale.getLauangeCode(), ibuLocale.getCountryCode());
    }
}
