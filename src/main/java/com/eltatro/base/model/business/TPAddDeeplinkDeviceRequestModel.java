/*
 * Wraps one TPAddDeeplinkDeviceDataModel as the Data payload of a TrainPalBaseRequestModel;
 * getData returns null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPAddDeeplinkDeviceRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPAddDeeplinkDeviceDataModel Data;

    public TPAddDeeplinkDeviceDataModel getData() {
        return this.Data;
    }

    public void setData(TPAddDeeplinkDeviceDataModel model) {
        this.Data = model;
    }

}
