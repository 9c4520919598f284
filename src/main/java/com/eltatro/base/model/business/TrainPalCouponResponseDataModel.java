/*
 * Coupon response payload: a userCouponInfoList of TrainPalCouponListModel entries, stored and
 * returned as the same list object, so it is null until set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TrainPalCouponResponseDataModel extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<com.eltatro.base.model.business.TrainPalCouponListModel> userCouponInfoList;

    public List<com.eltatro.base.model.business.TrainPalCouponListModel> getUserCouponInfoList() {
        return userCouponInfoList;
    }

    public void setUserCouponInfoList(List<com.eltatro.base.model.business.TrainPalCouponListModel> userCouponInfoList) {
        this.userCouponInfoList = userCouponInfoList;
    }

}
