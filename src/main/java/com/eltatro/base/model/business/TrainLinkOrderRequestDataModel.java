/*
 * Request payload carrying two lists of order IDs, OrderIdList and SplitOrderIdList, each stored
 * and returned by reference with no copying or validation.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TrainLinkOrderRequestDataModel extends TrainPalBaseModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Elements are boxed Long, so the list may hold nulls or duplicates; nothing here filters
	 * them.
	 */
	private List<Long> OrderIdList;

	private List<Long> SplitOrderIdList;

	public List<Long> getOrderIdList() {
		return OrderIdList;
	}

	public List<Long> getSplitOrderIdList() {
		return SplitOrderIdList;
	}

	public void setOrderIdList(List<Long> orderIdList) {
		OrderIdList = orderIdList;
	}

	public void setSplitOrderIdList(List<Long> splitOrderIdList) {
		SplitOrderIdList = splitOrderIdList;
	}
	
	
}
