/*
 * Holds one string message, which stays null until setMessage is called because no constructor
 * takes it.
 */
package com.eltatro.base.model.event;

import com.meituan.robust.ChangeQuickRedirect;

public class TPEventPolicyMessage {

	public static ChangeQuickRedirect changeQuickRedirect;
	private String Message;

	public String getMessage() {
		return Message;
	}

	public void setMessage(String Message) {
		this.Message = Message;
	}
}
