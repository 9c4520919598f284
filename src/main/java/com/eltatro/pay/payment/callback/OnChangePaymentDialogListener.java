/*
 * Callbacks from a change-payment dialog: picking a saved card with a position, or switching to a
 * new card or PayPal.
 */
package com.eltatro.pay.payment.callback;

import com.eltatro.base.model.business.TrainPalCardInfoModel;

public interface OnChangePaymentDialogListener {
    /**
     * 修改支付卡
     */
    void onChangePaymentCard(int positionToKeep, TrainPalCardInfoModel trainPalCardInfoModel);

    /**
     * 用新的支付卡支付
     * */
    void onClickPayByNewCard();

    /**
     * 使用PayPal支付
     * */

    void onClickPayByPaypal();
}
