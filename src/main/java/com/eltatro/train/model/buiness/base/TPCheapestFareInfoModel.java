/*
 * Holds the journey and fare IDs, ticket count, coupon code and the price and saving strings of a
 * fare. Every accessor first asks ASMUtils for a handler under the class key and its own index,
 * and falls back to the field only when none is returned. Prices and savings are kept as strings,
 * so no arithmetic or formatting happens here. Fields can be set in any order. Without a handler,
 * an unset String getter returns null and getTicketCount returns 0.
 */
package com.eltatro.train.model.buiness.base;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * Indices run 1 to 22 in accessor order, odd for getters and even for the setter that follows.
 * They follow the methods, not the fields: garvoriaTotalPrice takes 13 and 14 although
 * discountTotalPrice is declared before it. Reordering or renumbering accessors would route calls
 * to another handler slot.
 */
public class TPCheapestFareInfoModel extends TrainPalBaseModel {
    private String outwardJourneyID;
    private String inwardJourneyID;
    private String outwardJourneyFareID;
    private String inwardJourneyFareID;
    /**
     * The only primitive field, so its accessors box and unbox values where the others pass
     * Strings straight through.
     */
    private int ticketCount;
    private String originTotalPrice;
    private String couponCode;
    private String discountTotalPrice;
    private String garvoriaTotalPrice;
    private String saveAmount;
    private String savePercent;


    public String getOutwardJourneyID() {
        // A non-null handler takes over completely: its result, cast to String, is returned and
        // the field is ignored. getInterface is called again rather than reusing the first result,
        // so the lookup runs twice on the handler path.
        return ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 1) != null ? (String) ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 1).accessFunc(1, new Object[0], this) : this.outwardJourneyID;
    }

    public void setOutwardJourneyID(String outwardJourneyID) {
        if (ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 2) != null) {
            ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 2).accessFunc(2, new Object[]{outwardJourneyID}, this);
        } else {
            // This is written only when index 2 has no handler; with one, the field keeps its
            // previous value unless the handler sets it.
            this.outwardJourneyID = outwardJourneyID;
        }
    }

    public String getInwardJourneyID() {
        return ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 3) != null ? (String) ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 3).accessFunc(3, new Object[0], this) : this.inwardJourneyID;
    }

    public void setInwardJourneyID(String inwardJourneyID) {
        if (ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 4) != null) {
            ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 4).accessFunc(4, new Object[]{inwardJourneyID}, this);
        } else {
            this.inwardJourneyID = inwardJourneyID;
        }
    }

    public String getOutwardJourneyFareID() {
        return ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 5) != null ? (String) ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 5).accessFunc(5, new Object[0], this) : this.outwardJourneyFareID;
    }

    public void setOutwardJourneyFareID(String outwardJourneyFareID) {
        if (ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 6) != null) {
            ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 6).accessFunc(6, new Object[]{outwardJourneyFareID}, this);
        } else {
            this.outwardJourneyFareID = outwardJourneyFareID;
        }
    }

    public String getInwardJourneyFareID() {
        return ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 7) != null ? (String) ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 7).accessFunc(7, new Object[0], this) : this.inwardJourneyFareID;
    }

    public void setInwardJourneyFareID(String inwardJourneyFareID) {
        if (ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 8) != null) {
            ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 8).accessFunc(8, new Object[]{inwardJourneyFareID}, this);
        } else {
            this.inwardJourneyFareID = inwardJourneyFareID;
        }
    }

    public int getTicketCount() {
        // The handler's result is cast to Integer and unboxed, so a handler for index 9 must
        // return a non-null Integer or the call throws NullPointerException.
        return ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 9) != null ? (Integer) ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 9).accessFunc(9, new Object[0], this) : this.ticketCount;
    }

    public void setTicketCount(int ticketCount) {
        if (ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 10) != null) {
            // Boxing the int lets it travel in the Object array passed to accessFunc; the handler
            // receives the boxed value, not the field.
            ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 10).accessFunc(10, new Object[]{new Integer(ticketCount)}, this);
        } else {
            // Any int is stored as given, including zero or negative counts, since nothing here
            // checks the range.
            this.ticketCount = ticketCount;
        }
    }

    public String getOriginTotalPrice() {
        return ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 11) != null ? (String) ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 11).accessFunc(11, new Object[0], this) : this.originTotalPrice;
    }

    public void setOriginTotalPrice(String originTotalPrice) {
        if (ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 12) != null) {
            ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 12).accessFunc(12, new Object[]{originTotalPrice}, this);
        } else {
            this.originTotalPrice = originTotalPrice;
        }
    }

    public String getGarvoriaTotalPrice() {
        return ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 13) != null ? (String) ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 13).accessFunc(13, new Object[0], this) : this.garvoriaTotalPrice;
    }

    public void setGarvoriaTotalPrice(String garvoriaTotalPrice) {
        if (ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 14) != null) {
            ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 14).accessFunc(14, new Object[]{garvoriaTotalPrice}, this);
        } else {
            // Like every fallback branch here, the value is stored unchanged, so null or empty
            // price strings pass through as they are.
            this.garvoriaTotalPrice = garvoriaTotalPrice;
        }
    }

    /**
     * Indices 15 and 16 belong to this pair because its accessors come after the garvoria ones.
     */
    public String getDiscountTotalPrice() {
        // A handler at 15 returns its own value; discountTotalPrice is read only when no handler
        // is registered for that index.
        return ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 15) != null ? (String) ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 15).accessFunc(15, new Object[0], this) : this.discountTotalPrice;
    }

    public void setDiscountTotalPrice(String discountTotalPrice) {
        if (ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 16) != null) {
            ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 16).accessFunc(16, new Object[]{discountTotalPrice}, this);
        } else {
            this.discountTotalPrice = discountTotalPrice;
        }
    }

    public String getCouponCode() {
        // couponCode is declared between the price fields, but its accessors take 17 and 18, after
        // both discount indices.
        return ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 17) != null ? (String) ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 17).accessFunc(17, new Object[0], this) : this.couponCode;
    }

    public void setCouponCode(String couponCode) {
        if (ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 18) != null) {
            ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 18).accessFunc(18, new Object[]{couponCode}, this);
        } else {
            this.couponCode = couponCode;
        }
    }

    public String getSaveAmount() {
        // saveAmount is returned as stored. Nothing here derives it from originTotalPrice or
        // discountTotalPrice, so callers must keep them consistent.
        return ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 19) != null ? (String) ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 19).accessFunc(19, new Object[0], this) : this.saveAmount;
    }

    public void setSaveAmount(String saveAmount) {
        if (ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 20) != null) {
            ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 20).accessFunc(20, new Object[]{saveAmount}, this);
        } else {
            this.saveAmount = saveAmount;
        }
    }

    public String getSavePercent() {
        // Index 21 is the last getter. A handler here decides savePercent on its own, with no link
        // to saveAmount or the price fields in this class.
        return ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 21) != null ? (String) ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 21).accessFunc(21, new Object[0], this) : this.savePercent;
    }

    public void setSavePercent(String savePercent) {
        if (ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 22) != null) {
            ASMUtils.getInterface("6e37580156e8afafa03ba172841f28d1", 22).accessFunc(22, new Object[]{savePercent}, this);
        } else {
            // Index 22 closes the range for this key; under the stated numbering, a pair appended
            // after this one would take 23 and 24.
            this.savePercent = savePercent;
        }
    }
}
