/*
 * Serializable mutable holder describing one split-stop journey. It keeps outbound and return
 * duration and change text, the IDs of the chosen solution, list and search, the data source and
 * journey types, the transfer station model and the list of segments. Getters and setters only
 * read and replace fields. Values such as duration are kept as the strings given and are never
 * computed from segmentList.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalSplitSegmentModel;

import java.io.Serializable;
import java.util.List;

/**
 * Split stop的详细信息
 */

public class TrainPalLocalSplitStopInfoModel extends TrainPalBaseModel implements Serializable{
    /**
     * Static, so it belongs to the class and is skipped when an instance is serialized.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //总的时间
    private String duration;
    //总的换乘站点信息
    private String changeInfo;
    //返程总的时间
    private String returnDuration;
    //返程总的换乘站点信息
    private String returnChangeInfo;
    /**
     * These String fields start null until their setters are called.
     */
    private String DefaultJourney;
    private String SolutionCacheID;
    private String SolutionID;
    private String SolutionType;
    /**
     * Primitive fields default to zero (DataSourceType 0, SplitApplyID 0L) rather than null, so an
     * unset value looks the same as a real zero.
     */
    private int DataSourceType;
    private String ListID;
    private long SplitApplyID;
    private String SplitSearchID;
    private String JourneyType;
    //中转站点信息
    private TrainLocalSplitStationModel LocalSplitStationModel;
    //分段信息
    private List<TrainPalSplitSegmentModel> segmentList;

    public TrainPalLocalSplitStopInfoModel() {
    }

    public String getChangeInfo() {
        return changeInfo;
    }

    public int getDataSourceType() {
        return DataSourceType;
    }

    public String getDefaultJourney() {
        return DefaultJourney;
    }

    public String getDuration() {
        return duration;
    }

    public String getJourneyType() {
        return JourneyType;
    }

    public String getListID() {
        return ListID;
    }

    public TrainLocalSplitStationModel getLocalSplitStationModel() {
        return LocalSplitStationModel;
    }

    public String getReturnChangeInfo() {
        return returnChangeInfo;
    }

    public String getReturnDuration() {
        return returnDuration;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing segments through the
     * result changes this holder.
     */
    public List<TrainPalSplitSegmentModel> getSegmentList() {
        return segmentList;
    }

    public String getSolutionCacheID() {
        return SolutionCacheID;
    }

    public String getSolutionID() {
        return SolutionID;
    }

    public String getSolutionType() {
        return SolutionType;
    }

    public long getSplitApplyID() {
        return SplitApplyID;
    }

    public String getSplitSearchID() {
        return SplitSearchID;
    }

    public void setChangeInfo(String changeInfo) {
        this.changeInfo = changeInfo;
    }

    public void setDataSourceType(int dataSourceType) {
        DataSourceType = dataSourceType;
    }

    public void setDefaultJourney(String defaultJourney) {
        DefaultJourney = defaultJourney;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setJourneyType(String journeyType) {
        JourneyType = journeyType;
    }

    public void setListID(String listID) {
        ListID = listID;
    }

    /**
     * The field type is TrainLocalSplitStationModel, not the TrainSplitStationModel class defined
     * in this package.
     */
    public void setLocalSplitStationModel(TrainLocalSplitStationModel localSplitStationModel) {
        LocalSplitStationModel = localSplitStationModel;
    }

    public void setReturnChangeInfo(String returnChangeInfo) {
        this.returnChangeInfo = returnChangeInfo;
    }

    public void setReturnDuration(String returnDuration) {
        this.returnDuration = returnDuration;
    }

    /**
     * Keeps the caller's list by reference, and a null list is stored as is. A later change to the
     * caller's list shows through getSegmentList.
     */
    public void setSegmentList(List<TrainPalSplitSegmentModel> segmentList) {
        this.segmentList = segmentList;
    }

    public void setSolutionCacheID(String solutionCacheID) {
        SolutionCacheID = solutionCacheID;
    }

    public void setSolutionID(String solutionID) {
        SolutionID = solutionID;
    }

    public void setSolutionType(String solutionType) {
        SolutionType = solutionType;
    }

    public void setSplitApplyID(long splitApplyID) {
        SplitApplyID = splitApplyID;
    }

    public void setSplitSearchID(String splitSearchID) {
        SplitSearchID = splitSearchID;
    }
}
