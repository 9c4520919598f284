/*
 * Holds the outward and return departure and arrival times plus a PageUp flag, all through plain
 * accessors.
 */
package com.eltatro.base.model.others;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPPageTurnModel extends TrainPalBaseModel {
    /**
     * Times are kept as raw strings; nothing here parses or checks their format, so callers must
     * agree on it.
     */
    private String ReturnDepartTime;
    private String ReturnArriveTime;
    private String OutDepartTime;
    private String OutArriveTime;
    /**
     * Defaults to false until setPageUp(true) is called, and is read through isPageUp rather than
     * getPageUp.
     */
    private boolean PageUp;

    public String getOutArriveTime() {
        return OutArriveTime;
    }

    public String getOutDepartTime() {
        return OutDepartTime;
    }

    public String getReturnArriveTime() {
        return ReturnArriveTime;
    }

    public String getReturnDepartTime() {
        return ReturnDepartTime;
    }

    public boolean isPageUp() {
        return PageUp;
    }

    public void setOutArriveTime(String outArriveTime) {
        OutArriveTime = outArriveTime;
    }

    public void setOutDepartTime(String outDepartTime) {
        OutDepartTime = outDepartTime;
    }

    public void setPageUp(boolean pageUp) {
        PageUp = pageUp;
    }

    public void setReturnArriveTime(String returnArriveTime) {
        ReturnArriveTime = returnArriveTime;
    }

    public void setReturnDepartTime(String returnDepartTime) {
        ReturnDepartTime = returnDepartTime;
    }
}
