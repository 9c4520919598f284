/*
 * Serializable holder for change-booking data. It carries the change search request model, list
 * and split search IDs, the contact name and email, and a list type. It also holds order and
 * ticket prices, outward and inward journey and split identifiers, and a member level. Every
 * member is a plain getter or setter with no validation or derived value, so whatever a caller
 * sets comes back unchanged. Unset fields read as null for references and zero for numbers.
 */
package com.eltatro.base.model.others;

import com.eltatro.base.model.business.TPChangeSearchListRequestModel;

import java.io.Serializable;

public class TPLocalChangeBookModel extends TrainUkBaseModel implements Serializable{

    /**
     * Held by reference: the setter stores the given request object itself, so later changes to
     * that object show through this model. Serializing this model also writes the nested request,
     * so that type must be serializable for it to succeed.
     */
    private  TPChangeSearchListRequestModel SearchListRequestModel;
    private String ListID;
    private String SplitSearchID;
    private String Name;
    private String Email;
    private String ListType;
    /**
     * Both prices are doubles with no currency or rounding applied here, and they stay 0.0 until
     * set.
     */
    private double OrderPrice;
    private double TicketPrice;
    /**
     * Split identifiers come in pairs per direction: a solution ID and a journey ID for outward,
     * and the same pair for inward. They are kept apart from the unsplit journey IDs declared
     * below.
     */
    private String OutwardSplitSolutionId;
    private String OutwardSplitJourneyID;
    private String InwardSplitSolutionId;
    private String InwardSplitJourneyID;
    private String OutwardJourneyID;
    private String InwardJourneyID;
    /**
     * Stored as an int with no range check, and 0 until setMemberLevel is called.
     */
    private int memberLevel;

    public String getEmail() {
        return Email;
    }

    public String getInwardJourneyID() {
        return InwardJourneyID;
    }

    public String getInwardSplitJourneyID() {
        return InwardSplitJourneyID;
    }

    public String getInwardSplitSolutionId() {
        return InwardSplitSolutionId;
    }

    public String getListID() {
        return ListID;
    }

    public String getListType() {
        return ListType;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public String getName() {
        return Name;
    }

    public double getOrderPrice() {
        return OrderPrice;
    }

    public String getOutwardJourneyID() {
        return OutwardJourneyID;
    }

    public String getOutwardSplitJourneyID() {
        return OutwardSplitJourneyID;
    }

    public String getOutwardSplitSolutionId() {
        return OutwardSplitSolutionId;
    }

    public TPChangeSearchListRequestModel getSearchListRequestModel() {
        return SearchListRequestModel;
    }

    public String getSplitSearchID() {
        return SplitSearchID;
    }

    public double getTicketPrice() {
        return TicketPrice;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setInwardJourneyID(String inwardJourneyID) {
        InwardJourneyID = inwardJourneyID;
    }

    public void setInwardSplitJourneyID(String inwardSplitJourneyID) {
        InwardSplitJourneyID = inwardSplitJourneyID;
    }

    public void setInwardSplitSolutionId(String inwardSplitSolutionId) {
        InwardSplitSolutionId = inwardSplitSolutionId;
    }

    public void setListID(String listID) {
        ListID = listID;
    }

    public void setListType(String listType) {
        ListType = listType;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOrderPrice(double orderPrice) {
        OrderPrice = orderPrice;
    }

    public void setOutwardJourneyID(String outwardJourneyID) {
        OutwardJourneyID = outwardJourneyID;
    }

    public void setOutwardSplitJourneyID(String outwardSplitJourneyID) {
        OutwardSplitJourneyID = outwardSplitJourneyID;
    }

    public void setOutwardSplitSolutionId(String outwardSplitSolutionId) {
        OutwardSplitSolutionId = outwardSplitSolutionId;
    }

    public void setSearchListRequestModel(TPChangeSearchListRequestModel searchListRequestModel) {
        SearchListRequestModel = searchListRequestModel;
    }

    public void setSplitSearchID(String splitSearchID) {
        SplitSearchID = splitSearchID;
    }

    public void setTicketPrice(double ticketPrice) {
        TicketPrice = ticketPrice;
    }
}
