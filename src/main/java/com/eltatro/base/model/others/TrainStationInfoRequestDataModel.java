/*
 * Carries a single CRS code string for a station lookup, which TrainStationInfoRequestModel wraps
 * as Data. The setter accepts any value, including null.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * StationInfo 请求Data Model
 */


public class TrainStationInfoRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String CRSCode;                        //CRSCode

    public String getCRSCode() {
        return CRSCode;
    }

    public void setCRSCode(String CRSCode) {
        this.CRSCode = CRSCode;
    }
}
