/*
 * Pairs a locally stored EUOrderDetail entity with a flag saying whether it is a history order, on
 * top of the shared TrainPalBaseModel.
 */
package com.eltatro.base.model.train.eu.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.db.greendao.entity.EUOrderDetail;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * 欧洲火车票本地订单详情
 */
public class TPEULocalOrderDetailsModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 本地的详情数据模型
    private EUOrderDetail orderDetailModel;

    // 是否历史订单
    private boolean isHistory;

    public EUOrderDetail getOrderDetailModel() {
        return orderDetailModel;
    }

    /**
     * The boolean follows the bean convention, read with isHistory and written with setHistory.
     */
    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    public void setOrderDetailModel(EUOrderDetail orderDetailModel) {
        this.orderDetailModel = orderDetailModel;
    }
}
