/*
 * Turns one network request into a suspending call. callOrThrow subscribes to the client's request
 * stream and completes the coroutine from the observer callbacks. callOrNull wraps it so that any
 * failure other than cancellation becomes null. Cancelling the coroutine disposes the
 * subscription.
 */
package com.ctrip.ibu.framework.common.coroutines

import com.ctrip.ibu.network.IbuNetworkClient
import com.ctrip.ibu.network.IbuNetworkResult
import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.network.response.IbuResponsePayload
import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ibu.utility.log.Logger
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

private val logger: Logger = Logger("IbuRequestCalls")

suspend fun <DATA : IbuResponsePayload> IbuRequest.callOrNull(): DATA? {
    // Cancellation is rethrown, any other failure turns into null
    val result = try {
        Result.success(this.callOrThrow<DATA>())
    } catch (e: CancellationException) {
        // Cancellation has to escape; otherwise a cancelled caller would get null and keep running
        // as if the request had merely failed.
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    result.onFailure {
        // 需要在Debug模式中进行打印
        if (it != null && ContextHolder.isDebug()) {
            logger.e(it)
        }
    }

    // Null stands for both a failure and a successful response with no payload, so callers cannot
    // tell them apart.
    return if (result.isFailure) null else result.getOrNull()
}

suspend fun <DATA : IbuResponsePayload> IbuRequest.callOrThrow(): DATA? {
    return suspendCancellableCoroutine { continuation ->
        IbuNetworkClient.get()
            .sendRequestObservable<DATA>(this)
            .singleOrError()
            .subscribe(object : SingleObserver<IbuNetworkResult<DATA>> {
                override fun onSubscribe(disposable: Disposable) {
                    // Registered on subscribe so that a cancelled coroutine disposes the pending
                    // subscription.
                    continuation.invokeOnCancellation {
                        disposable.dispose()
                    }
                }

                override fun onSuccess(result: IbuNetworkResult<DATA>) {
                    if (result.isSuccessful) {
                        continuation.resumeWithSafely(Result.success(result.response?.payload))
                    } else {
                        // A reported network error becomes an exception, so it leaves through the
                        // same failure path as onError.
                        continuation.resumeWithSafely(Result.failure(IbuRequestException(result.ibuNetworkError)))
                    }
                }

                override fun onError(error: Throwable) {
                    continuation.resumeWithSafely(Result.failure(error))
                }
            })
    }
}
