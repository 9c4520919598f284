package ctrip.android.imlib.sdk.model;

import ctrip.android.imlib.sdk.constant.MessageType;

/**
 * A notice of the IM server (group joins and leaves, read receipts, sign-in elsewhere).
 */
public class IMSystemMessage extends IMMessageContent {
    private String content;
    private MessageType type;

    public static IMSystemMessage obtain(String content, MessageType type) {
        IMSystemMessage message = new IMSystemMessage();
        message.content = content;
        message.type = type;
        return message;
    }

    public String getContent() {
        return content;
    }

    public MessageType getType() {
        return type;
    }
}
