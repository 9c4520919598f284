/*
 * Request wrapper for sending an expense receipt; Data holds the order and business details and
 * stays null until set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPSendExpenseReceiptRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPSendExpenseReceiptRequestDataModel Data;

    public TPSendExpenseReceiptRequestDataModel getData() {
        return this.Data;
    }

    public void setData(TPSendExpenseReceiptRequestDataModel requestDataModel) {
        this.Data = requestDataModel;
    }
}
