/*
 * State of one selectable tab: an integer tab type, a selected flag and a message string, each set
 * and read directly without validation.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPTabSelectModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    //消息
    private String message;
    //是否选中
    private boolean isSelected;
    /**
     * Plain int with no constants or range check here; it reads as 0 until setTabType is called.
     */
    private int tabType;

    public String getMessage() {
        return message;
    }

    public int getTabType() {
        return tabType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }
}
