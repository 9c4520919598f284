/*
 * Sends payment-service HTTP requests through the CTHTTP client and routes their results back to
 * caller callbacks. sendRequest fills a common request head, wraps the body in an adapter envelope
 * when asked, and sets up the URL, timeout, retry and loading dialog. It then registers the
 * in-flight request in serverMap under its tag before sending. The response handler unwraps
 * adapter payloads and turns type or parse failures into errors. Results go either straight to the
 * main callback, or first to a sub callback on an IO thread and then to the main callback on the
 * UI thread. cancelRequest and the completion paths both unregister through serverMap under its
 * own lock.
 */
package com.eltatro.base.helper.pay.net

import android.os.Bundle

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.eltatro.base.util.util.SharePreUtils

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController
import ctrip.android.httpv2.CTHTTPCallback
import ctrip.android.httpv2.CTHTTPClient
import ctrip.android.httpv2.CTHTTPError
import ctrip.android.httpv2.CTHTTPException
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.android.httpv2.CTHTTPResponse
import app.pay.url.PayUrlBuilder
import ctrip.android.pay.base.http.PayRequest
import ctrip.android.pay.base.http.model.DeviceInfo
import ctrip.android.pay.base.http.model.PayHttpBaseAdapterResponse
import ctrip.android.pay.base.http.model.PayHttpBaseRequest
import ctrip.android.pay.base.http.model.PayHttpBaseResponse
import ctrip.android.pay.base.http.model.RequestHead
import ctrip.android.pay.base.http.model.ResponseHead
import ctrip.android.pay.base.init.CtripPayInit
import ctrip.android.pay.base.listener.CtripDialogHandleEvent
import ctrip.android.pay.base.listener.LoadingProgressListener
import ctrip.android.pay.base.util.PayCommonUtil
import ctrip.android.pay.base.util.PayLogUtil
import ctrip.base.component.dialog.CtripDialogExchangeModel
import ctrip.base.component.dialog.CtripDialogType
import ctrip.base.component.dialog.CtripProcessDialogFragmentV2
import ctrip.foundation.BaseInfoProvider
import ctrip.foundation.FoundationLibConfig
import ctrip.foundation.config.AppInfoConfig
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.NetworkStateUtil
import ctrip.foundation.util.threadUtils.ThreadUtils

import java.lang.ref.WeakReference

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * Singleton, so serverMap, isHaveTicket and the device info are shared by every caller and every
 * request in the process.
 */
object DraveLinClient {
    private const val PAY_LOG_TAG = "PAY_LOG_TAG |"
    /**
     * Read inside sendRequest, so changing it affects only requests sent afterwards; when true
     * each such request carries the "amp-product-type"="pay" SOA extension.
     */
    var isHaveTicket = false
    /**
     * Tag to in-flight entry; every read and write is wrapped in synchronized(serverMap). A null
     * tag is stored under the empty-string key in sendRequest.
     */
    private val serverMap = hashMapOf<String, PayHttpServer>()
    /**
     * Built once in init and assigned as the same instance to every request head, so a write
     * through any head's deviceInfo changes it for all later requests.
     */
    private val mDeviceInfo: DeviceInfo

    /**
     * Data-class equality compares only request and cancelCallBack, so removeCallBackedSession
     * uses === to tell two registrations apart.
     */
    data class PayHttpServer(
        val request: PayCTHttpRequest, val cancelCallBack: WeakReference<CtripDialogHandleEvent>
    ) {
        // Keeps the cancel callback alive while the entry exists.
        private val cancelHolder = cancelCallBack.get()
    }

    /**
     * Runs once on first access to the object, so user agent, client and source ids, IP and window
     * height are captured then and are not refreshed per request.
     */
    init {
        val deviceUtil = DeviceInfo()
        deviceUtil.userAgent = DeviceUtil.getUserAgent()
        deviceUtil.accept = ""
        deviceUtil.clientId = AppInfoConfig.getClientId()
        deviceUtil.sourceId = AppInfoConfig.getSourceId()
        deviceUtil.rmsToken = ""
        deviceUtil.userIp = NetworkStateUtil.getIPAddress(true)
        // Only the window height is sent, as a decimal string: a height of 2340 becomes "2340".
        deviceUtil.screenSize = DeviceUtil.getWindowHeight().toString()
        deviceUtil.keyGuid = ""
        mDeviceInfo = deviceUtil
    }

