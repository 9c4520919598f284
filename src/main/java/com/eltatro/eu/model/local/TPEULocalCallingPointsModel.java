/*
 * Pairs a journey ID string with a list of TrainPalSegmentModel segments on a TrainPalBaseModel
 * subclass. Each of the four accessors asks ASMUtils.getInterface for a handler under this class's
 * fixed key and its own index from 1 to 4. When a handler exists, the call goes to accessFunc;
 * otherwise the field is read or written directly.
 */
package com.eltatro.eu.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalSegmentModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TPEULocalCallingPointsModel extends TrainPalBaseModel {
    // 当前 查看停靠点 车
    private String JourneyID;
    // 本次查看的车
    private List<TrainPalSegmentModel> segmentList;

    public String getJourneyID() {

        if (ASMUtils.getInterface("db6c2f2f04e8b5618a71d4f667cfd789", 1) != null) {

            return (String) ASMUtils.getInterface("db6c2f2f04e8b5618a71d4f667cfd789", 1).accessFunc(1, new Object[]{}, this);

        }
        return JourneyID;
    }

    public void setJourneyID(String JourneyID) {

        if (ASMUtils.getInterface("db6c2f2f04e8b5618a71d4f667cfd789", 2) != null) {

            ASMUtils.getInterface("db6c2f2f04e8b5618a71d4f667cfd789", 2).accessFunc(2, new Object[]{JourneyID}, this);
            return;

        }
        this.JourneyID = JourneyID;
    }

    public List<TrainPalSegmentModel> getSegmentList() {

        if (ASMUtils.getInterface("db6c2f2f04e8b5618a71d4f667cfd789", 3) != null) {

            // The cast to List<TrainPalSegmentModel> is unchecked because of erasure: only the
            // List type is checked here, and a wrong element type would surface later, when an
            // element is read.
            return (List<TrainPalSegmentModel>) ASMUtils.getInterface("db6c2f2f04e8b5618a71d4f667cfd789", 3).accessFunc(3, new Object[]{}, this);

        }
        // The list reference is returned as stored, so callers and this model share the same list
        // object.
        return segmentList;
    }

    public void setSegmentList(List<TrainPalSegmentModel> segmentList) {

        if (ASMUtils.getInterface("db6c2f2f04e8b5618a71d4f667cfd789", 4) != null) {

            // The list itself becomes the single element of the argument array, not its items.
            ASMUtils.getInterface("db6c2f2f04e8b5618a71d4f667cfd789", 4).accessFunc(4, new Object[]{segmentList}, this);
            return;

        }
        this.segmentList = segmentList;
    }
}
