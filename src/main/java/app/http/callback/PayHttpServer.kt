/*
 * Sends payment service calls through the shared HTTP client and reports each result back to the
 * caller's callbacks. sendRequest fills the request head from one device-info object built in
 * init, builds the URL and body, and applies timeout and retry settings. It then shows a loading
 * view and records the call in pendingRequests under its tag. HttpCallback turns the raw response
 * or error into a typed result and passes it through TaggedCallback, which removes the map entry
 * and hides the loading view. A later call with the same tag and cancel-same-server set cancels
 * the earlier one first.
 */
package app.http.callback

import app.context.PayConfig
import app.pay.url.PayUrlBuilder
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.eltatro.base.helper.pay.net.PayCTHttpRequest
import contract.LoadingCallback
import ctrip.android.httpv2.CTHTTPClient
import ctrip.android.httpv2.CTHTTPCallback
import ctrip.android.httpv2.CTHTTPError
import ctrip.android.httpv2.CTHTTPException
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.android.httpv2.CTHTTPResponse
import ctrip.android.pay.base.http.PayRequest
import ctrip.android.pay.base.http.model.DeviceInfo
import ctrip.android.pay.base.http.model.PayHttpBaseAdapterResponse
import ctrip.android.pay.base.http.model.PayHttpBaseRequest
import ctrip.android.pay.base.http.model.PayHttpBaseResponse
import ctrip.android.pay.base.http.model.RequestHead
import ctrip.android.pay.base.http.model.ResponseHead
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayTradeCache
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.ViewUtil2
import ctrip.android.pay.base.util.ViewUtil2.orDefault
import ctrip.foundation.FoundationFacade
import ctrip.foundation.config.AppInfoConfig
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.NetworkStateUtil
import ctrip.foundation.util.threadUtils.ThreadUtils
import java.lang.ref.WeakReference
import payment.device.DeviceInfoManager

/**
 * Sends pay HTTP requests and keeps the pending ones by tag so they can be cancelled.
 */
object PayHttpServer {
    /**
     * When false, sendRequest attaches only the locale SOA extension and not the amp-product-type
     * one.
     */
    private var ampEnabled: Boolean = false
    /**
     * Maps a request tag to its in-flight entry. A null tag is stored under the empty string.
     * Reads and writes in this file's two-argument remove, in cancelRequest2 and in sendRequest
     * lock on the map itself.
     */
    private val pendingRequests = HashMap<String, PendingRequest>()
    /**
     * Built once in init and reused by every request head, so changes made to it in
     * attachRequestHead carry over to later requests.
     */
    private val deviceInfo: DeviceInfo // device info

    /**
     * Fills the request head in place, creating one if missing. It runs before the body is
     * serialized in buildRequestBody or by the client, so every field set here is sent.
     */
    private fun attachRequestHead(request: PayHttpBaseRequest?) {
        if (request == null) return
        if (request.requestHead == null) {
            request.requestHead = RequestHead()
        }
        request.requestHead?.apply {
            locale = FoundationFacade.getConfig()?.languageTag
            platform = "android"
            version = "828.000"
            paySdkVersion = "828.000.1"
            applicationId = "B000001"
            appId = "5086"
            // Ten random digits followed by the current time in milliseconds, so two calls in the
            // same millisecond still differ in the random part.
            nonce = PayTradeCache.randomDigits(10) + System.currentTimeMillis()
            deviceInfo = this@PayHttpServer.deviceInfo
            // keyGuid was read once in init; orDefault replaces a null value before it is sent.
            deviceInfo.keyGuid =  (deviceInfo.keyGuid).orDefault()
            // Because deviceInfo is the shared instance, this assignment also stays on it for
            // later requests.
            if (DeviceInfoManager.instance.isLoading) {
                deviceInfo.fingerPrintType = "0"
            }
            var extendObject = JSONObject()
            // payuid is left out of extend when isAppId99999999 is true, but uid below is still
            // set from the same user id.
            if(!PayConfig.isAppId99999999()){
                extendObject.put("payuid", AppInfoConfig.getUserId())
            }
            extendObject.put("pkgId", PayTradeCache.getPaymentPkgId())
            extendObject.put("pageTraceId", PayTradeCache.getPageTraceId())
            extendObject.put("paymentTraceId", PayTradeCache.getTradeNo())
            extendObject.put("rnversion", PayTradeCache.getRnVersion())
            extendObject.put("appcode", appCode)
            extendObject.put("appVersion", AppInfoConfig.getAppVersionName())
            // extend is sent as a JSON string, not as a nested object.
            this.extend = extendObject.toString()
            uid = AppInfoConfig.getUserId()
            sysCode = "37"
            loginType = "TRIP"
        }
    }

