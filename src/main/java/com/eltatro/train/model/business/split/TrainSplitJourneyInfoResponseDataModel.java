/*
 * Carries the response payload, a list of TrainPalSegmentModel entries, through accessors that
 * defer to a handler at index 1 or 2 before touching the field.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalSegmentModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TrainSplitJourneyInfoResponseDataModel extends TrainPalBaseModel {

    private List<TrainPalSegmentModel> SegmentList;

    public List<TrainPalSegmentModel> getSegmentList() {
        if (ASMUtils.getInterface("77f51e0262a73abaa57eca83b93635c3", 1) != null) {
            // The cast to a generic List is unchecked, so a handler returning elements of another
            // type fails only later, when an element is used as a TrainPalSegmentModel.
            return (List<TrainPalSegmentModel>) ASMUtils.getInterface("77f51e0262a73abaa57eca83b93635c3", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return SegmentList;
    }

    public void setSegmentList(List<TrainPalSegmentModel> segmentList) {
        if (ASMUtils.getInterface("77f51e0262a73abaa57eca83b93635c3", 2) != null) {
            ASMUtils.getInterface("77f51e0262a73abaa57eca83b93635c3", 2)
                    .accessFunc(2, new Object[]{segmentList}, this);
            return;
        }
        SegmentList = segmentList;
    }
}
