/*
 * Carries one leg of a train journey. It holds an int id, text fields for status, times, stations,
 * platforms, mode, duration, stop and change notes, operator and destination time, and two lists
 * of calling points. No value is parsed or checked: each setter stores exactly what it gets, and
 * each getter returns the stored value, or null or 0 if it was never set. Every accessor first
 * asks ASMUtils.getInterface for an object under this class's key and a method index from 1 to 36.
 * When one exists, accessFunc handles the call and the field is left alone.
 */
package com.eltatro.train.model;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.CallingPoinModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

/**
 * No method here reads or overrides anything from TrainPalBaseModel.
 */
public class SegmentItemModel extends TrainPalBaseModel {
    private int   SegmentID;//行程id
    private String segmentStatus;//行程状态
    /**
     * The times are kept as text; no format is enforced, so a value such as an empty string is
     * stored and returned as it is.
     */
    private String departureTime;// :出发时间
    private String DestinationInstants;//目的地时间
    private String departureStatus;//出发状态
    private String departureStation;//出发地
    private String departurePlatform;// :出发的站台
    private String trafficMode;// :出行模式
    private String duration;//行程总时长
    private String stopInfo;// :休息时间或停车时间
    private String operatorCompany;//运营公司
    private String arrivalTime;// :到站时间
    private String arrivalStatus;// :到达状态
    private String arrivalStation;// :到达站
    private String arrivalPlatform;// :到达站台
    private String changeInfo;//换车消息
    /**
     * The list setters keep the caller's list object itself, so later changes the caller makes to
     * it show through the getters.
     */
    private List<CallingPoinModel> allCallingPointList;
    private List<CallingPoinModel> segmentCallingPointList;

