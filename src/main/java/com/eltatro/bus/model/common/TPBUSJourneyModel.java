/*
 * Holds one bus journey's route, stop count, dates and times, price, currency, duration and its
 * nested ticket, segment and logo lists as a bean extending TrainPalBaseModel. Each getter and
 * setter first asks ASMUtils.getInterface for an entry under one key shared by the whole class
 * plus an index belonging to that accessor. When an entry exists, the call goes to its accessFunc
 * with the same index, the arguments packed in an Object array, and this object, and the field is
 * not touched. With no entry, the accessor reads or writes its field directly. Getters take odd
 * indices and each setter the next even one, numbered in method order from 1 to 28.
 */
package com.eltatro.bus.model.common;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

/**
 * @ClassName: TPBUSJourneyModel
 * @Description: 用于展示的对象信息(UI)
 * Every accessor hands off to a registered hotfix patch when one is present.
 */
public class TPBUSJourneyModel extends TrainPalBaseModel {

    /**
     * Compile-time constants, so any code reading them has 2 and 3 inlined and must be recompiled
     * if these values change.
     */
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_FOOTER = 3;

    private String ID;

    /**
     * Primitive, so a journey whose stop count was never set reads as 0, while every object-typed
     * field here starts as null.
     */
    private int Stops;

    private String Origin;

    private String Destination;

    private String ArrivalDate;

    private String ArrivalTime;

    private String DepartureDate;

    private String DepartureTime;

    private String Currency;

    private String Duration;

    /**
     * Boxed Double, so an unset price stays null and a caller that unboxes it to double would
     * throw NullPointerException.
     */
    private Double TotalPrice;

    private List<TPBUSTicketModel> Tickets;

    private List<TPBUSSegmentModel> SegmentList;

    private List<String> LogoUrlList;

