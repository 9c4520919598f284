/*
 * Serializable pair of link strings, a deep link and a web link, with plain accessors and no
 * checks; either may be null until set.
 */
package com.eltatro.base.component.web.entity;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TPFollowUsModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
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
