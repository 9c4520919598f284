/*
 * Keeps the calling-point data for one journey: a list ID, a journey ID and a list of segment
 * models. Each of the three getter/setter pairs first looks for an ASMUtils handler under indices
 * 1 to 6 in field order. Its accessFunc answers when one exists, and otherwise the field is used.
 */
package com.eltatro.bus.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.model.common.TPBUSSegmentModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TPBUSLocalCallingPointsModel extends TrainPalBaseModel {

    /**
     * ListID and JourneyID are stored as separate strings. Nothing here checks that the segments
     * belong to them, so callers must keep the three in step.
     */
    private String ListID;

    private String JourneyID;

    /**
     * The list reference is kept as passed. Changes the caller makes to that list afterwards show
     * up through getSegmentList.
     */
    private List<TPBUSSegmentModel> segmentList;

    public String getListID() {
        if (ASMUtils.getInterface("c702c8821fdfe608efa67efbad5037b3", 1) != null) {
            return (String) ASMUtils.getInterface("c702c8821fdfe608efa67efbad5037b3", 1).accessFunc(1, new Object[0], this);
        }
        return ListID;
    }

    public void setListID(String listID) {
        if (ASMUtils.getInterface("c702c8821fdfe608efa67efbad5037b3", 2) != null) {
            ASMUtils.getInterface("c702c8821fdfe608efa67efbad5037b3", 2).accessFunc(2, new Object[]{listID}, this);
            return;
        }
        ListID = listID;
    }

    public String getJourneyID() {
        if (ASMUtils.getInterface("c702c8821fdfe608efa67efbad5037b3", 3) != null) {
            return (String) ASMUtils.getInterface("c702c8821fdfe608efa67efbad5037b3", 3).accessFunc(3, new Object[0], this);
        }
        return JourneyID;
    }

    public void setJourneyID(String journeyID) {
        if (ASMUtils.getInterface("c702c8821fdfe608efa67efbad5037b3", 4) != null) {
            ASMUtils.getInterface("c702c8821fdfe608efa67efbad5037b3", 4).accessFunc(4, new Object[]{journeyID}, this);
            return;
        }
        JourneyID = journeyID;
    }

    public List<TPBUSSegmentModel> getSegmentList() {
        if (ASMUtils.getInterface("c702c8821fdfe608efa67efbad5037b3", 5) != null) {
            // The handler's result is cast to a raw List, so the element type is not checked until
            // a caller reads a segment from it.
            return (List) ASMUtils.getInterface("c702c8821fdfe608efa67efbad5037b3", 5).accessFunc(5, new Object[0], this);
        }
        return segmentList;
    }

    public void setSegmentList(List<TPBUSSegmentModel> segmentList) {
        // The handler gets the list itself, not a copy, and the field is left unset while a
        // handler is present.
        if (ASMUtils.getInterface("c702c8821fdfe608efa67efbad5037b3", 6) != null) {
            ASMUtils.getInterface("c702c8821fdfe608efa67efbad5037b3", 6).accessFunc(6, new Object[]{segmentList}, this);
            return;
        }
        this.segmentList = segmentList;
    }
}
