/*
 * Turns a pay link whose initProps query parameter holds JSON into SchemeData, then builds either
 * a transparent-page link or a rewritten payment URL from it. getSchemeData parses lazily and
 * caches the result in mSchemeData, so the other methods all read the same parsed values.
 * isParallelMode, based on jumpType and isForward, decides whether extra parallel-mode fields are
 * added. goToPayment opens the rewritten link through openUrl and then calls sendEventToBu, which
 * may post a dismiss-loading message. Pay results go back to the callback as a JSON string through
 * callBackToBu.
 */
package ctrip.android.pay.base.openapi.action

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import ctrip.android.pay.base.openapi.IPayCallback
import ctrip.android.pay.base.openapi.model.SchemeData
import ctrip.android.pay.base.util.PayCommonUtil
import ctrip.android.pay.base.util.PayLogUtil
import ctrip.android.pay.base.util.PayUtils
import ctrip.android.pay.base.util.checkString
import ctrip.android.pay.base.util.appendParam

import java.net.URLEncoder

import org.json.JSONObject

/**
 * 中间页支付action
 */
class QDoPayAction(
        private val payLink: String?,
        private val callback: IPayCallback?,
        private val isForward: Boolean = false,
        private val extend: String? = "") : BaseDoPayAction() {

    /**
     * 拼装并透传其他值
     */
    private fun buildUpUrl(url: String, schemeData: SchemeData?, isSucceed: Boolean): String {
        val uri = Uri.parse(url)
        // If initProps is missing or is not valid JSON, parseJSONObject gives null and the url is
        // returned unchanged.
        val jsonObject = parseJSONObject(uri) ?: return url
        // Reaching here means an initProps query parsed, so the url has a "?" and the cut at the
        // first "?" keeps only the part before the query.
        var paymentUrl = url.substring(0, url.indexOf("?"))
        // The query is rebuilt name by name, so only initProps is altered and every other
        // parameter is carried over.
        for (key in uri.queryParameterNames ?: emptySet<String>()) {
            if (key == "initProps") {
                // The fromNative, fromNativeData, loadingStyle, jumpType and isUseNewApi fields
                // are added only in parallel mode, while pageTraceId and isHidePayLoading are
                // added in every case.
                if (isParallelMode()) {
                    if (schemeData?.isForward == true) {
                        jsonObject.put("fromNative", "1")
                    }
                    if (isSucceed) {
                        jsonObject.put("fromNativeData", "1")
                    }
                    jsonObject.put("loadingStyle", schemeData?.loadingStyle)
                    jsonObject.put("jumpType", schemeData?.jumpType)
                    jsonObject.put("isUseNewApi", schemeData?.isUseNewApi)
                }
                jsonObject.put("pageTraceId", PayCommonUtil.getPageTraceId())
                jsonObject.put("isHidePayLoading", schemeData?.isHidePayLoading.checkString())
                // The original initProps value is replaced by the augmented JSON, which is
                // URL-encoded again.
                paymentUrl = paymentUrl.appendParam("$key=${URLEncoder.encode(jsonObject.toString(), "utf-8")}")
            } else {
                // Other keys are carried over in iteration order with the value from
                // getQueryParameter encoded again.
                paymentUrl = paymentUrl.appendParam("$key=${URLEncoder.encode(uri.getQueryParameter(key).checkString(), "utf-8")}")
            }
        }
        PayLogUtil.logDevTrace("o_pay_calnoNia_build_up_url", hashMapOf("url" to paymentUrl, "payToken" to schemeData?.tradeNo))
        return paymentUrl
    }

    /**
     * 预加载页面，处理各种方式
     */
    private fun openParallelModePage(schemeData: SchemeData?, isForward: Boolean, startTime: Long?): String {
        PayLogUtil.logDevTrace("o_pay_preLoad_qrn_start", hashMapOf("payToken" to schemeData?.tradeNo))
        val jsonObject = JSONObject()
        jsonObject.put("tradeNo", schemeData?.tradeNo)
        jsonObject.put("bgNeedClear", true)
        if (isForward) {
            jsonObject.put("fromNative", "1")
        }
        jsonObject.put("loadingStyle", schemeData?.loadingStyle)
        jsonObject.put("jumpType", schemeData?.jumpType)
        jsonObject.put("isUseNewApi", schemeData?.isUseNewApi)
        val nowTime = System.currentTimeMillis()
        // A null startTime is stored as 0, and getOpenPayLink always passes 0, so from that path
        // only openUrlStartTime carries a real time.
        jsonObject.put("callPayStartTime", startTime ?: 0L)
        jsonObject.put("openUrlStartTime", nowTime)
        jsonObject.put("payPageSource", schemeData?.pageName)
        jsonObject.put("pageTraceId", PayCommonUtil.getPageTraceId())
        // 隐藏业务h5的loading
        jsonObject.put("isHidePayLoading", schemeData?.isHidePayLoading.checkString())
        // The JSON is URL-encoded and placed after the trailing initProps= of
        // TRANSPARENT_PAGE_LINK, which opens the transparent payment page.
        val eventUrl = "$TRANSPARENT_PAGE_LINK${URLEncoder.encode(jsonObject.toString(), "utf-8")}"
        return eventUrl
    }

    /**
     * 对payLink做参数解析
     */
    private fun parseUri(payLink: String?, isForward: Boolean?, extend: String?): SchemeData? {
        if (payLink.isNullOrEmpty()) return null
        try {
            val uri = Uri.parse(payLink) ?: return null
            val pageName = uri.getQueryParameter("pageName")
            val initProps = uri.getQueryParameter("initProps") ?: ""
            // A link without a non-empty initProps yields null, so beforePaymentCheck will then
            // return false.
            if (TextUtils.isEmpty(initProps)) return null
            val jsonObject = JSONObject(initProps)
            // tradeNo is read first, with payToken from the same JSON passed to checkString as the
            // fallback.
            val tradeNoStr = jsonObject.optString("tradeNo").checkString(jsonObject.optString("payToken"))
            val jumpType = jsonObject.optString("jumpType").checkString()
            // loadingStyle is 1 when the key is absent or not numeric.
            val loadingStyle = jsonObject.optInt("loadingStyle", 1)
            // For a forward call the hide-loading flag comes from the extend JSON. Otherwise it
            // comes from initProps.
            val isHidePayLoading = if (isForward == true) {
                // 使用 extend 中的参数
                if (extend.isNullOrBlank()) ""
                else JSONObject(extend).optString("isHidePayLoading", "").checkString()
            } else {
                jsonObject.optString("isHidePayLoading", "").checkString()
            }
            val commonConfig = PayUtils.get102RequsetConfig()
            val localConfigStr = commonConfig?.loaclConfig.checkString()
            // isUseNewApi is taken from the local config of the common request config, and is
            // empty when that config is blank.
            val isUseNewApi = if (!TextUtils.isEmpty(localConfigStr)) {
                val localJSONObject = JSONObject(localConfigStr)
                localJSONObject.optString("isUseNewApi").checkString()
            } else {
                ""
            }
            return SchemeData(
                    pageName = pageName.checkString(),
                    tradeNo = tradeNoStr,
                    jumpType = jumpType,
                    loadingStyle = loadingStyle,
                    url = payLink.checkString(),
                    isForward = isForward ?: false,
                    isHidePayLoading = isHidePayLoading,
                    isUseNewApi = isUseNewApi,
                    hybridId = "p_payment_rn"
            )
        } catch (e: Exception) {
            // Malformed initProps or extend JSON lands here and the method returns null.
            PayLogUtil.logDevTraceWithWarn("o_pay_parse_url_error", "calnoNia: parse url error", "P1")
        }
        return null
    }

    override fun getSchemeData(): SchemeData? {
        if (mSchemeData == null) {
            // An empty payLink gives a default SchemeData rather than null. A null parse result is
            // not cached, so later calls parse the link again.
            mSchemeData = if (TextUtils.isEmpty(payLink)) SchemeData() else parseUri(payLink, isForward, extend)
        }

        return mSchemeData
    }

    override fun callBackToBu(jsonObject: JSONObject) {
        callback?.onCallback(jsonObject.toString())
    }

    /**
     * 处理支付前的逻辑
     */
    override fun beforePaymentCheck(): Boolean {
        // Payment goes ahead only when the link parsed and parallel mode applies.
        if (getSchemeData() == null) return false
        if (!isParallelMode()) return false
        return true
    }

    override fun getNewPayLink(url: String?, isSucceed: Boolean?): String {
        // A null url falls back to the parsed link, and a null isSucceed counts as false.
        return buildUpUrl(url.checkString(getSchemeData()?.url), getSchemeData(), isSucceed ?: false)
    }

    override fun getOpenPayLink(): String {
        return openParallelModePage(getSchemeData(), isForward, 0)
    }

    override fun getCRNModuleName(): String {
        return "p_payment_rn"
    }

    fun goToPayment(context: Context?): Unit {
        openUrl(context, buildUpUrl(payLink.checkString(), getSchemeData(), false))
        // 检查并发消息隐藏loading
        sendEventToBu()
    }

    override fun isParallelMode(): Boolean {
        // A forward call needs jumpType "2" and any other call needs "3". For example, jumpType
        // "3" with isForward true gives false.
        return if (isForward) getSchemeData()?.jumpType == "2" else getSchemeData()?.jumpType == "3"
    }

    override fun openUrl(context: Context?, payLink: String?): Boolean? {
        // Pay results are registered for only when a callback exists and the call is not forward.
        // Both branches then open the link through the base class.
        return if (callback != null && !isForward) {
            registerPayResultEvent()
            return super.openUrl(context, payLink)
        } else {
            super.openUrl(context, payLink)
        }
    }

    private fun parseJSONObject(uri: Uri?): JSONObject? {
        if (uri == null) return null
        var jsonObject: JSONObject? = null
        try {
            // A missing initProps is turned into an empty string, which JSONObject rejects, so the
            // result stays null.
            jsonObject = JSONObject(uri.getQueryParameter("initProps") ?: "")
        } catch (e: Exception) {
            PayLogUtil.payLogDevTrace("o_pay_parse_error", e.message)
        }
        return jsonObject
    }

    /**
     * 给业务发事件，关闭业务的loading
     */
    fun sendEventToBu() {
        // 只有isHidePayLoading=1的情况下发消息
        if (getSchemeData()?.isHidePayLoading == "1") {
            // The payload carries the trade number as payToken and isShowCashier "1".
            val jsonObject = JSONObject().apply {
                put("payToken", getSchemeData()?.tradeNo.checkString())
                put("isShowCashier", "1")
            }
            PayLogUtil.payLogDevTrace("o_pay_send_event_to_bu_dismiss_loading", jsonObject.toString())
            // When eventBus is null, no message is sent.
            PayUtils.eventBus?.sendMessage(PAYMENT_TO_BU_DISMISS_LOADING, jsonObject)
        }
    }
}
