/*
 * Names the kinds of list widgets; entries hold no data, so only their name and ordinal tell them
 * apart.
 */
package com.ctrip.basecomponents.tallarel.view.bean;

public enum ListWidgetType {
    LIST_WIDGET_TYPE_GOODS,
    LIST_WIDGET_TYPE_COMMENT,
    LIST_WIDGET_TYPE_MORE_RECOMMEND,
    LIST_WIDGET_TYPE_COMMENT_INPUT,
    LIST_WIDGET_TYPE_MORE_SETTING,
    LIST_WIDGET_TYPE_NEGATIVE_FEEDBACK
}