    /**
     * For adapter requests the body becomes a wrapper: "payload" holds the original body as a
     * fastjson string, and "requestHead" holds a second JSON object, also serialized to a string.
     * Other requests send the raw body object, or null when there is none.
     */
    private fun buildRequestBody(request: PayRequest?): Any? {
        return if (request?.getRealRequest()?.isNeedAdapter() == true) {
            org.json.JSONObject().also { jsonObject ->
                jsonObject.put("payload", JSON.toJSONString(request.getRealRequest()?.getMBodyData()))
                val requestHead = org.json.JSONObject()
                requestHead.put("serviceCode", request.getRealRequest()?.getServiceNumCode())
                requestHead.put("loginType", "TRIP")
                requestHead.put("key", "200530")
                jsonObject.put("requestHead", requestHead.toString())
            }

        } else request?.getRealRequest()?.getMBodyData()
    }

    /**
     * Does nothing unless an entry for the tag is still pending, so a finished or unknown tag
     * triggers no client cancel and no log. After removal it cancels the call in the client and
     * runs the stored transformer, which hides the loading view on the UI thread.
     */
    private fun cancelRequest2(tag: String?) {
        if (tag.isNullOrBlank()) return
        val removed = synchronized(pendingRequests) { pendingRequests.remove(tag) } ?: return
        CTHTTPClient.getInstance().cancelRequest(tag)
        PayTraceUtil.logDevData("o_pay_http_server_cancel", "requestTag=$tag")
        removed?.cancelCallBack?.get()?.transform(null)
    }

    /**
     * Returns the loading handle that TaggedCallback will hide later. A request that needs loading
     * but has no PayLoading gets a default one first. A listener set on that PayLoading takes
     * priority; otherwise PayUtilsProxy.showLoading builds one from the fragment manager, style,
     * text and tag. Requests that do not need loading get null.
     */
    private fun createLoadingHandle(request: PayRequest?): LoadingCallback? {
        if (request?.getRealRequest()?.getMNeedLoading() == true && request.getRealRequest()?.getMPayLoading() == null) {
            request.setPayLoading(PayRequest.PayLoading())
        }
        if (request?.getRealRequest()?.getMNeedLoading() == true && request.getRealRequest()?.getMPayLoading() != null) {
            request.getRealRequest()?.getMPayLoading()?.listener?.let {
                return it
            }
            return PayUtilsProxy.showLoading(
                request.getRealRequest()?.getMPayLoading()?.fragmentManager,
                request.getRealRequest()?.getMPayLoading()?.loadingStyle,
                request.getRealRequest()?.getMPayLoading()?.loadingText,
                request.getRealRequest()?.getMPayLoading()?.loadingTag ?: ""
            )
        }
        return null
    }

    private fun removePendingRequest(tag: String?) {
        pendingRequests.remove(tag)
    }

    /**
     * Removes the entry only if it is the same object this callback registered. Example: request A
     * with tag "X" is replaced in the map by request B with the same tag; when A finishes,
     * map["X"] is B, not A, so B stays pending.
     */
    private fun removePendingRequest(tag: String?, pending: PendingRequest?) {
        synchronized(pendingRequests) {
            if (pendingRequests[tag ?: ""] === pending) pendingRequests.remove(tag ?: "")
        }
    }

    /**
     * @return appCode
     */
    val appCode: String
        get() = when (AppInfoConfig.getAppId()) {
            "5086" -> "trainpalAppAndroid"
            "5302" -> "corpIntlAppAndroid"
            else -> "ibuAppAndroid"
        }

