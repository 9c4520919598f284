/*
 * Extends TrainPalBaseResponseModel and adds one capitalised Data field that holds a
 * TPGetPriceResponseDataModel.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPGetPriceResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until setData is called.
     */
    private TPGetPriceResponseDataModel Data;

    public TPGetPriceResponseDataModel getData() {
        return this.Data;
    }

    public void setData(TPGetPriceResponseDataModel data) {
        this.Data = data;
    }
}
