/*
 * Wraps one TrainPalOrderDetailModel in a TrainPalBaseModel subclass. Its getter (index 1) and
 * setter (index 2) each ask ASMUtils.getInterface for a handler under this class's fixed key. They
 * delegate to accessFunc when a handler exists and touch the field directly otherwise.
 */
package com.eltatro.eu.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPEULocalChangeModel extends TrainPalBaseModel {
    private TrainPalOrderDetailModel orderDetailModel;

    public TrainPalOrderDetailModel getOrderDetailModel() {

        if (ASMUtils.getInterface("a7d05da032a1b9e89578a0d7816719fd", 1) != null) {

            return (TrainPalOrderDetailModel) ASMUtils.getInterface("a7d05da032a1b9e89578a0d7816719fd", 1).accessFunc(1, new Object[]{}, this);

        }
        return orderDetailModel;
    }

    public void setOrderDetailModel(TrainPalOrderDetailModel orderDetailModel) {

        if (ASMUtils.getInterface("a7d05da032a1b9e89578a0d7816719fd", 2) != null) {

            // Returning after delegation leaves orderDetailModel as it was.
            ASMUtils.getInterface("a7d05da032a1b9e89578a0d7816719fd", 2).accessFunc(2, new Object[]{orderDetailModel}, this);
            return;

        }
        this.orderDetailModel = orderDetailModel;
    }
}