    /** http send request
     * @param request PayRequest
     * @param mainCallback ResponseCallback<T>?
     * @param subCallback ResponseCallback<T>?
     */
    fun <T : PayHttpBaseResponse?> sendRequest(request: PayRequest?, mainCallback: ResponseCallback<T>? = null, subCallback: ResponseCallback<T>? = null) {
        // A request without body data is logged and dropped; no callback is invoked.
        if (request?.getRealRequest()?.getMBodyData() == null) {
            PayTraceUtil.logDevMessage("o_pay_http_server_request_null")
            return
        }
        // A blank tag falls back to the simple class name of the nested request's body. The result
        // may be null, and the map then uses the empty string as the key.
        val mTag = if (request.getRealRequest()?.getMTag().isNullOrBlank()) {
            request.getRealRequest()?.getMPayRequest()?.getRealRequest()?.getMBodyData()?.javaClass?.simpleName
        } else {
            request.getRealRequest()?.getMTag()
        }
        if (request.getRealRequest()?.getMBodyData() is PayHttpBaseRequest) {
            attachRequestHead(request.getRealRequest()?.getMBodyData() as? PayHttpBaseRequest)
        }
        // Runs before the URL check below, so an earlier same-tag call is cancelled even when this
        // one later returns early on a blank URL.
        if (request.getRealRequest()?.getMCancelSameServer() == true) {
            cancelRequest2(mTag)
        }
        // The generator returns a pair: first says whether to use HTTPS (also copied to
        // isPCIRequest), second is the URL. A blank URL returns without loading, tracing or any
        // callback.
        val result = request.getRealRequest()?.getPayUrlGenerator()?.generate(request.getRealRequest()?.getServiceCode())
        val url = result?.second
        val isHttps = result?.first
        if (url.isNullOrBlank()) return
        val urlString = PayUrlBuilder.buildUrl(url, isHttps == true)
        //网络请求
        val realRequest = PayCTHttpRequest(
            mTag,
            urlString,
            buildRequestBody(request),
            request.getRealRequest()?.getResponseClass()?.let { it as? Class<*> }
        )
        isHttps?.let { https -> realRequest.isPCIRequest = https }

        request.getRealRequest()?.let {
            // A value of 0 means no per-request timeout. The retry policy below, when present,
            // sets the timeout again and so overrides this value.
            if (it.getMTimeOut() != 0L) {
                realRequest.timeout(it.getMTimeOut())
            }
        }
        realRequest.setSendImmediately(true)
        val retryConfig = CTHTTPClient.RetryConfig()
        // Without a retry policy the RetryConfig keeps its own defaults, and no policy timeout is
        // applied.
        request.getRealRequest()?.getPayRetryPolicy()?.let { policy ->
            retryConfig.maxRetryCount = policy.maxRetryCount
        }
        request.getRealRequest()?.getPayRetryPolicy()?.let { policy ->
            retryConfig.increaseTimeOut = policy.increaseTimeOutMillis
        }
        realRequest.retryConfig(retryConfig)
        // timeout
        request.getRealRequest()?.getPayRetryPolicy()?.let { policy ->
            realRequest.timeout(policy.timeOutMs)
        }
        realRequest.mediaType("application/json; charset=utf-8")
        request.getRealRequest()?.getCustomHttpHeaders()?.let { realRequest.httpHeaders(it) }
        // amp
        val ctSOAExtensions = mutableListOf<CTHTTPRequest.SOAExtension>()
        if (ampEnabled) {
            ctSOAExtensions.add(CTHTTPRequest.SOAExtension().also { ampEx ->
                ampEx.name = "amp-product-type"
                ampEx.value = "pay"
            })
        }
        //deliver locale to service
        ctSOAExtensions.add(CTHTTPRequest.SOAExtension().also { ampEx ->
            ampEx.name = "locale"
            ampEx.value = FoundationFacade.getConfig()?.languageTag
        })
        realRequest.setSOAExtensions(ctSOAExtensions)

        // The loading handle, its hide transformer and the tagged callback are created before the
        // entry is stored, so cancelRequest2 can hide loading even before any response arrives.
        val loadingHandle = createLoadingHandle(request)
        val loadingTransformer = CancelLoadingCallback(loadingHandle)
        val mainTaggedCallback = TaggedCallback<T>(mTag, loadingHandle, mainCallback)

        val pending = PendingRequest(realRequest, WeakReference(loadingTransformer))
        mainTaggedCallback.pending = pending
        // Registration replaces any entry with the same tag; the replaced request's own callback
        // will then leave the map alone (see the two-argument removePendingRequest).
        synchronized(pendingRequests) { pendingRequests[mTag ?: ""] = pending }
        // show is posted to the UI thread, while hide may run on the thread that delivers the
        // result, depending on which path HttpCallback takes.
        ThreadUtils.runOnUiThread(ShowLoadingRunnable(loadingHandle))
        val map = mutableMapOf<String, String?>().also {
            it.put("serviceCode", request.getRealRequest()?.getServiceCode())
            it.put("tag", mTag)
        }
        PayTraceUtil.logDevTrace2(
            "o_pay_service_begin",
            hashMapOf(
                "type" to 3,
                "serviceCode" to (request.getRealRequest()?.getServiceNumCode()).orDefault(),
                "apiMode" to "send"
            )
        )
        // Captured just before sending; HttpCallback subtracts it to report cost in milliseconds
        // in the success trace.
        val startTime = System.currentTimeMillis()

        realRequest.sendRequest(HttpCallback(map, request, startTime, subCallback, mainTaggedCallback))
    }

