/*
 * Holds display settings for a custom gallery view: several text values, three on/off flags for
 * icon, border and shadow, and a column count with a ratio. Every value starts at Java's default
 * (null, false or 0) and is written and read through plain setters and getters with no checks.
 */
package com.ctrip.basecomponents.gallery.model;

public class CustomViewConfig {

    private String title;
    private String subtitle;
    private String subtitleUrl;
    private String caption;
    private boolean showIcon;
    private boolean showBorder;
    private boolean showShadow;
    private String labelText;

    /**
     * Returns labelText, the value written by setLabelText; the value written by setTitle comes
     * back from getTitleText instead.
     */
    public String getTitle() {
        return labelText;
    }

    public String getFooter() {
        return footer;
    }

    private String footer;
    private int columns;
    /**
     * columns and ratio are kept exactly as set, with no range check, so both read 0 until their
     * setters are called.
     */
    private float ratio;

    public int getColumns() {
        return columns;
    }

    public float getRatio() {
        return ratio;
    }

    public String getHint() {
        return hint;
    }


    public String getCaption() {
        return caption;
    }

    private String hint;



    /**
     * Reads the title field written by setTitle, while getTitle reads labelText.
     */
    public String getTitleText() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public boolean isShowBorder() {
        return showBorder;
    }

    public boolean isShowShadow() {
        return showShadow;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    public void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitleUrl(String subtitleUrl) {
        this.subtitleUrl = subtitleUrl;
    }
}
