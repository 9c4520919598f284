/*
 * Bundles what a high-change booking step carries forward: the chosen outward and inward journeys
 * with their ids, the list id, the journey style, the split-ticket level, and the request and
 * response of the search that produced them. It extends TrainUkBaseModel and implements
 * Serializable. Java serialization of an instance still fails if any non-null field's type is not
 * serializable. There is no logic, so the caller decides which fields are filled.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TPHighChangeListRequestModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchListResponseModel;
import com.eltatro.base.model.others.TrainUkBaseModel;

import java.io.Serializable;

public class TPLocalHighChangeBookModel extends TrainUkBaseModel implements Serializable {
    /**
     * Being static, this field is not written out when an instance is serialized.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The journey objects and their id strings are separate fields, and setting one never updates
     * the other, so they can drift apart.
     */
    private TrainPalJourneysModel inwardJourney;
    private String InwardJourneysID;
    private String JourneyStyle;
    private String ListID;
    private TrainPalJourneysModel outwardJourney;
    private String OutwardJourneyID;
    /**
     * Spelled searchListResquestModel in the field, getter and setter alike, so any serialized
     * form or reflection must use that exact name.
     */
    private TPHighChangeListRequestModel searchListResquestModel;
    /**
     * Defaults to 0 when unset, and any int is accepted.
     */
    private int SplitTicketLevel;
    /**
     * Holds the whole search response by reference alongside the chosen journeys taken from it.
     */
    private TrainPalSearchListResponseModel trainPalSearchListResponseModel;

    public TrainPalJourneysModel getInwardJourney() {
        return this.inwardJourney;
    }

    public String getInwardJourneysID() {
        return this.InwardJourneysID;
    }

    public String getJourneyStyle() {
        return this.JourneyStyle;
    }

    public String getListID() {
        return this.ListID;
    }

    public TrainPalJourneysModel getOutwardJourney() {
        return this.outwardJourney;
    }

    public String getOutwardJourneyID() {
        return this.OutwardJourneyID;
    }

    public TPHighChangeListRequestModel getSearchListResquestModel() {
        return this.searchListResquestModel;
    }

    public int getSplitTicketLevel() {
        return this.SplitTicketLevel;
    }

    public TrainPalSearchListResponseModel getTrainPalSearchListResponseModel() {
        return this.trainPalSearchListResponseModel;
    }

    public void setInwardJourney(TrainPalJourneysModel trainPalJourneysModel) {
        this.inwardJourney = trainPalJourneysModel;
    }

    public void setInwardJourneysID(String inwardJourneysID) {
        this.InwardJourneysID = inwardJourneysID;
    }

    public void setJourneyStyle(String journeyStyle) {
        this.JourneyStyle = journeyStyle;
    }

    public void setListID(String listID) {
        this.ListID = listID;
    }

    public void setOutwardJourney(TrainPalJourneysModel trainPalJourneysModel) {
        this.outwardJourney = trainPalJourneysModel;
    }

    public void setOutwardJourneyID(String outwardJourneyID) {
        this.OutwardJourneyID = outwardJourneyID;
    }

    public void setSearchListResquestModel(TPHighChangeListRequestModel searchListResquestModel) {
        this.searchListResquestModel = searchListResquestModel;
    }

    public void setSplitTicketLevel(int splitTicketLevel) {
        this.SplitTicketLevel = splitTicketLevel;
    }

    public void setTrainPalSearchListResponseModel(TrainPalSearchListResponseModel trainPalSearchListResponseModel) {
        this.trainPalSearchListResponseModel = trainPalSearchListResponseModel;
    }
}
