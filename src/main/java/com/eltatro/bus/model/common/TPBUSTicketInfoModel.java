/*
 * Carries four string identifiers, two fare IDs and two journey IDs, plus a list of
 * TPBUSTicketPreferenceListModel entries. Each accessor checks ASMUtils.getInterface under this
 * class's key with its own index, 1 to 10, odd for getters and even for setters; a non-null result
 * routes the call through accessFunc and bypasses the field, otherwise the field is read or
 * written directly.
 */
package com.eltatro.bus.model.common;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so Java serialization writes all five fields; a null list is written as null, but
 * a non-null PreferenceList and each of its elements must themselves be serializable or writing
 * throws NotSerializableException.
 */
public class TPBUSTicketInfoModel implements Serializable {
    /**
     * The two fare IDs are independent strings; nothing here requires one to be set when the other
     * is.
     */
    private String PackageFareId;
    private String ReturnPackageFareId;
    /**
     * The two journey IDs are likewise stored separately, with no check that either is present.
     */
    private String OutwardJourneyID;
    private String InwardJourneyID;

    private List<TPBUSTicketPreferenceListModel> PreferenceList;

    public String getPackageFareId() {
        if (ASMUtils.getInterface("faa21505059ca4f19b33bd535ec3b529", 1) != null) {
            return (String) ASMUtils.getInterface("faa21505059ca4f19b33bd535ec3b529", 1).accessFunc(1, new Object[0], this);
        }
        return PackageFareId;
    }

    public void setPackageFareId(String packageFareId) {
        if (ASMUtils.getInterface("faa21505059ca4f19b33bd535ec3b529", 2) != null) {
            ASMUtils.getInterface("faa21505059ca4f19b33bd535ec3b529", 2).accessFunc(2, new Object[]{packageFareId}, this);
            return;
        }
        PackageFareId = packageFareId;
    }

    public String getReturnPackageFareId() {
        if (ASMUtils.getInterface("faa21505059ca4f19b33bd535ec3b529", 3) != null) {
            return (String) ASMUtils.getInterface("faa21505059ca4f19b33bd535ec3b529", 3).accessFunc(3, new Object[0], this);
        }
        return ReturnPackageFareId;
    }

    public void setReturnPackageFareId(String returnPackageFareId) {
        if (ASMUtils.getInterface("faa21505059ca4f19b33bd535ec3b529", 4) != null) {
            ASMUtils.getInterface("faa21505059ca4f19b33bd535ec3b529", 4).accessFunc(4, new Object[]{returnPackageFareId}, this);
            return;
        }
        ReturnPackageFareId = returnPackageFareId;
    }

    public String getOutwardJourneyID() {
        if (ASMUtils.getInterface("faa21505059ca4f19b33bd535ec3b529", 5) != null) {
            return (String) ASMUtils.getInterface("faa21505059ca4f19b33bd535ec3b529", 5).accessFunc(5, new Object[0], this);
        }
        return OutwardJourneyID;
    }

    public void setOutwardJourneyID(String outwardJourneyID) {
        if (ASMUtils.getInterface("faa21505059ca4f19b33bd535ec3b529", 6) != null) {
            ASMUtils.getInterface("faa21505059ca4f19b33bd535ec3b529", 6).accessFunc(6, new Object[]{outwardJourneyID}, this);
            return;
        }
        OutwardJourneyID = outwardJourneyID;
    }

    public String getInwardJourneyID() {
        if (ASMUtils.getInterface("faa21505059ca4f19b33bd535ec3b529", 7) != null) {
            return (String) ASMUtils.getInterface("faa21505059ca4f19b33bd535ec3b529", 7).accessFunc(7, new Object[0], this);
        }
        return InwardJourneyID;
    }

    public void setInwardJourneyID(String inwardJourneyID) {
        if (ASMUtils.getInterface("faa21505059ca4f19b33bd535ec3b529", 8) != null) {
            ASMUtils.getInterface("faa21505059ca4f19b33bd535ec3b529", 8).accessFunc(8, new Object[]{inwardJourneyID}, this);
            return;
        }
        InwardJourneyID = inwardJourneyID;
    }

    public List<TPBUSTicketPreferenceListModel> getPreferenceList() {
        if (ASMUtils.getInterface("faa21505059ca4f19b33bd535ec3b529", 9) != null) {
            // Unchecked raw cast: whatever List the delegate returns is handed back without any
            // check of its element type.
            return (List) ASMUtils.getInterface("faa21505059ca4f19b33bd535ec3b529", 9).accessFunc(9, new Object[0], this);
        }
        // Returns the live field reference, so changes made by the caller show up in this model.
        return PreferenceList;
    }

    public void setPreferenceList(List<TPBUSTicketPreferenceListModel> preferenceList) {
        if (ASMUtils.getInterface("faa21505059ca4f19b33bd535ec3b529", 10) != null) {
            ASMUtils.getInterface("faa21505059ca4f19b33bd535ec3b529", 10).accessFunc(10, new Object[]{preferenceList}, this);
            return;
        }
        // Stores the reference as given, so later edits by the caller to that same list also
        // appear here.
        PreferenceList = preferenceList;
    }
}
