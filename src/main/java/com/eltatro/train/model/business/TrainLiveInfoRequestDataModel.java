/*
 * Holds the parameters of a live-information request: a list identifier, outward and inward
 * journey identifiers, departure and arrival CRS strings and a journey type, all plain strings.
 * Each accessor tries ASMUtils.getInterface under this class's key with indices 1 to 12, odd for
 * getters and even for setters. When an object comes back, the call goes to its accessFunc with
 * this instance. The fields are read or written only when that lookup returns null, and nothing
 * here requires any field to be set or checks one field against another.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainLiveInfoRequestDataModel extends TrainPalBaseModel {
    private String ListID;
    /**
     * OutwardJourneyID and InwardJourneyID are kept side by side; no code here clears
     * InwardJourneyID based on JourneyType.
     */
    private String OutwardJourneyID;
    private String InwardJourneyID;
    private String DepartureCRS;
    private String ArrivalCRS;
    /**
     * JourneyType is free text here, not an enum, so any string is accepted.
     */
    private String JourneyType;

    /**
     * Returns null for any field never set on the fallback path, since no defaults are assigned.
     */
    public String getListID() {
        if (ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 1) != null) {
            return (String) ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 1).accessFunc(1, new Object[0], this);
        }
        return ListID;
    }

    public void setListID(String listID) {
        if (ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 2) != null) {
            // Delegated writes return right after accessFunc, leaving ListID unchanged.
            ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 2).accessFunc(2, new Object[]{listID}, this);
            return;
        }
        ListID = listID;
    }

    public String getOutwardJourneyID() {
        if (ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 3) != null) {
            return (String) ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 3).accessFunc(3, new Object[0], this);
        }
        return OutwardJourneyID;
    }

    public void setOutwardJourneyID(String outwardJourneyID) {
        if (ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 4) != null) {
            ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 4).accessFunc(4, new Object[]{outwardJourneyID}, this);
            return;
        }
        OutwardJourneyID = outwardJourneyID;
    }

    public String getInwardJourneyID() {
        if (ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 5) != null) {
            return (String) ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 5).accessFunc(5, new Object[0], this);
        }
        return InwardJourneyID;
    }

    public void setInwardJourneyID(String inwardJourneyID) {
        if (ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 6) != null) {
            ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 6).accessFunc(6, new Object[]{inwardJourneyID}, this);
            return;
        }
        InwardJourneyID = inwardJourneyID;
    }

    public String getDepartureCRS() {
        if (ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 7) != null) {
            // A delegate result is cast to String, so it must be a String or null.
            return (String) ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 7).accessFunc(7, new Object[0], this);
        }
        return DepartureCRS;
    }

    public void setDepartureCRS(String departureCRS) {
        if (ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 8) != null) {
            ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 8).accessFunc(8, new Object[]{departureCRS}, this);
            return;
        }
        // Stored as given: no length or case rule is applied to the code.
        DepartureCRS = departureCRS;
    }

    public String getArrivalCRS() {
        if (ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 9) != null) {
            return (String) ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 9).accessFunc(9, new Object[0], this);
        }
        return ArrivalCRS;
    }

    public void setArrivalCRS(String arrivalCRS) {
        if (ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 10) != null) {
            ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 10).accessFunc(10, new Object[]{arrivalCRS}, this);
            return;
        }
        ArrivalCRS = arrivalCRS;
    }

    public String getJourneyType() {
        if (ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 11) != null) {
            return (String) ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 11).accessFunc(11, new Object[0], this);
        }
        return JourneyType;
    }

    public void setJourneyType(String journeyType) {
        if (ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 12) != null) {
            // Index 12 is the last slot in this class, closing the JourneyType pair.
            ASMUtils.getInterface("95a183069764231d42fa613c9b16a65d", 12).accessFunc(12, new Object[]{journeyType}, this);
            return;
        }
        JourneyType = journeyType;
    }
}
