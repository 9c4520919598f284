/*
 * Channel login response: the inherited ResponseStatus plus a Data payload that adds the IsRegist
 * flag to the general login response data fields.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalChannelLoginResponseModel extends TrainPalBaseResponseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private com.eltatro.base.model.business.TrainPalChannelLoginResponseDataModel Data;

    public com.eltatro.base.model.business.TrainPalChannelLoginResponseDataModel getData() {
        return Data;
    }

    public void setData(com.eltatro.base.model.business.TrainPalChannelLoginResponseDataModel data) {
        Data = data;
    }

}