    public String getID() {
        // The key is the same for every accessor in this class; index 1 selects this getter, and
        // accessFunc gets that same 1 with an empty argument array because the getter takes no
        // parameters.
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 1) != null) {
            // The entry's result replaces the field value entirely; a non-null result that is not
            // a String fails the cast with ClassCastException.
            return (String) ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 1)
                    .accessFunc(1, new Object[0], this);
        }
        // Reached only when no entry is registered; the value is null until setID has stored one.
        return ID;
    }

    public void setID(String ID) {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 2) != null) {
            // The new value goes to the entry, which decides what happens to it; on this path this
            // object's ID is not assigned.
            ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 2)
                    .accessFunc(2, new Object[]{ID}, this);
            // Returning here stops the assignment below from also running after the forwarded
            // call.
            return;
        }
        this.ID = ID;
    }

    public int getStops() {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 3) != null) {
            // The Object result is cast to Integer and auto-unboxed to int, so a null result
            // throws NullPointerException instead of giving 0.
            return (Integer) ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return Stops;
    }

    public void setStops(int stops) {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 4) != null) {
            ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 4)
                    .accessFunc(4, new Object[]{Integer.valueOf(stops)}, this);
            return;
        }
        Stops = stops;
    }

    public String getOrigin() {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 5) != null) {
            return (String) ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return Origin;
    }

    public void setOrigin(String origin) {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 6) != null) {
            ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 6)
                    .accessFunc(6, new Object[]{origin}, this);
            return;
        }
        Origin = origin;
    }

    public String getDestination() {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 7) != null) {
            return (String) ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return Destination;
    }

    public void setDestination(String destination) {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 8) != null) {
            ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 8)
                    .accessFunc(8, new Object[]{destination}, this);
            return;
        }
        Destination = destination;
    }

    /**
     * Indices follow method order, not field order: the departure pair takes 9 to 12 here although
     * the arrival fields are declared first and take 13 to 16.
     */
    public String getDepartureDate() {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 9) != null) {
            return (String) ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 9)
                    .accessFunc(9, new Object[0], this);
        }
        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 10) != null) {
            ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 10)
                    .accessFunc(10, new Object[]{departureDate}, this);
            return;
        }
        DepartureDate = departureDate;
    }

    public String getDepartureTime() {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 11) != null) {
            return (String) ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 11)
                    .accessFunc(11, new Object[0], this);
        }
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 12) != null) {
            ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 12)
                    .accessFunc(12, new Object[]{departureTime}, this);
            return;
        }
        DepartureTime = departureTime;
    }

    public String getArrivalDate() {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 13) != null) {
            return (String) ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 13)
                    .accessFunc(13, new Object[0], this);
        }
        return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 14) != null) {
            ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 14)
                    .accessFunc(14, new Object[]{arrivalDate}, this);
            return;
        }
        ArrivalDate = arrivalDate;
    }

    public String getArrivalTime() {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 15) != null) {
            return (String) ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 15)
                    .accessFunc(15, new Object[0], this);
        }
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 16) != null) {
            ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 16)
                    .accessFunc(16, new Object[]{arrivalTime}, this);
            return;
        }
        ArrivalTime = arrivalTime;
    }

    public Double getTotalPrice() {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 17) != null) {
            // Cast to boxed Double, so a null from the entry comes back as null instead of failing
            // on unboxing as the int getters would.
            return (Double) ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 17)
                    .accessFunc(17, new Object[0], this);
        }
        return TotalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 18) != null) {
            ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 18)
                    .accessFunc(18, new Object[]{totalPrice}, this);
            return;
        }
        // Any value, null included, is stored as given; nothing here checks its sign or ties it to
        // Currency.
        TotalPrice = totalPrice;
    }

    public String getCurrency() {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 19) != null) {
            return (String) ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 19)
                    .accessFunc(19, new Object[0], this);
        }
        return Currency;
    }

    public void setCurrency(String currency) {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 20) != null) {
            ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 20)
                    .accessFunc(20, new Object[]{currency}, this);
            return;
        }
        Currency = currency;
    }

    public String getDuration() {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 21) != null) {
            return (String) ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 21)
                    .accessFunc(21, new Object[0], this);
        }
        return Duration;
    }

    public void setDuration(String duration) {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 22) != null) {
            ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 22)
                    .accessFunc(22, new Object[]{duration}, this);
            return;
        }
        Duration = duration;
    }

    @SuppressWarnings("unchecked")
    public List<TPBUSTicketModel> getTickets() {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 23) != null) {
            // The cast is unchecked because of erasure: at runtime only the List type is checked,
            // so an element of the wrong type fails only later, where it is read as a
            // TPBUSTicketModel.
            return (List<TPBUSTicketModel>) ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 23)
                    .accessFunc(23, new Object[0], this);
        }
        return Tickets;
    }

    public void setTickets(List<TPBUSTicketModel> tickets) {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 24) != null) {
            ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 24)
                    .accessFunc(24, new Object[]{tickets}, this);
            return;
        }
        // The caller's list is kept by reference, not copied, so later changes made through either
        // reference show in both.
        Tickets = tickets;
    }

    @SuppressWarnings("unchecked")
    public List<TPBUSSegmentModel> getSegmentList() {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 25) != null) {
            return (List<TPBUSSegmentModel>) ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 25)
                    .accessFunc(25, new Object[0], this);
        }
        return SegmentList;
    }

    public void setSegmentList(List<TPBUSSegmentModel> segmentList) {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 26) != null) {
            ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 26)
                    .accessFunc(26, new Object[]{segmentList}, this);
            return;
        }
        // Also kept by reference; the segment list is not checked against Stops or Tickets.
        SegmentList = segmentList;
    }

    @SuppressWarnings("unchecked")
    public List<String> getLogoUrlList() {
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 27) != null) {
            return (List<String>) ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 27)
                    .accessFunc(27, new Object[0], this);
        }
        return LogoUrlList;
    }

    public void setLogoUrlList(List<String> logoUrlList) {
        // Highest index in this class; the getters and setters together use 1 to 28 under this one
        // key.
        if (ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 28) != null) {
            ASMUtils.getInterface("fb5fd0634648dd6657174da0c56b7ed3", 28)
                    .accessFunc(28, new Object[]{logoUrlList}, this);
            return;
        }
        LogoUrlList = logoUrlList;
    }
}
