/*
 * Gathers the extra data sent with a payment: list and solution ids, an email, ticket codes and
 * ticketing option, passenger counts by age band, and several lists. All fields are set and read
 * independently, and the class derives no value from another. GarvoRiaList is the only field whose
 * getter adds handling, through StringUtils.safeList. Every other getter returns the field as
 * stored.
 */
package com.eltatro.base.model.payment.business;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalOrderGarvoRiaModel;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;

import java.util.List;

import com.eltatro.base.util.util.StringUtils;

public class TPPaymentAdditionModel extends TrainPalBaseModel {
    private String ListID;
    private String SolutionID;
    private String Email;
    private List<String> TicketCodeList;
    /**
     * Unlike its neighbors, this field is named in lower camel case and assigned through this in
     * its setter.
     */
    private String outboundTicketType;
    private String TicketingOption;
    /**
     * These five counts (Adult, Child, Youth, Senior, Baby) are ints that default to 0. Nothing
     * sums them or checks that they are non-negative.
     */
    private int Adult;
    private int Child;
    private int Youth;
    private int Senior;
    private int Baby;
    /**
     * Holds TrainPalOrderGarvoRiaModel items, while IndexGarvoRiaList holds TrainPalGarvoRiaModel
     * and GarvoRiaList holds strings. The three lists are never kept in step with each other.
     */
    private List<TrainPalOrderGarvoRiaModel> ValidGarvoRiaList;
    /**
     * A single string, kept apart from TicketCodeList. Nothing builds it from the ticket codes.
     */
    private String TicketNameString;
    /**
     * Only GarvoRiaList is read back through StringUtils.safeList. TicketCodeList,
     * ValidGarvoRiaList and IndexGarvoRiaList are returned exactly as stored, possibly null.
     */
    private List<String> GarvoRiaList;
    private List<TrainPalGarvoRiaModel> IndexGarvoRiaList;

    public int getAdult() {
        return Adult;
    }

    public int getBaby() {
        return Baby;
    }

    public int getChild() {
        return Child;
    }

    public String getEmail() {
        return Email;
    }

    public List<TrainPalGarvoRiaModel> getIndexGarvoRiaList() {
        return IndexGarvoRiaList;
    }

    public String getListID() {
        return ListID;
    }

    public String getOutboundTicketType() {
        return outboundTicketType;
    }

    public List<String> getGarvoRiaList() {
        return StringUtils.safeList(GarvoRiaList);
    }

    public int getSenior() {
        return Senior;
    }

    public String getSolutionID() {
        return SolutionID;
    }

    public List<String> getTicketCodeList() {
        return TicketCodeList;
    }

    public String getTicketNameString() {
        return TicketNameString;
    }

    public String getTicketingOption() {
        return TicketingOption;
    }

    public List<TrainPalOrderGarvoRiaModel> getValidGarvoRiaList() {
        return ValidGarvoRiaList;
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

    public void setEmail(String email) {
        Email = email;
    }

    public void setIndexGarvoRiaList(List<TrainPalGarvoRiaModel> indexGarvoRiaList) {
        IndexGarvoRiaList = indexGarvoRiaList;
    }

    public void setListID(String listID) {
        ListID = listID;
    }

    public void setOutboundTicketType(String outboundTicketType) {
        this.outboundTicketType = outboundTicketType;
    }

    public void setGarvoRiaList(List<String> garvoRiaList) {
        // Stores the caller's list reference. A null passed here is still read back through
        // safeList in getGarvoRiaList.
        GarvoRiaList = garvoRiaList;
    }

    public void setSenior(int senior) {
        Senior = senior;
    }

    public void setSolutionID(String solutionID) {
        SolutionID = solutionID;
    }

    /**
     * Stores the reference as given. Later changes to the caller's list are visible through
     * getTicketCodeList.
     */
    public void setTicketCodeList(List<String> ticketCodeList) {
        TicketCodeList = ticketCodeList;
    }

    public void setTicketNameString(String ticketNameString) {
        TicketNameString = ticketNameString;
    }

    public void setTicketingOption(String ticketingOption) {
        TicketingOption = ticketingOption;
    }

    public void setValidGarvoRiaList(List<TrainPalOrderGarvoRiaModel> validGarvoRiaList) {
        ValidGarvoRiaList = validGarvoRiaList;
    }

    public void setYouth(int youth) {
        Youth = youth;
    }



}
