/*
 * Converts locale strings such as "zh_CN" and "zh-CN" to and from Locale objects and normalizes
 * their case. It also checks whether a language has preinstalled Shark resources and reads the
 * system locale. Most string helpers rely on getLanCodeAndCountry, which splits at the first "-"
 * or else the first "_". It throws on empty input or input without a separator, so callers must
 * pass both a language and a country. The system locale is read once and cached in ContextHolder.
 */
package com.ctrip.ibu.localization.shark.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.cfg.ContextHolder;
import com.ctrip.ibu.localization.shark.resource.SharkResource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Locale;

public class LocaleUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 去掉国家代码中"_"之后的扩展部分，并规范语言、国家代码的大小写
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static Locale correctExtensionLocale(Locale locale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{locale}, null, changeQuickRedirect, true, 16506, new Class[]{Locale.class});
        if (result.isSupported) {
            return (Locale) result.result;
        }

        // Null in, null out. Example: a country of "US_X" is cut to "US"; an empty language or
        // country returns the locale unchanged.
        if (null == locale) return null;
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if (country.contains("_")) {
            country = country.substring(0, country.indexOf("_"));
        }
        return TextUtils.isEmpty(language) || TextUtils.isEmpty(country) ?
                locale : new Locale(language.toLowerCase(), country.toUpperCase());
    }


    /**
     * 纠正非标准语言，如印尼
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static String correctIllegalLocale(Locale locale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{locale}, null, changeQuickRedirect, true, 16507, new Class[]{Locale.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        if (null == locale) return null;
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // Java's Locale reports Indonesian under the legacy code "in", so in/ID is mapped to
        // "id_ID".
        if ("in".equalsIgnoreCase(language) && "id".equalsIgnoreCase(country)) return "id_ID";    //印尼

        // Otherwise the result is lang_COUNTRY with normalized case, so en/US gives "en_US"; a
        // missing language or country gives null.
        return TextUtils.isEmpty(language) || TextUtils.isEmpty(country) ?
                null : String.format("%s_%s", language.toLowerCase(), country.toUpperCase());
    }

    /**
     * 返回传入Locale对应的预安装资源中记录的语言
     */
    @Nullable
    public static String currentLocaleOfInstalledResource(String targetLocale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{targetLocale}, null, changeQuickRedirect, true, 16511, new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        try {
            // Looks up a fixed marker string in the resources for the target locale. An identifier
            // of 0 means the marker is absent, so the locale counts as not installed and null is
            // returned.
            int identifier = SharkResource.getResourceByLocale(getLocaleByLocaleStr(targetLocale)).getIdentifier(
                    "key.ibu.shark.is.locale.installed.37__",
                    "string", Shark.getContext().getPackageName());
            if (identifier != 0) {

                // The stored value may use "-"; it is rewritten with "_", so "zh-CN" becomes
                // "zh_CN".
                return SharkResource.getResourceByLocale(getLocaleByLocaleStr(targetLocale))
                        .getString(identifier).replace("-", "_");
            }
        } catch (Exception e) {
            // An invalid target string makes getLocaleByLocaleStr throw IllegalArgumentException.
            // That exception and any resource failure end here and yield null.
            e.printStackTrace();
        }
        return null;
    }

    public static String getCountryCodeByLocale(String locale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{locale}, null, changeQuickRedirect, true, 16509, new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        // Only null is screened here; "" makes getLanCodeAndCountry throw. "en-US" and "en_US"
        // both give "US".
        if (locale == null) return null;
        String[] lanCodeAndCountryCode = getLanCodeAndCountry(locale);
        if (lanCodeAndCountryCode.length > 1) {
            return lanCodeAndCountryCode[1];
        }
        return null;
    }

    public static String getISOLocale(String locale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{locale}, null, changeQuickRedirect, true, 16503, new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        String[] lanCodeAndCountry = getLanCodeAndCountry(locale);
        if (lanCodeAndCountry != null && lanCodeAndCountry.length == 2) {
            // Example: "zh-CN" and "zh_CN" both give "zh_CN".
            return lanCodeAndCountry[0].concat("_").concat(lanCodeAndCountry[1]);
        }
        return "";
    }

    public static String[] getLanCodeAndCountry(String locale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{locale}, null, changeQuickRedirect, true, 16501, new Class[]{String.class});
        if (result.isSupported) {
            return (String[]) result.result;
        }

        if (TextUtils.isEmpty(locale)) {
            throw new NullPointerException("locale can not be null or empty");
        }

        int point;
        String[] lanCodeAndCountry = new String[2];

        // "-" wins over "_", and only the first separator splits: "zh-Hant-TW" gives ["zh",
        // "Hant-TW"] and "en_US_x" gives ["en", "US_x"]. With no separator, indexOf returns -1 and
        // substring throws StringIndexOutOfBoundsException.
        if (locale.contains("-")) {
            point = locale.indexOf("-");
            lanCodeAndCountry[0] = locale.substring(0, point);
            lanCodeAndCountry[1] = locale.substring(point + 1);
        } else {
            point = locale.indexOf("_");
            lanCodeAndCountry[0] = locale.substring(0, point);
            lanCodeAndCountry[1] = locale.substring(point + 1);
        }
        return lanCodeAndCountry;
    }

    @Nullable
    public static String getLanguageCodeByLocale(String locale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{locale}, null, changeQuickRedirect, true, 16508, new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        if (locale == null) return null;
        // Unlike getLanCodeAndCountry, this splits only on "_": "en_US" gives "en", while "en-US"
        // and "en" give null.
        String[] lanCodeAndCountryCode = locale.split("_");
        if (lanCodeAndCountryCode.length > 1) {
            return lanCodeAndCountryCode[0];
        }
        return null;
    }

    /**
     * 把国家简码语言和国家代码的字符串转换为Locale对象
     */
    public static Locale getLocaleByLocaleStr(String localeStr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{localeStr}, null, changeQuickRedirect, true, 16502, new Class[]{String.class});
        if (result.isSupported) {
            return (Locale) result.result;
        }

        // Any failure, including empty input or a missing separator, surfaces as
        // IllegalArgumentException. For example, "ja-JP" gives Locale ja_JP.
        try {
            String[] lanCodeAndCountry = getLanCodeAndCountry(localeStr);
            return new Locale(lanCodeAndCountry[0], lanCodeAndCountry[1]);
        } catch (Exception e) {
            throw new IllegalArgumentException("Locale str is not valid!");
        }

    }

    /**
     * 客户端的系统语言
     */
    public static Locale getSystemLocale() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16504, new Class[0]);
        if (result.isSupported) {
            return (Locale) result.result;
        }

        // Uses the Shark context; the Context overload does the caching.
        return getSystemLocale(Shark.getContext());
    }

    public static boolean isLanguagePreInstalled(String targetLcoale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{targetLcoale}, null, changeQuickRedirect, true, 16510, new Class[]{String.class});
        if (result.isSupported) {
            return (boolean) result.result;
        }

        if (TextUtils.isEmpty(targetLcoale)) return false;

        String installedLocale = currentLocaleOfInstalledResource(targetLcoale);
        if (TextUtils.isEmpty(installedLocale)) return false;

        // Only the languages are compared: a target of "zh_HK" with an installed "zh_CN" counts as
        // preinstalled even though the countries differ.
        return getLanCodeAndCountry(installedLocale)[0].equals(getLanCodeAndCountry(targetLcoale)[0]);
    }

    /**
     * Locale.toString() 转换为 zh-CN 格式
     */
    public static String wrapLocaleToSharkLang(String locale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{locale}, null, changeQuickRedirect, true, 16500, new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        // Example: "zh_CN" and "zh-CN" both give "zh-CN".
        String[] lanCodeAndCountry = getLanCodeAndCountry(locale);
        return lanCodeAndCountry[0].concat("-").concat(lanCodeAndCountry[1]);
    }

    public static Locale getSystemLocale(@NonNull Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16505, new Class[]{Context.class});
        if (result.isSupported) {
            return (Locale) result.result;
        }

        Locale systemLocale;
        ContextHolder holder = ContextHolder.INSTANCE;
        // The first call reads the first entry of the configuration's LocaleList and caches it in
        // ContextHolder. Later calls return the cached value for as long as ContextHolder holds
        // one, even if the device language changes.
        if (holder.getSystemLocale() == null) {
            systemLocale = context.getResources().getConfiguration().getLocales().get(0);
            holder.setSystemLocale(systemLocale);
        } else {
            systemLocale = holder.getSystemLocale();
        }

        return systemLocale;
    }

}
