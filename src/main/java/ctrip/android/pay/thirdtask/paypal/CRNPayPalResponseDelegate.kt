/*
 * Adapts PayPal outcomes to an IPayPalDelegateHandler, forwarding each callback to its counterpart
 * when a handler is present and turning null text into empty strings.
 */
package ctrip.android.pay.thirdtask.paypal

import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.UserCanceledException

import ctrip.android.pay.thirdtask.IPayPalDelegateHandler

class CRNPayPalResponseDelegate (private val mDelegateHandler: IPayPalDelegateHandler?):
        BasePayPalResponseDelegate {
    override fun onCancel(error: UserCanceledException?) {
        // A cancellation without a message is passed on as an empty string.
        mDelegateHandler?.onPayPalCancel(error?.message ?: "")
    }

    override fun onError(error: Exception?) {
        mDelegateHandler?.onPayPalError(error)
    }

    override fun onSuccess(paymentMethodNonce: PayPalAccountNonce?, mCorrelationID: String?) {
        mDelegateHandler?.onPaymentMethodNonceCreated(paymentMethodNonce, mCorrelationID ?: "")
    }
}
