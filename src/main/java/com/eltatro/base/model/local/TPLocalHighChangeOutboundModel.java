/*
 * Holds the inputs for a first-leg search in a high-change flow: the from and to stations, the
 * outbound and returning dates, change and search type codes, a shared TPChangeCommonModel and the
 * TrainPalSearchListRequestModel to send. There is no logic here. References and strings are null
 * and ints are 0 until their setters run, so callers must fill everything the search needs.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestModel;
import com.eltatro.base.model.others.TPChangeCommonModel;

public class TPLocalHighChangeOutboundModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPChangeCommonModel changeCommonModel;
    /**
     * Stored by reference, so edits to the request object after setChangeListRequestModel also
     * change what this model holds.
     */
    private TrainPalSearchListRequestModel changeListRequestModel;
    /**
     * changeType and SearchType are separate int codes, both 0 when unset, with no constants or
     * range check here.
     */
    private int changeType;
    /**
     * Dates are kept as strings, and their format is whatever the caller supplies.
     */
    private String outBoundDate;
    private String returningDate;
    private int SearchType;
    /**
     * The two stations are set independently and are null until set.
     */
    private TrainPalStationModel stationModel_from;
    private TrainPalStationModel stationModel_to;

    public TPChangeCommonModel getChangeCommonModel() {
        return this.changeCommonModel;
    }

    public TrainPalSearchListRequestModel getChangeListRequestModel() {
        return this.changeListRequestModel;
    }

    public int getChangeType() {
        return this.changeType;
    }

    public String getOutBoundDate() {
        return this.outBoundDate;
    }

    public String getReturningDate() {
        return this.returningDate;
    }

    public int getSearchType() {
        return this.SearchType;
    }

    public TrainPalStationModel getStationModel_from() {
        return this.stationModel_from;
    }

    public TrainPalStationModel getStationModel_to() {
        return this.stationModel_to;
    }

    public void setChangeCommonModel(TPChangeCommonModel changeCommonModel) {
        this.changeCommonModel = changeCommonModel;
    }

    public void setChangeListRequestModel(TrainPalSearchListRequestModel trainPalSearchListRequestModel) {
        this.changeListRequestModel = trainPalSearchListRequestModel;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public void setOutBoundDate(String outBoundDate) {
        this.outBoundDate = outBoundDate;
    }

    public void setReturningDate(String returningDate) {
        this.returningDate = returningDate;
    }

    public void setSearchType(int searchType) {
        this.SearchType = searchType;
    }

    public void setStationModel_from(TrainPalStationModel trainPalStationModel) {
        this.stationModel_from = trainPalStationModel;
    }

    public void setStationModel_to(TrainPalStationModel trainPalStationModel) {
        this.stationModel_to = trainPalStationModel;
    }
}
