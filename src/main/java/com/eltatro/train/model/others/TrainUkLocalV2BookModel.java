/*
 * Holds the values for a booking request: a contact email, a name, list identifiers, outward and
 * inward journey and split identifiers, and a nested search-list request model, all read and
 * written through getters and setters. Each accessor first asks ASMUtils.getInterface for a
 * handler under one fixed key and the accessor's own index. When a handler is returned, the call
 * goes to its accessFunc with the same index, the arguments in an Object array, and this instance,
 * and the field is left untouched. Only when no handler is returned does the accessor use the
 * backing field. Indices follow field order, odd for getters and even for setters, from 1 for
 * getEmail to 24 for setSearchListRequestModel.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalSearchListRequestModel;

import java.io.Serializable;

/**
 * The class is Serializable and no field is transient, so every field below takes part in default
 * Java serialization; a non-null nested request model whose type is not Serializable would make
 * writing fail with NotSerializableException.
 */
public class TrainUkLocalV2BookModel extends TrainUkBaseModel implements Serializable{
    /**
     * 联系人电子邮件
     */

    private String Email;
    /**
     * 姓名
     */
    private String Name;
    /**
     * List identifier and type are plain strings; nothing here checks their format or that they
     * are set together, and null is accepted.
     */
    private String ListID;
    private String ListType;
    /**
     * Nothing here requires the inward fields to be set, so each one stays null until its setter
     * runs with no handler present.
     */
    private String OutwardJourneyID;
    private String InwardJourneyID;
    /**
     * The split search id and the split solution and journey ids are stored independently of
     * OutwardJourneyID and InwardJourneyID, and no field is checked against another.
     */
    private String SplitSearchID;
    private String OutwardSplitSolutionId;
    private String InwardSplitSolutionId;
    private String OutwardSplitJourneyID;
    private String InwardSplitJourneyID;
    /**
     * Held by reference: with no handler, the setter stores the given object itself, so later
     * changes made through that object are seen through the getter.
     */
    private TrainPalSearchListRequestModel SearchListRequestModel;

