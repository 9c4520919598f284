/*
 * Describes one tip entry with a title, a URL, a description, a note, an integer type and an
 * expanded flag, as a TrainPalBaseModel subtype. The expanded flag starts false and changes only
 * through setExpand, so its value lasts as long as the instance does.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPLiveTrackerTipModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String title;
    private String url;
    private String description;
    /**
     * Integer type code with no fixed set of values enforced here; reads 0 when never set.
     */
    private int tipType;
    private String note;
    /**
     * Backing field for isExpand() and setExpand().
     */
    private boolean isExpand;



    public String getDescription() {
        return this.description;
    }

    public String getNote() {
        return this.note;
    }

    public int getTipType() {
        return this.tipType;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isExpand() {
        return this.isExpand;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTipType(int tipType) {
        this.tipType = tipType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
