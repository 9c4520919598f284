package com.ctrip.ibu.framework.baseview.widget.ibudialog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One row of a select dialog: its text and whether it is selected (the row taps flip it in place).
 */
public class IBUDialogSelectConfig implements Serializable {

    @Expose
    @SerializedName("text")
    public String text;

    @Expose
    @SerializedName("isSelected")
    public boolean isSelected;
}
