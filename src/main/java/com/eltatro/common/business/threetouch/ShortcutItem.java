/*
 * Serializable data holder for one shortcut entry. The five-argument constructor sets every field,
 * and the empty one leaves all fields at their defaults.
 */
package com.eltatro.common.business.threetouch;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

/**
 * 3D-Touch item
 */
public class ShortcutItem implements Serializable{

    public String id;
    public String title;
    public String url;
    /**
     * Annotated as a drawable resource id, not an arbitrary integer.
     */
    @DrawableRes
    public int icon;

    public String traceId;

    public ShortcutItem() {
    }

    public ShortcutItem(String id, String title, String url, int icon, String traceId) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.icon = icon;
        this.traceId = traceId;
    }

}
