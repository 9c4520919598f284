/*
 * Log-record payload: an API name, content, exception text, level, request and response strings,
 * and an int type. TrainPalRecordLogRequestModel carries it as Data. Each accessor reads or
 * replaces its field with no checks.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalRecordLogRequestDataModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String APIName;
	private String Content;
	/**
	 * A String field, so exception details arrive as text rather than as a Throwable.
	 */
	private String Exception;
	private String Level;
	private String Request;
	private String Response;
	/**
	 * Primitive int, so Type reads as 0 when it was never set.
	 */
	private int Type;
	
	public String getAPIName() {
		return APIName;
	}
	
	public String getContent() {
		return Content;
	}
	
	public String getException() {
		return Exception;
	}
	
	public String getLevel() {
		return Level;
	}
	
	public String getRequest() {
		return Request;
	}
	
	public String getResponse() {
		return Response;
	}
	
	public int getType() {
		return Type;
	}
	
	public void setAPIName(String aPIName) {
		APIName = aPIName;
	}
	
	public void setContent(String content) {
		Content = content;
	}
	
	public void setException(String exception) {
		Exception = exception;
	}
	
	public void setLevel(String level) {
		Level = level;
	}
	
	public void setRequest(String request) {
		Request = request;
	}
	
	public void setResponse(String response) {
		Response = response;
	}
	
	public void setType(int type) {
		Type = type;
	}
}
