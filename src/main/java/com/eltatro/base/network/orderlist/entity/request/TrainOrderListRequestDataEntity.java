/*
 * Request payload for an order list query: page number and page size plus search type, sort field
 * and filter type strings, held with no checks or defaults of their own.
 */
package com.eltatro.base.network.orderlist.entity.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TrainOrderListRequestDataEntity extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Ints default to 0 when never set and no range is enforced here, so an unset page size stays
     * 0; any limit is up to the caller.
     */
    private int PageIndex; // 当前页码

    private int PageSize; // 每页条目数

    /**
     * These strings pass through exactly as given and are null if never set.
     */
    private String SearchType; // 查询类型

    private String SortField; // 排序字段

    private String FilterType; // 筛选类型

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public String getSearchType() {
        return SearchType;
    }

    public String getSortField() {
        return SortField;
    }

    public String getFilterType() {
        return FilterType;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setSearchType(String SearchType) {
        this.SearchType = SearchType;
    }

    public void setSortField(String SortField) {
        this.SortField = SortField;
    }

    public void setFilterType(String FilterType) {
        this.FilterType = FilterType;
    }
}
