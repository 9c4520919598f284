/*
 * Holds the sort field, page size, page index, search type and filter type of an order-list
 * request, each behind a getter and setter. Every accessor first asks ASMUtils.getInterface for a
 * handler under this class's key and the accessor's own index, 1 to 10, with the getter and then
 * the setter for each field in turn. When a handler comes back, the call goes to its accessFunc
 * with the arguments and this, and the field is neither read nor written. Only when no handler
 * exists does the accessor use the field.
 */
package com.eltatro.train_v2.entity;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * Description : 列表请求 Request Data
 */
public class TrainOrderListRequestDataEntity extends TrainPalBaseModel {
    private String SortField;
    /**
     * PageSize and PageIndex start at 0 until a setter stores a value.
     */
    private int PageSize;
    private int PageIndex;
    private String SearchType;
    private String FilterType;

    public String getSortField() {
        if (ASMUtils.getInterface("34704f723a5530f8f8cc16e424d93dc2", 1) != null) {
            // The handler's Object result is cast to String, so it must return a String or null,
            // or a ClassCastException is thrown.
            return (String) ASMUtils.getInterface("34704f723a5530f8f8cc16e424d93dc2", 1).accessFunc(1, new Object[0], this);
        }
        return SortField;
    }

    public void setSortField(String sortField) {
        if (ASMUtils.getInterface("34704f723a5530f8f8cc16e424d93dc2", 2) != null) {
            ASMUtils.getInterface("34704f723a5530f8f8cc16e424d93dc2", 2).accessFunc(2, new Object[]{sortField}, this);
            // This return skips the assignment, so while a handler is present the field keeps its
            // previous value.
            return;
        }
        SortField = sortField;
    }

    public int getPageSize() {
        if (ASMUtils.getInterface("34704f723a5530f8f8cc16e424d93dc2", 3) != null) {
            // The cast to int unboxes the handler's result: a null result throws a
            // NullPointerException, and a non-Integer result throws a ClassCastException.
            return (int) ASMUtils.getInterface("34704f723a5530f8f8cc16e424d93dc2", 3).accessFunc(3, new Object[0], this);
        }
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        if (ASMUtils.getInterface("34704f723a5530f8f8cc16e424d93dc2", 4) != null) {
            // The int argument is boxed into the Object array given to accessFunc.
            ASMUtils.getInterface("34704f723a5530f8f8cc16e424d93dc2", 4).accessFunc(4, new Object[]{pageSize}, this);
            return;
        }
        PageSize = pageSize;
    }

    public int getPageIndex() {
        if (ASMUtils.getInterface("34704f723a5530f8f8cc16e424d93dc2", 5) != null) {
            return (int) ASMUtils.getInterface("34704f723a5530f8f8cc16e424d93dc2", 5).accessFunc(5, new Object[0], this);
        }
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        if (ASMUtils.getInterface("34704f723a5530f8f8cc16e424d93dc2", 6) != null) {
            ASMUtils.getInterface("34704f723a5530f8f8cc16e424d93dc2", 6).accessFunc(6, new Object[]{pageIndex}, this);
            return;
        }
        PageIndex = pageIndex;
    }

    public String getSearchType() {
        if (ASMUtils.getInterface("34704f723a5530f8f8cc16e424d93dc2", 7) != null) {
            return (String) ASMUtils.getInterface("34704f723a5530f8f8cc16e424d93dc2", 7).accessFunc(7, new Object[0], this);
        }
        return SearchType;
    }

    public void setSearchType(String searchType) {
        if (ASMUtils.getInterface("34704f723a5530f8f8cc16e424d93dc2", 8) != null) {
            ASMUtils.getInterface("34704f723a5530f8f8cc16e424d93dc2", 8).accessFunc(8, new Object[]{searchType}, this);
            return;
        }
        SearchType = searchType;
    }

    public String getFilterType() {
        if (ASMUtils.getInterface("34704f723a5530f8f8cc16e424d93dc2", 9) != null) {
            return (String) ASMUtils.getInterface("34704f723a5530f8f8cc16e424d93dc2", 9).accessFunc(9, new Object[0], this);
        }
        return FilterType;
    }

    public void setFilterType(String filterType) {
        if (ASMUtils.getInterface("34704f723a5530f8f8cc16e424d93dc2", 10) != null) {
            ASMUtils.getInterface("34704f723a5530f8f8cc16e424d93dc2", 10).accessFunc(10, new Object[]{filterType}, this);
            return;
        }
        FilterType = filterType;
    }
}
