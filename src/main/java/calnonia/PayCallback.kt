package calnonia

/**
 * 中台支付回调
 */
interface PayCallback {
    /**
     * Receives the payment result as a string. CalnoNiaLauncher sends {"resultStatus":-7} when it
     * cannot start payment.
     */
    fun onCallback(data: String)
}
