package model;

import java.io.Serializable;

/**
 * One clickable part of a feature page's text: the words shown and the URL they open.
 */
public class ClickModel implements Serializable {
    private final String content;
    private final String url;

    public ClickModel(String content, String url) {
        this.content = content;
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
