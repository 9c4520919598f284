/*
 * Pairs a deep link with a web link as two plain strings with getters and setters; nothing here
 * chooses between them.
 */
package com.eltatro.base.web.entity;

public class TPFollowUsModel {
    private String deeplink;
    private String weblink;

    public String getDeeplink() {
        return deeplink;
    }

    public String getWeblink() {
        return weblink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setWeblink(String weblink) {
        this.weblink = weblink;
    }
}
