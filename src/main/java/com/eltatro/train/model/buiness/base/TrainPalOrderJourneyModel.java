/*
 * Holds one journey of a train order in plain fields: places, dates and times, price, platforms,
 * per-type passenger counts, fare and ticket text, a status, lists of segments, rail cards and
 * e-tickets, and three flags. Each getter and setter first asks ASMUtils.getInterface for a
 * handler under one fixed key string and its own index. When a handler comes back, accessFunc does
 * the work and the field is neither read nor written. Otherwise the accessor reads or writes the
 * field directly, with no checks or conversion. Indices follow field order, odd for a getter and
 * the next even number for its setter, from 1 to 60.
 */
package com.eltatro.train.model.buiness.base;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalOrderJourneyETicketModel;

import java.util.List;

/**
 * Every accessor first hands over to an installed hot-fix patch, if there is one.
 */
public class TrainPalOrderJourneyModel extends TrainPalBaseModel {
    /**
     * Fields start at their Java defaults until a setter's plain path fills them: null for the
     * strings and lists, 0 for the counts and false for the flags. Nothing in this class sets them
     * beforehand.
     */
    private String ID;
    private String Origin;
    private String Destination;
    /**
     * Dates, times, the price and the duration are kept as text. Nothing here parses, formats or
     * compares them, so each holds whatever format the caller supplied.
     */
    private String DepartureDate;
    private String DepartureTime;
    private String ArrivalDate;
    private String ArrivalTime;
    private String TotalPrice;
    private String ChangeInfo;
    private String Duration;
    private String OriginPlatform;
    private String DestinationPlatform;
    /**
     * Passenger counts per type are independent ints with no range check. Zero or negative values
     * are accepted as given, and nothing here adds them into a total.
     */
    private int AdultCount;
    private int ChildrenCount;
    private int SeniorCount;
    private int YouthCount;
    private int BabyCount;
    private String FareSrc;
    private String TicketType;
    private String TicketName;
    private String ValidPeriod;
    private String Description;
    private String FareClass;
    private String JourneyStatus;
    /**
     * The three lists are held by reference. The setters store the caller's list and the getters
     * return that same object, so a change made through either side shows up in this model.
     */
    private List<TrainPalOrderSegmentModel> SegmentList;
    private List<TrainPalOrderGarvoRiaModel> RailCards;
    /**
     * The three flags default to false. Their setters hand the value to a handler as a Byte rather
     * than a Boolean, as the setter bodies below show.
     */
    private boolean RefundableFlag;
    private boolean IsOpen;
    private List<TrainPalOrderJourneyETicketModel> ETickets;
    private boolean IsCancelled;

