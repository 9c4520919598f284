/*
 * Describes one journey in a payment: origin, destination, duration, departure and arrival date
 * and time as strings, an id, an open flag, a single ticket model and a list of ticket models.
 * Values pass through unchanged and are never parsed. GarvoRiaList's getter goes through
 * StringUtils.safeList, unlike the other getters.
 */
package com.eltatro.base.model.payment.business;

import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

import com.eltatro.base.util.util.StringUtils;

/**
 * @des Payment
 */
public class TPPaymentJourneyModel extends TrainPalBaseModel {
    private String Destination;
    private String Origin;
    private String Duration;
    /**
     * Dates and times are kept as four separate strings. Nothing parses them or checks that
     * arrival follows departure.
     */
    private String DepartureDate;
    private String DepartureTime;
    private String ArrivalDate;
    private String ArrivalTime;
    private String ID;
    /**
     * getGarvoRiaList goes through StringUtils.safeList, while getTicketModelList returns its
     * field as stored, possibly null.
     */
    private List<String> GarvoRiaList;
    /**
     * The field is named IsOpen, but its accessors are isOpen and setOpen. It defaults to false.
     */
    private boolean IsOpen;



    /**
     * ticketModel and ticketModelList are set separately. Nothing keeps the single model in the
     * list or in step with it.
     */
    private TPPayTicketModel ticketModel;
    private List<TPPayTicketModel> ticketModelList;

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public String getDestination() {
        return Destination;
    }

    public String getDuration() {
        return Duration;
    }

    public String getID() {
        return ID;
    }

    public String getOrigin() {
        return Origin;
    }

    public List<String> getGarvoRiaList() {
        return StringUtils.safeList(GarvoRiaList);
    }

    public TPPayTicketModel getTicketModel() {
        return ticketModel;
    }

    public List<TPPayTicketModel> getTicketModelList() {
        return ticketModelList;
    }

    public boolean isOpen() {
        return IsOpen;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public void setDestination(String destination) {
        Destination = destination;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    /**
     * The parameter shares the field's name, so this is needed here to assign the field.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public void setOpen(boolean open) {
        IsOpen = open;
    }

    public void setOrigin(String origin) {
        Origin = origin;
    }

    public void setGarvoRiaList(List<String> garvoRiaList) {
        GarvoRiaList = garvoRiaList;
    }

    public void setTicketModel(TPPayTicketModel ticketModel) {
        this.ticketModel = ticketModel;
    }

    public void setTicketModelList(List<TPPayTicketModel> ticketModelList) {
        this.ticketModelList = ticketModelList;
    }

}
