/*
 * Response payload wrapping a list of TrainLinkOrderInfoModel entries in OrderList, stored and
 * returned by reference.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TrainGetLinkOrderResponseDataModel extends TrainPalBaseModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Null when never set, so callers should check it before iterating.
	 */
	private List<TrainLinkOrderInfoModel> OrderList;

	public List<TrainLinkOrderInfoModel> getOrderList()
	{
		return OrderList;
	}

	public void setOrderList(List<TrainLinkOrderInfoModel> orderList)
	{
		OrderList = orderList;
	}
	
	
}
