/*
 * Pairs an order detail entity with a history flag, so both travel together as one object that
 * only stores and returns them.
 */
package com.eltatro.base.model.bus.local;

import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.model.business.TrainPalBaseModel;

/******************************************************
 * 类描述： 订单详情信息推送类
 ******************************************************/
public class TPBUSLocalOrderDetailsModel extends TrainPalBaseModel {

    /**
     * False unless setHistory(true) is called, because boolean fields default to false.
     */
    private boolean isHistory;

    private TrainPalOrderDetailModel orderDetailModel;

    public TrainPalOrderDetailModel getOrderDetailModel() {
        return orderDetailModel;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    public void setOrderDetailModel(TrainPalOrderDetailModel orderDetailModel) {
        this.orderDetailModel = orderDetailModel;
    }
}
