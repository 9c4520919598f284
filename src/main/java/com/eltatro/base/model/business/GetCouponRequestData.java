/*
 * Carries the payload's one value, a promotion code string, which stays null until
 * setPromotionCode is called.
 */
package com.eltatro.base.model.business;

/******************************************************
 * 类描述： 领取优惠券请求参数类
 ******************************************************/
public class GetCouponRequestData extends TrainPalBaseRequestModel {

    private String PromotionCode;

    public String getPromotionCode() {
        return PromotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        PromotionCode = promotionCode;
    }
}
