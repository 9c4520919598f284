/*
 * Holds one bus journey: departure and arrival times and dates, origin and destination, stop
 * count, duration, prices and currency, tickets, segments, operator logo URLs, and flags for
 * e-tickets and sold-out state. Each private field has a plain getter and setter that store and
 * return the value as given, with no checks, copies or derived values. Three boolean flags are
 * public fields with no accessors, so callers read and assign them directly. The class extends
 * TrainPalBaseModel.
 */
package com.eltatro.base.model.bus;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.math.BigDecimal;
import java.util.List;

public class TPBUSJourneyModel extends TrainPalBaseModel {
    public static final int TYPE_HEADER=2;
    public static final int TYPE_FOOTER=3;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * No method here sets these three flags, so each stays false until a caller assigns it.
     */
    public boolean isFastest;
    public boolean isCheapest;
    public boolean isSameStation;
    /**
     * Departure station time
     */
    private String DepartureTime;
    /**
     * Arrival station time
     */
    private String ArrivalTime;
    /**
     * Arrival stations number
     */
    private int Stops;
    /**
     * Price including service fee
     */
    private Double TotalPrice;
    /**
     * Currency code
     */
    private String Currency;

    private String Origin;

    private String Destination;
    /**
     * 000HH:MM格式
     */
    private String Duration;

    private String DepartureDate;

    private String ArrivalDate;

    private List<TPBUSTicketModel>  Tickets;

    private List<TPBUSSegmentModel>  SegmentList;
    private String  ID;

    /**
     * 运营商
     */
    private List<String>  LogoUrlList;
    /**
     * 是否可电子票
     */
    private boolean AllowMobileAndETicket;

    /**
     * 满仓
     */
    private boolean SoldOut;

    /**
     * Held as a BigDecimal while TotalPrice is a Double; nothing in this class converts between
     * the two or relates them.
     */
    private BigDecimal DiscountPrice;

    private String CouponCode;

    public String getCurrency() {
        return this.Currency;
    }

    public String getOrigin() {
        return this.Origin;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this model; it is null
     * until setTickets is called.
     */
    public List<TPBUSTicketModel> getTickets() {
        return this.Tickets;
    }

    public void setCurrency(String Currency) {
        this.Currency = Currency;
    }

    public void setOrigin(String Origin) {
        this.Origin = Origin;
    }

    /**
     * Keeps the caller's list reference rather than a copy, including a null.
     */
    public void setTickets(List<TPBUSTicketModel>  Tickets) {
        this.Tickets = Tickets;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public String getDepartureTime() {
        return this.DepartureTime;
    }

    public void setArrivalTime(String ArrivalTime) {
        this.ArrivalTime = ArrivalTime;
    }

    public void setDepartureTime(String DepartureTime) {
        this.DepartureTime = DepartureTime;
    }

    /**
     * An int that defaults to 0 when never set, so an unset count reads the same as a journey with
     * zero stops.
     */
    public int getStops() {
        return this.Stops;
    }

    /**
     * A boxed Double that stays null until set; unboxing an unset value into a double throws
     * NullPointerException.
     */
    public Double getTotalPrice() {
        return this.TotalPrice;
    }

    public void setStops(int Stops) {
        this.Stops = Stops;
    }

    public void setTotalPrice(Double TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public String getDestination() {
        return this.Destination;
    }

    public void setDestination(String Destination) {
        this.Destination = Destination;
    }

    /**
     * Shares the stored list with the caller in the same way as getTickets.
     */
    public List<TPBUSSegmentModel> getSegmentList() {
        return this.SegmentList;
    }

    public void setSegmentList(List<TPBUSSegmentModel>  SegmentList) {
        this.SegmentList = SegmentList;
    }

    public String getDuration() {
        return this.Duration;
    }

    public void setDuration(String Duration) {
        this.Duration = Duration;
    }

    public String getDepartureDate() {
        return this.DepartureDate;
    }

    public void setDepartureDate(String DepartureDate) {
        this.DepartureDate = DepartureDate;
    }

    public String getArrivalDate() {
        return this.ArrivalDate;
    }

    public void setArrivalDate(String ArrivalDate) {
        this.ArrivalDate = ArrivalDate;
    }

    public String getID() {
        return this.ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Returns the stored URL list directly; an empty or null list is passed through unchanged.
     */
    public List<String>  getLogoUrlList() {
        return this.LogoUrlList;
    }

    public void setLogoUrlList(List<String>  LogoUrlList) {
        this.LogoUrlList = LogoUrlList;
    }

    public boolean isAllowMobileAndETicket() {
        return AllowMobileAndETicket;
    }

    /**
     * The parameter name is lowercase, so the unqualified name on the left refers to the field.
     */
    public void setAllowMobileAndETicket(boolean allowMobileAndETicket) {
        AllowMobileAndETicket = allowMobileAndETicket;
    }

    public boolean isSoldOut() {
        return this.SoldOut;
    }

    public void setSoldOut(boolean SoldOut) {
        this.SoldOut = SoldOut;
    }

    public BigDecimal getDiscountPrice() {
        return this.DiscountPrice;
    }

    public void setDiscountPrice(BigDecimal DiscountPrice) {
        this.DiscountPrice = DiscountPrice;
    }

    public String getCouponCode() {
        return this.CouponCode;
    }

    public void setCouponCode(String CouponCode) {
        this.CouponCode = CouponCode;
    }
}
