/*
 * Mutable holder for one string message, set at construction and replaceable through its setter.
 * The class also defines a string key, EVENT_BANK_CARD, that callers can compare against.
 */
package com.eltatro.base.model.event;

import com.meituan.robust.ChangeQuickRedirect;

public class EventBankCardMessage
{

	public static final String EVENT_BANK_CARD = "event_bank_card";
	public static ChangeQuickRedirect changeQuickRedirect;
	private String Message;

	public EventBankCardMessage(String Message)
	{
		this.Message = Message;
	}

	public String getMessage()
	{
		return Message;
	}

	public void setMessage(String message)
	{
		Message = message;
	}
}
