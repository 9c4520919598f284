/*
 * Holds the inputs for building a bus booking's payment parameters: passenger counts by type, a
 * list ID, an email, the outward and optional inward journey with the ticket chosen for each, the
 * create-order response and the computed price. Callers fill it through the setters before handing
 * it to the payment converter, which reads it only through the getters. Each accessor first asks
 * ASMUtils.getInterface for an entry under one key string and its own index, odd for getters and
 * even for setters, from 1 to 26. When an entry exists, the call goes to its accessFunc and the
 * field is neither read nor written.
 */
package com.eltatro.payment.helper.ukbus;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.train.model.others.TrainBookPriceModel;

/**
 * Extends the base model with plain fields and their accessors, and no field is checked or derived
 * when it is set.
 */
public class TPBUSPaymentHelperModel extends TrainPalBaseModel {
    /**
     * The passenger counts start at 0 and accept any int, including negatives, because the setters
     * store them as given.
     */
    private int Adult;
    private int Baby;
    private int Child;
    private int Senior;
    private int Youth;
    /**
     * Passed unchanged into the payment addition model.
     */
    private String ListID;
    /**
     * 往返程的JourneyModel
     */
    private TrainPalJourneysModel outwardJourneyModel;
    /**
     * Left null for a one-way trip, in which case the converter builds no inward journey and adds
     * a single validity code.
     */
    private TrainPalJourneysModel inwardJourneyModel;
    /**
     * 往返程选中的Ticket
     */
    private TrainPalTicketsModel outTicket;
    /**
     * Must be set whenever the inward journey is set, since the converter reads its validity code
     * in that case.
     */
    private TrainPalTicketsModel inTicket;
    /**
     * 接口返回的数据
     */
    private TrainPalCreateOrderResponseModel createOrderResponseModel;
    /**
     * 计算的金额
     */
    private TrainBookPriceModel trainBookPriceModel;
    /**
     * Copied into the payment addition model without checks.
     */
    private String email;

