package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.TPTrainListDataTraceModel;

/**
 * Extends TPTrainListDataTraceModel with four more trace values: subResult and pattern ints
 * starting at 0, and TripType and Tag strings starting at "-1".
 */
public class TPTrainListDataExTraceModel extends TPTrainListDataTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int subResult = 0;
    /**
     * The strings default to "-1" rather than null, so a trace built without setTripType or setTag
     * still carries a value; passing null to a setter replaces that default with null.
     */
    private String TripType = "-1";
    private String Tag = "-1";
    private int pattern = 0;

    public int getPattern() {
        return pattern;
    }

    public int getSubResult() {
        return subResult;
    }

    public String getTag() {
        return Tag;
    }

    public String getTripType() {
        return TripType;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public void setSubResult(int subResult) {
        this.subResult = subResult;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public void setTripType(String tripType) {
        TripType = tripType;
    }
}
