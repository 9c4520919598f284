/*
 * Callback fired when a layer is tapped instead of drawn on.
 */
package com.ctrip.ibu.framework.baseview.widget.imageeditor.view;

/**
 * 点击马赛克蒙版
 */
public interface OnClickMaskListener {
    void onClickMask();
}
