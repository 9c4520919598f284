/*
 * Callback contract through which PayPalActivity reports a PayPal checkout outcome: a
 * cancellation, a failure, or a nonce with its correlation ID.
 */
package ctrip.android.pay.thirdtask.paypal

import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.UserCanceledException

interface BasePayPalResponseDelegate {

    fun onCancel(error: UserCanceledException?)

    fun onError(error: Exception?)

    fun onSuccess(paymentMethodNonce: PayPalAccountNonce?, mCorrelationID: String?)
}
