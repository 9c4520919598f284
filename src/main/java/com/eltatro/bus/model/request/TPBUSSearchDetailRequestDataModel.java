/*
 * Holds a list ID together with outward and inward journey IDs for a search-detail request, all
 * kept as plain strings that are never checked. Each accessor asks ASMUtils.getInterface for a
 * handler under this class's key and its own index. If a handler is found, the call is passed to
 * accessFunc with that index, the arguments and this, and the field is left alone. Otherwise the
 * field is read or written directly, and any field not yet set reads as null.
 */
package com.eltatro.bus.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPBUSSearchDetailRequestDataModel extends TrainPalBaseModel {
    private String ListID;
    private String OutwardJourneyID;
    private String InwardJourneyID;

    /**
     * Indices follow the order of the methods, not of the fields: InwardJourneyID uses 1 and 2,
     * OutwardJourneyID 3 and 4, and ListID, although it is declared first, uses 5 and 6.
     */
    public String getInwardJourneyID() {
        if (ASMUtils.getInterface("50b3a0c30f68e2a0cc35244cac20a83f", 1) != null)
            return (String) ASMUtils.getInterface("50b3a0c30f68e2a0cc35244cac20a83f", 1)
                    .accessFunc(1, new Object[0], this);
        return InwardJourneyID;
    }

    /**
     * The inward ID is independent of the outward one, so either may be null while the other is
     * set.
     */
    public void setInwardJourneyID(String InwardJourneyID) {
        if (ASMUtils.getInterface("50b3a0c30f68e2a0cc35244cac20a83f", 2) != null) {
            ASMUtils.getInterface("50b3a0c30f68e2a0cc35244cac20a83f", 2)
                    .accessFunc(2, new Object[]{InwardJourneyID}, this);
            return;
        }
        this.InwardJourneyID = InwardJourneyID;
    }

    public String getOutwardJourneyID() {
        if (ASMUtils.getInterface("50b3a0c30f68e2a0cc35244cac20a83f", 3) != null)
            return (String) ASMUtils.getInterface("50b3a0c30f68e2a0cc35244cac20a83f", 3)
                    .accessFunc(3, new Object[0], this);
        return OutwardJourneyID;
    }

    public void setOutwardJourneyID(String OutwardJourneyID) {
        if (ASMUtils.getInterface("50b3a0c30f68e2a0cc35244cac20a83f", 4) != null) {
            ASMUtils.getInterface("50b3a0c30f68e2a0cc35244cac20a83f", 4)
                    .accessFunc(4, new Object[]{OutwardJourneyID}, this);
            return;
        }
        this.OutwardJourneyID = OutwardJourneyID;
    }

    /**
     * A handler at index 5 must return a String, or the cast throws ClassCastException. Without
     * one, the stored ListID is returned.
     */
    public String getListID() {
        if (ASMUtils.getInterface("50b3a0c30f68e2a0cc35244cac20a83f", 5) != null)
            return (String) ASMUtils.getInterface("50b3a0c30f68e2a0cc35244cac20a83f", 5)
                    .accessFunc(5, new Object[0], this);
        return ListID;
    }

    public void setListID(String ListID) {
        if (ASMUtils.getInterface("50b3a0c30f68e2a0cc35244cac20a83f", 6) != null) {
            ASMUtils.getInterface("50b3a0c30f68e2a0cc35244cac20a83f", 6)
                    .accessFunc(6, new Object[]{ListID}, this);
            return;
        }
        this.ListID = ListID;
    }
}
