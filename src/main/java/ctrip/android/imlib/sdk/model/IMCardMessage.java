/*
 * Holds a card body as plain mutable fields that obtain fills in one call and setters change one
 * by one. No field is checked or derived from another, so a card with a null clickUrl or imageUrl
 * is stored as is, and its reader decides what a tap does.
 */
package ctrip.android.imlib.sdk.model;

/**
 * A card message: title, text, image and the link a tap opens.
 */
public class IMCardMessage extends IMMessageContent {
    private String title;
    private String content;
    private String imageUrl;
    private String clickUrl;
    private String type;
    private String ext;

    /**
     * Sets all six fields, so unlike the audio and location factories it leaves nothing to later
     * setters; argument order matters because every parameter is a String.
     */
    public static IMCardMessage obtain(String title, String content, String imageUrl, String clickUrl, String type, String ext) {
        IMCardMessage message = new IMCardMessage();
        message.title = title;
        message.content = content;
        message.imageUrl = imageUrl;
        message.clickUrl = clickUrl;
        message.type = type;
        message.ext = ext;
        return message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
