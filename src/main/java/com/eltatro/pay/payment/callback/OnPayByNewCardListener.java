package com.eltatro.pay.payment.callback;

import com.eltatro.base.model.business.TrainPalCardInfoModel;

/**
 * Actions from the new-card view: pay with the entered card, or change payment method.
 */
public interface OnPayByNewCardListener {
    /**
     * 支付按钮点击事件
     */
    void onClickPayButton(TrainPalCardInfoModel trainPalCardInfoModel);

    /**
     * 修改支付方式
     */
    void onClickChangePayment();

}
