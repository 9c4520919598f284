/*
 * Keeps a shared web page's title, text, link and picture, fixed at construction with no setters,
 * and Serializable so it can travel in a Bundle or Intent extra.
 */
package ctrip.android.imkit.dependent;

import java.io.Serializable;

/**
 * A web page shared into a chat: its title, text, link and picture.
 */
public class ChatShareModel implements Serializable {
    private String title;
    private String message;
    private String webpageUrl;
    private String imageUrl;

    /**
     * Stores the values as given, nulls included, with no checks.
     */
    public ChatShareModel(String title, String message, String webpageUrl, String imageUrl) {
        this.title = title;
        this.message = message;
        this.webpageUrl = webpageUrl;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
