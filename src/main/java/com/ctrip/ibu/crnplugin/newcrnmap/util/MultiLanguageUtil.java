/*
 * Returns a fresh map from five navigation-tip keys to display text, choosing the text by the
 * exact locale code from CTMapConfig.getLocaleCode. Every branch fills the same five keys: three
 * map provider names and two install prompts. Locales without a case, and a null locale, get the
 * English text, so callers can read any of the five keys in every case.
 */
package com.ctrip.ibu.crnplugin.newcrnmap.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.map.CTMapConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 多语言相关替换util类
 */

public class MultiLanguageUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取项目中提示文案的多语言对应表
     */
    public static Map<String, String> getNaviTipsMap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1594,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        // Codes are matched exactly and case-sensitively, so a code such as "en_GB" or "zh_CN"
        // falls through to the default branch.
        String currentLanguage = CTMapConfig.getLocaleCode();
        // A new HashMap is built on each call, so a caller that edits the result does not affect
        // later calls.
        Map<String, String> translateMap = new HashMap<>();

        // The null check is needed because a switch on a null String throws NullPointerException.
        if (currentLanguage != null) {
            switch (currentLanguage) {
                // Produces the same map as the default branch.
                case "en_US":
                    translateMap.put("key_hotel_map_baidu_name", "Baidu");
                    translateMap.put("key_hotel_map_gaode_name", "Gaode");
                    translateMap.put("key_hotel_map_google_name", "Google");
                    translateMap.put("key_hotel_map_no_google_map_tip", "Please install google map");
                    translateMap.put("key_hotel_map_no_map_tip", "Please install a map app");
                    break;
                // For this locale, all five values, including the provider names, are written as
                // Unicode escapes rather than the Latin names used by the other cases.
                case "zh_HK":
                    translateMap.put("key_hotel_map_baidu_name", "\u767e\u5ea6");
                    translateMap.put("key_hotel_map_gaode_name", "\u9ad8\u5fb7");
                    translateMap.put("key_hotel_map_google_name", "\u8c37\u6b4c");
                    translateMap.put("key_hotel_map_no_google_map_tip", "\u8bf7\u5b89\u88c5Google\u5730\u56fe\u5e94\u7528");
                    translateMap.put("key_hotel_map_no_map_tip", "\u8bf7\u5b89\u88c5\u5730\u56fe\u5e94\u7528");
                    break;
                // Keeps the Latin provider names and localizes only the two install prompts, which
                // are written as Unicode escapes.
                case "ko_KR":
                    translateMap.put("key_hotel_map_baidu_name", "Baidu");
                    translateMap.put("key_hotel_map_gaode_name", "Gaode");
                    translateMap.put("key_hotel_map_google_name", "Google");
                    translateMap.put("key_hotel_map_no_google_map_tip", "Google\uC9C0\uB3C4 \uC571\uC744 \uC124\uCE58\uD558\uC2ED\uC2DC\uC624");
                    translateMap.put("key_hotel_map_no_map_tip", "\uC9C0\uB3C4 \uC571\uC744 \uC124\uCE58\uD558\uC2ED\uC2DC\uC624");
                    break;
                // Follows the same pattern as ko_KR: Latin provider names and escaped localized
                // prompts.
                case "ja_JP":
                    translateMap.put("key_hotel_map_baidu_name", "Baidu");
                    translateMap.put("key_hotel_map_gaode_name", "Gaode");
                    translateMap.put("key_hotel_map_google_name", "Google");
                    translateMap.put("key_hotel_map_no_google_map_tip", "Google\u30DE\u30C3\u30D7\u30A2\u30D7\u30EA\u3092\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3057\u3066\u304F\u3060\u3055\u3044");
                    translateMap.put("key_hotel_map_no_map_tip", "\u5730\u56F3\u30A2\u30D7\u30EA\u3092\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3057\u3066\u304F\u3060\u3055\u3044");
                    break;
                // The German, Spanish and French cases also keep the Latin provider names and
                // translate only the two prompts, written in plain text.
                case "de_DE":
                    translateMap.put("key_hotel_map_baidu_name", "Baidu");
                    translateMap.put("key_hotel_map_gaode_name", "Gaode");
                    translateMap.put("key_hotel_map_google_name", "Google");
                    translateMap.put("key_hotel_map_no_google_map_tip", "Bitte installieren Sie die Google Maps App");
                    translateMap.put("key_hotel_map_no_map_tip", "Bitte installieren Sie die Karten-App");
                    break;
                case "es_ES":
                    translateMap.put("key_hotel_map_baidu_name", "Baidu");
                    translateMap.put("key_hotel_map_gaode_name", "Gaode");
                    translateMap.put("key_hotel_map_google_name", "Google");
                    translateMap.put("key_hotel_map_no_google_map_tip", "Instala la aplicación Google Maps");
                    translateMap.put("key_hotel_map_no_map_tip", "Instala la aplicación de mapas");
                    break;
                case "fr_FR":
                    translateMap.put("key_hotel_map_baidu_name", "Baidu");
                    translateMap.put("key_hotel_map_gaode_name", "Gaode");
                    translateMap.put("key_hotel_map_google_name", "Google");
                    translateMap.put("key_hotel_map_no_google_map_tip", "Veuillez installer l'application Google Maps");
                    translateMap.put("key_hotel_map_no_map_tip", "S'il vous plaît installer l'application de la carte");
                    break;
                // Any other non-null code lands here and gets the English set.
                default:
                    translateMap.put("key_hotel_map_baidu_name", "Baidu");
                    translateMap.put("key_hotel_map_gaode_name", "Gaode");
                    translateMap.put("key_hotel_map_google_name", "Google");
                    translateMap.put("key_hotel_map_no_google_map_tip", "Please install google map");
                    translateMap.put("key_hotel_map_no_map_tip", "Please install a map app");
                    break;
            }
        } else {
            // Repeats the default values for a null locale code, so the returned map is never
            // empty.
            translateMap.put("key_hotel_map_baidu_name", "Baidu");
            translateMap.put("key_hotel_map_gaode_name", "Gaode");
            translateMap.put("key_hotel_map_google_name", "Google");
            translateMap.put("key_hotel_map_no_google_map_tip", "Please install google map");
            translateMap.put("key_hotel_map_no_map_tip", "Please install a map app");
        }
        return translateMap;
    }
}
