/*
 * Records a seat choice: a facing and a location as single strings, plus a list of further
 * options. The list is kept by reference, so edits a caller makes to it after setFurther show up
 * here; it is null until set.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TrainUkLocalSeatChooseModel extends TrainUkBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<String> further;
    private String seatFacing;
    private String seatLocation;

    public List<String> getFurther() {
        return this.further;
    }

    public String getSeatFacing() {
        return this.seatFacing;
    }

    public String getSeatLocation() {
        return this.seatLocation;
    }

    public void setFurther(List<String> further) {
        this.further = further;
    }

    public void setSeatFacing(String seatFacing) {
        this.seatFacing = seatFacing;
    }

    public void setSeatLocation(String seatLocation) {
        this.seatLocation = seatLocation;
    }
}
