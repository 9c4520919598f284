/*
 * Turns a payment link for a React Native payment page into SchemeData, builds the URLs that open
 * that page, and passes payment results to a PayCallback. getPayInfo parses the link once through
 * parseSchemeData and caches it in payInfo2. isParallelPay, isPayReady, dismissLoading and both
 * URL builders read that cached data. startPay rebuilds the link's initProps with buildPayUrl and
 * opens it through openPayLink, which registers for the result event only when a callback is set
 * and the action is not forwarded. It then asks the business side to hide its loading. Every
 * method except getActionName first offers its call to PatchProxy and returns the patched result
 * when isSupported is true.
 */
package ctrip.android.pay.base.openapi.action

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.pay.base.util.PayTraceInfo
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.appendParam
import ctrip.android.pay.base.util.ViewUtil2.orDefault
import ctrip.android.pay.base.util.orDefaultIfBlank
import calnonia.PayCallback
import org.json.JSONObject
import java.net.URLEncoder
import scheme.SchemeData

/**
 * ReactNative 支付链接处理类
 */
class ReactPayAction : BaseDoPayAction {

    /**
     * Raw link whose initProps JSON supplies the trade number, jumpType, loadingStyle and, for
     * non-forward links, isHidePayLoading.
     */
    private val payLink: String?
    private val callback: PayCallback?
    private val isForward: Boolean
    /**
     * JSON text read only when isForward is true, and only for its isHidePayLoading value.
     */
    private val extend: String?

    constructor(payLink: String?, callback: PayCallback?, isForward: Boolean, extend: String?): super() {
        this.payLink = payLink
        this.callback = callback
        this.isForward = isForward
        this.extend = extend
    }

    /**
     * 拼接支付链接
     */
    private fun buildPayUrl(url: String, schemeData: SchemeData?, isSucceed: Boolean): String {
        val result = PatchProxy.proxy(arrayOf(url, schemeData, isSucceed), this, changeQuickRedirect, false, 45206, arrayOf(String::class.java, SchemeData::class.java, Boolean::class.javaPrimitiveType))
        if (result.isSupported) {
            return result.result as String
        }
        val uri = Uri.parse(url)
        // A link with no initProps, or one whose initProps is not JSON, comes back unchanged.
        val jsonObject = parseInitProps(uri) ?: return url
        // Reaching this line means initProps parsed as JSON, so the url has a query and
        // indexOf("?") is not -1; everything from the first "?" on is rebuilt below.
        var buildUrl = url.substring(0, url.indexOf("?"))
        // Query names come back unique, so a repeated parameter is written only once.
        uri?.queryParameterNames?.forEach {
            if (it == "initProps") {
                // Routing flags are added only for parallel pay. For example, a forwarded link
                // with jumpType "2" gets fromNative "1".
                if (isParallelPay()) {
                    if (schemeData?.isForward == true) { // 是否forward
                        jsonObject.put("fromNative", "1")
                    }
                    if (isSucceed) { // 是否有数据
                        jsonObject.put("fromNativeData", "1")
                    }
                    // When schemeData is null these values are null, and org.json's put removes
                    // the key instead of storing null.
                    jsonObject.put("loadingStyle", schemeData?.loadingStyle)
                    jsonObject.put("jumpType", schemeData?.jumpType)
                    jsonObject.put("isUseNewApi", schemeData?.isUseNewApi)
                }
                jsonObject.put("pageTraceId", PayTraceInfo.getPageTraceId())
                jsonObject.put("isHidePayLoading", schemeData?.isHidePayLoading.orDefault())
                // initProps is re-encoded as UTF-8; other parameters are appended with the value
                // getQueryParameter returns, re-encoded as UTF-8.
                buildUrl = buildUrl.appendParam("$it=${URLEncoder.encode(jsonObject.toString(), "utf-8")}")
            } else {
                buildUrl = buildUrl.appendParam("$it=${URLEncoder.encode(uri.getQueryParameter(it).orEmpty(), "utf-8")}")
            }
        }
        // Records the rebuilt URL with the trade number so the final link can be traced.
        PayTraceUtil.logDevTrace2("o_pay_calnoNia_build_up_url", hashMapOf("url" to buildUrl, "payToken" to schemeData?.tradeNo))
        return buildUrl
    }
    /**
     * 拼接RN链接
     */
    private fun buildReactOpenUrl(schemeData: SchemeData?, isForward: Boolean, startTime: Long?): String {
        val result = PatchProxy.proxy(arrayOf(schemeData, isForward, startTime), this, changeQuickRedirect, false, 45201, arrayOf(SchemeData::class.java, Boolean::class.javaPrimitiveType, Long::class.javaObjectType))
        if (result.isSupported) {
            return result.result as String
        }
        PayTraceUtil.logDevTrace2("o_pay_preLoad_qrn_start", hashMapOf("payToken" to schemeData?.tradeNo))
        val jsonObject = JSONObject()
        jsonObject.put("tradeNo", schemeData?.tradeNo)
        jsonObject.put("bgNeedClear", true)
        if (isForward) {
            jsonObject.put("fromNative", "1")
        }
        jsonObject.put("loadingStyle", schemeData?.loadingStyle)
        jsonObject.put("jumpType", schemeData?.jumpType)
        jsonObject.put("isUseNewApi", schemeData?.isUseNewApi)
        val openUrlStartTime = System.currentTimeMillis()
        // A null startTime is stored as 0. getPayToken always passes 0, so that path never records
        // a real start time.
        jsonObject.put("callPayStartTime", startTime ?: 0L)
        jsonObject.put("openUrlStartTime", openUrlStartTime)
        jsonObject.put("payPageSource", schemeData?.pageName)
        jsonObject.put("pageTraceId", PayTraceInfo.getPageTraceId())
        jsonObject.put("isHidePayLoading", schemeData?.isHidePayLoading.orDefault())
        // initProps is URL-encoded so the whole JSON travels as one query value of the fixed
        // transparent page URL.
        return "exampleapp://react/open?hybridId=p_payment_rn&pageName=payTransparentPage&sceneConfigs=Fade&initProps=${URLEncoder.encode(jsonObject.toString(), "utf-8")}"
    }

