/*
 * Holds the state of a result-list page: the search request and response, the outbound list being
 * shown, the chosen and the original outbound journey, the selected position, dates, the outbound
 * price and the chosen stations. Getters and setters read and write fields directly. Three fields
 * start with defaults: businessType is "gb_train", selectTab is "Train" and journeyType is
 * OUTWARD, so a new container already describes an outbound train search. Other references start
 * as null and numbers start at zero.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.confs.JourneyType;

import java.util.List;

public class TPLocalListContainerModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    //列表页请求model
    private TrainPalSearchListRequestModel requestModel;
    //列表页响应model
    private TrainPalSearchListResponseModel responseModel;
    //去程展示列表
    private List<TrainPalJourneysModel> outwardShowList;
    //选中的去程 Journey
    private TrainPalJourneysModel OutwardJourney;
    //原始选中的去程 Journey
    private TrainPalJourneysModel OriginalOutwardJourney;
    //选中的位置
    private int position;
    //订单ID
    private String orderID;
    //业务类型
    private String businessType = "gb_train";
    //出发日期
    private String outBoundDate;
    //经典面板的选中位置
    private String selectTab = "Train";
    //往返面板选中日期
    private String returningDate;
    //去程价格总和
    private double outTotalPrice;
    //区分去程和返程
    private JourneyType journeyType = JourneyType.OUTWARD;
    /**
     * Text with no format enforced; nothing here links it to departureTime or checks that it comes
     * later.
     */
    private String arrivalTime;
    private String departureTime;
    //reSearchInfo
    private TPReSearchInfoModel reSearchInfo;
    //搜列表radarinfo
    private TPRadarInfoModel radarInfo;

    // 搜索类型
    private int SearchType;

    // SplitSearchID
    private String SplitSearchID;

    /**
     * Station choices kept apart from requestModel; setting one does not update the request, so
     * the two can hold different stations.
     */
    private TrainPalStationModel stationModel_from;
    private TrainPalStationModel stationModel_to;

    // 渠道入口
    private String source;


    /**
     * Returns 0 when never set, which cannot be told apart from a real selection of the first row.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    /**
     * Returns "gb_train" until it is overwritten; if null is set, null comes back and the default
     * is not restored.
     */
    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * Starts as "Train"; like businessType, a null passed to setSelectTab replaces the default.
     */
    public String getSelectTab() {
        return selectTab;
    }

    public void setSelectTab(String selectTab) {
        this.selectTab = selectTab;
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

    /**
     * Starts at 0.0 and is only what a caller last stored; it is not summed from outwardShowList.
     */
    public double getOutTotalPrice() {
        return outTotalPrice;
    }

    public void setOutTotalPrice(double outTotalPrice) {
        this.outTotalPrice = outTotalPrice;
    }

    /**
     * Returns OUTWARD until setJourneyType changes it; null is accepted and then returned as is.
     */
    public JourneyType getJourneyType() {
        return journeyType;
    }

    public void setJourneyType(JourneyType journeyType) {
        this.journeyType = journeyType;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public TPReSearchInfoModel getReSearchInfo() {
        return reSearchInfo;
    }

    public void setReSearchInfo(TPReSearchInfoModel reSearchInfo) {
        this.reSearchInfo = reSearchInfo;
    }

    public TrainPalSearchListRequestModel getRequestModel() {
        return requestModel;
    }

    public void setRequestModel(TrainPalSearchListRequestModel requestModel) {
        this.requestModel = requestModel;
    }

    public TrainPalSearchListResponseModel getResponseModel() {
        return responseModel;
    }

    public void setResponseModel(TrainPalSearchListResponseModel responseModel) {
        this.responseModel = responseModel;
    }

    public List<TrainPalJourneysModel> getOutwardShowList() {
        return outwardShowList;
    }

    /**
     * Stores the caller's list reference, so later edits to that list change what
     * getOutwardShowList returns.
     */
    public void setOutwardShowList(
        List<TrainPalJourneysModel> outwardShowList) {
        this.outwardShowList = outwardShowList;
    }

    public TrainPalJourneysModel getOutwardJourney() {
        return OutwardJourney;
    }

    /**
     * Replaces only the current pick and leaves OriginalOutwardJourney untouched, so both journeys
     * are kept side by side.
     */
    public void setOutwardJourney(TrainPalJourneysModel outwardJourney) {
        OutwardJourney = outwardJourney;
    }

    public TrainPalJourneysModel getOriginalOutwardJourney() {
        return OriginalOutwardJourney;
    }

    public void setOriginalOutwardJourney(
        TrainPalJourneysModel originalOutwardJourney) {
        OriginalOutwardJourney = originalOutwardJourney;
    }

    public TPRadarInfoModel getRadarInfo() {
        return radarInfo;
    }

    public void setRadarInfo(TPRadarInfoModel radarInfo) {
        this.radarInfo = radarInfo;
    }

    /**
     * Plain int that defaults to 0; no range is checked.
     */
    public void setSearchType(int searchType){
        this.SearchType = searchType;
    }

    public int getSearchType(){
        return SearchType;
    }

    public String getSplitSearchID() {
        return SplitSearchID;
    }

    public void setSplitSearchID(String splitSearchID) {
        SplitSearchID = splitSearchID;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public TrainPalStationModel getStationModel_from() {
        return stationModel_from;
    }

    public TrainPalStationModel getStationModel_to() {
        return stationModel_to;
    }

    public void setStationModel_from(TrainPalStationModel stationModel_from) {
        this.stationModel_from = stationModel_from;
    }

    public void setStationModel_to(TrainPalStationModel stationModel_to) {
        this.stationModel_to = stationModel_to;
    }

}
