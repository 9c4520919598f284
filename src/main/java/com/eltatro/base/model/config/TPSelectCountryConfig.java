/*
 * Holds the options for choosing a country: a preselected code, a forbidden-codes list, an
 * optional title, a top-countries list and two flags. Setters use the bare field name and return
 * nothing, so calls cannot be chained.
 */
package com.eltatro.base.model.config;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TPSelectCountryConfig implements Serializable {
    @Nullable
    private String selectedCountryCode;
    public List<String> forbiddenCountries;
    @Nullable
    private String title;
    private List<String> topCountries;
    private boolean needPhoneCode;
    /**
     * needSaveLocale is public and has only a setter, so readers use the field directly. It stays
     * false until set.
     */
    public boolean needSaveLocale;

    public TPSelectCountryConfig() {
        // forbiddenCountries starts as an empty list, so its getter returns null only if a caller
        // passes null in. topCountries has no default and is null until set.
        forbiddenCountries = new ArrayList<>();
    }

    public List<String> getForbiddenCountries() {
        return forbiddenCountries;
    }

    public void forbiddenCountries(List<String> forbiddenCountries) {
        this.forbiddenCountries = forbiddenCountries;
    }

    @Nullable
    public String getSelectedCountryCode() {
        return selectedCountryCode;
    }

    public void selectedCountryCode(String selectedCountryCode) {
        this.selectedCountryCode = selectedCountryCode;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void title(String title) {
        this.title = title;
    }

    public List<String> getTopCountries() {
        return topCountries;
    }

    public void topCountries(List<String> topCountries) {
        this.topCountries = topCountries;
    }

    public boolean isNeedPhoneCode() {
        return needPhoneCode;
    }

    public void needPhoneCode(boolean needPhoneCode) {
        this.needPhoneCode = needPhoneCode;
    }

    public void needSaveLocale(boolean save) {
        this.needSaveLocale = save;
    }
}
