/*
 * Holds the Data payload of a request whose body is a TPSendExpenseReceiptRequestDataModel. Each
 * accessor asks ASMUtils.getInterface with this class's key and its own index, 1 for get and 2 for
 * set. A non-null answer takes over the call through accessFunc.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPSendExpenseReceiptRequestModel extends TrainPalBaseRequestModel {
    private TPSendExpenseReceiptRequestDataModel Data;

    public TPSendExpenseReceiptRequestDataModel getData() {
        if (ASMUtils.getInterface("7d30ec06b2d8446fc16c56efdc8e8341", 1) != null)
            return (com.eltatro.train.model.business.TPSendExpenseReceiptRequestDataModel) ASMUtils.getInterface("7d30ec06b2d8446fc16c56efdc8e8341", 1).accessFunc(1, new Object[0], this);

        return Data;
    }

    public void setData(TPSendExpenseReceiptRequestDataModel data) {
        if (ASMUtils.getInterface("7d30ec06b2d8446fc16c56efdc8e8341", 2) != null) {
            ASMUtils.getInterface("7d30ec06b2d8446fc16c56efdc8e8341", 2).accessFunc(2, new Object[]{data}, this);
            // The early return keeps Data unchanged when the set was routed.
            return;
        }

        Data = data;
    }
}
