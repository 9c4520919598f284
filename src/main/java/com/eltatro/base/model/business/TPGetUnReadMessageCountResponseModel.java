/*
 * Response envelope extending TrainPalBaseResponseModel whose Data holds the unread-count payload;
 * calling getData().getUnReadMessageCount() before Data is set throws NullPointerException.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPGetUnReadMessageCountResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPGetUnReadMessageCountResponseDataModel Data;

    public TPGetUnReadMessageCountResponseDataModel getData() {
        return Data;
    }

    public void setData(TPGetUnReadMessageCountResponseDataModel data) {
        Data = data;
    }
}
