/*
 * Holds the identifiers for pricing a journey: a list ID, outward and inward journey IDs, outward
 * and inward fare IDs, and a ticket price. TPGetPriceRequestDataModel carries one of these as its
 * JourneyInfo. Each accessor asks ASMUtils for a handler under this class's key and its own index,
 * from 1 to 12. If a handler is returned, the call goes to its accessFunc; otherwise the field is
 * read or written directly.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPGetPriceJourneyInfoModel extends TrainPalBaseModel {

    private String    ListID;

    private String    OutwardJourneyID;

    private String    OutwardFareID;

    private String    InwardJourneyID;

    private String    InwardFareID;

    private double    TicketPrice;

    /**
     * Index 1. With no handler, it returns the stored list ID, or null if it was never set.
     */
    public String getListID() {
        if (ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 1) != null) {
            return (String) ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 1).accessFunc(1, new Object[0], this);
        }
        return ListID;
    }

    public void setListID(String listID) {
        if (ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 2) != null) {
            ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 2).accessFunc(2, new Object[]{listID}, this);
            return;
        }
        this.ListID = listID;
    }

    /**
     * Outward IDs use indexes 3 to 6, and each getter is paired with the setter one index above
     * it.
     */
    public String getOutwardJourneyID() {
        if (ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 3) != null) {
            return (String) ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 3).accessFunc(3, new Object[0], this);
        }
        return OutwardJourneyID;
    }

    public void setOutwardJourneyID(String outwardJourneyID) {
        if (ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 4) != null) {
            ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 4).accessFunc(4, new Object[]{outwardJourneyID}, this);
            return;
        }
        this.OutwardJourneyID = outwardJourneyID;
    }

    public String getOutwardFareID() {
        if (ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 5) != null) {
            return (String) ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 5).accessFunc(5, new Object[0], this);
        }
        return OutwardFareID;
    }

    public void setOutwardFareID(String outwardFareID) {
        if (ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 6) != null) {
            ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 6).accessFunc(6, new Object[]{outwardFareID}, this);
            return;
        }
        this.OutwardFareID = outwardFareID;
    }

    /**
     * The inward IDs use indexes 7 to 10 and are plain fields with no link to the outward ones.
     * Nothing here requires them to be set, so they stay null unless a setter fills them.
     */
    public String getInwardJourneyID() {
        if (ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 7) != null) {
            return (String) ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 7).accessFunc(7, new Object[0], this);
        }
        return InwardJourneyID;
    }

    public void setInwardJourneyID(String inwardJourneyID) {
        if (ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 8) != null) {
            ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 8).accessFunc(8, new Object[]{inwardJourneyID}, this);
            return;
        }
        this.InwardJourneyID = inwardJourneyID;
    }

    public String getInwardFareID() {
        if (ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 9) != null) {
            return (String) ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 9).accessFunc(9, new Object[0], this);
        }
        return InwardFareID;
    }

    public void setInwardFareID(String inwardFareID) {
        if (ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 10) != null) {
            ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 10).accessFunc(10, new Object[]{inwardFareID}, this);
            return;
        }
        this.InwardFareID = inwardFareID;
    }

    /**
     * The handler's result is unboxed to double and must be a non-null Double. With no handler,
     * the stored price is returned, which is 0.0 by default.
     */
    public double getTicketPrice() {
        if (ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 11) != null) {
            return (double) ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 11).accessFunc(11, new Object[0], this);
        }
        return TicketPrice;
    }

    public void setTicketPrice(double ticketPrice) {
        if (ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 12) != null) {
            // The price is boxed as a Double so it can travel in the Object array, and the handler
            // receives an Object, not a primitive.
            ASMUtils.getInterface("faa234f306f4d7fa9b3a0dbd0bc0231c", 12).accessFunc(12, new Object[]{new Double(ticketPrice)}, this);
            return;
        }
        this.TicketPrice = ticketPrice;
    }

}
