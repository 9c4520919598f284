/*
 * Request envelope that carries a TPUpdateCardRequestDataModel under Data beside the inherited
 * request fields; Data is null until setData runs.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPUpdateCardRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPUpdateCardRequestDataModel Data;

    public TPUpdateCardRequestDataModel getData() {
        return Data;
    }

    public void setData(TPUpdateCardRequestDataModel data) {
        Data = data;
    }
}
