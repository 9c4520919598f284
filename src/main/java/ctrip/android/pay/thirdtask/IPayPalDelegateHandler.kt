package ctrip.android.pay.thirdtask

import androidx.fragment.app.FragmentActivity

import com.braintreepayments.api.PayPalAccountNonce

/**
 * Receives the outcome of one PayPal checkout (through CRNPayPalResponseDelegate) on the action
 * that started it.
 */
interface IPayPalDelegateHandler {

    val fragmentActivity: FragmentActivity

    fun onPayPalCancel(message: String?)

    fun onPayPalError(error: Exception?)

    fun onPaymentMethodNonceCreated(paymentMethodNonce: PayPalAccountNonce?, correlationID: String?)
}
