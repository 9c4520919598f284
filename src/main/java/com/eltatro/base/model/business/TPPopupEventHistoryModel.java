/*
 * Records how often and when a popup with a given code was shown; appearCount starts at 0, and the
 * class neither increments it nor parses lastAppearTime.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPPopupEventHistoryModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int appearCount;
    private String code;
    private String lastAppearTime;
    /**
     * Deprecated, but its getter and setter still read and write it, so any stored value keeps
     * round-tripping.
     */
    @Deprecated
    private String toastCode;

    public int getAppearCount() {
        return this.appearCount;
    }

    public String getCode() {
        return this.code;
    }

    public String getLastAppearTime() {
        return this.lastAppearTime;
    }

    public String getToastCode() {
        return this.toastCode;
    }

    public void setAppearCount(int i) {
        this.appearCount = i;
    }

    public void setCode(String str) {
        this.code = str;
    }

    public void setLastAppearTime(String str) {
        this.lastAppearTime = str;
    }

    public void setToastCode(String str) {
        this.toastCode = str;
    }
}
