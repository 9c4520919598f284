/*
 * Holds one int result from the response payload, which reads 0 when never set because that is the
 * int default.
 */
package com.eltatro.base.model.business;

/******************************************************
 * 类描述： 领取优惠券返回参数
 ******************************************************/
public class GetCouponResponseData extends TrainPalBaseResponseModel {

    private int Result;

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }
}
