/*
 * Payload carrying a list of segments. Its single getter and setter go through an ASMUtils handler
 * under this class key when one is returned, and otherwise read or assign SegmentList directly.
 */
package com.eltatro.eu.model.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalSegmentModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TPEUSegmentListResponseDataModel extends TrainPalBaseModel {

    /**
     * Segment list; stays null until set, and the stored reference is returned without copying.
     */
    private List<TrainPalSegmentModel> SegmentList;

    @SuppressWarnings("unchecked")
    public List<TrainPalSegmentModel> getSegmentList() {
        // The List cast of the Object that accessFunc returns is unchecked, which the annotation
        // above suppresses.
        if (ASMUtils.getInterface("7a3b62dc1f54f57a20a94a187add9751", 1) != null) {
            return (List<TrainPalSegmentModel>) ASMUtils.getInterface("7a3b62dc1f54f57a20a94a187add9751", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return SegmentList;
    }

    public void setSegmentList(List<TrainPalSegmentModel> segmentList) {
        // Index 2; with a handler the early return skips the assignment.
        if (ASMUtils.getInterface("7a3b62dc1f54f57a20a94a187add9751", 2) != null) {
            ASMUtils.getInterface("7a3b62dc1f54f57a20a94a187add9751", 2).accessFunc(2, new Object[]{segmentList}, this);
            return;
        }
        SegmentList = segmentList;
    }
}
