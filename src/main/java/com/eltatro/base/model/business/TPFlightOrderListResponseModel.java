/*
 * Extends TrainPalBaseResponseModel and adds one capitalised Data field that holds a
 * TPFlightOrderListResponseDataModel.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPFlightOrderListResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until setData is called.
     */
    private TPFlightOrderListResponseDataModel Data;

    public TPFlightOrderListResponseDataModel getData() {
        return this.Data;
    }

    public void setData(TPFlightOrderListResponseDataModel data) {
        this.Data = data;
    }
}
