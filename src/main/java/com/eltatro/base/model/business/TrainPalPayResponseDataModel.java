/*
 * Result of a payment call: an error code, a message and the order ID, wrapped as Data by
 * TrainPalPayResponseModel.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalPayResponseDataModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private String ErrorCode;
	
	private String Message;
	
	/**
	 * Boxed Long, so getOrderID returns null until a value is set.
	 */
	private Long OrderID;
	
	public String getErrorCode() {
		return ErrorCode;
	}
	
	public String getMessage() {
		return Message;
	}
	
	public Long getOrderID() {
		return OrderID;
	}
	
	public void setErrorCode(String errorCode) {
		ErrorCode = errorCode;
	}
	
	public void setMessage(String message) {
		Message = message;
	}
	
	public void setOrderID(Long orderID) {
		OrderID = orderID;
	}
}
