/*
 * Pairs a journey ID with a list of segment models. The setter stores the list reference as given
 * and the getter returns that same reference, so changes a caller makes to the list are seen
 * through this model; unset fields read as null.
 */
package com.eltatro.base.model.train.eu.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalSegmentModel;

import java.util.List;

public class TPEULocalCallingPointsModel extends TrainPalBaseModel{
    public static ChangeQuickRedirect changeQuickRedirect;
    private String JourneyID;
    private List<TrainPalSegmentModel> segmentList;

    public String getJourneyID() {return JourneyID;}

    public List<TrainPalSegmentModel> getSegmentList() {return segmentList;}

    public void setJourneyID(String JourneyID) {
        this.JourneyID = JourneyID;
    }

    public void setSegmentList(List<TrainPalSegmentModel> segmentList) {
        this.segmentList = segmentList;
    }
}
