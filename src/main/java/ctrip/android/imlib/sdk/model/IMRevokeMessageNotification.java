/*
 * Packs a withdrawal notice with the withdrawn message, its server id and its conversation, which
 * is looked up once when the notice is built.
 */
package ctrip.android.imlib.sdk.model;

import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.conversation.IMConversationService;

/**
 * A message was withdrawn: the notice text, the message and its conversation.
 */
public class IMRevokeMessageNotification implements java.io.Serializable {
    public String info;
    public IMMessage message;
    public String messageId;
    public IMConversation conversation;

    public IMRevokeMessageNotification(String info, IMMessage message) {
        this.info = info;
        this.message = message;
        // A null message leaves messageId and conversation null. Otherwise the conversation is
        // fetched by the message's partner id through the conversation service.
        if (message != null) {
            this.messageId = message.getMessageId();
            this.conversation = IMSDK.getService(IMConversationService.class).converstaionInfo(message.getPartnerJId(), false);
        }
    }
}
