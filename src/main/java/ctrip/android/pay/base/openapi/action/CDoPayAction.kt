/*
 * Builds and opens a payment link for the rn_payment_middle_plat module on top of BaseDoPayAction.
 * getOpenPayLink adds display and tracing parameters the link lacks. getSchemeData parses the link
 * once and caches the trade number, initial page and jump type in mSchemeData. openUrl adds seqID
 * and timing parameters and opens through the base class; on success it stores the callback in
 * mPayCallbacks under the link's seqID and registers for pay-result events. A true accessibility
 * mode in the config makes beforePaymentCheck return false before the base check runs.
 */
package ctrip.android.pay.base.openapi.action

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import ctrip.android.pay.base.openapi.IPayCallback
import ctrip.android.pay.base.openapi.model.SchemeData
import ctrip.android.pay.base.openapi.util.CtripURLUtil
import ctrip.android.pay.base.util.PayCommonUtil
import ctrip.android.pay.base.util.PayLogUtil
import ctrip.android.pay.base.util.PayUtils
import ctrip.android.pay.base.util.checkString
import ctrip.android.pay.base.util.appendParam

/**
 * When isForward is true, fromNative=1 is added and openUrl never stores the callback, even when
 * one is given.
 */
class CDoPayAction(private val payLink: String?, private val callback: IPayCallback?, private val isForward: Boolean =false): BaseDoPayAction() {
    override fun beforePaymentCheck(): Boolean {
// 无障碍模式时直接返回，不走前置检查
        if(PayUtils.get102RequsetConfig()?.isAccessibleMode() ?: false){
            // A null config or a false mode falls through to the base check; only a true mode
            // returns here.
            return false
        }
        return super.beforePaymentCheck()
    }

    override fun getOpenPayLink(): String {
        // Each check below is a plain substring test, so a parameter is appended only when that
        // exact text appears nowhere in the link; for example, a link already holding isParallel=0
        // still gets isParallel=1 appended.
        var params = payLink.checkString()
        if (!params.contains("isParallel=1")){//并行isParallel=1，串行isParallel=0
            params = params.appendParam("isParallel=1")
        }
        if (!params.contains("disableAnimation=YES")){
            params = params.appendParam("disableAnimation=YES")
        }
        if (!params.contains("isHideNavBar=YES")){
            params = params.appendParam("isHideNavBar=YES")
        }
        if (isForward){
            if (!params.contains("fromNative=1")){
                params = params.appendParam("fromNative=1")
            }
        }

        if (!params.contains("isTransparentBg=YES")){
            params = params.appendParam("isTransparentBg=YES")
        }
        if (!params.contains("isTransparentBgWithNav=YES")){
            params = params.appendParam("isTransparentBgWithNav=YES")
        }
        if (!params.contains("pageTraceId=")) {
            // Any pageTraceId value the caller already set is kept, because the test only looks
            // for the key.
            params = params.appendParam("pageTraceId=" + PayCommonUtil.getPageTraceId())
        }
        return params
    }

    override fun getSchemeData(): SchemeData? {
        // The data is built on the first call only; later calls return the same cached object.
        if(mSchemeData == null){
            mSchemeData = if (TextUtils.isEmpty(payLink)){
                SchemeData()
            }else{
                val values = CtripURLUtil.getValueMap(Uri.parse(payLink))
                // The link's tradeNo parameter is read, with the payToken parameter passed to
                // checkString as the alternative.
                val tradeNo: String = (values["tradeNo"] as String?).checkString(values["payToken"] as String?)
                val initialPage: String? = (values["initialPage"] as String?).checkString()
                val returnBackType: String? = (values["jumpType"] as String?).checkString()
                SchemeData(
                    tradeNo = tradeNo,
                    routerURL = payLink.checkString(),
                    initialPage = initialPage,
                    returnBackType = returnBackType,
                    isForward = isForward,
                    crnModuleName = "rn_payment_middle_plat"
                )
            }
        }
        return mSchemeData
    }

    override fun getCRNModuleName(): String {
        // This name must match the crnModuleName given to SchemeData above.
        return "rn_payment_middle_plat"
    }

    override fun openUrl(context: Context?, payLink: String?): Boolean? {
        var params = payLink.checkString()
        // This timestamp is the seqID when the link has none; the callback is keyed by the
        // link's seqID.
        val openTimeString = "" + System.currentTimeMillis()
        if (!params.contains("seqID=")) {
            params = params.appendParam("seqID=$openTimeString")
        }
        // The two timestamps are separate clock reads and may differ. They go only into params1,
        // while the seqID lookup below still parses params.
        val params1 = params.appendParam("callPayStartTime=" + System.currentTimeMillis()).appendParam("openUrlStartTime=" +System.currentTimeMillis())
        if (callback != null && !isForward) {
            val openResult = super.openUrl(context, params1)
            if (openResult == true){
                // For example, a link with seqID=abc stores the callback under "abc". A link
                // without one stores it under openTimeString, which was just appended as its
                // seqID.
                mPayCallbacks[Uri.parse(params).getQueryParameter("seqID").checkString(openTimeString)] = callback// 回调对象记录缓存
                registerPayResultEvent()
            }else{
                PayLogUtil.logDevTraceWithWarn(
                    "o_pay_open_ibu_calnoNia_fail",
                    "call calnoNia skip scheme fail",
                    "P1"
                )
            }
            // A null result from the base open takes the warning branch, the same as false.
            return openResult
        } else {
            return super.openUrl(context, params1.checkString())
        }
    }
}
