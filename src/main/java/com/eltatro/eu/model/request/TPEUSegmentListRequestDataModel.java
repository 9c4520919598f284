/*
 * Carries a single JourneyID string for a segment-list request, through a getter and setter that
 * forward to the ASMUtils dispatcher under this class's key (indices 1 and 2) when one is returned
 * and otherwise use the field.
 */
package com.eltatro.eu.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPEUSegmentListRequestDataModel extends TrainPalBaseModel {

    private String JourneyID;

    public String getJourneyID() {
       if (ASMUtils.getInterface("260124dfe74cf818e5133f423f2da3cb", 1) != null) {
           return (String) ASMUtils.getInterface("260124dfe74cf818e5133f423f2da3cb", 1).accessFunc(1, new Object[0], this);
       } else {
           return JourneyID;
       }
    }

    public void setJourneyID(String journeyID) {
        if (ASMUtils.getInterface("260124dfe74cf818e5133f423f2da3cb", 2) != null) {
            ASMUtils.getInterface("260124dfe74cf818e5133f423f2da3cb", 2).accessFunc(2, new Object[]{journeyID}, this);
        } else {
            JourneyID = journeyID;
        }
    }
}
