/*
 * Carries four strings for sharing, the base64 value, url, image and title, as a bean in which
 * every accessor can be taken over at run time. Each method asks ASMUtils for a handler under this
 * class's key string and its own index, and if one is returned it calls accessFunc with the
 * arguments as an Object array plus this instead of touching the field. Getters use odd indices
 * and setters even ones, in declaration order.
 */
package com.eltatro.train.web.js_entity;

import com.miderel.patchdispatcher.ASMUtils;

public class JsShareResponseEntity {

    private String shareBase64;
    private String shareUrl;
    private String shareImg;
    private String shareTitle;

    public String getShareBase64() {
        // Worked numbering: getShareBase64 is 1, setShareBase64 2, getShareUrl 3, and so on up to
        // setShareTitle at 8, so adding or reordering accessors shifts every index after them.
        if (ASMUtils.getInterface("4c828dade71b288372e90efff58916cb", 1) != null)
            return (String) ASMUtils.getInterface("4c828dade71b288372e90efff58916cb", 1).accessFunc(1, new Object[0], this);

        return shareBase64;
    }

    public void setShareBase64(String shareBase64) {
        // The value is passed as a one-element Object array, and returning right after the handler
        // call means the field keeps its old value.
        if (ASMUtils.getInterface("4c828dade71b288372e90efff58916cb", 2) != null) {
            ASMUtils.getInterface("4c828dade71b288372e90efff58916cb", 2).accessFunc(2, new Object[]{shareBase64}, this);
            return;
        }

        this.shareBase64 = shareBase64;
    }

    public String getShareUrl() {
        if (ASMUtils.getInterface("4c828dade71b288372e90efff58916cb", 3) != null)
            return (String) ASMUtils.getInterface("4c828dade71b288372e90efff58916cb", 3).accessFunc(3, new Object[0], this);

        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        if (ASMUtils.getInterface("4c828dade71b288372e90efff58916cb", 4) != null) {
            ASMUtils.getInterface("4c828dade71b288372e90efff58916cb", 4).accessFunc(4, new Object[]{shareUrl}, this);
            return;
        }

        this.shareUrl = shareUrl;
    }

    public String getShareImg() {
        if (ASMUtils.getInterface("4c828dade71b288372e90efff58916cb", 5) != null)
            return (String) ASMUtils.getInterface("4c828dade71b288372e90efff58916cb", 5).accessFunc(5, new Object[0], this);

        return shareImg;
    }

    public void setShareImg(String shareImg) {
        if (ASMUtils.getInterface("4c828dade71b288372e90efff58916cb", 6) != null) {
            ASMUtils.getInterface("4c828dade71b288372e90efff58916cb", 6).accessFunc(6, new Object[]{shareImg}, this);
            return;
        }

        this.shareImg = shareImg;
    }

    public String getShareTitle() {
        // getShareTitle uses index 7; its handler's result is cast to String, so any other type
        // would throw ClassCastException here.
        if (ASMUtils.getInterface("4c828dade71b288372e90efff58916cb", 7) != null)
            return (String) ASMUtils.getInterface("4c828dade71b288372e90efff58916cb", 7).accessFunc(7, new Object[0], this);

        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        // Index 8 is the last one used by this class.
        if (ASMUtils.getInterface("4c828dade71b288372e90efff58916cb", 8) != null) {
            ASMUtils.getInterface("4c828dade71b288372e90efff58916cb", 8).accessFunc(8, new Object[]{shareTitle}, this);
            return;
        }

        this.shareTitle = shareTitle;
    }
}
