/*
 * Describes one tab: its key, icon, text and whether it is selected. The constructor sets all
 * four, and the setters can change them later.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;

public class TPTabModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean isSelected;
    private String tab;
    private String text;
    private String icon;

    /**
     * Arguments come in the order tab, icon, text, isSelected, not the field order; icon and text
     * are both String, so swapping them at a call site still compiles.
     */
    public TPTabModel(String tab, String icon, String text, boolean isSelected) {
        this.tab = tab;
        this.icon = icon;
        this.text = text;
        this.isSelected = isSelected;
    }

    public String getIcon() {
        return icon;
    }

    public String getTab() {
        return tab;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public void setText(String text) {
        this.text = text;
    }
}
