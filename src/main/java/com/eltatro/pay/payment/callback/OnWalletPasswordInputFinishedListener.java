package com.eltatro.pay.payment.callback;

/**
 * 校验密码完成通知回调
 */
public interface OnWalletPasswordInputFinishedListener {

    /**
     * 校验密码完成
     */
    void onWalletPasswordInputFinished();
}
