/*
 * Integer status codes for failed payments, held in a companion object.
 */
package com.eltatro.base.helper.pay.net

class PayCommonConstants {
    companion object {
        const val pay_failed = -1
        const val pay_exception_null = -3
    }
}
