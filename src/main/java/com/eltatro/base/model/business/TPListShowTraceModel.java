/*
 * Records what a shown list contained, extending TPBaseTraceModel: counts per passenger type,
 * station codes, counts of normal, resell and split results, a no-result reason, train info, trip
 * type, time, a split search id, a TrainPalGarvoRiaModel list and nested solution tag lists. Every
 * count, even for passengers, is a String, unlike the int counts in
 * TPHighChangeListRequestDataModel, so copying from that request means converting, e.g. int 2
 * becomes "2". Setters store values as given, with no checks.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.ubt.uk.model.base.TPBaseTraceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:列表展示埋点
 */
public class TPListShowTraceModel extends TPBaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Because passenger counts are Strings, String.valueOf(0) yields "0" while an unset field
     * stays null, so absent and zero differ here.
     */
    private String Adult;
    private String Child;
    private String DestinationStationCode;
    /**
     * Set independently of the counts; nothing here fills it in when they are zero.
     */
    private String NoResultReason;
    /**
     * NormalNum, ResellNum and SplitNum are separate strings; no method sums them or checks them
     * against one another.
     */
    private String NormalNum;
    private String OriginStationCode;
    /**
     * Uses the same TrainPalGarvoRiaModel list type as the high-change request, so one list fits
     * both.
     */
    private List<TrainPalGarvoRiaModel> Garvoria;
    private String ResellNum;
    private String Senior;
    /**
     * Declared as a concrete ArrayList of ArrayLists, so the setter accepts only that type, not
     * any List; the outer list is kept by reference.
     */
    private ArrayList<ArrayList<String>> SolutionTagsList;
    private String SplitNum;
    private String SplitSearchID;
    /**
     * A string with no format or unit enforced here.
     */
    private String Time;
    private String TrainInfo;
    private String TripType;
    /**
     * Senior and Youth have no counterpart in TPHighChangeListRequestDataModel, which carries only
     * Adult and Child.
     */
    private String Youth;

    public String getAdult() {
        return Adult;
    }

    public String getChild() {
        return Child;
    }

    public String getDestinationStationCode() {
        return DestinationStationCode;
    }

    public String getNoResultReason() {
        return NoResultReason;
    }

    public String getNormalNum() {
        return NormalNum;
    }

    public String getOriginStationCode() {
        return OriginStationCode;
    }

    public List<TrainPalGarvoRiaModel> getGarvoria() {
        return Garvoria;
    }

    public String getResellNum() {
        return ResellNum;
    }

    public String getSenior() {
        return Senior;
    }

    public ArrayList<ArrayList<String>> getSolutionTagsList() {
        return SolutionTagsList;
    }

    public String getSplitNum() {
        return SplitNum;
    }

    public String getSplitSearchID() {
        return SplitSearchID;
    }

    public String getTime() {
        return Time;
    }

    public String getTrainInfo() {
        return TrainInfo;
    }

    public String getTripType() {
        return TripType;
    }

    public String getYouth() {
        return Youth;
    }

    public void setAdult(String adult) {
        Adult = adult;
    }

    public void setChild(String child) {
        Child = child;
    }

    public void setDestinationStationCode(String destinationStationCode) {
        DestinationStationCode = destinationStationCode;
    }

    public void setNoResultReason(String noResultReason) {
        NoResultReason = noResultReason;
    }

    public void setNormalNum(String normalNum) {
        NormalNum = normalNum;
    }

    public void setOriginStationCode(String originStationCode) {
        OriginStationCode = originStationCode;
    }

    public void setGarvoria(List<TrainPalGarvoRiaModel> garvoria) {
        Garvoria = garvoria;
    }

    public void setResellNum(String resellNum) {
        ResellNum = resellNum;
    }

    public void setSenior(String senior) {
        Senior = senior;
    }

    public void setSolutionTagsList(ArrayList<ArrayList<String>> solutionTagsList) {
        SolutionTagsList = solutionTagsList;
    }

    public void setSplitNum(String splitNum) {
        SplitNum = splitNum;
    }

    public void setSplitSearchID(String splitSearchID) {
        SplitSearchID = splitSearchID;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setTrainInfo(String trainInfo) {
        TrainInfo = trainInfo;
    }

    public void setTripType(String tripType) {
        TripType = tripType;
    }

    public void setYouth(String youth) {
        Youth = youth;
    }
}
