/*
 * Carries the order type and order ID for an order-letters request, and is held as Data by
 * TrainOrderLettersRequestModel. The four accessors use indices 1 to 4 in declaration order under
 * this class's ASMUtils key. Each one hands off to a handler when one is returned, and otherwise
 * uses the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainOrderLettersRequestDataModel extends TrainPalBaseModel {

    // 订单类型
    private int OrderType;
    // 订单号
    private long OrderID;

    public int getOrderType() {
        if (ASMUtils.getInterface("1dcf04942b7d733413504e7aaa00c63f", 1) != null) {
            // Casting the handler's Object result to int unboxes it, so the result must be an
            // Integer, and a null result throws NullPointerException.
            return (int) ASMUtils.getInterface("1dcf04942b7d733413504e7aaa00c63f", 1).accessFunc(1,
                    new Object[] {}, this);
        }
        return OrderType;
    }

    public void setOrderType(int orderType) {
        if (ASMUtils.getInterface("1dcf04942b7d733413504e7aaa00c63f", 2) != null) {
            // orderType is autoboxed to an Integer inside the argument array.
            ASMUtils.getInterface("1dcf04942b7d733413504e7aaa00c63f", 2).accessFunc(2, new Object[] { orderType }, this);
            return;
        }
        OrderType = orderType;
    }

    public long getOrderID() {
        if (ASMUtils.getInterface("1dcf04942b7d733413504e7aaa00c63f", 3) != null) {
            // Likewise, the (long) cast needs a Long back from the handler, and an Integer would
            // throw ClassCastException.
            return (long) ASMUtils.getInterface("1dcf04942b7d733413504e7aaa00c63f", 3).accessFunc(3,
                    new Object[] {}, this);
        }
        return OrderID;
    }

    public void setOrderID(long orderID) {
        if (ASMUtils.getInterface("1dcf04942b7d733413504e7aaa00c63f", 4) != null) {
            ASMUtils.getInterface("1dcf04942b7d733413504e7aaa00c63f", 4).accessFunc(4, new Object[] { orderID },
                    this);
            return;
        }
        OrderID = orderID;
    }
}