    /**
     * Holds a weak reference to the hide-loading transformer, plus a strong one while the entry exists.
     */
    data class PendingRequest(private val request: PayCTHttpRequest, val cancelCallBack: WeakReference<ResultTransformer<Void?, Void?>>) {
        /**
         * This strong reference keeps the CancelLoadingCallback reachable while the entry sits in
         * pendingRequests. Without it, the only other reference is the weak one, and
         * cancelRequest2's get() could return null and leave the loading view shown.
         */
        private val loadingTransformer = cancelCallBack.get()

        override fun toString(): String {
            return "PayHttpServer(request=$request, cancelCallBack=$cancelCallBack)"
        }
    }

    class ShowLoadingRunnable(private val loading: LoadingCallback?) : Runnable {
        override fun run() {
            loading?.show()
        }
    }

    /**
     * Used only through PendingRequest on cancellation; it ignores the result and always returns
     * null.
     */
    class CancelLoadingCallback(private val loading: LoadingCallback?) : ResultTransformer<Void?, Void?> {
        override fun transform(result: Result<Void?>?): Void? {
            ThreadUtils.runOnUiThread(HideLoadingRunnable(loading))
            return null
        }

        class HideLoadingRunnable(private val loading: LoadingCallback?) : Runnable {
            override fun run() {
                loading?.hide()
            }
        }
    }

    /**
     * Last stage of every delivered result. Both paths remove this call's own pending entry, then
     * hide loading, then notify mainCallback.
     */
    class TaggedCallback<T : PayHttpBaseResponse?>(private val tag: String?, private val loading: LoadingCallback?, private val mainCallback: ResponseCallback<T>?) : ResponseCallback<T> {
        override fun onSuccess(result: T?) {
            handleSuccess(result)
        }

        override fun onFailure(error: CTHTTPError<out CTHTTPRequest<*>>?) {
            removePendingRequest(tag, pending)
            loading?.hide()
            mainCallback?.onFailure(error)
        }

        /**
         * Set by sendRequest right after construction; until then removal compares against null.
         */
        var pending: PendingRequest? = null

        fun handleSuccess(result: T?) {
            removePendingRequest(tag, pending)
            loading?.hide()
            mainCallback?.onSuccess(result)
        }
    }

