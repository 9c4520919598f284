package ctrip.android.imlib.sdk.model;

import org.json.JSONObject;

/**
 * A card or action message: a JSON body whose "action" names what it is.
 */
public class IMCustomMessage extends IMMessageContent {
    private String content;

    public static IMCustomMessage obtain(String content) {
        IMCustomMessage message = new IMCustomMessage();
        message.content = content;
        return message;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAction() {
        try {
            return new JSONObject(content).optString("action");
        } catch (Exception e) {
            return "";
        }
    }
}
