/*
 * Looks up a language's display name in Shark, the localization store, under one fixed app id,
 * either from a full IBULocale or from a bare language code. Both public lookups query the key
 * "key.langName". When Shark yields null or empty text, they return that key string itself, so
 * callers always get non-empty text. Each method first offers the call to PatchProxy and returns
 * the patched result when a patch handles it.
 */
package com.ctrip.ibu.framework.baseview.widget.locale;

import android.text.TextUtils;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.shark.SharkAttributesKey;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class LocaleI18nUtil {
    /**
     * Read by every PatchProxy guard in the class; when a patch set here handles a call, its
     * result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final static String LOCALE_APP_ID_6002 = "6002";

    /**
     * 多语言语言获取
     */
    public static String getLanguageNameByLocale(IBULocale locale) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{locale}, null, changeQuickRedirect, true, 8366, new Class[]{IBULocale.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Needs a non-null locale. Its locale string, not its language code, scopes the lookup
        // through getStringWithLocaleAndAppId.
        String sharkValue = getStringWithLocaleAndAppId(LOCALE_APP_ID_6002, locale.getLocale(), "key.langName");
        if (TextUtils.isEmpty(sharkValue)) {
            sharkValue = "key.langName";
        }

        return sharkValue;
    }

    /**
     * 通过语言获取语言名称
     */
    public static String getLanguageNameByLanguageCode(String languageCode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{languageCode}, null, changeQuickRedirect, true, 8367, new Class[]{String.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        Map<String, Object> intel = new HashMap<>();
        intel.put(SharkAttributesKey.AppID, LOCALE_APP_ID_6002);
        intel.put(SharkAttributesKey.LanguageCode, languageCode);
        // Unlike the locale variant, this passes the LanguageCode attribute rather than Locale, so
        // the lookup is scoped by language alone.
        String sharkValue = Shark.getString("key.langName", intel);
        if (TextUtils.isEmpty(sharkValue)) {
            sharkValue = "key.langName";
        }
        return sharkValue;
    }

    /**
     * 获取多语言文案
     */
    private static String getStringWithLocaleAndAppId(String sharkAppId, String locale, String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sharkAppId, locale, key}, null, changeQuickRedirect, true, 8368, new Class[]{String.class, String.class, String.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Fresh attribute map per call; Shark.getString receives the app id and locale with the
        // key, and null or empty results are passed back unchanged for the caller to handle.
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(SharkAttributesKey.AppID, sharkAppId);
        attrs.put(SharkAttributesKey.Locale, locale);
        return Shark.getString(key, attrs);
    }

}
