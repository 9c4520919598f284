/*
 * Holds the result of a request: an integer code, the response text, and header and cookie maps.
 * Setters store references as given; code reads 0 until setCode is called, and the other fields
 * start null.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.HashMap;

public class ResponseModel implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;

	private HashMap<String, String> headers;
	private HashMap<String, String> cookie;
	private String responseStr;
	private int code;

	public int getCode() {
		return this.code;
	}

	public HashMap<String, String> getCookie() {
		return this.cookie;
	}

	public HashMap<String, String> getHeaders() {
		return this.headers;
	}

	public String getResponseStr() {
		return this.responseStr;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setCookie(HashMap<String, String> cookie) {
		this.cookie = cookie;
	}

	public void setHeaders(HashMap<String, String> headers) {
		this.headers = headers;
	}

	public void setResponseStr(String responseStr) {
		this.responseStr = responseStr;
	}
}
