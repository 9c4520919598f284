/*
 * Holds one split-ticket solution as plain data: route, times, prices and savings for one leg, a
 * parallel set of Return* fields for a second leg, and lists of ticket modes and tickets. Each
 * accessor only reads or writes one field, with nothing validated, parsed or computed, so dates,
 * times and durations stay as the strings they were given. The class implements Serializable
 * without a serialVersionUID, so adding, removing or renaming fields or non-private methods
 * changes the computed stream identifier and older serialized copies no longer load.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;

import java.io.Serializable;
import java.util.List;

/**
 * 拆票 Ticket Data Model
 */
public class TrainSplitTicketDataModel extends TrainPalBaseModel implements Serializable {
    /**
     * Static, so it is shared by every instance and is not written out by Java serialization;
     * nothing in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The getter hands back this same list, so edits a caller makes to it change the model.
     */
    private List<String> JourneyDescription;

    public List<String> getJourneyDescription() {
        return JourneyDescription;
    }

    public void setJourneyDescription(List<String> journeyDescription) {
        JourneyDescription = journeyDescription;
    }

    /**
     * Ticket modes for this solution, each pairing an outward and an inward journey as
     * TrainSplitTicketModeModel shows.
     */
    private List<TrainSplitTicketModeModel> TicketMode;
    private List<TrainPalTicketsModel> Tickets;

    public String getReturnType() {
        return ReturnType;
    }

    public void setReturnType(String returnType) {
        ReturnType = returnType;
    }

    private String ReturnType;
    private TrainSplitJourneyModeModel JourneyMode;

    /**
     * The accessor pair names the bean property originJourney while the field is IsOriginJourney;
     * mappers that read fields see the field name and bean introspection sees the property name,
     * so renaming either side can change which key is read or written.
     */
    public boolean isOriginJourney() {
        return IsOriginJourney;
    }

    public void setOriginJourney(boolean originJourney) {
        IsOriginJourney = originJourney;
    }

    /**
     * Defaults to false when never set.
     */
    private boolean IsOriginJourney;
    private List<String> JourneyTips;
    private String SolutionType;

    public String getSolutionCacheID() {
        return SolutionCacheID;
    }

    public void setSolutionCacheID(String solutionCacheID) {
        SolutionCacheID = solutionCacheID;
    }

    private String SolutionCacheID;
    private String SolutionID;
    private String Origin;
    private String Destination;
    private String DepartureDate;
    private String DepartureTime;
    private String ArrivalDate;
    private String ArrivalTime;
    private String Duration;
    /**
     * TotalPrice, SaveAmount, SavePercent, SplitTicketFee and OriginTotalPrice are stored
     * independently and no setter recomputes the others, so setting TotalPrice to 40 leaves
     * SaveAmount and SavePercent at their old values and the caller must update them. All default
     * to 0.0, which cannot be told apart from a real zero.
     */
    private double TotalPrice;
    private String JourneyNotification;
    private String ChangeInfo;
    private double SaveAmount;
    private double SavePercent;
    private double SplitTicketFee;
    private double OriginTotalPrice;
    /**
     * These two identifiers start with a lowercase letter, unlike the other fields, and any
     * mapping keyed on field names depends on that exact spelling.
     */
    private String outwardSplitSolutionId; // 去程的拆票方案id
    private String inwardSplitSolutionId; // 回程的拆票方案id
    private String Instruction; // 拆票指示

    /**
     * Second-leg fields mirroring Origin, Destination, the four date and time fields, Duration and
     * ChangeInfo; nothing here ties them to ReturnType, so callers decide when they apply.
     */
    private String ReturnOrigin;
    private String ReturnDestination;
    private String ReturnDepartureDate;
    private String ReturnDepartureTime;
    private String ReturnArrivalDate;
    private String ReturnArrivalTime;
    private String ReturnDuration;
    private String ReturnChangeInfo;

    /**
     * Kept as a free-form string; no constant set or check limits its values here.
     */
    private String SolutionSegmentType;

    private boolean CanShowMultSegmentResult;// 是否可以展示全拆

    /**
     * Stored as given; the class does not check that OriginTotalPrice exceeds TotalPrice or that
     * their difference equals SaveAmount.
     */
    public double getOriginTotalPrice() {
        return OriginTotalPrice;
    }

    public void setOriginTotalPrice(double originTotalPrice) {
        OriginTotalPrice = originTotalPrice;
    }

    public String getOutwardSplitSolutionId() {
        return outwardSplitSolutionId;
    }

    public void setOutwardSplitSolutionId(String outwardSplitSolutionId) {
        this.outwardSplitSolutionId = outwardSplitSolutionId;
    }

    public String getInwardSplitSolutionId() {
        return inwardSplitSolutionId;
    }

    public void setInwardSplitSolutionId(String inwardSplitSolutionId) {
        this.inwardSplitSolutionId = inwardSplitSolutionId;
    }

    public String getInstruction() {
        return Instruction;
    }

    public void setInstruction(String instruction) {
        Instruction = instruction;
    }

    public TrainSplitJourneyModeModel getJourneyMode() {
        return JourneyMode;
    }

