/*
 * Describes one sort option: a message, two int ids (resID and selectedResID), a sort type code
 * and a selected flag. Every setter returns this, so an option can be built in one chain, e.g. new
 * TPListSortModel().setMessage(m).setSortType(1).setSelected(true).
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPListSortModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String message;
    private int resID;
    private int selectedResID;
    private int sortType;

    /**
     * Kept per instance; nothing here clears other options when one is marked selected, so any
     * single-selection rule lives outside this class.
     */
    private boolean isSelected;

    public String getMessage() {
        return message;
    }

    public TPListSortModel setMessage(String message) {
        this.message = message;
        return this;
    }


    public int getResID() {
        return resID;
    }

    public TPListSortModel setResID(int resID) {
        this.resID = resID;
        return this;
    }

    public int getSelectedResID() {
        return selectedResID;
    }

    public TPListSortModel setSelectedResID(int selectedResID) {
        this.selectedResID = selectedResID;
        return this;
    }

    public int getSortType() {
        return sortType;
    }

    public TPListSortModel setSortType(int sortType) {
        this.sortType = sortType;
        return this;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public TPListSortModel setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }
}
