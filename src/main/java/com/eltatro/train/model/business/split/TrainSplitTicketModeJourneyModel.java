/*
 * Holds one journey's display data as plain strings (identifier, stations, dates, times, price,
 * change info, duration, platforms), plus an open flag and adult and child counts. Every getter
 * and setter first asks ASMUtils.getInterface for a handler under this class's key string and the
 * method's own index. When a handler comes back, the call goes to its accessFunc with that index,
 * the arguments boxed into an Object array, and this instance, and the method itself never touches
 * the field. Only when no handler exists is the backing field read or written. Indices come in
 * pairs, odd for getters and even for setters, from 1 for getID to 30 for setChildrenCount.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainSplitTicketModeJourneyModel {
    /**
     * All text fields are stored as given with no parsing or validation, so whatever format a
     * caller supplies is returned unchanged.
     */
    private String ID;
    /**
     * Defaults to false until setOpen runs or a handler answers isOpen.
     */
    private boolean IsOpen;
    private String Origin;
    private String Destination;
    private String DepartureDate;
    private String DepartureTime;
    private String ArrivalDate;
    private String ArrivalTime;
    private String TotalPrice;
    private String ChangeInfo;
    private String Duration;
    private String OriginPlatform;
    private String DestinationPlatform;

    public String getID() {
        // getInterface is looked up twice, once to test for a handler and once to call it. The
        // result is cast to String, so a handler for index 1 must return a String or null, or a
        // ClassCastException follows.
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 1) != null)
            return (String) ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 1).accessFunc(1, new Object[0], this);

        // Reached only when no handler exists for index 1, and null until setID has stored a
        // value.
        return ID;
    }

    public void setID(String ID) {
        // The new value travels as the only element of the arguments array. The early return skips
        // the assignment below, so with a handler present this instance's field keeps its old
        // value.
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 2) != null) {
            ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 2).accessFunc(2, new Object[]{ID}, this);
            return;
        }

        this.ID = ID;
    }

    public boolean isOpen() {
        // The result is cast to Boolean and then unboxed to boolean, so a null from the handler
        // throws a NullPointerException here, whereas the String getters simply pass null on.
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 3) != null)
            return (Boolean) ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 3).accessFunc(3, new Object[0], this);

        return IsOpen;
    }

    public void setOpen(boolean open) {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 4) != null) {
            // The flag is sent as a Byte rather than a Boolean, with true becoming (byte) 1 and
            // false becoming (byte) 0, so a handler for index 4 must read a Byte.
            ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 4).accessFunc(4, new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        IsOpen = open;
    }

    public String getOrigin() {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 5) != null)
            return (String) ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 5).accessFunc(5, new Object[0], this);

        return Origin;
    }

    public void setOrigin(String origin) {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 6) != null) {
            ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 6).accessFunc(6, new Object[]{origin}, this);
            return;
        }

        Origin = origin;
    }

    public String getDestination() {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 7) != null)
            return (String) ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 7).accessFunc(7, new Object[0], this);

        return Destination;
    }

    public void setDestination(String destination) {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 8) != null) {
            ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 8).accessFunc(8, new Object[]{destination}, this);
            return;
        }

        Destination = destination;
    }

    /**
     * Date and time live in separate fields, and nothing here joins them or checks that departure
     * comes before ArrivalDate and ArrivalTime.
     */
    public String getDepartureDate() {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 9) != null)
            return (String) ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 9).accessFunc(9, new Object[0], this);

        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 10) != null) {
            ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 10).accessFunc(10, new Object[]{departureDate}, this);
            return;
        }

        DepartureDate = departureDate;
    }

    public String getDepartureTime() {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 11) != null)
            return (String) ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 11).accessFunc(11, new Object[0], this);

        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 12) != null) {
            ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 12).accessFunc(12, new Object[]{departureTime}, this);
            return;
        }

        DepartureTime = departureTime;
    }

    public String getArrivalDate() {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 13) != null)
            return (String) ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 13).accessFunc(13, new Object[0], this);

        return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 14) != null) {
            ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 14).accessFunc(14, new Object[]{arrivalDate}, this);
            return;
        }

        ArrivalDate = arrivalDate;
    }

    public String getArrivalTime() {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 15) != null)
            return (String) ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 15).accessFunc(15, new Object[0], this);

        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 16) != null) {
            ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 16).accessFunc(16, new Object[]{arrivalTime}, this);
            return;
        }

        ArrivalTime = arrivalTime;
    }

    /**
     * The price is kept as a String, so no arithmetic, rounding or currency handling happens in
     * this class.
     */
    public String getTotalPrice() {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 17) != null)
            return (String) ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 17).accessFunc(17, new Object[0], this);

        return TotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 18) != null) {
            ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 18).accessFunc(18, new Object[]{totalPrice}, this);
            return;
        }

        TotalPrice = totalPrice;
    }

    /**
     * Like the other text getters, this returns null when no handler exists for index 19 and
     * setChangeInfo has never been called.
     */
    public String getChangeInfo() {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 19) != null)
            return (String) ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 19).accessFunc(19, new Object[0], this);

        return ChangeInfo;
    }

    public void setChangeInfo(String changeInfo) {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 20) != null) {
            ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 20).accessFunc(20, new Object[]{changeInfo}, this);
            return;
        }

        ChangeInfo = changeInfo;
    }

    public String getDuration() {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 21) != null)
            return (String) ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 21).accessFunc(21, new Object[0], this);

        return Duration;
    }

    public void setDuration(String duration) {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 22) != null) {
            ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 22).accessFunc(22, new Object[]{duration}, this);
            return;
        }

        Duration = duration;
    }

    public String getOriginPlatform() {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 23) != null)
            return (String) ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 23).accessFunc(23, new Object[0], this);

        return OriginPlatform;
    }

    public void setOriginPlatform(String originPlatform) {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 24) != null) {
            ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 24).accessFunc(24, new Object[]{originPlatform}, this);
            return;
        }

        OriginPlatform = originPlatform;
    }

    public String getDestinationPlatform() {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 25) != null)
            return (String) ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 25).accessFunc(25, new Object[0], this);

        return DestinationPlatform;
    }

    public void setDestinationPlatform(String destinationPlatform) {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 26) != null) {
            ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 26).accessFunc(26, new Object[]{destinationPlatform}, this);
            return;
        }

        DestinationPlatform = destinationPlatform;
    }

    /**
     * Both counts default to 0, and neither setter checks the range, so negative or very large
     * values are stored exactly as passed.
     */
    private int AdultCount;
    private int ChildrenCount;

    public int getAdultCount() {
        // The handler's result is cast to Integer and unboxed, so a null answer for index 27 ends
        // in a NullPointerException rather than 0.
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 27) != null)
            return (Integer) ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 27).accessFunc(27, new Object[0], this);

        return AdultCount;
    }

    public void setAdultCount(int adultCount) {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 28) != null) {
            // The count is boxed into an Integer. For example, setAdultCount(2) with a handler
            // present calls accessFunc(28, {Integer 2}, this) and returns without storing 2.
            ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 28).accessFunc(28, new Object[]{new Integer(adultCount)}, this);
            return;
        }

        AdultCount = adultCount;
    }

    public int getChildrenCount() {
        // The same unboxing rule as getAdultCount applies, with index 29 in place of 27.
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 29) != null)
            return (Integer) ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 29).accessFunc(29, new Object[0], this);

        return ChildrenCount;
    }

    public void setChildrenCount(int childrenCount) {
        if (ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 30) != null) {
            // The count goes out boxed as an Integer under index 30, following the same pattern as
            // setAdultCount with index 28.
            ASMUtils.getInterface("aa51978af700bc8707f7aa95e05ecfc3", 30).accessFunc(30, new Object[]{new Integer(childrenCount)}, this);
            return;
        }

        ChildrenCount = childrenCount;
    }
}
