/*
 * Holds the fields of one list-page trace record, with each field read and written through a plain
 * getter and setter that does no checks. String fields start as "-1" and counters as 0, so a
 * record sent before every setter has run still has a value in each field. Gson, when given this
 * object, writes the fields under their declared names, such as PageId and SolutionTagsList.
 */
package com.eltatro.base.ubt.uk;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明： UBT流量日志上报 列表页面跟踪
 */
public class TPListDataTraceModel extends TrainPalBaseModel {
/**
 * "-1" marks a string field that was never set; a setter can still replace it with null.
 */
private String PageId = "-1";
    private String TripType = "-1";
    private String Tag = "-1";
    private String SplitSearchID = "-1";
    private String TrainInfo = "-1";
    private String NoResultReason = "-1";
    /**
     * Passenger counts, result counts and Time start at 0 and take any int, negatives included.
     */
    private    int  Adult = 0;
    private    int  Child = 0;
    private    int   Youth = 0;
    private    int   Senior = 0;
    private    int   SplitNum = 0;
    private    int   NormalNum = 0;
    private    int   ResellNum = 0;
    private    int   Time = 0;
    /**
     * Starts as an empty list, so callers can add to the result of getGarvoria without a null
     * check.
     */
    private List<TrainPalGarvoRiaModel> Garvoria = new ArrayList<>();
    /**
     * Each inner list holds the tag strings of one solution, so it is a list of tag lists, and the
     * outer list starts empty.
     */
    private ArrayList<ArrayList<String>>   SolutionTagsList= new ArrayList<> ();

    public String getPageId() {
        return PageId;
    }

    public void setPageId(String pageId) {
        PageId = pageId;
    }

    public int getAdult() {
        return Adult;
    }

    public void setAdult(int adult) {
        Adult = adult;
    }

    public int getChild() {
        return Child;
    }

    public void setChild(int child) {
        Child = child;
    }

    public int getYouth() {
        return Youth;
    }

    public void setYouth(int youth) {
        Youth = youth;
    }

    public int getSenior() {
        return Senior;
    }

    public void setSenior(int senior) {
        Senior = senior;
    }

    public List<TrainPalGarvoRiaModel> getGarvoria() {
        // Returns the stored list itself, so items a caller adds go straight into this record.
        return Garvoria;
    }

    /**
     * Passing null replaces the list, and a default Gson then omits Garvoria.
     */
    public void setGarvoria(List<TrainPalGarvoRiaModel> garvoria) {
        Garvoria = garvoria;
    }

    public String getTrainInfo() {
        return TrainInfo;
    }

    public void setTrainInfo(String trainInfo) {
        TrainInfo = trainInfo;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public String getSplitSearchID() {
        return SplitSearchID;
    }

    public void setSplitSearchID(String splitSearchID) {
        SplitSearchID = splitSearchID;
    }

    public String getNoResultReason() {
        return NoResultReason;
    }

    public void setNoResultReason(String noResultReason) {
        NoResultReason = noResultReason;
    }

    public int getSplitNum() {
        return SplitNum;
    }

    public void setSplitNum(int splitNum) {
        SplitNum = splitNum;
    }

    /**
     * NormalNum has its setter before its getter, but it works the same as the other counters.
     */
    public void setNormalNum(int normalNum) {
        NormalNum = normalNum;
    }
    public int getNormalNum() {
        return NormalNum;
    }


    public int getResellNum() {
        return ResellNum;
    }

    public void setResellNum(int resellNum) {
        ResellNum = resellNum;
    }

    public int getTime() {
        return Time;
    }

    public void setTime(int time) {
        Time = time;
    }

    public ArrayList<ArrayList<String>> getSolutionTagsList() {
        return SolutionTagsList;
    }

    /**
     * Stores the given list as it is, so later changes the caller makes to it also show up in this
     * record.
     */
    public void setSolutionTagsList(ArrayList<ArrayList<String>> solutionTagsList) {
        SolutionTagsList = solutionTagsList;
    }

    public String getTripType() {
        return TripType;
    }

    public void setTripType(String tripType) {
        TripType = tripType;
    }
}
