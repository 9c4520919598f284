/*
 * Holds arrival and departure time strings for an outward and an inward leg, a page-up flag for
 * each leg, and a round type string. All members are plain accessors. The flags start false and
 * the strings start null until set.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * 往返票 PageRound Model
 */


public class TrainPageRoundModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The four time fields are plain Strings, so nothing parses or checks their format on set. Any
     * ordering or comparison of times needs the caller to parse them first.
     */
    private String InwardArriveTime;         //回程arriveTime时间
    private String InwardDepartTime;         //回程DepartTime时间
    /**
     * The accessors isInwardPageUp and setInwardPageUp give the bean property inwardPageUp.
     * OutPageUp likewise maps to outPageUp.
     */
    private boolean InwardPageUp;
    private String OutArriveTime;            //去程arriveTime时间
    private String OutDepartTime;            //去程DepartTime时间
    private boolean OutPageUp;
    /**
     * A free String: nothing here restricts its values, and null is accepted.
     */
    private String RoundType;                //往返票类型

    public String getInwardArriveTime() {
        return InwardArriveTime;
    }

    public String getInwardDepartTime() {
        return InwardDepartTime;
    }

    public String getOutArriveTime() {
        return OutArriveTime;
    }

    public String getOutDepartTime() {
        return OutDepartTime;
    }

    public String getRoundType() {
        return RoundType;
    }

    public boolean isInwardPageUp() {
        return InwardPageUp;
    }

    public boolean isOutPageUp() {
        return OutPageUp;
    }

    public void setInwardArriveTime(String inwardArriveTime) {
        InwardArriveTime = inwardArriveTime;
    }

    public void setInwardDepartTime(String inwardDepartTime) {
        InwardDepartTime = inwardDepartTime;
    }

    public void setInwardPageUp(boolean inwardPageUp) {
        InwardPageUp = inwardPageUp;
    }

    public void setOutArriveTime(String outArriveTime) {
        OutArriveTime = outArriveTime;
    }

    public void setOutDepartTime(String outDepartTime) {
        OutDepartTime = outDepartTime;
    }

    public void setOutPageUp(boolean outPageUp) {
        OutPageUp = outPageUp;
    }

    public void setRoundType(String roundType) {
        RoundType = roundType;
    }
}
