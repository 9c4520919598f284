/*
 * Outcome of a promo code check: an int Result, an int CouponNumber and an ErrorMessage string.
 * The class gives Result values no meaning, so callers interpret the code, and ErrorMessage is
 * only stored text.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPVerifyPromoCodeResponseDataModel extends TrainPalBaseModel{

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The two ints read as 0 when never set.
     */
    private int CouponNumber;
    private String ErrorMessage;
    private int Result;

    public int getCouponNumber() {
        return CouponNumber;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public int getResult() {
        return Result;
    }

    public void setCouponNumber(int couponNumber) {
        CouponNumber = couponNumber;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public void setResult(int result) {
        Result = result;
    }
}
