/*
 * Reads the current locale from IBULocaleManager in several string forms and answers a few locale
 * checks against the constants declared here. Each call reads the manager again, so results follow
 * locale switches without any caching. Of the constants, only LOCALE_KR, LOCALE_JP, LOCALE_TC and
 * LOCALE_HK_EN are compared in this class. Every method except the deprecated
 * getCurrentLanguageCode first defers to PatchProxy.proxy when it reports isSupported.
 */
package com.ctrip.ibu.flight.tools.utils;

import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FlightLanguageUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Short language codes; TC is "tc", which is not an ISO 639 language code.
     */
    public static final String EN = "en";
    public static final String ZH = "zh";
    public static final String KR = "ko";
    public static final String JP = "ja";
    public static final String TC = "tc";
    public static final String FR = "fr";
    public static final String ES = "es";
    public static final String DE = "de";
    public static final String RU = "ru";

    /**
     * Underscore-separated language_COUNTRY strings, compared case-insensitively with
     * getCurrentLocale in the checks below.
     */
    public static final String LOCALE_EN = "en_US";
    public static final String LOCALE_JP = "ja_JP";
    public static final String LOCALE_KR = "ko_KR";
    public static final String LOCALE_FR = "fr_FR";
    public static final String LOCALE_ES = "es_ES";
    public static final String LOCALE_DE = "de_DE";
    public static final String LOCALE_HK_EN = "en_HK";
    public static final String LOCALE_AU = "en_AU"; // 澳大利亚
    public static final String LOCALE_SG = "en_SG"; // 新加坡
    public static final String LOCALE_TW = "zh_TW"; // 中国台湾
    public static final String LOCALE_TC = "zh_HK"; // 中国香港
    public static final String LOCALE_BR = "pt_BR"; // 巴西
    public static final String LOCALE_GR = "el_GR"; // 希腊
    public static final String LOCALE_IT = "it_IT"; // 意大利
    public static final String LOCALE_MY = "ms_MY"; // 马来西亚
    public static final String LOCALE_NL = "nl_NL"; // 荷兰(尼德兰/Netherlands)
    public static final String LOCALE_PH = "tl_PH"; // 菲律宾
    public static final String LOCALE_PL = "pl_PL"; // 波兰共和国
    public static final String LOCALE_RU = "ru_RU"; // Russian
    public static final String LOCALE_ID = "id_ID"; // Indonesian
    public static final String LOCALE_VI = "vi_VN"; // Vietnamese
    public static final String LOCALE_TR = "tr_TR"; // 土耳其
    public static final String LOCALE_TH = "th_TH"; // 泰国

    /**
     * Reads the language code straight from IBULocaleManager and skips the PatchProxy check that
     * the other methods make.
     */
    @Deprecated
    public static String getCurrentLanguageCode() {
        return IBULocaleManager.getInstance().getCurrentLocale().getLauangeCode();
    }

    public static String getCurrentCountryCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4756, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return IBULocaleManager.getInstance().getCurrentLocale().getCountryCode();
    }

    /**
     * This raw form is what the checks below compare, and what FlightFontSizeUtil lower-cases to
     * build its config keys.
     */
    public static String getCurrentLocale() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4753, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return IBULocaleManager.getInstance().getCurrentLocale().getLocale();
    }

    /**
     * Uses the lower-case hyphenated form, so it differs from getCurrentLocale in both separator
     * and letter case.
     */
    public static String getCurrentLocaleForUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4754, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return IBULocaleManager.getInstance().getCurrentLocale().getLocaleHyphenLowercase();
    }

    public static String getCurrentLocaleHyphen() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4755, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return IBULocaleManager.getInstance().getCurrentLocale().getLocaleHyphen();
    }

    /**
     * Korea
     */
    public static boolean isKoreaLanguage() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4757, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Case-insensitive, so any casing of ko_KR matches; every other locale returns false.
        return getCurrentLocale().equalsIgnoreCase(LOCALE_KR);
    }

    /**
     * Japan
     */
    public static boolean isJapanLanguage() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4758, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return getCurrentLocale().equalsIgnoreCase(LOCALE_JP);
    }

    /**
     * 中国香港
     */
    public static boolean isHKSite() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4759, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // True for either Hong Kong locale, zh_HK or en_HK; getCurrentLocale is called separately
        // for each comparison.
        return getCurrentLocale().equalsIgnoreCase(LOCALE_TC) || getCurrentLocale().equalsIgnoreCase(LOCALE_HK_EN);
    }

}
