/*
 * Request payload for activating a ticket, identifying it by a numeric order id plus a journey id
 * and a journey type given as strings.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainActivatemTicketRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	// 订单ID 
	private long OrderID;
	// 行程ID 
	private String JourneyID;
	// 行程类型 
	private String JourneyType;

	public String getJourneyID() {
		return JourneyID;
	}

	public String getJourneyType() {
		return JourneyType;
	}

	/**
	 * Returns 0 when no order id has been set, because the field is a primitive long.
	 */
	public long getOrderID() {
		return OrderID;
	}

	public void setJourneyID(String JourneyID) {
		this.JourneyID = JourneyID;
	}

	public void setJourneyType(String JourneyType) {
		this.JourneyType = JourneyType;
	}

	public void setOrderID(long OrderID) {
		this.OrderID = OrderID;
	}

}
