/*
 * Prepares payment links for the rn_payment_middle_plat module and opens them through
 * BaseDoPayAction. openPayLink ensures a seqID and adds timing stamps. For non-forward calls with
 * a callback, it keys the callback by seqID after a successful open and registers for pay results.
 * getPayInfo caches one SchemeData parsed from the link, getPayToken adds display flags, and
 * isPayReady refuses payment in accessible mode.
 */
package ctrip.android.pay.base.openapi.action

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import app.uri.QueryParser
import ctrip.android.pay.base.util.PayTraceInfo
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.appendParam
import ctrip.android.pay.base.util.checkString
import ctrip.android.pay.base.util.orDefaultIfBlank
import calnonia.PayCallback
import scheme.SchemeData

internal class MiddlePlatPayAction(
    private val payLink: String?,
    private val callback: PayCallback?,
    private val isForward: Boolean
) : BaseDoPayAction() {

    override fun getActionName() = "rn_payment_middle_plat"

    override fun openPayLink(context: Context?, payLink: String?): Boolean? {
        val schemePayLink = payLink.checkString()
        // The timestamp is used only when the link has no non-blank seqID. For example, a link
        // without one at time 12345 gets seqID=12345, and the callback is stored under 12345.
        val seqId = QueryParser.parseQuery(Uri.parse(schemePayLink))["seqID"].orDefaultIfBlank(System.currentTimeMillis().toString())
        // A seqID already in the link is kept; otherwise this timestamp is appended. The callback
        // below is stored under the same seqId the link carries.
        var newPayLink = if (schemePayLink.contains("seqID=")) schemePayLink else schemePayLink.appendParam("seqID=${seqId}")
        // The two stamps come from separate clock reads, so they can differ by a millisecond. Both
        // are appended even if already present.
        newPayLink = newPayLink.appendParam("callPayStartTime=" + System.currentTimeMillis())
        newPayLink = newPayLink.appendParam("openUrlStartTime=" + System.currentTimeMillis())
        // Only a non-forward call with a callback stores its callback. A null open result is
        // treated as failure and logged.
        if (callback != null && !isForward) {
            val success = super.openPayLink(context, newPayLink)
            if (success == true) {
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
        // Parsed once and cached. A blank tradeNo falls back to payToken, and an empty link gives
        // a default SchemeData.
        if (payInfo2 == null) {
            payInfo2 = if (TextUtils.isEmpty(payLink)) {
                SchemeData()
            } else {
                val uri = Uri.parse(payLink)
                val query = QueryParser.parseQuery(uri)
                val tradeNo = query["tradeNo"].orDefaultIfBlank(query["payToken"])
                val pageName = query["initialPage"].checkString()
                val payType = query["jumpType"].checkString()

                SchemeData(
                    pageName = pageName,
                    tradeNo = tradeNo,
                    jumpType = payType,
                    url = payLink.checkString(),
                    isForward = isForward,
                    crnModuleName = "rn_payment_middle_plat",
                )
            }
        }
        return payInfo2
    }

    /**
     * Unlike the ibu action, this keeps the module name, adds isParallel=1, and adds no startTime,
     * so repeated calls return the same string.
     */
    override fun getPayToken(): String {
        var res: String = payLink.checkString()
        if (!res.contains("isParallel=1")) {
            res = res.appendParam("isParallel=1")
        }
        if (!res.contains("disableAnimation=YES")) {
            res = res.appendParam("disableAnimation=YES")
        }
        if (!res.contains("isHideNavBar=YES")) {
            res = res.appendParam("isHideNavBar=YES")
        }
        if (isForward && !res.contains("fromNative=1")) {
            res = res.appendParam("fromNative=1")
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
        return res
    }

    override fun isPayReady(): Boolean {
        // 适老模式不支持 102
        val pay102Config = PayUtilsProxy.getPay102RequestConfig()
        // A null config or a false accessible-mode flag defers to the base readiness check.
        val isSenior = pay102Config?.isAccessibleMode() == true
        return if (isSenior) false else super.isPayReady()
    }
}
