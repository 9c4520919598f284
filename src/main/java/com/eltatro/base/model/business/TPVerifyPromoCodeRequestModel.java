/*
 * Request envelope that carries a TPVerifyPromoCodeRequestDataModel under Data beside the
 * inherited request fields; Data stays null until setData runs.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPVerifyPromoCodeRequestModel extends TrainPalBaseRequestModel{

    public static ChangeQuickRedirect changeQuickRedirect;

    private TPVerifyPromoCodeRequestDataModel Data;

    public TPVerifyPromoCodeRequestDataModel getData() {
        return Data;
    }

    public void setData(TPVerifyPromoCodeRequestDataModel data) {
        Data = data;
    }
}
