/*
 * Wraps a TPGetTravelInfoRequestDataModel payload in a TrainPalBaseRequestModel as one Data
 * object, which getData returns as null until setData runs.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPGetTravelInfoRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPGetTravelInfoRequestDataModel Data;

    public TPGetTravelInfoRequestDataModel getData() {
        return Data;
    }

    public void setData(TPGetTravelInfoRequestDataModel data) {
        Data = data;
    }
}
