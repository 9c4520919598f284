/*
 * Request payload naming one order by a long OrderID and an int OrderType, carried as the Data of
 * TrainOrderLettersRequestModel.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainOrderLettersRequestDataModel extends TrainPalBaseModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Both fields are primitives, so an unset payload reads 0 for each.
	 */
	private long OrderID;
	private int OrderType;

	public long getOrderID()
	{
		return OrderID;
	}

	public int getOrderType()
	{
		return OrderType;
	}

	public void setOrderID(long orderID)
	{
		OrderID = orderID;
	}

	public void setOrderType(int orderType)
	{
		OrderType = orderType;
	}
}
