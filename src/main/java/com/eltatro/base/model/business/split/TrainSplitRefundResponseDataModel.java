/*
 * A response payload combining an integer result code, an error message and a
 * TrainPalRefundOrderModel order.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalRefundOrderModel;

public class TrainSplitRefundResponseDataModel extends TrainPalBaseModel {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * This is a primitive, so it is 0 when never assigned.
	 */
	private int ResultCode;
	private String ErrorMessage;
	/**
	 * Null until setOrder runs; the getter returns this same reference.
	 */
	private TrainPalRefundOrderModel Order;

	public String getErrorMessage() {
		return ErrorMessage;
	}

	public TrainPalRefundOrderModel getOrder() {
		return Order;
	}

	public int getResultCode() {
		return ResultCode;
	}

	public void setErrorMessage(String errorMessage) {
		ErrorMessage = errorMessage;
	}

	public void setOrder(TrainPalRefundOrderModel order) {
		Order = order;
	}

	public void setResultCode(int resultCode) {
		ResultCode = resultCode;
	}

}
