/*
 * Holds seven int values and three boolean flags, each behind one getter and one setter. Every
 * accessor first asks ASMUtils.getInterface for a handler under one fixed class key and its own
 * index. When a handler is found, the call goes to its accessFunc with the same index, the
 * arguments in an Object array, and this instance, and the field is neither read nor written. Only
 * when no handler is found does the accessor use its field. So the fields hold state only on that
 * path, and a value passed to a handler is not kept here.
 */
package com.eltatro.garvoria.model;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * No constructor is declared, so every int starts at 0 and every flag at false. Indexes 1 to 20
 * follow method order, with odd indexes for getters and even ones for setters, from
 * getBackgroundColor at 1 to setSaverPartExpired at 20.
 */
public class TPGarvoRiaLocalModel {

    private int backgroundColor;
    private boolean is1617Save;

    private int titleColor;
    private int contentColor;
    private boolean is2ndCardHolder;

    private int qrBackColors;
    private int qrOtherBackColors;

    private int watermarkImage;

    private int barColor;
    private boolean isSaverPartExpired;

    public int getBackgroundColor() {

        // The lookup runs twice, once for the null test and once for the call. The Object result
        // is cast to int, which unboxes it, so the handler must return an Integer. A null result
        // throws NullPointerException, and any other type throws ClassCastException.
        if (ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 1) != null)
            return (int) ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 1).accessFunc(1, new Object[0], this);

        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {

        // The int is autoboxed as the single array element. The return skips the assignment, so
        // backgroundColor keeps its earlier value while a handler is present.
        if (ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 2) != null) {
            ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 2).accessFunc(2, new Object[] { backgroundColor }, this);
            return;
        }

        this.backgroundColor = backgroundColor;
    }

    public boolean isIs1617Save() {

        // Casting to boolean needs a Boolean from the handler, even though the matching setter at
        // index 4 sends a Byte.
        if (ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 3) != null)
            return (boolean) ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 3).accessFunc(3, new Object[0], this);

        return is1617Save;
    }

    /**
     * With a handler at 4, setIs1617Save(true) sends a Byte of 1 and stores nothing. If no handler
     * is then found at 3, isIs1617Save returns the field, which is still false.
     */
    public void setIs1617Save(boolean is1617Save) {

        if (ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 4) != null) {
            // Flags go to the handler as a Byte of 1 for true or 0 for false, not as a Boolean, so
            // code at index 4 must read a byte.
            ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 4).accessFunc(4, new Object[] { new Byte(is1617Save ? (byte) 1 : (byte) 0) }, this);
            return;
        }

        // This is reached only when getInterface returns null for index 4.
        this.is1617Save = is1617Save;
    }

    public int getTitleColor() {

        if (ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 5) != null)
            return (int) ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 5).accessFunc(5, new Object[0], this);

        return titleColor;
    }

    public void setTitleColor(int titleColor) {

        if (ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 6) != null) {
            ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 6).accessFunc(6, new Object[] { titleColor }, this);
            return;
        }

        this.titleColor = titleColor;
    }

    public int getContentColor() {

        if (ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 7) != null)
            return (int) ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 7).accessFunc(7, new Object[0], this);

        return contentColor;
    }

    public void setContentColor(int contentColor) {

        if (ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 8) != null) {
            ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 8).accessFunc(8, new Object[] { contentColor }, this);
            return;
        }

        this.contentColor = contentColor;
    }

    public boolean isIs2ndCardHolder() {

        // Same pattern as index 3: the handler's result must be a Boolean, and the field is read
        // only when no handler is found.
        if (ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 9) != null)
            return (boolean) ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 9).accessFunc(9, new Object[0], this);

        return is2ndCardHolder;
    }

    public void setIs2ndCardHolder(boolean is2ndCardHolder) {

        if (ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 10) != null) {
            // This uses the same Byte encoding as setIs1617Save: true becomes 1 and false becomes
            // 0.
            ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 10).accessFunc(10, new Object[] { new Byte(is2ndCardHolder ? (byte) 1 : (byte) 0) }, this);
            return;
        }

        this.is2ndCardHolder = is2ndCardHolder;
    }

    public int getQrBackColors() {

        if (ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 11) != null)
            return (int) ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 11).accessFunc(11, new Object[0], this);

        return qrBackColors;
    }

    public void setQrBackColors(int qrBackColors) {

        if (ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 12) != null) {
            ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 12).accessFunc(12, new Object[] { qrBackColors }, this);
            return;
        }

        this.qrBackColors = qrBackColors;
    }

    public int getQrOtherBackColors() {

        if (ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 13) != null)
            return (int) ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 13).accessFunc(13, new Object[0], this);

        return qrOtherBackColors;
    }

    public void setQrOtherBackColors(int qrOtherBackColors) {

        if (ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 14) != null) {
            ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 14).accessFunc(14, new Object[] { qrOtherBackColors }, this);
            return;
        }

        this.qrOtherBackColors = qrOtherBackColors;
    }

    public int getWatermarkImage() {

        // This is a plain int like the values above it, read back unchanged on the no-handler
        // path, and it is 0 until set.
        if (ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 15) != null)
            return (int) ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 15).accessFunc(15, new Object[0], this);

        return watermarkImage;
    }

    public void setWatermarkImage(int watermarkImage) {

        if (ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 16) != null) {
            ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 16).accessFunc(16, new Object[] { watermarkImage }, this);
            return;
        }

        this.watermarkImage = watermarkImage;
    }

    public int getBarColor() {

        if (ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 17) != null)
            return (int) ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 17).accessFunc(17, new Object[0], this);

        return barColor;
    }

    public void setBarColor(int barColor) {

        if (ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 18) != null) {
            ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 18).accessFunc(18, new Object[] { barColor }, this);
            return;
        }

        this.barColor = barColor;
    }

    public boolean isSaverPartExpired() {

        // The getter carries the same name as the field. A handler at 19 must return a Boolean for
        // the cast to succeed.
        if (ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 19) != null)
            return (boolean) ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 19).accessFunc(19, new Object[0], this);

        return isSaverPartExpired;
    }

    public void setSaverPartExpired(boolean saverPartExpired) {

        if (ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 20) != null) {
            // This is the last index in the class, 20, and it sends the flag as a Byte of 1 or 0
            // like the other two flag setters.
            ASMUtils.getInterface("63bcf73fa5581ae65f3336391f97af1f", 20).accessFunc(20, new Object[] { new Byte(saverPartExpired ? (byte) 1 : (byte) 0) }, this);
            return;
        }

        isSaverPartExpired = saverPartExpired;
    }
}
