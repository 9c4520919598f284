/*
 * Extends TrainPalBaseRequestModel and adds one capitalised Data field that holds a
 * TPFlightOrderListRequestDataModel.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPFlightOrderListRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until setData is called.
     */
    private TPFlightOrderListRequestDataModel Data;

    public TPFlightOrderListRequestDataModel getData() {
        return this.Data;
    }

    public void setData(TPFlightOrderListRequestDataModel data) {
        this.Data = data;
    }
}
