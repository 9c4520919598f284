/*
 * Holds the result of a bank-card check: whether fast pay and card pay are allowed, a list of
 * cards, and a fast-pay maximum amount with its currency. Fields are stored and returned as given,
 * and no rule ties the flags to the card list or the amount.
 */
package com.eltatro.base.model.payment.business;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalCardInfoModel;

import java.util.List;

public class TPPaymentCheckBankCardInfoModel extends TrainPalBaseModel {
    private boolean canFastPay;
    private boolean canCardPay;
    /**
     * Returned as the stored reference, which is null until setCardList is called.
     */
    private List<TrainPalCardInfoModel> cardList;
    /**
     * A bare double, read together with fastPayMaxAmountCurrency. The class never compares it with
     * any price. It defaults to 0 with a null currency until set.
     */
    private double fastPayMaxAmount;
    private String fastPayMaxAmountCurrency;

    public List<TrainPalCardInfoModel> getCardList() {
        return cardList;
    }

    public double getFastPayMaxAmount() {
        return fastPayMaxAmount;
    }

    public String getFastPayMaxAmountCurrency() {
        return fastPayMaxAmountCurrency;
    }

    public boolean isCanCardPay() {
        return canCardPay;
    }

    public boolean isCanFastPay() {
        return canFastPay;
    }

    public void setCanCardPay(boolean canCardPay) {
        this.canCardPay = canCardPay;
    }

    public void setCanFastPay(boolean canFastPay) {
        this.canFastPay = canFastPay;
    }

    public void setCardList(List<TrainPalCardInfoModel> cardList) {
        this.cardList = cardList;
    }

    public void setFastPayMaxAmount(double fastPayMaxAmount) {
        this.fastPayMaxAmount = fastPayMaxAmount;
    }

    public void setFastPayMaxAmountCurrency(String fastPayMaxAmountCurrency) {
        this.fastPayMaxAmountCurrency = fastPayMaxAmountCurrency;
    }
}
