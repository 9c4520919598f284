/*
 * Response envelope that pairs the inherited response fields with a
 * TPVerifyPromoCodeResponseDataModel under Data, which reads as null until setData runs.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPVerifyPromoCodeResponseModel extends TrainPalBaseResponseModel{
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPVerifyPromoCodeResponseDataModel Data;

    public TPVerifyPromoCodeResponseDataModel getData() {
        return Data;
    }

    public void setData(TPVerifyPromoCodeResponseDataModel data) {
        Data = data;
    }
}
