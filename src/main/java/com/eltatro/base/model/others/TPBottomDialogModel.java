/*
 * Holds one row of a bottom dialog: its text content, an int image type and a selected flag, each
 * a plain field with a getter and a setter.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 展示底部Dialog的model.
 */

public class TPBottomDialogModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int imageType;
    private String content;
    /**
     * Starts false; nothing here clears other rows when one row is selected.
     */
    private boolean isSelected;

    public String getContent() {
        return content;
    }

    public int getImageType() {
        return imageType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
