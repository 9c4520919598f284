/*
 * Wraps a TPPayResultResponseDataModel as the Data of a TPBaseResponse, unlike the Pay and Check
 * wrappers here, which extend TrainPalBaseResponseModel.
 */
package com.eltatro.base.model.payment.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.network.model.TPBaseResponse;

/**
 *  PayResult接口Response
 *
 */
public class TPPayResultResponseModel extends TPBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPPayResultResponseDataModel Data;

    public TPPayResultResponseDataModel getData() {

        return this.Data;
    }

    public void setData(TPPayResultResponseDataModel model) {

        this.Data = model;
    }

}
