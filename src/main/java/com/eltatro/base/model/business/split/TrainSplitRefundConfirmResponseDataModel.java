/*
 * A response payload with an integer result code, an error message and a mailing address string.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TrainSplitRefundConfirmResponseDataModel extends TrainPalBaseModel {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * This is a primitive int, so it reads 0 when never set, and a missing value cannot be told
	 * apart from an explicit 0.
	 */
	private int ResultCode;
	private String ErrorMessage;
	private String MailingAddress;
	public String getErrorMessage() {
		return ErrorMessage;
	}
	public String getMailingAddress() {
		return MailingAddress;
	}
	public int getResultCode() {
		return ResultCode;
	}
	public void setErrorMessage(String errorMessage) {
		ErrorMessage = errorMessage;
	}
	public void setMailingAddress(String mailingAddress) {
		MailingAddress = mailingAddress;
	}
	public void setResultCode(int resultCode) {
		ResultCode = resultCode;
	}
	
}
