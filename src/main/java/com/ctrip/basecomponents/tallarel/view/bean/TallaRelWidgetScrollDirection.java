/*
 * Gives the two scroll directions of the video goods widget.
 */
package com.ctrip.basecomponents.tallarel.view.bean;

public enum TallaRelWidgetScrollDirection {
    VIDEO_GOODS_WIDGET_SCROLL_DIRECTION_FORWARD,
    VIDEO_GOODS_WIDGET_SCROLL_DIRECTION_BACKWARD
}
