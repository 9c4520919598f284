/*
 * Wraps the response payload in a single Data field on top of the base response model; Data is
 * null until set, so callers check it first.
 */
package com.eltatro.base.model.business;

/******************************************************
 * 类描述： 领取优惠券返回参数
 ******************************************************/
public class GetCouponResponse extends TrainPalBaseResponseModel {

    private GetCouponResponseData Data;

    public GetCouponResponseData getData() {
        return Data;
    }

    public void setData(GetCouponResponseData data) {
        Data = data;
    }
}
