/*
 * Holds one split-ticket result as a mutable bean: identifiers, outbound and return places and
 * times, prices and savings, nested ticket and journey models, and display text. Every accessor
 * first asks ASMUtils.getInterface for a handler, using one fixed string key and a per-method
 * index. When a handler comes back, the call goes through its accessFunc with the arguments in an
 * Object array plus this instance, and the field is not touched. Only when the lookup yields null
 * does the accessor read or write its own field. Indices run in consecutive pairs, odd for getters
 * and even for setters, from 1 to 68 in the order the methods appear.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so default Java serialization writes every non-transient field below,
 * including the lists and nested models. Every object stored in them must also be serializable, or
 * writeObject throws NotSerializableException. No method here uses anything inherited from
 * TrainPalBaseModel.
 */
public class TrainSplitTicketDataModel extends TrainPalBaseModel implements Serializable {
    /**
     * SolutionID and SolutionCacheID are held exactly as given. No accessor validates or trims
     * them, and both are null until set.
     */
    private String SolutionID;
    private String SolutionCacheID;
    /**
     * SolutionType and ReturnType are free strings. This class defines no allowed values and never
     * branches on them.
     */
    private String SolutionType;
    private String ReturnType;
    /**
     * TotalPrice, OriginTotalPrice, SavePercent and SaveAmount are stored independently, and
     * nothing here derives one from another. For example, setting TotalPrice to 40 and
     * OriginTotalPrice to 50 leaves SaveAmount at its default 0.0, or at whatever was last set.
     * Callers must keep the four consistent themselves.
     */
    private double TotalPrice;
    private double OriginTotalPrice;
    private double SavePercent;
    private double SaveAmount;
    /**
     * Stays null until setTicketMode is called. An empty list and a null list are both stored as
     * given, with no normalising.
     */
    private List<TrainSplitTicketModeModel> TicketMode;
    /**
     * Single nested model rather than a list. It is null until set, and getJourneyMode returns it
     * without a null check.
     */
    private TrainSplitJourneyModeModel JourneyMode;
    /**
     * Outbound place, date and time are kept as separate raw strings. No parsing happens here, so
     * the format is whatever the caller stored.
     */
    private String Origin;
    private String Destination;
    private String DepartureDate;
    private String DepartureTime;
    private String ArrivalDate;
    private String ArrivalTime;
    /**
     * Return-leg fields mirror the outbound ones. Nothing ties whether they are filled to
     * ReturnType, so a one-way result simply leaves them null.
     */
    private String ReturnOrigin;
    private String ReturnDestination;
    private String ReturnDepartureDate;
    private String ReturnDepartureTime;
    private String ReturnArrivalDate;
    private String ReturnArrivalTime;
    /**
     * Durations are strings, not numbers, so no arithmetic or unit conversion takes place in this
     * class.
     */
    private String Duration;
    private String ReturnDuration;
    private String JourneyNotification;
    private String ChangeInfo;
    private String ReturnChangeInfo;
    private String Instruction;
    /**
     * SplitTicketFee is stored apart from TotalPrice. No accessor adds it to any total.
     */
    private double SplitTicketFee;
    /**
     * Primitive flag, so it reads false until set. The same holds for IsOriginJourney further
     * down.
     */
    private boolean CanShowMultSegmentResult;
    private List<String> JourneyTips;
    private String SolutionSegmentType;

