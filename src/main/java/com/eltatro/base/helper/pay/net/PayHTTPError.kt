/*
 * Immutable error value: optional code, message and extra payload, all nullable.
 */
package com.eltatro.base.helper.pay.net

data class PayHTTPError(val errorCode: Int?, val errorMessage: String?, val extend: Any? = null)
