/*
 * Wraps a request payload in a single Data field on top of the base request model; the getter and
 * setter pass the same reference through.
 */
package com.eltatro.base.model.business;

/******************************************************
 * 类描述： 领取优惠券请求参数类
 ******************************************************/
public class GetCouponRequest extends TrainPalBaseRequestModel {

    private GetCouponRequestData Data;

    public GetCouponRequestData getData() {
        return Data;
    }

    public void setData(GetCouponRequestData data) {
        Data = data;
    }

}
