/*
 * Channel login request: the inherited Header plus a Data payload with channel, data string, event
 * tag, login source and user card; Data is null until set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalChannelLoginRequestModel extends com.eltatro.base.model.business.TrainPalBaseRequestModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private com.eltatro.base.model.business.TrainPalChannelLoginRequestDataModel Data;

    public com.eltatro.base.model.business.TrainPalChannelLoginRequestDataModel getData() {
        return Data;
    }

    public void setData(com.eltatro.base.model.business.TrainPalChannelLoginRequestDataModel data) {
        Data = data;
    }

}
