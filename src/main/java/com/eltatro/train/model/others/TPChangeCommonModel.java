/*
 * Holds four values for one order: a business type string, an int order type, a long order ID and
 * an order detail entity. Every getter and setter first asks ASMUtils.getInterface for an object
 * registered under this class's key string and the method's own index, from 1 to 8. When an object
 * is returned, the call goes to its accessFunc and the field is left untouched. Otherwise the
 * field is read or written directly.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPChangeCommonModel extends TrainPalBaseModel {
    /**
     * Starts as null, and nothing in this class checks or trims the value, so callers must allow
     * for null from the getter.
     */
    private String BusinessType;

    private int OrderType;

    private long OrderID;

    private TrainPalOrderDetailModel OrderDetailModel;

    /**
     * 订单类型
     */

    public String getBusinessType() {
        // getInterface is called twice on the delegating path, once to test and once to call.
        // Index 1 appears in both the lookup and the accessFunc argument, and every method in this
        // class uses a different index.
        if (ASMUtils.getInterface("954e02b11b76c3e7726d665add842f8b", 1) != null) {
            return (String) ASMUtils.getInterface("954e02b11b76c3e7726d665add842f8b", 1).accessFunc(1, new Object[0],
                    this);
        }

        return BusinessType;
    }

    public void setBusinessType(String businessType) {
        if (ASMUtils.getInterface("954e02b11b76c3e7726d665add842f8b", 2) != null) {
            ASMUtils.getInterface("954e02b11b76c3e7726d665add842f8b", 2).accessFunc(2, new Object[] { businessType },
                    this);

            return;
        }

        BusinessType = businessType;
    }

    /**
     * 火车票订单Type
     */

    public int getOrderType() {
        if (ASMUtils.getInterface("954e02b11b76c3e7726d665add842f8b", 3) != null) {
            // The cast to int unboxes the returned Object, so the handler must return an Integer;
            // a null result would throw NullPointerException.
            return (int) ASMUtils.getInterface("954e02b11b76c3e7726d665add842f8b", 3).accessFunc(3, new Object[0],
                    this);
        }

        return OrderType;
    }

    public void setOrderType(int orderType) {
        if (ASMUtils.getInterface("954e02b11b76c3e7726d665add842f8b", 4) != null) {
            // orderType is autoboxed to Integer so it fits in the Object array passed to the
            // handler.
            ASMUtils.getInterface("954e02b11b76c3e7726d665add842f8b", 4).accessFunc(4, new Object[] { orderType }, this);

            return;
        }

        OrderType = orderType;
    }

    /**
     * 火车票订单ID
     */

    public long getOrderID() {
        if (ASMUtils.getInterface("954e02b11b76c3e7726d665add842f8b", 5) != null) {
            // The cast needs a Long from the handler; an Integer here would throw
            // ClassCastException rather than widen.
            return (long) ASMUtils.getInterface("954e02b11b76c3e7726d665add842f8b", 5).accessFunc(5, new Object[0],
                    this);
        }

        return OrderID;
    }

    public void setOrderID(long orderID) {
        if (ASMUtils.getInterface("954e02b11b76c3e7726d665add842f8b", 6) != null) {
            ASMUtils.getInterface("954e02b11b76c3e7726d665add842f8b", 6).accessFunc(6, new Object[] { orderID }, this);

            return;
        }

        OrderID = orderID;
    }

    /**
     * 订单信息
     */

    public TrainPalOrderDetailModel getOrderDetailModel() {
        if (ASMUtils.getInterface("954e02b11b76c3e7726d665add842f8b", 7) != null) {
            return (TrainPalOrderDetailModel) ASMUtils.getInterface("954e02b11b76c3e7726d665add842f8b", 7)
                    .accessFunc(7, new Object[0], this);
        }

        return OrderDetailModel;
    }

    public void setOrderDetailModel(TrainPalOrderDetailModel orderDetailModel) {
        if (ASMUtils.getInterface("954e02b11b76c3e7726d665add842f8b", 8) != null) {
            ASMUtils.getInterface("954e02b11b76c3e7726d665add842f8b", 8).accessFunc(8, new Object[] { orderDetailModel },
                    this);

            return;
        }

        // Stores the reference as given, with no copy, so later changes to the passed entity show
        // through getOrderDetailModel.
        OrderDetailModel = orderDetailModel;
    }
}
