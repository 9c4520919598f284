/*
 * Stores a set of mutable values behind fifteen getter and setter pairs, with no logic tying one
 * field to another, so callers may set and read them in any order. Each pair owns two consecutive
 * slot numbers, the getter the odd one and the setter the next even one, running 1 to 30 in field
 * order. A getter with no replacement returns the field as last assigned, or its Java default of
 * null or 0 when it was never set. A setter with no replacement overwrites the field with the
 * exact reference or value given. Nothing is validated, so null, negative counts or empty lists
 * pass through unchanged.
 */
package com.eltatro.payment.helper.uktrain;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.business.TPPaymentExchangeModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.train.model.others.TrainBookPriceModel;

import java.util.List;

/**
 * Holds the journeys, tickets, order response, price, passenger counts and garvoria data that the
 * UK payment helper reads. Every accessor first checks ASMUtils for a replacement body keyed by
 * the same string and a per-method index, and runs the plain field access only when none is
 * returned.
 */
public class TPUKPaymentHelperModel extends TrainPalBaseModel {
    /**
     * The outward and inward journey and ticket fields are independent; setting an outward value
     * never fills an inward one, so code reading the inward fields must allow for null.
     */
    private TrainPalJourneysModel outwardJourneyModel;
    private TrainPalJourneysModel inwardJourneyModel;
    private TrainPalTicketsModel outTicket;
    private TrainPalTicketsModel inTicket;
    private TrainPalCreateOrderResponseModel createOrderResponseModel;
    private TrainBookPriceModel trainBookPriceModel;
    private String email;
    /**
     * The passenger counts are primitives, so on the fallback path they read 0 until set and can
     * never be null; any int, negatives included, is stored as given.
     */
    private int Adult;
    private int Child;
    private int Senior;
    /**
     * Both garvoria lists hold the caller's own list objects, so edits made to a list after it is
     * set show up through the getter.
     */
    private List<String> GarvoRiaList;
    private String TicketingOption;
    private List<TrainPalGarvoRiaModel> IndexGarvoRiaList;
    private String ListID;
    private TPPaymentExchangeModel paymentExchangeModel;

