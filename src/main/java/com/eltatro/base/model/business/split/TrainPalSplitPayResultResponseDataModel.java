/*
 * Payload of the pay-result reply. It holds result and error codes, a message, a list of ticket
 * codes, an integer interval, and a URL with post data to go with it.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class TrainPalSplitPayResultResponseDataModel extends
		TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	private List<String> TicketCode;
	private String ResultCode;
	private String Message;
	/**
	 * Primitive int, so an absent interval reads as 0 rather than null. This class states no unit
	 * for it.
	 */
	private int Interval;
	private String ErrorCode;
	/**
	 * PostData and Url are stored as raw strings. Nothing here encodes, checks or combines them.
	 */
	private String PostData;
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
