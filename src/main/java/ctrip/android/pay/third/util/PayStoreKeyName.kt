/*
 * Holds the storage key name for the payment callback address.
 */
package ctrip.android.pay.third.util

object PayStoreKeyName {
    //支付回调地址
    const val THIRD_CALLBACK_URI: String = "THIRD_CALLBACK_URL"
}
