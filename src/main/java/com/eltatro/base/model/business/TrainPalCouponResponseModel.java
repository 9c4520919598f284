/*
 * Coupon response: the inherited ResponseStatus plus a Data payload holding the user's coupon
 * list, reached through getData().getUserCouponInfoList().
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalCouponResponseModel extends com.eltatro.base.model.business.TrainPalBaseResponseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private com.eltatro.base.model.business.TrainPalCouponResponseDataModel Data;

    public com.eltatro.base.model.business.TrainPalCouponResponseDataModel getData() {
        return Data;
    }

    public void setData(com.eltatro.base.model.business.TrainPalCouponResponseDataModel data) {
        Data = data;
    }

}
