/*
 * Describes one fare offer: its price and ticket price as doubles, currency, fare class and fare
 * IDs, supplier data, validity, refund and change flags with their policy texts, rail cards,
 * special fares and a price detail object. Selection and expansion flags are stored alongside
 * these values. Child tickets and sub-tickets of this same type let one fare nest others. Every
 * getter returns its field unchanged except getFareSrc, which turns null into an empty string.
 */
package com.eltatro.base.model.business;

import java.io.Serializable;
import java.util.List;

public class TrainPalTicketsModel extends TrainPalBaseModel implements Serializable {
    /**
     * As with every list here, the getter returns the stored list and the setter keeps the
     * caller's reference without copying it, and the field stays null until it is set.
     */
    private List<String> AllowWardOffLocationList;
    private List<String> AllowWardOnLocationList;
    /**
     * ChildTickets and SubTickets are two separate lists of this same type. Nothing here links
     * them or fills one from the other, so a recursive walk must check both lists for null at
     * every level.
     */
    private List<TrainPalTicketsModel> ChildTickets;
    private String Currency;
    private String Description;
    private String FareClass;
    private String FareID;
    private String FareSrc;
    private List<String> PreferenceList;
    /**
     * Price and TicketPrice are separate doubles, and this class enforces no link between them.
     * Both read 0.0 when unset, and sums of double amounts can pick up rounding errors; for
     * example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double Price;
    private String SpecialFareRule;
    private String SupplierCode;
    private String SupplierFareClass;
    /**
     * The ticket count is an int that defaults to 0, so an unset count looks the same as zero
     * tickets.
     */
    private int TicketCount;
    private String TicketName;
    private double TicketPrice;
    private String TicketType;
    private String ValidPeriod;
    private String ValidityCode;
    /**
     * These two flags start false and change only through setExpand and setSelected; unlike the
     * split segment's public isExpand, they are private.
     */
    private boolean isExpand;
    private boolean isSelected;
    /**
     * Both fare flags default to false, so a fare whose refundable flag was never set reads the
     * same as one marked non-refundable.
     */
    private boolean FareRefundableFlag;
    private boolean FareChangeableFlag;
    private List<String> FareRefundPolicyList;
    private List<String> FareChangePolicyList;
    private List<TrainPalTicketsModel> SubTickets;
    /**
     * The season type is an int that defaults to 0; this class gives its values no meaning.
     */
    private int seasonType;
    private List<TrainPalOrderGarvoRiaModel> RailCards;
    private List<TPTicketSpecialFareModel> SpecialFares;
    private List<String> TicketingOptionList;
    private List<String> TicketPolicyList;
    private TPTicketPriceDetailModel PriceDetail;

    public List<String> getAllowWardOffLocationList() {
        return AllowWardOffLocationList;
    }

    public List<String> getAllowWardOnLocationList() {
        return AllowWardOnLocationList;
    }

    public List<TrainPalTicketsModel> getChildTickets() {
        return ChildTickets;
    }

    public String getCurrency() {
        return Currency;
    }

    public String getDescription() {
        return Description;
    }

    public List<String> getFareChangePolicyList() {
        return FareChangePolicyList;
    }

    public String getFareClass() {
        return FareClass;
    }

    public String getFareID() {
        return FareID;
    }

    public List<String> getFareRefundPolicyList() {
        return FareRefundPolicyList;
    }

    public String getFareSrc() {
        // Returns "" in place of null, so callers can compare the value or call string methods on
        // it without a null check. setFareSrc can still store null, so the field and the getter
        // can differ: after setFareSrc(null), getFareSrc() returns "".
        return FareSrc == null ? "" : FareSrc;
    }

    public List<String> getPreferenceList() {
        return PreferenceList;
    }

    public double getPrice() {
        return Price;
    }

    public TPTicketPriceDetailModel getPriceDetail() {
        return PriceDetail;
    }

    public List<TrainPalOrderGarvoRiaModel> getRailCards() {
        return RailCards;
    }

