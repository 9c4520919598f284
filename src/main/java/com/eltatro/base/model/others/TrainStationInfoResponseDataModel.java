/*
 * Holds a station lookup result: the station name, its CRS code and a list of untyped entries, all
 * behind plain accessors.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * StationInfo 响应Data Model
 */


public class TrainStationInfoResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Typed as a list of Object, so readers must cast each entry. The type is written as
     * java.util.List in full because the file imports nothing and the field itself is named List.
     * It is null until setList is called.
     */
    private java.util.List<Object> List;           //List
    private String StationName;                    //StationName
    private String CRSCode;                        //CRSCode

    public String getCRSCode() {
        return CRSCode;
    }

    public java.util.List<Object> getList() {
        return List;
    }

    public String getStationName() {
        return StationName;
    }

    public void setCRSCode(String CRSCode) {
        this.CRSCode = CRSCode;
    }

    public void setList(java.util.List<Object> list) {
        List = list;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }
}
