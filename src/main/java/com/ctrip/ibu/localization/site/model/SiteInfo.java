package com.ctrip.ibu.localization.site.model;

import java.util.List;

/**
 * The supported locales and currencies, read from the asset sharkSiteInfo.json or handed in by the
 * app (Shark.updateSiteInfo).
 */
public class SiteInfo {

    private long timestamp;
    private List<IBULocale> localeList;
    private List<IBUCurrency> currencyList;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<IBULocale> getLocaleList() {
        return localeList;
    }

    public void setLocaleList(List<IBULocale> localeList) {
        this.localeList = localeList;
    }

    public List<IBUCurrency> getCurrencyList() {
        return currencyList;
    }

    public void setCurrencyList(List<IBUCurrency> currencyList) {
        this.currencyList = currencyList;
    }
}
