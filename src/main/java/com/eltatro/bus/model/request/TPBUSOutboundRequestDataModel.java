/*
 * Holds the search parameters for an outbound request: station codes, outward and inward dates and
 * time bounds, a direction, a transaction ID, four passenger counts and a package fare ID. Every
 * accessor follows the same pattern: it looks up an ASMUtils handler under this class's key and
 * its own index, passes the call to accessFunc if one is found, and otherwise reads or writes its
 * own field. The fields are independent of each other, and nothing here checks formats, ranges or
 * whether values agree. Its instances travel as the Data payload of TPBUSOutboundRequestModel.
 */
package com.eltatro.bus.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * Extends TrainPalBaseModel rather than TrainPalBaseRequestModel, because it is only the payload
 * that a TrainPalBaseRequestModel subclass wraps.
 */
public class TPBUSOutboundRequestDataModel extends TrainPalBaseModel {
    /**
     * Accessor indices follow the field order: the nth field's getter uses 2n-1 and its setter 2n.
     * So ListID uses 1 and 2, Senior as the twelfth field uses 23 and 24, and PackageFareId as the
     * sixteenth uses 31 and 32.
     */
    private String ListID;
    private String OriginStationCode;
    private String DestinationStationCode;
    /**
     * Dates and the DepartBy and ArriveBy bounds are plain strings that are never parsed here, so
     * any text, including an empty string or null, is stored unchanged.
     */
    private String OutwardDepartureDate;
    private String InwardDepartureDate;
    private String OutwardDepartBy;
    private String InwardDepartBy;
    private String OutwardArriveBy;
    private String InwardArriveBy;
    /**
     * Stored as given; this class enforces no set of allowed direction values.
     */
    private String SearchDirection;
    private String TransactionId;
    /**
     * The four passenger counts are primitive ints, so an unset count reads as 0, not null.
     * Negative or very large values are accepted without any check.
     */
    private int Senior;
    private int Adult;
    private int Child;
    private int Baby;
    private String PackageFareId;

