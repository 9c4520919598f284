package com.eltatro.payment.callback;

import com.eltatro.train.model.business.TrainPalCardInfoModel;

/**
 * 已保存卡支付相关回调
 */
public interface OnPayByCacheCardListener {
    /**
     * 切换支付方式
     */
    public void onClickChangePayment();

    /**
     * 点击支付按钮
     * @param cardInfoModel     卡的信息
     */
    public void onClickPayButton(TrainPalCardInfoModel cardInfoModel);
}