    /***
     * 将PayHttpBaseRequest的基础头data补充
     */
    private fun buildBaseHead(request: PayHttpBaseRequest?) {
        if (request == null) return
        // Creates the head when absent so the assignments below always have a target; an existing
        // head keeps any fields not overwritten here.
        if (request.requestHead == null) request.requestHead = RequestHead()
        val head = request.requestHead
        head?.run {
            val baseInfoProvider: BaseInfoProvider? =
                FoundationLibConfig.getBaseInfoProvider()
            head.locale = baseInfoProvider?.getLocale()
            head.platform = "android"
            head.version = "793.000"
            head.paySdkVersion = "793.000.1"
            head.applicationId = "B000001"
            head.appId = "5086"
            // Ten random characters from getRandomNickname followed by the current epoch
            // milliseconds, giving a per-call value.
            head.nonce = PayCommonUtil.getRandomNickname(10) + System.currentTimeMillis()
            head.deviceInfo = mDeviceInfo
            // Copies the getter's value into the field; because deviceInfo is the shared
            // mDeviceInfo, this writes into the object used by every request.
            head.deviceInfo.keyGuid = head.deviceInfo.getKeyGuid()
            val extend = JSONObject()
            // payuid is added only when isCtripAPP() is false; the remaining extend keys are
            // always present.
            if (!CtripPayInit.isCtripAPP()) {
                extend.put("payuid", SharePreUtils.newInstance().getTripUid())
            }
            extend.put("pageTraceId", PayCommonUtil.pageTraceId)
            extend.put("paymentTraceId", PayCommonUtil.paymentTraceId)
            extend.put("pkgId", PayCommonUtil.paymentPkgId)
            extend.put("rnversion", PayCommonUtil.rnVersion)
            extend.put("appVersion", AppInfoConfig.getAppVersionName())
            // extend is sent as a JSON string inside the head, not as a nested object.
            head.extend = extend.toString()
            // Read from preferences on every call, so a uid change is picked up by the next
            // request.
            head.uid = SharePreUtils.newInstance().getTripUid()
            head.sysCode = "37"
        }
    }

    /**
     * Adapter mode needs both a real request and isNeedAdapter() == true; it returns an org.json
     * object whose "payload" and "requestHead" values are themselves JSON strings. Otherwise the
     * body object is returned unchanged for PayCTHttpRequest to serialize.
     */
    private fun buildRequestBody(request: PayRequest?): Any? {
        var needAdapter = request != null && request.getRealRequest() != null && request.getRealRequest()?.isNeedAdapter() == true
        if (needAdapter) {
            val requestBody = org.json.JSONObject()
            requestBody.put("payload", JSON.toJSONString(request?.getRealRequest()?.getMBodyData()))
            val requestHead = org.json.JSONObject()
            requestHead.put("serviceCode", request?.getRealRequest()?.getServiceNumCode())
            requestHead.put("loginType", "CTRIP")
            requestHead.put("key", "200340")
            requestBody.put("requestHead", requestHead.toString())
            return requestBody
        } else {
            return request?.getRealRequest()?.getMBodyData()
        }
    }

