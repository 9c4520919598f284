package com.ctrip.ibu.framework.baseview.widget.dropdownview.adapter;

import androidx.annotation.NonNull;

/**
 * One suggestion of a drop-down input: the text that is put into the field when it is picked.
 * isHistory marks an entry the user typed before (see IDropDown.saveToHistory).
 */
public class DropDownItem {
    private final String label;
    private final boolean isHistory;

    public DropDownItem(String label, boolean isHistory) {
        this.label = label;
        this.isHistory = isHistory;
    }

    public String getLabel() {
        return label;
    }

    public boolean isHistory() {
        return isHistory;
    }

    @NonNull
    @Override
    public String toString() {
        // AutoCompleteTextView puts toString() of the picked item into the field.
        return label == null ? "" : label;
    }
}
