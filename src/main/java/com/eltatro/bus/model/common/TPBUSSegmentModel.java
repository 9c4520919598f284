/*
 * Holds one travel segment as plain fields: travel mode, operator, endpoint names and codes,
 * date-time and time strings, a train ID, a numeric segment ID and a list of calling points. Every
 * getter and setter first asks ASMUtils.getInterface with this class's key string and its own
 * index. When that returns an object, the call goes to its accessFunc with the same index, the
 * arguments boxed into an Object array, and this instance, and the field is not touched. Only when
 * getInterface returns null does the method read or write the field itself. Getters use odd
 * indices and setters even ones, 1 to 26, following method order rather than field order.
 */
package com.eltatro.bus.model.common;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.CallingPoinModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TPBUSSegmentModel extends TrainPalBaseModel {
    private String Mode;
    private String OperatorCompany;
    /**
     * Primitive long, so a segment whose ID was never set reads as 0 rather than null, unlike the
     * String fields, which stay null until set.
     */
    private long SegmentID;
    private String Departure;
    private String Arrival;
    /**
     * Date-time and time-only values live in separate strings; nothing here parses them or keeps a
     * pair consistent, so setting one leaves its partner unchanged.
     */
    private String DestinationArrivalDateTime;
    private String DestinationArrivalTime;
    private String OriginDepartureDateTime;
    private String OriginDepartureTime;
    private String DepartureCode;
    private String ArrivalCode;
    private String TrainID;
    /**
     * Holds whatever list reference the setter received; no copy is made on set or on get.
     */
    private List<CallingPoinModel> CallingPointList;

    public String getMode() {
        // getInterface is called twice, once for the null test and again for the dispatch, and
        // both calls must use the same key and index 1; editing only one would test one slot and
        // dispatch through another.
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 1) != null) {
            // The delegate's result is cast to String, so a delegate returning any other type
            // makes this line throw ClassCastException.
            return (String) ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 1).accessFunc(1, new Object[0], this);
        }
        return Mode;
    }

    public void setMode(String mode) {
        // Returning right after delegating skips the assignment below, so the field keeps its old
        // value unless the delegate changes it.
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 2) != null) {
            ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 2).accessFunc(2, new Object[]{mode}, this);
            return;
        }
        Mode = mode;
    }

    public String getOperatorCompany() {
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 3) != null) {
            return (String) ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 3).accessFunc(3, new Object[0], this);
        }
        return OperatorCompany;
    }

    public void setOperatorCompany(String operatorCompany) {
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 4) != null) {
            ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 4).accessFunc(4, new Object[]{operatorCompany}, this);
            return;
        }
        OperatorCompany = operatorCompany;
    }

    public String getDeparture() {
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 5) != null) {
            return (String) ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 5).accessFunc(5, new Object[0], this);
        }
        return Departure;
    }

    public void setDeparture(String departure) {
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 6) != null) {
            ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 6).accessFunc(6, new Object[]{departure}, this);
            return;
        }
        Departure = departure;
    }

    public String getArrival() {
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 7) != null) {
            return (String) ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 7).accessFunc(7, new Object[0], this);
        }
        return Arrival;
    }

    public void setArrival(String arrival) {
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 8) != null) {
            ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 8).accessFunc(8, new Object[]{arrival}, this);
            return;
        }
        Arrival = arrival;
    }

    /**
     * Index 9 pairs with setter index 10 even though SegmentID is the third field declared,
     * because the numbers follow method order in the file.
     */
    public long getSegmentID() {
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 9) != null) {
            // Unlike the String getters, the result is cast to Long and unboxed, so a null from
            // the delegate throws NullPointerException instead of being passed on.
            return ((Long) ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 9).accessFunc(9, new Object[0], this)).longValue();
        }
        return SegmentID;
    }

    public void setSegmentID(long segmentID) {
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 10) != null) {
            // The primitive argument is boxed into a Long because accessFunc takes an Object
            // array; the delegate receives that Long, not a long.
            ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 10).accessFunc(10, new Object[]{new Long(segmentID)}, this);
            return;
        }
        SegmentID = segmentID;
    }

    public String getDestinationArrivalDateTime() {
        // Like the other String getters, a null from the delegate is returned as null, since no
        // unboxing happens here.
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 11) != null) {
            return (String) ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 11).accessFunc(11, new Object[0], this);
        }
        return DestinationArrivalDateTime;
    }

    public void setDestinationArrivalDateTime(String destinationArrivalDateTime) {
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 12) != null) {
            ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 12).accessFunc(12, new Object[]{destinationArrivalDateTime}, this);
            return;
        }
        DestinationArrivalDateTime = destinationArrivalDateTime;
    }

    public String getDestinationArrivalTime() {
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 13) != null) {
            return (String) ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 13).accessFunc(13, new Object[0], this);
        }
        return DestinationArrivalTime;
    }

    public void setDestinationArrivalTime(String destinationArrivalTime) {
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 14) != null) {
            ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 14).accessFunc(14, new Object[]{destinationArrivalTime}, this);
            return;
        }
        DestinationArrivalTime = destinationArrivalTime;
    }

    public String getOriginDepartureDateTime() {
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 15) != null) {
            return (String) ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 15).accessFunc(15, new Object[0], this);
        }
        return OriginDepartureDateTime;
    }

    public void setOriginDepartureDateTime(String originDepartureDateTime) {
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 16) != null) {
            ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 16).accessFunc(16, new Object[]{originDepartureDateTime}, this);
            return;
        }
        OriginDepartureDateTime = originDepartureDateTime;
    }

    public String getOriginDepartureTime() {
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 17) != null) {
            return (String) ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 17).accessFunc(17, new Object[0], this);
        }
        return OriginDepartureTime;
    }

    public void setOriginDepartureTime(String originDepartureTime) {
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 18) != null) {
            ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 18).accessFunc(18, new Object[]{originDepartureTime}, this);
            return;
        }
        OriginDepartureTime = originDepartureTime;
    }

    /**
     * DepartureCode and ArrivalCode are stored apart from the Departure and Arrival values; no
     * setter here fills one from the other.
     */
    public String getDepartureCode() {
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 19) != null) {
            return (String) ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 19).accessFunc(19, new Object[0], this);
        }
        return DepartureCode;
    }

    public void setDepartureCode(String departureCode) {
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 20) != null) {
            ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 20).accessFunc(20, new Object[]{departureCode}, this);
            return;
        }
        DepartureCode = departureCode;
    }

    public String getArrivalCode() {
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 21) != null) {
            return (String) ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 21).accessFunc(21, new Object[0], this);
        }
        return ArrivalCode;
    }

    public void setArrivalCode(String arrivalCode) {
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 22) != null) {
            ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 22).accessFunc(22, new Object[]{arrivalCode}, this);
            return;
        }
        ArrivalCode = arrivalCode;
    }

    public String getTrainID() {
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 23) != null) {
            return (String) ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 23).accessFunc(23, new Object[0], this);
        }
        return TrainID;
    }

    public void setTrainID(String trainID) {
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 24) != null) {
            ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 24).accessFunc(24, new Object[]{trainID}, this);
            return;
        }
        TrainID = trainID;
    }

    public List<CallingPoinModel> getCallingPointList() {
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 25) != null) {
            // The raw List cast is unchecked, so a delegate returning a list of other element
            // types passes here and fails only where an element is later read as CallingPoinModel.
            return (List) ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 25).accessFunc(25, new Object[0], this);
        }
        // Returns the stored reference, so a caller adding or removing elements changes this
        // model's own list.
        return CallingPointList;
    }

    public void setCallingPointList(List<CallingPoinModel> callingPointList) {
        if (ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 26) != null) {
            ASMUtils.getInterface("79180d19f95b3839d3a674d0a7eae403", 26).accessFunc(26, new Object[]{callingPointList}, this);
            return;
        }
        // The caller's list is stored as is; a null argument leaves the field null, and
        // getCallingPointList then returns null.
        CallingPointList = callingPointList;
    }
}
