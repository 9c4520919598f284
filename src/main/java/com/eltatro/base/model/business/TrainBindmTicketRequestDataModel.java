/*
 * Request payload for binding a ticket, holding only the numeric order id, which reads 0 until
 * set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 绑定电子客票
 */
public class TrainBindmTicketRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	//订单ID 
	private long OrderID;

	public long getOrderID() {
		return OrderID;
	}

	public void setOrderID(long OrderID) {
		this.OrderID = OrderID;
	}

}
