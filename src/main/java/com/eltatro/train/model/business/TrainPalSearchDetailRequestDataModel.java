/*
 * Carries the request fields for fetching one search detail: a list identifier, the outward and
 * inward journey identifiers, and a NeedLive flag. The accessors use the same lookup-then-fallback
 * scheme. A non-null entry from ASMUtils for this class's key and the accessor's index takes the
 * call; otherwise the field is used directly. Indices run from 1 to 8 in getter-setter pairs, one
 * pair per field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.Serializable;

public class TrainPalSearchDetailRequestDataModel extends TrainPalBaseModel implements Serializable {
    private String ListID;
    private String OutwardJourneyID;
    private String InwardJourneyID;
    /**
     * Boxed Boolean, so it stays null until set, and a caller unboxing that null into a boolean
     * gets a NullPointerException.
     */
    private Boolean NeedLive;

    public String getListID() {
        if (ASMUtils.getInterface("b1ea615131f4570cd15f339308bd0afd", 1) != null) {
            return (String) ASMUtils.getInterface("b1ea615131f4570cd15f339308bd0afd", 1).accessFunc(1, new Object[0], this);
        }
        return ListID;
    }

    public void setListID(String ListID) {
        // When a delegate handles the set, the method returns early, so ListID keeps its prior
        // value unless the delegate changes it.
        if (ASMUtils.getInterface("b1ea615131f4570cd15f339308bd0afd", 2) != null) {
            ASMUtils.getInterface("b1ea615131f4570cd15f339308bd0afd", 2).accessFunc(2, new Object[]{ListID}, this);
            return;
        }
        this.ListID = ListID;
    }

    public String getOutwardJourneyID() {
        if (ASMUtils.getInterface("b1ea615131f4570cd15f339308bd0afd", 3) != null) {
            return (String) ASMUtils.getInterface("b1ea615131f4570cd15f339308bd0afd", 3).accessFunc(3, new Object[0], this);
        }
        return OutwardJourneyID;
    }

    public void setOutwardJourneyID(String OutwardJourneyID) {
        if (ASMUtils.getInterface("b1ea615131f4570cd15f339308bd0afd", 4) != null) {
            ASMUtils.getInterface("b1ea615131f4570cd15f339308bd0afd", 4).accessFunc(4, new Object[]{OutwardJourneyID}, this);
            return;
        }
        this.OutwardJourneyID = OutwardJourneyID;
    }

    public String getInwardJourneyID() {
        if (ASMUtils.getInterface("b1ea615131f4570cd15f339308bd0afd", 5) != null) {
            return (String) ASMUtils.getInterface("b1ea615131f4570cd15f339308bd0afd", 5).accessFunc(5, new Object[0], this);
        }
        return InwardJourneyID;
    }

    public void setInwardJourneyID(String InwardJourneyID) {
        if (ASMUtils.getInterface("b1ea615131f4570cd15f339308bd0afd", 6) != null) {
            ASMUtils.getInterface("b1ea615131f4570cd15f339308bd0afd", 6).accessFunc(6, new Object[]{InwardJourneyID}, this);
            return;
        }
        this.InwardJourneyID = InwardJourneyID;
    }

    public Boolean getNeedLive() {
        if (ASMUtils.getInterface("b1ea615131f4570cd15f339308bd0afd", 7) != null) {
            // The delegate's result is cast to Boolean, and a null from it is passed through as
            // null.
            return (Boolean) ASMUtils.getInterface("b1ea615131f4570cd15f339308bd0afd", 7).accessFunc(7, new Object[0], this);
        }
        return NeedLive;
    }

    public void setNeedLive(Boolean NeedLive) {
        if (ASMUtils.getInterface("b1ea615131f4570cd15f339308bd0afd", 8) != null) {
            ASMUtils.getInterface("b1ea615131f4570cd15f339308bd0afd", 8).accessFunc(8, new Object[]{NeedLive}, this);
            return;
        }
        this.NeedLive = NeedLive;
    }
}
