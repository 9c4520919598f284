/*
 * Holds all inputs the EU train payment converter reads: the outward and optional inward journeys
 * with their tickets, the create-order response, the booking price breakdown, an email, five
 * passenger counts and a list ID. It extends TrainPalBaseModel with plain fields, each with a
 * getter and a setter. Every accessor first asks ASMUtils.getInterface using this class's key and
 * its own index, numbered 1 to 26 in getter-then-setter pairs. When a handler exists, a getter
 * returns the handler's accessFunc result and a setter returns without assigning. Nothing here
 * validates values, so callers must fill the fields the converter needs before converting.
 */
package com.eltatro.payment.helper.eutrain;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.train.model.others.TrainBookPriceModel;

/**
 * Fields default to null or 0 until set. A one-way order leaves both inward fields null, and the
 * converter treats that as having no return leg.
 */
public class TPEUPaymentHelperModel extends TrainPalBaseModel {


    /**
     * The converter requires the outward journey. A non-null inward journey is the only sign of a
     * return trip it checks.
     */
    private TrainPalJourneysModel       outwardJourneyModel;
    private TrainPalJourneysModel       inwardJourneyModel;

    /**
     * Each ticket pairs with the journey above it. The converter reads the inward ticket whenever
     * the inward journey is non-null.
     */
    private TrainPalTicketsModel         outTicket;
    private TrainPalTicketsModel         inTicket;

    /**
     * Supplies the currency, the payment place details and the response timestamp.
     */
    private TrainPalCreateOrderResponseModel createOrderResponseModel;
    /**
     * Supplies the order, ticket, service fee, booking fee, coupon, optional product and donation
     * amounts.
     */
    private TrainBookPriceModel trainBookPriceModel;

