/*
 * Serializable pair of a tab name and a country code.
 */
package com.eltatro.base.model.others;

import java.io.Serializable;

public class TPStationTabModel implements Serializable{

    private String TabName;
    private String CountryCode;

    /**
     * The only constructor needs both values, and its titleName argument is stored as TabName;
     * setters can still replace either one later.
     */
    public TPStationTabModel(String titleName, String countryCode) {
        this.TabName = titleName;
        this.CountryCode = countryCode;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public String getTabName() {
        return TabName;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public void setTabName(String tabName) {
        TabName = tabName;
    }
}
