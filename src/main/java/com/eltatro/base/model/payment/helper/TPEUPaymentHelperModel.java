/*
 * Mutable carrier for an EU payment that matches the bus helper field for field, except that each
 * direction holds a list of tickets and it adds a payment exchange model. Values go in through the
 * setters and come back unchanged through the getters. Nothing is computed, validated or
 * defaulted, so unset references read as null and unset counts read as 0.
 */
package com.eltatro.base.model.payment.helper;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.payment.business.TPPaymentExchangeModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;

import java.util.List;

public class TPEUPaymentHelperModel extends TrainPalBaseModel {

    private TrainPalCreateOrderResponseModel createOrderResponseModel;

    private TPPaymentExtensionModel extensionModel;

    /**
     * Setters for the capitalised fields assign without this. That works only because each
     * parameter name differs from its field in the case of its first letter.
     */
    private String ListID;

    /**
     * Passenger counts are stored as given, with no check that they are non-negative or that they
     * match the number of tickets in outTicket or inTicket.
     */
    private int Adult;

    private int Senior;

    private int Youth;

    private int Child;

    private int Baby;

    /**
     * The setter keeps the caller's list itself, not a copy. Later changes to that list, or to the
     * list returned by getOutTicket, show up on both sides. Both an empty list and null are
     * accepted.
     */
    private List<TrainPalTicketsModel> outTicket;

    /**
     * Follows the same sharing rule as outTicket. Nothing checks that the two lists line up with
     * each other or with the journey models.
     */
    private List<TrainPalTicketsModel> inTicket;


    private String email;


    private TrainBookPriceModel trainBookPriceModel;


    private TrainPalJourneysModel outwardJourneyModel;


    /**
     * Only this helper and the two UK helpers carry an exchange model; the bus, rail card and
     * store helpers have no such field.
     */
    private TPPaymentExchangeModel paymentExchangeModel;

    private TrainPalJourneysModel inwardJourneyModel;

    public int getAdult() {
        return Adult;
    }

    public int getBaby() {
        return Baby;
    }

    public int getChild() {
        return Child;
    }

    public TrainPalCreateOrderResponseModel getCreateOrderResponseModel() {
        return createOrderResponseModel;
    }

    public String getEmail() {
        return email;
    }

    public TPPaymentExtensionModel getExtensionModel() {
        return extensionModel;
    }

    public List<TrainPalTicketsModel> getInTicket() {
        return inTicket;
    }

    public TrainPalJourneysModel getInwardJourneyModel() {
        return inwardJourneyModel;
    }

    public String getListID() {
        return ListID;
    }

    public List<TrainPalTicketsModel> getOutTicket() {
        return outTicket;
    }

    public TrainPalJourneysModel getOutwardJourneyModel() {
        return outwardJourneyModel;
    }

    public TPPaymentExchangeModel getPaymentExchangeModel() {
        return paymentExchangeModel;
    }

    public int getSenior() {
        return Senior;
    }

    public TrainBookPriceModel getTrainBookPriceModel() {
        return trainBookPriceModel;
    }

    public int getYouth() {
        return Youth;
    }

    public void setAdult(int adult) {
        Adult = adult;
    }

    public void setBaby(int baby) {
        Baby = baby;
    }

    public void setChild(int child) {
        Child = child;
    }

    public void setCreateOrderResponseModel(TrainPalCreateOrderResponseModel createOrderResponseModel) {
        this.createOrderResponseModel = createOrderResponseModel;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtensionModel(TPPaymentExtensionModel extensionModel) {
        this.extensionModel = extensionModel;
    }

    public void setInTicket(List<TrainPalTicketsModel> inTicket) {
        this.inTicket = inTicket;
    }

    public void setInwardJourneyModel(TrainPalJourneysModel inwardJourneyModel) {
        this.inwardJourneyModel = inwardJourneyModel;
    }

    public void setListID(String listID) {
        ListID = listID;
    }

    public void setOutTicket(List<TrainPalTicketsModel> outTicket) {
        this.outTicket = outTicket;
    }

    public void setOutwardJourneyModel(TrainPalJourneysModel outwardJourneyModel) {
        this.outwardJourneyModel = outwardJourneyModel;
    }

    public void setPaymentExchangeModel(TPPaymentExchangeModel paymentExchangeModel) {
        this.paymentExchangeModel = paymentExchangeModel;
    }

    public void setSenior(int senior) {
        Senior = senior;
    }

    public void setTrainBookPriceModel(TrainBookPriceModel trainBookPriceModel) {
        this.trainBookPriceModel = trainBookPriceModel;
    }

    public void setYouth(int youth) {
        Youth = youth;
    }

}
