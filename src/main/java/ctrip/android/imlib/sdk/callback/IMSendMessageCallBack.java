package ctrip.android.imlib.sdk.callback;

import ctrip.android.imlib.sdk.constant.MessageSendStatus;
import ctrip.android.imlib.sdk.model.IMMessage;

/**
 * Told how sending a message ended: its status and, on failure, the reason.
 */
public interface IMSendMessageCallBack {
    void onSent(IMMessage message, MessageSendStatus status, String error);
}
