/*
 * Paging request payload: a SearchType, a PageIndex and PageSize, and a SortField, carried as the
 * Data of TrainOrderListRequestModel.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainOrderListRequestDataModel extends TrainPalBaseModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private String SearchType;
	/**
	 * Both paging ints default to 0 and are stored without range checks, so zero or negative
	 * values pass through unchanged.
	 */
	private int PageIndex;
	private int PageSize;
	private String SortField;

	public int getPageIndex()
	{
		return PageIndex;
	}

	public int getPageSize()
	{
		return PageSize;
	}

	public String getSearchType()
	{
		return SearchType;
	}

	public String getSortField()
	{
		return SortField;
	}

	public void setPageIndex(int pageIndex)
	{
		PageIndex = pageIndex;
	}
	
	public void setPageSize(int pageSize)
	{
		PageSize = pageSize;
	}

	public void setSearchType(String searchType)
	{
		SearchType = searchType;
	}

	public void setSortField(String sortField)
	{
		SortField = sortField;
	}
}
