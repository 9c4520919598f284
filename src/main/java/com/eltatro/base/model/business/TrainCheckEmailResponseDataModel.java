/*
 * Email check result payload: an integer Result code that reads 0 when absent, and a Message
 * string that reads null when absent; the meaning of each code is not defined here.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 火车票验证邮箱返回
 */
public class TrainCheckEmailResponseDataModel extends
		TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	//消息。
	private String Message;
	//返回码。
	private int Result;
	public String getMessage() {
		return Message;
	}
	public int getResult() {
		return Result;
	}
	public void setMessage(String message) {
		Message = message;
	}
	public void setResult(int result) {
		Result = result;
	}
	
}
