/*
 * Holds the payload of a search detail request: a list ID, the IDs of an outward and an inward
 * journey, and the NeedLive flag, each stored as given with no checks.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TrainPalSearchDetailRequestDataModel extends TrainPalBaseModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String InwardJourneyID;
    private String ListID;
    /**
     * Boxed Boolean, so it has three states: true, false, and null when never set. Unboxing null
     * throws NullPointerException.
     */
    private Boolean NeedLive;
    private String OutwardJourneyID;

    public String getInwardJourneyID() {
        return InwardJourneyID;
    }

    public String getListID() {
        return ListID;
    }

    public Boolean getNeedLive() {
        return NeedLive;
    }

    public String getOutwardJourneyID() {
        return OutwardJourneyID;
    }

    public void setInwardJourneyID(String str) {
        this.InwardJourneyID = str;
    }

    public void setListID(String str) {
        this.ListID = str;
    }

    public void setNeedLive(Boolean bool) {
        this.NeedLive = bool;
    }

    public void setOutwardJourneyID(String str) {
        this.OutwardJourneyID = str;
    }
}
