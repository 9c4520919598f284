/*
 * Sends pay requests through PayHttpServer and wraps the caller's callback in
 * RequestResultCallback. That wrapper forwards success or failure to the caller first. It then
 * reports the result to NetworkErrorMapper, keyed by the request's service number code.
 */
package app.pay.impl

import app.http.callback.PayHttpServer
import app.pay.http.PayHttpCallback
import app.pay.http.PayHttpSender
import ctrip.android.httpv2.CTHTTPError
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.android.pay.base.http.PayRequest
import ctrip.android.pay.base.http.model.PayHttpBaseResponse
import ctrip.android.pay.base.util.NetworkErrorMapper

class PayRequestSender: PayHttpSender {
    override fun <T : PayHttpBaseResponse> sendRequest(
        request: PayRequest?,
        block: PayHttpCallback<T>?
    ) {
        PayHttpServer.sendRequest(request, RequestResultCallback(block, request))
    }

    /**
     * Holds the caller's callback and the original request, so the result can be reported against
     * the request's service number code.
     */
    class RequestResultCallback<T : PayHttpBaseResponse?>(
        private val block: PayHttpCallback<T>?, private val request: PayRequest?,
    ) :
        app.http.callback.ResponseCallback<PayHttpBaseResponse?> {
        override fun onSuccess(data: PayHttpBaseResponse?) {
            handleResponse(data)
        }

        /**
         * The response is cast to T for the caller. Every access is null-safe, so a null response
         * still reaches both the callback and reportUnlessWhitelisted, with null code and message.
         */
        fun handleResponse(data: PayHttpBaseResponse?) {
           // callback
            block?.onSuccess(data as T?)
            NetworkErrorMapper.reportUnlessWhitelisted(
                request?.getRealRequest()?.getServiceNumCode(),
                data?.head?.code,
                data?.head?.message
            )
        }

        /**
         * The exception's message and errorCode go to the callback and then to reportServiceError.
         * A null error passes nulls to both.
         */
        override fun onFailure(error: CTHTTPError<out CTHTTPRequest<*>>?) {
            // callback
            block?.onFailure(error?.exception?.message, error?.exception?.errorCode)
            NetworkErrorMapper.reportServiceError(
                request?.getRealRequest()?.getServiceNumCode(),
                error?.exception?.errorCode,
                error?.exception?.message
            )
        }
    }
}