    class HttpCallback<T : PayHttpBaseResponse?>(private val map: MutableMap<String, String?>, private val request: PayRequest, private val startTime: Long, private val subCallback: ResponseCallback<T>?, private val taggedCallback: TaggedCallback<T>) :
        CTHTTPCallback<Any?> {
        /**
         * Normalizes the response to a PayHttpBaseResponse, unwraps adapter payloads, traces
         * success, then dispatches. Any failure in these steps is routed through onError with
         * statusCode -1.
         */
        override fun onResponse(httpResponse: CTHTTPResponse<Any?>?) {
            PayTraceUtil.logDevTrace2("o_pay_http_server_onResponse", map)
            var result = httpResponse?.responseBean as PayHttpBaseResponse?
            if (httpResponse?.originData != null) {
                result?.originData = httpResponse.originData
            }
            // A missing bean becomes a synthetic error with statusCode -1, which later tells
            // onError to keep the original exception message.
            if (result == null) {
                PayTraceUtil.logDevTrace2("o_pay_http_server_response_type_error", map!!)
                val newPayErr = CTHTTPError<CTHTTPRequest<*>>().also { it.statusCode = -1 }
                onError(newPayErr)
                return
            }
            // The adapter payload is parsed into the caller's response class, and head.code is
            // taken from rc. Example: rc 0 gives code 100000; rc 5 gives 5; a null rc stays null.
            // A parse or cast exception is traced and reported as a statusCode -1 error.
            if (request.getRealRequest()?.isNeedAdapter() == true && result is PayHttpBaseAdapterResponse) {
                try {
                    result = JSON.parseObject(
                        (result as PayHttpBaseAdapterResponse).payload,
                        request.getRealRequest()?.getResponseClass() as? Class<*>
                    ) as? PayHttpBaseResponse
                    if (result != null) {
                        if (result.head == null) {
                            result.head = ResponseHead()
                        }
                        result.head.code = if ((result as PayHttpBaseAdapterResponse).rc == null || (result as PayHttpBaseAdapterResponse).rc != 0) {
                            (result as PayHttpBaseAdapterResponse).rc
                        } else {
                            100000
                        }
                        result.head.message = (result as PayHttpBaseAdapterResponse).rmsg
                    }
                    PayTraceUtil.logDevMessage("o_pay_http_adapter_response")
                } catch (e: Exception) {
                    PayTraceUtil.logDevData("o_pay_http_adapter_fail", e.message.toString())
                    val newPayErr = CTHTTPError<CTHTTPRequest<*>>().also { it.statusCode = -1 }
                    onError(newPayErr)
                    return
                }
            }
            // Only successful responses report cost; the failure trace in onError has no cost
            // field.
            val cost = System.currentTimeMillis() - startTime
            PayTraceUtil.logDevTrace2(
                "o_pay_service_success",
                hashMapOf(
                    "type" to 3,
                    "serviceCode" to (request.getRealRequest()?.getServiceNumCode()).orDefault(),
                    "apiMode" to "receive",
                    "rc" to (result?.head?.code ?: ""),
                    "cost" to cost,
                    "extendKey" to (result?.head?.message ?: "")
                )
            )
            // Without a subCallback, handleSuccess runs on the thread that delivered the response.
            // With one, subCallback runs first on an IO thread, then handleSuccess on the UI
            // thread. A throw while dispatching reaches mainCallback as onFailure(null).
            try {
                if (subCallback == null) {
                    taggedCallback.handleSuccess(result as T)
                } else {
                    ThreadUtils.runOnIOThread(SuccessDispatchRunnable(subCallback, taggedCallback, result))
                }
            } catch (ex: Throwable) {
                PayTraceUtil.logException(ex, "o_pay_http_callback_error")
                taggedCallback.onFailure(null)
            }
        }

        class SuccessDispatchRunnable<T : PayHttpBaseResponse?>(private val subCallback: ResponseCallback<T>, private val taggedCallback: TaggedCallback<T>, private val result: PayHttpBaseResponse?) :
            Runnable {
            /**
             * The ordering guarantees subCallback has finished before the entry is removed,
             * loading is hidden and mainCallback is told.
             */
            override fun run() {
                subCallback.onSuccess(result as T)
                ThreadUtils.runOnUiThread(SuccessDispatchRunnable.SuccessUiRunnable(taggedCallback, result))
            }

            class SuccessUiRunnable<T : PayHttpBaseResponse?>(private val taggedCallback: TaggedCallback<T>, private val result: PayHttpBaseResponse?) : Runnable {
                override fun run() {
                    taggedCallback.handleSuccess(result as T)
                }
            }
        }

        /**
         * Adds code, message and detailMessage to the shared trace map, then rewrites the
         * exception so callers see a user-facing message.
         */
        override fun onError(error: CTHTTPError<out CTHTTPRequest<*>>?) {
            map["code"] = error?.statusCode?.toString() ?: ""
            map["message"] = error?.exception?.errorCode?.toString() ?: ""
            map["detailMessage"] = error?.exception?.message ?: ""
            PayTraceUtil.logDevTrace2("o_pay_http_server_error", map)
            PayTraceUtil.logDevTrace2(
                "o_pay_service_fail",
                hashMapOf(
                    "type" to 3,
                    "serviceCode" to (request.getRealRequest()?.getServiceCode()).orDefault(),
                    "apiMode" to "receive",
                    "rc" to (error?.exception?.errorCode ?: ""),
                    "extendKey" to (error?.exception?.message ?: "")
                )
            )
            // Errors created in onResponse carry statusCode -1 and keep their exception untouched.
            // Any other error gets a new CTHTTPException whose message ends with the original
            // error code in parentheses, or -3 when there was none. A missing exception is
            // replaced by one with code -3.
            if (error?.statusCode != -1) {
                val msg = "网络不给力，请重试(" + (error?.exception?.errorCode ?: -3) + ")"
                val oldE = error?.exception
                if (oldE == null) {
                    PayTraceUtil.logDevTrace2("o_pay_http_server_exception_null", map)
                    error?.exception = CTHTTPException(-3, msg, Throwable())
                } else {
                    error?.exception = CTHTTPException(oldE.errorCode, msg, oldE.cause)
                }
            }
            // These two codes also get a separate serialize-failure trace; dispatch is unchanged.
            if (error?.exception?.errorCode == -105 || error?.exception?.errorCode == -106) {
                PayTraceUtil.logDevData("o_pay_serialize_failed", "serviceCode:" + error?.exception?.errorCode)
            }
            // Mirrors onResponse: the direct call happens on the callback thread, otherwise
            // subCallback runs on an IO thread and then onFailure on the UI thread.
            try {
                if (subCallback == null) {
                    taggedCallback.onFailure(error)
                } else {
                    ThreadUtils.runOnIOThread(ErrorDispatchRunnable(subCallback, taggedCallback, error))
                }
            } catch (ex: Throwable) {
                PayTraceUtil.logException(ex, "o_pay_http_callback_error")
                taggedCallback.onFailure(null)
            }
        }

        class ErrorDispatchRunnable<T : PayHttpBaseResponse?>(private val subCallback: ResponseCallback<T>, private val taggedCallback: TaggedCallback<T>, private val error: CTHTTPError<*>?) : Runnable {
            override fun run() {
                // subCallback sees the rewritten exception, because onError replaces it before
                // dispatching.
                subCallback.onFailure(error)
                ThreadUtils.runOnUiThread(ErrorUiRunnable(taggedCallback, error))
            }

            class ErrorUiRunnable<T : PayHttpBaseResponse?>(private val taggedCallback: TaggedCallback<T>, private val error: CTHTTPError<*>?) : Runnable {
                override fun run() {
                    taggedCallback.onFailure(error)
                }
            }
        }
    }

    /**
     * Runs once when the object is first used. Values such as user IP and keyGuid are read only
     * here, not again per request.
     */
    init {
        val info = DeviceInfo()
        info.userAgent = DeviceUtil.getUserAgent()
        info.accept = ""
        info.clientId = AppInfoConfig.getClientId()
        info.sourceId = AppInfoConfig.getSourceId()
        info.rmsToken = ""
        info.userIp = NetworkStateUtil.getIPAddress(true)
        // screenSize holds only the window height, converted to a string.
        info.screenSize = DeviceUtil.getWindowHeight().toString()
        info.keyGuid = (DeviceInfoManager.instance.deviceInfos?.mKeyGUID).orDefault()
        deviceInfo = info
    }
}
