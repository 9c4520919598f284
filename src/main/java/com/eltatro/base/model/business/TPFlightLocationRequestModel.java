/*
 * Extends TrainPalBaseRequestModel and adds one capitalised Data field that holds a
 * TPFlightLocationRequestDataModel.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPFlightLocationRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until setData is called.
     */
    private TPFlightLocationRequestDataModel Data;

    public TPFlightLocationRequestDataModel getData() {
        return this.Data;
    }

    public void setData(TPFlightLocationRequestDataModel data) {
        this.Data = data;
    }
}
