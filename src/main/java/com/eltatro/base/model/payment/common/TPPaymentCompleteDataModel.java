package com.eltatro.base.model.payment.common;

import com.eltatro.base.model.payment.response.TPPayResultResponseDataModel;

/**
 * The payment result that the payment-complete page receives: the result data plus the number of
 * the card that paid.
 */
public class TPPaymentCompleteDataModel extends TPPayResultResponseDataModel {
    private String cardNum;

    public String getCardNum() {
        return this.cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }
}
