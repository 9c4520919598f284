/*
 * Holds one train segment's data as int, string and list fields, each read and written through a
 * getter and setter pair. Every accessor asks ASMUtils.getInterface for a replacement, keyed by
 * this class's key string and a per-method index. When one is returned, its accessFunc gets the
 * same index, the arguments boxed into an Object array and this instance. Its result is then used
 * in place of the field. The field is read or written only when no replacement exists. Getters use
 * odd indexes 1 to 35 and each matching setter uses the next even index, 36 in total.
 */
package com.eltatro.train.model.buiness.base;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.CallingPoinModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

/**
 * Each accessor first defers to an installed hotfix patch, if there is one.
 */
public class TrainPalSegmentModel extends TrainPalBaseModel{

    /**
     * Primitive, so it reads as 0 until set, unlike the other fields, which start as null.
     */
    private int SegmentID;

    private String Mode;

    /**
     * Declared third but served by indexes 25 and 26, so index numbers follow accessor order, not
     * field order; a new field needs the next free pair after 36.
     */
    private String DestinationInstants;

    private String DestinationArrivalTime;

    private String DestinationArrivalDateTime;

    private String OriginDepartureTime;

    private String OriginDepartureDateTime;

    private String Duration;

    private String OperatorCompany;

    private String TrainID;

    private String Departure;

    private String Arrival;

    private String DepartureCode;

    private String ArrivalCode;

    private String UndergroundMessage;

    /**
     * Kept by reference: the fallback paths neither copy nor wrap the list, so edits made through
     * the getter's result change this segment.
     */
    private List<CallingPoinModel> CallingPointList;

    /**
     * Elements are the same type, so a segment can nest sub-segments, each with its own calling
     * points and warnings.
     */
    private List<TrainPalSegmentModel> SubSegmentInfoList;

    private List<String> SegmentWarn;

