/*
 * Holds the one promotion code string sent for checking; it is stored untrimmed and unchecked, and
 * is null until set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPVerifyPromoCodeRequestDataModel extends TrainPalBaseModel{

    public static ChangeQuickRedirect changeQuickRedirect;

    private String PromotionCode;

    public String getPromotionCode() {
        return PromotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        PromotionCode = promotionCode;
    }
}
