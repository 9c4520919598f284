/*
 * Holds the search text, service-type filter and paging values for a station list search, as the
 * payload that TrainSearchStationInfoListRequestModel wraps. Every getter and setter first asks
 * ASMUtils.getInterface for a handler under this class's key and the accessor's own index. When a
 * handler is returned, the call goes to its accessFunc with the same index, the arguments in an
 * Object array and this object, and the field is left untouched. Otherwise the field is read or
 * written directly. Indices run in pairs in field order, odd for getters and even for setters,
 * from 1 to 8.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

public class TrainSearchStationInfoListRequestDataModel extends TrainPalBaseModel {
    private String SearchKey;
    private List<String> ServiceType;
    private int PageIndex;
    private int PageSize;

    public String getSearchKey() {
        // The lookup is made twice, once to test and once to call; a null result means the plain
        // field value is returned.
        return ASMUtils.getInterface("64452e432a77d0140efb453ada8e1770", 1) != null ? (String) ASMUtils.getInterface("64452e432a77d0140efb453ada8e1770", 1).accessFunc(1, new Object[0], this) : SearchKey;
    }

    public void setSearchKey(String searchKey) {
        if (ASMUtils.getInterface("64452e432a77d0140efb453ada8e1770", 2) != null) {
            ASMUtils.getInterface("64452e432a77d0140efb453ada8e1770", 2).accessFunc(2, new Object[]{searchKey}, this);
        } else {
            SearchKey = searchKey;
        }
    }

    public List<String> getServiceType() {
        return ASMUtils.getInterface("64452e432a77d0140efb453ada8e1770", 3) != null ? (List<String>) ASMUtils.getInterface("64452e432a77d0140efb453ada8e1770", 3).accessFunc(3, new Object[0], this) : ServiceType;
    }

    public void setServiceType(List<String> serviceType) {
        if (ASMUtils.getInterface("64452e432a77d0140efb453ada8e1770", 4) != null) {
            ASMUtils.getInterface("64452e432a77d0140efb453ada8e1770", 4).accessFunc(4, new Object[]{serviceType}, this);
        } else {
            ServiceType = serviceType;
        }
    }

    public int getPageIndex() {
        // The handler's result is cast to Integer and unboxed, so a handler returning null here
        // would throw NullPointerException instead of yielding 0.
        return ASMUtils.getInterface("64452e432a77d0140efb453ada8e1770", 5) != null ? (Integer) ASMUtils.getInterface("64452e432a77d0140efb453ada8e1770", 5).accessFunc(5, new Object[0], this) : PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        if (ASMUtils.getInterface("64452e432a77d0140efb453ada8e1770", 6) != null) {
            ASMUtils.getInterface("64452e432a77d0140efb453ada8e1770", 6).accessFunc(6, new Object[]{new Integer(pageIndex)}, this);
        } else {
            PageIndex = pageIndex;
        }
    }

    public int getPageSize() {
        return ASMUtils.getInterface("64452e432a77d0140efb453ada8e1770", 7) != null ? (Integer) ASMUtils.getInterface("64452e432a77d0140efb453ada8e1770", 7).accessFunc(7, new Object[0], this) : PageSize;
    }

    public void setPageSize(int pageSize) {
        if (ASMUtils.getInterface("64452e432a77d0140efb453ada8e1770", 8) != null) {
            ASMUtils.getInterface("64452e432a77d0140efb453ada8e1770", 8).accessFunc(8, new Object[]{new Integer(pageSize)}, this);
        } else {
            PageSize = pageSize;
        }
    }
}
