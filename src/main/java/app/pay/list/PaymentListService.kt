/*
 * Requests the payment list for a trade number and reports back a link to open, with a flag.
 * startPaymentList reads the fallback URL, the trade number and a fast-pay flag from SchemeData.
 * sendRequest builds the body and passes it, with a PaymentListCallback, to the network provider.
 * The callback stores the raw response bytes and calls mainCallback. The supported pay infos list
 * sits in ObjectCache under one key, which initThirdInstallStatus resets and getSupportPayInfos
 * fills when it is missing or empty.
 */
package app.pay.list

import android.text.TextUtils
import app.cache.ObjectCache
import app.cache.PayStorageHolder
import app.context.PayConfig
import app.pay.http.PayHttpCallback
import ctrip.android.pay.base.http.PayRequest
import ctrip.android.pay.base.openapi.model.MarkInfo
import ctrip.android.pay.base.openapi.model.PaymentListSearchRequest
import ctrip.android.pay.base.openapi.model.PaymentListSearchResponse
import ctrip.android.pay.base.util.PayTraceInfo
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.orDefaultIfBlank
import ctrip.android.pay.paybase.utils.bean.BasicCoordinate
import scheme.SchemeData

class PaymentListService {
    /**
     * Carries the token, fallback URL and scheme data to the asynchronous reply; mainCallback gets
     * the link and whether the response bytes were stored.
     */
    class PaymentListCallback(
        private val payToken: String?,
        private val mainCallback: (String, Boolean) -> Unit,
        private val defaultUrl: String,
        private val schemeData: SchemeData?
    ) : PayHttpCallback<PaymentListSearchResponse> {

        override fun onFailure(message: String?, errorCode: Int?) {
            PayTraceUtil.logDevTrace2(
                "o_pay_102_request_end",
                hashMapOf("payToken" to payToken, "payLink" to payToken, "errorCode" to errorCode,
                    "errorMag" to message
                )
            )
            // Any failure falls back to the default URL, blank values replaced by
            // orDefaultIfBlank, with the flag false.
            mainCallback(
                defaultUrl.orDefaultIfBlank(),
                false
            )
        }

        override fun onSuccess(response: PaymentListSearchResponse?) {
            PayTraceUtil.logDevTrace2(
                "o_pay_102_request_end",
                hashMapOf("payToken" to payToken, "payLink" to payToken)
            )
            // Takes the first extend entry keyed paylink; a missing response, list or entry gives
            // an empty string.
            val paylink = response?.extend
                ?.firstOrNull { it.key == "paylink" }
                ?.value
                .orEmpty()
            // && binds tighter than ||, so this falls back when the response is null, or when the
            // link is empty outside the special app; in the special app an empty link goes on.
            if (TextUtils.isEmpty(paylink) && !PayConfig.isSpecialApp() || response == null) {
                mainCallback(defaultUrl, false)
                return
            }
            // Trace fields and storage are touched only when raw origin data is present, so true
            // is passed only after the UTF-8 text was handed to storage.
            response.originData?.let {
                val versionAbDto = response.versionAbDto
                PayTraceInfo.setExtraFieldA(versionAbDto?.frontGrayTag.orDefaultIfBlank())
                PayTraceInfo.setExtraFieldB(versionAbDto?.frontGrayVersion.orDefaultIfBlank())

                // The key is SERVICE_102_ plus the token, e.g. token T1 gives SERVICE_102_T1; a
                // null token gives SERVICE_102_null.
                PayStorageHolder.storage.setString(
                    schemeData?.crnModuleName.orDefaultIfBlank(),
                    "SERVICE_102_" + payToken,
                    String(
                        bytes = it,
                        charset = Charsets.UTF_8
                    )
                )
                mainCallback(paylink, true)
            } ?: run {
                mainCallback(paylink, false)
            }
        }
    }
    private fun getCoordinateList(): List<BasicCoordinate>? {
        return PayUtilsProxy.getPay102RequestConfig()?.getCoordinateList()
    }

