/*
 * Request envelope that extends TrainPalBaseRequestModel and holds, as Data, a
 * TPGetUnReadMessageCountRequestDataModel, which declares no fields of its own; getData returns
 * null until setData runs.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPGetUnReadMessageCountRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPGetUnReadMessageCountRequestDataModel Data;

    public TPGetUnReadMessageCountRequestDataModel getData() {
        return Data;
    }

    public void setData(TPGetUnReadMessageCountRequestDataModel data) {
        Data = data;
    }
}
