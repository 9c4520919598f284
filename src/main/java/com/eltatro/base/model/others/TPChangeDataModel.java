/*
 * Flat record of one order's journey and price data. It holds origin and destination, outward and
 * return dates and times, passenger counts by group, prices as doubles, a state string, rail cards
 * and a PriceDetailModel. It extends TrainPalBaseModel and has no logic of its own: every getter
 * returns its field unchanged and every setter overwrites one field. Dates and times are plain
 * strings, so they keep whatever format the setter was given, and nothing here parses or checks
 * them.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.PriceDetailModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalOrderGarvoRiaModel;

import java.util.List;

public class TPChangeDataModel extends TrainPalBaseModel {
   public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Arrival date and time are stored as two separate strings; a reader that needs a single
     * moment has to combine them itself.
     */
    private String ArrivalDate;
    private String ArrivalTime;
    /**
     * Passenger counts are kept per group, and no total is stored; for example, 2 adults, 1 child
     * and 0 seniors give 3, which the reader must add up.
     */
    private int Adult;
    private int Child;
    private int Senior;
    private String Email;
    /**
     * Departure date and time are split the same way as arrival, and no order between departure
     * and arrival is checked.
     */
    private String DepartureDate;
    private String DepartureTime;
    private String Destination;
    private long OrderID;
    /**
     * OrderPrice and TicketPrice are independent doubles; nothing here derives either one from the
     * other or from PriceDetails.
     */
    private double OrderPrice;
    /**
     * Free-text state rather than a fixed set of values, so comparisons against it depend on the
     * exact string stored.
     */
    private String OrderState;
    /**
     * Numeric type code; reads 0 when never set.
     */
    private int OrderType;
    private String Origin;
    private String TicketingOption;
    private String ValidPeriod;
    private String BusinessType;
    /**
     * Backing field for isOpen() and setOpen(); starts false.
     */
    private boolean isOpen;
    private PriceDetailModel PriceDetails;
    /**
     * Held by reference; it stays null until setRailCards is called, so a reader should check it
     * before iterating.
     */
    private List<TrainPalOrderGarvoRiaModel> RailCards;
    private double TicketPrice;
    /**
     * Return-leg fields are independent of hasInwardJourney: setting them does not change the
     * flag, and the flag does not clear them.
     */
    private String ReturnArrivalTime;
    private String ReturnDepartureTime;
    private String ReturnDepartureDate;
    /**
     * A second long order ID kept alongside OrderID; each has its own setter, and neither is
     * derived from the other.
     */
    private long CtripOrderID;
    /**
     * Starts false; read through isHasInwardJourney().
     */
    private boolean hasInwardJourney;
    private String ReturnArrivalDate;

    public int getAdult() {
        return this.Adult;
    }

    public String getArrivalDate() {
        return this.ArrivalDate;
    }

    public String getArrivalTime() {
        return this.ArrivalTime;
    }

    public String getBusinessType() {
        return this.BusinessType;
    }

    public int getChild() {
        return this.Child;
    }

    public long getCtripOrderID() {
        return this.CtripOrderID;
    }

    public String getDepartureDate() {
        return this.DepartureDate;
    }

    public String getDepartureTime() {
        return this.DepartureTime;
    }

    public String getDestination() {
        return this.Destination;
    }

    public String getEmail() {
        return this.Email;
    }

    public long getOrderID() {
        return this.OrderID;
    }

    public double getOrderPrice() {
        return this.OrderPrice;
    }

    public String getOrderState() {
        return this.OrderState;
    }

    public int getOrderType() {
        return this.OrderType;
    }

    public String getOrigin() {
        return this.Origin;
    }

    public PriceDetailModel getPriceDetails() {
        return this.PriceDetails;
    }

    public List<TrainPalOrderGarvoRiaModel> getRailCards() {
        return this.RailCards;
    }

    public String getReturnArrivalDate() {
        return this.ReturnArrivalDate;
    }

    public String getReturnArrivalTime() {
        return this.ReturnArrivalTime;
    }

    public String getReturnDepartureDate() {
        return this.ReturnDepartureDate;
    }

    public String getReturnDepartureTime() {
        return this.ReturnDepartureTime;
    }

    public int getSenior() {
        return this.Senior;
    }

    public double getTicketPrice() {
        return this.TicketPrice;
    }

    public String getTicketingOption() {
        return this.TicketingOption;
    }

    public String getValidPeriod() {
        return this.ValidPeriod;
    }

    public boolean isHasInwardJourney() {
        return this.hasInwardJourney;
    }

    public boolean isOpen() {
        return this.isOpen;
    }

    public void setAdult(int adult) {
        this.Adult = adult;
    }

    public void setArrivalDate(String arrivalDate) {
        this.ArrivalDate = arrivalDate;
    }

    public void setArrivalTime(String arrivalTime) {
        this.ArrivalTime = arrivalTime;
    }

    public void setBusinessType(String businessType) {
        this.BusinessType = businessType;
    }

    public void setChild(int child) {
        this.Child = child;
    }

    public void setCtripOrderID(long ctripOrderID) {
        this.CtripOrderID = ctripOrderID;
    }

    public void setDepartureDate(String departureDate) {
        this.DepartureDate = departureDate;
    }

    public void setDepartureTime(String departureTime) {
        this.DepartureTime = departureTime;
    }

    public void setDestination(String destination) {
        this.Destination = destination;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public void setHasInwardJourney(boolean hasInwardJourney) {
        this.hasInwardJourney = hasInwardJourney;
    }

    /**
     * Writes the isOpen backing field, which isOpen() returns.
     */
    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public void setOrderID(long orderID) {
        this.OrderID = orderID;
    }

    public void setOrderPrice(double orderPrice) {
        this.OrderPrice = orderPrice;
    }

    public void setOrderState(String orderState) {
        this.OrderState = orderState;
    }

    public void setOrderType(int orderType) {
        this.OrderType = orderType;
    }

    public void setOrigin(String origin) {
        this.Origin = origin;
    }

    public void setPriceDetails(PriceDetailModel priceDetails) {
        this.PriceDetails = priceDetails;
    }

    public void setRailCards(List<TrainPalOrderGarvoRiaModel> railCards) {
        this.RailCards = railCards;
    }

    public void setReturnArrivalDate(String returnArrivalDate) {
        this.ReturnArrivalDate = returnArrivalDate;
    }

    public void setReturnArrivalTime(String returnArrivalTime) {
        this.ReturnArrivalTime = returnArrivalTime;
    }

    public void setReturnDepartureDate(String returnDepartureDate) {
        this.ReturnDepartureDate = returnDepartureDate;
    }

    public void setReturnDepartureTime(String returnDepartureTime) {
        this.ReturnDepartureTime = returnDepartureTime;
    }

    /**
     * No range check, so a negative count is stored as given.
     */
    public void setSenior(int senior) {
        this.Senior = senior;
    }

    public void setTicketPrice(double ticketPrice) {
        this.TicketPrice = ticketPrice;
    }

    public void setTicketingOption(String ticketingOption) {
        this.TicketingOption = ticketingOption;
    }

    /**
     * Stored as given, with no comparison against the departure or arrival dates.
     */
    public void setValidPeriod(String validPeriod) {
        this.ValidPeriod = validPeriod;
    }
}
