/*
 * Mutable carrier for a UK payment. It holds the create-order response, the extension, price and
 * exchange models, a business type, a ticketing option, a list ID and an email. It also holds
 * counts of adults, seniors and children, one ticket and journey model per direction, and two rail
 * card lists. Unlike the bus and EU helpers, it has no youth or baby count. Every accessor only
 * stores or returns a field, and no value is derived, checked or copied. Unset references are
 * null, unset counts are 0, and lists passed in stay shared with the caller.
 */
package com.eltatro.base.model.payment.helper;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.payment.business.TPPaymentExchangeModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;

import java.util.List;

public class TPUKPaymentHelperModel extends TrainPalBaseModel {

    private TrainPalCreateOrderResponseModel createOrderResponseModel;

    private TPPaymentExtensionModel extensionModel;

    /**
     * Free text that is compared against nothing here; any string, or null, is kept.
     */
    private String businessType;

    /**
     * The capitalised fields are assigned in their setters without this. That depends on each
     * parameter differing from its field in the case of its first letter.
     */
    private String ListID;

    /**
     * There are only three age bands, so a caller copying counts from the bus or EU helper has no
     * place for youth or baby numbers.
     */
    private int Adult;

    private int Senior;

    private int Child;

    /**
     * Holds a single ticket per direction. The inward pair is not required, so inTicket and
     * inwardJourneyModel may be null.
     */
    private TrainPalTicketsModel outTicket;

    private TrainPalTicketsModel inTicket;


    private String email;


    private TrainBookPriceModel trainBookPriceModel;


    private TrainPalJourneysModel outwardJourneyModel;

    private TrainPalJourneysModel inwardJourneyModel;

    /**
     * Plain strings, kept apart from IndexGarvoRiaList. Nothing here keeps the two lists in step
     * or checks that they match in size.
     */
    private List<String> GarvoRiaList;

    /**
     * Stored as the caller's own list. Adding to it or clearing it after the setter call, or
     * through the getter, changes what this helper holds.
     */
    private List<TrainPalGarvoRiaModel> IndexGarvoRiaList;

    /**
     * A plain string; this class enforces no allowed set of values.
     */
    private String TicketingOption;


    /**
     * Null until set; nothing here fills it from the price or order models.
     */
    private TPPaymentExchangeModel paymentExchangeModel;

    public int getAdult() {
        return Adult;
    }

    public String getBusinessType() {
        return businessType;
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

    public List<TrainPalGarvoRiaModel> getIndexGarvoRiaList() {
        return IndexGarvoRiaList;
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

    public TPPaymentExchangeModel getPaymentExchangeModel() {
        return paymentExchangeModel;
    }

    public List<String> getGarvoRiaList() {
        return GarvoRiaList;
    }

    public int getSenior() {
        return Senior;
    }

    public String getTicketingOption() {
        return TicketingOption;
    }

    public TrainBookPriceModel getTrainBookPriceModel() {
        return trainBookPriceModel;
    }

    public void setAdult(int adult) {
        Adult = adult;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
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

    public void setIndexGarvoRiaList(List<TrainPalGarvoRiaModel> indexGarvoRiaList) {
        IndexGarvoRiaList = indexGarvoRiaList;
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

    public void setPaymentExchangeModel(TPPaymentExchangeModel paymentExchangeModel) {
        this.paymentExchangeModel = paymentExchangeModel;
    }

    public void setGarvoRiaList(List<String> garvoRiaList) {
        GarvoRiaList = garvoRiaList;
    }

    public void setSenior(int senior) {
        Senior = senior;
    }

    public void setTicketingOption(String ticketingOption) {
        TicketingOption = ticketingOption;
    }

    public void setTrainBookPriceModel(TrainBookPriceModel trainBookPriceModel) {
        this.trainBookPriceModel = trainBookPriceModel;
    }

}
