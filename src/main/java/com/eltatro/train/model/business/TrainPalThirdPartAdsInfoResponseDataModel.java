/*
 * Carries the title, body content, image URL and jump URL returned for a third-party ad as four
 * strings. Each getter and setter pair uses consecutive indices under one key string, from 1 and 2
 * for Title up to 7 and 8 for JumpUrl. A non-null result from ASMUtils.getInterface routes the
 * call to accessFunc, which returns before the field is read or written. No value is checked or
 * converted here, so null or empty strings pass through as given.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalThirdPartAdsInfoResponseDataModel extends TrainPalBaseModel {
    /**
     * Title
     */
    private String Title;
    /**
     * BodyContent
     */
    private String BodyContent;
    /**
     * ImgUrl
     */
    private String ImgUrl;
    /**
     * JumpUrl
     */
    private String JumpUrl;

    public String getTitle() {
        // The handler's return value is cast to String, so any other type it returns throws
        // ClassCastException here.
        if (ASMUtils.getInterface("a5686c1e554b4c1f30bbcf68f965813a", 1) != null)
            return (String) ASMUtils.getInterface("a5686c1e554b4c1f30bbcf68f965813a", 1).accessFunc(1, new Object[0], this);
        return this.Title;
    }

    public void setTitle(String Title) {
        // With a handler present, Title is not written at all, and only the handler decides what
        // the call does.
        if (ASMUtils.getInterface("a5686c1e554b4c1f30bbcf68f965813a", 2) != null) {
            ASMUtils.getInterface("a5686c1e554b4c1f30bbcf68f965813a", 2).accessFunc(2, new Object[]{Title}, this);
            return;
        }
        this.Title = Title;
    }

    public String getBodyContent() {
        if (ASMUtils.getInterface("a5686c1e554b4c1f30bbcf68f965813a", 3) != null)
            return (String) ASMUtils.getInterface("a5686c1e554b4c1f30bbcf68f965813a", 3).accessFunc(3, new Object[0], this);
        return this.BodyContent;
    }

    public void setBodyContent(String BodyContent) {
        if (ASMUtils.getInterface("a5686c1e554b4c1f30bbcf68f965813a", 4) != null) {
            ASMUtils.getInterface("a5686c1e554b4c1f30bbcf68f965813a", 4).accessFunc(4, new Object[]{BodyContent}, this);
            return;
        }
        this.BodyContent = BodyContent;
    }

    public String getImgUrl() {
        if (ASMUtils.getInterface("a5686c1e554b4c1f30bbcf68f965813a", 5) != null)
            return (String) ASMUtils.getInterface("a5686c1e554b4c1f30bbcf68f965813a", 5).accessFunc(5, new Object[0], this);
        return this.ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        if (ASMUtils.getInterface("a5686c1e554b4c1f30bbcf68f965813a", 6) != null) {
            ASMUtils.getInterface("a5686c1e554b4c1f30bbcf68f965813a", 6).accessFunc(6, new Object[]{ImgUrl}, this);
            return;
        }
        this.ImgUrl = ImgUrl;
    }

    public String getJumpUrl() {
        if (ASMUtils.getInterface("a5686c1e554b4c1f30bbcf68f965813a", 7) != null)
            return (String) ASMUtils.getInterface("a5686c1e554b4c1f30bbcf68f965813a", 7).accessFunc(7, new Object[0], this);
        return this.JumpUrl;
    }

    public void setJumpUrl(String JumpUrl) {
        // JumpUrl's pair takes indices 7 and 8, the highest under this key, so any new accessor
        // added here needs an unused index, 9 upward, to avoid reaching another accessor's
        // handler.
        if (ASMUtils.getInterface("a5686c1e554b4c1f30bbcf68f965813a", 8) != null) {
            ASMUtils.getInterface("a5686c1e554b4c1f30bbcf68f965813a", 8).accessFunc(8, new Object[]{JumpUrl}, this);
            return;
        }
        this.JumpUrl = JumpUrl;
    }

}