    public int getSegmentID() {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 1) != null) {
            // Casting the returned Object to int unboxes through Integer: a null result throws
            // NullPointerException and any non-Integer throws ClassCastException.
            return (int) ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 1).accessFunc(1, new Object[0], this);
        }
        return SegmentID;
    }

    public void setSegmentID(int segmentID) {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 2) != null) {
            // segmentID is autoboxed to an Integer so it fits the Object[] argument array.
            ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 2).accessFunc(2, new Object[]{segmentID}, this);
            return;
        }
        // No this. is needed because the field is SegmentID and the parameter is segmentID, and
        // Java treats these as different names.
        SegmentID = segmentID;
    }

    public String getSegmentStatus() {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 3) != null) {
            return (String) ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 3).accessFunc(3, new Object[0], this);
        }
        return segmentStatus;
    }

    public void setSegmentStatus(String segmentStatus) {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 4) != null) {
            ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 4).accessFunc(4, new Object[]{segmentStatus}, this);
            return;
        }
        this.segmentStatus = segmentStatus;
    }

    /**
     * Indices follow the order of the methods, not of the fields: departureTime takes 5 and 6,
     * while DestinationInstants, declared next to it, takes 35 and 36 at the end.
     */
    public String getDepartureTime() {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 5) != null) {
            return (String) ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 5).accessFunc(5, new Object[0], this);
        }
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 6) != null) {
            ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 6).accessFunc(6, new Object[]{departureTime}, this);
            return;
        }
        this.departureTime = departureTime;
    }

    public String getDepartureStatus() {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 7) != null) {
            return (String) ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 7).accessFunc(7, new Object[0], this);
        }
        return departureStatus;
    }

    public void setDepartureStatus(String departureStatus) {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 8) != null) {
            ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 8).accessFunc(8, new Object[]{departureStatus}, this);
            return;
        }
        this.departureStatus = departureStatus;
    }

    public String getDepartureStation() {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 9) != null) {
            return (String) ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 9).accessFunc(9, new Object[0], this);
        }
        return departureStation;
    }

    public void setDepartureStation(String departureStation) {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 10) != null) {
            ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 10).accessFunc(10, new Object[]{departureStation}, this);
            return;
        }
        this.departureStation = departureStation;
    }

    public String getDeparturePlatform() {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 11) != null) {
            return (String) ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 11).accessFunc(11, new Object[0], this);
        }
        return departurePlatform;
    }

    public void setDeparturePlatform(String departurePlatform) {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 12) != null) {
            ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 12).accessFunc(12, new Object[]{departurePlatform}, this);
            return;
        }
        this.departurePlatform = departurePlatform;
    }

    public String getTrafficMode() {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 13) != null) {
            return (String) ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 13).accessFunc(13, new Object[0], this);
        }
        return trafficMode;
    }

    public void setTrafficMode(String trafficMode) {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 14) != null) {
            ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 14).accessFunc(14, new Object[]{trafficMode}, this);
            return;
        }
        this.trafficMode = trafficMode;
    }

    /**
     * duration is set on its own and is not computed here from departureTime and arrivalTime.
     */
    public String getDuration() {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 15) != null) {
            return (String) ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 15).accessFunc(15, new Object[0], this);
        }
        return duration;
    }

    public void setDuration(String duration) {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 16) != null) {
            ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 16).accessFunc(16, new Object[]{duration}, this);
            return;
        }
        this.duration = duration;
    }

    /**
     * operatorCompany uses 17 and 18 and stopInfo uses 19 and 20, although stopInfo's field is
     * declared first, because the numbering again follows method order.
     */
    public String getOperatorCompany() {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 17) != null) {
            return (String) ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 17).accessFunc(17, new Object[0], this);
        }
        return operatorCompany;
    }

    public void setOperatorCompany(String operatorCompany) {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 18) != null) {
            ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 18).accessFunc(18, new Object[]{operatorCompany}, this);
            return;
        }
        this.operatorCompany = operatorCompany;
    }

    public String getStopInfo() {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 19) != null) {
            return (String) ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 19).accessFunc(19, new Object[0], this);
        }
        return stopInfo;
    }

    public void setStopInfo(String stopInfo) {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 20) != null) {
            ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 20).accessFunc(20, new Object[]{stopInfo}, this);
            return;
        }
        this.stopInfo = stopInfo;
    }

    /**
     * Like departureTime, this is plain text, and nothing here compares it with the departure
     * values.
     */
    public String getArrivalTime() {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 21) != null) {
            return (String) ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 21).accessFunc(21, new Object[0], this);
        }
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 22) != null) {
            ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 22).accessFunc(22, new Object[]{arrivalTime}, this);
            return;
        }
        this.arrivalTime = arrivalTime;
    }

    public String getArrivalStatus() {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 23) != null) {
            return (String) ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 23).accessFunc(23, new Object[0], this);
        }
        return arrivalStatus;
    }

    public void setArrivalStatus(String arrivalStatus) {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 24) != null) {
            ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 24).accessFunc(24, new Object[]{arrivalStatus}, this);
            return;
        }
        this.arrivalStatus = arrivalStatus;
    }

    public String getArrivalStation() {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 25) != null) {
            return (String) ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 25).accessFunc(25, new Object[0], this);
        }
        return arrivalStation;
    }

    public void setArrivalStation(String arrivalStation) {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 26) != null) {
            ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 26).accessFunc(26, new Object[]{arrivalStation}, this);
            return;
        }
        this.arrivalStation = arrivalStation;
    }

    public String getArrivalPlatform() {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 27) != null) {
            return (String) ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 27).accessFunc(27, new Object[0], this);
        }
        return arrivalPlatform;
    }

    public void setArrivalPlatform(String arrivalPlatform) {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 28) != null) {
            ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 28).accessFunc(28, new Object[]{arrivalPlatform}, this);
            return;
        }
        this.arrivalPlatform = arrivalPlatform;
    }

    /**
     * Returns whatever text was set, or null; this class does not derive it from the calling point
     * lists.
     */
    public String getChangeInfo() {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 29) != null) {
            return (String) ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 29).accessFunc(29, new Object[0], this);
        }
        return changeInfo;
    }

    public void setChangeInfo(String changeInfo) {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 30) != null) {
            ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 30).accessFunc(30, new Object[]{changeInfo}, this);
            return;
        }
        this.changeInfo = changeInfo;
    }

    public List<CallingPoinModel> getAllCallingPointList() {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 31) != null) {
            // This cast is unchecked. At run time only the List type is checked, never the element
            // type, so a wrong element fails later with ClassCastException when it is read as
            // CallingPoinModel.
            return (List<CallingPoinModel>) ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 31).accessFunc(31, new Object[0], this);
        }
        return allCallingPointList;
    }

    public void setAllCallingPointList(List<CallingPoinModel> allCallingPointList) {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 32) != null) {
            ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 32).accessFunc(32, new Object[]{allCallingPointList}, this);
            return;
        }
        // Null is accepted and returned as is by getAllCallingPointList.
        this.allCallingPointList = allCallingPointList;
    }

    /**
     * This list is kept apart from allCallingPointList; nothing here filters one from the other or
     * checks that they agree.
     */
    public List<CallingPoinModel> getSegmentCallingPointList() {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 33) != null) {
            return (List<CallingPoinModel>) ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 33).accessFunc(33, new Object[0], this);
        }
        return segmentCallingPointList;
    }

    public void setSegmentCallingPointList(List<CallingPoinModel> segmentCallingPointList) {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 34) != null) {
            ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 34).accessFunc(34, new Object[]{segmentCallingPointList}, this);
            return;
        }
        // The caller's list is stored by reference, so a caller that later clears it also empties
        // what the getter returns.
        this.segmentCallingPointList = segmentCallingPointList;
    }

    public String getDestinationInstants() {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 35) != null) {
            return (String) ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 35).accessFunc(35, new Object[0], this);
        }
        return DestinationInstants;
    }

    public void setDestinationInstants(String destinationInstants) {
        if (ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 36) != null) {
            ASMUtils.getInterface("d8d50069aeaacec58a53176166a78c6a", 36).accessFunc(36, new Object[]{destinationInstants}, this);
            return;
        }
        // As with SegmentID, the field starts with a capital letter, so it can be assigned without
        // this.
        DestinationInstants = destinationInstants;
    }
}
