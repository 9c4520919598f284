/*
 * Holds one TrainPalOrderDetailModel, a database entity type, inside a TrainPalBaseModel so an
 * order's details can travel where that base model type is expected.
 */
package com.eltatro.base.model.train.eu.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * EU Local Change Order
 *
 */
public class TPEULocalChangeModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * {@link TrainPalOrderDetailModel}
     */
    private TrainPalOrderDetailModel orderDetailModel;

    /**
     * get OrderDetailModel
     *
     * @return {@link TrainPalOrderDetailModel}
     */
    public TrainPalOrderDetailModel getOrderDetailModel() {
        // Null until setOrderDetailModel runs; the setter keeps the entity reference, not a copy.
        return orderDetailModel;
    }

    /**
     * set OrderDetailModel
     */
    public void setOrderDetailModel(TrainPalOrderDetailModel orderDetailModel) {
        this.orderDetailModel = orderDetailModel;
    }
}
