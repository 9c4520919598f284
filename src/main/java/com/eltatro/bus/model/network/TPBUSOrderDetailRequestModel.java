/*
 * Bus order detail request built on TrainPalBaseRequestModel, adding a Data member that wraps the
 * order ID model defined alongside it.
 */
package com.eltatro.bus.model.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

public class TPBUSOrderDetailRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPBUSOrderDetailRequestDataModel Data;

    public TPBUSOrderDetailRequestDataModel getData() {
        return this.Data;
    }

    public void setData(TPBUSOrderDetailRequestDataModel data) {
        this.Data = data;
    }
}
