/*
 * Holds the state of one tab: a normal icon, a selected icon, a label text and a selected flag,
 * all set together by the constructor and changed later through setters. Every getter and setter
 * first asks ASMUtils.getInterface for a handler under this class's key and its own slot number, 1
 * to 8. When a handler is found, the call goes to its accessFunc with the same slot, the arguments
 * boxed in an array, and this object, and the field is not read or written.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;

public class TPTabModel {
    private int icon;
    private int selectIcon;
    private String text;
    private boolean isSelected;

    public TPTabModel(int icon, int selectIcon, String text, boolean isSelected) {
        this.icon = icon;
        this.selectIcon = selectIcon;
        this.text = text;
        this.isSelected = isSelected;
    }

    /**
     * Slot 1: the handler's result is cast to Integer and unboxed, so a null from accessFunc would
     * throw NullPointerException; without a handler the stored icon is returned.
     */
    public int getIcon() {
        if (ASMUtils.getInterface("8c389a23fbd38084416eb5f447b56a4b", 1) != null)
            return ((Integer) ASMUtils.getInterface("8c389a23fbd38084416eb5f447b56a4b", 1).accessFunc(1, new Object[0], this)).intValue();
        return icon;
    }

    public void setIcon(int icon) {
        if (ASMUtils.getInterface("8c389a23fbd38084416eb5f447b56a4b", 2) != null) {
            ASMUtils.getInterface("8c389a23fbd38084416eb5f447b56a4b", 2).accessFunc(2, new Object[]{new Integer(icon)}, this);
            return;
        }
        this.icon = icon;
    }

    public String getText() {
        if (ASMUtils.getInterface("8c389a23fbd38084416eb5f447b56a4b", 3) != null)
            return (String) ASMUtils.getInterface("8c389a23fbd38084416eb5f447b56a4b", 3).accessFunc(3, new Object[0], this);
        return text;
    }

    public void setText(String text) {
        if (ASMUtils.getInterface("8c389a23fbd38084416eb5f447b56a4b", 4) != null) {
            ASMUtils.getInterface("8c389a23fbd38084416eb5f447b56a4b", 4).accessFunc(4, new Object[]{text}, this);
            return;
        }
        this.text = text;
    }

    public int getSelectIcon() {
        if (ASMUtils.getInterface("8c389a23fbd38084416eb5f447b56a4b", 5) != null)
            return ((Integer) ASMUtils.getInterface("8c389a23fbd38084416eb5f447b56a4b", 5).accessFunc(5, new Object[0], this)).intValue();
        return selectIcon;
    }

    public void setSelectIcon(int selectIcon) {
        if (ASMUtils.getInterface("8c389a23fbd38084416eb5f447b56a4b", 6) != null) {
            ASMUtils.getInterface("8c389a23fbd38084416eb5f447b56a4b", 6).accessFunc(6, new Object[]{new Integer(selectIcon)}, this);
            return;
        }
        this.selectIcon = selectIcon;
    }

    public boolean isSelected() {
        if (ASMUtils.getInterface("8c389a23fbd38084416eb5f447b56a4b", 7) != null)
            return ((Boolean) ASMUtils.getInterface("8c389a23fbd38084416eb5f447b56a4b", 7)
                    .accessFunc(7, new Object[0], this)).booleanValue();
        return isSelected;
    }

    public void setSelected(boolean selected) {
        if (ASMUtils.getInterface("8c389a23fbd38084416eb5f447b56a4b", 8) != null) {
            // The handler receives the flag as a Byte, 1 for true and 0 for false, not as a
            // Boolean, although the getter in slot 7 expects a Boolean back.
            ASMUtils.getInterface("8c389a23fbd38084416eb5f447b56a4b", 8)
                    .accessFunc(8, new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        isSelected = selected;
    }
}
