/*
 * Bus search-detail payload: one outward journey, an optional inward journey and a list of fare
 * notes. Each accessor checks ASMUtils under a shared key, using index 1 to 6 in method order:
 * outward getter and setter, then inward, then fare notes. A found handler gets that index, the
 * arguments and this object. Otherwise the field declared at the class end or top is used
 * directly.
 */
package com.eltatro.bus.model.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.model.common.TPBUSFareNoteModel;
import com.eltatro.bus.model.common.TPBUSJourneyModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TPBUSSearchDetailResponseDataModel extends TrainPalBaseModel {
    private TPBUSJourneyModel OutwardJourney;

    public TPBUSJourneyModel getOutwardJourney() {
        // With a handler present, the field is bypassed and the handler's result is cast to
        // TPBUSJourneyModel.
        if (ASMUtils.getInterface("798a5e99937b7ef6ef71821d3d2ac432", 1) != null) {
            return (TPBUSJourneyModel) ASMUtils.getInterface("798a5e99937b7ef6ef71821d3d2ac432", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return OutwardJourney;
    }

    public void setOutwardJourney(TPBUSJourneyModel outwardJourney) {
        if (ASMUtils.getInterface("798a5e99937b7ef6ef71821d3d2ac432", 2) != null) {
            ASMUtils.getInterface("798a5e99937b7ef6ef71821d3d2ac432", 2).accessFunc(2, new Object[]{outwardJourney}, this);
            return;
        }
        OutwardJourney = outwardJourney;
    }

    public TPBUSJourneyModel getInwardJourney() {
        if (ASMUtils.getInterface("798a5e99937b7ef6ef71821d3d2ac432", 3) != null) {
            return (TPBUSJourneyModel) ASMUtils.getInterface("798a5e99937b7ef6ef71821d3d2ac432", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return InwardJourney;
    }

    public void setInwardJourney(TPBUSJourneyModel inwardJourney) {
        // Index 4 pairs with index 3 in the getter above; the two must stay distinct from the
        // outward journey's slots 1 and 2.
        if (ASMUtils.getInterface("798a5e99937b7ef6ef71821d3d2ac432", 4) != null) {
            ASMUtils.getInterface("798a5e99937b7ef6ef71821d3d2ac432", 4).accessFunc(4, new Object[]{inwardJourney}, this);
            return;
        }
        InwardJourney = inwardJourney;
    }

    public List<TPBUSFareNoteModel> getFareNoteList() {
        if (ASMUtils.getInterface("798a5e99937b7ef6ef71821d3d2ac432", 5) != null) {
            // Unchecked generic cast of the handler's result; element types are not verified here.
            return (List<TPBUSFareNoteModel>) ASMUtils.getInterface("798a5e99937b7ef6ef71821d3d2ac432", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return fareNoteList;
    }

    public void setFareNoteList(List<TPBUSFareNoteModel> fareNoteList) {
        if (ASMUtils.getInterface("798a5e99937b7ef6ef71821d3d2ac432", 6) != null) {
            ASMUtils.getInterface("798a5e99937b7ef6ef71821d3d2ac432", 6).accessFunc(6, new Object[]{fareNoteList}, this);
            return;
        }
        // The list is stored by reference; null or empty lists are kept as given.
        this.fareNoteList = fareNoteList;
    }

    /**
     * Declared after the methods; Java allows this, and the accessors above read and write these
     * fields as usual.
     */
    private TPBUSJourneyModel InwardJourney;
    private List<TPBUSFareNoteModel> fareNoteList;
}
