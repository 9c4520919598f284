/*
 * Mutable pair of an integer code and a string message, supplied together at construction and each
 * replaceable on its own afterwards.
 */
package com.eltatro.base.model.event;

import com.meituan.robust.ChangeQuickRedirect;

public class EventMessage
{

	public static ChangeQuickRedirect changeQuickRedirect;
	private int Code;
	private String Message;

	public EventMessage(int Code, String Message)
	{
		this.Code = Code;
		this.Message = Message;
	}

	public int getCode()
	{
		return Code;
	}

	public String getMessage()
	{
		return Message;
	}

	public void setCode(int code)
	{
		Code = code;
	}

	public void setMessage(String message)
	{
		Message = message;
	}
}