    /**
     * Index 1: a handler's result is cast to String and returned in place of Email, so a handler
     * that returns anything other than a String or null causes a ClassCastException here.
     */
    public String getEmail() {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 1) != null) {
            return (String) ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 1).accessFunc(1, new Object[0], this);
        }
        return Email;
    }

    /**
     * Index 2: a handler receives the new value as the only element of the argument array.
     */
    public void setEmail(String email) {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 2) != null) {
            ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 2).accessFunc(2, new Object[]{email}, this);
            // Returning early keeps the assignment below from also running, so Email keeps its old
            // value unless the handler changes it.
            return;
        }
        Email = email;
    }

    /**
     * Index 3; with no handler, setName("A") followed by getName() returns "A".
     */
    public String getName() {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 3) != null) {
            return (String) ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 3).accessFunc(3, new Object[0], this);
        }
        return Name;
    }

    /**
     * Index 4, with the same early return as setEmail.
     */
    public void setName(String name) {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 4) != null) {
            ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 4).accessFunc(4, new Object[]{name}, this);
            return;
        }
        Name = name;
    }

    /**
     * Indices 5 and 6 serve ListID, and 7 and 8 serve ListType.
     */
    public String getListID() {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 5) != null) {
            return (String) ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 5).accessFunc(5, new Object[0], this);
        }
        return ListID;
    }

    public void setListID(String listID) {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 6) != null) {
            ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 6).accessFunc(6, new Object[]{listID}, this);
            return;
        }
        ListID = listID;
    }

    public String getListType() {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 7) != null) {
            return (String) ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 7).accessFunc(7, new Object[0], this);
        }
        return ListType;
    }

    public void setListType(String listType) {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 8) != null) {
            ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 8).accessFunc(8, new Object[]{listType}, this);
            return;
        }
        ListType = listType;
    }

    /**
     * Indices 9 to 12 serve the outward and inward journey identifiers, getter before setter.
     */
    public String getOutwardJourneyID() {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 9) != null) {
            return (String) ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 9).accessFunc(9, new Object[0], this);
        }
        return OutwardJourneyID;
    }

    public void setOutwardJourneyID(String outwardJourneyID) {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 10) != null) {
            ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 10).accessFunc(10, new Object[]{outwardJourneyID}, this);
            return;
        }
        OutwardJourneyID = outwardJourneyID;
    }

    public String getInwardJourneyID() {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 11) != null) {
            return (String) ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 11).accessFunc(11, new Object[0], this);
        }
        return InwardJourneyID;
    }

    public void setInwardJourneyID(String inwardJourneyID) {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 12) != null) {
            ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 12).accessFunc(12, new Object[]{inwardJourneyID}, this);
            return;
        }
        InwardJourneyID = inwardJourneyID;
    }

    /**
     * Indices 13 and 14 serve SplitSearchID.
     */
    public String getSplitSearchID() {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 13) != null) {
            return (String) ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 13).accessFunc(13, new Object[0], this);
        }
        return SplitSearchID;
    }

    public void setSplitSearchID(String splitSearchID) {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 14) != null) {
            ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 14).accessFunc(14, new Object[]{splitSearchID}, this);
            return;
        }
        SplitSearchID = splitSearchID;
    }

    /**
     * Indices 15 to 18 serve the outward and inward split solution ids.
     */
    public String getOutwardSplitSolutionId() {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 15) != null) {
            return (String) ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 15).accessFunc(15, new Object[0], this);
        }
        return OutwardSplitSolutionId;
    }

    public void setOutwardSplitSolutionId(String outwardSplitSolutionId) {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 16) != null) {
            ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 16).accessFunc(16, new Object[]{outwardSplitSolutionId}, this);
            return;
        }
        OutwardSplitSolutionId = outwardSplitSolutionId;
    }

    public String getInwardSplitSolutionId() {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 17) != null) {
            return (String) ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 17).accessFunc(17, new Object[0], this);
        }
        return InwardSplitSolutionId;
    }

    public void setInwardSplitSolutionId(String inwardSplitSolutionId) {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 18) != null) {
            ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 18).accessFunc(18, new Object[]{inwardSplitSolutionId}, this);
            return;
        }
        InwardSplitSolutionId = inwardSplitSolutionId;
    }

    /**
     * Indices 19 to 22 serve the outward and inward split journey ids.
     */
    public String getOutwardSplitJourneyID() {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 19) != null) {
            return (String) ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 19).accessFunc(19, new Object[0], this);
        }
        return OutwardSplitJourneyID;
    }

    public void setOutwardSplitJourneyID(String outwardSplitJourneyID) {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 20) != null) {
            ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 20).accessFunc(20, new Object[]{outwardSplitJourneyID}, this);
            return;
        }
        OutwardSplitJourneyID = outwardSplitJourneyID;
    }

    public String getInwardSplitJourneyID() {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 21) != null) {
            return (String) ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 21).accessFunc(21, new Object[0], this);
        }
        return InwardSplitJourneyID;
    }

    public void setInwardSplitJourneyID(String inwardSplitJourneyID) {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 22) != null) {
            ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 22).accessFunc(22, new Object[]{inwardSplitJourneyID}, this);
            return;
        }
        InwardSplitJourneyID = inwardSplitJourneyID;
    }

    /**
     * Index 23: a handler's result is cast to TrainPalSearchListRequestModel, so it must return
     * that type or null.
     */
    public TrainPalSearchListRequestModel getSearchListRequestModel() {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 23) != null) {
            return (TrainPalSearchListRequestModel) ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 23).accessFunc(23, new Object[0], this);
        }
        return SearchListRequestModel;
    }

    /**
     * Index 24, the last in this class: a handler receives the model object as the only argument
     * and the field is left unchanged.
     */
    public void setSearchListRequestModel(TrainPalSearchListRequestModel searchListRequestModel) {
        if (ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 24) != null) {
            ASMUtils.getInterface("168d1b5a6d98a35a18133e3ce5a66d26", 24).accessFunc(24, new Object[]{searchListRequestModel}, this);
            return;
        }
        SearchListRequestModel = searchListRequestModel;
    }
}
