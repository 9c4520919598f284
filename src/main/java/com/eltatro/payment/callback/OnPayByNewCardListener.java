package com.eltatro.payment.callback;

import com.eltatro.train.model.business.TrainPalCardInfoModel;

/**
 * 新卡支付相关回调
 */
public interface OnPayByNewCardListener {
    /**
     * 切换支付
     */
    public void onClickChangePayment();
    /**
     *  点击支付
     * @param cardInfoModel 使用的卡
     */
    public void onClickPayButton(TrainPalCardInfoModel cardInfoModel);
}
