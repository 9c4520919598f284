/*
 * Reads a cached response payload by key through the network client and exposes it as a suspending
 * call. readNetCacheOrThrow turns the Rx cache read into a cancellable coroutine that resumes
 * once, with the payload or the error. readNetCacheOrNull wraps it and maps every failure except
 * cancellation to null.
 */
@file:JvmName("IbuRequestCachesKt")

package com.ctrip.ibu.framework.common.coroutines

import com.ctrip.ibu.network.IbuCacheResult
import com.ctrip.ibu.network.IbuNetworkClient
import com.ctrip.ibu.network.response.IbuResponsePayload
import com.ctrip.ibu.network.toolkits.IbuCacheResultHelper
import com.ctrip.ibu.utility.ContextHolder
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException

/* >>>接口=======================================================================================*/

suspend inline fun <reified DATA : IbuResponsePayload> readNetCacheOrNull(
    cacheKey: String
): DATA? {
    // Cancellation is rethrown; any other failure is logged in debug builds and yields null
    val result = try {
        Result.success(readNetCacheOrThrow<DATA>(cacheKey))
    } catch (e: CancellationException) {
        // Cancellation must propagate so the caller's coroutine stops, rather than being reported
        // as a missing cache entry.
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
    result.exceptionOrNull()?.let {
        if (ContextHolder.isDebug()) {
            IbuRequestCaches.logger.e(it)
        }
    }
    return result.getOrNull()
}

/**
 * Results that fail the usable filter are dropped, and singleOrError then reports an error instead
 * of a value, so a stale or absent entry throws here.
 */
suspend inline fun <reified DATA : IbuResponsePayload> readNetCacheOrThrow(
    cacheKey: String
): DATA =
    suspendCancellableCoroutine { cont ->
        IbuNetworkClient.get()
            .getCache(cacheKey, DATA::class.java)
            .filter(IbuCacheResultHelper.usableFilter())
            .singleOrError()
            .subscribe(object : SingleObserver<IbuCacheResult<DATA>> {
                override fun onSubscribe(d: Disposable) {
                    // Disposing the Rx subscription on coroutine cancellation stops the cache read
                    // from running on after nobody waits for it.
                    cont.invokeOnCancellation { d.dispose() }
                }

                override fun onSuccess(result: IbuCacheResult<DATA>) {
                    cont.resumeWithSafely(Result.success(result.responsePayload))
                }

                override fun onError(e: Throwable) {
                    cont.resumeWithSafely(Result.failure(e))
                }
            })
    }
