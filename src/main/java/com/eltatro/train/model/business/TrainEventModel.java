/*
 * Event record with five Strings: EventTag, EventName, Content, EventUrl and ImageUrl. These
 * repeat the first five String properties of TrainCommonEventModel and use the same indexes 1 to
 * 10, but under a different key. Each accessor asks ASMUtils.getInterface for a handler at its
 * index and uses the field only when none is returned.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainEventModel extends TrainPalBaseModel {
    private String EventTag;
    private String EventName;
    private String Content;
    private String EventUrl;
    private String ImageUrl;

    public String getEventTag() {

        if (ASMUtils.getInterface("5943ace0d9aa6a40e54cfa0532638e75", 1) != null) {
            // The handler's Object result is cast to String, and a result of any other type throws
            // ClassCastException.
            return (String) ASMUtils.getInterface("5943ace0d9aa6a40e54cfa0532638e75", 1).accessFunc(1, new Object[0], this);
        }

        return EventTag;
    }

    public void setEventTag(String eventTag) {

        if (ASMUtils.getInterface("5943ace0d9aa6a40e54cfa0532638e75", 2) != null) {
            ASMUtils.getInterface("5943ace0d9aa6a40e54cfa0532638e75", 2).accessFunc(2, new Object[]{eventTag}, this);
        } else {
            // Written only when there is no handler at index 2; otherwise the field keeps its
            // previous value.
            EventTag = eventTag;
        }
    }

    public String getEventName() {

        if (ASMUtils.getInterface("5943ace0d9aa6a40e54cfa0532638e75", 3) != null) {
            return (String) ASMUtils.getInterface("5943ace0d9aa6a40e54cfa0532638e75", 3).accessFunc(3, new Object[0], this);
        }

        return EventName;
    }

    public void setEventName(String eventName) {

        if (ASMUtils.getInterface("5943ace0d9aa6a40e54cfa0532638e75", 4) != null) {
            ASMUtils.getInterface("5943ace0d9aa6a40e54cfa0532638e75", 4).accessFunc(4, new Object[]{eventName}, this);
        } else {
            EventName = eventName;
        }
    }

    public String getContent() {

        if (ASMUtils.getInterface("5943ace0d9aa6a40e54cfa0532638e75", 5) != null) {
            // Index 5 for getContent, the same index used by the matching getter in
            // TrainCommonEventModel.
            return (String) ASMUtils.getInterface("5943ace0d9aa6a40e54cfa0532638e75", 5).accessFunc(5, new Object[0], this);
        }

        return Content;
    }

    public void setContent(String content) {

        if (ASMUtils.getInterface("5943ace0d9aa6a40e54cfa0532638e75", 6) != null) {
            ASMUtils.getInterface("5943ace0d9aa6a40e54cfa0532638e75", 6).accessFunc(6, new Object[]{content}, this);
        } else {
            Content = content;
        }
    }

    public String getEventUrl() {

        if (ASMUtils.getInterface("5943ace0d9aa6a40e54cfa0532638e75", 7) != null) {
            return (String) ASMUtils.getInterface("5943ace0d9aa6a40e54cfa0532638e75", 7).accessFunc(7, new Object[0], this);
        }

        return EventUrl;
    }

    public void setEventUrl(String eventUrl) {

        if (ASMUtils.getInterface("5943ace0d9aa6a40e54cfa0532638e75", 8) != null) {
            // The URL is handed over unchanged in a one-element array with index 8 and this.
            ASMUtils.getInterface("5943ace0d9aa6a40e54cfa0532638e75", 8).accessFunc(8, new Object[]{eventUrl}, this);
        } else {
            EventUrl = eventUrl;
        }
    }

    public String getImageUrl() {

        if (ASMUtils.getInterface("5943ace0d9aa6a40e54cfa0532638e75", 9) != null) {
            return (String) ASMUtils.getInterface("5943ace0d9aa6a40e54cfa0532638e75", 9).accessFunc(9, new Object[0], this);
        }

        // Null until setImageUrl writes the field on the path with no handler.
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {

        if (ASMUtils.getInterface("5943ace0d9aa6a40e54cfa0532638e75", 10) != null) {
            ASMUtils.getInterface("5943ace0d9aa6a40e54cfa0532638e75", 10).accessFunc(10, new Object[]{imageUrl}, this);
        } else {
            ImageUrl = imageUrl;
        }
    }
}
