package com.eltatro.pay.payment.callback;

import com.eltatro.base.model.business.TrainPalCardInfoModel;

/**
 * Actions from the new-card view: pay with the entered card, or change payment method.
 */
public interface OnPayByNewCardListener {
    /**
     * 支付按钮点击事件
     */
    default void onClickPayButton(TrainPalCardInfoModel trainPalCardInfoModel) {
        // The card views of the pay page only report change-payment taps; paying goes through
        // the page's own pay button, so listeners there need not handle this.
    }

    /**
     * 修改支付方式
     */
    void onClickChangePayment();

}
