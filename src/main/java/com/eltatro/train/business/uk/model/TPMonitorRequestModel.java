/*
 * Monitor request envelope: the base request model plus a TPMonitorRequestDataModel payload in
 * Data, which stays null until setData is given one.
 */
package com.eltatro.train.business.uk.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

public class TPMonitorRequestModel extends TrainPalBaseRequestModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TPMonitorRequestDataModel Data;

    public TPMonitorRequestDataModel getData() {
        return Data;
    }

    public void setData(TPMonitorRequestDataModel data) {
        Data = data;
    }
}
