/*
 * Builds outgoing IMMessage objects. creatCustomMessage checks its JSON text, wraps it in an
 * IMCustomMessage and hands it to createSendMessage. createSendMessage checks the partner and
 * content and then fills ids, direction, statuses and time on a new message. Both methods throw
 * MessageBuilderException rather than return null.
 */
package ctrip.android.imlib.sdk.msg;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.id.StandardStanzaIdSource;

import ctrip.android.imlib.sdk.constant.ConversationType;
import ctrip.android.imlib.sdk.constant.MessageDirection;
import ctrip.android.imlib.sdk.constant.MessageReceivedStatus;
import ctrip.android.imlib.sdk.constant.MessageSendStatus;
import ctrip.android.imlib.sdk.manager.IMLoginManager;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;

/**
 * Builds messages the user sends: from the logged-in account to a partner (user or group), with a
 * fresh local id, marked read and sending.
 */
public class MessageBuilder {

    public static IMMessage createSendMessage(ConversationType conversationType, String partnerId, IMMessageContent content) throws MessageBuilderException {
        // The partner is checked before the content. An empty partner with null content therefore
        // reports "no receiver".
        if (TextUtils.isEmpty(partnerId)) {
            throw new MessageBuilderException("no receiver");
        }
        if (content == null) {
            throw new MessageBuilderException("no content");
        }
        IMMessage message = new IMMessage();
        // Each call draws a new local id from Smack's standard stanza id source. This lets the
        // message be told apart before the server gives it an id.
        message.setLocalId(StandardStanzaIdSource.DEFAULT.getNewStanzaId());
        message.setPartnerJId(partnerId);
        // The sender is whatever account the login manager reports when the message is built.
        message.setSenderJId(IMLoginManager.instance().currentAccount());
        message.setConversationType(conversationType);
        message.setMessageDirection(MessageDirection.SEND);
        message.setSendStatus(MessageSendStatus.SENDING);
        message.setReceivedStatus(MessageReceivedStatus.READ);
        // Sent time is the device clock in epoch milliseconds.
        message.setSentTime(System.currentTimeMillis());
        message.setContent(content);
        return message;
    }

    /** A custom message whose content is the given JSON text. */
    public static IMMessage creatCustomMessage(ConversationType conversationType, String partnerId, String content) throws MessageBuilderException {
        // The text is checked here before the partner. If both are empty the error is "no
        // content"; otherwise createSendMessage then checks the partner.
        if (TextUtils.isEmpty(content)) {
            throw new MessageBuilderException("no content");
        }
        return createSendMessage(conversationType, partnerId, IMCustomMessage.obtain(content));
    }
}
