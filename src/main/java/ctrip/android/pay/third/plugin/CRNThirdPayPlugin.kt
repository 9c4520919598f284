/*
 * Launches a third-party payment or WeChat login requested from React Native and returns its
 * result to the script callback. The public entry point moves work onto the activity's UI thread.
 * There the params are converted to JSON and the brand code is read. A "payment begin" trace is
 * logged, and the brand is mapped to a task name for PayThirdAPI.startPay. Each task result is
 * traced as a "payment end" event and handed to the callback as a native map.
 */
package ctrip.android.pay.third.plugin

import android.app.Activity
import android.text.TextUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import ctrip.android.pay.third.PayThirdAPI
import ctrip.android.pay.third.util.PayLogUtil
import ctrip.android.pay.third.util.PayThirdCommonUtil
import ctrip.crn.utils.ReactNativeJson
import org.json.JSONException
import org.json.JSONObject

/**
 * crn第三方支付插件桥接
 */
class CRNThirdPayPlugin {

    /**
     * 调起第三方支付
     */
    fun nativeThirdPay(
        activity: Activity?,
        function: String,
        params: ReadableMap?,
        callback: Callback,
    ) {
        // A null activity means nothing runs at all, so the callback is never invoked.
        activity?.runOnUiThread {
            handNativeThirdPay(activity, function, params, callback)
        }
    }

