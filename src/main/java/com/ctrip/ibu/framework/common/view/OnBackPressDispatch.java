/*
 * Declares a single back-press callback that reports its outcome as a boolean.
 */
package com.ctrip.ibu.framework.common.view;

public interface OnBackPressDispatch {

    boolean onBackPress();
}
