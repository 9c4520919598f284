/*
 * Holds the values for a split create-order request: split list, list, solution cache, split
 * search, apply, solution and solution type fields, passenger name, email, ticket info, source,
 * coupon code, ticketing option, data source type and donation amount. There are fifteen
 * getter/setter pairs, numbered 1 to 30 with odd numbers for getters and even numbers for setters.
 * Each one first asks ASMUtils.getInterface for a handler under this class's key string and its
 * own number. When a handler is returned, accessFunc does the work and the field is left alone.
 * Only with no handler does an accessor read or write its private field directly, and no setter
 * checks its value.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalTicketInfoModel;

public class TrainPalSplitCreateOrderRequestDataModel extends TrainPalBaseModel {
    private String SplitListID;
    private String ListID;
    private String SolutionCacheID;
    private String Email;
    /**
     * Primitive long, so if setSplitApplyID was never called this reports 0, not null, unlike the
     * String fields around it.
     */
    private long SplitApplyID;
    private String SolutionID;
    private String SolutionType;
    private String PassengerName;
    private String Source;
    /**
     * Stored by reference: setTicketInfo keeps the caller's object, so later changes to that
     * object show through getTicketInfo.
     */
    private TrainPalTicketInfoModel TicketInfo;
    
    private String CouponCode;

    
    private String TicketingOption;

    
    /**
     * Plain int that defaults to 0; nothing here limits its range, and any int passed to the
     * setter is stored.
     */
    private int DataSourceType;

    /**
     * The amount is kept as text and is never parsed or checked in this class, so its format is up
     * to whoever sets it.
     */
    private String DonateAmount;

    
    private String SplitSearchID;

    public String getSplitListID() {
        // Every accessor begins this way. It looks up a handler by this class's key string and its
        // own index, here 1, and calls getInterface a second time to use the handler instead of
        // keeping the first result.
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 1) != null) {
            // With a handler present, accessFunc receives the same index, an empty argument array
            // and this object, and its result is cast to String; the field below is not read at
            // all.
            return (String) ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 1).accessFunc(1, new Object[0], this);
        }
        // Reached only when no handler exists for index 1; returns null if the setter never ran.
        return SplitListID;
    }

    public void setSplitListID(String splitListID) {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 2) != null) {
            // The new value reaches the handler as a one-element array. The return that follows
            // skips the field write, so SplitListID keeps its old value unless the handler changes
            // it.
            ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 2).accessFunc(2, new Object[]{splitListID}, this);
            return;
        }
        SplitListID = splitListID;
    }

    public String getEmail() {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 3) != null) {
            return (String) ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 3).accessFunc(3, new Object[0], this);
        }
        return Email;
    }

    public void setEmail(String email) {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 4) != null) {
            ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 4).accessFunc(4, new Object[]{email}, this);
            return;
        }
        Email = email;
    }

    public TrainPalTicketInfoModel getTicketInfo() {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 5) != null) {
            return (TrainPalTicketInfoModel) ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 5).accessFunc(5, new Object[0], this);
        }
        return TicketInfo;
    }

    public void setTicketInfo(TrainPalTicketInfoModel ticketInfo) {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 6) != null) {
            ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 6).accessFunc(6, new Object[]{ticketInfo}, this);
            return;
        }
        TicketInfo = ticketInfo;
    }

    public String getCouponCode() {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 7) != null) {
            return (String) ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 7).accessFunc(7, new Object[0], this);
        }
        return CouponCode;
    }

    public void setCouponCode(String couponCode) {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 8) != null) {
            ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 8).accessFunc(8, new Object[]{couponCode}, this);
            return;
        }
        CouponCode = couponCode;
    }

    public long getSplitApplyID() {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 9) != null) {
            // The (long) cast unboxes the handler's Object result, so the result must be a
            // non-null Long. A null would throw NullPointerException, and a different wrapper type
            // would throw ClassCastException.
            return (long) ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 9).accessFunc(9, new Object[0], this);
        }
        return SplitApplyID;
    }

    public void setSplitApplyID(long splitApplyID) {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 10) != null) {
            // The primitive is boxed with new Long before it goes into the Object array; for
            // example, setSplitApplyID(42) hands the handler Long 42 at index 10.
            ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 10).accessFunc(10, new Object[]{new Long(splitApplyID)}, this);
            return;
        }
        SplitApplyID = splitApplyID;
    }

    public String getSolutionID() {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 11) != null) {
            return (String) ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 11).accessFunc(11, new Object[0], this);
        }
        return SolutionID;
    }

    public void setSolutionID(String solutionID) {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 12) != null) {
            ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 12).accessFunc(12, new Object[]{solutionID}, this);
            return;
        }
        SolutionID = solutionID;
    }

    public String getSolutionType() {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 13) != null) {
            return (String) ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 13).accessFunc(13, new Object[0], this);
        }
        return SolutionType;
    }

    public void setSolutionType(String solutionType) {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 14) != null) {
            ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 14).accessFunc(14, new Object[]{solutionType}, this);
            return;
        }
        SolutionType = solutionType;
    }

    public String getPassengerName() {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 15) != null) {
            return (String) ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 15).accessFunc(15, new Object[0], this);
        }
        return PassengerName;
    }

    public void setPassengerName(String passengerName) {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 16) != null) {
            ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 16).accessFunc(16, new Object[]{passengerName}, this);
            return;
        }
        PassengerName = passengerName;
    }

    public String getTicketingOption() {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 17) != null) {
            return (String) ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 17).accessFunc(17, new Object[0], this);
        }
        return TicketingOption;
    }

    public void setTicketingOption(String ticketingOption) {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 18) != null) {
            ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 18).accessFunc(18, new Object[]{ticketingOption}, this);
            return;
        }
        TicketingOption = ticketingOption;
    }

    public String getSource() {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 19) != null) {
            return (String) ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 19).accessFunc(19, new Object[0], this);
        }
        return Source;
    }

    public void setSource(String source) {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 20) != null) {
            ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 20).accessFunc(20, new Object[]{source}, this);
            return;
        }
        Source = source;
    }

    public int getDataSourceType() {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 21) != null) {
            // Same unboxing rule as getSplitApplyID: the handler at index 21 must return a
            // non-null Integer.
            return (int) ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 21).accessFunc(21, new Object[0], this);
        }
        return DataSourceType;
    }

    public void setDataSourceType(int dataSourceType) {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 22) != null) {
            // Boxed as new Integer for the handler at index 22; with no handler, the int is stored
            // unchanged.
            ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 22).accessFunc(22, new Object[]{new Integer(dataSourceType)}, this);
            return;
        }
        DataSourceType = dataSourceType;
    }

    public String getSplitSearchID() {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 23) != null) {
            return (String) ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 23).accessFunc(23, new Object[0], this);
        }
        return SplitSearchID;
    }

    public void setSplitSearchID(String splitSearchID) {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 24) != null) {
            ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 24).accessFunc(24, new Object[]{splitSearchID}, this);
            return;
        }
        SplitSearchID = splitSearchID;
    }
    /**
     * The ListID pair uses indices 25 and 26, continuing the odd-getter, even-setter numbering
     * after SplitSearchID's 23 and 24.
     */
    public String getListID() {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 25) != null) {
            return (String) ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 25).accessFunc(25, new Object[0], this);
        }
        return ListID;
    }

    public void setListID(String listID) {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 26) != null) {
            ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 26).accessFunc(26, new Object[]{listID}, this);
            return;
        }
        ListID = listID;
    }

    public String getSolutionCacheID() {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 27) != null) {
            return (String) ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 27).accessFunc(27, new Object[0], this);
        }
        return SolutionCacheID;
    }

    public void setSolutionCacheID(String solutionCacheID) {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 28) != null) {
            ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 28).accessFunc(28, new Object[]{solutionCacheID}, this);
            return;
        }
        SolutionCacheID = solutionCacheID;
    }

    public String getDonateAmount() {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 29) != null) {
            return (String) ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 29).accessFunc(29, new Object[0], this);
        }
        return DonateAmount;
    }

    /**
     * Index 30 is the highest one this class uses; as with every setter here, a handler takes over
     * and the field write is skipped.
     */
    public void setDonateAmount(String donateAmount) {
        if (ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 30) != null) {
            ASMUtils.getInterface("02662598348ae414368b7ede9da8ed5a", 30).accessFunc(30, new Object[]{donateAmount}, this);
            return;
        }
        DonateAmount = donateAmount;
    }
}
