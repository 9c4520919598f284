/*
 * Extends TPLocalLiveTrackerModel with an int position, a list of calling point models, two text
 * strings, a segment number and a depart date string. Every setter writes its field directly, and
 * every getter reads it back with no parsing or validation.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.CallingPoinModel;

import java.util.List;

public class TPLocalAllStopsModel extends TPLocalLiveTrackerModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to 0 when never set, so an unset model reports position 0.
     */
    private int adapterPosition;
    /**
     * Stored by reference, so later edits by the caller show through getCallingPointList. The
     * field is null until set.
     */
    private List<CallingPoinModel> callingPointList;
    private String modeText;
    private String stationText;
    /**
     * A capitalised int field, so setSegmentID assigns it without "this." because the parameter
     * name differs only in case.
     */
    private int SegmentID;
    /**
     * Kept as a String, and nothing here parses it or checks its format.
     */
    private String departDate;

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    public List<CallingPoinModel> getCallingPointList() {
        return callingPointList;
    }

    public void setCallingPointList(List<CallingPoinModel> callingPointList) {
        this.callingPointList = callingPointList;
    }

    public String getModeText() {
        return modeText;
    }

    public void setModeText(String modeText) {
        this.modeText = modeText;
    }

    public String getStationText() {
        return stationText;
    }

    public void setStationText(String stationText) {
        this.stationText = stationText;
    }

    public int getSegmentID() {
        return SegmentID;
    }

    public void setSegmentID(int segmentID) {
        SegmentID = segmentID;
    }

    public String getDepartDate() {
        return departDate;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

}
