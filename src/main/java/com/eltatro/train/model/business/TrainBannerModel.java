/*
 * Holds one banner's data as fields with a getter and setter each, and is the element type of the
 * banner list in TrainBannerResponseDataModel. Every accessor first asks ASMUtils for a handler
 * under this class's key string and the accessor's own index. The indices run 1 to 16 in
 * declaration order, with getters odd and setters even. When a handler is returned, its accessFunc
 * result replaces the method body and the field is not touched. When none is returned, the
 * accessor reads or writes the field directly, so with no handlers the class acts as a plain bean.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainBannerModel extends TrainPalBaseModel {

    /**
     * This is the only primitive field here, so it reads as 0 until set, while the String fields
     * read as null.
     */
    private int BannerTag;
    private String BannerName;
    private String ImageUrl;
    private String Content;
    private String BannerUrl;
    private String TailBannerUrl;
    private String NewBannerUrl;
    private String EventUrlType;

    /**
     * This is index 1. A handler's Object result is cast to int by unboxing it as an Integer, so
     * any other boxed type, such as a Long, throws ClassCastException.
     */
    public int getBannerTag() {
        if (ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 1) != null) {
            return (int) ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 1).accessFunc(1, new Object[0], this);
        }
        return BannerTag;
    }

    /**
     * The int is boxed into an Integer to fit the Object[] argument array. Because of the early
     * return, the field keeps its old value whenever a handler runs.
     */
    public void setBannerTag(int bannerTag) {
        if (ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 2) != null) {
            ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 2).accessFunc(2, new Object[]{new Integer(bannerTag)}, this);
            return;
        }
        BannerTag = bannerTag;
    }

    /**
     * This is index 3. The handler's result is cast to String, so a handler that returns another
     * type throws ClassCastException here instead of returning.
     */
    public String getBannerName() {
        if (ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 3) != null) {
            return (String) ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 3).accessFunc(3, new Object[0], this);
        }
        return BannerName;
    }

    public void setBannerName(String bannerName) {
        if (ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 4) != null) {
            ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 4).accessFunc(4, new Object[]{bannerName}, this);
            return;
        }
        // This line is reached only when no handler came back for index 4, and a null name is
        // stored as given.
        BannerName = bannerName;
    }

    public String getImageUrl() {
        if (ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 5) != null) {
            return (String) ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 5).accessFunc(5, new Object[0], this);
        }
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        if (ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 6) != null) {
            ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 6).accessFunc(6, new Object[]{imageUrl}, this);
            return;
        }
        ImageUrl = imageUrl;
    }

    public String getContent() {
        if (ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 7) != null) {
            return (String) ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 7).accessFunc(7, new Object[0], this);
        }
        return Content;
    }

    public void setContent(String content) {
        if (ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 8) != null) {
            ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 8).accessFunc(8, new Object[]{content}, this);
            return;
        }
        Content = content;
    }

    public String getBannerUrl() {
        if (ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 9) != null) {
            return (String) ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 9).accessFunc(9, new Object[0], this);
        }
        return BannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        if (ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 10) != null) {
            ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 10).accessFunc(10, new Object[]{bannerUrl}, this);
            return;
        }
        BannerUrl = bannerUrl;
    }

    public String getTailBannerUrl() {
        if (ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 11) != null) {
            return (String) ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 11).accessFunc(11, new Object[0], this);
        }
        return TailBannerUrl;
    }

    public void setTailBannerUrl(String tailBannerUrl) {
        if (ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 12) != null) {
            ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 12).accessFunc(12, new Object[]{tailBannerUrl}, this);
            return;
        }
        TailBannerUrl = tailBannerUrl;
    }

    public String getNewBannerUrl() {
        if (ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 13) != null) {
            return (String) ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 13).accessFunc(13, new Object[0], this);
        }
        return NewBannerUrl;
    }

    public void setNewBannerUrl(String newBannerUrl) {
        if (ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 14) != null) {
            ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 14).accessFunc(14, new Object[]{newBannerUrl}, this);
            return;
        }
        NewBannerUrl = newBannerUrl;
    }

    /**
     * The two literal 15s, in the lookup and in the accessFunc call, must agree with each other
     * and differ from every other accessor's index in this class, because handlers are keyed by
     * them.
     */
    public String getEventUrlType() {
        if (ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 15) != null) {
            return (String) ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 15).accessFunc(15, new Object[0], this);
        }
        return EventUrlType;
    }

    /**
     * This is index 16. Like every setter here, it passes its argument as the single element of
     * the Object array, together with this.
     */
    public void setEventUrlType(String eventUrlType) {
        if (ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 16) != null) {
            ASMUtils.getInterface("b28bf4cc510fb20a4e2e5918120538b4", 16).accessFunc(16, new Object[]{eventUrlType}, this);
            return;
        }
        EventUrlType = eventUrlType;
    }
}
