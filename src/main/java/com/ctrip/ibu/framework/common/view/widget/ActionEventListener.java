/*
 * Callback pair for reporting a click and a long click.
 */
package com.ctrip.ibu.framework.common.view.widget;

public interface ActionEventListener {
    void onClickEvent();
    void onLongClickEvent();
}
