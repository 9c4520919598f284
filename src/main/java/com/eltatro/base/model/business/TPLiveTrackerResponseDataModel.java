/*
 * Response payload for the live-tracker call, reached through TPLiveTrackerResponseModel.getData.
 * It holds tip lists and segment lists split into inward and outward legs, plus one general tip
 * list. Getters return the stored lists themselves, so a list is null whenever the response did
 * not set it, and callers must check for null before iterating.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.others.TPLiveTrackerTipModel;

import java.util.List;

public class TPLiveTrackerResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<TPLiveTrackerTipModel> inwardLiveTrackerTips;
    /**
     * Return-leg segments, kept next to inwardLiveTrackerTips; nothing here ties a position in one
     * list to a position in the other.
     */
    private List<TrainPalSegmentModel> inwardSegmentList;
    /**
     * Not tied to either leg, unlike the inward and outward tip lists beside it.
     */
    private List<TPLiveTrackerTipModel> liveTrackerTips;
    private List<TPLiveTrackerTipModel> outwardLiveTrackerTips;
    private List<TrainPalSegmentModel> outwardSegmentList;
    
    public List<TPLiveTrackerTipModel> getInwardLiveTrackerTips(){
        return inwardLiveTrackerTips;
    }    
    public List<TrainPalSegmentModel> getInwardSegmentList(){
        return inwardSegmentList;
    }    
    public List<TPLiveTrackerTipModel> getLiveTrackerTips(){
        return liveTrackerTips;
    }    
    public List<TPLiveTrackerTipModel> getOutwardLiveTrackerTips(){
        return outwardLiveTrackerTips;
    }    
    public List<TrainPalSegmentModel> getOutwardSegmentList(){
        return outwardSegmentList;
    }    
    
    public void setInwardLiveTrackerTips(List<TPLiveTrackerTipModel> inwardLiveTrackerTips){
        this.inwardLiveTrackerTips = inwardLiveTrackerTips;
    }    
    public void setInwardSegmentList(List<TrainPalSegmentModel> inwardSegmentList){
        this.inwardSegmentList = inwardSegmentList;
    }    
    public void setLiveTrackerTips(List<TPLiveTrackerTipModel> liveTrackerTips){
        this.liveTrackerTips = liveTrackerTips;
    }    
    public void setOutwardLiveTrackerTips(List<TPLiveTrackerTipModel> outwardLiveTrackerTips){
        this.outwardLiveTrackerTips = outwardLiveTrackerTips;
    }    
    public void setOutwardSegmentList(List<TrainPalSegmentModel> outwardSegmentList){
        this.outwardSegmentList = outwardSegmentList;
    }
}
