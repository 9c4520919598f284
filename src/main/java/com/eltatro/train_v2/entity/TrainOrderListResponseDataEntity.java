/*
 * Carries an order-list response: a list of common orders, a list of split orders and a total
 * count, each behind a getter and setter. Each accessor checks ASMUtils.getInterface under this
 * class's key with its own index, 1 to 6. If a handler comes back, the accessor returns or applies
 * that handler's accessFunc result instead of using the field.
 */
package com.eltatro.train_v2.entity;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TrainOrderListResponseDataEntity extends TrainPalBaseModel {
    private List<TrainPalOrderDetailModel> CommonOrders; // 正常订单
    private List<TrainPalOrderDetailModel> SplitOrderList; // 拆分订单
    /**
     * TotalCount is stored on its own, and nothing here keeps it equal to the sizes of the two
     * lists.
     */
    private int TotalCount;

    public List<TrainPalOrderDetailModel> getCommonOrders() {
        if (ASMUtils.getInterface("de30ce0b270c2412201abea785c5d7ce", 1) != null) {
            // This is an unchecked cast, so a list with the wrong element type only fails later,
            // when an element is read.
            return (List<TrainPalOrderDetailModel>) ASMUtils.getInterface("de30ce0b270c2412201abea785c5d7ce", 1).accessFunc(1, new Object[0], this);
        }
        // Returns the stored reference itself, so a caller's changes to the list change this
        // object's list; it is null until set.
        return CommonOrders;
    }

    public void setCommonOrders(List<TrainPalOrderDetailModel> commonOrders) {
        if (ASMUtils.getInterface("de30ce0b270c2412201abea785c5d7ce", 2) != null) {
            ASMUtils.getInterface("de30ce0b270c2412201abea785c5d7ce", 2).accessFunc(2, new Object[]{commonOrders}, this);
            return;
        }
        CommonOrders = commonOrders;
    }

    public List<TrainPalOrderDetailModel> getSplitOrderList() {
        if (ASMUtils.getInterface("de30ce0b270c2412201abea785c5d7ce", 3) != null) {
            return (List<TrainPalOrderDetailModel>) ASMUtils.getInterface("de30ce0b270c2412201abea785c5d7ce", 3).accessFunc(3, new Object[0], this);
        }
        return SplitOrderList;
    }

    public void setSplitOrderList(List<TrainPalOrderDetailModel> splitOrderList) {
        if (ASMUtils.getInterface("de30ce0b270c2412201abea785c5d7ce", 4) != null) {
            ASMUtils.getInterface("de30ce0b270c2412201abea785c5d7ce", 4).accessFunc(4, new Object[]{splitOrderList}, this);
            return;
        }
        SplitOrderList = splitOrderList;
    }

    public int getTotalCount() {
        if (ASMUtils.getInterface("de30ce0b270c2412201abea785c5d7ce", 5) != null) {
            // Unboxing the handler's result throws if the handler returns null or anything other
            // than an Integer.
            return (int) ASMUtils.getInterface("de30ce0b270c2412201abea785c5d7ce", 5).accessFunc(5, new Object[0], this);
        }
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        if (ASMUtils.getInterface("de30ce0b270c2412201abea785c5d7ce", 6) != null) {
            ASMUtils.getInterface("de30ce0b270c2412201abea785c5d7ce", 6).accessFunc(6, new Object[]{totalCount}, this);
            return;
        }
        TotalCount = totalCount;
    }
}
