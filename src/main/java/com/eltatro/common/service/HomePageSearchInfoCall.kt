/*
 * Fetches the home-page search information with an empty parameter object and passes the decoded
 * data object to the callback. invoke registers a fixed-message error handler on the scope and
 * builds the request from the queryHomePageSearchInfo endpoint. It chains the scope defaults,
 * async mode with a null host, and POST, then awaits the result. The companion object shares one
 * patch redirect across invoke, the error reporter and the request setup step.
 */
package com.eltatro.common.service

import com.eltatro.lib.tonet.core.awaitResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.network.ApiEndpoints
import com.eltatro.base.component.network.ResultCallback
import com.eltatro.base.component.network.resolveErrorMessage
import com.eltatro.common.business.home.model.HomeDefaultRouteListResponse
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import com.tencent.matrix.trace.core.AppMethodBeat
import network.RequestOptions
import org.json.JSONObject

/**
 * The callback gets the whole data object on success, not a single field taken from it.
 */
class HomePageSearchInfoCall(private val callback: ResultCallback<HomeDefaultRouteListResponse.HomeDefaultRouteListMode>) {

    /**
     * Must be called from a coroutine. The AppMethodBeat.i/o pair uses the same id on both the
     * patched and the normal exit.
     */
    suspend operator fun invoke(scope: InnerTonetScope) {
        AppMethodBeat.i(10842)
        // A patch that reports support for this call replaces the whole body, and no request is
        // made.
        if (PatchProxy.proxy(
                arrayOf<Any?>(scope),
                this,
                changeQuickRedirect,
                false,
                30753,
                arrayOf<Class<*>>(Any::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(10842)
            return
        }
        // Set up before the request so the handler exists while it runs. It always reports "empty
        // data".
        scope.onError { failWithEmptyData(callback, it) }
        // The endpoint is read once and supplies both the code and the name for the builder.
        val RPI = ApiEndpoints.queryHomePageSearchInfo
        // No caller input is sent; the parameters are a new, empty JSONObject on every call. The
        // nullable cast goes with ignoreNullResult = true, so a null result is checked below
        // instead of assumed.
        val response = awaitResponse(
            RequestBuilder.FACTORY.create(
                RPI.code,
                RPI.name,
                HomeDefaultRouteListResponse::class.java
            )
                .configure(scope.defaultConfig())
                .configure { configureRequest(it) }
                .configure(HomePageSearchInfoRequestConfigurer)
                .withParams(JSONObject()),
            ignoreNullResult = true
        ) as HomeDefaultRouteListResponse?

        val success = response?.data
        // A null response or a response with null data goes to onFailure. In the null-response
        // case, resolveErrorMessage receives a null status.
        if (success != null) {
            callback.onSuccess(success)
        } else {
            callback.onFailure(resolveErrorMessage(response?.status))
        }
        AppMethodBeat.o(10842)
    }

    companion object {
        /**
         * Used by all three methods in this class. A null value means no patch is active for them.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Takes the throwable only so it can be forwarded to the patch hook. The failure text is
         * the same for every error.
         */
        @JvmStatic
        private fun failWithEmptyData(
            callback: ResultCallback<HomeDefaultRouteListResponse.HomeDefaultRouteListMode>,
            e: Throwable
        ) {
            AppMethodBeat.i(10843)
            if (PatchProxy.proxy(
                    arrayOf<Any?>(callback, e),
                    null,
                    changeQuickRedirect,
                    true,
                    30756,
                    arrayOf<Class<*>>(ResultCallback::class.java, Throwable::class.java)
                ).isSupported
            ) {
                AppMethodBeat.o(10843)
                return
            }
            callback.onFailure("empty data")
            AppMethodBeat.o(10843)
        }

        /**
         * Passed to the chain through a lambda. It sets async mode and clears the host before the
         * POST step runs.
         */
        @JvmStatic
        private fun configureRequest(requestOptions: RequestOptions) {
            AppMethodBeat.i(10844)
            if (PatchProxy.proxy(
                    arrayOf<Any?>(requestOptions),
                    null,
                    changeQuickRedirect,
                    true,
                    30757,
                    arrayOf<Class<*>>(RequestOptions::class.java)
                ).isSupported
            ) {
                AppMethodBeat.o(10844)
                return
            }
            requestOptions.isAsync = true
            requestOptions.host = null
            AppMethodBeat.o(10844)
        }
    }
}
