package com.eltatro.pay.payment.callback;

import com.eltatro.base.model.business.TrainPalCardInfoModel;

/**
 * Actions from the saved-card view: pay with the given card, or change payment method.
 */
public interface OnPayByCacheCardListener {
    /**
     * 支付按钮点击事件
     */
    void onClickPayButton(TrainPalCardInfoModel trainPalCardInfoModel);

    /**
     * 修改支付方式
     */
    void onClickChangePayment();
}
