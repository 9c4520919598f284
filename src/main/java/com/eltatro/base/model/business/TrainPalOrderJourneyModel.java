/*
 * Holds one journey of an order: dates and times, origin and destination with their codes and
 * platforms, fare class, ticket name and type, validity, passenger counts by category, status
 * flags, and lists of e-tickets, RailCards entries and segments. Every method is a plain getter or
 * setter over one field, with no validation and no derived values, so figures such as the total
 * passenger count have to be worked out by callers from the separate count fields.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Extends TrainPalBaseModel but, unlike TrainPalJourneysModel, does not itself implement
 * Serializable; whether it is serializable depends on that base class.
 */
public class TrainPalOrderJourneyModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The five passenger counts (adult, baby, children, senior, youth) are ints that start at 0,
     * and nothing here keeps them non-negative or ties them to the number of ETickets entries. For
     * example, 2 adults and 1 child make a party of 3 only once a caller adds AdultCount,
     * ChildrenCount and the rest.
     */
    private int AdultCount;
    private String ArrivalDate;
    private String ArrivalTime;
    private int BabyCount;
    private String ChangeInfo;
    private int ChildrenCount;
    private String DepartureDate;
    private String DepartureTime;
    private String Description;
    private String Destination;
    private String DestinationCode;
    private String DestinationPlatform;
    private String Duration;
    private String FareClass;
    private String FareSrc;
    private String ID;
    /**
     * Held as free text; no method here restricts or interprets its values, and nothing keeps it
     * in step with IsCancelled.
     */
    private String JourneyStatus;
    private String Origin;
    private String OriginCode;
    private String OriginPlatform;
    private int SeniorCount;
    private String TicketName;
    private String TicketType;
    /**
     * The total price is text, not a number, so callers must parse it before any arithmetic.
     */
    private String TotalPrice;
    /**
     * ValidPeriod and validUntil are separate strings; setValidUntil writes the lower-case
     * validUntil field, and no code derives one from the other.
     */
    private String ValidPeriod;
    private String validUntil;
    private int YouthCount;
    /**
     * Primitive flags that default to false when unset; they are read through isCancelled, isOpen
     * and isRefundableFlag and written through setCancelled, setOpen and setRefundableFlag.
     */
    private boolean IsCancelled;
    private boolean IsOpen;
    private boolean RefundableFlag;
    /**
     * The three lists start null, and their getters return the stored lists themselves, so callers
     * must check for null, and anything they add or remove changes this model.
     */
    private List<TrainPalOrderJourneyETicketModel> ETickets;
    private List<TrainPalOrderGarvoRiaModel> RailCards;
    /**
     * Its elements are TrainPalOrderSegmentModel, not the TrainPalSegmentModel used by
     * TrainPalJourneysModel, so segment lists from the two models cannot be handed to each other
     * directly.
     */
    private List<TrainPalOrderSegmentModel> SegmentList;

    public int getAdultCount() {
        return AdultCount;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public int getBabyCount() {
        return BabyCount;
    }

    public String getChangeInfo() {
        return ChangeInfo;
    }

    public int getChildrenCount() {
        return ChildrenCount;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public String getDescription() {
        return Description;
    }

    public String getDestination() {
        return Destination;
    }

    public String getDestinationCode() {
        return DestinationCode;
    }

    public String getDestinationPlatform() {
        return DestinationPlatform;
    }

    public String getDuration() {
        return Duration;
    }

    public List<TrainPalOrderJourneyETicketModel> getETickets() {
        return ETickets;
    }

    public String getFareClass() {
        return FareClass;
    }

    public String getFareSrc() {
        return FareSrc;
    }

    public String getID() {
        return ID;
    }

    public String getJourneyStatus() {
        return JourneyStatus;
    }

    public String getOrigin() {
        return Origin;
    }

    public String getOriginCode() {
        return OriginCode;
    }

    public String getOriginPlatform() {
        return OriginPlatform;
    }

    public List<TrainPalOrderGarvoRiaModel> getRailCards() {
        return RailCards;
    }

    public List<TrainPalOrderSegmentModel> getSegmentList() {
        return SegmentList;
    }

    public int getSeniorCount() {
        return SeniorCount;
    }

    public String getTicketName() {
        return TicketName;
    }

    public String getTicketType() {
        return TicketType;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public String getValidPeriod() {
        return ValidPeriod;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public int getYouthCount() {
        return YouthCount;
    }

    public boolean isCancelled() {
        return IsCancelled;
    }

    public boolean isOpen() {
        return IsOpen;
    }

    public boolean isRefundableFlag() {
        return RefundableFlag;
    }

    /**
     * Stores the count as given; a negative value is kept unchanged.
     */
    public void setAdultCount(int AdultCount) {
        this.AdultCount = AdultCount;
    }

    public void setArrivalDate(String ArrivalDate) {
        this.ArrivalDate = ArrivalDate;
    }

    public void setArrivalTime(String ArrivalTime) {
        this.ArrivalTime = ArrivalTime;
    }

    public void setBabyCount(int BabyCount) {
        this.BabyCount = BabyCount;
    }

    public void setCancelled(boolean Cancelled) {
        this.IsCancelled = Cancelled;
    }

    public void setChangeInfo(String ChangeInfo) {
        this.ChangeInfo = ChangeInfo;
    }

    public void setChildrenCount(int ChildrenCount) {
        this.ChildrenCount = ChildrenCount;
    }

    public void setDepartureDate(String DepartureDate) {
        this.DepartureDate = DepartureDate;
    }

    public void setDepartureTime(String DepartureTime) {
        this.DepartureTime = DepartureTime;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setDestination(String Destination) {
        this.Destination = Destination;
    }

    public void setDestinationCode(String DestinationCode) {
        this.DestinationCode = DestinationCode;
    }

    public void setDestinationPlatform(String DestinationPlatform) {
        this.DestinationPlatform = DestinationPlatform;
    }

    public void setDuration(String Duration) {
        this.Duration = Duration;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here.
     */
    public void setETickets(List<TrainPalOrderJourneyETicketModel> ETickets) {
        this.ETickets = ETickets;
    }

    public void setFareClass(String FareClass) {
        this.FareClass = FareClass;
    }

    public void setFareSrc(String FareSrc) {
        this.FareSrc = FareSrc;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setJourneyStatus(String JourneyStatus) {
        this.JourneyStatus = JourneyStatus;
    }

    public void setOpen(boolean Open) {
        this.IsOpen = Open;
    }

    public void setOrigin(String Origin) {
        this.Origin = Origin;
    }

    public void setOriginCode(String OriginCode) {
        this.OriginCode = OriginCode;
    }

    public void setOriginPlatform(String OriginPlatform) {
        this.OriginPlatform = OriginPlatform;
    }

    public void setRailCards(List<TrainPalOrderGarvoRiaModel> RailCards) {
        this.RailCards = RailCards;
    }

    public void setRefundableFlag(boolean RefundableFlag) {
        this.RefundableFlag = RefundableFlag;
    }

    public void setSegmentList(List<TrainPalOrderSegmentModel> SegmentList) {
        this.SegmentList = SegmentList;
    }

    public void setSeniorCount(int SeniorCount) {
        this.SeniorCount = SeniorCount;
    }

    public void setTicketName(String TicketName) {
        this.TicketName = TicketName;
    }

    public void setTicketType(String TicketType) {
        this.TicketType = TicketType;
    }

    public void setTotalPrice(String TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public void setValidPeriod(String ValidPeriod) {
        this.ValidPeriod = ValidPeriod;
    }

    public void setValidUntil(String ValidUntil) {
        this.validUntil = ValidUntil;
    }

    public void setYouthCount(int YouthCount) {
        this.YouthCount = YouthCount;
    }
}
