/*
 * Gathers the state of one local split-ticket flow: the chosen solution segment, ticketing option
 * and fare class, contact name and email, split and list IDs, three prices, and the request,
 * booking, split and search-detail models involved. It extends TrainUkBaseModel and adds only
 * fields with plain getters and setters. Nothing here computes or checks a value: whatever code
 * fills the object sets each part, and readers must handle any model reference still being null.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.base.model.business.TrainPalTicketInfoModel;
import com.eltatro.base.model.business.split.TPListSplitDetailsRequestDataModel;
import com.eltatro.base.model.business.split.TrainSplitResponseModel;
import com.eltatro.base.model.business.split.TrainSplitTicketDataModel;

/**
 * 本地拆分 Model
 */


public class TrainLocalSplitModel extends TrainUkBaseModel {
    /**
     * Robust ChangeQuickRedirect hook. Nothing in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts at 1 rather than Java's default of 0, so getDataSourceType returns 1 until
     * setDataSourceType replaces it.
     */
    private int DataSourceType = 1;                    //数据源类型
    private String SolutionSegmentType;                //所选方案
    private String TicketingOption;                    //TicketingOption
    /**
     * Defaults to the string Standard, so a new instance reports that fare class unless
     * setFareClass overwrites it. Passing null to the setter clears it.
     */
    private String fareClass = "Standard";             //fareClass类型
    private String Email;                              //Email
    private String Name;                               //Name
    /**
     * A primitive long, so an unset ID reads back as 0 rather than null. Callers cannot tell
     * "never set" from a real zero.
     */
    private long SplitApplyID;                         //SplitApplyID
    private String SplitListID;                        //SplitListID
    private String ListID;                             //ListID
    /**
     * The three prices are separate doubles, each reading 0.0 until set. No code here keeps
     * totalPrice consistent with firstCheapestPrice or sameTrainSolutionTicketPrice; setting one
     * leaves the others as they were.
     */
    private double totalPrice;                         //总价格
    private double firstCheapestPrice;
    private double sameTrainSolutionTicketPrice;

    /**
     * Kept as a String, so no parsing or format check happens when it is set.
     */
    private String timeStamp;

    /**
     * The accessors are isRestartSplitFailed and setRestartSplitFailed, so bean-style readers see
     * the property restartSplitFailed. It starts false.
     */
    private boolean isRestartSplitFailed;              //是否继续拆分失败

    /**
     * Held and returned by reference like the model fields below. It is null until setTicketInfo
     * is called.
     */
    private TrainPalTicketInfoModel TicketInfo;        //TicketInfo

    /**
     * The getters for these five model references return the very objects the setters stored. A
     * caller that mutates a returned model therefore changes the one held here.
     */
    private TPListSplitDetailsRequestDataModel listSplitDetailsRequestDataModel;
    private TrainUkLocalBookModel trainUkLocalBookModel;
    private TrainSplitResponseModel splitResponseModel;
    private TrainSplitTicketDataModel trainSplitTicketDataModel;
    private TrainPalSearchDetailResponseModel searchDetailResponseModel;

    public int getDataSourceType() {
        return DataSourceType;
    }

    public String getEmail() {
        return Email;
    }

    public String getFareClass() {
        return fareClass;
    }

    public double getFirstCheapestPrice() {
        return firstCheapestPrice;
    }

    public String getListID() {
        return ListID;
    }

    public TPListSplitDetailsRequestDataModel getListSplitDetailsRequestDataModel() {
        return listSplitDetailsRequestDataModel;
    }

    public String getName() {
        return Name;
    }

    public double getSameTrainSolutionTicketPrice() {
        return sameTrainSolutionTicketPrice;
    }

    public TrainPalSearchDetailResponseModel getSearchDetailResponseModel() {
        return searchDetailResponseModel;
    }

    public String getSolutionSegmentType() {
        return SolutionSegmentType;
    }

    public long getSplitApplyID() {
        return SplitApplyID;
    }

    public String getSplitListID() {
        return SplitListID;
    }

    public TrainSplitResponseModel getSplitResponseModel() {
        return splitResponseModel;
    }

    public TrainPalTicketInfoModel getTicketInfo() {
        return TicketInfo;
    }

    public String getTicketingOption() {
        return TicketingOption;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public TrainSplitTicketDataModel getTrainSplitTicketDataModel() {
        return trainSplitTicketDataModel;
    }

    public TrainUkLocalBookModel getTrainUkLocalBookModel() {
        return trainUkLocalBookModel;
    }

    public boolean isRestartSplitFailed() {
        return isRestartSplitFailed;
    }

    public void setDataSourceType(int dataSourceType) {
        DataSourceType = dataSourceType;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFareClass(String fareClass) {
        this.fareClass = fareClass;
    }

    public void setFirstCheapestPrice(double firstCheapestPrice) {
        this.firstCheapestPrice = firstCheapestPrice;
    }

    public void setListID(String listID) {
        ListID = listID;
    }

    public void setListSplitDetailsRequestDataModel(TPListSplitDetailsRequestDataModel listSplitDetailsRequestDataModel) {
        this.listSplitDetailsRequestDataModel = listSplitDetailsRequestDataModel;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setRestartSplitFailed(boolean restartSplitFailed) {
        isRestartSplitFailed = restartSplitFailed;
    }

    public void setSameTrainSolutionTicketPrice(double sameTrainSolutionTicketPrice) {
        this.sameTrainSolutionTicketPrice = sameTrainSolutionTicketPrice;
    }

    public void setSearchDetailResponseModel(TrainPalSearchDetailResponseModel searchDetailResponseModel) {
        this.searchDetailResponseModel = searchDetailResponseModel;
    }

    public void setSolutionSegmentType(String solutionSegmentType) {
        SolutionSegmentType = solutionSegmentType;
    }

    public void setSplitApplyID(long splitApplyID) {
        SplitApplyID = splitApplyID;
    }

    public void setSplitListID(String splitListID) {
        SplitListID = splitListID;
    }

    public void setSplitResponseModel(TrainSplitResponseModel splitResponseModel) {
        this.splitResponseModel = splitResponseModel;
    }

    public void setTicketInfo(TrainPalTicketInfoModel ticketInfo) {
        TicketInfo = ticketInfo;
    }

    public void setTicketingOption(String ticketingOption) {
        TicketingOption = ticketingOption;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTrainSplitTicketDataModel(TrainSplitTicketDataModel trainSplitTicketDataModel) {
        this.trainSplitTicketDataModel = trainSplitTicketDataModel;
    }

    public void setTrainUkLocalBookModel(TrainUkLocalBookModel trainUkLocalBookModel) {
        this.trainUkLocalBookModel = trainUkLocalBookModel;
    }
}
