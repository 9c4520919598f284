/*
 * Wraps one text string, set through obtain or setText.
 */
package ctrip.android.imlib.sdk.model;

/**
 * A plain text message.
 */
public class IMTextMessage extends IMMessageContent {
    private String text;

    public static IMTextMessage obtain(String text) {
        IMTextMessage message = new IMTextMessage();
        message.text = text;
        return message;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns the same field as getText, so both names read the one text.
     */
    public String getContent() {
        return text;
    }
}
