/*
 * Supplies the IM bridge's session id by reading it from the ChatConstants singleton on each call.
 */
package com.ctrip.helper;

import ctrip.android.imbridge.helper.CTIMSessionIdHelper;
import ctrip.android.imkit.fragment.ChatConstants;

public class ChatSessionIdHelper extends CTIMSessionIdHelper {
	@Override
	public String getSessionId() {
		return ChatConstants.instance().getSessionId();
	}
}
