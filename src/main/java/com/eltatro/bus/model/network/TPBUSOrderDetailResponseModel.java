/*
 * Bus order detail response built on TrainPalBaseResponseModel, whose Data member carries a
 * TrainPalOrderDetailModel from the greendao entity package rather than a bus-specific type.
 */
package com.eltatro.bus.model.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

public class TPBUSOrderDetailResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalOrderDetailModel Data;

    public TrainPalOrderDetailModel getData() {
        return this.Data;
    }

    public void setData(TrainPalOrderDetailModel data) {
        this.Data = data;
    }
}
