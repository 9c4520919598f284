/*
 * Carries display values for one garvoria card as plain ints, including watermarkImage, plus three
 * boolean flags. The class only stores what setters pass in. Every int starts at 0 and every
 * boolean at false, so a field never set reads as 0 or false rather than null.
 */
package com.eltatro.base.model.garvoria;

import java.io.Serializable;

/**
 * Display settings for a garvoria. Unlike the other models here, it implements Serializable itself
 * rather than extending TrainPalBaseModel.
 */
public class TPGarvoRiaLocalModel implements Serializable {

    /**
     * The int fields have no range check, so any value, including 0 and negatives, is accepted and
     * returned unchanged.
     */
    private int backgroundColor;
    private int contentColor;
    private int titleColor;
    private int barColor;
    private int watermarkImage;
    private int qrBackColors;
    private int qrOtherBackColors;
    /**
     * Accessors for this flag are isSaverPartExpired and setSaverPartExpired, while the other two
     * flags use isIs and setIs names. Under JavaBeans naming this one maps to the property
     * saverPartExpired but the others to is1617Save and is2ndCardHolder.
     */
    private boolean isSaverPartExpired;
    private boolean is1617Save;
    private boolean is2ndCardHolder;

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBarColor() {
        return barColor;
    }

    public int getContentColor() {
        return contentColor;
    }

    public int getQrBackColors() {
        return qrBackColors;
    }

    public int getQrOtherBackColors() {
        return qrOtherBackColors;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getWatermarkImage() {
        return watermarkImage;
    }

    public boolean isIs1617Save() {
        return is1617Save;
    }

    public boolean isIs2ndCardHolder() {
        return is2ndCardHolder;
    }

    public boolean isSaverPartExpired() {
        return isSaverPartExpired;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }

    public void setIs1617Save(boolean is1617Save) {
        this.is1617Save = is1617Save;
    }

    public void setIs2ndCardHolder(boolean is2ndCardHolder) {
        this.is2ndCardHolder = is2ndCardHolder;
    }

    public void setQrBackColors(int qrBackColors) {
        this.qrBackColors = qrBackColors;
    }

    public void setQrOtherBackColors(int qrOtherBackColors) {
        this.qrOtherBackColors = qrOtherBackColors;
    }

    public void setSaverPartExpired(boolean saverPartExpired) {
        // No this. is needed here because the parameter saverPartExpired does not shadow the field
        // isSaverPartExpired.
        isSaverPartExpired = saverPartExpired;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setWatermarkImage(int watermarkImage) {
        this.watermarkImage = watermarkImage;
    }
}
