/*
 * Callback interface through which an implementer receives a payment extension model.
 */
package app.payment;

import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;

public interface PaymentExtensionListener {
    /**
     * 回调支付扩展参数
     */
    void onPaymentExtension(TPPaymentExtensionModel paymentExtensionModel);
}
