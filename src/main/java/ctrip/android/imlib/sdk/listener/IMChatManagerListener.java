/*
 * IMChatManager calls these for received messages (each wrapped in a one-item list), withdrawals,
 * typing changes and send acks, on every registered listener.
 */
package ctrip.android.imlib.sdk.listener;

import java.util.List;

import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMRevokeMessageNotification;

/**
 * Told of incoming messages, withdrawn messages, typing state and read receipts.
 */
public interface IMChatManagerListener {
    void onMessageSyncStatusChange(int status, boolean finished);

    void onRecvRevokeMessageNotification(IMRevokeMessageNotification notification);

    void onReceiveMessage(List<IMMessage> messages);

    void onReceiveTypingMessage(int type, String from, String to);

    /**
     * Called by triggerSendMessageAckEvent after the acked message has been stored, with its
     * partner id, message id and sent time.
     */
    void onReceiveMessageReceipt(String partnerId, String messageId, long timestamp);
}
