/*
 * Receives a payment outcome: first the raw result string, then at most one status callback.
 */
package com.ctrip.ibu.flight.pay.callback

interface IPayCallBack {
    fun onPayFail(orderId: Long?, errorCode: Int, errorMessage: String?, resultStatus: Int)
    fun onPaySuccess(orderId: Long?, resultStatus: Int)
    fun onPayCancel(orderId: Long?)
    fun onPayThirdException(orderId: Long?)
    fun onPayResult(jsonStr: String)
}
