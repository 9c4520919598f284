/*
 * Holds the parameters of a train search: origin and destination stations, outbound and returning
 * dates as strings, the request model, an order id, a business type, a source and a search type.
 * Accessors are plain field reads and writes with no validation, and the station and request
 * models are shared by reference.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestModel;

public class TrainLocalOutboundListModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalStationModel stationModel_from;
    private TrainPalStationModel stationModel_to;
    private String outBoundDate;
    /**
     * The returning date may stay null; nothing here requires it to be set.
     */
    private String returningDate;
    private TrainPalSearchListRequestModel requestModel;
    private String orderID;
    /**
     * Every new instance starts with "gb_train". setBusinessType replaces it with any value, null
     * included, and nothing restores the default.
     */
    private String businessType = "gb_train";
    private String source;
    /**
     * Defaults to 0. Its setter assigns it without this. because the parameter name differs in
     * case.
     */
    private int SearchType;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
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

    public TrainPalSearchListRequestModel getRequestModel() {
        return requestModel;
    }

    public void setRequestModel(TrainPalSearchListRequestModel requestModel) {
        this.requestModel = requestModel;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getSearchType() {
        return SearchType;
    }

    public void setSearchType(int searchType) {
        SearchType = searchType;
    }
}
