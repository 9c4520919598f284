/*
 * Refund-confirm request payload: an order ID and a collected-ticket flag.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalRefundConfirmRequestDataModel extends
		TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private Long OrderID;
	
	private boolean IsCollectedTicket;
	
	public Long getOrderID() {
		return OrderID;
	}
	
	/**
	 * The bean-style isCollectedTicket/setCollectedTicket pair means introspection sees a
	 * collectedTicket property, not the field name IsCollectedTicket.
	 */
	public boolean isCollectedTicket() {
		return IsCollectedTicket;
	}
	
	public void setCollectedTicket(boolean isCollectedTicket) {
		IsCollectedTicket = isCollectedTicket;
	}
	
	public void setOrderID(Long orderID) {
		OrderID = orderID;
	}
}
