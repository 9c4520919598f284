/*
 * Holds one styled text piece as three strings on top of TrainPalBaseModel: the content, a font
 * weight and a color. Each getter and setter first asks ASMUtils for a handler under this class's
 * key, with indices 1 to 6 in getter-setter pairs. If one is found, the call is forwarded to its
 * accessFunc and nothing is read or written here.
 */
package com.eltatro.payment.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPFontModel extends TrainPalBaseModel {
    private String Content;
    private String FontWeight;
    private String Color;

    public String getContent() {
        if (ASMUtils.getInterface("d9e9f494cf27b8b0b763786d9a98679e", 1) != null) {
            return (String) ASMUtils.getInterface("d9e9f494cf27b8b0b763786d9a98679e", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Content;
    }

    /**
     * With a handler present, the value goes only to accessFunc and Content is left unchanged. A
     * later getContent then returns the old value unless the getter is handled too.
     */
    public void setContent(String content) {
        if (ASMUtils.getInterface("d9e9f494cf27b8b0b763786d9a98679e", 2) != null) {
            ASMUtils.getInterface("d9e9f494cf27b8b0b763786d9a98679e", 2).accessFunc(2, new Object[]{content}, this);
            return;
        }
        Content = content;
    }

    public String getFontWeight() {
        if (ASMUtils.getInterface("d9e9f494cf27b8b0b763786d9a98679e", 3) != null) {
            return (String) ASMUtils.getInterface("d9e9f494cf27b8b0b763786d9a98679e", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return FontWeight;
    }

    public void setFontWeight(String fontWeight) {
        if (ASMUtils.getInterface("d9e9f494cf27b8b0b763786d9a98679e", 4) != null) {
            ASMUtils.getInterface("d9e9f494cf27b8b0b763786d9a98679e", 4).accessFunc(4, new Object[]{fontWeight}, this);
            return;
        }
        FontWeight = fontWeight;
    }

    public String getColor() {
        if (ASMUtils.getInterface("d9e9f494cf27b8b0b763786d9a98679e", 5) != null) {
            return (String) ASMUtils.getInterface("d9e9f494cf27b8b0b763786d9a98679e", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return Color;
    }

    public void setColor(String color) {
        if (ASMUtils.getInterface("d9e9f494cf27b8b0b763786d9a98679e", 6) != null) {
            ASMUtils.getInterface("d9e9f494cf27b8b0b763786d9a98679e", 6).accessFunc(6, new Object[]{color}, this);
            return;
        }
        Color = color;
    }
}
