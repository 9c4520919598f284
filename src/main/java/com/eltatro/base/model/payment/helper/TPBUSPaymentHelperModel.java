/*
 * Mutable carrier that gathers what a bus payment needs into one object: the create-order
 * response, the payment extension, the price model, passenger counts by age band, one outward and
 * one inward ticket and journey, a list ID and an email. Each getter returns the field as it was
 * last set, with no checks, defaults or copying. Fields that were never set read back as null or
 * 0, and any object passed in stays shared with the caller.
 */
package com.eltatro.base.model.payment.helper;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;

public class TPBUSPaymentHelperModel extends TrainPalBaseModel {

    private TrainPalCreateOrderResponseModel createOrderResponseModel;

    private TPPaymentExtensionModel extensionModel;

    /**
     * Field names start with a capital and setter parameters start in lower case. The setters rely
     * on that difference to reach the field, so renaming a parameter to match its field would make
     * the assignment write the parameter to itself.
     */
    private String ListID;

    /**
     * The five counts are plain ints with no range or sum check. A negative or zero count is
     * stored as given, and a count that was never set reads as 0.
     */
    private int Adult;

    private int Senior;

    private int Youth;

    private int Child;

    private int Baby;

    /**
     * Holds a single ticket per direction, unlike the EU helper, which holds a list per direction.
     */
    private TrainPalTicketsModel outTicket;

    /**
     * Nothing here requires this to be set or ties it to inwardJourneyModel, so readers must allow
     * for null.
     */
    private TrainPalTicketsModel inTicket;


    private String email;


    private TrainBookPriceModel trainBookPriceModel;


    private TrainPalJourneysModel outwardJourneyModel;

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

    public TrainPalTicketsModel getInTicket() {
        return inTicket;
    }

    public TrainPalJourneysModel getInwardJourneyModel() {
        return inwardJourneyModel;
    }

    public String getListID() {
        return ListID;
    }

    public TrainPalTicketsModel getOutTicket() {
        return outTicket;
    }

    public TrainPalJourneysModel getOutwardJourneyModel() {
        return outwardJourneyModel;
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

    public void setInTicket(TrainPalTicketsModel inTicket) {
        this.inTicket = inTicket;
    }

    public void setInwardJourneyModel(TrainPalJourneysModel inwardJourneyModel) {
        this.inwardJourneyModel = inwardJourneyModel;
    }

    public void setListID(String listID) {
        ListID = listID;
    }

    public void setOutTicket(TrainPalTicketsModel outTicket) {
        this.outTicket = outTicket;
    }

    public void setOutwardJourneyModel(TrainPalJourneysModel outwardJourneyModel) {
        this.outwardJourneyModel = outwardJourneyModel;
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
