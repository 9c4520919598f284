/*
 * Extends TrainPalBaseResponseModel and adds one capitalised Data field that holds a
 * TPGetCustomerTypeResponseDataModel.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPGetCustomerTypeResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until setData is called.
     */
    private TPGetCustomerTypeResponseDataModel Data;

    public TPGetCustomerTypeResponseDataModel getData() {
        return this.Data;
    }

    public void setData(TPGetCustomerTypeResponseDataModel data) {
        this.Data = data;
    }
}
