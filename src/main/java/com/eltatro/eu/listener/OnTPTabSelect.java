/*
 * Groups three no-argument tab callbacks, one each for the left, centre and right tab.
 */
package com.eltatro.eu.listener;

public class OnTPTabSelect {

    /**
     * 左tab选中状态
     */
    public interface OnLeftClickListener{
        void onLeftClick();
    }

    /**
     * 中tab选中状态
     */
    public interface OnCenterClickListener{
        void onCenterClick();
    }

    /**
     * 右tab选中状态
     */
    public interface OnRightClickListener{
        void onRightClick();
    }

}
