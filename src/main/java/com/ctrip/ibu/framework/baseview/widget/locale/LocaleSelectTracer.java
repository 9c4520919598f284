/*
 * Sends analytics events for the language and country pickers. Each method wraps its one value in
 * a single-entry map, passes it to UbtUtil.trace under a fixed event name, and writes a debug line
 * under TAG. The click methods record a selection, and the onSave methods record the value
 * actually stored. The calls keep no state and can run in any order.
 */
package com.ctrip.ibu.framework.baseview.widget.locale;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.utility.CTLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class LocaleSelectTracer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag shared by all four methods' debug lines.
     */
    public static final String TAG = "ibu.locale";

    public static void clickLanguageSelect(String languageCode) {
        if (PatchProxy.proxy(new Object[]{languageCode}, null, changeQuickRedirect, true, 8370, new Class[]{String.class}).isSupported) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("languagecode", languageCode);
        UbtUtil.trace("ibu.menu.language.select", map);
        CTLog.d(TAG, "Click language: " + languageCode);
    }

    public static void clickCountrySelect(@Nullable String countryCode) {
        if (PatchProxy.proxy(new Object[]{countryCode}, null, changeQuickRedirect, true, 8369, new Class[]{String.class}).isSupported) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("countrycode", countryCode);
        UbtUtil.trace("ibu.menu.country.select", map);
        // Two events go out with the same map: the menu selection and the component enter event.
        UbtUtil.trace("ibu.component.select.country.enter", map);
        CTLog.d(TAG, "Click country: " + countryCode);
    }

    /**
     * Called by CountrySelectActivity.saveLocaleAndFinish right after onSaveCountry, with the
     * stored locale's string.
     */
    public static void onSaveLocale(String locale) {
        if (PatchProxy.proxy(new Object[]{locale}, null, changeQuickRedirect, true, 8372, new Class[]{String.class}).isSupported) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("locale", locale);
        UbtUtil.trace("ibu.menu.locale.saved", map);
        CTLog.d(TAG, "Save final locale: " + locale);
    }

    /**
     * Records the country after it has been stored, not on click; clickCountrySelect covers the
     * click.
     */
    public static void onSaveCountry(String countryCode) {
        if (PatchProxy.proxy(new Object[]{countryCode}, null, changeQuickRedirect, true, 8371, new Class[]{String.class}).isSupported) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("countrycode", countryCode);
        UbtUtil.trace("ibu.menu.country.select.saved", map);
        CTLog.d(TAG, "Save final country: " + countryCode);
    }
}
