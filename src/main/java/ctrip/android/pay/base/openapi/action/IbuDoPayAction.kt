/*
 * Builds and opens a payment link for the rn_payment_ibu module and keeps a failure marker in
 * key-value storage. getOpenPayLink delegates to getConfigUrl, which appends page, display,
 * tracing and start-time parameters. getSchemeData parses the link once into cached SchemeData.
 * openUrl swaps the middle-platform module name for rn_payment_ibu and adds useDomain,
 * fromNativeData, seqID and openTime, then opens through the base class. When a callback is given
 * and the action is not forwarding, openUrl stores the callback under the seqID and registers for
 * result events. failCache writes a "<payToken>-102fail" entry, and removeCache deletes the entry
 * keyed by the cached tradeNo, so the two match only when payToken equals that tradeNo.
 */
package ctrip.android.pay.base.openapi.action

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import ctrip.android.pay.base.data.CQKVStorage
import ctrip.android.pay.base.openapi.IPayCallback
import ctrip.android.pay.base.openapi.model.SchemeData
import ctrip.android.pay.base.openapi.util.CtripURLUtil
import ctrip.android.pay.base.util.PayCommonUtil
import ctrip.android.pay.base.util.PayLogUtil
import ctrip.android.pay.base.util.checkString
import ctrip.android.pay.base.util.appendParam

import org.json.JSONObject

/**
 * When isForward is true, fromNative=1 is added and openUrl skips storing the callback.
 */
class IbuDoPayAction(private val payLink: String?, private val callback: IPayCallback?, private val isForward: Boolean =false): BaseDoPayAction() {

    override fun getOpenPayLink(): String {
        return getConfigUrl(payLink)
    }

    override fun getSchemeData(): SchemeData? {
        if(mSchemeData == null){
            mSchemeData = if (TextUtils.isEmpty(payLink)){
                SchemeData()
            }else{
                val values = CtripURLUtil.getValueMap(Uri.parse(payLink))
                val tradeNo: String = (values["tradeNo"] as String?).checkString(values["payToken"] as String?)
                val initialPage: String? = (values["initialPage"] as String?).checkString()
                val returnBackType: String? = (values["jumpType"] as String?).checkString()
                SchemeData(
                    tradeNo = tradeNo,
                    routerURL = payLink.checkString(),
                    initialPage = initialPage,
                    returnBackType = returnBackType,
                    isForward = isForward,
                    crnModuleName = "rn_payment_ibu"
                )
            }
        }
        return mSchemeData
    }

    override fun getCRNModuleName(): String {
        return "rn_payment_ibu"
    }

    override fun openUrl(context: Context?, payLink: String?): Boolean? {
        var scheme = payLink.checkString()
        // 中台项目rn模块名跟海外不一致，这种场景下需要替换
        if (scheme.contains("rn_payment_middle_plat")) {
            // Every occurrence in the whole link is replaced, including any inside query values.
            scheme = scheme.replace("rn_payment_middle_plat", "rn_payment_ibu")
        }
        // This parameter is appended on every call, so a link that already carries useDomain=1
        // gets a second copy.
        scheme = scheme.appendParam("useDomain=1")
        // This is a substring test on the key alone, so any existing value, such as
        // fromNativeData=0, stops the append.
        if (!scheme.contains("fromNativeData")) {
            scheme = scheme.appendParam("fromNativeData=1")
        }
        // One timestamp serves as the seqID (when absent) and as openTime; the callback map key
        // is the seqID the link carries.
        val openTimeString = "" + System.currentTimeMillis()
        if (!scheme.contains("seqID=")){
            scheme = scheme.appendParam("seqID=$openTimeString")
        }
        // openTime is always appended, and it equals the generated seqID when the link had none.
        scheme = scheme.appendParam("openTime=$openTimeString");
        if (callback != null && !isForward) {
            val openResult = super.openUrl(context, scheme.checkString())
           // A null result from the base open counts as failure, the same as false.
           if (openResult == true){
               // For example, seqID=abc in the link gives the key "abc". Otherwise the key is
               // openTimeString, which was appended above.
               mPayCallbacks[Uri.parse(scheme).getQueryParameter("seqID").checkString(openTimeString)] = callback// 回调对象记录缓存
               registerPayResultEvent()
           }else{
               PayLogUtil.logDevTraceWithWarn(
                   "o_pay_open_ibu_calnoNia_fail",
                   "call calnoNia skip scheme fail",
                   "P1"
               )
           }
            return openResult
        } else {
            return super.openUrl(context, scheme.checkString())
        }
    }

    /*生成海外中台打开支付的链接*/
    private fun getConfigUrl(payLink: String?): String {
        // The same substring rule applies here as in openUrl: a parameter is skipped when its text
        // already appears anywhere in the link.
        var params1 = payLink.checkString()
        if (!params1.contains("pageType=1")) {
            params1 = params1.appendParam("pageType=1")
        }
        if (!params1.contains("disableAnimation=YES")) {
            params1 = params1.appendParam("disableAnimation=YES")
        }
        if (isForward){
            if (!params1.contains("fromNative=1")){
                params1 = params1.appendParam("fromNative=1")
            }
        }
        if (!params1.contains("isHideNavBar=YES")) {
            params1 = params1.appendParam("isHideNavBar=YES")
        }
        if (!params1.contains("isTransparentBg=YES")) {
            params1 = params1.appendParam("isTransparentBg=YES")
        }
        if (!params1.contains("isTransparentBgWithNav=YES")) {
            params1 = params1.appendParam("isTransparentBgWithNav=YES")
        }
        if (!params1.contains("pageTraceId=")) {
            params1 = params1.appendParam("pageTraceId=" + PayCommonUtil.getPageTraceId())
        }

        // startTime is appended on every call, so two calls return different links.
        params1 = params1.appendParam("startTime=" + System.currentTimeMillis())

        return params1
    }

    override fun failCache(isSucceed: Boolean?, payToken: String?){
        // Only an explicit false writes the marker; null and true do nothing.
        if (isSucceed == false){
            // runCatching wraps JSONObject.put, which can throw JSONException. On failure, nothing
            // is stored or logged.
            val jsonObj =  kotlin.runCatching {
                JSONObject().put("nativePaymentListSearchFail", 1)
            }
            if (jsonObj.isSuccess){
                // For example, payToken "T1" writes key "T1-102fail" in namespace rn_payment_ibu
                // with value {"nativePaymentListSearchFail":1}. A null payToken gives the key
                // "null-102fail" through the string template.
                CQKVStorage.getInstance().setString(getCRNModuleName(), "$payToken-102fail", jsonObj.getOrThrow().toString())
                PayLogUtil.payLogDevTrace("o_pay_102_request_fail_cache", payToken)
            }
        }
    }

    override fun removeCache(){
        super.removeCache()
        // getSchemeData builds the cache if it is still empty. A null tradeNo makes the key
        // "null-102fail".
        CQKVStorage.getInstance().remove(getCRNModuleName(), "${getSchemeData()?.tradeNo}-102fail")
    }

}
