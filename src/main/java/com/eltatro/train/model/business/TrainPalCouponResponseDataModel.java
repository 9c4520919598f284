/*
 * Holds, as a coupon response's data part, the list of TrainPalCouponListModel entries. Its getter
 * and setter use the same dispatch as the other models, under this class's own key: index 1 reads,
 * index 2 writes, and the field is used only when getInterface returns null.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

public class TrainPalCouponResponseDataModel extends TrainPalBaseModel {
    /**
     * Null until set. On the direct path the getter returns this same list object.
     */
    private List<TrainPalCouponListModel> userCouponInfoList;

    public List<TrainPalCouponListModel> getUserCouponInfoList() {
        if (ASMUtils.getInterface("3b6a08aeba5b3fbfb8ca203305dc2140", 1) != null)
            return (List<TrainPalCouponListModel>) ASMUtils.getInterface("3b6a08aeba5b3fbfb8ca203305dc2140", 1)
                    .accessFunc(1, new Object[0], this);

        return userCouponInfoList;
    }

    public void setUserCouponInfoList(List<TrainPalCouponListModel> userCouponInfoList) {
        if (ASMUtils.getInterface("3b6a08aeba5b3fbfb8ca203305dc2140", 2) != null) {
            ASMUtils.getInterface("3b6a08aeba5b3fbfb8ca203305dc2140", 2)
                    .accessFunc(2, new Object[]{userCouponInfoList}, this);
            return;
        }

        this.userCouponInfoList = userCouponInfoList;
    }
}
