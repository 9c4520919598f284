/*
 * Receives a payment result together with a needClose flag.
 */
package com.eltatro.base.helper.pay

interface PayResultCallback {
    fun onPayResult(result: Any?, needClose: Boolean)
}
