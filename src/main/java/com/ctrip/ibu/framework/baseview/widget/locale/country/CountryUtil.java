/*
 * Answers locale questions from remote Cargo values and the app and system locales.
 * cargoLanguageChange and cargoHideSetting each read one key under app id 37 with locale en-US and
 * compare the value with a fixed string. isTaiWan first checks the system locale against fixed
 * strings and a comma-separated list from Cargo. It then logs all inputs through UbtUtil and
 * returns true only when the app's current locale also matches.
 */
package com.ctrip.ibu.framework.baseview.widget.locale.country;

import com.ctrip.ibu.cargo.Cargo;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class CountryUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean cargoLanguageChange() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8507, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Object value = Cargo.engine().appId("37").key("key.common.country.title.change.taiwan").locale("en-US").getValue();
        // Only the exact string "1" gives true; null, a non-string value or "true" all give false,
        // because equals is called on the literal.
        return "1".equals(value);
    }

    public static boolean cargoHideSetting() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8508, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Object hideCountry = Cargo.engine().appId("37").locale("en-US").key("key.common.country.show.taiwan").getValue();
        // True only for the exact string "0"; a missing or null value returns false.
        return "0".equals(hideCountry);
    }

    public static boolean isTaiWan() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8506, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        final String currentLocale = IBULocaleManager.getInstance().getCurrentLocale().getLocale();
        final String sysLocale = ContextHolder.sSystemLocale.toString();
        // Locale.toString() writes zh_TW with an underscore; the hyphen form is also accepted, and
        // case is ignored in both.
        boolean isTw = "zh_TW".equalsIgnoreCase(sysLocale)
                ||
                "zh-TW".equalsIgnoreCase(sysLocale);

        String tw = null;
        // The Cargo list can only add matches: a null value makes split throw, and a non-string
        // makes the cast throw. Either is caught and reported, leaving isTw as already computed.
        try {
            tw = (String) Cargo.engine().locale("en-US").appId("37").key("key.common.country.tw.hide.system.locale").getValue();
            // Each entry is compared whole and case-insensitively, so a list "zh_HK,zh_MO" with
            // system locale zh_hk sets isTw.
            for (String s : tw.split(",")) {
                if (s.equalsIgnoreCase(sysLocale)) {
                    isTw = true;
                    break;
                }
            }
        } catch (Throwable e) {
            IbuExceptionHelper.boom(
                    ExceptionData.createBuilder(GroupName.Public, "CountryUtil")
                            .addException(e)
                            .get()
            );
        }

        // The trace records the raw Cargo string, which is null if the read failed, and the
        // system-locale flag rather than the returned result.
        Map<String, Object> map = new HashMap<>();
        map.put("locale", currentLocale);
        map.put("sysLocale", sysLocale);
        map.put("cargoConfig", tw);
        map.put("isTW", isTw);
        UbtUtil.trace("com.ctrip.ibu.framework.baseview.widget.locale.country.CountryUtil", map);

        // Only the underscore form is accepted for the app locale. For example, app locale zh_TW
        // with system locale en_US and no list match returns false.
        return "zh_TW".equalsIgnoreCase(currentLocale) && isTw;
    }
}
