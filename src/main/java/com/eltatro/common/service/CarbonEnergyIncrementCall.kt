/*
 * Sends a single carbon-energy-increment request built from a caller-supplied JSON object and
 * reports the result to a string callback. invoke first registers an error handler on the scope.
 * It then builds the request through RequestBuilder with three configuration steps, awaits it, and
 * passes either the increment value or a resolved error message to the callback. The companion
 * object holds the patch redirect used by every method in the class, the fixed-message error
 * reporter and the step that sets async mode and the host.
 */
package com.eltatro.common.service

import com.eltatro.lib.tonet.core.awaitResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.network.ApiEndpoints
import com.eltatro.base.component.network.ResultCallback
import com.eltatro.base.component.network.resolveErrorMessage
import com.eltatro.common.business.account.model.TPCarbonEnergyIncrementResponseData
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import com.tencent.matrix.trace.core.AppMethodBeat
import network.RequestOptions
import org.json.JSONObject

/**
 * requestJson becomes the request parameters unchanged. On the normal path, callback receives
 * either onSuccess or onFailure.
 */
class CarbonEnergyIncrementCall(
    private val requestJson: JSONObject,
    private val callback: ResultCallback<String>
) {
    /**
     * Must run inside a coroutine. Every exit, including the early patch return, closes the
     * AppMethodBeat.i call with AppMethodBeat.o using the same id.
     */
    suspend operator fun invoke(scope: InnerTonetScope) {
        AppMethodBeat.i(10826)
        // When a Robust patch installed through changeQuickRedirect reports that it handles this
        // call, the whole body is skipped and no request is sent.
        if (PatchProxy.proxy(
                arrayOf<Any?>(scope),
                this,
                changeQuickRedirect,
                false,
                30721,
                arrayOf<Class<*>>(Any::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(10826)
            return
        }
        // The handler is registered before the request is awaited, so it is already in place while
        // the request runs. It turns any error into the fixed "empty data" failure.
        scope.onError {
            failWithEmptyData(
                callback,
                it
            )
        }
        // Options are chained in this order: the scope defaults, then async with a null host, then
        // POST. The result is awaited with ignoreNullResult = true and cast to a nullable type, so
        // a missing response is handled below.
        val response = awaitResponse(
            RequestBuilder.FACTORY.create(
                ApiEndpoints.getCarbonEnergyIncrement.code,
                ApiEndpoints.getCarbonEnergyIncrement.name,
                TPCarbonEnergyIncrementResponseData::class.java
            )
                .configure(scope.defaultConfig())
                .configure { configureRequest(it) }
                .configure(CarbonEnergyIncrementRequestConfigurer)
                .withParams(requestJson),
            ignoreNullResult = true
        ) as TPCarbonEnergyIncrementResponseData?
        val success = response?.data
        // Success needs both a response and non-null data. A response with null data goes to
        // onFailure with its status. A null response passes a null status to resolveErrorMessage.
        if (success != null) {
            callback.onSuccess(success.incrementValue)
        } else {
            callback.onFailure(resolveErrorMessage(response?.status))
        }
        AppMethodBeat.o(10826)
    }

    companion object {
        /**
         * All three methods here share this redirect. While it stays null, no patch intercepts
         * them.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Always reports the same "empty data" text whatever the throwable is. The throwable is
         * only forwarded to the patch hook.
         */
        @JvmStatic
        private fun failWithEmptyData(callback: ResultCallback<String>, e: Throwable) {
            AppMethodBeat.i(10827)
            if (PatchProxy.proxy(
                    arrayOf<Any?>(callback, e),
                    null,
                    changeQuickRedirect,
                    true,
                    30724,
                    arrayOf<Class<*>>(ResultCallback::class.java, Throwable::class.java)
                ).isSupported
            ) {
                AppMethodBeat.o(10827)
                return
            }
            callback.onFailure("empty data")
            AppMethodBeat.o(10827)
        }

        /**
         * Used as a lambda in the configuration chain. It marks the request asynchronous and
         * clears its host.
         */
        @JvmStatic
        private fun configureRequest(requestOptions: RequestOptions) {
            AppMethodBeat.i(10828)
            if (PatchProxy.proxy(
                    arrayOf<Any?>(requestOptions),
                    null,
                    changeQuickRedirect,
                    true,
                    30725,
                    arrayOf<Class<*>>(RequestOptions::class.java)
                ).isSupported
            ) {
                AppMethodBeat.o(10828)
                return
            }
            requestOptions.isAsync = true
            requestOptions.host = null
            AppMethodBeat.o(10828)
        }
    }
}