    public void setJourneyMode(TrainSplitJourneyModeModel journeyMode) {
        JourneyMode = journeyMode;
    }

    public List<String> getJourneyTips() {
        return JourneyTips;
    }

    public void setJourneyTips(List<String> journeyTips) {
        JourneyTips = journeyTips;
    }

    public String getSolutionType() {
        return SolutionType;
    }

    public void setSolutionType(String solutionType) {
        SolutionType = solutionType;
    }


    public String getSolutionID() {
        return SolutionID;
    }


    public void setSolutionID(String solutionID) {
        SolutionID = solutionID;
    }


    public String getOrigin() {
        return Origin;
    }


    public void setOrigin(String origin) {
        Origin = origin;
    }


    public String getDestination() {
        return Destination;
    }


    public void setDestination(String destination) {
        Destination = destination;
    }


    public String getDepartureDate() {
        return DepartureDate;
    }


    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }


    public String getDepartureTime() {
        return DepartureTime;
    }


    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }


    public String getArrivalDate() {
        return ArrivalDate;
    }


    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }


    public String getArrivalTime() {
        return ArrivalTime;
    }


    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }


    public String getDuration() {
        return Duration;
    }


    public void setDuration(String duration) {
        Duration = duration;
    }


    public double getTotalPrice() {
        return TotalPrice;
    }


    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }


    public String getJourneyNotification() {
        return JourneyNotification;
    }


    public void setJourneyNotification(String journeyNotification) {
        JourneyNotification = journeyNotification;
    }


    public String getChangeInfo() {
        return ChangeInfo;
    }


    public void setChangeInfo(String changeInfo) {
        ChangeInfo = changeInfo;
    }


    public double getSaveAmount() {
        return SaveAmount;
    }


    public void setSaveAmount(double saveAmount) {
        SaveAmount = saveAmount;
    }


    /**
     * Returns the stored list itself, or null if none was set, so callers should check for null
     * before iterating.
     */
    public List<TrainSplitTicketModeModel> getTicketMode() {
        return TicketMode;
    }


    public void setTicketMode(
            List<TrainSplitTicketModeModel> ticketMode) {
        TicketMode = ticketMode;
    }


    /**
     * Like getTicketMode, returns the live list or null with no copy made.
     */
    public List<TrainPalTicketsModel> getTickets() {
        return Tickets;
    }


    public void setTickets(List<TrainPalTicketsModel> tickets) {
        Tickets = tickets;
    }

    public double getSavePercent() {
        return SavePercent;
    }

    public void setSavePercent(double savePercent) {
        SavePercent = savePercent;
    }

    /**
     * The fee is kept apart from TotalPrice, and this class does not add one to the other.
     */
    public double getSplitTicketFee() {
        return SplitTicketFee;
    }

    public void setSplitTicketFee(double splitTicketFee) {
        SplitTicketFee = splitTicketFee;
    }

    public String getReturnOrigin() {
        return ReturnOrigin;
    }

    public void setReturnOrigin(String returnOrigin) {
        ReturnOrigin = returnOrigin;
    }

    public String getReturnDestination() {
        return ReturnDestination;
    }

    public void setReturnDestination(String returnDestination) {
        ReturnDestination = returnDestination;
    }

    public String getReturnDepartureDate() {
        return ReturnDepartureDate;
    }

    public void setReturnDepartureDate(String returnDepartureDate) {
        ReturnDepartureDate = returnDepartureDate;
    }

    public String getReturnDepartureTime() {
        return ReturnDepartureTime;
    }

    public void setReturnDepartureTime(String returnDepartureTime) {
        ReturnDepartureTime = returnDepartureTime;
    }

    public String getReturnArrivalDate() {
        return ReturnArrivalDate;
    }

    public void setReturnArrivalDate(String returnArrivalDate) {
        ReturnArrivalDate = returnArrivalDate;
    }

    public String getReturnArrivalTime() {
        return ReturnArrivalTime;
    }

    public void setReturnArrivalTime(String returnArrivalTime) {
        ReturnArrivalTime = returnArrivalTime;
    }

    public String getReturnDuration() {
        return ReturnDuration;
    }

    public void setReturnDuration(String returnDuration) {
        ReturnDuration = returnDuration;
    }

    public String getReturnChangeInfo() {
        return ReturnChangeInfo;
    }

    public void setReturnChangeInfo(String returnChangeInfo) {
        ReturnChangeInfo = returnChangeInfo;
    }

    public String getSolutionSegmentType() {
        return SolutionSegmentType;
    }

    public void setSolutionSegmentType(String solutionSegmentType) {
        SolutionSegmentType = solutionSegmentType;
    }

    /**
     * Bean property canShowMultSegmentResult over the field CanShowMultSegmentResult; false until
     * set.
     */
    public boolean isCanShowMultSegmentResult() {
        return CanShowMultSegmentResult;
    }

    public void setCanShowMultSegmentResult(boolean canShowMultSegmentResult) {
        CanShowMultSegmentResult = canShowMultSegmentResult;
    }

}
