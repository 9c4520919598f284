/*
 * Extends TrainPalBaseRequestModel and adds one capitalised Data field that holds a
 * TPGetPriceRequestDataModel.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPGetPriceRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until setData is called.
     */
    private TPGetPriceRequestDataModel Data;

    public TPGetPriceRequestDataModel getData() {
        return this.Data;
    }

    public void setData(TPGetPriceRequestDataModel data) {
        this.Data = data;
    }
}
