/*
 * Describes one ticket fare in a payment: name, price, fare and supplier codes, validity, count,
 * rail cards and several lists of allowed options and locations. It only stores data. Getters
 * return exactly what the setters stored, and nothing checks or derives any value. The list
 * setters keep the caller's list reference rather than a copy, so later changes to that list show
 * through the getters. Reference fields stay null until set, and numeric fields stay 0.
 */
package com.eltatro.base.model.payment.business;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalOrderGarvoRiaModel;

import java.util.List;

/**
 * @des Payment
 */
public class TPPayTicketModel extends TrainPalBaseModel {
    private String TicketName;
    /**
     * Price is a double, so callers that add several prices carry binary floating-point rounding.
     * For example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double Price;
    private String Description;
    private String FareID;
    private String SupplierCode;
    private String FareSrc;
    private String TicketType;
    private String FareClass;
    /**
     * ValidityCode and ValidPeriod are separate strings. Nothing keeps them consistent with each
     * other.
     */
    private String ValidityCode;
    private String ValidPeriod;
    /**
     * TicketCount is independent of Price. The class never multiplies or checks them against each
     * other.
     */
    private int TicketCount;
    /**
     * Holds TrainPalOrderGarvoRiaModel items, unlike the other lists, which hold plain strings.
     * getRailCards may return null if the list was never set.
     */
    private List<TrainPalOrderGarvoRiaModel> RailCards;
    private List<String> PreferenceList;
    private List<String> TicketingOptionList;
    private List<String> AllowWardOnLocationList;
    private List<String> AllowWardOffLocationList;
    /**
     * This is the only field named in lower camel case. Its accessors are getSeasonType and
     * setSeasonType, and it defaults to 0.
     */
    private int seasonType;

    public List<String> getAllowWardOffLocationList() {
        return AllowWardOffLocationList;
    }

    public List<String> getAllowWardOnLocationList() {
        return AllowWardOnLocationList;
    }

    public String getDescription() {
        return Description;
    }

    public String getFareClass() {
        return FareClass;
    }

    public String getFareID() {
        return FareID;
    }

    public String getFareSrc() {
        return FareSrc;
    }

    public List<String> getPreferenceList() {
        return PreferenceList;
    }

    public double getPrice() {
        return Price;
    }

    public List<TrainPalOrderGarvoRiaModel> getRailCards() {
        return RailCards;
    }

    public int getSeasonType() {
        return seasonType;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public int getTicketCount() {
        return TicketCount;
    }

    public String getTicketName() {
        return TicketName;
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

    public void setAllowWardOffLocationList(List<String> allowWardOffLocationList) {
        AllowWardOffLocationList = allowWardOffLocationList;
    }

    public void setAllowWardOnLocationList(List<String> allowWardOnLocationList) {
        AllowWardOnLocationList = allowWardOnLocationList;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setFareClass(String fareClass) {
        FareClass = fareClass;
    }

    public void setFareID(String fareID) {
        FareID = fareID;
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

    public void setRailCards(List<TrainPalOrderGarvoRiaModel> railCards) {
        RailCards = railCards;
    }

    public void setSeasonType(int seasonType) {
        this.seasonType = seasonType;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public void setTicketCount(int ticketCount) {
        TicketCount = ticketCount;
    }

    public void setTicketName(String ticketName) {
        TicketName = ticketName;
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
