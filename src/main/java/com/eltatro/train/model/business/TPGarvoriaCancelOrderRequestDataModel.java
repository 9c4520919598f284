package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * Request payload naming the garvoria order to cancel; OrderId is a String here, unlike the long
 * OrderID in the expense receipt request.
 */
public class TPGarvoriaCancelOrderRequestDataModel extends TrainPalBaseModel {
    private String OrderId;

    public String getOrderId() {
        return ASMUtils.getInterface("030c6722866a6828faafac78b3882c45", 1) != null ? (String) ASMUtils.getInterface("030c6722866a6828faafac78b3882c45", 1).accessFunc(1, new Object[0], this) : this.OrderId;
    }

    public void setOrderId(String OrderId) {
        if (ASMUtils.getInterface("030c6722866a6828faafac78b3882c45", 2) != null) {
            ASMUtils.getInterface("030c6722866a6828faafac78b3882c45", 2).accessFunc(2, new Object[]{OrderId}, this);
        } else {
            this.OrderId = OrderId;
        }
    }
}