    /**
     * 解析InitProps中的json数据
     */
    private fun parseInitProps(uri: Uri?): JSONObject? {
        val result = PatchProxy.proxy(arrayOf(uri), this, changeQuickRedirect, false, 45208, arrayOf(Uri::class.java))
        if (result.isSupported) {
            return result.result as JSONObject?
        }
        if (uri == null) {
            return null
        }
        return try {
            // A missing initProps becomes "". JSONObject rejects that, so the error is logged and
            // null is returned.
            JSONObject(uri.getQueryParameter("initProps") ?: "")
        } catch (e: Exception) {
            PayTraceUtil.logDevData("o_pay_parse_error", e.message)
            null
        }
    }

    /**
     * 解析出处理支付最需要的参数
     */
    private fun parseSchemeData(payLink: String?, isForward: Boolean?, extend: String?): SchemeData? {
        val result = PatchProxy.proxy(arrayOf(payLink, isForward, extend), this, changeQuickRedirect, false, 45209, arrayOf(String::class.java, Boolean::class.javaObjectType, String::class.java))
        if (result.isSupported) {
            return result.result as SchemeData?
        }
        if (TextUtils.isEmpty(payLink)) {
            return null
        }
        try {
            // Every JSON parse here, of initProps, extend or the config string, sits inside this
            // try, so any parse failure is logged and gives null.
            val uri = Uri.parse(payLink) ?: return null
            val pageName = uri.getQueryParameter("pageName")
            val initPropsStr = uri.getQueryParameter("initProps") ?: ""
            if (TextUtils.isEmpty(initPropsStr)) {
                return null
            }
            val initProps = JSONObject(initPropsStr)
            // tradeNo falls back to payToken when blank. For example, {"payToken":"abc"} gives
            // tradeNo "abc".
            val tradeNo = initProps.optString("tradeNo").orDefaultIfBlank(initProps.optString("payToken"))
            val jumpType = initProps.optString("jumpType").orDefault()
            // loadingStyle is 1 when initProps lacks it or holds a non-number.
            val loadingStyle = initProps.optInt("loadingStyle", 1)
            // Forwarded calls take isHidePayLoading from extend, and a blank extend gives "".
            // Other calls read it from initProps.
            val isHidePayLoading = if (isForward == true) {
                if (extend == null || extend.isBlank()) ""
                else JSONObject(extend).optString("isHidePayLoading", "").orDefault()
            } else {
                initProps.optString("isHidePayLoading", "").orDefault()
            }
            // isUseNewApi comes from the request config, not from the link, and is "" when that
            // config string is empty.
            val loaclConfig = PayUtilsProxy.getPay102RequestConfig()?.getLoaclConfig().orDefault()
            val isUseNewApi = if (!TextUtils.isEmpty(loaclConfig)) {
                JSONObject(loaclConfig).optString("isUseNewApi").orDefault()
            } else ""
            // The action name "p_payment_rn" is stored with the data. A null isForward is stored
            // as false.
            return SchemeData(pageName.orDefault(), tradeNo, jumpType, loadingStyle, payLink.orDefault(), isForward ?: false, isHidePayLoading, isUseNewApi, "p_payment_rn")
        } catch (e: Exception) {
            PayTraceUtil.logPaymentEvent("o_pay_parse_url_error", "calnoNia: parse url error", "P1")
            return null
        }
    }

