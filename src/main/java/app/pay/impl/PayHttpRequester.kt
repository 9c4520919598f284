/*
 * Sends payment network requests over the CTHTTP client and turns the reply into NetworkCallback
 * calls. send validates the NetworkRequest and derives a tag, URL, PCI flag, timeout and headers
 * from its accessor. It then builds a PayCTHttpRequest and hands it a ResponseCallback. That
 * callback delivers onSuccess or onFailure from a Runnable posted through
 * ThreadUtils.runOnUiThread, not directly. Each method first returns early when PatchProxy.proxy
 * reports the call as supported, and it closes its AppMethodBeat.i trace with an o of the same id
 * on every return path.
 */
package app.pay.impl

import app.pay.url.PayUrlBuilder
import app.tracking4.UbtTracer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.helper.pay.net.PayCTHttpRequest
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.httpv2.CTHTTPCallback
import ctrip.android.httpv2.CTHTTPError
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.android.httpv2.CTHTTPResponse
import ctrip.foundation.util.threadUtils.ThreadUtils
import dravelin.NetworkCallback
import dravelin.NetworkRequestSender
import trip.pay.sdk.app.http.NetworkRequest
import trip.pay.sdk.base.PririRiaNetworkBaseModel

class PayHttpRequester : NetworkRequestSender {
    /**
     * Read only in send: when true, each request carries the amp-product-type=pay SOA extension.
     */
    private var extensionEnabled: Boolean = false

    /**
     * Adapts CTHTTP callbacks to a NetworkCallback; when mainCallback is null, results are dropped
     * after the trace is closed.
     */
    private class ResponseCallback<T : PririRiaNetworkBaseModel?> internal constructor(private val mainCallback: NetworkCallback<T>?) : CTHTTPCallback<Any?> {
        override fun onResponse(httpResponse: CTHTTPResponse<Any?>?) {
            AppMethodBeat.i(3795)
            if (PatchProxy.proxy(
                    arrayOf<Any?>(httpResponse),
                    this,
                    changeQuickRedirect,
                    false,
                    22949,
                    arrayOf<Class<*>>(CTHTTPResponse::class.java)
                ).isSupported
            ) {
                AppMethodBeat.o(3795)
                return
            }
            // A missing response or a null bean is not delivered as success. A synthetic error
            // with status -1 goes through onError instead, and the trace is closed here because
            // the early return skips the closing call below.
            val responseBean =
                httpResponse?.responseBean as PririRiaNetworkBaseModel? ?: run {
                    // No response body: report it as a failed request
                    val mockError = CTHTTPError<CTHTTPRequest<*>>()
                    mockError.statusCode = -1
                    onError(mockError)
                    AppMethodBeat.o(3795)
                    return
                }
            ThreadUtils.runOnUiThread(object : Runnable {
                override fun run() {
                    AppMethodBeat.i(3794)
                    if (PatchProxy.proxy(
                            arrayOfNulls(0),
                            this,
                            changeQuickRedirect,
                            false,
                            22952,
                            arrayOf()
                        ).isSupported
                    ) {
                        AppMethodBeat.o(3794)
                        return
                    }
                    // Under erasure the cast to T is not checked at this point; the bean is handed
                    // on as the type the caller asked for.
                    @Suppress("UNCHECKED_CAST")
                    mainCallback?.onSuccess(responseBean as T)
                    AppMethodBeat.o(3794)
                }
            })
            AppMethodBeat.o(3795)
        }

