/*
 * Holds a coupon exchange reply: an int result and a list of TrainPalCouponListModel entries. Each
 * of the four accessors checks ASMUtils for a handler at its slot, 1 to 4. It delegates to
 * accessFunc when a handler exists and otherwise uses the field directly.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

public class TrainExchangeCouponResponseDataModel extends TrainPalBaseModel {
    private int Result;
    private List<TrainPalCouponListModel> userCouponInfoList;

    /**
     * The handler's Object result is cast to Integer and unboxed, so a handler returning null
     * would throw NullPointerException here. Without a handler, an unset result reads as 0.
     */
    public int getResult() {
        if (ASMUtils.getInterface("81dabb419aef5f1ccbeebc0c8664f5e9", 1) != null) {
            return (Integer) ASMUtils.getInterface("81dabb419aef5f1ccbeebc0c8664f5e9", 1).accessFunc(1, new Object[]{}, this);
        }

        return Result;
    }

    /**
     * The int is boxed before it goes into the argument array, because accessFunc takes an Object
     * array.
     */
    public void setResult(int result) {
        if (ASMUtils.getInterface("81dabb419aef5f1ccbeebc0c8664f5e9", 2) != null) {
            ASMUtils.getInterface("81dabb419aef5f1ccbeebc0c8664f5e9", 2).accessFunc(2, new Object[]{new Integer(result)}, this);
            return;
        }

        Result = result;
    }

    public List<TrainPalCouponListModel> getUserCouponInfoList() {
        if (ASMUtils.getInterface("81dabb419aef5f1ccbeebc0c8664f5e9", 3) != null) {
            return (List<com.eltatro.train.model.business.TrainPalCouponListModel>) ASMUtils.getInterface("81dabb419aef5f1ccbeebc0c8664f5e9", 3).accessFunc(3, new Object[]{}, this);
        }

        return userCouponInfoList;
    }

    public void setUserCouponInfoList(List<TrainPalCouponListModel> userCouponInfoList) {
        if (ASMUtils.getInterface("81dabb419aef5f1ccbeebc0c8664f5e9", 4) != null) {
            ASMUtils.getInterface("81dabb419aef5f1ccbeebc0c8664f5e9", 4).accessFunc(4, new Object[]{userCouponInfoList}, this);
            return;
        }

        this.userCouponInfoList = userCouponInfoList;
    }

}
