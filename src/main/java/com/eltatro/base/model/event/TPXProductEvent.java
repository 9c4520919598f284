/*
 * Holds one string message, given at construction and replaceable through setMessage.
 */
package com.eltatro.base.model.event;

import com.meituan.robust.ChangeQuickRedirect;

public class TPXProductEvent {


	public static ChangeQuickRedirect changeQuickRedirect;
	private String Message;

	public TPXProductEvent(String Message) {
		this.Message = Message;
	}
	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}
}
