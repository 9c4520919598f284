/*
 * Values flow in only through setters and out through getters, each a direct field read or write
 * with no validation, defaults or copying. References are shared with whoever passed them, so the
 * owner of a list handed to a setter can still change it afterwards. Unset references read as null
 * and the three counts read as 0. The three rail card lists are independent fields, and none is
 * derived from another.
 */
package com.eltatro.base.model.payment.helper;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalOrderGarvoRiaModel;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.business.split.TrainPalSplitCreateOrderResponseModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.payment.business.TPPaymentExchangeModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;

import java.util.List;

/**
 * Payment carrier for UK split-ticket orders. It repeats the fields of the UK helper but holds the
 * split create-order response type, so its getCreateOrderResponseModel cannot stand in for the
 * other helpers'. It adds SolutionID, SplitTicketNameString and ValidGarvoRiaList.
 */
public class TPUKSplitPaymentHelperModel extends TrainPalBaseModel {

    /**
     * Setting this needs a TrainPalSplitCreateOrderResponseModel. The setter accepts null and
     * replaces any earlier response.
     */
    private TrainPalSplitCreateOrderResponseModel createOrderResponseModel;

    private TPPaymentExtensionModel extensionModel;

    private String businessType;

    /**
     * Capitalised fields are set without this in their setters. The assignment reaches the field
     * only because each parameter name starts in lower case.
     */
    private String ListID;

    /**
     * Adult, Senior and Child are stored as given, with no check against zero, negative values or
     * the number of tickets.
     */
    private int Adult;

    private int Senior;

    private int Child;

    /**
     * Holds one ticket per direction, as in the UK helper. inTicket and inwardJourneyModel may
     * stay null because nothing requires them.
     */
    private TrainPalTicketsModel outTicket;

    private TrainPalTicketsModel inTicket;


    /**
     * Stored as given; no check is made here on the format of the address.
     */
    private String email;


    private TrainBookPriceModel trainBookPriceModel;


    private TrainPalJourneysModel outwardJourneyModel;

    private TrainPalJourneysModel inwardJourneyModel;

    /**
     * GarvoRiaList and IndexGarvoRiaList are kept side by side, with no check on size or order
     * between them. Updating one leaves the other as it was.
     */
    private List<String> GarvoRiaList;

    private List<TrainPalGarvoRiaModel> IndexGarvoRiaList;

    private String TicketingOption;

    /**
     * SolutionID and SplitTicketNameString are plain strings kept as given. Nothing here parses
     * them or checks them against the split response.
     */
    private String SolutionID;

    private String SplitTicketNameString;

    /**
     * Null until set; nothing in this class fills it in.
     */
    private TPPaymentExchangeModel paymentExchangeModel;

    /**
     * A third rail card list, of order rail card models. Nothing here relates it to GarvoRiaList
     * or IndexGarvoRiaList.
     */
    private List<TrainPalOrderGarvoRiaModel> ValidGarvoRiaList;


    public int getAdult() {
        return Adult;
    }

    public String getBusinessType() {
        return businessType;
    }

    public int getChild() {
        return Child;
    }

    public TrainPalSplitCreateOrderResponseModel getCreateOrderResponseModel() {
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

    public String getSolutionID() {
        return SolutionID;
    }

    public String getSplitTicketNameString() {
        return SplitTicketNameString;
    }

    public String getTicketingOption() {
        return TicketingOption;
    }

    public TrainBookPriceModel getTrainBookPriceModel() {
        return trainBookPriceModel;
    }

    public List<TrainPalOrderGarvoRiaModel> getValidGarvoRiaList() {
        return ValidGarvoRiaList;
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

    public void setCreateOrderResponseModel(TrainPalSplitCreateOrderResponseModel createOrderResponseModel) {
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

    /**
     * Replaces any earlier SolutionID, with no format or emptiness check.
     */
    public void setSolutionID(String solutionID) {
        SolutionID = solutionID;
    }

    public void setSplitTicketNameString(String splitTicketNameString) {
        SplitTicketNameString = splitTicketNameString;
    }

    /**
     * Any string, null included, is kept; no set of options is enforced here.
     */
    public void setTicketingOption(String ticketingOption) {
        TicketingOption = ticketingOption;
    }

    public void setTrainBookPriceModel(TrainBookPriceModel trainBookPriceModel) {
        this.trainBookPriceModel = trainBookPriceModel;
    }

    /**
     * Stores the caller's list itself, not a copy. Later changes made through either the caller or
     * getValidGarvoRiaList affect what this helper holds. Both null and empty lists are accepted.
     */
    public void setValidGarvoRiaList(List<TrainPalOrderGarvoRiaModel> validGarvoRiaList) {
        ValidGarvoRiaList = validGarvoRiaList;
    }
}
