package ctrip.android.imlib.sdk.callback;

import ctrip.android.imlib.sdk.constant.MessageSendStatus;
import ctrip.android.imlib.sdk.model.IMMessage;

/**
 * Told how sending a message ended: its status and, on failure, the reason.
 */
public interface IMSendMessageCallBack {
    void onSent(IMMessage message, MessageSendStatus status, String error);

    /** The server is still answering the sent message: show a loading hint, optionally blocking input. */
    default void showLoading(String messageId, boolean blockInput) {
    }

    /** The session that the server put the sent message in. */
    default void sessionID(String sessionId) {
    }
}
