/*
 * Bus outbound-search payload holding a list ID, a transaction ID and separate lists of outward
 * and inward journeys. All eight accessors follow the same pattern. Each asks ASMUtils for a
 * handler under one shared key, using index 1 to 8 in declaration order: getters take odd numbers,
 * setters even. If a handler is returned, the call is forwarded to its accessFunc with that same
 * index, the arguments and this object. Otherwise the matching field is read or written directly.
 */
package com.eltatro.bus.model.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.model.common.TPBUSJourneyModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TPBUSOutboundResponseDataModel extends TrainPalBaseModel {


    /**
     * Plain string stored and returned without checks; null is kept as given.
     */
    private String ListID;
    private String TransactionId;
    /**
     * The lists are stored by reference as passed to the setter, so later changes to the caller's
     * list show through the getter.
     */
    private List<TPBUSJourneyModel> OutwardJourneys;
    private List<TPBUSJourneyModel> InwardJourneys;

    public String getListID() {
        if (ASMUtils.getInterface("5e5d4e1b9b2f0ffdc971c28a7c3401df", 1) != null) {
            return (String) ASMUtils.getInterface("5e5d4e1b9b2f0ffdc971c28a7c3401df", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return ListID;
    }

    public void setListID(String ListID) {
        if (ASMUtils.getInterface("5e5d4e1b9b2f0ffdc971c28a7c3401df", 2) != null) {
            ASMUtils.getInterface("5e5d4e1b9b2f0ffdc971c28a7c3401df", 2).accessFunc(2, new Object[]{ListID}, this);
            return;
        }
        this.ListID = ListID;
    }

    public String getTransactionId() {
        // Index 3 here, and 4 in the setter below, pair the transaction ID with its own handler
        // slots under the shared key.
        if (ASMUtils.getInterface("5e5d4e1b9b2f0ffdc971c28a7c3401df", 3) != null) {
            return (String) ASMUtils.getInterface("5e5d4e1b9b2f0ffdc971c28a7c3401df", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return TransactionId;
    }

    public void setTransactionId(String TransactionId) {
        if (ASMUtils.getInterface("5e5d4e1b9b2f0ffdc971c28a7c3401df", 4) != null) {
            ASMUtils.getInterface("5e5d4e1b9b2f0ffdc971c28a7c3401df", 4).accessFunc(4, new Object[]{TransactionId}, this);
            return;
        }
        this.TransactionId = TransactionId;
    }

    public List<TPBUSJourneyModel> getOutwardJourneys() {
        if (ASMUtils.getInterface("5e5d4e1b9b2f0ffdc971c28a7c3401df", 5) != null) {
            // The cast to a generic List is unchecked, so a wrong element type surfaces only when
            // elements are used, not here.
            return (List<TPBUSJourneyModel>) ASMUtils.getInterface("5e5d4e1b9b2f0ffdc971c28a7c3401df", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return OutwardJourneys;
    }

    public void setOutwardJourneys(List<TPBUSJourneyModel> OutwardJourneys) {
        if (ASMUtils.getInterface("5e5d4e1b9b2f0ffdc971c28a7c3401df", 6) != null) {
            // The list goes to the handler inside a one-element Object array; returning early
            // skips the field assignment.
            ASMUtils.getInterface("5e5d4e1b9b2f0ffdc971c28a7c3401df", 6).accessFunc(6, new Object[]{OutwardJourneys}, this);
            return;
        }
        this.OutwardJourneys = OutwardJourneys;
    }

    public List<TPBUSJourneyModel> getInwardJourneys() {
        if (ASMUtils.getInterface("5e5d4e1b9b2f0ffdc971c28a7c3401df", 7) != null) {
            return (List<TPBUSJourneyModel>) ASMUtils.getInterface("5e5d4e1b9b2f0ffdc971c28a7c3401df", 7)
                    .accessFunc(7, new Object[0], this);
        }
        // Returns null until setInwardJourneys has stored a value, for example on a one-way
        // result.
        return InwardJourneys;
    }

    public void setInwardJourneys(List<TPBUSJourneyModel> InwardJourneys) {
        if (ASMUtils.getInterface("5e5d4e1b9b2f0ffdc971c28a7c3401df", 8) != null) {
            ASMUtils.getInterface("5e5d4e1b9b2f0ffdc971c28a7c3401df", 8).accessFunc(8, new Object[]{InwardJourneys}, this);
            return;
        }
        this.InwardJourneys = InwardJourneys;
    }


}