    public int getSegmentID() {
        // getInterface is called twice, once to test and once to invoke, and both calls use the
        // same key and index 1 that accessFunc also receives.
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 1) != null) {
            // The result is cast to Integer and auto-unboxed, so a replacement returning null
            // throws NullPointerException and one returning another type throws
            // ClassCastException.
            return (Integer) ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 1).accessFunc(1, new Object[0], this);
        }
        // Reached only when no replacement is registered for index 1.
        return SegmentID;
    }

    public void setSegmentID(int segmentID) {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 2) != null) {
            // The int is boxed with Integer.valueOf because accessFunc takes an Object array; the
            // value sits at element 0.
            ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 2).accessFunc(2, new Object[]{Integer.valueOf(segmentID)}, this);
            // Returning here skips the field write, so when a replacement exists this method
            // leaves SegmentID untouched.
            return;
        }
        SegmentID = segmentID;
    }


    public String getMode() {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 3) != null) {
            // Same pattern as index 1, but the cast is to String, so a null result passes through
            // without error.
            return (String) ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 3).accessFunc(3, new Object[0], this);
        }
        return Mode;
    }

    public void setMode(String mode) {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 4) != null) {
            // A setter's single argument always travels as element 0 of a one-element array, with
            // this as the target.
            ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 4).accessFunc(4, new Object[]{mode}, this);
            return;
        }
        // Plain assignment: null and empty strings are stored as given, with no checks.
        Mode = mode;
    }

    public String getDestinationArrivalTime() {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 5) != null) {
            // Index 5 for the getter pairs with index 6 in the setter below; changing one number
            // without the other splits the pair.
            return (String) ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 5).accessFunc(5, new Object[0], this);
        }
        return DestinationArrivalTime;
    }

    public void setDestinationArrivalTime(String destinationArrivalTime) {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 6) != null) {
            ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 6).accessFunc(6, new Object[]{destinationArrivalTime}, this);
            return;
        }
        // Stored without parsing, so any time format check has to happen in the code that reads
        // it.
        DestinationArrivalTime = destinationArrivalTime;
    }

    public String getOriginDepartureTime() {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 7) != null) {
            // Cast to String; a replacement returning a non-String fails here with
            // ClassCastException, not at the caller.
            return (String) ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 7).accessFunc(7, new Object[0], this);
        }
        return OriginDepartureTime;
    }

    public void setOriginDepartureTime(String originDepartureTime) {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 8) != null) {
            ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 8).accessFunc(8, new Object[]{originDepartureTime}, this);
            return;
        }
        // Holds the departure time text exactly as passed in.
        OriginDepartureTime = originDepartureTime;
    }

    public String getDuration() {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 9) != null) {
            // Getters pass an empty Object array, never null, so a replacement can rely on a
            // zero-length argument array.
            return (String) ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 9).accessFunc(9, new Object[0], this);
        }
        return Duration;
    }

    public void setDuration(String duration) {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 10) != null) {
            ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 10).accessFunc(10, new Object[]{duration}, this);
            return;
        }
        // Duration is kept as text, so no arithmetic or range check is applied to it here.
        Duration = duration;
    }

    public String getOperatorCompany() {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 11) != null) {
            return (String) ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 11).accessFunc(11, new Object[0], this);
        }
        return OperatorCompany;
    }

    public void setOperatorCompany(String operatorCompany) {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 12) != null) {
            // Index 12 belongs to this setter alone; reusing it elsewhere would send that call to
            // this setter's replacement.
            ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 12).accessFunc(12, new Object[]{operatorCompany}, this);
            return;
        }
        OperatorCompany = operatorCompany;
    }

    public String getTrainID() {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 13) != null) {
            return (String) ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 13).accessFunc(13, new Object[0], this);
        }
        // Fallback returns the raw field, which may still be null if never set.
        return TrainID;
    }

    public void setTrainID(String trainID) {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 14) != null) {
            // When a replacement handles this call, the local TrainID field keeps its previous
            // value.
            ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 14).accessFunc(14, new Object[]{trainID}, this);
            return;
        }
        TrainID = trainID;
    }

    public String getDeparture() {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 15) != null) {
            // Index 15 starts the station-name pair; indexes 17 and 18 cover the arrival side.
            return (String) ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 15).accessFunc(15, new Object[0], this);
        }
        return Departure;
    }

    public void setDeparture(String departure) {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 16) != null) {
            ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 16).accessFunc(16, new Object[]{departure}, this);
            return;
        }
        // No link is kept between this name and DepartureCode; each is set on its own.
        Departure = departure;
    }

    public String getArrival() {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 17) != null) {
            return (String) ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 17).accessFunc(17, new Object[0], this);
        }
        return Arrival;
    }

    public void setArrival(String arrival) {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 18) != null) {
            ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 18).accessFunc(18, new Object[]{arrival}, this);
            return;
        }
        Arrival = arrival;
    }

    public String getDepartureCode() {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 19) != null) {
            // Indexes 19 to 22 cover the two code fields, in the same getter-then-setter order as
            // the names.
            return (String) ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 19).accessFunc(19, new Object[0], this);
        }
        return DepartureCode;
    }

    public void setDepartureCode(String departureCode) {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 20) != null) {
            ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 20).accessFunc(20, new Object[]{departureCode}, this);
            return;
        }
        DepartureCode = departureCode;
    }

    public String getArrivalCode() {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 21) != null) {
            return (String) ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 21).accessFunc(21, new Object[0], this);
        }
        return ArrivalCode;
    }

    public void setArrivalCode(String arrivalCode) {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 22) != null) {
            ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 22).accessFunc(22, new Object[]{arrivalCode}, this);
            return;
        }
        // Stored without trimming or case change.
        ArrivalCode = arrivalCode;
    }

    public String getUndergroundMessage() {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 23) != null) {
            // Index 23 is read and index 24 is written; both go through the same key string.
            return (String) ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 23).accessFunc(23, new Object[0], this);
        }
        return UndergroundMessage;
    }

    public void setUndergroundMessage(String undergroundMessage) {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 24) != null) {
            ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 24).accessFunc(24, new Object[]{undergroundMessage}, this);
            return;
        }
        UndergroundMessage = undergroundMessage;
    }

    public String getDestinationInstants() {
        // Index 25 is used for this getter even though the field was declared before most of the
        // others.
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 25) != null) {
            return (String) ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 25).accessFunc(25, new Object[0], this);
        }
        return DestinationInstants;
    }

    public void setDestinationInstants(String destinationInstants) {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 26) != null) {
            ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 26).accessFunc(26, new Object[]{destinationInstants}, this);
            return;
        }
        DestinationInstants = destinationInstants;
    }

    public String getDestinationArrivalDateTime() {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 27) != null) {
            // The date-time variant stays separate from the time-only field; setting one never
            // updates the other.
            return (String) ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 27).accessFunc(27, new Object[0], this);
        }
        return DestinationArrivalDateTime;
    }

    public void setDestinationArrivalDateTime(String destinationArrivalDateTime) {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 28) != null) {
            ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 28).accessFunc(28, new Object[]{destinationArrivalDateTime}, this);
            return;
        }
        DestinationArrivalDateTime = destinationArrivalDateTime;
    }

    public String getOriginDepartureDateTime() {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 29) != null) {
            // Index 29 for the getter, with 30 for the setter; these are the last plain string
            // accessors before the lists.
            return (String) ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 29).accessFunc(29, new Object[0], this);
        }
        return OriginDepartureDateTime;
    }

    public void setOriginDepartureDateTime(String originDepartureDateTime) {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 30) != null) {
            ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 30).accessFunc(30, new Object[]{originDepartureDateTime}, this);
            return;
        }
        OriginDepartureDateTime = originDepartureDateTime;
    }

    /**
     * Needed because the cast below cannot check the element type at run time.
     */
    @SuppressWarnings("unchecked")
    public List<CallingPoinModel> getCallingPointList() {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 31) != null) {
            // Only the List type is checked when this cast runs; a list holding other element
            // types fails later, when an element is read as CallingPoinModel.
            return (List<CallingPoinModel>) ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 31).accessFunc(31, new Object[0], this);
        }
        // Returns the stored list itself, or null if it was never set.
        return CallingPointList;
    }

    public void setCallingPointList(List<CallingPoinModel> callingPointList) {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 32) != null) {
            ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 32).accessFunc(32, new Object[]{callingPointList}, this);
            return;
        }
        // The caller's list is kept as is, so later changes to it show through this getter.
        CallingPointList = callingPointList;
    }

    @SuppressWarnings("unchecked")
    public List<TrainPalSegmentModel> getSubSegmentInfoList() {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 33) != null) {
            // Same unchecked cast as index 31, with elements expected to be TrainPalSegmentModel.
            return (List<TrainPalSegmentModel>) ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 33).accessFunc(33, new Object[0], this);
        }
        return SubSegmentInfoList;
    }

    public void setSubSegmentInfoList(List<TrainPalSegmentModel> subSegmentInfoList) {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 34) != null) {
            ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 34).accessFunc(34, new Object[]{subSegmentInfoList}, this);
            return;
        }
        // Nothing stops a segment from being put in its own sub-segment list, so code that walks
        // the nesting should not assume it ends.
        SubSegmentInfoList = subSegmentInfoList;
    }

    @SuppressWarnings("unchecked")
    public List<String> getSegmentWarn() {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 35) != null) {
            // Index 35 is the highest getter index; index 36 below closes the range.
            return (List<String>) ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 35).accessFunc(35, new Object[0], this);
        }
        return SegmentWarn;
    }

    public void setSegmentWarn(List<String> segmentWarn) {
        if (ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 36) != null) {
            ASMUtils.getInterface("6545ebb18ef33414dea1769d7c16d0ed", 36).accessFunc(36, new Object[]{segmentWarn}, this);
            return;
        }
        // Stored by reference, like the other list fields.
        SegmentWarn = segmentWarn;
    }
}
