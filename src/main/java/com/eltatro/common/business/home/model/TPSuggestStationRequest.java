/*
 * Request model with one field, the origin station code, exposed through a plain getter and
 * setter. The field is null until it is set.
 */
package com.eltatro.common.business.home.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPSuggestStationRequest extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String originStationCode;

    public String getOriginStationCode() {
        return originStationCode;
    }

    public void setOriginStationCode(String originStationCode) {
        this.originStationCode = originStationCode;
    }
}