    /**
     * 构造基础的loading弹框
     */
    private fun getPayLoadingListener(request: PayRequest?): LoadingProgressListener? {
        // 设置默认的提示框管理器
        if (request?.getRealRequest()?.getMNeedLoading() == true && (request?.getRealRequest())?.getMPayLoading() == null) request?.setPayLoading(
            PayRequest.PayLoading()
        )
        // 兜底默认loading
        if (request?.getRealRequest() != null && request?.getRealRequest()?.getMNeedLoading() == true && request?.getRealRequest()?.getMPayLoading() != null) {
            // A caller-supplied listener takes precedence; the fragment dialog below is built only
            // when none is given.
            val callerListener = request?.getRealRequest()?.getMPayLoading()?.listener
            if (callerListener != null) return object : LoadingProgressListener {
                override fun showProgress() = callerListener.show()
                override fun dismissProgress() = callerListener.dismiss()
            }
            // Manager and tag are captured when the listener is built, so show and dismiss act on
            // the same manager and tag.
            val fragmentManager = request?.getRealRequest()?.getMPayLoading()?.fragmentManager
            val loadingTag = request?.getRealRequest()?.getMPayLoading()?.loadingTag ?: ""
            return object : LoadingProgressListener {
                var showedProgress = false
                var dissmissedProgress = false
                override fun showProgress() {
                    // With no manager, or a destroyed one, showing is a no-op rather than an
                    // error.
                    if (fragmentManager == null || fragmentManager.isDestroyed()) return
                    showedProgress = true
                    val mProgressBundle = Bundle()
                    val modelBuilder =
                        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                            CtripDialogType.PROGRESS, ""
                        )
                    // Neither business cancel nor the back key closes it, so only dismissProgress,
                    // which also runs from the cancel handler, removes the dialog.
                    modelBuilder.setBussinessCancleable(false)
                        .setDialogContext(request?.getRealRequest()?.getMPayLoading()?.loadingText ?: "")
                    modelBuilder.setBackable(false)
                    mProgressBundle.putSerializable("CtripHDBaseDialogFragment", modelBuilder)
                    val mProgressFragment =
                        CtripProcessDialogFragmentV2.getInstance(mProgressBundle)
                    // commitAllowingStateLoss lets the add go through after state is saved, and
                    // executePendingTransactions attaches the fragment right away so a following
                    // dismiss can find it by tag. Failures are logged, not thrown.
                    try {
                        fragmentManager?.beginTransaction()?.run {
                            add(mProgressFragment, loadingTag)
                            commitAllowingStateLoss()
                        }
                        fragmentManager?.executePendingTransactions()
                    } catch (e: Exception) {
                        PayLogUtil.logExceptionWithDevTrace(
                            e, "o_pay_http_server_loading_show_failed"
                        )
                    }
                }

                override fun dismissProgress() {
                    if (fragmentManager == null || fragmentManager.isDestroyed()) return
                    dissmissedProgress = true
                    try {
                        // Removes by loadingTag, which is "" when the caller gave none.
                        CtripFragmentExchangeController.removeFragment(fragmentManager, loadingTag)
                    } catch (e: Exception) {
                        PayLogUtil.logExceptionWithDevTrace(
                            e, "o_pay_http_server_loading_remove_failed"
                        )
                    }
                }
            }
        } else {
            // Loading is not needed, so callers reach the listener only through ?. calls.
            return null
        }
    }

    /**
     * callback中注销
     */
    private fun removeCallBackedSession(tag: String?, server: PayHttpServer) {
        // Removes only if the entry is still this exact server, so a request that finishes after
        // being replaced by a newer one with the same tag leaves the newer entry registered.
        if (tag != null) synchronized(serverMap) { if (serverMap[tag] === server) serverMap.remove(tag) }
    }

    /**
     * 取消请求
     */
    fun cancelRequest(tag: String?) {
        // Blank or null tags cannot be cancelled.
        if (tag.isNullOrBlank()) return
        // Removal under the lock returns null when nothing is registered, so an unknown or already
        // finished tag does nothing further.
        val server = synchronized(serverMap) { serverMap.remove(tag) } ?: return
        CTHTTPClient.getInstance().cancelRequest(tag)
        PayLogUtil.payLogDevTrace("o_pay_http_server_cancel", "requestTag=$tag")
        server?.run {
            val callback = cancelCallBack.get()
            // Runs the handler built in sendRequest, which only dismisses the loading on the UI
            // thread; it does not call mainCallback.
            callback?.callBack()
        }
    }

    /**
     * 发起请求
     *
     * 约束：需要正确带好Tag和serviceCode
     *
     * request: 请求的参数集合（包含Tag，serviceCode，requestBody，处理失败是否需要重试相关信息，Loading相关信息，请求超时时间）
     * mainCallback：请求回调（主线程）
     * subCallback: 额外请求回调（子线程，处理复杂的网络请求本地化耗时例如文件等）
     */
    fun <T : PayHttpBaseResponse> sendRequest(
        request: PayRequest?, mainCallback: PayHttpCallback<T>? = null, subCallback: PayHttpCallback<T>? = null
    ) {
        // Without body data, nothing is sent and neither callback is invoked.
        if (request == null || request.getRealRequest()?.getMBodyData() == null) {
            PayLogUtil.payLogDevTrace("o_pay_http_server_request_null")
            return
        }
        // When the tag is blank it falls back to the simple class name of the body reached through
        // getMPayRequest().
        val tag =
            if (request.getRealRequest()?.getMTag().isNullOrBlank()) request.getRealRequest()?.getMPayRequest()?.getRealRequest()?.getMBodyData()?.javaClass?.simpleName else request.getRealRequest()
                ?.getMTag()
        // Only PayHttpBaseRequest bodies get the common head, and it is filled before
        // buildRequestBody so an adapter payload includes it.
        if (request.getRealRequest()?.getMBodyData() is PayHttpBaseRequest) {
            buildBaseHead(request.getRealRequest()?.getMBodyData() as? PayHttpBaseRequest)
        }
        // 如果已经存在一个相同的server在flight请求，需要把它注销掉并且取消
        val isCancel = request.getRealRequest()?.getMCancelSameServer()
        if (isCancel == true) {
            cancelRequest(tag)
        }
        // 处理url
        val serviceCode = request.getRealRequest()?.getServiceCode()
        // The generator gives (https flag, URL or path); PayUrlBuilder makes the full URL from it.
        val urlPair = request.getRealRequest()?.getPayUrlGenerator()?.generate(serviceCode)
        val url = urlPair?.second?.let { PayUrlBuilder.buildUrl(it, urlPair.first) }
        // No URL means a silent return: no loading is shown and no callback fires.
        if (url.isNullOrBlank()) return

        val ctRequest = PayCTHttpRequest(
            tag, url, buildRequestBody(request), request.getRealRequest()?.getResponseClass() as? Class<out Any?>
        )
        // 设置超时时间
        val requestTimeOut = request.getRealRequest()?.getMTimeOut()
        // Null or zero leaves the client's default timeout.
        if (requestTimeOut != null && requestTimeOut != 0L) {
            ctRequest.timeout(requestTimeOut)
        }
        // 立即执行
        ctRequest.setSendImmediately(true)
        // 设置重试
        val config = CTHTTPClient.RetryConfig()
        // Without a retry policy the RetryConfig keeps its own defaults.
        request.getRealRequest()?.getPayRetryPolicy()?.let { config.maxRetryCount = it.maxRetryCount }
        request.getRealRequest()?.getPayRetryPolicy()?.let { config.increaseTimeOut = it.increaseTimeOutMillis }
        ctRequest.retryConfig(config)
        // 若配置则覆盖默认时间
        val policy = request.getRealRequest()?.getPayRetryPolicy()
        if (policy != null) {
            ctRequest.timeout(policy.timeOutMs)
        }
        // 添加请求body头
        ctRequest.mediaType("application/json; charset=utf-8".toMediaTypeOrNull())

        /**添加自定义请求头*/
        request.getRealRequest()?.getCustomHttpHeaders()?.let { ctRequest.httpHeaders(it) }
        if (isHaveTicket) {
            ctRequest.setSOAExtensions(mutableListOf<CTHTTPRequest.SOAExtension>(CTHTTPRequest.SOAExtension().apply {
                name = "amp-product-type"
                value = "pay"
            }))
        }
        val payLoadingListener = getPayLoadingListener(request)
        // Held only weakly by PayHttpServer, and strongly by its cancelHolder field, so it stays
        // reachable while the server object is.
        val fakeCancelCallBack = object : CtripDialogHandleEvent {
            override fun callBack() {
                ThreadUtils.runOnUiThread(object : Runnable {
                    override fun run() {
                        if (payLoadingListener != null) {
                            payLoadingListener.dismissProgress()
                        }
                    }
                })
            }
        }
        val server = PayHttpServer(ctRequest, WeakReference(fakeCancelCallBack))
        // Every completion first unregisters this request, then dismisses its loading, then
        // forwards to mainCallback.
        val fakeMain = object : PayHttpCallback<T> {
            override fun onSucceed(response: T?) {
                removeCallBackedSession(tag, server)
                payLoadingListener?.dismissProgress()
                if (mainCallback != null) {
                    mainCallback.onSucceed(response)
                }
            }

            override fun onFailed(error: PayHTTPError?) {
                removeCallBackedSession(tag, server)
                payLoadingListener?.dismissProgress()
                if (mainCallback != null) {
                    mainCallback.onFailed(error)
                }
            }
        }
        // Registered before the loading is shown and the request is sent, so cancelRequest can
        // find it for the whole flight.
        synchronized(serverMap) { serverMap[tag ?: ""] = server }
        ThreadUtils.runOnUiThread(object : Runnable {
            override fun run() {
                payLoadingListener?.showProgress()
            }
        })
        // Mutable so the error path can add code and message entries to the same trace.
        val map = mutableMapOf(
            "serviceCode" to request.getRealRequest()?.getServiceCode(), "tag" to tag
        )
        PayLogUtil.logDevTrace("o_pay_http_server_send", map)
        ctRequest.sendRequest(object : CTHTTPCallback<Any?> {
            // 网络错误回调
            override fun onError(error: CTHTTPError<out CTHTTPRequest<*>>?) {
                map["code"] = error?.statusCode?.toString() ?: ""
                map["message"] = error?.exception?.errorCode?.toString() ?: ""
                map["detailMessage"] = error?.exception?.message ?: ""
                PayLogUtil.logDevTrace("o_pay_http_server_error", map)

                // Status -1 is what this handler itself sets for bad response types and adapter
                // parse failures; those errors keep their exception as is. All others get a retry
                // message ending in the error code in parentheses, with -3 when there is no
                // exception.
                if (error != null && error.statusCode == -1
                ) {
                } else {
                    val newErrorMsg = "网络不给力，请重试(" + (error?.exception?.errorCode ?: -3) + ")"
                    if (error?.exception == null) {
                        // 增加error.exception的埋点
                        PayLogUtil.logDevTrace("o_pay_http_server_exception_null", map)
                        error?.exception = (CTHTTPException(
                            -3,
                            newErrorMsg, Throwable()
                        ))
                    } else {
                        val oldErrorMsg: Int = error.exception!!.errorCode
                        error.exception = (CTHTTPException(
                            oldErrorMsg,
                            newErrorMsg,
                            error.exception?.cause
                        ))
                    }
                }
                val erroeCode = error?.exception?.errorCode
                // Codes -105 and -106 get an extra serialization-failure trace.
                if (erroeCode == -105 || erroeCode == -106) {
                    PayLogUtil.payLogDevTrace("o_pay_serialize_failed", "serviceCode:$erroeCode")
                }

                try {
                    // Without a subCallback the main callback runs on whichever thread CTHTTP
                    // delivers this error on.
                    if (subCallback == null) {
                        fakeMain?.onFailed(
                            PayHTTPError(
                                error?.exception?.errorCode, error?.exception?.message
                            )
                        )
                        return
                    }
                    val mSubCallBack = subCallback
                    val mainCallBack = fakeMain
                    // Sub callback first on an IO thread, then the main callback posted to the UI
                    // thread; each receives its own PayHTTPError built from the same code and
                    // message.
                    ThreadUtils.runOnIOThread(object : Runnable {
                        override fun run() {
                            mSubCallBack.onFailed(
                                PayHTTPError(
                                    error?.exception?.errorCode, error?.exception?.message
                                )
                            )
                            if (mainCallBack != null) ThreadUtils.runOnUiThread(object : Runnable {
                                override fun run() {
                                    mainCallBack.onFailed(
                                        PayHTTPError(
                                            error?.exception?.errorCode, error?.exception?.message
                                        )
                                    )
                                }
                            })
                        }
                    })

                } catch (e: Throwable) {
                    // A throw from a callback is turned into onFailed(null), so mainCallback must
                    // accept a null error.
                    PayLogUtil.logExceptionWithDevTrace(e, "o_pay_http_callback_error")
                    fakeMain?.onFailed(null)
                }
            }

            // 成功回调
            override fun onResponse(httpResponse: CTHTTPResponse<Any?>?) {
                PayLogUtil.logDevTrace("o_pay_http_server_onResponse", map)
                // originData is copied onto the bean so callers can read the raw response.
                var responseBean = httpResponse?.responseBean as PayHttpBaseResponse?
                if (httpResponse?.originData != null && responseBean != null) {
                    responseBean.originData = httpResponse.originData
                }
                // A missing bean is reported through onError with status -1, reaching callbacks as
                // a failure with null code and message.
                if (responseBean == null) {
                    PayLogUtil.logDevTrace("o_pay_http_server_response_type_error", map)
                    val e = CTHTTPError<CTHTTPRequest<out Any?>>()
                    e.statusCode = -1
                    onError(e)
                    return
                }
                // Adapter responses carry the real result as a JSON string in payload, parsed here
                // into the request's response class.
                if (request.getRealRequest()?.isNeedAdapter() == true && responseBean is PayHttpBaseAdapterResponse) {
                    try {
                        var adapterJsonObject = JSON.parseObject(
                            responseBean.payload, request.getRealRequest()?.getResponseClass() as? Class<out Any?>
                        )
                        // If the parsed object is not a PayHttpBaseResponse, responseBean becomes
                        // null and is later delivered as a null success.
                        responseBean = adapterJsonObject as? PayHttpBaseResponse
                        if (responseBean != null) {
                            if (responseBean.head == null) responseBean.head = ResponseHead()
                            // rc 0 becomes head code 100000; any other rc, including null, is
                            // copied unchanged. For example rc 0 gives 100000 and rc 12 gives 12.
                            // The parsed class must be a PayHttpBaseAdapterResponse, otherwise the
                            // cast throws and the catch below reports an error.
                            responseBean.head.code =
                                if ((responseBean as PayHttpBaseAdapterResponse).rc == null || (responseBean as PayHttpBaseAdapterResponse).rc != 0) (responseBean as PayHttpBaseAdapterResponse).rc else 100000
                            responseBean.head.message = (responseBean as PayHttpBaseAdapterResponse).rmsg
                        }
                        PayLogUtil.payLogDevTrace("o_pay_http_adapter_response")
                    } catch (e: Exception) {
                        // Any parse or cast failure goes through onError with status -1 and stops
                        // here.
                        PayLogUtil.payLogDevTrace("o_pay_http_adapter_fail", e.message.toString())
                        val e = CTHTTPError<CTHTTPRequest<out Any?>>()
                        e.statusCode = -1
                        onError(e)
                        return
                    }
                }

                PayLogUtil.logDevTrace("o_pay_http_server_success", map)
                try {
                    if (subCallback == null) {
                        // With no subCallback, success is delivered directly on the thread CTHTTP
                        // uses for this response.
                        fakeMain?.onSucceed(responseBean as T?)
                        return
                    }
                    val mSubCallBack = subCallback
                    val mainCallBack = fakeMain
                    val mResponse = responseBean
                    ThreadUtils.runOnIOThread(object : Runnable {
                        override fun run() {
                            // The same response object is given first to the sub callback on an IO
                            // thread and then to the main callback on the UI thread, so changes
                            // made in the sub callback are visible to the main one.
                            mSubCallBack?.onSucceed(mResponse as T?)
                            ThreadUtils.runOnUiThread(object : Runnable {
                                override fun run() {
                                    mainCallBack.onSucceed(mResponse as T?)
                                }
                            })
                        }
                    })

                } catch (e: Throwable) {
                    PayLogUtil.logExceptionWithDevTrace(e, "o_pay_http_callback_error")
                    // If a success callback throws, mainCallback then also receives
                    // onFailed(null).
                    fakeMain?.onFailed(null)
                }
            }
        })
    }
}
