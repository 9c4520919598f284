/*
 * Holds three strings, action, data and url, as a plain bean whose getters and setters first ask
 * ASMUtils for a replacement registered under this class's key string and the method's own index,
 * numbered 1 to 6 in declaration order. When one is returned, the call goes to its accessFunc with
 * the arguments packed in an Object array plus this, and the field below is neither read nor
 * written.
 */
package com.eltatro.train.web.js_entity;

import com.miderel.patchdispatcher.ASMUtils;

public class JsResponseEntity {
    private String action;
    private String data;
    private String url;

    public String getAction() {
        // Index 1 belongs to getAction; whatever accessFunc returns is cast to String, so a
        // replacement must hand back a String or null.
        if (ASMUtils.getInterface("c5352a17ae133ec02e0b3d006ae656c3", 1) != null)
            return (String) ASMUtils.getInterface("c5352a17ae133ec02e0b3d006ae656c3", 1).accessFunc(1, new Object[0], this);

        return action;
    }

    public void setAction(String action) {
        // A replacement that handles the set leaves the field unchanged, so getAction only sees
        // the new value if its own index 1 also has a replacement.
        if (ASMUtils.getInterface("c5352a17ae133ec02e0b3d006ae656c3", 2) != null) {
            ASMUtils.getInterface("c5352a17ae133ec02e0b3d006ae656c3", 2).accessFunc(2, new Object[]{action}, this);
            return;
        }

        this.action = action;
    }

    public String getData() {
        if (ASMUtils.getInterface("c5352a17ae133ec02e0b3d006ae656c3", 3) != null)
            return (String) ASMUtils.getInterface("c5352a17ae133ec02e0b3d006ae656c3", 3).accessFunc(3, new Object[0], this);

        return data;
    }

    public void setData(String data) {
        if (ASMUtils.getInterface("c5352a17ae133ec02e0b3d006ae656c3", 4) != null) {
            ASMUtils.getInterface("c5352a17ae133ec02e0b3d006ae656c3", 4).accessFunc(4, new Object[]{data}, this);
            return;
        }

        this.data = data;
    }

    public String getUrl() {
        if (ASMUtils.getInterface("c5352a17ae133ec02e0b3d006ae656c3", 5) != null)
            return (String) ASMUtils.getInterface("c5352a17ae133ec02e0b3d006ae656c3", 5).accessFunc(5, new Object[0], this);

        return url;
    }

    public void setUrl(String url) {
        if (ASMUtils.getInterface("c5352a17ae133ec02e0b3d006ae656c3", 6) != null) {
            ASMUtils.getInterface("c5352a17ae133ec02e0b3d006ae656c3", 6).accessFunc(6, new Object[]{url}, this);
            return;
        }

        this.url = url;
    }

}
