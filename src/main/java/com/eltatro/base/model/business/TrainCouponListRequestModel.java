/*
 * Request envelope for the coupon list; Data holds the validation flag and order details and stays
 * null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 获取优惠券列表请求
 */
public class TrainCouponListRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	private TrainCouponListRequestDataModel Data;

	public TrainCouponListRequestDataModel getData() {
		return Data;
	}

	public void setData(TrainCouponListRequestDataModel data) {
		Data = data;
	}

}
