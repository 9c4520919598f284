/*
 * Refund-confirm result: an int result code with a title and message, an error message, and a
 * receiver name and mailing address. TrainPalRefundConfirmResponseModel wraps it as Data, and the
 * accessors store and return the fields unchanged.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalRefundConfirmResponseDataModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private String ErrorMessage;
	
	/**
	 * Plain String fields; nothing here splits or validates the address.
	 */
	private String MailingAddress;
	
	private String ReceiverName;
	
	/**
	 * Primitive int, so an unset result code reads as 0, which cannot be told apart from an
	 * explicit 0.
	 */
	private int ResultCode;
	
	private String ResultMessage;
	
	private String ResultTitle;
	
	public String getErrorMessage() {
		return ErrorMessage;
	}
	
	public String getMailingAddress() {
		return MailingAddress;
	}
	
	public String getReceiverName() {
		return ReceiverName;
	}
	
	public int getResultCode() {
		return ResultCode;
	}
	
	public String getResultMessage() {
		return ResultMessage;
	}
	
	public String getResultTitle() {
		return ResultTitle;
	}
	
	public void setErrorMessage(String errorMessage) {
		ErrorMessage = errorMessage;
	}

	public void setMailingAddress(String mailingAddress) {
		MailingAddress = mailingAddress;
	}
	
	public void setReceiverName(String receiverName) {
		ReceiverName = receiverName;
	}
	
	public void setResultCode(int resultCode) {
		ResultCode = resultCode;
	}
	
	public void setResultMessage(String resultMessage) {
		ResultMessage = resultMessage;
	}
	
	public void setResultTitle(String resultTitle) {
		ResultTitle = resultTitle;
	}
}
