/*
 * Prepares payment links for the rn_payment_ibu module and opens them through BaseDoPayAction.
 * openPayLink rewrites and stamps the link. For a non-forward call with a callback, it stores that
 * callback under the link's seqID and registers for pay results once the open succeeds. getPayInfo
 * parses the link once into a cached SchemeData, and getPayToken builds a page URL with display
 * flags. The cache methods write and clear a request-failure marker in PayStorageHolder.
 */
package ctrip.android.pay.base.openapi.action

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import app.cache.PayStorageHolder
import app.uri.QueryParser
import ctrip.android.pay.base.util.PayTraceInfo
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.appendParam
import ctrip.android.pay.base.util.checkString
import ctrip.android.pay.base.util.orDefaultIfBlank
import calnonia.PayCallback
import org.json.JSONObject
import scheme.SchemeData

internal class IbuPayAction(
    private val payLink: String?,
    private val callback: PayCallback?,
    private val isForward: Boolean
) : BaseDoPayAction() {

    /**
     * Also serves as the storage namespace for the failure marker written and removed below.
     */
    override fun getActionName() = "rn_payment_ibu"

    override fun openPayLink(context: Context?, payLink: String?): Boolean? {
        var schemePayLink = payLink.checkString()
        // Links aimed at the middle-platform module are redirected to this module before any
        // parameters are added.
        if (schemePayLink.contains("rn_payment_middle_plat")) {
            schemePayLink = schemePayLink.replace("rn_payment_middle_plat", "rn_payment_ibu")
        }
        // Appended with no presence check, so a link that already carries useDomain gets it twice.
        schemePayLink = schemePayLink.appendParam("useDomain=1")
        var newPayLink = schemePayLink
        if (!newPayLink.contains("fromNativeData")) {
            newPayLink = newPayLink.appendParam("fromNativeData=1")
        }
        // The same timestamp serves as openTime and as seqID when the link has none. The callback
        // is keyed by the seqID the link carries.
        val openTime = System.currentTimeMillis().toString()
        val seqId = QueryParser.parseQuery(Uri.parse(newPayLink))["seqID"].orDefaultIfBlank(openTime)
        newPayLink = if (newPayLink.contains("seqID=")) newPayLink else newPayLink.appendParam("seqID=${seqId}")
        newPayLink = newPayLink.appendParam("openTime=$openTime")
        newPayLink = newPayLink.appendParam("rnversion=${PayTraceInfo.getRnVersion()}")
        // Only a non-forward call with a callback is tracked. Forward calls and calls without a
        // callback just open the link.
        if (callback != null && !isForward) {
            val success = super.openPayLink(context, newPayLink.checkString())
            // A null result counts as failure here. It is logged and returned unchanged to the
            // caller.
            if (success == true) {
                // The callback is stored before registerPayResultEvent, so a result event can find
                // it by seqID.
                getPayCallbacks()[seqId] = callback
                registerPayResultEvent()
            } else {
                PayTraceUtil.logPaymentEvent(
                    "o_pay_open_ibu_calnoNia_fail",
                    "call calnoNia skip scheme fail",
                    "P1"
                )
            }
            return success
        }
        return super.openPayLink(context, newPayLink.checkString())
    }

    override fun getPayInfo(): SchemeData? {
        // The first call fixes payInfo2, and later calls return it even if other state changes. An
        // empty link yields a default SchemeData.
        if (payInfo2 == null) {
            payInfo2 = if (TextUtils.isEmpty(payLink)) {
                SchemeData()
            } else {
                val uri = Uri.parse(payLink)
                val query = QueryParser.parseQuery(uri)
                // A blank tradeNo falls back to the payToken query value.
                val tradeNo = query["tradeNo"].orDefaultIfBlank(query["payToken"])
                val pageName = query["initialPage"].checkString()
                val payType = query["jumpType"].checkString()

                SchemeData(
                    pageName = pageName,
                    tradeNo = tradeNo,
                    jumpType = payType,
                    url = payLink.checkString(),
                    isForward = isForward,
                    crnModuleName = "rn_payment_ibu",
                )
            }
        }
        return payInfo2
    }

    /**
     * Each flag is added only when its text is absent, using a plain substring check on the whole
     * URL. startTime is always appended, so every call returns a different string.
     */
    private fun convertToIbuUrl(payLink: String?): String {
        var res = payLink.checkString()
        if (res.contains("rn_payment_middle_plat")) {
            // 将 rn_payment_middle_plat 模块的支付链接转成 rn_payment_ibu
            res = res.replace("rn_payment_middle_plat", "rn_payment_ibu")
        }
        if (!res.contains("pageType=1")) {
            res = res.appendParam("pageType=1")
        }
        if (!res.contains("disableAnimation=YES")) {
            res = res.appendParam("disableAnimation=YES")
        }
        // fromNative=1 is added only for forward calls.
        if (isForward && !res.contains("fromNative=1")) {
            res = res.appendParam("fromNative=1")
        }
        if (!res.contains("isHideNavBar=YES")) {
            res = res.appendParam("isHideNavBar=YES")
        }
        if (!res.contains("isTransparentBg=YES")) {
            res = res.appendParam("isTransparentBg=YES")
        }
        if (!res.contains("isTransparentBgWithNav=YES")) {
            res = res.appendParam("isTransparentBgWithNav=YES")
        }
        if (!res.contains("pageTraceId=")) {
            res = res.appendParam("pageTraceId=${PayTraceInfo.getPageTraceId()}")
        }
        res = res.appendParam("startTime=${System.currentTimeMillis()}")
        return res
    }

    override fun getPayToken(): String {
        return convertToIbuUrl(payLink)
    }

    override fun saveRequestFailCache(isSucceed: Boolean?, payToken: String?) {
        // Only an explicit false writes the marker. True or null leave storage untouched.
        if (isSucceed == false) {
            kotlin.runCatching {
                JSONObject().put("nativePaymentListSearchFail", 1)
            }.onSuccess {
                // Stores the JSON text {"nativePaymentListSearchFail":1} under SERVICE_102_
                // followed by the given payToken.
                PayStorageHolder.storage.setString(getActionName(), "SERVICE_102_$payToken", it.toString())
                PayTraceUtil.logDevData("o_pay_102_request_fail_cache", payToken)
            }
        }
    }

    override fun removeCache() {
        super.removeCache()
        // The key is built from getPayInfo's tradeNo. It clears a marker saved by
        // saveRequestFailCache only when that call's payToken equals this tradeNo.
        PayStorageHolder.storage.remove(getActionName(), "SERVICE_102_${getPayInfo()?.tradeNo}")
    }
}