    public TrainPalJourneysModel getOutwardJourneyModel() {
        // When the entry for index 1 exists, its accessFunc result is cast to the journey type and
        // returned instead of the field.
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 1) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 1)
                    .accessFunc(1, new Object[0], this);
        }
        // The converter needs this to be non-null, because it reads the journey's fields without a
        // check.
        return outwardJourneyModel;
    }

    public void setOutwardJourneyModel(TrainPalJourneysModel outwardJourneyModel) {
        // When the entry for index 2 exists, the value goes to its accessFunc and the method
        // returns early, so the field keeps its old value.
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 2) != null) {
            ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 2)
                    .accessFunc(2, new Object[]{outwardJourneyModel}, this);
            return;
        }
        this.outwardJourneyModel = outwardJourneyModel;
    }

    public TrainPalJourneysModel getInwardJourneyModel() {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 3) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 3)
                    .accessFunc(3, new Object[0], this);
        }
        // A null return here is how the converter tells a one-way trip from a return trip.
        return inwardJourneyModel;
    }

    public void setInwardJourneyModel(TrainPalJourneysModel inwardJourneyModel) {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 4) != null) {
            ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 4)
                    .accessFunc(4, new Object[]{inwardJourneyModel}, this);
            return;
        }
        // Setting null turns a return booking into a one-way booking for the next conversion.
        this.inwardJourneyModel = inwardJourneyModel;
    }

    public TrainPalTicketsModel getOutTicket() {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 5) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 5)
                    .accessFunc(5, new Object[0], this);
        }
        // The converter reads this for the outward ticket model, both ticket-name fields and the
        // first validity code.
        return outTicket;
    }

    public void setOutTicket(TrainPalTicketsModel outTicket) {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 6) != null) {
            ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 6)
                    .accessFunc(6, new Object[]{outTicket}, this);
            return;
        }
        this.outTicket = outTicket;
    }

    public TrainPalTicketsModel getInTicket() {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 7) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 7)
                    .accessFunc(7, new Object[0], this);
        }
        // Read only when an inward journey is present.
        return inTicket;
    }

    public void setInTicket(TrainPalTicketsModel inTicket) {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 8) != null) {
            ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 8)
                    .accessFunc(8, new Object[]{inTicket}, this);
            return;
        }
        this.inTicket = inTicket;
    }

    public TrainPalCreateOrderResponseModel getCreateOrderResponseModel() {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 9) != null) {
            return (TrainPalCreateOrderResponseModel) ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 9)
                    .accessFunc(9, new Object[0], this);
        }
        // Its data and its response status must be non-null for the converter to build the place
        // response.
        return createOrderResponseModel;
    }

    public void setCreateOrderResponseModel(TrainPalCreateOrderResponseModel createOrderResponseModel) {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 10) != null) {
            ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 10)
                    .accessFunc(10, new Object[]{createOrderResponseModel}, this);
            return;
        }
        this.createOrderResponseModel = createOrderResponseModel;
    }

    public TrainBookPriceModel getTrainBookPriceModel() {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 11) != null) {
            return (TrainBookPriceModel) ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 11)
                    .accessFunc(11, new Object[0], this);
        }
        // Supplies every amount in the payment price model; the add-on and donation parts may be
        // null, and each then counts as 0.
        return trainBookPriceModel;
    }

    public void setTrainBookPriceModel(TrainBookPriceModel trainBookPriceModel) {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 12) != null) {
            ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 12)
                    .accessFunc(12, new Object[]{trainBookPriceModel}, this);
            return;
        }
        this.trainBookPriceModel = trainBookPriceModel;
    }

    public String getEmail() {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 13) != null) {
            return (String) ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 13)
                    .accessFunc(13, new Object[0], this);
        }
        return email;
    }

    public void setEmail(String email) {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 14) != null) {
            ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 14)
                    .accessFunc(14, new Object[]{email}, this);
            return;
        }
        this.email = email;
    }

    public int getAdult() {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 15) != null) {
            // The dispatched result is cast to Integer and unboxed, so a null or non-Integer
            // result throws instead of returning a count.
            return ((Integer) ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 15)
                    .accessFunc(15, new Object[0], this)).intValue();
        }
        return Adult;
    }

    public void setAdult(int adult) {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 16) != null) {
            // The count is boxed into an Integer so it fits the Object argument array.
            ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 16)
                    .accessFunc(16, new Object[]{new Integer(adult)}, this);
            return;
        }
        Adult = adult;
    }

    public int getChild() {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 17) != null) {
            return ((Integer) ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 17)
                    .accessFunc(17, new Object[0], this)).intValue();
        }
        return Child;
    }

    public void setChild(int child) {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 18) != null) {
            ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 18)
                    .accessFunc(18, new Object[]{new Integer(child)}, this);
            return;
        }
        Child = child;
    }

    public int getSenior() {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 19) != null) {
            return ((Integer) ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 19)
                    .accessFunc(19, new Object[0], this)).intValue();
        }
        // Follows the same dispatch and unboxing rule as the adult count, using index 19.
        return Senior;
    }

    public void setSenior(int senior) {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 20) != null) {
            ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 20)
                    .accessFunc(20, new Object[]{new Integer(senior)}, this);
            return;
        }
        Senior = senior;
    }

    public int getBaby() {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 21) != null) {
            return ((Integer) ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 21)
                    .accessFunc(21, new Object[0], this)).intValue();
        }
        return Baby;
    }

    public void setBaby(int baby) {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 22) != null) {
            ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 22)
                    .accessFunc(22, new Object[]{new Integer(baby)}, this);
            return;
        }
        Baby = baby;
    }

    public int getYouth() {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 23) != null) {
            return ((Integer) ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 23)
                    .accessFunc(23, new Object[0], this)).intValue();
        }
        return Youth;
    }

    public void setYouth(int youth) {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 24) != null) {
            ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 24)
                    .accessFunc(24, new Object[]{new Integer(youth)}, this);
            return;
        }
        Youth = youth;
    }

    public String getListID() {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 25) != null) {
            return (String) ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 25)
                    .accessFunc(25, new Object[0], this);
        }
        return ListID;
    }

    public void setListID(String listID) {
        if (ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 26) != null) {
            ASMUtils.getInterface("0e7736b0e0c7954da64c2c7bd2229b19", 26)
                    .accessFunc(26, new Object[]{listID}, this);
            return;
        }
        // Index 26 is the highest used in this class, and the value is stored as given, including
        // null.
        ListID = listID;
    }
}
