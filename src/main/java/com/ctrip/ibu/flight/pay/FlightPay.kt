/*
 * Starts a payment for a FlightPayInfo and turns the reply into callback calls. goToPay logs the
 * four payment identifiers, then passes the activity and a JSON copy of those identifiers to
 * CMPC.callAsync under "payment" and "callPririRia". The CMPCCallBack gets the reply. A String
 * reply goes first to onPayResult and is then parsed as JSON. Its resultStatus selects at most one
 * status callback, and each callback is followed by a trace log.
 */
package com.ctrip.ibu.flight.pay

import android.app.Activity
import app.common.ServerEnvConfig
import com.ctrip.ibu.flight.business.jmodel.FlightPayInfo
import com.ctrip.ibu.flight.pay.callback.FlightPayCallBack
import com.ctrip.ibu.flight.tools.utils.FlightToastUtil
import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil
import com.ctrip.ibu.framework.cmpc.CMPC
import com.ctrip.ibu.framework.cmpc.CMPCCallBack
import org.json.JSONObject

object FlightPay {
    @JvmStatic
    fun goToPay(activity: Activity, flightPayInfo: FlightPayInfo, callBack: FlightPayCallBack) {
        // In debug server environments, a long toast shows that this pay route ran.
        if (ServerEnvConfig.isDebug()) {
            FlightToastUtil.showLongToast("use bill pay")
        }
        //接bill的支付sdk
        val data = hashMapOf<String, Any?>()
        data["merchantId"] = flightPayInfo.merchantId
        data["orderId"] = flightPayInfo.orderId
        data["payToken"] = flightPayInfo.payToken
        data["requestId"] = flightPayInfo.requestId
        //埋一条log
        FlightLogUtil.logTrace("isUseNewPay", data)
        val params = hashMapOf<String, Any>()
        params["activity"] = activity
        params["params"] = getPaymentJsonObj(flightPayInfo)
        CMPC.callAsync("payment", "callPririRia", params, object : CMPCCallBack {
            override fun onResult(value: Any?) {
                // A null or non-String reply ends here, and no callback is called.
                if (value == null || value !is String) return
                //返回支付结果 在onPayResult回调中处理
                callBack.onPayResult(value)
                // onPayResult has already run when this parse happens, so a reply that is not
                // valid JSON makes the JSONObject constructor throw after the raw result was
                // delivered. Absent keys read as 0 or as an empty string.
                val jsonObject = JSONObject(value)
                val resultStatus = jsonObject.optInt("resultStatus")
                val errorCode = jsonObject.optInt("errorCode")
                val errorMsg = jsonObject.optString("errorMessage")
                val orderId = jsonObject.optLong("orderId")
                val billNO = jsonObject.optString("billNo")
                val logMap = hashMapOf<String, Any>()
                logMap["orderId"] = orderId
                logMap["billNo"] = billNO
                logMap["resultStatus"] = resultStatus
                logMap["errorCode"] = errorCode
                // Statuses -4, -3 and -1 map to third-party exception, cancel and fail. Statuses 0
                // to 2 all count as success. Any other value is only logged.
                when (resultStatus) {
                    -4 -> {
                        callBack.onPayThirdException(orderId)
                        FlightLogUtil.logTrace("payThirdException", logMap)
                    }

                    -3 -> {
                        callBack.onPayCancel(orderId)
                        FlightLogUtil.logTrace("payCancel", logMap)
                    }

                    -1 -> {
                        callBack.onPayFail(orderId, errorCode, errorMsg, resultStatus)
                        FlightLogUtil.logTrace("payFail", logMap)
                    }

                    0, 1, 2 -> {
                        callBack.onPaySuccess(orderId, resultStatus)
                        FlightLogUtil.logTrace("paySuccess", logMap)
                    }

                    else -> {
                        FlightLogUtil.logTrace("payOtherCondition", logMap)
                    }
                }
            }

        })
    }

    /**
     * Builds the JSON string sent as "params". A null field is left out, because JSONObject.put
     * with a null value removes the key.
     */
    private fun getPaymentJsonObj(flightPayInfo: FlightPayInfo): String {
        val params = JSONObject()
        params.put("requestId", flightPayInfo.requestId)
        params.put("orderId", flightPayInfo.orderId)
        params.put("merchantId", flightPayInfo.merchantId)
        params.put("payToken", flightPayInfo.payToken)
        return params.toString()
    }
}
