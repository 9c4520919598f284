/*
 * Pairs a day-of-month number with an index and a message string, as a TrainPalBaseModel subtype.
 * Both ints start at 0 and are stored with no range check, so a value such as 32 or -1 is
 * accepted.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPDayModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int dayOfMonth;
    private int index;
    private String message;

    public int getDayOfMonth() {
        return this.dayOfMonth;
    }

    public int getIndex() {
        return this.index;
    }

    public String getMessage() {
        return this.message;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
