/*
 * Callback that receives the TPPaymentExtensionModel produced by a payment-information check.
 */
package com.eltatro.base.model.payment.listener;

import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;

/**
 * 支付信息检查回调监听
 */

public interface OnCheckPaymentInfoListener {
    void onCheckPaymentInfo(TPPaymentExtensionModel extensionModel);
}
