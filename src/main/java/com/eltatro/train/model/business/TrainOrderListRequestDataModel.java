/*
 * Holds the sort field, page size, page index and search type for an order-list request, and is
 * wrapped by TrainOrderListRequestModel. Each getter and setter first checks ASMUtils.getInterface
 * with this class's key and a fixed index. If a handler is present, the call goes to it with any
 * value boxed in an Object array, and the field is skipped. Indices run from 1 to 8 in declaration
 * order, with each getter before its setter, so getPageSize is 3 and setPageIndex is 6.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainOrderListRequestDataModel extends TrainPalBaseModel {

    // 排序字段
    private String SortField;
    // 每页条数
    private int PageSize;
    // 页码
    private int PageIndex;
    // 查询类型
    private String SearchType;

    public String getSortField() {
        if (ASMUtils.getInterface("0b86926f5f99d79dbaed01f66be8216f", 1) != null) {
            return (String) ASMUtils.getInterface("0b86926f5f99d79dbaed01f66be8216f", 1).accessFunc(1,
                    new Object[] {}, this);
        }
        return SortField;
    }

    public void setSortField(String sortField) {
        if (ASMUtils.getInterface("0b86926f5f99d79dbaed01f66be8216f", 2) != null) {
            ASMUtils.getInterface("0b86926f5f99d79dbaed01f66be8216f", 2).accessFunc(2,
                    new Object[] { sortField }, this);
            return;
        }
        SortField = sortField;
    }

    public int getPageSize() {
        if (ASMUtils.getInterface("0b86926f5f99d79dbaed01f66be8216f", 3) != null) {
            // The unboxing cast requires an Integer from the handler, and a null result throws
            // NullPointerException instead of returning 0.
            return (int) ASMUtils.getInterface("0b86926f5f99d79dbaed01f66be8216f", 3).accessFunc(3,
                    new Object[] {}, this);
        }
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        if (ASMUtils.getInterface("0b86926f5f99d79dbaed01f66be8216f", 4) != null) {
            // pageSize is boxed to an Integer, and nothing checks its range, so zero or negative
            // sizes are passed on or stored as given.
            ASMUtils.getInterface("0b86926f5f99d79dbaed01f66be8216f", 4).accessFunc(4,
                    new Object[] { pageSize }, this);
            return;
        }
        PageSize = pageSize;
    }

    public int getPageIndex() {
        if (ASMUtils.getInterface("0b86926f5f99d79dbaed01f66be8216f", 5) != null) {
            return (int) ASMUtils.getInterface("0b86926f5f99d79dbaed01f66be8216f", 5).accessFunc(5,
                    new Object[] {}, this);
        }
        // PageIndex is 0 when it has never been set, and no starting index of 0 or 1 is enforced
        // here.
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        if (ASMUtils.getInterface("0b86926f5f99d79dbaed01f66be8216f", 6) != null) {
            ASMUtils.getInterface("0b86926f5f99d79dbaed01f66be8216f", 6).accessFunc(6,
                    new Object[] { pageIndex }, this);
            return;
        }
        PageIndex = pageIndex;
    }

    public String getSearchType() {
        if (ASMUtils.getInterface("0b86926f5f99d79dbaed01f66be8216f", 7) != null) {
            return (String) ASMUtils.getInterface("0b86926f5f99d79dbaed01f66be8216f", 7).accessFunc(7,
                    new Object[] {}, this);
        }
        return SearchType;
    }

    public void setSearchType(String searchType) {
        // A null searchType is forwarded or stored unchanged, as with sortField.
        if (ASMUtils.getInterface("0b86926f5f99d79dbaed01f66be8216f", 8) != null) {
            ASMUtils.getInterface("0b86926f5f99d79dbaed01f66be8216f", 8).accessFunc(8,
                    new Object[] { searchType }, this);
            return;
        }
        SearchType = searchType;
    }

}
