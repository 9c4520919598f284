package com.ctrip.ibu.localization.site.model;

import java.io.Serializable;

/**
 * One country of the asset storage/countries/country.json: phone code, two-letter code, English
 * name, and the name and index letter in one locale.
 */
public class IBUCountry implements Serializable {

    /** Phone code, e.g. "44". */
    private String code;
    /** Two-letter country code, e.g. "GB". */
    private String shortName;
    private String countryEnName;
    private String headLetter;
    private String countryName;
    private String locale;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCountryEnName() {
        return countryEnName;
    }

    public void setCountryEnName(String countryEnName) {
        this.countryEnName = countryEnName;
    }

    public String getHeadLetter() {
        return headLetter;
    }

    public void setHeadLetter(String headLetter) {
        this.headLetter = headLetter;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
