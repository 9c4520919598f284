/*
 * Holds the outward and return fare and journey identifiers of a ticket, along with a list of
 * ticket preference models. Unlike the other models here, it extends no base class and implements
 * Serializable directly, so every field value, including the list and its elements, must be
 * serializable for the whole object to serialize. Every accessor checks ASMUtils.getInterface
 * under one key string with indices 1 to 10, using odd indices for getters and even ones for
 * setters. When a handler is present, the accessor forwards the call to accessFunc.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.Serializable;
import java.util.List;

public class TrainPalTicketInfoModel implements Serializable {
    /**
     * All four IDs are plain strings with no validation, so null simply means unset, and the class
     * never derives one ID from another.
     */
    private String PackageFareId;
    private String ReturnPackageFareId;
    private String OutwardJourneyID;
    private String InwardJourneyID;
    /**
     * Without a handler, setPreferenceList keeps the caller's list itself and getPreferenceList
     * hands that same list back. Edits made to it by either side therefore show in this model, and
     * null is stored as is.
     */
    private List<TrainTicketPreferenceListModel> PreferenceList;

    public String getPackageFareId() {
        if (ASMUtils.getInterface("e02bfd08c4f3cfc055d8ebc80cd2d896", 1) != null)
            return (String) ASMUtils.getInterface("e02bfd08c4f3cfc055d8ebc80cd2d896", 1).accessFunc(1, new Object[0], this);
        return PackageFareId;
    }

    public void setPackageFareId(String packageFareId) {
        if (ASMUtils.getInterface("e02bfd08c4f3cfc055d8ebc80cd2d896", 2) != null) {
            ASMUtils.getInterface("e02bfd08c4f3cfc055d8ebc80cd2d896", 2).accessFunc(2, new Object[]{packageFareId}, this);
            return;
        }
        // The parameter name starts in lower case while the field name does not, so this
        // assignment needs no this. prefix.
        PackageFareId = packageFareId;
    }

    public String getReturnPackageFareId() {
        if (ASMUtils.getInterface("e02bfd08c4f3cfc055d8ebc80cd2d896", 3) != null)
            return (String) ASMUtils.getInterface("e02bfd08c4f3cfc055d8ebc80cd2d896", 3).accessFunc(3, new Object[0], this);
        return ReturnPackageFareId;
    }

    public void setReturnPackageFareId(String returnPackageFareId) {
        if (ASMUtils.getInterface("e02bfd08c4f3cfc055d8ebc80cd2d896", 4) != null) {
            ASMUtils.getInterface("e02bfd08c4f3cfc055d8ebc80cd2d896", 4).accessFunc(4, new Object[]{returnPackageFareId}, this);
            return;
        }
        ReturnPackageFareId = returnPackageFareId;
    }

    public String getOutwardJourneyID() {
        if (ASMUtils.getInterface("e02bfd08c4f3cfc055d8ebc80cd2d896", 5) != null)
            return (String) ASMUtils.getInterface("e02bfd08c4f3cfc055d8ebc80cd2d896", 5).accessFunc(5, new Object[0], this);
        return OutwardJourneyID;
    }

    public void setOutwardJourneyID(String outwardJourneyID) {
        if (ASMUtils.getInterface("e02bfd08c4f3cfc055d8ebc80cd2d896", 6) != null) {
            ASMUtils.getInterface("e02bfd08c4f3cfc055d8ebc80cd2d896", 6).accessFunc(6, new Object[]{outwardJourneyID}, this);
            return;
        }
        OutwardJourneyID = outwardJourneyID;
    }

    public String getInwardJourneyID() {
        if (ASMUtils.getInterface("e02bfd08c4f3cfc055d8ebc80cd2d896", 7) != null)
            return (String) ASMUtils.getInterface("e02bfd08c4f3cfc055d8ebc80cd2d896", 7).accessFunc(7, new Object[0], this);
        return InwardJourneyID;
    }

    public void setInwardJourneyID(String inwardJourneyID) {
        if (ASMUtils.getInterface("e02bfd08c4f3cfc055d8ebc80cd2d896", 8) != null) {
            ASMUtils.getInterface("e02bfd08c4f3cfc055d8ebc80cd2d896", 8).accessFunc(8, new Object[]{inwardJourneyID}, this);
            return;
        }
        InwardJourneyID = inwardJourneyID;
    }

    public List<TrainTicketPreferenceListModel> getPreferenceList() {
        if (ASMUtils.getInterface("e02bfd08c4f3cfc055d8ebc80cd2d896", 9) != null)
            return (List<TrainTicketPreferenceListModel>) ASMUtils.getInterface("e02bfd08c4f3cfc055d8ebc80cd2d896", 9).accessFunc(9, new Object[0], this);
        return PreferenceList;
    }

    public void setPreferenceList(List<TrainTicketPreferenceListModel> preferenceList) {
        if (ASMUtils.getInterface("e02bfd08c4f3cfc055d8ebc80cd2d896", 10) != null) {
            ASMUtils.getInterface("e02bfd08c4f3cfc055d8ebc80cd2d896", 10).accessFunc(10, new Object[]{preferenceList}, this);
            return;
        }
        PreferenceList = preferenceList;
    }

}
