/*
 * Collects the state of a booking in progress: contact name and email, the chosen outward and
 * inward journeys with their IDs, a list ID, the journey style, a split ticket level, the
 * currency, and both the search request and its response. It implements Serializable so it can be
 * written out whole, which means every referenced model must be serializable too, or writing it
 * throws NotSerializableException. Getters return the stored references, so a caller that changes
 * a returned journey changes this model.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestModel;
import com.eltatro.base.model.business.TrainPalSearchListResponseModel;

import java.io.Serializable;

public class TrainUkLocalBookModel extends TrainUkBaseModel implements Serializable {
    /**
     * Static, so it is never part of the serialized form.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Email;
    /**
     * The journey object and its ID are set by separate setters, and nothing keeps InwardJourneyID
     * matching InwardJourney, so callers must set both together; the outward pair works the same
     * way.
     */
    private TrainPalJourneysModel InwardJourney;
    private String InwardJourneyID;
    private String JourneyStyle;
    private String ListID;
    private String Name;
    private TrainPalJourneysModel OutwardJourney;
    private String OutwardJourneyID;
    private TrainPalSearchListRequestModel SearchListRequestModel;
    /**
     * Primitive int, so it reads 0 until set, never null, and no range check is made.
     */
    private int SplitTicketLevel;
    /**
     * Lower-case unlike its neighbours, while its accessors are still getCurrency and setCurrency.
     */
    private String currency;
    /**
     * Stored beside SearchListRequestModel; nothing here checks that this response answers that
     * request.
     */
    private TrainPalSearchListResponseModel trainPalSearchListResponseModel;

    public String getCurrency() {
        return this.currency;
    }

    public String getEmail() {
        return this.Email;
    }

    public TrainPalJourneysModel getInwardJourney() {
        return this.InwardJourney;
    }

    public String getInwardJourneyID() {
        return this.InwardJourneyID;
    }

    public String getJourneyStyle() {
        return this.JourneyStyle;
    }

    public String getListID() {
        return this.ListID;
    }

    public String getName() {
        return this.Name;
    }

    public TrainPalJourneysModel getOutwardJourney() {
        return this.OutwardJourney;
    }

    public String getOutwardJourneyID() {
        return this.OutwardJourneyID;
    }

    public TrainPalSearchListRequestModel getSearchListRequestModel() {
        return this.SearchListRequestModel;
    }

    public int getSplitTicketLevel() {
        return this.SplitTicketLevel;
    }

    public TrainPalSearchListResponseModel getTrainPalSearchListResponseModel() {
        return this.trainPalSearchListResponseModel;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public void setInwardJourney(TrainPalJourneysModel inwardJourney) {
        this.InwardJourney = inwardJourney;
    }

    public void setInwardJourneyID(String inwardJourneyID) {
        this.InwardJourneyID = inwardJourneyID;
    }

    public void setJourneyStyle(String journeyStyle) {
        this.JourneyStyle = journeyStyle;
    }

    public void setListID(String listID) {
        this.ListID = listID;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setOutwardJourney(TrainPalJourneysModel outwardJourney) {
        this.OutwardJourney = outwardJourney;
    }

    public void setOutwardJourneyID(String outwardJourneyID) {
        this.OutwardJourneyID = outwardJourneyID;
    }

    public void setSearchListRequestModel(TrainPalSearchListRequestModel searchListRequestModel) {
        this.SearchListRequestModel = searchListRequestModel;
    }

    public void setSplitTicketLevel(int splitTicketLevel) {
        this.SplitTicketLevel = splitTicketLevel;
    }

    public void setTrainPalSearchListResponseModel(TrainPalSearchListResponseModel trainPalSearchListResponseModel) {
        this.trainPalSearchListResponseModel = trainPalSearchListResponseModel;
    }
}
