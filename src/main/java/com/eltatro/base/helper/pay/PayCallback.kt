/*
 * Callback that receives a payment result and whether the caller should close.
 */
package com.eltatro.base.helper.pay

interface PayCallback {
    fun onResult(result: Any?, needClose: Boolean)
}