    public TrainPalJourneysModel getOutwardJourneyModel() {
        // The key string is the same in every accessor of this class; only the second argument,
        // which matches the first argument of accessFunc, selects the accessor being replaced,
        // here 1.
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 1) != null) {
            // The Object result is cast to the declared return type, so a replacement that returns
            // another type throws ClassCastException here rather than in the caller.
            return (TrainPalJourneysModel) ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return outwardJourneyModel;
    }

    public void setOutwardJourneyModel(TrainPalJourneysModel outwardJourneyModel) {
        // A setter passes its argument to the replacement inside a one-element array.
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 2) != null) {
            ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 2)
                    .accessFunc(2, new Object[]{outwardJourneyModel}, this);
            // Returning here makes the replacement the only effect; without it the field would
            // also be written after the replacement ran.
            return;
        }
        // There is no null check, so passing null clears the stored journey.
        this.outwardJourneyModel = outwardJourneyModel;
    }

    public TrainPalJourneysModel getInwardJourneyModel() {
        // The inward accessors take 3 and 4, right after the outward pair; swapping these numbers
        // would route each call to the other accessor's replacement.
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 3) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return inwardJourneyModel;
    }

    public void setInwardJourneyModel(TrainPalJourneysModel inwardJourneyModel) {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 4) != null) {
            ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 4)
                    .accessFunc(4, new Object[]{inwardJourneyModel}, this);
            return;
        }
        this.inwardJourneyModel = inwardJourneyModel;
    }

    public TrainPalTicketsModel getOutTicket() {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 5) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return outTicket;
    }

    public void setOutTicket(TrainPalTicketsModel outTicket) {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 6) != null) {
            // The ticket is handed over whole; nothing is copied between it and the journey
            // models.
            ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 6).accessFunc(6, new Object[]{outTicket}, this);
            return;
        }
        this.outTicket = outTicket;
    }

    public TrainPalTicketsModel getInTicket() {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 7) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return inTicket;
    }

    public void setInTicket(TrainPalTicketsModel inTicket) {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 8) != null) {
            ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 8).accessFunc(8, new Object[]{inTicket}, this);
            return;
        }
        this.inTicket = inTicket;
    }

    public TrainPalCreateOrderResponseModel getCreateOrderResponseModel() {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 9) != null) {
            return (TrainPalCreateOrderResponseModel) ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 9)
                    .accessFunc(9, new Object[0], this);
        }
        return createOrderResponseModel;
    }

    public void setCreateOrderResponseModel(TrainPalCreateOrderResponseModel createOrderResponseModel) {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 10) != null) {
            ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 10)
                    .accessFunc(10, new Object[]{createOrderResponseModel}, this);
            return;
        }
        this.createOrderResponseModel = createOrderResponseModel;
    }

    public TrainBookPriceModel getTrainBookPriceModel() {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 11) != null) {
            return (TrainBookPriceModel) ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 11)
                    .accessFunc(11, new Object[0], this);
        }
        return trainBookPriceModel;
    }

    public void setTrainBookPriceModel(TrainBookPriceModel trainBookPriceModel) {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 12) != null) {
            ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 12)
                    .accessFunc(12, new Object[]{trainBookPriceModel}, this);
            return;
        }
        this.trainBookPriceModel = trainBookPriceModel;
    }

    /**
     * The email is not checked for format; an empty or null string is returned exactly as stored.
     */
    public String getEmail() {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 13) != null) {
            return (String) ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 13)
                    .accessFunc(13, new Object[0], this);
        }
        return email;
    }

    public void setEmail(String email) {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 14) != null) {
            ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 14).accessFunc(14, new Object[]{email}, this);
            return;
        }
        this.email = email;
    }

    public int getAdult() {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 15) != null) {
            // The result is cast to Integer and then unboxed to int, so a replacement returning
            // null throws NullPointerException and one returning any other type throws
            // ClassCastException.
            return (Integer) ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 15)
                    .accessFunc(15, new Object[0], this);
        }
        return Adult;
    }

    public void setAdult(int adult) {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 16) != null) {
            // The int is boxed so it fits the Object array; setAdult(2) passes an array holding
            // Integer 2 with slot 16.
            ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 16)
                    .accessFunc(16, new Object[]{new Integer(adult)}, this);
            return;
        }
        // The field name differs from the parameter only in case, which Java treats as two names,
        // so no this prefix is needed.
        Adult = adult;
    }

    public int getChild() {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 17) != null) {
            // The child pair uses slots 17 and 18 and follows the same unboxing rule as the adult
            // pair.
            return (Integer) ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 17)
                    .accessFunc(17, new Object[0], this);
        }
        return Child;
    }

    public void setChild(int child) {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 18) != null) {
            ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 18)
                    .accessFunc(18, new Object[]{new Integer(child)}, this);
            return;
        }
        Child = child;
    }

    public int getSenior() {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 19) != null) {
            // Slot 19 is looked up on its own, so a replacement present for 20 alone changes
            // setSenior while this getter still reads the field.
            return (Integer) ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 19)
                    .accessFunc(19, new Object[0], this);
        }
        return Senior;
    }

    public void setSenior(int senior) {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 20) != null) {
            ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 20)
                    .accessFunc(20, new Object[]{new Integer(senior)}, this);
            return;
        }
        Senior = senior;
    }

    public List<String> getGarvoRiaList() {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 21) != null) {
            // Reads go through slot 21 and writes through slot 22, so a replacement for one leaves
            // the other on the plain field.
            return (List<String>) ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 21)
                    .accessFunc(21, new Object[0], this);
        }
        return GarvoRiaList;
    }

    public void setGarvoRiaList(List<String> garvoRiaList) {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 22) != null) {
            ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 22)
                    .accessFunc(22, new Object[]{garvoRiaList}, this);
            return;
        }
        // Empty and null lists are both stored as given; neither this setter nor the getter turns
        // one into the other.
        GarvoRiaList = garvoRiaList;
    }

    public String getTicketingOption() {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 23) != null) {
            return (String) ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 23)
                    .accessFunc(23, new Object[0], this);
        }
        // The option string is returned unchanged; no set of allowed values is checked here.
        return TicketingOption;
    }

    public void setTicketingOption(String ticketingOption) {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 24) != null) {
            ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 24)
                    .accessFunc(24, new Object[]{ticketingOption}, this);
            return;
        }
        TicketingOption = ticketingOption;
    }

    public List<TrainPalGarvoRiaModel> getIndexGarvoRiaList() {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 25) != null) {
            // The cast is unchecked, so a wrongly typed element only fails where it is read as a
            // TrainPalGarvoRiaModel.
            return (List<TrainPalGarvoRiaModel>) ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 25)
                    .accessFunc(25, new Object[0], this);
        }
        return IndexGarvoRiaList;
    }

    public void setIndexGarvoRiaList(List<TrainPalGarvoRiaModel> indexGarvoRiaList) {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 26) != null) {
            ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 26)
                    .accessFunc(26, new Object[]{indexGarvoRiaList}, this);
            return;
        }
        // The new list replaces the old one outright; nothing is merged from the previous list.
        IndexGarvoRiaList = indexGarvoRiaList;
    }

    public String getListID() {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 27) != null) {
            return (String) ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 27)
                    .accessFunc(27, new Object[0], this);
        }
        // The list ID pair takes 27 and 28, leaving 29 and 30 for the payment exchange pair.
        return ListID;
    }

    public void setListID(String listID) {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 28) != null) {
            ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 28).accessFunc(28, new Object[]{listID}, this);
            return;
        }
        ListID = listID;
    }

    public TPPaymentExchangeModel getPaymentExchangeModel() {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 29) != null) {
            // Slot 29 is the last getter slot; every number from 1 to 30 is already taken, so a
            // new accessor reusing one would share that accessor's replacement.
            return (TPPaymentExchangeModel) ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 29)
                    .accessFunc(29, new Object[0], this);
        }
        return paymentExchangeModel;
    }

    public void setPaymentExchangeModel(TPPaymentExchangeModel paymentExchangeModel) {
        if (ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 30) != null) {
            ASMUtils.getInterface("e5b75c3a657a08fb0eb6a807cb6e2e2b", 30)
                    .accessFunc(30, new Object[]{paymentExchangeModel}, this);
            return;
        }
        // Slot 30 is the last setter slot; with no replacement this just overwrites the field, as
        // every other setter here does.
        this.paymentExchangeModel = paymentExchangeModel;
    }
}
