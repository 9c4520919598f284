/*
 * Request payload for the coupon list: a needValidate flag, false by default, and a ValidateInfo
 * object of order details. The two are set separately, so ValidateInfo may still be null while
 * needValidate is true.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 获取优惠券列表Data
 */
public class TrainCouponListRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	//是否需要验证
	private boolean needValidate;
	//用户订单信息
	private TPCouponValidateInfoModel ValidateInfo;
	
	public TPCouponValidateInfoModel getValidateInfo() {
		return ValidateInfo;
	}
	public boolean isNeedValidate() {
		return needValidate;
	}
	public void setNeedValidate(boolean needValidate) {
		this.needValidate = needValidate;
	}
	public void setValidateInfo(TPCouponValidateInfoModel ValidateInfo) {
		this.ValidateInfo = ValidateInfo;
	}
	
}
