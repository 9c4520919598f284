/*
 * Request Data node holding one long order id, 0 until set. getOrderId casts the delegate's result
 * to Long and unboxes it, while setOrderId boxes the value with new Long; for example, 123 arrives
 * as a Long holding 123.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainReleaseOrderRequestDataModel extends TrainPalBaseModel {
    private long OrderId;

    public long getOrderId() {
        if (ASMUtils.getInterface("14cdaac680539db010e79e4eaa631412", 1) != null) {
            return (Long) ASMUtils.getInterface("14cdaac680539db010e79e4eaa631412", 1).accessFunc(1, new Object[0], this);
        }
        return OrderId;
    }

    public void setOrderId(long orderId) {
        if (ASMUtils.getInterface("14cdaac680539db010e79e4eaa631412", 2) != null) {
            ASMUtils.getInterface("14cdaac680539db010e79e4eaa631412", 2).accessFunc(2, new Object[]{new Long(orderId)}, this);
            return;
        }
        OrderId = orderId;
    }
}
