/*
 * Holds one entry of a dialog list: its display text and whether it is selected. The class is
 * Serializable, and its setters return the same instance so calls can be chained. Each accessor
 * first defers to an ASMUtils handler under this class's key and its own index when one exists,
 * passing this as the target.
 */
package com.eltatro.train.material.basedialog;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.Serializable;

public class TPDialogDataConfig implements Serializable {
    /**
     * list中标识选中
     */
    private boolean isSelected;

    /**
     * list展示内容
     */
    private String text;

    public boolean isSelected() {
        if (ASMUtils.getInterface("a3f044ca6cdd8a69151a21532c5afbeb", 1) != null) {
            return (Boolean) ASMUtils.getInterface("a3f044ca6cdd8a69151a21532c5afbeb", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return isSelected;
    }

    /**
     * When a handler is present, the boolean is sent to it as a Byte: 1 for true, 0 for false.
     */
    public TPDialogDataConfig setSelected(boolean selected) {
        if (ASMUtils.getInterface("a3f044ca6cdd8a69151a21532c5afbeb", 2) != null) {
            return (TPDialogDataConfig) ASMUtils.getInterface("a3f044ca6cdd8a69151a21532c5afbeb", 2)
                    .accessFunc(2, new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this);
        }
        isSelected = selected;
        return this;
    }

    public String getText() {
        if (ASMUtils.getInterface("a3f044ca6cdd8a69151a21532c5afbeb", 3) != null) {
            return (String) ASMUtils.getInterface("a3f044ca6cdd8a69151a21532c5afbeb", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return text;
    }

    /**
     * The text is stored as given, so a null value is kept as null.
     */
    public TPDialogDataConfig setText(String text) {
        if (ASMUtils.getInterface("a3f044ca6cdd8a69151a21532c5afbeb", 4) != null) {
            return (TPDialogDataConfig) ASMUtils.getInterface("a3f044ca6cdd8a69151a21532c5afbeb", 4)
                    .accessFunc(4, new Object[]{text}, this);
        }
        this.text = text;
        return this;
    }
}