    /***
     * 处理支付
     */
    fun startPay(context: Context?) {
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 45212, arrayOf(Context::class.java)).isSupported) {
            return
        }
        // isSucceed is false here, so fromNativeData is never set on this path. A null getPayInfo
        // still works because buildPayUrl tolerates null schemeData.
        this.openPayLink(context, buildPayUrl(payLink.orDefault(), getPayInfo(), false))
        // Runs after the link is opened, so the loading is hidden only once the payment page has
        // been launched.
        this.dismissLoading()
    }

    /**
     * 关闭bu loading
     */
    fun dismissLoading() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45211, arrayOf()).isSupported) {
            return
        }
        // Only the exact value "1" triggers the event. Empty or other values leave the loading
        // alone.
        if (getPayInfo()?.isHidePayLoading == "1") {
            val jsonObject = JSONObject().apply {
                this.put("payToken", getPayInfo()?.tradeNo.orDefault())
                this.put("isShowCashier", "1")
            }
            PayTraceUtil.logDevData("o_pay_send_event_to_bu_dismiss_loading", jsonObject.toString())
            PayUtilsProxy.getEventBus()?.sendMessage("finace-pay-buDismissLoading", jsonObject)
        }
    }

    override fun openPayLink(context: Context?, payLink: String?): Boolean? {
        val result = PatchProxy.proxy(arrayOf(context, payLink), this, changeQuickRedirect, false, 45203, arrayOf(Context::class.java, String::class.java))
        if (result.isSupported) {
            return result.result as Boolean?
        }
        // Without a callback, or for a forwarded action, no result event is registered.
        if (callback != null && !isForward) {
            registerPayResultEvent()
        }
        return super.openPayLink(context, payLink)
    }

    /**
     * 获取payInfo信息
     */
    override fun getPayInfo(): SchemeData? {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45199, arrayOf())
        if (result.isSupported) {
            return result.result as SchemeData?
        }
        // An empty link gives an empty SchemeData that is cached. A null parse result is not kept
        // as a value, so the next call parses again.
        if (payInfo2 == null) {
            payInfo2 = if (payLink.isNullOrEmpty()) {
                SchemeData()
            } else {
                parseSchemeData(payLink, isForward, extend)
            }
        }
        return payInfo2
    }

    /**
     * 判断是否可以起支付链
     */
    override fun isPayReady(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45200, arrayOf())
        if (result.isSupported) {
            return result.result as Boolean
        }
        return when {
            // Readiness needs parsed data and a jumpType that matches the forward mode.
            getPayInfo() == null -> false
            !isParallelPay() -> false
            else -> true
        }
    }

    /**
     * 处理支付结果
     */
    override fun handlePayResult(jsonObject: JSONObject) {
        if (PatchProxy.proxy(arrayOf(jsonObject), this, changeQuickRedirect, false, 45204, arrayOf(JSONObject::class.java)).isSupported) {
            return
        }
        // The result reaches the caller as JSON text. Without a callback it is dropped.
        callback?.onCallback(jsonObject.toString())
    }

    /**
     * 获取action方法名
     */
    override fun getActionName(): String {
        return "p_payment_rn"
    }

    /**
     * 构造支付链接
     */
    override fun buildPayLink(url: String?, isSucceed: Boolean?): String {
        val result = PatchProxy.proxy(arrayOf(url, isSucceed), this, changeQuickRedirect, false, 45205, arrayOf(String::class.java, Boolean::class.javaObjectType))
        if (result.isSupported) {
            return result.result as String
        }
        // A blank url falls back to the link saved in SchemeData, and a null isSucceed counts as
        // false.
        return buildPayUrl(url.orDefaultIfBlank(getPayInfo()?.url), getPayInfo(), isSucceed ?: false)
    }

    /**
     * 获取RN打开链接
     */
    override fun getPayToken(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45202, arrayOf())
        if (result.isSupported) {
            return result.result as String
        }
        // Returns the open URL for the React Native page, not a bare token, with callPayStartTime
        // fixed at 0.
        return buildReactOpenUrl(getPayInfo(), isForward, 0)
    }

    /**
     * 是否可以并行跳转
     */
    override fun isParallelPay(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45198, arrayOf())
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Forwarded actions need jumpType "2" and direct ones need "3". For example, direct with
        // "2" gives false.
        return if (isForward) {
            getPayInfo()?.jumpType == "2"
        } else {
            getPayInfo()?.jumpType == "3"
        }
    }

    companion object {
        /**
         * Every PatchProxy.proxy call in this class passes this field, which starts as null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
