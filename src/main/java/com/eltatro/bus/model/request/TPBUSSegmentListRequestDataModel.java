/*
 * Holds a list ID and a journey ID for a segment-list request as plain, unchecked strings. Each
 * accessor hands the call to an ASMUtils handler when one is registered under this class's key and
 * the accessor's index. Otherwise it reads or writes its own field, which starts as null.
 */
package com.eltatro.bus.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPBUSSegmentListRequestDataModel extends TrainPalBaseModel {
    private String ListID;
    private String JourneyID;

    /**
     * Indices follow the method order rather than the field order: JourneyID uses 1 and 2, and
     * ListID uses 3 and 4.
     */
    public String getJourneyID() {
        if (ASMUtils.getInterface("04124bb58a203e89fc1181c5943cbf6d", 1) != null)
            return (String) ASMUtils.getInterface("04124bb58a203e89fc1181c5943cbf6d", 1)
                    .accessFunc(1, new Object[0], this);
        return JourneyID;
    }

    public void setJourneyID(String JourneyID) {
        if (ASMUtils.getInterface("04124bb58a203e89fc1181c5943cbf6d", 2) != null) {
            ASMUtils.getInterface("04124bb58a203e89fc1181c5943cbf6d", 2)
                    .accessFunc(2, new Object[]{JourneyID}, this);
            return;
        }
        this.JourneyID = JourneyID;
    }

    public String getListID() {
        if (ASMUtils.getInterface("04124bb58a203e89fc1181c5943cbf6d", 3) != null)
            return (String) ASMUtils.getInterface("04124bb58a203e89fc1181c5943cbf6d", 3)
                    .accessFunc(3, new Object[0], this);
        return ListID;
    }

    public void setListID(String ListID) {
        // When the handler at index 4 exists, ListID is not assigned, so getListID falling back at
        // index 3 still returns the earlier value or null.
        if (ASMUtils.getInterface("04124bb58a203e89fc1181c5943cbf6d", 4) != null) {
            ASMUtils.getInterface("04124bb58a203e89fc1181c5943cbf6d", 4)
                    .accessFunc(4, new Object[]{ListID}, this);
            return;
        }
        this.ListID = ListID;
    }
}
