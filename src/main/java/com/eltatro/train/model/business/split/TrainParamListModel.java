/*
 * Groups the journey and fare identifiers for an outward leg and an inward leg into one
 * serializable object. Each of the four String fields has a getter and a setter. Every accessor
 * checks ASMUtils under this class's key, using slots 1 to 8 in field order, and delegates to the
 * handler when one exists or uses the field otherwise.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's shape, and any change
 * to its members changes that identifier.
 */
public class TrainParamListModel extends TrainPalBaseModel implements Serializable {

    /**
     * Outward leg ids are read and written through slots 1 to 4, and all four fields start as null
     * until set.
     */
    private String OutwardJourneyID;
    private String OutwardFareID;
    /**
     * Inward leg ids use slots 5 to 8; nothing in this class requires them to be set.
     */
    private String InwardJourneyID;
    private String InwardFareID;

    /**
     * Odd slots are getters. The handler's result is cast to String, so null or a String passes
     * and any other type throws ClassCastException.
     */
    public String getOutwardJourneyID() {
        if (ASMUtils.getInterface("f0e65bb8cf82b191ece6b70400d3f689", 1) != null) { // isSuppress
            return (String) ASMUtils.getInterface("f0e65bb8cf82b191ece6b70400d3f689", 1).accessFunc(1,
                    new Object[0], this);
        }
        return OutwardJourneyID;
    }

    /**
     * Even slots are setters. The early return leaves the field untouched whenever a handler
     * exists.
     */
    public void setOutwardJourneyID(String OutwardJourneyID) {
        if (ASMUtils.getInterface("f0e65bb8cf82b191ece6b70400d3f689", 2) != null) { // isSuppress
            ASMUtils.getInterface("f0e65bb8cf82b191ece6b70400d3f689", 2).accessFunc(2,
                    new Object[] { OutwardJourneyID }, this);
            return;
        }
        this.OutwardJourneyID = OutwardJourneyID;
    }

    public String getOutwardFareID() {
        if (ASMUtils.getInterface("f0e65bb8cf82b191ece6b70400d3f689", 3) != null) { // isSuppress
            return (String) ASMUtils.getInterface("f0e65bb8cf82b191ece6b70400d3f689", 3).accessFunc(3,
                    new Object[0], this);
        }
        return OutwardFareID;
    }

    public void setOutwardFareID(String OutwardFareID) {
        if (ASMUtils.getInterface("f0e65bb8cf82b191ece6b70400d3f689", 4) != null) { // isSuppress
            ASMUtils.getInterface("f0e65bb8cf82b191ece6b70400d3f689", 4).accessFunc(4,
                    new Object[] { OutwardFareID }, this);
            return;
        }
        this.OutwardFareID = OutwardFareID;
    }

    /**
     * Slot 5 reads the inward journey id and slot 6 writes it.
     */
    public String getInwardJourneyID() {
        if (ASMUtils.getInterface("f0e65bb8cf82b191ece6b70400d3f689", 5) != null) { // isSuppress
            return (String) ASMUtils.getInterface("f0e65bb8cf82b191ece6b70400d3f689", 5).accessFunc(5,
                    new Object[0], this);
        }
        return InwardJourneyID;
    }

    public void setInwardJourneyID(String InwardJourneyID) {
        if (ASMUtils.getInterface("f0e65bb8cf82b191ece6b70400d3f689", 6) != null) { // isSuppress
            ASMUtils.getInterface("f0e65bb8cf82b191ece6b70400d3f689", 6).accessFunc(6,
                    new Object[] { InwardJourneyID }, this);
            return;
        }
        this.InwardJourneyID = InwardJourneyID;
    }

    /**
     * Slots 7 and 8 complete the sequence for the inward fare id.
     */
    public String getInwardFareID() {
        if (ASMUtils.getInterface("f0e65bb8cf82b191ece6b70400d3f689", 7) != null) { // isSuppress
            return (String) ASMUtils.getInterface("f0e65bb8cf82b191ece6b70400d3f689", 7).accessFunc(7,
                    new Object[0], this);
        }
        return InwardFareID;
    }

    public void setInwardFareID(String InwardFareID) {
        if (ASMUtils.getInterface("f0e65bb8cf82b191ece6b70400d3f689", 8) != null) { // isSuppress
            ASMUtils.getInterface("f0e65bb8cf82b191ece6b70400d3f689", 8).accessFunc(8,
                    new Object[] { InwardFareID }, this);
            return;
        }
        this.InwardFareID = InwardFareID;
    }
}