    public String getListID() {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 1) != null)
            return (String) ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 1)
                    .accessFunc(1, new Object[0], this);
        return ListID;
    }

    public void setListID(String ListID) {
        // If the handler at index 2 exists, ListID is not assigned, and a getListID that later
        // finds no handler at index 1 returns the earlier value or null.
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 2) != null) {
            ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 2)
                    .accessFunc(2, new Object[]{ListID}, this);
            return;
        }
        this.ListID = ListID;
    }

    public String getOriginStationCode() {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 3) != null)
            return (String) ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 3)
                    .accessFunc(3, new Object[0], this);
        return OriginStationCode;
    }

    /**
     * Origin and destination codes are never compared, so equal codes for both ends are stored
     * without complaint.
     */
    public void setOriginStationCode(String OriginStationCode) {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 4) != null) {
            ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 4)
                    .accessFunc(4, new Object[]{OriginStationCode}, this);
            return;
        }
        this.OriginStationCode = OriginStationCode;
    }

    public String getDestinationStationCode() {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 5) != null)
            return (String) ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 5)
                    .accessFunc(5, new Object[0], this);
        return DestinationStationCode;
    }

    public void setDestinationStationCode(String DestinationStationCode) {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 6) != null) {
            ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 6)
                    .accessFunc(6, new Object[]{DestinationStationCode}, this);
            return;
        }
        this.DestinationStationCode = DestinationStationCode;
    }

    public String getOutwardDepartureDate() {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 7) != null)
            return (String) ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 7)
                    .accessFunc(7, new Object[0], this);
        return OutwardDepartureDate;
    }

    public void setOutwardDepartureDate(String OutwardDepartureDate) {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 8) != null) {
            ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 8)
                    .accessFunc(8, new Object[]{OutwardDepartureDate}, this);
            return;
        }
        this.OutwardDepartureDate = OutwardDepartureDate;
    }

    /**
     * Inward values are kept apart from the outward ones; setting an outward date or bound never
     * fills in the matching inward field.
     */
    public String getInwardDepartureDate() {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 9) != null)
            return (String) ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 9)
                    .accessFunc(9, new Object[0], this);
        return InwardDepartureDate;
    }

    public void setInwardDepartureDate(String InwardDepartureDate) {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 10) != null) {
            ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 10)
                    .accessFunc(10, new Object[]{InwardDepartureDate}, this);
            return;
        }
        this.InwardDepartureDate = InwardDepartureDate;
    }

    public String getOutwardDepartBy() {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 11) != null)
            return (String) ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 11)
                    .accessFunc(11, new Object[0], this);
        return OutwardDepartBy;
    }

    public void setOutwardDepartBy(String OutwardDepartBy) {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 12) != null) {
            ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 12)
                    .accessFunc(12, new Object[]{OutwardDepartBy}, this);
            return;
        }
        this.OutwardDepartBy = OutwardDepartBy;
    }

    public String getInwardDepartBy() {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 13) != null)
            return (String) ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 13)
                    .accessFunc(13, new Object[0], this);
        return InwardDepartBy;
    }

    public void setInwardDepartBy(String InwardDepartBy) {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 14) != null) {
            ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 14)
                    .accessFunc(14, new Object[]{InwardDepartBy}, this);
            return;
        }
        this.InwardDepartBy = InwardDepartBy;
    }

    public String getOutwardArriveBy() {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 15) != null)
            return (String) ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 15)
                    .accessFunc(15, new Object[0], this);
        return OutwardArriveBy;
    }

    public void setOutwardArriveBy(String OutwardArriveBy) {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 16) != null) {
            ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 16)
                    .accessFunc(16, new Object[]{OutwardArriveBy}, this);
            return;
        }
        this.OutwardArriveBy = OutwardArriveBy;
    }

    public String getInwardArriveBy() {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 17) != null)
            return (String) ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 17)
                    .accessFunc(17, new Object[0], this);
        return InwardArriveBy;
    }

    public void setInwardArriveBy(String InwardArriveBy) {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 18) != null) {
            ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 18)
                    .accessFunc(18, new Object[]{InwardArriveBy}, this);
            return;
        }
        this.InwardArriveBy = InwardArriveBy;
    }

    public String getSearchDirection() {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 19) != null)
            return (String) ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 19)
                    .accessFunc(19, new Object[0], this);
        return SearchDirection;
    }

    public void setSearchDirection(String SearchDirection) {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 20) != null) {
            ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 20)
                    .accessFunc(20, new Object[]{SearchDirection}, this);
            return;
        }
        this.SearchDirection = SearchDirection;
    }

    /**
     * TransactionId is copied from nowhere and generated by nothing here; it holds only what
     * setTransactionId last stored through the fallback path.
     */
    public String getTransactionId() {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 21) != null)
            return (String) ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 21)
                    .accessFunc(21, new Object[0], this);
        return TransactionId;
    }

    public void setTransactionId(String TransactionId) {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 22) != null) {
            ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 22)
                    .accessFunc(22, new Object[]{TransactionId}, this);
            return;
        }
        this.TransactionId = TransactionId;
    }

    public int getSenior() {
        // The handler's Object result is cast to Integer and then unboxed to int, so a null result
        // throws NullPointerException instead of giving 0, and a non-Integer result throws
        // ClassCastException.
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 23) != null)
            return (Integer) ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 23)
                    .accessFunc(23, new Object[0], this);
        return Senior;
    }

    public void setSenior(int Senior) {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 24) != null) {
            // The int is boxed into a new Integer so it can sit in the Object[] argument array;
            // the handler receives it as element 0.
            ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 24)
                    .accessFunc(24, new Object[]{new Integer(Senior)}, this);
            return;
        }
        this.Senior = Senior;
    }

    public int getAdult() {
        // Example: setAdult(2) with no handler at index 26 stores 2, and getAdult with no handler
        // at index 25 returns 2. If a handler exists at 25 and returns Integer 3, getAdult returns
        // 3 whatever the field holds.
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 25) != null)
            return (Integer) ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 25)
                    .accessFunc(25, new Object[0], this);
        return Adult;
    }

    public void setAdult(int Adult) {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 26) != null) {
            ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 26)
                    .accessFunc(26, new Object[]{new Integer(Adult)}, this);
            return;
        }
        this.Adult = Adult;
    }

    public int getChild() {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 27) != null)
            return (Integer) ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 27)
                    .accessFunc(27, new Object[0], this);
        return Child;
    }

    public void setChild(int Child) {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 28) != null) {
            // Child uses indices 27 and 28, and Baby uses 29 and 30; they follow the same boxing
            // and unboxing rules as Senior and Adult.
            ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 28)
                    .accessFunc(28, new Object[]{new Integer(Child)}, this);
            return;
        }
        this.Child = Child;
    }

    public int getBaby() {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 29) != null)
            return (Integer) ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 29)
                    .accessFunc(29, new Object[0], this);
        return Baby;
    }

    public void setBaby(int Baby) {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 30) != null) {
            ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 30)
                    .accessFunc(30, new Object[]{new Integer(Baby)}, this);
            return;
        }
        this.Baby = Baby;
    }

    public String getPackageFareId() {
        // Index 31 is the last getter index here. A handler found at this index must return a
        // String, or the cast throws ClassCastException.
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 31) != null)
            return (String) ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 31)
                    .accessFunc(31, new Object[0], this);
        return PackageFareId;
    }

    public void setPackageFareId(String PackageFareId) {
        if (ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 32) != null) {
            ASMUtils.getInterface("876ffafaed643f1f9380af3ba2f14bf7", 32)
                    .accessFunc(32, new Object[]{PackageFareId}, this);
            return;
        }
        // Like every other fallback setter in this class, this one writes only its own field and
        // leaves the fifteen others unchanged.
        this.PackageFareId = PackageFareId;
    }
}
