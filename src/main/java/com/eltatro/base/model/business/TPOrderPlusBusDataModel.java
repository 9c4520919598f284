/*
 * Describes one PlusBus entry of an order: passenger count, journey flag, price, validity, state,
 * location code and name, and a list of TPUKETicketModel e-tickets. TPOrderPlusBusModel keeps a
 * list of these entries alongside its own total. Each accessor reads or writes a single field with
 * no checks, so keeping this price consistent with any total elsewhere is up to the caller.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.pkpass.TPUKETicketModel;

import java.util.List;

public class TPOrderPlusBusDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int passengerNumber;
    private int journeyFlag;
    /**
     * price is a double, so summing several entries can carry floating-point rounding error; for
     * example, 0.1 + 0.2 yields 0.30000000000000004.
     */
    private double price;
    /**
     * validuntil and plusBusState are plain strings, and no date or state parsing happens in this
     * class.
     */
    private String validuntil;
    private String plusBusState;
    private String locationCode;
    private String locationName;
    /**
     * The ticket list is stored by reference and is null until set, so an entry without tickets
     * may hold null rather than an empty list.
     */
    private List<TPUKETicketModel> plusBusETicket;

    public int getPassengerNumber() {
        return passengerNumber;
    }

    public void setPassengerNumber(int passengerNumber) {
        this.passengerNumber = passengerNumber;
    }

    public int getJourneyFlag() {
        return journeyFlag;
    }

    public void setJourneyFlag(int journeyFlag) {
        this.journeyFlag = journeyFlag;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getValiduntil() {
        return validuntil;
    }

    public void setValiduntil(String validuntil) {
        this.validuntil = validuntil;
    }

    public String getPlusBusState() {
        return plusBusState;
    }

    public void setPlusBusState(String plusBusState) {
        this.plusBusState = plusBusState;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public List<TPUKETicketModel> getPlusBusETicket() {
        return plusBusETicket;
    }

    public void setPlusBusETicket(List<TPUKETicketModel> plusBusETicket) {
        this.plusBusETicket = plusBusETicket;
    }
}
