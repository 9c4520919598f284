/*
 * One option in a dialog list, holding its text and whether it is selected. Both setters return
 * the same object for chaining, and a new option has null text and is unselected.
 */
package com.eltatro.base.view.anim.material.basedialog;

import java.io.Serializable;

/**
 * <p>数据配置</p>
 */
public class TPDialogDataConfig implements Serializable {
    //数据内容
    private String text;
    //是否被选中
    private boolean isSelected;

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public TPDialogDataConfig setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    public TPDialogDataConfig setText(String text) {
        this.text = text;
        return this;
    }
}
