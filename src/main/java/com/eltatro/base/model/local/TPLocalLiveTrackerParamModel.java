/*
 * Collects the parameters for opening a live tracker: order id and type, data and enter type
 * codes, a millisecond timestamp, duration text and train text. It also holds several request or
 * journey models: a search-detail request, a split stop-info request, a split real-journey model
 * and a TrainPalJourneysModel. Nothing here enforces which of these references are filled; each is
 * null until its setter runs, and the numeric fields start at 0. Callers fill the fields they need
 * and readers check for null.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchDetailRequestModel;
import com.eltatro.base.model.business.split.TrainPalSplitStopInfoRequestModel;
import com.eltatro.base.model.business.split.TrainSplitRealJourneyModeJourneyModel;

public class TPLocalLiveTrackerParamModel extends TrainPalBaseModel {
    /**
     * Static hook field that the Robust library looks up; this class never assigns or reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A long holding milliseconds, since an int would overflow after about 24.8 days of
     * milliseconds.
     */
    private long currentTimeMills;
    /**
     * dataType and enterType are bare int codes with no constants here, so 0 means unset and may
     * also be a real value.
     */
    private int dataType;
    private String durationText;
    private int enterType;
    /**
     * The order id is a long and orderType an int, both 0 until set.
     */
    private long orderID;
    private int orderType;
    /**
     * The four model references are independent and unchecked, so any mix of them can be present
     * at once.
     */
    private TrainSplitRealJourneyModeJourneyModel realJourneyModeJourneyModel;
    private TrainPalSearchDetailRequestModel searchDetailRequestModel;
    private TrainPalJourneysModel trainPalJourneysModel;
    private TrainPalSplitStopInfoRequestModel trainPalSplitStopInfoRequestModel;
    /**
     * A free-form string, null until set.
     */
    private String trainText;

    public long getCurrentTimeMills() {
        return this.currentTimeMills;
    }

    public int getDataType() {
        return this.dataType;
    }

    public String getDurationText() {
        return this.durationText;
    }

    public int getEnterType() {
        return this.enterType;
    }

    public long getOrderID() {
        return this.orderID;
    }

    public int getOrderType() {
        return this.orderType;
    }

    public TrainSplitRealJourneyModeJourneyModel getRealJourneyModeJourneyModel() {
        return this.realJourneyModeJourneyModel;
    }

    public TrainPalSearchDetailRequestModel getSearchDetailRequestModel() {
        return this.searchDetailRequestModel;
    }

    public TrainPalJourneysModel getTrainPalJourneysModel() {
        return this.trainPalJourneysModel;
    }

    public TrainPalSplitStopInfoRequestModel getTrainPalSplitStopInfoRequestModel() {
        return this.trainPalSplitStopInfoRequestModel;
    }

    public String getTrainText() {
        return this.trainText;
    }

    public void setCurrentTimeMills(long currentTimeMills) {
        this.currentTimeMills = currentTimeMills;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    public void setOrderID(long orderID) {
        this.orderID = orderID;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setRealJourneyModeJourneyModel(TrainSplitRealJourneyModeJourneyModel trainSplitRealJourneyModeJourneyModel) {
        this.realJourneyModeJourneyModel = trainSplitRealJourneyModeJourneyModel;
    }

    public void setSearchDetailRequestModel(TrainPalSearchDetailRequestModel trainPalSearchDetailRequestModel) {
        this.searchDetailRequestModel = trainPalSearchDetailRequestModel;
    }

    public void setTrainPalJourneysModel(TrainPalJourneysModel trainPalJourneysModel) {
        this.trainPalJourneysModel = trainPalJourneysModel;
    }

    public void setTrainPalSplitStopInfoRequestModel(TrainPalSplitStopInfoRequestModel trainPalSplitStopInfoRequestModel) {
        this.trainPalSplitStopInfoRequestModel = trainPalSplitStopInfoRequestModel;
    }

    public void setTrainText(String trainText) {
        this.trainText = trainText;
    }
}
