/*
 * Holds the search conditions handed to a result-list page: stations, the list request data,
 * outward and inward dates, search type, radar info and the labels for the previous tab and the
 * business. selectTab defaults to "Train", and businessType and businessCode both default to
 * "gb_train" but are separate fields that are set independently. TPLocalSearchListParams extends
 * it with extra inputs supplied from outside.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.model.TrainPalStationModel;

public class TPLocalSearchListModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 前一个页面的选择面板
    private String selectTab = "Train";
    // 业务类型
    private String businessType = "gb_train";
    //目的站
    private TrainPalStationModel destination;
    //出发站
    private TrainPalStationModel origin;
    // 列表页请求
    private TrainPalSearchListRequestDataModel listRequestDataModel;
    // 去程出发日期
    private String outwardDepartureDate;
    /**
     * Plain strings like outwardDepartureDate; no format or ordering between the dates is checked.
     */
    private String outwardArrivalDateTime;
    private String inwardDepartureDate;
    private String inwardArrivalDateTime;
    /**
     * int that defaults to 0; no range is checked.
     */
    private int searchType;
    /**
     * Public with no getter or setter, so callers read and write it directly.
     */
    public String discountCode;
    /**
     * Public and also wrapped by getDirection and setDirection; both routes reach the same value.
     */
    public String direction;
    /**
     * Held as a String here, while TPLocalListContainerModel holds radar info as a
     * TPRadarInfoModel; any conversion between them happens outside this class.
     */
    private String radarInfo;
    /**
     * Same default as businessType but a separate field, so changing one leaves the other as it
     * was.
     */
    private String businessCode = "gb_train";


    public String getSelectTab() {
        return selectTab;
    }

    public void setSelectTab(String selectTab) {
        this.selectTab = selectTab;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public TrainPalStationModel getDestination() {
        return destination;
    }

    public void setDestination(TrainPalStationModel destination) {
        this.destination = destination;
    }

    public TrainPalStationModel getOrigin() {
        return origin;
    }

    public void setOrigin(TrainPalStationModel origin) {
        this.origin = origin;
    }

    public TrainPalSearchListRequestDataModel getListRequestDataModel() {
        return listRequestDataModel;
    }

    public void setListRequestDataModel(
        TrainPalSearchListRequestDataModel listRequestDataModel) {
        this.listRequestDataModel = listRequestDataModel;
    }

    public String getOutwardDepartureDate() {
        return outwardDepartureDate;
    }

    public void setOutwardDepartureDate(String outwardDepartureDate) {
        this.outwardDepartureDate = outwardDepartureDate;
    }

    public String getOutwardArrivalDateTime() {
        return outwardArrivalDateTime;
    }

    public void setOutwardArrivalDateTime(String outwardArrivalDateTime) {
        this.outwardArrivalDateTime = outwardArrivalDateTime;
    }

    public String getInwardDepartureDate() {
        return inwardDepartureDate;
    }

    public void setInwardDepartureDate(String inwardDepartureDate) {
        this.inwardDepartureDate = inwardDepartureDate;
    }

    public String getInwardArrivalDateTime() {
        return inwardArrivalDateTime;
    }

    public void setInwardArrivalDateTime(String inwardArrivalDateTime) {
        this.inwardArrivalDateTime = inwardArrivalDateTime;
    }

    public void setSearchType(int searchType){
        this.searchType = searchType;
    }

    public int getSearchType(){
        return searchType;
    }

    public String getRadarInfo() {
        return radarInfo;
    }

    public void setRadarInfo(String radarInfo) {
        this.radarInfo = radarInfo;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