    private fun buildMarkInfo(isFastPay: Boolean?): MarkInfo {
        return MarkInfo().apply {
            supportPayInfos = getSupportPayInfos()
            userFrom = PayUtilsProxy.getPay102RequestConfig()?.getMarkInfoUserFrom()
        }
    }

    /**
     * A null or empty token yields no body, so setBodyData receives null.
     */
    private fun buildRequest(
        payToken: String?,
        isFastPay: Boolean?
    ): PaymentListSearchRequest? {
        if (TextUtils.isEmpty(payToken)) return null
        return PaymentListSearchRequest().apply {
            this.payToken = payToken
            markInfo = buildMarkInfo(isFastPay)
            coordinateList = getCoordinateList()
            // Fast pay sends scene "4", every other page "1".
            requestHead.payScence = if (isFastPay == true) "4" else "1"
        }
    }

    private fun sendRequest(
        payToken: String?,
        isFastPay: Boolean?,
        mainCallback: PayHttpCallback<PaymentListSearchResponse>
    ) {
        // With no network provider nothing is sent and the callback is never called.
        PayRequest.PayRequestBuilder()
            .setBodyData(buildRequest(payToken, isFastPay))
            .setServiceCode("paymentListSearch")
            .setResponseClass(PaymentListSearchResponse::class.java)
            .setNeedLoading(false)
            .setPayUrlGenerator(PayUtilsProxy.getPay102RequestConfig()?.getPayUrlGenerator(payToken))
            .build().run {
                PayUtilsProxy.getVerifyNetworkProvider()?.sendRequest(this, mainCallback)
            }
    }

    fun getThirdInstallStatus(): List<String>? {
        return ObjectCache.get("THIRD_INSTALL_SATAUS") as? List<String>
    }

    /**
     * run also executes on a null result, so the freshly read list is cached and logged even when
     * null.
     */
    fun initThirdInstallStatus() {
        ObjectCache.remove("THIRD_INSTALL_SATAUS")
        PayUtilsProxy.getPay102RequestConfig()?.getMarkInfoSupportPayInfos(false)
            .run {
                ObjectCache.put("THIRD_INSTALL_SATAUS", this)
                PayTraceUtil.logDevData(
                    "o_pay_initThirdInstallStatus_end",
                    this.toString()
                )
            }
    }

    fun startPaymentList(
        schemeData: SchemeData?,
        mainCallback: (String, Boolean) -> Unit
    ) {
        val defaultUrl = schemeData?.url.orDefaultIfBlank()
        val tradeNo = schemeData?.tradeNo
        // A null scheme or page name gives false.
        val isFastPay = schemeData?.pageName?.equals("fastPay", ignoreCase = true) == true
        PayTraceUtil.logDevTrace2(
            "o_pay_102_request_start",
            hashMapOf("payToken" to tradeNo, "payLink" to tradeNo)
        )
        sendRequest(
            tradeNo,
            isFastPay,
            PaymentListCallback(
                tradeNo,
                mainCallback,
                defaultUrl,
                schemeData
            )
        )
    }

    /**
     * A null or empty cached list triggers a fresh read that is cached and logged as a miss; the
     * returned list is logged either way.
     */
    fun getSupportPayInfos(): List<String>? {
        val thirdInstalledList = getThirdInstallStatus()
        return when {
            thirdInstalledList.isNullOrEmpty() -> {
                var nullCacheThirdInstalledList : List<String>? = PayUtilsProxy.getPay102RequestConfig()?.getMarkInfoSupportPayInfos(false)
                ObjectCache.put("THIRD_INSTALL_SATAUS", nullCacheThirdInstalledList)
                PayTraceUtil.logDevMessage("o_pay_getSupportPayInfos_cache_null")
                nullCacheThirdInstalledList
            }
            else -> thirdInstalledList
        }.apply {
            PayTraceUtil.logDevData(
                "o_pay_getSupportPayInfos",
                this.toString()
            )
        }
    }
}
