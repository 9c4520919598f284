/*
 * Holds an @-mention message body as three mutable strings, filled together by obtain or one by
 * one through setters.
 */
package ctrip.android.imlib.sdk.model;

/**
 * A message that mentions users (@): the text, the sender's nickname and the mentioned user ids (JSON array).
 */
public class IMRemindMessage extends IMMessageContent {
    private String content;
    private String senderNickName;
    /**
     * Kept as raw JSON array text. Nothing here parses or checks it, so a caller decoding the
     * mentioned ids must handle malformed text.
     */
    private String remindUserList;

    /**
     * Sets all three fields; any of them may be null.
     */
    public static IMRemindMessage obtain(String content, String senderNickName, String remindUserList) {
        IMRemindMessage message = new IMRemindMessage();
        message.content = content;
        message.senderNickName = senderNickName;
        message.remindUserList = remindUserList;
        return message;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSenderNickName() {
        return senderNickName;
    }

    public void setSenderNickName(String senderNickName) {
        this.senderNickName = senderNickName;
    }

    public String getRemindUserList() {
        return remindUserList;
    }

    public void setRemindUserList(String remindUserList) {
        this.remindUserList = remindUserList;
    }
}
