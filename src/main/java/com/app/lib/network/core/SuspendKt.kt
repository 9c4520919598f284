/*
 * Bridges the callback-based ZTRequest into coroutines: each extension suspends the caller, starts
 * the request through call with a NetCallback that resumes the continuation, and closes the
 * request if the coroutine is cancelled. await turns server errors and network failures into
 * ApiException, while awaitNullable resumes with null for both, so a null result there covers
 * failures as well as a null success value.
 */
package com.app.lib.network.core

import com.eltatro.lib.tonet.exception.ApiException
import com.app.lib.network.request.NetCallback
import com.app.lib.network.request.ZTRequest
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends until the request's callback fires; the result comes from onSuccess, and any error
 * reaches the caller as a thrown ApiException.
 */
suspend fun <T> ZTRequest<T>.await(): T {
    AppMethodBeat.i(17618);
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            AppMethodBeat.i(17608);
            // On cancellation, close aborts the underlying HTTP request through cancel, provided
            // call has already built it.
            this@await.close()
            AppMethodBeat.o(17608);
        }
        this@await.call(object : NetCallback<T>() {
            override fun onSuccess(t: T) {
                AppMethodBeat.i(17610);
                // The isActive guard skips resuming once the coroutine has been cancelled or
                // already resumed, so a late callback is dropped.
                if (continuation.isActive) {
                    continuation.resume(t)
                }
                AppMethodBeat.o(17610);
            }

            override fun onError(code: Int, message: String?) {
                AppMethodBeat.i(17611);
                if (continuation.isActive) {
                    continuation.resumeWithException(ApiException(code, message))
                }
                AppMethodBeat.o(17611);
            }

            override fun onNetError() {
                AppMethodBeat.i(17612);
                if (continuation.isActive) {
                    // Transport failures get the fixed code -100 with message "netError", while
                    // onError passes the server's own code and message through.
                    continuation.resumeWithException(ApiException(-100, "netError"))
                }
                AppMethodBeat.o(17612);
            }
        })
        AppMethodBeat.o(17618);
    }
}

/**
 * @return 为空情况
 */
suspend fun <T> ZTRequest<T>.awaitNullable(): T? {
    AppMethodBeat.i(17619);
    // Same flow as await, but errors never throw.
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            AppMethodBeat.i(17613);
            this@awaitNullable.close()
            AppMethodBeat.o(17613);
        }
        this@awaitNullable.call(object : NetCallback<T>() {
            override fun onSuccess(t: T) {
                AppMethodBeat.i(17615);
                if (continuation.isActive) {
                    continuation.resume(t)
                }
                AppMethodBeat.o(17615);
            }

            override fun onError(code: Int, message: String?) {
                AppMethodBeat.i(17616);
                if (continuation.isActive) {
                    // The error code and message are discarded here; the caller only sees null.
                    continuation.resume(null)
                }
                AppMethodBeat.o(17616);
            }

            override fun onNetError() {
                AppMethodBeat.i(17617);
                if (continuation.isActive) {
                    continuation.resume(null)
                }
                AppMethodBeat.o(17617);
            }
        })
        AppMethodBeat.o(17619);
    }
}
