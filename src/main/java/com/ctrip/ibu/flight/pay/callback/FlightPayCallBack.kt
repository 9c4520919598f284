/*
 * Gives empty defaults for cancel, third-party exception and raw result, so subclasses must
 * implement fail and success.
 */
package com.ctrip.ibu.flight.pay.callback

abstract class FlightPayCallBack : IPayCallBack {
    override fun onPayCancel(orderId: Long?) {
        // 支付取消
    }

    override fun onPayThirdException(orderId: Long?) {
        // 支付异常
    }

    override fun onPayResult(jsonStr: String) {
    }
}
