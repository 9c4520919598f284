/*
 * Holds three separate no-argument callbacks for the left, centre and right tab, so a listener can
 * implement only the ones it needs.
 */
package com.eltatro.base.model.listener;

/**
 * Tab点击事件
 */
public class OnTPTabSelect {
    public interface OnLeftClickListener{
        void onLeftClick();
    }
    public interface OnCenterClickListener{
        void onCenterClick();
    }
    public interface OnRightClickListener{
        void onRightClick();
    }
}
