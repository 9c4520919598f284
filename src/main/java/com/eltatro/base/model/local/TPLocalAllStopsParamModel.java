/*
 * Bundles the inputs handed on for one stops query: an order id, a time value, two kinds of
 * request model, a position, a data type, two text strings, calling points, a segment number, an
 * order type and an enter type. Nothing links the fields to each other, so any combination can be
 * set. The class only stores and returns them.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.CallingPoinModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalSearchDetailRequestModel;
import com.eltatro.base.model.business.split.TrainPalSplitStopInfoRequestModel;

import java.util.List;

public class TPLocalAllStopsParamModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A long that is 0 until setOrderID is called.
     */
    private long orderID;
    /**
     * The class stores only the long it is given. It never reads the clock, so the value reflects
     * whatever time the caller passed in.
     */
    private long currentTimeMills;
    /**
     * This request model and the split one below sit side by side, and nothing prevents both, or
     * neither, from being set. A reader must check which one is non-null.
     */
    private TrainPalSearchDetailRequestModel searchDetailRequestModel;
    private TrainPalSplitStopInfoRequestModel trainPalSplitStopInfoRequestModel;
    private int adapterPosition;
    /**
     * A plain int with no values defined here. Its getter and setter sit apart in the file but act
     * as an ordinary pair.
     */
    private int dataType;
    private String modeText;
    private String durationText;
    /**
     * Held by reference and null until set.
     */
    private List<CallingPoinModel> callingPointList;
    /**
     * The field is capitalised, so setSegmentID assigns it without "this."
     */
    private int SegmentID;
    /**
     * Both type ints default to 0, and no range is checked when they are set.
     */
    private int orderType;
    private int enterType;

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    public List<CallingPoinModel> getCallingPointList() {
        return callingPointList;
    }

    public void setCallingPointList(List<CallingPoinModel> callingPointList) {
        this.callingPointList = callingPointList;
    }

    public String getDurationText() {
        return durationText;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    public String getModeText() {
        return modeText;
    }

    public void setModeText(String modeText) {
        this.modeText = modeText;
    }

    public int getDataType() {
        return dataType;
    }

    public long getOrderID() {
        return orderID;
    }

    public void setOrderID(long orderID) {
        this.orderID = orderID;
    }

    public long getCurrentTimeMills() {
        return currentTimeMills;
    }

    public void setCurrentTimeMills(long currentTimeMills) {
        this.currentTimeMills = currentTimeMills;
    }

    public TrainPalSearchDetailRequestModel getSearchDetailRequestModel() {
        return searchDetailRequestModel;
    }

    public void setSearchDetailRequestModel(
            TrainPalSearchDetailRequestModel searchDetailRequestModel) {
        this.searchDetailRequestModel = searchDetailRequestModel;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getSegmentID() {
        return SegmentID;
    }

    public void setSegmentID(int segmentID) {
        SegmentID = segmentID;
    }

    public TrainPalSplitStopInfoRequestModel getTrainPalSplitStopInfoRequestModel() {
        return trainPalSplitStopInfoRequestModel;
    }

    public void setTrainPalSplitStopInfoRequestModel(
            TrainPalSplitStopInfoRequestModel trainPalSplitStopInfoRequestModel) {
        this.trainPalSplitStopInfoRequestModel = trainPalSplitStopInfoRequestModel;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getEnterType() {
        return enterType;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

}
