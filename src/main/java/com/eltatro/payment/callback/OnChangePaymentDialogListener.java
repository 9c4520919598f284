package com.eltatro.payment.callback;

import com.eltatro.train.model.business.TrainPalCardInfoModel;

/**
 * 切换支付方式弹窗相关的回调
 */
public interface OnChangePaymentDialogListener {
    /**
     * 点击新卡支付
     */
    public void onClickPayByNewCard();

    /**
     * 点击paypal支付
     */
    public void onClickPayByPaypal();

    /**
     * 切换支付列表的某张卡
     * @param position 点击的位置
     * @param cardInfoModel     该位置的卡信息
     */
    public void onChangePaymentCard(int position, TrainPalCardInfoModel cardInfoModel);
}
