/*
 * Names the field keys and event-type values used in analytics records, as shared string
 * constants.
 */
package com.eltatro.ubt;

/**
 * 统计上的常量
 */

public interface UbtAnalyticsKeys {
    /**
     * Interface fields are implicitly public static final, so each entry is a compile-time
     * constant.
     */
    String KEY_EVENT_AID = "c_un_aid";
    String KEY_EVENT_PID = "c_un_pid";
    String KEY_EVENT_CLICK = "click";
    String KEY_EVENT_INPUT = "input";//输入框事件
    String KEY_EVENT_LOAD = "load";
    String KEY_EVENT_OUID = "c_un_ouid";
    String KEY_EVENT_SID = "c_un_sid";
    String KEY_EVENT_TIME = "c_event_time";
    String KEY_EVENT_LABEL = "c_event_label";
    String KEY_EVENT_VALUE = "c_event_value";
    String KEY_EVENT_COST = "c_event_cost";
    String KEY_PAGE_ID = "c_pageid";
    String KEY_SCREEN_NAME = "c_screen_name";
    String KEY_EVENT_OPEN_APP = "OpenAPP";
}
