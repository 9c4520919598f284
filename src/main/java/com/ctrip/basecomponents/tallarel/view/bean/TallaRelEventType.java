/*
 * Lists event kinds for video goods, where each value string repeats its constant's own name.
 */
package com.ctrip.basecomponents.tallarel.view.bean;

public enum TallaRelEventType {
    /**
     * Because value equals name(), matching on either gives the same entry.
     */
    VIDEO_GOODS_EVENT_TYPE_FOLLOW("VIDEO_GOODS_EVENT_TYPE_FOLLOW"),
    VIDEO_GOODS_EVENT_TYPE_COLLECT("VIDEO_GOODS_EVENT_TYPE_COLLECT"),
    /**
     * Collect and like each have a separate cancel entry, so undoing an action is its own event.
     */
    VIDEO_GOODS_EVENT_TYPE_CANCEL_COLLECT("VIDEO_GOODS_EVENT_TYPE_CANCEL_COLLECT"),
    VIDEO_GOODS_EVENT_TYPE_LIKE("VIDEO_GOODS_EVENT_TYPE_LIKE"),
    VIDEO_GOODS_EVENT_TYPE_CANCEL_LIKE("VIDEO_GOODS_EVENT_TYPE_CANCEL_LIKE"),
    VIDEO_GOODS_EVENT_TYPE_COMMENT_COUNT("VIDEO_GOODS_EVENT_TYPE_COMMENT_COUNT");

    public String value;

    TallaRelEventType(String value) {
        this.value = value;
    }
}
