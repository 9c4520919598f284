/*
 * Its Data payload is typed as TrainPalOrderDetailModel from the greendao entity package and sits
 * on top of the TrainPalBaseResponseModel fields; Data is null until set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;

/**
 * 获取订单详情接口返回数据
 */

public class TrainPalOrderDetailResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalOrderDetailModel Data;

    public TrainPalOrderDetailModel getData() {
        return Data;
    }

    public void setData(TrainPalOrderDetailModel data) {
        Data = data;
    }
}
