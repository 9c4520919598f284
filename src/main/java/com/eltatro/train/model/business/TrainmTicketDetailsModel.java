/*
 * Holds the details of one ticket as nineteen private fields, each reached only through a getter
 * and setter pair. Every accessor first asks ASMUtils.getInterface for a handler under this
 * class's key string and the accessor's own index. If a handler is returned, the call goes to its
 * accessFunc with that same index, the arguments in an Object array, and this instance, and the
 * method itself leaves the field alone. Only when no handler comes back does the accessor read or
 * write the field directly. Getters use odd indexes and setters the next even one, so the k-th
 * field's pair is 2k−1 and 2k, running from 1 to 38.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainmTicketDetailsModel extends TrainPalBaseModel {
    /**
     * The eighteen String fields start as null and stay null until their setter stores a value or
     * a handler does something else.
     */
    private String FareID;
    private String CouponStatus;
    private String TicketNumber;
    private String TicketType;
    private String TicketName;
    private String PassengerName;
    private String PassengerType;
    private String PurchasedDate;
    private String ActivatedDate;
    private String ValidityFrom;
    private String ValidityUntil;
    /**
     * Price is the only primitive field, so it reads as 0.0 rather than null when never set.
     */
    private double Price;
    private String FareClass;
    private String MandatoryReservation;
    private String TravellerAndClass;
    private String RouteDescrption;
    private String TicketUrl;
    private String RailCards;
    private String WaterMarkSeed;

    /**
     * Index 1 is the first field's getter. A handler's result is cast to String, so anything other
     * than a String or null would throw ClassCastException here.
     */
    public String getFareID() {
        // The lookup is made once to test for a handler and again to invoke it, and both use the
        // same key and index.
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 1) != null) {
            return (String) ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 1).accessFunc(1, new Object[0], this);
        }
        return FareID;
    }

    /**
     * Index 2 is the setter paired with getter 1. The new value is passed as the single element of
     * the argument array.
     */
    public void setFareID(String FareID) {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 2) != null) {
            ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 2).accessFunc(2, new Object[]{FareID}, this);
            // Returning here means the field keeps its old value when a handler takes the call.
            return;
        }
        this.FareID = FareID;
    }

    /**
     * Index 3 belongs to the second field's getter, following 2×2−1.
     */
    public String getCouponStatus() {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 3) != null) {
            return (String) ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 3).accessFunc(3, new Object[0], this);
        }
        return CouponStatus;
    }

    public void setCouponStatus(String CouponStatus) {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 4) != null) {
            ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 4).accessFunc(4, new Object[]{CouponStatus}, this);
            return;
        }
        this.CouponStatus = CouponStatus;
    }

    /**
     * Index 5, the third field's getter. Without a handler the stored reference is returned
     * unchanged, which may be null.
     */
    public String getTicketNumber() {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 5) != null) {
            return (String) ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 5).accessFunc(5, new Object[0], this);
        }
        return TicketNumber;
    }

    public void setTicketNumber(String TicketNumber) {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 6) != null) {
            ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 6).accessFunc(6, new Object[]{TicketNumber}, this);
            return;
        }
        this.TicketNumber = TicketNumber;
    }

    /**
     * Index 7, the fourth field's getter.
     */
    public String getTicketType() {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 7) != null) {
            return (String) ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 7).accessFunc(7, new Object[0], this);
        }
        return TicketType;
    }

    public void setTicketType(String TicketType) {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 8) != null) {
            ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 8).accessFunc(8, new Object[]{TicketType}, this);
            return;
        }
        this.TicketType = TicketType;
    }

    /**
     * Index 9, the fifth field's getter.
     */
    public String getTicketName() {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 9) != null) {
            return (String) ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 9).accessFunc(9, new Object[0], this);
        }
        return TicketName;
    }

    public void setTicketName(String TicketName) {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 10) != null) {
            ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 10).accessFunc(10, new Object[]{TicketName}, this);
            return;
        }
        this.TicketName = TicketName;
    }

    /**
     * Index 11, which is 2×6−1 for the sixth field. Its setter takes 12.
     */
    public String getPassengerName() {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 11) != null) {
            return (String) ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 11).accessFunc(11, new Object[0], this);
        }
        return PassengerName;
    }

    public void setPassengerName(String PassengerName) {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 12) != null) {
            ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 12).accessFunc(12, new Object[]{PassengerName}, this);
            return;
        }
        this.PassengerName = PassengerName;
    }

    /**
     * Index 13, the seventh field's getter.
     */
    public String getPassengerType() {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 13) != null) {
            return (String) ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 13).accessFunc(13, new Object[0], this);
        }
        return PassengerType;
    }

    public void setPassengerType(String PassengerType) {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 14) != null) {
            ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 14).accessFunc(14, new Object[]{PassengerType}, this);
            return;
        }
        this.PassengerType = PassengerType;
    }

    /**
     * Index 15. The purchase, activation and validity values are kept as plain strings, so no
     * parsing or date check happens in this class.
     */
    public String getPurchasedDate() {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 15) != null) {
            return (String) ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 15).accessFunc(15, new Object[0], this);
        }
        return PurchasedDate;
    }

    public void setPurchasedDate(String PurchasedDate) {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 16) != null) {
            ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 16).accessFunc(16, new Object[]{PurchasedDate}, this);
            return;
        }
        this.PurchasedDate = PurchasedDate;
    }

    /**
     * Index 17, with setter 18.
     */
    public String getActivatedDate() {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 17) != null) {
            return (String) ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 17).accessFunc(17, new Object[0], this);
        }
        return ActivatedDate;
    }

    public void setActivatedDate(String ActivatedDate) {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 18) != null) {
            ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 18).accessFunc(18, new Object[]{ActivatedDate}, this);
            return;
        }
        this.ActivatedDate = ActivatedDate;
    }

    /**
     * Index 19, the tenth field's getter.
     */
    public String getValidityFrom() {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 19) != null) {
            return (String) ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 19).accessFunc(19, new Object[0], this);
        }
        return ValidityFrom;
    }

    /**
     * No check ties ValidityFrom to ValidityUntil, so any pair of strings is accepted in either
     * order.
     */
    public void setValidityFrom(String ValidityFrom) {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 20) != null) {
            ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 20).accessFunc(20, new Object[]{ValidityFrom}, this);
            return;
        }
        this.ValidityFrom = ValidityFrom;
    }

    /**
     * Index 21, the eleventh field's getter.
     */
    public String getValidityUntil() {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 21) != null) {
            return (String) ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 21).accessFunc(21, new Object[0], this);
        }
        return ValidityUntil;
    }

    public void setValidityUntil(String ValidityUntil) {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 22) != null) {
            ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 22).accessFunc(22, new Object[]{ValidityUntil}, this);
            return;
        }
        this.ValidityUntil = ValidityUntil;
    }

    /**
     * Index 23 for the twelfth field. Casting the handler's Object result to double unboxes it as
     * a Double, so a null result throws NullPointerException and a non-Double result throws
     * ClassCastException.
     */
    public double getPrice() {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 23) != null) {
            return (double) ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 23).accessFunc(23, new Object[0], this);
        }
        return Price;
    }

    /**
     * Index 24. Any double is stored as given, including negative values, NaN and infinities.
     */
    public void setPrice(double Price) {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 24) != null) {
            // Object[] cannot hold a primitive, so the price is boxed into a Double before it is
            // handed to the handler.
            ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 24).accessFunc(24, new Object[]{new Double(Price)}, this);
            return;
        }
        this.Price = Price;
    }

    /**
     * Index 25, the thirteenth field's getter.
     */
    public String getFareClass() {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 25) != null) {
            return (String) ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 25).accessFunc(25, new Object[0], this);
        }
        return FareClass;
    }

    public void setFareClass(String FareClass) {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 26) != null) {
            ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 26).accessFunc(26, new Object[]{FareClass}, this);
            return;
        }
        this.FareClass = FareClass;
    }

    /**
     * Index 27. The value is a String here, not a boolean, so callers must interpret its text
     * themselves.
     */
    public String getMandatoryReservation() {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 27) != null) {
            return (String) ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 27).accessFunc(27, new Object[0], this);
        }
        return MandatoryReservation;
    }

    public void setMandatoryReservation(String MandatoryReservation) {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 28) != null) {
            ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 28).accessFunc(28, new Object[]{MandatoryReservation}, this);
            return;
        }
        this.MandatoryReservation = MandatoryReservation;
    }

    /**
     * Index 29, the fifteenth field's getter.
     */
    public String getTravellerAndClass() {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 29) != null) {
            return (String) ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 29).accessFunc(29, new Object[0], this);
        }
        return TravellerAndClass;
    }

    public void setTravellerAndClass(String TravellerAndClass) {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 30) != null) {
            ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 30).accessFunc(30, new Object[]{TravellerAndClass}, this);
            return;
        }
        this.TravellerAndClass = TravellerAndClass;
    }

    /**
     * Index 31 for the sixteenth field, 2×16−1. The getter name matches the field name as spelled.
     */
    public String getRouteDescrption() {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 31) != null) {
            return (String) ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 31).accessFunc(31, new Object[0], this);
        }
        return RouteDescrption;
    }

    /**
     * Index 32. Renaming this method would change the public name that callers use.
     */
    public void setRouteDescrption(String RouteDescrption) {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 32) != null) {
            ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 32).accessFunc(32, new Object[]{RouteDescrption}, this);
            return;
        }
        this.RouteDescrption = RouteDescrption;
    }

    /**
     * Index 33. The stored string is returned as is, with no format check.
     */
    public String getTicketUrl() {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 33) != null) {
            return (String) ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 33).accessFunc(33, new Object[0], this);
        }
        return TicketUrl;
    }

    public void setTicketUrl(String TicketUrl) {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 34) != null) {
            ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 34).accessFunc(34, new Object[]{TicketUrl}, this);
            return;
        }
        this.TicketUrl = TicketUrl;
    }

    /**
     * Index 35. RailCards holds a single String, not a list, so any grouping is up to callers.
     */
    public String getRailCards() {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 35) != null) {
            return (String) ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 35).accessFunc(35, new Object[0], this);
        }
        return RailCards;
    }

    public void setRailCards(String RailCards) {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 36) != null) {
            ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 36).accessFunc(36, new Object[]{RailCards}, this);
            return;
        }
        this.RailCards = RailCards;
    }

    /**
     * Index 37, the last getter, for the nineteenth field.
     */
    public String getWaterMarkSeed() {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 37) != null) {
            return (String) ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 37).accessFunc(37, new Object[0], this);
        }
        return WaterMarkSeed;
    }

    /**
     * Index 38 is the highest index this class uses with its key.
     */
    public void setWaterMarkSeed(String WaterMarkSeed) {
        if (ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 38) != null) {
            ASMUtils.getInterface("a6fe678a14fa1a3012ad774b3891feba", 38).accessFunc(38, new Object[]{WaterMarkSeed}, this);
            return;
        }
        this.WaterMarkSeed = WaterMarkSeed;
    }
}
