/*
 * Monitor response envelope: the base response model plus a TPMonitorResponseDataModel in Data,
 * read through getData and null until set.
 */
package com.eltatro.train.business.uk.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

public class TPMonitorResponseModel extends TrainPalBaseResponseModel{
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPMonitorResponseDataModel Data;

    public TPMonitorResponseDataModel getData() {
        return Data;
    }

    public void setData(TPMonitorResponseDataModel data) {
        Data = data;
    }
}
