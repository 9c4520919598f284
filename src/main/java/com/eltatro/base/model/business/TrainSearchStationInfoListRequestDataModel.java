/*
 * Holds paging and search inputs: two ints, a search string and a list of strings, each with a
 * plain getter and setter.
 */
package com.eltatro.base.model.business;

import java.util.List;

public class TrainSearchStationInfoListRequestDataModel extends TrainPalBaseModel {

    /**
     * PageIndex and PageSize default to 0 and are not range-checked. This class does not fix
     * whether page numbering starts at 0 or 1.
     */
    private int PageIndex;
    private int PageSize;
    private String SearchKey;
    private List<String> ServiceType;

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    /**
     * Returns the stored list reference itself, so changes through it affect this object.
     */
    public List<String> getServiceType() {
        return ServiceType;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    /**
     * Stores the list reference as given, with no copy; null is accepted.
     */
    public void setServiceType(List<String> serviceType) {
        ServiceType = serviceType;
    }
}
