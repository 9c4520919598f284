package ctrip.android.imlib.sdk.model;

/**
 * A message of a kind this version can't show: its raw body and type code.
 */
public class IMUnSupportMessage extends IMMessageContent {
    private String content;
    private int messageType;

    public static IMUnSupportMessage obtain(String content, int messageType) {
        IMUnSupportMessage message = new IMUnSupportMessage();
        message.content = content;
        message.messageType = messageType;
        return message;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