        override fun onError(error: CTHTTPError<out CTHTTPRequest<*>>?) {
            AppMethodBeat.i(3796)
            if (PatchProxy.proxy(
                    arrayOf(error),
                    this,
                    changeQuickRedirect,
                    false,
                    22950,
                    arrayOf(CTHTTPError::class.java)
                ).isSupported
            ) {
                AppMethodBeat.o(3796)
                return
            }
            ThreadUtils.runOnUiThread(object : Runnable {
                override fun run() {
                    AppMethodBeat.i(3793)
                    if (PatchProxy.proxy(
                            arrayOfNulls(0),
                            this,
                            changeQuickRedirect,
                            false,
                            22951,
                            arrayOf()
                        ).isSupported
                    ) {
                        AppMethodBeat.o(3793)
                        return
                    }
                    // When the error carries no exception, the message is null and the code falls
                    // back to -1.
                    mainCallback?.onFailure(
                        error?.exception?.message,
                        error?.exception?.errorCode ?: -1
                    )
                    AppMethodBeat.o(3793)
                }
            })
            AppMethodBeat.o(3796)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    override fun <T : PririRiaNetworkBaseModel> send(
        request: NetworkRequest?,
        mainCallback: NetworkCallback<T>?
    ) {
        AppMethodBeat.i(3797)
        if (PatchProxy.proxy(
                arrayOf<Any?>(request, mainCallback),
                this,
                changeQuickRedirect,
                false,
                22948,
                arrayOf(
                    NetworkRequest::class.java,
                    NetworkCallback::class.java
                )
            ).isSupported
        ) {
            AppMethodBeat.o(3797)
            return
        }
        // Both a null request and a request without body data fail at once with code -1 after a
        // debug trace event, and no HTTP call is made.
        if (request == null || request.accessor?.getMBodyData() == null) {
            UbtTracer.traceDebug(
                "o_pay_http_server_request_null",
                "request is null"
            )
            mainCallback?.onFailure("request is null", -1)
            AppMethodBeat.o(3797)
            return
        }
        // The request name is the accessor's tag when that tag has non-blank text. Otherwise it is
        // the simple class name of the nested pay request's body, e.g. a body of class FooRequest
        // gives "FooRequest", or null if any link in that chain is null.
        val payRequest: String?
        payRequest =
            if (request.accessor?.getMTag().isNullOrBlank()) {
                request.accessor?.mPayRequest?.accessor?.getMBodyData()?.javaClass?.simpleName
            } else {
                request.accessor?.getMTag()
            }
        val url: String?
        val urlPair = request.accessor?.getPayUrlGenerator()?.generate(request.accessor?.getServiceCode())
        val urlPath = urlPair?.second
        val isPci = urlPair?.first
        if (urlPath == null || urlPath.isBlank()) {
            mainCallback?.onFailure("url is empty", -1)
            AppMethodBeat.o(3797)
            return
        }
        // Only an explicit true selects the PCI form of the URL; false and null both build the
        // other form.
        url = PayUrlBuilder.buildUrl(urlPath, isPci == true)
        // Safe cast: anything that is not a Class becomes null instead of throwing.
        val responseClass =
            request.accessor?.getResponseClass() as? Class<*>
        val httpRequest = PayCTHttpRequest(
            payRequest,
            url,
            request.accessor?.getMBodyData(),
            responseClass
        )
        // A missing flag marks the request as PCI here.
        httpRequest.isPCIRequest = isPci ?: true
        // A timeout of 0 or null leaves the client's default in place; any other value, e.g.
        // 15000, is passed to timeout unchanged.
        request.accessor?.getMTimeOut()?.let {
            if (it != 0L) {
                httpRequest.timeout(it)
            }
        }
        httpRequest.setSendImmediately(true)
        httpRequest.mediaType("application/json; charset=utf-8")
        request.accessor?.getCustomHttpHeaders()?.let {
            httpRequest.httpHeaders(it)
        }

        if (this.extensionEnabled) {
            httpRequest.setSOAExtensions(mutableListOf(CTHTTPRequest.SOAExtension().apply {
                this.name = "amp-product-type"
                this.value = "pay"
            }))
        }

        val requestCallback = ResponseCallback(mainCallback)
        httpRequest.sendRequest(requestCallback)
        AppMethodBeat.o(3797)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
