/*
 * Looks up the payment list for a trade number and hands a caller a pay link, plus a flag saying
 * whether response data was stored. The public sendRequest takes the token, the fast-pay flag and
 * the fallback URL from SchemeData. It then calls the private sendRequest, which builds the body
 * from the 102 request config (mark info, coordinates, scene) and sends it through the verify
 * network provider. The result callback maps a failure, and an empty link outside isTrainPalApp
 * and isTripApp, to the fallback URL. It stores the raw response bytes in key-value storage.
 */
package ctrip.android.pay.base.openapi.net

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import ctrip.android.pay.base.data.CQKVStorage
import ctrip.android.pay.base.http.PayRequest
import ctrip.android.pay.base.init.CtripPayInit
import ctrip.android.pay.base.openapi.model.MarkInfo
import ctrip.android.pay.base.openapi.model.PaymentListSearchRequest
import ctrip.android.pay.base.openapi.model.PaymentListSearchResponse
import ctrip.android.pay.base.openapi.model.SchemeData
import ctrip.android.pay.base.provider.PayHttpAdapterCallback
import ctrip.android.pay.base.util.PayLogUtil
import ctrip.android.pay.base.util.PayUtils
import ctrip.android.pay.base.util.checkString
import ctrip.android.pay.paybase.utils.bean.BasicCoordinate
import ctrip.android.pay.paybase.utils.interfaces.IPay102RequsetConfig

class PayListSearchHttp {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * @return 经纬度
     */
    private fun getCoordinateList(): List<BasicCoordinate>? {
        // Returns null when no 102 request config is available.
        val pay102RequsetConfig: IPay102RequsetConfig? = PayUtils.get102RequsetConfig()
        return pay102RequsetConfig?.coordinateList
    }

    /**
     * MarkInfo
     *
     * @param isFastPay 是否支持快捷支付的请求
     */
    private fun getMarkInfo(isFastPay: Boolean?): MarkInfo {
        val markInfo = MarkInfo()
        var pay102RequsetConfig: IPay102RequsetConfig? = PayUtils.get102RequsetConfig()
        markInfo.supportPayInfos = pay102RequsetConfig?.getMarkInfoSupportPayInfos(isFastPay)
        // The config is read again for each field, and userFrom is set to null if it is missing.
        pay102RequsetConfig = PayUtils.get102RequsetConfig()
        markInfo.userFrom = pay102RequsetConfig?.markInfoUserFrom
        return markInfo
    }

    private fun getPaymentListSearchRequest(
        payToken: String?,
        isFastPay: Boolean?,
    ): PaymentListSearchRequest? {
        // A null or empty token gives a null body, which the private sendRequest still passes to
        // setBodyData.
        if (TextUtils.isEmpty(payToken)) {
            return null
        }
        return PaymentListSearchRequest().apply {
            this.payToken = payToken
            markInfo = getMarkInfo(isFastPay)
            coordinateList = getCoordinateList()
            // Fast pay uses scene "4" and every other case "1"; a null isFastPay counts as not
            // fast pay.
            requestHead.payScence = if (isFastPay == true) "4" else "1"
        }
    }

    /**
     * 发送 HTTP 请求
     */
    fun sendRequest(
        schemeData: SchemeData?,
        mainCallback: (payLink: String, isHasData: Boolean) -> Unit,
    ) {
        // checkString turns a nullable value into a String, so this fallback can go straight into
        // the String-typed callback.
        val failRedirectUrl = schemeData?.url.checkString()
        val tradeNo = schemeData?.tradeNo
        // Matches "fastPay" in any letter case, so "FASTPAY" counts as fast pay; a null schemeData
        // or pageName gives false.
        val isFastPay = schemeData?.pageName?.equals("fastPay", ignoreCase = true) == true
        val traceData = hashMapOf("payToken" to tradeNo, "payLink" to tradeNo)
        PayLogUtil.logDevTrace("o_pay_102_request_start", traceData)
        sendRequest(
            tradeNo,
            isFastPay,
            object : PayHttpAdapterCallback<PaymentListSearchResponse> {
                // A failure always reports the fallback URL with isHasData false.
                override fun onFailed(message: String?, errorCode: Int?) {
                    val errorData = hashMapOf("payToken" to tradeNo, "payLink" to tradeNo, "errorCode" to errorCode, "errorMag" to message)
                    PayLogUtil.logDevTrace("o_pay_102_request_end", errorData)
                    mainCallback.invoke(failRedirectUrl.checkString(), false)
                }

                override fun onSucceed(response: PaymentListSearchResponse?) {
                    PayLogUtil.logDevTrace("o_pay_102_request_end", hashMapOf("payToken" to tradeNo, "payLink" to tradeNo))
                    // Only an extend entry keyed exactly "paylink" counts; a missing list or entry
                    // gives "".
                    var payLink: String = response?.extend?.find { it.key == "paylink" }?.value ?: ""
                    // In the isTrainPalApp or isTripApp builds an empty link is not replaced, so
                    // the callback can receive "" with true.
                    if (TextUtils.isEmpty(payLink) && (!CtripPayInit.isTrainPalApp() && !CtripPayInit.isTripApp())) {
                        // 如果取到的payLink为空且不是train和携程，则使用url进行兜底
                        payLink = failRedirectUrl
                        mainCallback.invoke(payLink, false)
                        return
                    }
                    // isHasData is true only when originData exists; the bytes are decoded as
                    // UTF-8 and stored under crnModuleName and tradeNo.
                    response?.originData?.let {
                        CQKVStorage.getInstance().setString(
                            schemeData?.crnModuleName.checkString(),
                            tradeNo, String(it),
                        )
                        mainCallback.invoke(payLink, true)
                    } ?: mainCallback.invoke(payLink, false)
                }
            },
        )
    }

    /**
     * 发起请求
     */
    private fun sendRequest(
        payToken: String?,
        isFastPay: Boolean?,
        mainCallback: PayHttpAdapterCallback<PaymentListSearchResponse>,
    ) {
        // needPayLoading(false) tells the request not to show its pay loading, and the URL
        // generator comes from the config for this token.
        val request: PayRequest<PaymentListSearchResponse?> =
            PayRequest.Builder().setBodyData(getPaymentListSearchRequest(payToken, isFastPay))
                .serviceCode("paymentListSearch")
                .responseClass(PaymentListSearchResponse::class.java)
                .needPayLoading(false)
                .urlGenerator(PayUtils.get102RequsetConfig()?.getPayUrlGenerator(payToken))
                .build()
        // If verifyNetworkProvider is null, nothing is sent and mainCallback never fires.
        PayUtils.verifyNetworkProvider?.sendRequest(request, mainCallback)
    }
}
