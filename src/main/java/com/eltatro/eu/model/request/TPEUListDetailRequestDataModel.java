/*
 * Names a list entry and its outward and inward journeys by string IDs for the list-detail
 * request. The six accessors are numbered 1 to 6 under one key, with getters odd and setters even.
 * Each defers to an ASMUtils handler when getInterface returns one, and otherwise touches the
 * field directly. No validation is done, so any string or null is kept as given.
 */
package com.eltatro.eu.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPEUListDetailRequestDataModel extends TrainPalBaseModel {

    /**
     * ListID : 12417221705876562
     * OutwardJourneyID : 0AC773E7E54B7580712C1F5F0821BD61
     * InwardJourneyID :
     */

    private String ListID;
    private String OutwardJourneyID;
    private String InwardJourneyID;

    /**
     * ListID is a String even though the example value is all digits, so it passes through without
     * numeric parsing and cannot overflow a number type.
     */
    public String getListID() {
        if (ASMUtils.getInterface("d63c6ed0505f0d7beefe34c8c6179c52", 1) != null) {
            return (String) ASMUtils.getInterface("d63c6ed0505f0d7beefe34c8c6179c52", 1).accessFunc(1, new Object[0], this);
        }
        return ListID;
    }

    public void setListID(String ListID) {
        if (ASMUtils.getInterface("d63c6ed0505f0d7beefe34c8c6179c52", 2) != null) {
            ASMUtils.getInterface("d63c6ed0505f0d7beefe34c8c6179c52", 2).accessFunc(2, new Object[]{ListID}, this);
            return;
        }
        this.ListID = ListID;
    }

    public String getOutwardJourneyID() {
        if (ASMUtils.getInterface("d63c6ed0505f0d7beefe34c8c6179c52", 3) != null) {
            return (String) ASMUtils.getInterface("d63c6ed0505f0d7beefe34c8c6179c52", 3).accessFunc(3, new Object[0], this);
        }
        return OutwardJourneyID;
    }

    public void setOutwardJourneyID(String OutwardJourneyID) {
        if (ASMUtils.getInterface("d63c6ed0505f0d7beefe34c8c6179c52", 4) != null) {
            ASMUtils.getInterface("d63c6ed0505f0d7beefe34c8c6179c52", 4).accessFunc(4, new Object[]{OutwardJourneyID}, this);
            return;
        }
        this.OutwardJourneyID = OutwardJourneyID;
    }

    public String getInwardJourneyID() {
        if (ASMUtils.getInterface("d63c6ed0505f0d7beefe34c8c6179c52", 5) != null) {
            return (String) ASMUtils.getInterface("d63c6ed0505f0d7beefe34c8c6179c52", 5).accessFunc(5, new Object[0], this);
        }
        return InwardJourneyID;
    }

    /**
     * With a handler, the argument reaches accessFunc inside a one-element array and the field is
     * not written. If index 6 has a handler but index 5 does not, getInwardJourneyID still returns
     * the previous field value.
     */
    public void setInwardJourneyID(String InwardJourneyID) {
        if (ASMUtils.getInterface("d63c6ed0505f0d7beefe34c8c6179c52", 6) != null) {
            ASMUtils.getInterface("d63c6ed0505f0d7beefe34c8c6179c52", 6).accessFunc(6, new Object[]{InwardJourneyID}, this);
            return;
        }
        this.InwardJourneyID = InwardJourneyID;
    }
}
