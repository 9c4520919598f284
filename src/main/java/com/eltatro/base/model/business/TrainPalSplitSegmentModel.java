/*
 * Extends the segment model with a journey ID and a journey type, both strings, plus a public
 * isExpand flag that callers read and write directly because it has no accessors.
 */
package com.eltatro.base.model.business;

/**
 分段信息
 */

public class TrainPalSplitSegmentModel extends TrainPalSegmentModel {

    private String JourneyID;
    private String JourneyType;
    public boolean isExpand;
    public String getJourneyID() {
        return JourneyID;
    }

    public String getJourneyType() {
        return JourneyType;
    }

    public void setJourneyID(String journeyID) {
        JourneyID = journeyID;
    }

    public void setJourneyType(String journeyType) {
        JourneyType = journeyType;
    }
}
