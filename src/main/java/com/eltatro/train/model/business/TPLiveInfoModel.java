/*
 * Carries seven values for a live entry: an int ID and six strings. Each getter and setter first
 * looks up a handler with ASMUtils.getInterface under this class's key and its own number. When a
 * handler exists, the call goes to its accessFunc with the arguments and this object; otherwise
 * the accessor reads or writes the field. Numbers run 1 to 14, getter before setter, in field
 * order.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class  TPLiveInfoModel extends TrainPalBaseModel {

    /**
     * An int, so it reads as 0 rather than null when it was never set.
     */
    private int ID ;
    /**
     * The time, station, platform, status and segment values are plain strings that this class
     * never parses or checks.
     */
    private String PlanDepartureTime;
    private String FinalDestination;
    private String OriginStation;
    private String OriginPlatform;
    private String StationStatus;
    private String SegmentType;

    public int getID() {
        // The handler's Object result is cast to int, which unboxes an Integer. A null result
        // throws NullPointerException and any other type throws ClassCastException.
        if (ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 1) != null) {
            return (int) ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 1).accessFunc(1, new Object[0], this);
        }
        return ID;
    }

    public void setID(int ID) {
        // ID is autoboxed to an Integer when it is placed in the Object array passed to
        // accessFunc.
        if (ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 2) != null) {
            ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 2).accessFunc(2, new Object[]{ID}, this);
            return;
        }
        this.ID = ID;
    }

    public String getPlanDepartureTime() {
        if (ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 3) != null) {
            return (String) ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 3).accessFunc(3, new Object[0], this);
        }
        return PlanDepartureTime;
    }

    public void setPlanDepartureTime(String PlanDepartureTime) {
        if (ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 4) != null) {
            ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 4).accessFunc(4, new Object[]{PlanDepartureTime}, this);
            return;
        }
        this.PlanDepartureTime = PlanDepartureTime;
    }

    public String getFinalDestination() {
        if (ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 5) != null) {
            return (String) ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 5).accessFunc(5, new Object[0], this);
        }
        return FinalDestination;
    }

    public void setFinalDestination(String FinalDestination) {
        if (ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 6) != null) {
            ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 6).accessFunc(6, new Object[]{FinalDestination}, this);
            return;
        }
        this.FinalDestination = FinalDestination;
    }

    public String getOriginStation() {
        if (ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 7) != null) {
            return (String) ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 7).accessFunc(7, new Object[0], this);
        }
        return OriginStation;
    }

    public void setOriginStation(String OriginStation) {
        if (ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 8) != null) {
            ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 8).accessFunc(8, new Object[]{OriginStation}, this);
            return;
        }
        this.OriginStation = OriginStation;
    }

    public String getOriginPlatform() {
        if (ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 9) != null) {
            return (String) ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 9).accessFunc(9, new Object[0], this);
        }
        return OriginPlatform;
    }

    public void setOriginPlatform(String OriginPlatform) {
        if (ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 10) != null) {
            ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 10).accessFunc(10, new Object[]{OriginPlatform}, this);
            return;
        }
        this.OriginPlatform = OriginPlatform;
    }

    public String getStationStatus() {
        if (ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 11) != null) {
            return (String) ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 11).accessFunc(11, new Object[0], this);
        }
        return StationStatus;
    }

    public void setStationStatus(String StationStatus) {
        if (ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 12) != null) {
            ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 12).accessFunc(12, new Object[]{StationStatus}, this);
            return;
        }
        this.StationStatus = StationStatus;
    }

    /**
     * SegmentType is the seventh field, giving 2*7-1 = 13 for the getter and 14 for the setter.
     */
    public String getSegmentType() {
        if (ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 13) != null) {
            return (String) ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 13).accessFunc(13, new Object[0], this);
        }
        return SegmentType;
    }

    public void setSegmentType(String SegmentType) {
        if (ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 14) != null) {
            ASMUtils.getInterface("b2505446db737e4a284df617c1b13e37", 14).accessFunc(14, new Object[]{SegmentType}, this);
            return;
        }
        // Without a handler the setter only assigns this one field; nothing else in the object
        // changes.
        this.SegmentType = SegmentType;
    }
}
