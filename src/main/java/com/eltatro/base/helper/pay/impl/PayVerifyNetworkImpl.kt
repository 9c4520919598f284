/*
 * Bridges two callback styles onto one network call. The first sendRequest wraps an
 * app.pay.http.PayHttpCallback in a PayHttpAdapterCallback and passes it to the second. The second
 * sends through DraveLinClient and forwards the result or error to that adapter. Each method and
 * inner callback first offers the call to PatchProxy and returns early when it reports the call as
 * supported. Every exit path pairs AppMethodBeat.i with the matching AppMethodBeat.o.
 */
package com.eltatro.base.helper.pay.impl

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.helper.pay.net.PayHTTPError
import com.eltatro.base.helper.pay.net.PayHttpCallback
import com.eltatro.base.helper.pay.net.DraveLinClient
import com.tencent.matrix.trace.core.AppMethodBeat
import app.pay.http.PayHttpSender
import ctrip.android.pay.base.http.PayRequest
import ctrip.android.pay.base.http.model.PayHttpBaseResponse
import ctrip.android.pay.base.provider.IVerifyNetworkProvider
import ctrip.android.pay.base.provider.PayHttpAdapterCallback

/**
 * Adapts DraveLinClient to IVerifyNetworkProvider, passing each outcome on to the caller's
 * callback. As the pay module's PayHttpSender (IPayUtils.getVerifyNetworkProvider) it sends the
 * same way and hands the outcome to an app.pay.http.PayHttpCallback.
 */
class PayVerifyNetworkImpl : IVerifyNetworkProvider, PayHttpSender {
    /**
     * onSucceed is mapped to onSuccess, and onFailed to onFailure with the same message and code.
     * A null mainCallback still sends the request but drops the outcome.
     */
    override fun <T : PayHttpBaseResponse> sendRequest(request: PayRequest?, mainCallback: app.pay.http.PayHttpCallback<T>?) {
        sendRequest(request, object : PayHttpAdapterCallback<T> {
            override fun onSucceed(response: T?) {
                mainCallback?.onSuccess(response)
            }

            override fun onFailed(message: String?, errorCode: Int?) {
                mainCallback?.onFailure(message, errorCode)
            }
        })
    }

    override fun <T : PayHttpBaseResponse> sendRequest(request: PayRequest?, block: PayHttpAdapterCallback<T>?) {
        AppMethodBeat.i(67493)
        // When PatchProxy reports support, the request is not sent and block gets no callback.
        // AppMethodBeat.o must still run before returning so the trace pair stays balanced.
        if (PatchProxy.proxy(
                arrayOf<Any?>(request, block),
                this,
                changeQuickRedirect,
                false,
                6561,
                arrayOf(
                    PayRequest::class.java,
                    PayHttpAdapterCallback::class.java
                ),
                Void.TYPE
            ).isSupported) {
            AppMethodBeat.o(67493)
            return
        }
        // DraveLinClient is typed to the base response class, so T is recovered by a cast on
        // success.
        DraveLinClient.sendRequest(request, object : PayHttpCallback<PayHttpBaseResponse> {
            override fun onSucceed(rawJsonObjectString: PayHttpBaseResponse?) {
                AppMethodBeat.i(67490)
                if (PatchProxy.proxy(
                        arrayOf<Any?>(rawJsonObjectString),
                        this,
                        changeQuickRedirect,
                        false,
                        6562,
                        arrayOf(PayHttpBaseResponse::class.java),
                        Void.TYPE
                    ).isSupported) {
                    AppMethodBeat.o(67490)
                    return
                }
                // The cast is unchecked because T is erased at runtime. A response of another
                // PayHttpBaseResponse subclass only fails where the caller reads it as T.
                @Suppress("UNCHECKED_CAST")
                block?.onSucceed(rawJsonObjectString as T)
                AppMethodBeat.o(67490)
            }

            override fun onFailed(error: PayHTTPError?) {
                AppMethodBeat.i(67491)
                if (PatchProxy.proxy(
                        arrayOf<Any?>(error),
                        this,
                        changeQuickRedirect,
                        false,
                        6563,
                        arrayOf(PayHTTPError::class.java),
                        Void.TYPE
                    ).isSupported) {
                    AppMethodBeat.o(67491)
                    return
                }
                // The error object is split into its message and code. A null error reaches block
                // as a null message and a null code.
                block?.onFailed(error?.errorMessage, error?.errorCode)
                AppMethodBeat.o(67491)
            }
        })
        AppMethodBeat.o(67493)
    }

    companion object {
        /**
         * Shared by the outer method and both anonymous callbacks, since changeQuickRedirect
         * inside them resolves to this companion field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
