/*
 * Keeps the state for an outbound change search: the change list request, the from and to station
 * models, a search type, the outbound and returning date strings, and change data. Every field is
 * written only by its setter and read back by its getter, with no checks between them.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TPChangeListRequestModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.others.TPChangeDataModel;

public class TPLocalChangeOutboundModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by reference and null until set.
     */
    private TPChangeListRequestModel changeListRequestModel;
    /**
     * The two stations are set separately, so either can be null while the other is present.
     */
    private TrainPalStationModel stationModel_from;
    private TrainPalStationModel stationModel_to;
    /**
     * The field is capitalised, so setSearchType assigns it without "this." It defaults to 0, and
     * no allowed values are defined.
     */
    private int SearchType;
    /**
     * Both dates are plain strings that are stored as given. Nothing checks their format or that
     * the return date comes after the outbound date.
     */
    private String outBoundDate;
    private String returningDate;
    /**
     * Stored by reference, so the caller and this model share the same object.
     */
    private TPChangeDataModel changeDataModel;

    public TPChangeDataModel getChangeDataModel() {
        return changeDataModel;
    }

    public void setChangeDataModel(TPChangeDataModel changeDataModel) {
        this.changeDataModel = changeDataModel;
    }

    public String getOutBoundDate() {
        return outBoundDate;
    }

    public void setOutBoundDate(String outBoundDate) {
        this.outBoundDate = outBoundDate;
    }

    public String getReturningDate() {
        return returningDate;
    }

    public void setReturningDate(String returningDate) {
        this.returningDate = returningDate;
    }

    public void setSearchType(int searchType) {
        SearchType = searchType;
    }

    public int getSearchType() {
        return SearchType;
    }

    public TrainPalStationModel getStationModel_from() {
        return stationModel_from;
    }

    public void setStationModel_from(TrainPalStationModel stationModel_from) {
        this.stationModel_from = stationModel_from;
    }

    public TrainPalStationModel getStationModel_to() {
        return stationModel_to;
    }

    public void setStationModel_to(TrainPalStationModel stationModel_to) {
        this.stationModel_to = stationModel_to;
    }

    public TPChangeListRequestModel getChangeListRequestModel() {
        return changeListRequestModel;
    }

    public void setChangeListRequestModel(TPChangeListRequestModel changeListRequestModel) {
        this.changeListRequestModel = changeListRequestModel;
    }
}
