/*
 * Request envelope extending TrainPalBaseRequestModel whose single Data field carries the
 * TPHighChangeListRequestDataModel criteria and stays null until setData runs.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPHighChangeListRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPHighChangeListRequestDataModel Data;

    public TPHighChangeListRequestDataModel getData() {
        return Data;
    }

    public void setData(TPHighChangeListRequestDataModel data) {
        Data = data;
    }
}
