/*
 * Holds the values of one summary record on top of BaseTraceModel: origin and destination names
 * and codes, outward and inward depart-by strings, how the ticket is obtained, seat preferences,
 * transit type and four money amounts. Each accessor reads or writes one field with no checks and
 * no link to any other field.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

import java.util.List;

public class SplitSummaryTraceModel extends BaseTraceModel {
    private String DestinationStation;
    private String DestinationStationCode;
    /**
     * HowToGetTicket and TransitType are free text; no allowed values are checked here.
     */
    private String HowToGetTicket;
    /**
     * InwardDepartBy stays null until set, so readers must allow for it being absent.
     */
    private String InwardDepartBy;
    private String OriginStation;
    private String OriginStationCode;
    private String OutwardDepartBy;
    /**
     * Price, PromoteDiscountApplied, Save and TipAmount are independent doubles defaulting to 0.0;
     * none is derived from another, so setting Price to 40.0 leaves Save unchanged.
     */
    private double Price;
    private double PromoteDiscountApplied;
    private double Save;
    /**
     * Kept as the caller's list, not a copy, so later changes to that list show through
     * getSeatPreference; null is accepted.
     */
    private List<String> SeatPreference;
    private double TipAmount;
    private String TransitType;

    public String getDestinationStation() {
        return DestinationStation;
    }

    public String getDestinationStationCode() {
        return DestinationStationCode;
    }

    public String getHowToGetTicket() {
        return HowToGetTicket;
    }

    public String getInwardDepartBy() {
        return InwardDepartBy;
    }

    public String getOriginStation() {
        return OriginStation;
    }

    public String getOriginStationCode() {
        return OriginStationCode;
    }

    public String getOutwardDepartBy() {
        return OutwardDepartBy;
    }

    public double getPrice() {
        return Price;
    }

    public double getPromoteDiscountApplied() {
        return PromoteDiscountApplied;
    }

    public double getSave() {
        return Save;
    }

    public List<String> getSeatPreference() {
        return SeatPreference;
    }

    public double getTipAmount() {
        return TipAmount;
    }

    public String getTransitType() {
        return TransitType;
    }

    public void setDestinationStation(String destinationStation) {
        DestinationStation = destinationStation;
    }

    public void setDestinationStationCode(String destinationStationCode) {
        DestinationStationCode = destinationStationCode;
    }

    public void setHowToGetTicket(String howToGetTicket) {
        HowToGetTicket = howToGetTicket;
    }

    public void setInwardDepartBy(String inwardDepartBy) {
        InwardDepartBy = inwardDepartBy;
    }

    public void setOriginStation(String originStation) {
        OriginStation = originStation;
    }

    public void setOriginStationCode(String originStationCode) {
        OriginStationCode = originStationCode;
    }

    public void setOutwardDepartBy(String outwardDepartBy) {
        OutwardDepartBy = outwardDepartBy;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setPromoteDiscountApplied(double promoteDiscountApplied) {
        PromoteDiscountApplied = promoteDiscountApplied;
    }

    public void setSave(double save) {
        Save = save;
    }

    public void setSeatPreference(List<String> seatPreference) {
        SeatPreference = seatPreference;
    }

    public void setTipAmount(double tipAmount) {
        TipAmount = tipAmount;
    }

    public void setTransitType(String transitType) {
        TransitType = transitType;
    }
}