    /**
     * The email and list ID are copied unchanged into the payment addition model.
     */
    private String email;
    /**
     * The counts are primitive ints, so an unset count reads as 0, never null.
     */
    private int Adult;
    private int Child;
    private int Senior;
    private int Baby;
    private int Youth;
    private String ListID;
    /**
     * Odd indices are getters. Their handler gets an empty argument array plus this instance.
     */
    public TrainPalJourneysModel getOutwardJourneyModel() {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 1) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 1).accessFunc(1, new Object[0], this);
        }
        return outwardJourneyModel;
    }

    /**
     * Even indices are setters. When a handler is found, the assignment below is skipped and the
     * handler's call takes its place.
     */
    public void setOutwardJourneyModel(TrainPalJourneysModel outwardJourneyModel) {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 2) != null) {
            ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 2).accessFunc(2, new Object[]{outwardJourneyModel}, this);
            return;
        }
        this.outwardJourneyModel = outwardJourneyModel;
    }

    /**
     * Null here means a one-way order to the converter.
     */
    public TrainPalJourneysModel getInwardJourneyModel() {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 3) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 3).accessFunc(3, new Object[0], this);
        }
        return inwardJourneyModel;
    }

    public void setInwardJourneyModel(TrainPalJourneysModel inwardJourneyModel) {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 4) != null) {
            ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 4).accessFunc(4, new Object[]{inwardJourneyModel}, this);
            return;
        }
        this.inwardJourneyModel = inwardJourneyModel;
    }

    /**
     * Read for the outward name, fare source and validity code during conversion.
     */
    public TrainPalTicketsModel getOutTicket() {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 5) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 5).accessFunc(5, new Object[0], this);
        }
        return outTicket;
    }

    public void setOutTicket(TrainPalTicketsModel outTicket) {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 6) != null) {
            ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 6).accessFunc(6, new Object[]{outTicket}, this);
            return;
        }
        this.outTicket = outTicket;
    }

    /**
     * Must be non-null whenever an inward journey is set, as noted above.
     */
    public TrainPalTicketsModel getInTicket() {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 7) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 7).accessFunc(7, new Object[0], this);
        }
        return inTicket;
    }

    public void setInTicket(TrainPalTicketsModel inTicket) {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 8) != null) {
            ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 8).accessFunc(8, new Object[]{inTicket}, this);
            return;
        }
        this.inTicket = inTicket;
    }

    /**
     * Read for currency, place details and timestamp. Both the data and the response status are
     * dereferenced downstream.
     */
    public TrainPalCreateOrderResponseModel getCreateOrderResponseModel() {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 9) != null) {
            return (TrainPalCreateOrderResponseModel) ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 9).accessFunc(9, new Object[0], this);
        }
        return createOrderResponseModel;
    }

    public void setCreateOrderResponseModel(TrainPalCreateOrderResponseModel createOrderResponseModel) {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 10) != null) {
            ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 10).accessFunc(10, new Object[]{createOrderResponseModel}, this);
            return;
        }
        this.createOrderResponseModel = createOrderResponseModel;
    }

    /**
     * Must be non-null for conversion, since the price builder reads its amounts directly.
     */
    public TrainBookPriceModel getTrainBookPriceModel() {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 11) != null) {
            return (TrainBookPriceModel) ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 11).accessFunc(11, new Object[0], this);
        }
        return trainBookPriceModel;
    }

    public void setTrainBookPriceModel(TrainBookPriceModel trainBookPriceModel) {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 12) != null) {
            ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 12).accessFunc(12, new Object[]{trainBookPriceModel}, this);
            return;
        }
        this.trainBookPriceModel = trainBookPriceModel;
    }

    /**
     * Handler index 13 result is cast to String, so a handler must return a String or null.
     */
    public String getEmail() {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 13) != null) {
            return (String) ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 13).accessFunc(13, new Object[0], this);
        }
        return email;
    }

    public void setEmail(String email) {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 14) != null) {
            ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 14).accessFunc(14, new Object[]{email}, this);
            return;
        }
        this.email = email;
    }

    /**
     * A handler result is cast to Integer and unboxed, so a null result throws
     * NullPointerException.
     */
    public int getAdult() {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 15) != null) {
            return (Integer) ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 15).accessFunc(15, new Object[0], this);
        }
        return Adult;
    }

    /**
     * The int is boxed into an Integer so it fits the handler's Object argument array.
     */
    public void setAdult(int adult) {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 16) != null) {
            ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 16).accessFunc(16, new Object[]{new Integer(adult)}, this);
            return;
        }
        Adult = adult;
    }

    /**
     * The same unboxing rule applies to every count getter below.
     */
    public int getChild() {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 17) != null) {
            return (Integer) ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 17).accessFunc(17, new Object[0], this);
        }
        return Child;
    }

    public void setChild(int child) {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 18) != null) {
            ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 18).accessFunc(18, new Object[]{new Integer(child)}, this);
            return;
        }
        Child = child;
    }

    public int getSenior() {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 19) != null) {
            return (Integer) ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 19).accessFunc(19, new Object[0], this);

        }
        return Senior;
    }

    /**
     * A handler found here leaves the stored senior count at its previous value unless the handler
     * itself changes it.
     */
    public void setSenior(int senior) {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 20) != null) {
            ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 20).accessFunc(20, new Object[]{new Integer(senior)}, this);
            return;
        }
        Senior = senior;
    }

    public int getBaby() {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 21) != null) {
            return (Integer) ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 21).accessFunc(21, new Object[0], this);
        }
        return Baby;
    }

    public void setBaby(int baby) {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 22) != null) {
            ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 22).accessFunc(22, new Object[]{new Integer(baby)}, this);
            return;
        }
        Baby = baby;
    }

    /**
     * The youth count is passed to the addition model separately from the adult and child counts.
     * The converter does not add the counts together.
     */
    public int getYouth() {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 23) != null) {
            return (Integer) ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 23).accessFunc(23, new Object[0], this);

        }
        return Youth;
    }

    public void setYouth(int youth) {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 24) != null) {
            ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 24).accessFunc(24, new Object[]{new Integer(youth)}, this);
            return;
        }
        Youth = youth;
    }

    /**
     * Index 25 is the last getter, and it returns the list ID as stored unless a handler supplies
     * the value.
     */
    public String getListID() {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 25) != null) {
            return (String) ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 25).accessFunc(25, new Object[0], this);
        }
        return ListID;
    }

    /**
     * Index 26 is the last setter, ending the 13 getter-setter pairs.
     */
    public void setListID(String listID) {
        if (ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 26) != null) {
            ASMUtils.getInterface("5ba3d5868d921af34920d8d002adbb25", 26).accessFunc(26, new Object[]{listID}, this);
            return;
        }
        ListID = listID;
    }
}
