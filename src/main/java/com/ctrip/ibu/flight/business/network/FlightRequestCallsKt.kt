/*
 * Suspends on one flight network request and wraps the outcome in a Result. It builds an
 * IbuRequest with the service and business keys, the payload, an optional cache policy, a retry
 * policy, tags for no-waiting and trace data, and the flight URL generator. It then adds the
 * white-test headers and calls callOrThrow. Cancellation is rethrown so coroutine cancellation
 * still propagates, and every other throwable becomes Result.failure.
 */
@file:JvmName("FlightRequestCallsKt")

package com.ctrip.ibu.flight.business.network

import com.ctrip.ibu.framework.common.coroutines.callOrThrow
import com.ctrip.ibu.network.cache.IbuCachePolicy
import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.ctrip.ibu.network.response.IbuResponsePayload
import com.ctrip.ibu.network.retry.IbuRetryPolicy
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

suspend inline fun <reified R : IbuResponsePayload> awaitFlightNetRequest(
    serviceCode: String?,
    businessKey: String?,
    payload: IbuRequestPayload<FlightBaseRequestHead>?,
    cacheKey: String? = null,
    cacheCanWrite: Boolean = true,
    cacheCanRead: Boolean = false,
    cacheValidTimeMillis: Long = TimeUnit.DAYS.toMillis(7),
    retryPolicy: IbuRetryPolicy? = FltNetWorkConstant.getDefaultRetryPolicy(),
    noWaiting: Boolean = true,
    protocol: String? = null,
    extraTrace: Map<String, Any?> = emptyMap(),
): Result<R> = try {
    val tracerData = mutableMapOf<String, Any?>(
        "api_name" to businessKey
    ).apply {
        // Because extraTrace is merged after api_name, an "api_name" key in extraTrace overrides
        // businessKey.
        putAll(extraTrace)
    }.toMutableMap()
    with(IbuRequest.Builder().serviceCode(serviceCode).businessKey(businessKey)) {
        protocol(protocol).payload(payload)
        // A cache is used only when cacheKey is non-null; by default it writes but does not read,
        // and entries stay valid for seven days.
        cachePolicy(if (cacheKey != null) IbuCachePolicy(cacheCanRead, cacheCanWrite, cacheKey, cacheValidTimeMillis) else null)
        retryPolicy(retryPolicy)
    }.run {
        responseClass(R::class.java)
        appendTag("ibu.network.enable.request.no.waiting", noWaiting)
        appendTag("ibu.network.performance.extra.trace.datas", tracerData)
        urlGenerator(AbsFltBaseRequestPayload.fltUrlGenerator)
    }.run { fillFlightWhiteTestHttpHeader().build() }.run {
        // A null response makes checkNotNull throw IllegalStateException, which the catch below
        // turns into a failure.
        Result.success(checkNotNull(callOrThrow<R>()) { "responsePayload is null, request: $this" })
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    Result.failure(e)
}
