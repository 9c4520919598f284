/*
 * Payload returned by the split-ticket pay call: an error code and a message as strings, plus the
 * ID of the resulting split order.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * 拆票统跳支付调接口返回参数
 */
public class TrainPalSplitPayResponseDataModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	private String ErrorCode;
	private String Message;
	/**
	 * Boxed Long, so a missing order ID reads as null, and unboxing it into a long would throw a
	 * NullPointerException.
	 */
	private Long SplitOrderID;

	public String getErrorCode() {
		return ErrorCode;
	}

	public String getMessage() {
		return Message;
	}

	public Long getSplitOrderID() {
		return SplitOrderID;
	}

	public void setErrorCode(String errorCode) {
		ErrorCode = errorCode;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public void setSplitOrderID(Long splitOrderID) {
		SplitOrderID = splitOrderID;
	}

}
