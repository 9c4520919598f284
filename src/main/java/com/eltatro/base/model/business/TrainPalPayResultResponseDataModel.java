/*
 * Payment-result payload: error and result codes, a message, a list of ticket codes, plus a URL, a
 * POST data string and an int interval. TrainPalPayResultResponseModel wraps it as Data, and the
 * accessors store and return the fields as they are.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TrainPalPayResultResponseDataModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private String ErrorCode;
	
	/**
	 * Primitive int, so an interval that was never set reads as 0.
	 */
	private int Interval;
	
	private String Message;
	
	private String PostData;
	
	private String ResultCode;
	
	/**
	 * The list is held by reference in both directions and stays null until setTicketCode is
	 * called.
	 */
	private List<String> TicketCode;
	
	private String Url;

	public String getErrorCode() {
		return ErrorCode;
	}

	public int getInterval() {
		return Interval;
	}
	
	public String getMessage() {
		return Message;
	}
	
	public String getPostData() {
		return PostData;
	}
	
	public String getResultCode() {
		return ResultCode;
	}
	
	public List<String> getTicketCode() {
		return TicketCode;
	}
	
	public String getUrl() {
		return Url;
	}
	
	public void setErrorCode(String errorCode) {
		ErrorCode = errorCode;
	}
	
	public void setInterval(int interval) {
		Interval = interval;
	}
	
	public void setMessage(String message) {
		Message = message;
	}
	
	public void setPostData(String postData) {
		PostData = postData;
	}
	
	public void setResultCode(String resultCode) {
		ResultCode = resultCode;
	}
	
	public void setTicketCode(List<String> ticketCode) {
		TicketCode = ticketCode;
	}
	
	public void setUrl(String url) {
		Url = url;
	}
}