    /**
     * Index 1 is the getter half of the first pair, and setID uses 2. The handler's result is cast
     * to String, so a non-String result throws ClassCastException, while a null result is returned
     * as null.
     */
    public String getID() {
        // The lookup runs once to test for a handler and again on the next line to fetch the one
        // that is invoked. With no handler for the key and index 1, the method falls through to
        // the field.
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 1) != null) {
            // accessFunc gets the same index, an empty argument array because a getter takes no
            // input, and this instance so the handler can act on this particular model.
            return (String) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 1)
                    .accessFunc(1, new Object[0], this);
        }
        // Reached only when no handler is found. Returns whatever the plain path of setID last
        // stored, or null if it never ran.
        return ID;
    }

    /**
     * The setter half of the pair, index 2. The new value travels to the handler inside a
     * one-element Object array.
     */
    public void setID(String ID) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 2) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 2).accessFunc(2, new Object[]{ID}, this);
            // The early return keeps the field untouched while a handler is present. Without it
            // the value would also be stored after the handler ran.
            return;
        }
        // this. is needed because the parameter has the same name as the field; a bare ID = ID
        // would only reassign the parameter.
        this.ID = ID;
    }

    /**
     * Origin and Destination follow the same odd-getter, even-setter pattern with indices 3 to 6.
     */
    public String getOrigin() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 3) != null) {
            return (String) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return Origin;
    }

    public void setOrigin(String origin) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 4) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 4).accessFunc(4, new Object[]{origin}, this);
            return;
        }
        Origin = origin;
    }

    public String getDestination() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 5) != null) {
            return (String) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return Destination;
    }

    public void setDestination(String destination) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 6) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 6).accessFunc(6, new Object[]{destination}, this);
            return;
        }
        Destination = destination;
    }

    /**
     * The date and time accessors take indices 7 to 14 in field order: departure date 7/8,
     * departure time 9/10, arrival date 11/12 and arrival time 13/14.
     */
    public String getDepartureDate() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 7) != null) {
            return (String) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 8) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 8).accessFunc(8, new Object[]{departureDate}, this);
            return;
        }
        DepartureDate = departureDate;
    }

    public String getDepartureTime() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 9) != null) {
            return (String) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 9)
                    .accessFunc(9, new Object[0], this);
        }
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 10) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 10).accessFunc(10, new Object[]{departureTime}, this);
            return;
        }
        DepartureTime = departureTime;
    }

    public String getArrivalDate() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 11) != null) {
            return (String) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 11)
                    .accessFunc(11, new Object[0], this);
        }
        return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 12) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 12).accessFunc(12, new Object[]{arrivalDate}, this);
            return;
        }
        ArrivalDate = arrivalDate;
    }

    public String getArrivalTime() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 13) != null) {
            return (String) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 13)
                    .accessFunc(13, new Object[0], this);
        }
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 14) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 14).accessFunc(14, new Object[]{arrivalTime}, this);
            return;
        }
        ArrivalTime = arrivalTime;
    }

    /**
     * The price comes back as the stored text with indices 15 and 16. No currency or decimal
     * handling is done here.
     */
    public String getTotalPrice() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 15) != null) {
            return (String) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 15)
                    .accessFunc(15, new Object[0], this);
        }
        return TotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 16) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 16).accessFunc(16, new Object[]{totalPrice}, this);
            return;
        }
        TotalPrice = totalPrice;
    }

    /**
     * ChangeInfo uses indices 17 and 18 and is passed through unchanged.
     */
    public String getChangeInfo() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 17) != null) {
            return (String) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 17)
                    .accessFunc(17, new Object[0], this);
        }
        return ChangeInfo;
    }

    public void setChangeInfo(String changeInfo) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 18) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 18).accessFunc(18, new Object[]{changeInfo}, this);
            return;
        }
        ChangeInfo = changeInfo;
    }

    /**
     * Duration uses indices 19 and 20 and, like the other texts, is stored as given rather than
     * worked out from the departure and arrival fields.
     */
    public String getDuration() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 19) != null) {
            return (String) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 19)
                    .accessFunc(19, new Object[0], this);
        }
        return Duration;
    }

    public void setDuration(String duration) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 20) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 20).accessFunc(20, new Object[]{duration}, this);
            return;
        }
        Duration = duration;
    }

    /**
     * The platforms are plain strings with indices 21 to 24.
     */
    public String getOriginPlatform() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 21) != null) {
            return (String) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 21)
                    .accessFunc(21, new Object[0], this);
        }
        return OriginPlatform;
    }

    public void setOriginPlatform(String originPlatform) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 22) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 22).accessFunc(22, new Object[]{originPlatform}, this);
            return;
        }
        OriginPlatform = originPlatform;
    }

    public String getDestinationPlatform() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 23) != null) {
            return (String) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 23)
                    .accessFunc(23, new Object[0], this);
        }
        return DestinationPlatform;
    }

    public void setDestinationPlatform(String destinationPlatform) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 24) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 24).accessFunc(24, new Object[]{destinationPlatform}, this);
            return;
        }
        DestinationPlatform = destinationPlatform;
    }

    /**
     * Worked index: AdultCount is the thirteenth field, so its getter is 2×13−1 = 25 and its
     * setter 26. The handler result is cast to Integer and unboxed, so a null result throws
     * NullPointerException and a non-Integer result throws ClassCastException.
     */
    public int getAdultCount() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 25) != null) {
            return (Integer) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 25)
                    .accessFunc(25, new Object[0], this);
        }
        return AdultCount;
    }

    public void setAdultCount(int adultCount) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 26) != null) {
            // An int cannot go into an Object array as is, so it is boxed into an Integer first.
            // For example, setAdultCount(2) passes a single Integer 2 under index 26.
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 26)
                    .accessFunc(26, new Object[]{new Integer(adultCount)}, this);
            return;
        }
        // On the plain path the count is stored unchanged, including zero or negative values.
        AdultCount = adultCount;
    }

    /**
     * The children, senior, youth and baby counts repeat this shape with indices 27 to 34. Each
     * getter relies on the handler returning an Integer.
     */
    public int getChildrenCount() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 27) != null) {
            return (Integer) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 27)
                    .accessFunc(27, new Object[0], this);
        }
        return ChildrenCount;
    }

    public void setChildrenCount(int childrenCount) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 28) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 28)
                    .accessFunc(28, new Object[]{new Integer(childrenCount)}, this);
            return;
        }
        ChildrenCount = childrenCount;
    }

    public int getSeniorCount() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 29) != null) {
            return (Integer) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 29)
                    .accessFunc(29, new Object[0], this);
        }
        return SeniorCount;
    }

    public void setSeniorCount(int seniorCount) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 30) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 30)
                    .accessFunc(30, new Object[]{new Integer(seniorCount)}, this);
            return;
        }
        SeniorCount = seniorCount;
    }

    public int getYouthCount() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 31) != null) {
            return (Integer) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 31)
                    .accessFunc(31, new Object[0], this);
        }
        return YouthCount;
    }

    public void setYouthCount(int youthCount) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 32) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 32)
                    .accessFunc(32, new Object[]{new Integer(youthCount)}, this);
            return;
        }
        YouthCount = youthCount;
    }

    public int getBabyCount() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 33) != null) {
            return (Integer) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 33)
                    .accessFunc(33, new Object[0], this);
        }
        return BabyCount;
    }

    public void setBabyCount(int babyCount) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 34) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 34)
                    .accessFunc(34, new Object[]{new Integer(babyCount)}, this);
            return;
        }
        BabyCount = babyCount;
    }

    /**
     * The fare and ticket text fields (FareSrc, TicketType, TicketName, ValidPeriod, Description
     * and FareClass) occupy indices 35 to 46 and behave like the string accessors above.
     */
    public String getFareSrc() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 35) != null) {
            return (String) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 35)
                    .accessFunc(35, new Object[0], this);
        }
        return FareSrc;
    }

    public void setFareSrc(String fareSrc) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 36) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 36).accessFunc(36, new Object[]{fareSrc}, this);
            return;
        }
        FareSrc = fareSrc;
    }

    public String getTicketType() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 37) != null) {
            return (String) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 37)
                    .accessFunc(37, new Object[0], this);
        }
        return TicketType;
    }

    public void setTicketType(String ticketType) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 38) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 38).accessFunc(38, new Object[]{ticketType}, this);
            return;
        }
        TicketType = ticketType;
    }

    public String getTicketName() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 39) != null) {
            return (String) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 39)
                    .accessFunc(39, new Object[0], this);
        }
        return TicketName;
    }

    public void setTicketName(String ticketName) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 40) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 40).accessFunc(40, new Object[]{ticketName}, this);
            return;
        }
        TicketName = ticketName;
    }

    public String getValidPeriod() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 41) != null) {
            return (String) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 41)
                    .accessFunc(41, new Object[0], this);
        }
        return ValidPeriod;
    }

    public void setValidPeriod(String validPeriod) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 42) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 42).accessFunc(42, new Object[]{validPeriod}, this);
            return;
        }
        ValidPeriod = validPeriod;
    }

    public String getDescription() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 43) != null) {
            return (String) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 43)
                    .accessFunc(43, new Object[0], this);
        }
        return Description;
    }

    public void setDescription(String description) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 44) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 44).accessFunc(44, new Object[]{description}, this);
            return;
        }
        Description = description;
    }

    public String getFareClass() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 45) != null) {
            return (String) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 45)
                    .accessFunc(45, new Object[0], this);
        }
        return FareClass;
    }

    public void setFareClass(String fareClass) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 46) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 46).accessFunc(46, new Object[]{fareClass}, this);
            return;
        }
        FareClass = fareClass;
    }

    /**
     * JourneyStatus is free text here, with indices 47 and 48. Nothing maps it to a fixed set of
     * values or ties it to the IsCancelled flag.
     */
    public String getJourneyStatus() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 47) != null) {
            return (String) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 47)
                    .accessFunc(47, new Object[0], this);
        }
        return JourneyStatus;
    }

    public void setJourneyStatus(String journeyStatus) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 48) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 48).accessFunc(48, new Object[]{journeyStatus}, this);
            return;
        }
        JourneyStatus = journeyStatus;
    }

    /**
     * The handler result is cast to a raw List, so its element type is not checked at this point.
     * A wrong element type would only surface when an element is later read as a
     * TrainPalOrderSegmentModel.
     */
    public List<TrainPalOrderSegmentModel> getSegmentList() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 49) != null) {
            return (List) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 49)
                    .accessFunc(49, new Object[0], this);
        }
        // Returns the stored list itself, which is null when the plain path of setSegmentList
        // never stored one.
        return SegmentList;
    }

    public void setSegmentList(List<TrainPalOrderSegmentModel> segmentList) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 50) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 50).accessFunc(50, new Object[]{segmentList}, this);
            return;
        }
        // Stores the caller's list without copying, so later edits the caller makes to it are
        // visible through getSegmentList.
        SegmentList = segmentList;
    }

    /**
     * Rail cards use indices 51 and 52 and share the segment list's by-reference storage and raw
     * List cast.
     */
    public List<TrainPalOrderGarvoRiaModel> getRailCards() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 51) != null) {
            return (List) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 51)
                    .accessFunc(51, new Object[0], this);
        }
        return RailCards;
    }

    public void setRailCards(List<TrainPalOrderGarvoRiaModel> railCards) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 52) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 52).accessFunc(52, new Object[]{railCards}, this);
            return;
        }
        RailCards = railCards;
    }

    /**
     * Index 53. The handler result is cast to Boolean and unboxed, so a null result throws
     * NullPointerException.
     */
    public boolean isRefundableFlag() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 53) != null) {
            return (Boolean) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 53)
                    .accessFunc(53, new Object[0], this);
        }
        return RefundableFlag;
    }

    public void setRefundableFlag(boolean refundableFlag) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 54) != null) {
            // The flag is encoded as a Byte, 1 for true and 0 for false. For example,
            // setRefundableFlag(true) passes Byte 1 under index 54, while the matching getter
            // expects a Boolean back from its handler.
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 54)
                    .accessFunc(54, new Object[]{new Byte(refundableFlag ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        RefundableFlag = refundableFlag;
    }

    /**
     * The method is named isOpen but reads the IsOpen field, using index 55. setOpen writes the
     * same field with index 56.
     */
    public boolean isOpen() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 55) != null) {
            return (Boolean) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 55)
                    .accessFunc(55, new Object[0], this);
        }
        return IsOpen;
    }

    public void setOpen(boolean open) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 56) != null) {
            // The same Byte encoding applies here: setOpen(false) hands Byte 0 to the handler.
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 56)
                    .accessFunc(56, new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        IsOpen = open;
    }

    /**
     * The e-ticket list uses indices 57 and 58 and is held by reference like the other lists.
     */
    public List<TrainPalOrderJourneyETicketModel> getETickets() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 57) != null) {
            return (List) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 57)
                    .accessFunc(57, new Object[0], this);
        }
        return ETickets;
    }

    public void setETickets(List<TrainPalOrderJourneyETicketModel> ETickets) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 58) != null) {
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 58).accessFunc(58, new Object[]{ETickets}, this);
            return;
        }
        // this. is needed again because the parameter shares the field's name, ETickets; without
        // it the assignment would only change the parameter.
        this.ETickets = ETickets;
    }

    /**
     * This is the last pair. IsCancelled is the thirtieth field, so its getter is 2×30−1 = 59 and
     * its setter 60, the highest indices in the class.
     */
    public boolean isCancelled() {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 59) != null) {
            return (Boolean) ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 59)
                    .accessFunc(59, new Object[0], this);
        }
        return IsCancelled;
    }

    public void setCancelled(boolean cancelled) {
        if (ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 60) != null) {
            // A cancelled value of true becomes Byte 1 and false becomes Byte 0 before dispatch.
            ASMUtils.getInterface("bb34266ddb29540fda7c3840de6c12fd", 60)
                    .accessFunc(60, new Object[]{new Byte(cancelled ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // The plain path stores only the flag. Nothing here changes JourneyStatus or the lists
        // along with it.
        IsCancelled = cancelled;
    }
}
