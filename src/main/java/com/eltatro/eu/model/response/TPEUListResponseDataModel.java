/*
 * Payload for a journey search listing: inward and outward journey lists plus list, search and
 * transaction identifiers and a currency. Each of the six fields has a getter and setter that
 * first ask ASMUtils for a handler under one shared class key, with getters on odd indexes and
 * setters on even ones, numbered 1 to 12 in field order. With no handler, the methods read or
 * assign the field directly and do no copying or validation. TPEUListDetailResponseDataModel
 * inherits all of this unchanged.
 */
package com.eltatro.eu.model.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TPEUListResponseDataModel extends TrainPalBaseModel {

    /**
     * Inward journey list; stays null until set, and the getter hands back the stored reference.
     */
    private List<TrainPalJourneysModel> InwardJourneys;

    /**
     * Outward journey list, kept separate from the inward list and read through indexes 3 and 4.
     */
    private List<TrainPalJourneysModel> OutwardJourneys;

    /**
     * List identifier, read at index 5 and written at index 6.
     */
    private String ListID;

    /**
     * Search identifier, read at index 7 and written at index 8.
     */
    private String SearchId;

    /**
     * Transaction identifier, read at index 9 and written at index 10.
     */
    private String TransactionId;

    /**
     * Currency string, read at index 11 and written at index 12.
     */
    private String Currency;

    @SuppressWarnings("unchecked")
    public List<TrainPalJourneysModel> getInwardJourneys() {
        // accessFunc returns Object, so the cast to a generic List cannot be checked at runtime,
        // which the annotation above silences.
        if (ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 1) != null) {
            return (List<TrainPalJourneysModel>) ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return InwardJourneys;
    }

    public void setInwardJourneys(List<TrainPalJourneysModel> inwardJourneys) {
        // The index given to getInterface is also passed to accessFunc, so both must change
        // together if the numbering is altered.
        if (ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 2) != null) {
            ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 2).accessFunc(2, new Object[]{inwardJourneys}, this);
            return;
        }
        InwardJourneys = inwardJourneys;
    }

    @SuppressWarnings("unchecked")
    public List<TrainPalJourneysModel> getOutwardJourneys() {
        // Index 3 follows the inward pair; the cast is unchecked in the same way as the inward
        // getter.
        if (ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 3) != null) {
            return (List<TrainPalJourneysModel>) ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return OutwardJourneys;
    }

    public void setOutwardJourneys(List<TrainPalJourneysModel> outwardJourneys) {
        // Index 4; on a handler the early return leaves OutwardJourneys unchanged.
        if (ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 4) != null) {
            ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 4).accessFunc(4, new Object[]{outwardJourneys}, this);
            return;
        }
        OutwardJourneys = outwardJourneys;
    }

    public String getListID() {
        // Index 5; the handler result is cast to String.
        if (ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 5) != null) {
            return (String) ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return ListID;
    }

    public void setListID(String listID) {
        // Index 6 writes the list identifier when no handler exists.
        if (ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 6) != null) {
            ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 6).accessFunc(6, new Object[]{listID}, this);
            return;
        }
        ListID = listID;
    }

    public String getSearchId() {
        // Index 7 for the search identifier getter.
        if (ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 7) != null) {
            return (String) ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return SearchId;
    }

    public void setSearchId(String searchId) {
        // Index 8 for the search identifier setter.
        if (ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 8) != null) {
            ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 8).accessFunc(8, new Object[]{searchId}, this);
            return;
        }
        SearchId = searchId;
    }

    public String getTransactionId() {
        // Index 9 for the transaction identifier getter.
        if (ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 9) != null) {
            return (String) ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 9)
                    .accessFunc(9, new Object[0], this);
        }
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        // Index 10 for the transaction identifier setter.
        if (ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 10) != null) {
            ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 10).accessFunc(10, new Object[]{transactionId}, this);
            return;
        }
        TransactionId = transactionId;
    }

    public String getCurrency() {
        // Index 11 is the last getter, returning Currency when no handler exists.
        if (ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 11) != null) {
            return (String) ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 11)
                    .accessFunc(11, new Object[0], this);
        }
        return Currency;
    }

    public void setCurrency(String currency) {
        // Index 12 is the highest index used under this class key.
        if (ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 12) != null) {
            ASMUtils.getInterface("1427e59bb0b35885c3b4624c609bbe4a", 12).accessFunc(12, new Object[]{currency}, this);
            return;
        }
        Currency = currency;
    }
}
