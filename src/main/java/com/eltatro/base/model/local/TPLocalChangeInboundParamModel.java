/*
 * Carries the order facts passed along when an inbound change search starts: an order id, a list
 * of garvoria models, the change search request data, the outward journey, a name, an email, adult
 * and child counts, a ticket price, an order price, and origin and destination strings. Each
 * setter stores its argument unchanged, and each getter returns it.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TPChangeSearchListRequestDataModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;

import java.util.List;

public class TPLocalChangeInboundParamModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A capitalised long that is 0 until set. Its setter assigns it without "this." because the
     * parameter name differs only in case.
     */
    private long CtripOrderID;
    /**
     * Held by reference and null until setGarvoriaList is called.
     */
    private List<TrainPalGarvoRiaModel> garvoriaList;
    private TPChangeSearchListRequestDataModel requestDataModel;
    /**
     * This journey reference is stored without a copy, so changes the caller makes to the same
     * object are visible here.
     */
    private TrainPalJourneysModel outwardJourney;
    private String name;
    /**
     * The adult and child counts are plain ints, both defaulting to 0. Nothing checks that they
     * are non-negative or that their sum is above zero.
     */
    private int adult;
    private String email;
    /**
     * The ticket price and order price are independent doubles. Neither is computed from the other
     * or from the counts.
     */
    private double ticketPrice;
    /**
     * Origin and destination are free strings with no check that they differ.
     */
    private String origin;
    private String destination;
    private double orderPrice;
    private int child;

    public TrainPalJourneysModel getOutwardJourney() {
        return outwardJourney;
    }

    public void setOutwardJourney(TrainPalJourneysModel outwardJourney) {
        this.outwardJourney = outwardJourney;
    }

    public List<TrainPalGarvoRiaModel> getGarvoriaList() {
        return garvoriaList;
    }

    public void setGarvoriaList(List<TrainPalGarvoRiaModel> garvoriaList) {
        this.garvoriaList = garvoriaList;
    }

    public TPChangeSearchListRequestDataModel getRequestDataModel() {
        return requestDataModel;
    }

    public void setRequestDataModel(TPChangeSearchListRequestDataModel requestDataModel) {
        this.requestDataModel = requestDataModel;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAdult() {
        return adult;
    }

    public void setAdult(int adult) {
        this.adult = adult;
    }

    public int getChild() {
        return child;
    }

    public void setChild(int child) {
        this.child = child;
    }

    public long getCtripOrderID() {
        return CtripOrderID;
    }

    public void setCtripOrderID(long ctripOrderID) {
        CtripOrderID = ctripOrderID;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public double getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(double ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

}
