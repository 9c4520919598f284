/*
 * Carries a business type, an order ID and an order type as Serializable properties with plain
 * accessors.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TrainPalOrderDeleteRequestDataModel implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String BusinessType;
	/**
	 * A boxed Long, so the ID is null until set, and unboxing getOrderID into a long would then
	 * throw NullPointerException; OrderType, an int, defaults to 0 instead.
	 */
	private Long OrderID;
	private int OrderType;

	public String getBusinessType() {
		return BusinessType;
	}

	public Long getOrderID() {
		return OrderID;
	}

	public int getOrderType() {
		return OrderType;
	}

	public void setBusinessType (String BusinessType) {
		this.BusinessType = BusinessType;
	}

	public void setOrderID (Long OrderID) {
		this.OrderID = OrderID;
	}

	public void setOrderType (int OrderType) {
		this.OrderType = OrderType;
	}
}
