/*
 * Carries one log entry as plain properties: an API name, content, exception text, level, request
 * and response text, and an integer type, each with a matching getter and setter and no checks.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalLogRequestDataModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	private String APIName;
	private String Content;
	private String Exception;
	private String Level;
	private String Request;
	private String Response;
	/**
	 * An int that starts at 0 when never set; like the string fields, its setter stores any value
	 * unchanged.
	 */
	private int type;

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
		return type;
	}

	public void setAPIName (String APIName) {
		this.APIName = APIName;
	}

	public void setContent (String Content) {
		this.Content = Content;
	}

	public void setException (String Exception) {
		this.Exception = Exception;
	}

	public void setLevel (String Level) {
		this.Level = Level;
	}

	public void setRequest (String Request) {
		this.Request = Request;
	}

	public void setResponse (String Response) {
		this.Response = Response;
	}

	public void setType (int type) {
		this.type = type;
	}
}