    public int getSeasonType() {
        return seasonType;
    }

    public String getSpecialFareRule() {
        return SpecialFareRule;
    }

    public List<TPTicketSpecialFareModel> getSpecialFares() {
        return SpecialFares;
    }

    public List<TrainPalTicketsModel> getSubTickets() {
        return SubTickets;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public String getSupplierFareClass() {
        return SupplierFareClass;
    }

    public int getTicketCount() {
        return TicketCount;
    }

    public String getTicketName() {
        return TicketName;
    }

    public List<String> getTicketPolicyList() {
        return TicketPolicyList;
    }

    public double getTicketPrice() {
        return TicketPrice;
    }

    public String getTicketType() {
        return TicketType;
    }

    public List<String> getTicketingOptionList() {
        return TicketingOptionList;
    }

    public String getValidPeriod() {
        return ValidPeriod;
    }

    public String getValidityCode() {
        return ValidityCode;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isFareChangeableFlag() {
        return FareChangeableFlag;
    }

    public boolean isFareRefundableFlag() {
        return FareRefundableFlag;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAllowWardOffLocationList(List<String> allowWardOffLocationList) {
        AllowWardOffLocationList = allowWardOffLocationList;
    }

    public void setAllowWardOnLocationList(List<String> allowWardOnLocationList) {
        AllowWardOnLocationList = allowWardOnLocationList;
    }

    public void setChildTickets(List<TrainPalTicketsModel> childTickets) {
        ChildTickets = childTickets;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setFareChangePolicyList(List<String> fareChangePolicyList) {
        FareChangePolicyList = fareChangePolicyList;
    }

    public void setFareChangeableFlag(boolean fareChangeableFlag) {
        FareChangeableFlag = fareChangeableFlag;
    }

    public void setFareClass(String fareClass) {
        FareClass = fareClass;
    }

    public void setFareID(String fareID) {
        FareID = fareID;
    }

    public void setFareRefundPolicyList(List<String> fareRefundPolicyList) {
        FareRefundPolicyList = fareRefundPolicyList;
    }

    public void setFareRefundableFlag(boolean fareRefundableFlag) {
        FareRefundableFlag = fareRefundableFlag;
    }

    public void setFareSrc(String fareSrc) {
        FareSrc = fareSrc;
    }

    public void setPreferenceList(List<String> preferenceList) {
        PreferenceList = preferenceList;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setPriceDetail(TPTicketPriceDetailModel priceDetail) {
        PriceDetail = priceDetail;
    }

    public void setRailCards(List<TrainPalOrderGarvoRiaModel> railCards) {
        RailCards = railCards;
    }

    public void setSeasonType(int seasonType) {
        this.seasonType = seasonType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSpecialFareRule(String specialFareRule) {
        SpecialFareRule = specialFareRule;
    }

    public void setSpecialFares(List<TPTicketSpecialFareModel> specialFares) {
        SpecialFares = specialFares;
    }

    public void setSubTickets(List<TrainPalTicketsModel> subTickets) {
        SubTickets = subTickets;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public void setSupplierFareClass(String supplierFareClass) {
        SupplierFareClass = supplierFareClass;
    }

    public void setTicketCount(int ticketCount) {
        TicketCount = ticketCount;
    }

    public void setTicketName(String ticketName) {
        TicketName = ticketName;
    }

    public void setTicketPolicyList(List<String> ticketPolicyList) {
        TicketPolicyList = ticketPolicyList;
    }

    public void setTicketPrice(double ticketPrice) {
        TicketPrice = ticketPrice;
    }

    public void setTicketType(String ticketType) {
        TicketType = ticketType;
    }

    public void setTicketingOptionList(List<String> ticketingOptionList) {
        TicketingOptionList = ticketingOptionList;
    }

    public void setValidPeriod(String validPeriod) {
        ValidPeriod = validPeriod;
    }

    public void setValidityCode(String validityCode) {
        ValidityCode = validityCode;
    }
}
