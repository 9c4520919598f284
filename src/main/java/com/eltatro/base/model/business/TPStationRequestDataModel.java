/*
 * Holds the parameters of a station search request: a keyword, a list of country codes and four
 * more strings for business type, operation type, search tab and supplier. All fields start null
 * and each setter stores its argument unchecked.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TPStationRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String BusinessType;
    /**
     * The list is kept by reference, so later changes the caller makes to it show up in this
     * request.
     */
    private List<String> CountryCodes;
    private String Keyword;
    private String OptType;
    private String SearchTab;
    private String Supplier;

    public String getBusinessType() {
        return BusinessType;
    }

    public List<String> getCountryCodes() {
        return CountryCodes;
    }

    public String getKeyword() {
        return Keyword;
    }

    public String getOptType() {
        return OptType;
    }

    public String getSearchTab() {
        return SearchTab;
    }

    public String getSupplier() {
        return Supplier;
    }

    public void setBusinessType(String businessType) {
        BusinessType = businessType;
    }

    public void setCountryCodes(List<String> countryCodes) {
        CountryCodes = countryCodes;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public void setOptType(String optType) {
        OptType = optType;
    }

    public void setSearchTab(String searchTab) {
        SearchTab = searchTab;
    }

    public void setSupplier(String supplier) {
        Supplier = supplier;
    }
}
