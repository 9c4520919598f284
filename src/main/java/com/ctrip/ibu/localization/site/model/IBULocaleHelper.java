package com.ctrip.ibu.localization.site.model;

import android.text.TextUtils;

import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.exception.LocaleLoadException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/** Lookups over the supported locales of IBULocaleManager, by language and country code. */
public class IBULocaleHelper {

    /** "en", "US" gives "en_US". */
    public static String concatLocale(String languageCode, String countryCode) {
        return languageCode + "_" + countryCode;
    }

    /** The supported locale of this language and country, or null. */
    public static IBULocale generateIBULocacle(String languageCode, String countryCode) {
        if (TextUtils.isEmpty(languageCode) || TextUtils.isEmpty(countryCode)) {
            return null;
        }
        return IBULocaleManager.getInstance().getIBULocale(concatLocale(languageCode, countryCode));
    }

    /** As generateIBULocacle, falling back to the locale of the system setting; never null. */
    public static IBULocale generateIBULocacleSafely(String languageCode, String countryCode) {
        IBULocale locale = generateIBULocacle(languageCode, countryCode);
        return locale != null ? locale : IBULocaleManager.getInstance().getIBULocaleBySysSetting();
    }

    /** Supported locales of one language, in rank order. */
    public static List<IBULocale> getSupportLocalesByLanguageCode(String languageCode) {
        List<IBULocale> result = new ArrayList<>();
        if (TextUtils.isEmpty(languageCode)) {
            return result;
        }
        for (IBULocale locale : allLocales()) {
            if (languageCode.equalsIgnoreCase(locale.getLauangeCode())) {
                result.add(locale);
            }
        }
        return result;
    }

    /** Language codes of the supported locales, each once, in rank order. */
    public static Collection<String> getAllSupportLanguages() {
        LinkedHashSet<String> languages = new LinkedHashSet<>();
        for (IBULocale locale : allLocales()) {
            languages.add(locale.getLauangeCode());
        }
        return languages;
    }

    private static List<IBULocale> allLocales() {
        try {
            return IBULocaleManager.getInstance().getAllLocale();
        } catch (LocaleLoadException e) {
            return new ArrayList<>();
        }
    }
}