    /**
     * 执行调起第三方支付
     */
    private fun handNativeThirdPay(
        activity: Activity,
        function: String,
        params: ReadableMap?,
        callback: Callback,
    ) {


        // If conversion fails, the method returns without invoking the callback.
        val paramsJson = try {
            if (params != null) parseMap2JSON(params) else null
        } catch (e: JSONException) {
            e.printStackTrace()
            return
        }

        var brandId = ""
        // Without params nothing is traced here; the empty type falls through to the error log below
        if (paramsJson != null) {
            try {
                // "group" wins over "brandId". For example, {"group":"","brandId":"PayPal"}
                // resolves to "PayPal", while {"group":"ATOME","brandId":"PayPal"} resolves to
                // "ATOME".
                brandId = paramsJson.let {
                    var temp = it.optString("group", "")
                    if (temp.isNullOrEmpty()) {
                        temp = it.optString("brandId", "")
                    }
                    temp
                }

                // Runs with the resolved brand before the begin trace's common params are built.
                PayThirdCommonUtil.initThirdCommonParams(brandId)
                val paramStr = paramsJson.optString("param")

                // The whole request JSON is logged under "extend", not just the "param" field.
                val devTraceMap = PayThirdCommonUtil.getCommonParams(hashMapOf(
                    "devOriKey" to "o_pay_third_payment_begin",
                    "extend" to paramsJson.toString()
                ))
                PayLogUtil.devTrace(devTraceMap)

                PayLogUtil.logDevTrace("o_pay_crn_thirdpay_start", getLogParams(brandId))
                // Both this return and the empty-signature return below exit without invoking the
                // callback, so the script gets no result.
                if (TextUtils.isEmpty(brandId)) {
                    PayLogUtil.logDevTrace("o_pay_crn_thirdpay_empty_type", getLogParams(brandId))
                    return
                }
                if (TextUtils.isEmpty(paramStr)) {
                    PayLogUtil.logDevTrace("o_pay_crn_thirdpay_empty_signature", getLogParams(brandId))
                    return
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                return
            }
        }
        // Matching is exact and case-sensitive, so "paypal" would not match "PayPal" and falls to
        // the else branch. Gateway and SDK wallet codes share one task. For example,
        // OGP_WechatScanCode and WechatScanCode both start WeChatPayTask.
        when (brandId) {
            OGP_WECHAT, WECHAT -> {
                PayThirdAPI.startPay("WeChatPayTask", activity, paramsJson) { result ->
                    this.callBackResult(callback, result)
                }
            }
            WECHAT_AUTH -> {
                PayThirdAPI.startPay("WeChatAuthTask", activity, paramsJson) { result ->
                    this.callBackResult(callback, result)
                }
            }
            OGP_ALIPAY, ALIPAY -> {
                PayThirdAPI.startPay("AliPayTask", activity, paramsJson) { result ->
                    this.callBackResult(callback, result)
                }
            }
            UNION_PAY -> {
                PayThirdAPI.startPay("UnionPayTask", activity, paramsJson) { result ->
                    this.callBackResult(callback, result)
                }
            }
            SATIS_PAY -> {
                PayThirdAPI.startPay("SatisPayTask", activity, paramsJson) { result ->
                    this.callBackResult(callback, result)
                }
            }
            PAY_TYPE_PAYPAL, PAY_TYPE_PAYPAL_LATER -> {
                PayThirdAPI.startPay("PayPalTask", activity, paramsJson) { result ->
                    this.callBackResult(callback, result)
                }
            }
            PAY_TYPE_GOOGLEPAY -> {
                PayThirdAPI.startPay("GooglePayTask", activity, paramsJson) { result ->
                    this.callBackResult(callback, result)
                }
            }
            ATOME -> {
                PayThirdAPI.startPay("AtomeTask", activity, paramsJson) { result ->
                    this.callBackResult(callback, result)
                }
            }
            else -> {
                // An unrecognised brand is only logged, and the callback is never invoked.
                PayLogUtil.logDevTrace("o_pay_crn_thirdpay_error_type", getLogParams(brandId))
            }
        }
    }

    private fun callBackResult(callback: Callback, result: Map<String, Any>?) {
        val resultTemp = LinkedHashMap<String, Any?>()
        // rc is null when the result is null or has no "resultCode". The full result is still kept
        // under "extend".
        resultTemp["rc"] = result?.get("resultCode")
        resultTemp["extend"] = result
        resultTemp["devOriKey"] = "o_pay_third_payment_end"
        PayLogUtil.devTrace(resultTemp)

        // The result map is converted into a React Native native map so it can cross the bridge as
        // the callback's single argument.
        val wmResult = Arguments.makeNativeMap(result)
        callback.invoke(wmResult)
    }

    fun parseMap2JSON(map: ReadableMap?): JSONObject? {
        // A null map yields null rather than an empty JSONObject. The caller treats null as "no
        // params".
        return map?.run { ReactNativeJson.convertMapToJson(this) }
    }

    /**
     * Only the brand is logged, under "payway". Empty-type traces therefore record an empty
     * string.
     */
    private fun getLogParams(thirdPayType: String): HashMap<String, Any> {
        val bussniessMap = HashMap<String, Any>()
        bussniessMap["payway"] = thirdPayType
        return bussniessMap
    }

    companion object {
        private const val PLUGIN_NAME = "CRNPThirdPay"
        /**
         * These values are the brand codes compared against "group"/"brandId" in
         * handNativeThirdPay.
         */
        const val ALIPAY = "EB_MobileAlipay" //支付宝SDK钱包
        const val OGP_ALIPAY = "OGP_Alipay" //支付宝网关
        const val WECHAT = "WechatScanCode" //微信SDK钱包
        const val OGP_WECHAT = "OGP_WechatScanCode" //微信网关
        const val WECHAT_AUTH =  "wechat" //微信授权登录
        const val UNION_PAY = "QuickPass" //银联SDK钱包
        const val SATIS_PAY = "Satispay" //Satispay 支付
        const val PAY_TYPE_PAYPAL = "PayPal" //PayPal 支付
        const val PAY_TYPE_PAYPAL_LATER = "PaypalPayLater" //PayPal 推后付 支付
        const val PAY_TYPE_GOOGLEPAY = "GOOGLE" //GooglePay 支付
        const val ATOME = "ATOME" //阿拓米支付
    }
}
