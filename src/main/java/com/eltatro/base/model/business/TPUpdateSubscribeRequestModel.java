/*
 * Request envelope that carries a TPUpdateSubscribeRequestDataModel under Data beside the
 * inherited request fields; Data stays null until setData runs.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPUpdateSubscribeRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPUpdateSubscribeRequestDataModel Data;

    public TPUpdateSubscribeRequestDataModel getData() {
        return Data;
    }

    public void setData(TPUpdateSubscribeRequestDataModel data) {
        Data = data;
    }
}
