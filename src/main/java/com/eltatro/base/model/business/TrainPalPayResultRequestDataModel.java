/*
 * Holds only a boxed Long OrderID, which is null until set; it implements Serializable directly
 * instead of extending TrainPalBaseModel.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TrainPalPayResultRequestDataModel implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private Long OrderID;
	
	public Long getOrderID() {
		return OrderID;
	}
	
	public void setOrderID(Long orderID) {
		OrderID = orderID;
	}
}