    /**
     * The same index, 1, both selects the handler and is passed to accessFunc, so the two numbers
     * in each accessor must stay equal. Getters pass an empty argument array because they take no
     * input.
     */
    public String getSolutionID() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 1) != null)
            return (String) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 1).accessFunc(1, new Object[0], this);

        // Reached only when getInterface returns null for index 1. It then returns the field
        // directly.
        return SolutionID;
    }

    /**
     * When a handler exists, the new value travels as the only array element and the early return
     * skips the assignment. SolutionID therefore keeps its previous value.
     */
    public void setSolutionID(String solutionID) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 2) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 2).accessFunc(2, new Object[]{solutionID}, this);
            return;
        }

        SolutionID = solutionID;
    }

    /**
     * Index 3 follows the getter-odd, setter-even pairing. The handler's result is cast to String,
     * so any other type fails with ClassCastException.
     */
    public String getSolutionCacheID() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 3) != null)
            return (String) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 3).accessFunc(3, new Object[0], this);

        return SolutionCacheID;
    }

    /**
     * Index 4 is the setter half of the pair. Storing null is allowed and simply clears the cache
     * ID.
     */
    public void setSolutionCacheID(String solutionCacheID) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 4) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 4).accessFunc(4, new Object[]{solutionCacheID}, this);
            return;
        }

        SolutionCacheID = solutionCacheID;
    }

    /**
     * Returns the stored string unchanged. Nothing here maps it to a constant or checks it against
     * known types.
     */
    public String getSolutionType() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 5) != null)
            return (String) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 5).accessFunc(5, new Object[0], this);

        return SolutionType;
    }

    public void setSolutionType(String solutionType) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 6) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 6).accessFunc(6, new Object[]{solutionType}, this);
            return;
        }

        SolutionType = solutionType;
    }

    /**
     * ReturnType is read as is. No accessor in this class consults it when returning the Return*
     * fields.
     */
    public String getReturnType() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 7) != null)
            return (String) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 7).accessFunc(7, new Object[0], this);

        return ReturnType;
    }

    public void setReturnType(String returnType) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 8) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 8).accessFunc(8, new Object[]{returnType}, this);
            return;
        }

        ReturnType = returnType;
    }

    /**
     * The handler result arrives as Object, is cast to Double, then unboxed to double, so it must
     * be a non-null Double. An Integer or Float result would fail the cast.
     */
    public double getTotalPrice() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 9) != null)
            return (Double) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 9).accessFunc(9, new Object[0], this);

        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 10) != null) {
            // The double argument is autoboxed to Double when placed in the Object array. The
            // boolean setters further down instead pass a Byte.
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 10).accessFunc(10, new Object[]{totalPrice}, this);
            return;
        }

        TotalPrice = totalPrice;
    }

    /**
     * Returned as stored with no scaling. Whether 25 or 0.25 means a quarter is decided by
     * whichever code calls setSavePercent.
     */
    public double getSavePercent() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 11) != null)
            return (Double) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 11).accessFunc(11, new Object[0], this);

        return SavePercent;
    }

    /**
     * Does not recompute SaveAmount or check that the percentage lies in any range. Negative or
     * above-100 values are stored as given.
     */
    public void setSavePercent(double savePercent) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 12) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 12).accessFunc(12, new Object[]{savePercent}, this);
            return;
        }

        SavePercent = savePercent;
    }

    public List<TrainSplitTicketModeModel> getTicketMode() {
        // The cast to List<TrainSplitTicketModeModel> is unchecked because generics are erased. A
        // handler returning a list of other elements only fails later, where an element is read as
        // TrainSplitTicketModeModel.
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 13) != null)
            return (List<TrainSplitTicketModeModel>) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 13).accessFunc(13, new Object[0], this);

        return TicketMode;
    }

    /**
     * Stores the caller's reference, not a copy. The caller and this object then share one list,
     * so later changes through either are seen by both.
     */
    public void setTicketMode(List<TrainSplitTicketModeModel> ticketMode) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 14) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 14).accessFunc(14, new Object[]{ticketMode}, this);
            return;
        }

        TicketMode = ticketMode;
    }

    /**
     * The handler result is cast to TrainSplitJourneyModeModel, so any other type throws
     * ClassCastException here rather than at the caller.
     */
    public TrainSplitJourneyModeModel getJourneyMode() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 15) != null)
            return (TrainSplitJourneyModeModel) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 15).accessFunc(15, new Object[0], this);

        return JourneyMode;
    }

    /**
     * Replaces the nested model wholesale. Passing null is accepted and leaves getJourneyMode
     * returning null.
     */
    public void setJourneyMode(TrainSplitJourneyModeModel journeyMode) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 16) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 16).accessFunc(16, new Object[]{journeyMode}, this);
            return;
        }

        JourneyMode = journeyMode;
    }

    /**
     * Plain string read; no trimming or case change is applied to the station value.
     */
    public String getOrigin() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 17) != null)
            return (String) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 17).accessFunc(17, new Object[0], this);

        return Origin;
    }

    public void setOrigin(String origin) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 18) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 18).accessFunc(18, new Object[]{origin}, this);
            return;
        }

        Origin = origin;
    }

    /**
     * Nothing here compares Destination with Origin, so equal values are accepted.
     */
    public String getDestination() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 19) != null)
            return (String) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 19).accessFunc(19, new Object[0], this);

        return Destination;
    }

    public void setDestination(String destination) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 20) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 20).accessFunc(20, new Object[]{destination}, this);
            return;
        }

        Destination = destination;
    }

    /**
     * Departure date and time live in separate fields. Combining them into one instant is left to
     * callers.
     */
    public String getDepartureDate() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 21) != null)
            return (String) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 21).accessFunc(21, new Object[0], this);

        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 22) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 22).accessFunc(22, new Object[]{departureDate}, this);
            return;
        }

        DepartureDate = departureDate;
    }

    /**
     * Returned exactly as stored, so the time format is whatever setDepartureTime received.
     */
    public String getDepartureTime() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 23) != null)
            return (String) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 23).accessFunc(23, new Object[0], this);

        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 24) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 24).accessFunc(24, new Object[]{departureTime}, this);
            return;
        }

        DepartureTime = departureTime;
    }

    /**
     * Arrival date is independent of DepartureDate. No check ensures it is not earlier.
     */
    public String getArrivalDate() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 25) != null)
            return (String) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 25).accessFunc(25, new Object[0], this);

        return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 26) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 26).accessFunc(26, new Object[]{arrivalDate}, this);
            return;
        }

        ArrivalDate = arrivalDate;
    }

    public String getArrivalTime() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 27) != null)
            return (String) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 27).accessFunc(27, new Object[0], this);

        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 28) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 28).accessFunc(28, new Object[]{arrivalTime}, this);
            return;
        }

        ArrivalTime = arrivalTime;
    }

    /**
     * Return-leg getters use indices 29 to 40. They give back null for a one-way result unless
     * something set them.
     */
    public String getReturnOrigin() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 29) != null)
            return (String) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 29).accessFunc(29, new Object[0], this);

        return ReturnOrigin;
    }

    public void setReturnOrigin(String returnOrigin) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 30) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 30).accessFunc(30, new Object[]{returnOrigin}, this);
            return;
        }

        ReturnOrigin = returnOrigin;
    }

    /**
     * Not checked against Origin, so the return leg need not mirror the outbound stations.
     */
    public String getReturnDestination() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 31) != null)
            return (String) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 31).accessFunc(31, new Object[0], this);

        return ReturnDestination;
    }

    public void setReturnDestination(String returnDestination) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 32) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 32).accessFunc(32, new Object[]{returnDestination}, this);
            return;
        }

        ReturnDestination = returnDestination;
    }

    /**
     * Index 33 getter; the value is an unparsed string like its outbound counterpart.
     */
    public String getReturnDepartureDate() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 33) != null)
            return (String) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 33).accessFunc(33, new Object[0], this);

        return ReturnDepartureDate;
    }

    public void setReturnDepartureDate(String returnDepartureDate) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 34) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 34).accessFunc(34, new Object[]{returnDepartureDate}, this);
            return;
        }

        ReturnDepartureDate = returnDepartureDate;
    }

    public String getReturnDepartureTime() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 35) != null)
            return (String) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 35).accessFunc(35, new Object[0], this);

        return ReturnDepartureTime;
    }

    public void setReturnDepartureTime(String returnDepartureTime) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 36) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 36).accessFunc(36, new Object[]{returnDepartureTime}, this);
            return;
        }

        ReturnDepartureTime = returnDepartureTime;
    }

    /**
     * Nothing links this to ReturnDepartureDate; each return field is set on its own.
     */
    public String getReturnArrivalDate() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 37) != null)
            return (String) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 37).accessFunc(37, new Object[0], this);

        return ReturnArrivalDate;
    }

    public void setReturnArrivalDate(String returnArrivalDate) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 38) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 38).accessFunc(38, new Object[]{returnArrivalDate}, this);
            return;
        }

        ReturnArrivalDate = returnArrivalDate;
    }

    public String getReturnArrivalTime() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 39) != null)
            return (String) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 39).accessFunc(39, new Object[0], this);

        return ReturnArrivalTime;
    }

    public void setReturnArrivalTime(String returnArrivalTime) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 40) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 40).accessFunc(40, new Object[]{returnArrivalTime}, this);
            return;
        }

        ReturnArrivalTime = returnArrivalTime;
    }

    /**
     * Duration is text, so any ordering or summing must be done after parsing elsewhere.
     */
    public String getDuration() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 41) != null)
            return (String) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 41).accessFunc(41, new Object[0], this);

        return Duration;
    }

    public void setDuration(String duration) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 42) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 42).accessFunc(42, new Object[]{duration}, this);
            return;
        }

        Duration = duration;
    }

    /**
     * Indices 43 and 44 cover the return duration, right after the outbound pair 41 and 42.
     */
    public String getReturnDuration() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 43) != null)
            return (String) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 43).accessFunc(43, new Object[0], this);

        return ReturnDuration;
    }

    public void setReturnDuration(String returnDuration) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 44) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 44).accessFunc(44, new Object[]{returnDuration}, this);
            return;
        }

        ReturnDuration = returnDuration;
    }

    /**
     * Free text returned as stored; an empty string and null remain distinct.
     */
    public String getJourneyNotification() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 45) != null)
            return (String) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 45).accessFunc(45, new Object[0], this);

        return JourneyNotification;
    }

    public void setJourneyNotification(String journeyNotification) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 46) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 46).accessFunc(46, new Object[]{journeyNotification}, this);
            return;
        }

        JourneyNotification = journeyNotification;
    }

    /**
     * Outbound change information; the return leg's text is kept separately in ReturnChangeInfo.
     */
    public String getChangeInfo() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 47) != null)
            return (String) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 47).accessFunc(47, new Object[0], this);

        return ChangeInfo;
    }

    public void setChangeInfo(String changeInfo) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 48) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 48).accessFunc(48, new Object[]{changeInfo}, this);
            return;
        }

        ChangeInfo = changeInfo;
    }

    public String getReturnChangeInfo() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 49) != null)
            return (String) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 49).accessFunc(49, new Object[0], this);

        return ReturnChangeInfo;
    }

    public void setReturnChangeInfo(String returnChangeInfo) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 50) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 50).accessFunc(50, new Object[]{returnChangeInfo}, this);
            return;
        }

        ReturnChangeInfo = returnChangeInfo;
    }

    /**
     * Returned without formatting; any markup inside the string passes through untouched.
     */
    public String getInstruction() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 51) != null)
            return (String) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 51).accessFunc(51, new Object[0], this);

        return Instruction;
    }

    public void setInstruction(String instruction) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 52) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 52).accessFunc(52, new Object[]{instruction}, this);
            return;
        }

        Instruction = instruction;
    }

    /**
     * SaveAmount is declared among the prices, yet its accessors use indices 53 and 54. Indices
     * follow method order, not field order.
     */
    public double getSaveAmount() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 53) != null)
            return (Double) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 53).accessFunc(53, new Object[0], this);

        return SaveAmount;
    }

    /**
     * Updating the saving does not touch TotalPrice, OriginTotalPrice or SavePercent.
     */
    public void setSaveAmount(double saveAmount) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 54) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 54).accessFunc(54, new Object[]{saveAmount}, this);
            return;
        }

        SaveAmount = saveAmount;
    }

    /**
     * The handler result is cast to Boolean and unboxed, so it must be a non-null Boolean, even
     * though the matching setter sends a Byte.
     */
    public boolean isOriginJourney() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 55) != null)
            return (Boolean) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 55).accessFunc(55, new Object[0], this);

        return IsOriginJourney;
    }

    public void setOriginJourney(boolean originJourney) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 56) != null) {
            // the patch interface takes boolean arguments boxed as a Byte (1 or 0)
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 56).accessFunc(56, new Object[]{Byte.valueOf(originJourney ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        // Assigns the field declared just below. Java allows a field to be declared after the
        // methods that use it.
        IsOriginJourney = originJourney;
    }

    /**
     * Its position after the accessors has no effect on initialisation, and it starts as false.
     */
    private boolean IsOriginJourney;

    /**
     * A list kept separately from JourneyTips; neither is derived from the other, and both are
     * null until set.
     */
    private List<String> JourneyDescription;

    /**
     * Unchecked cast to List<String>, with the same erasure caveat as getTicketMode: wrong element
     * types surface only when elements are read.
     */
    public List<String> getJourneyDescription() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 57) != null)
            return (List<String>) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 57).accessFunc(57, new Object[0], this);

        return JourneyDescription;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through this getter.
     */
    public void setJourneyDescription(List<String> journeyDescription) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 58) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 58).accessFunc(58, new Object[]{journeyDescription}, this);
            return;
        }

        JourneyDescription = journeyDescription;
    }

    /**
     * Handler result must be a non-null Double, as with the other double getters.
     */
    public double getSplitTicketFee() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 59) != null)
            return (Double) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 59).accessFunc(59, new Object[0], this);

        return SplitTicketFee;
    }

    /**
     * The fee is stored only; TotalPrice is not adjusted to include it.
     */
    public void setSplitTicketFee(double splitTicketFee) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 60) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 60).accessFunc(60, new Object[]{splitTicketFee}, this);
            return;
        }

        SplitTicketFee = splitTicketFee;
    }

    /**
     * Same Boolean cast and unboxing rule as isOriginJourney.
     */
    public boolean isCanShowMultSegmentResult() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 61) != null)
            return (Boolean) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 61).accessFunc(61, new Object[0], this);

        return CanShowMultSegmentResult;
    }

    public void setCanShowMultSegmentResult(boolean canShowMultSegmentResult) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 62) != null) {
            // Uses the same encoding as setOriginJourney, so true arrives at accessFunc as the
            // byte 1 and false as 0.
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 62).accessFunc(62, new Object[]{Byte.valueOf(canShowMultSegmentResult ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        CanShowMultSegmentResult = canShowMultSegmentResult;
    }

    /**
     * Returns the stored list directly; a null list is returned as null, not as an empty list.
     */
    public List<String> getJourneyTips() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 63) != null)
            return (List<String>) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 63).accessFunc(63, new Object[0], this);

        return JourneyTips;
    }

    /**
     * Index 64 setter; stores the reference without copying or filtering duplicates.
     */
    public void setJourneyTips(List<String> journeyTips) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 64) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 64).accessFunc(64, new Object[]{journeyTips}, this);
            return;
        }

        JourneyTips = journeyTips;
    }

    /**
     * Free string; this class never compares it with SolutionType.
     */
    public String getSolutionSegmentType() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 65) != null)
            return (String) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 65).accessFunc(65, new Object[0], this);

        return SolutionSegmentType;
    }

    public void setSolutionSegmentType(String solutionSegmentType) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 66) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 66).accessFunc(66, new Object[]{solutionSegmentType}, this);
            return;
        }

        SolutionSegmentType = solutionSegmentType;
    }

    /**
     * Indices 67 and 68 are the last pair. They belong to OriginTotalPrice even though its field
     * is declared second among the prices.
     */
    public double getOriginTotalPrice() {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 67) != null)
            return (Double) ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 67).accessFunc(67, new Object[0], this);

        return OriginTotalPrice;
    }

    /**
     * Changing the pre-split total does not update TotalPrice, SaveAmount or SavePercent; callers
     * must reset those if they depend on it.
     */
    public void setOriginTotalPrice(double originTotalPrice) {
        if (ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 68) != null) {
            ASMUtils.getInterface("1bae4a5b389b53245e5bae287daf3aa6", 68).accessFunc(68, new Object[]{originTotalPrice}, this);
            return;
        }

        OriginTotalPrice = originTotalPrice;
    }

}
