/*
 * Holds one supported locale as a bean. Its other forms come from the single locale string such as
 * "en_US": the language and country parts split at the first underscore, the hyphenated form for
 * servers, and a java.util.Locale built from both parts. Each derived getter treats a null locale
 * string as absent and returns "" or null instead of throwing.
 */
package com.ctrip.ibu.localization.site.model;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * A supported locale ("en_US"), one row of the site_locale table (see IBULocaleDao).
 */
public class IBULocale implements Serializable {

    private Long id;
    private String host;
    private String locale;
    private String localeName;
    private List<String> topCurrency;
    private String flagUrl;
    private String language;
    private String site;
    private int rank;

    public IBULocale() {
    }

    /**
     * Sets only the locale string and leaves every other field null or zero; the derived getters
     * still work from it alone.
     */
    public IBULocale(String locale) {
        this.locale = locale;
    }

    public IBULocale(Long id, String host, String locale, String localeName, List<String> topCurrency,
                     String flagUrl, String language, String site, int rank) {
        this.id = id;
        this.host = host;
        this.locale = locale;
        this.localeName = localeName;
        this.topCurrency = topCurrency;
        this.flagUrl = flagUrl;
        this.language = language;
        this.site = site;
        this.rank = rank;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getLocaleName() {
        return localeName;
    }

    public void setLocaleName(String localeName) {
        this.localeName = localeName;
    }

    public List<String> getTopCurrency() {
        return topCurrency;
    }

    public void setTopCurrency(List<String> topCurrency) {
        this.topCurrency = topCurrency;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public void setFlagUrl(String flagUrl) {
        this.flagUrl = flagUrl;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /** The language part of the locale: "en" for "en_US". */
    public String getLauangeCode() {
        if (locale == null) {
            return "";
        }
        // Splits at the first underscore, so "zh_Hant_TW" gives "zh".
        int i = locale.indexOf('_');
        return i < 0 ? locale : locale.substring(0, i);
    }

    /** The country part of the locale: "US" for "en_US", "" when it has none. */
    public String getCountryCode() {
        if (locale == null) {
            return "";
        }
        int i = locale.indexOf('_');
        // Everything after the first underscore, so "zh_Hant_TW" gives "Hant_TW".
        return i < 0 ? "" : locale.substring(i + 1);
    }

    /** "en-US" for "en_US": the form the servers use. */
    public String getLocaleHyphen() {
        // Replaces every underscore, so "zh_Hant_TW" becomes "zh-Hant-TW".
        return locale == null ? null : locale.replace("_", "-");
    }

    public String getLocaleHyphenLowercase() {
        // toLowerCase without an argument uses the device's default locale; "en_US" gives "en-us".
        return locale == null ? null : locale.replace("_", "-").toLowerCase();
    }

    /** The java.util.Locale of this locale, for resources and formatting. */
    public Locale getSystemLocale() {
        // For "en_US" this is new Locale("en", "US"). A string without an underscore gives an
        // empty country, and a null string gives an empty language and country.
        return new Locale(getLauangeCode(), getCountryCode());
    }

    public String getServerLocale() {
        // Same value as getLocaleHyphen: "en-US" for "en_US".
        return getLocaleHyphen();
    }

    @Override
    public String toString() {
        // Returns the raw locale string, which is null for a bean made with the empty constructor.
        return locale;
    }
}
