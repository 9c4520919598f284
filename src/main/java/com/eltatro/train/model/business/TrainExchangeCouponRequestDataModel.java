/*
 * Carries one promotion code string for a coupon exchange request. Both accessors ask
 * ASMUtils.getInterface for a handler at slots 1 and 2. If a handler exists, its accessFunc
 * receives the call and the PromotionCode field stays untouched.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainExchangeCouponRequestDataModel extends TrainPalBaseModel {
    private String PromotionCode;

    public String getPromotionCode() {
        if (ASMUtils.getInterface("de04596b25b7d03b79a595d5e2f3219f", 1) != null) {
            return (String) ASMUtils.getInterface("de04596b25b7d03b79a595d5e2f3219f", 1).accessFunc(1, new Object[]{}, this);
        }

        return PromotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        if (ASMUtils.getInterface("de04596b25b7d03b79a595d5e2f3219f", 2) != null) {
            ASMUtils.getInterface("de04596b25b7d03b79a595d5e2f3219f", 2).accessFunc(2, new Object[]{promotionCode}, this);
            return;
        }

        PromotionCode = promotionCode;
    }

}
