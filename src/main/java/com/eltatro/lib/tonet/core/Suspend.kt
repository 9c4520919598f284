/*
 * Turns the callback-based execute of a RequestBuilder into a cancellable suspension. Each
 * callback outcome either resumes with data or null, or throws, depending on ignoreNullResult.
 * Cancelling the coroutine closes the builder. The top-level overload only delegates to the
 * extension.
 */
package com.eltatro.lib.tonet.core

import com.eltatro.lib.tonet.exception.ApiException
import com.eltatro.lib.tonet.exception.NetworkException
import com.eltatro.lib.tonet.request.ApiCallback
import com.eltatro.lib.tonet.request.RequestBuilder
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Executes the request and suspends until it completes. With [ignoreNullResult] set,
 * failures and null responses resume with null instead of throwing.
 */
suspend fun <T> RequestBuilder<T>.awaitResponse(ignoreNullResult: Boolean): T? {
    return suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation {
            // On cancellation the builder is closed, and later callbacks are then skipped by the
            // isActive checks.
            close()
        }
        execute(object : ApiCallback<T>() {
            override fun onSuccess(data: T?) {
                // Resumes only while the continuation is still active, for example not after
                // cancellation.
                if (cont.isActive) {
                    // Example: if ignoreNullResult is false and data is null, the caller gets
                    // ApiException with code -101 instead of null.
                    if (ignoreNullResult || data != null) {
                        cont.resume(data)
                    } else {
                        cont.resumeWithException(ApiException(-101, "response is null"))
                    }
                }
            }

            override fun onError(code: Int, message: String?) {
                if (cont.isActive) {
                    if (ignoreNullResult) {
                        cont.resume(null)
                    } else {
                        cont.resumeWithException(ApiException(code, message))
                    }
                }
            }

            override fun onMessage(message: String?) {
                if (cont.isActive) {
                    if (ignoreNullResult) {
                        cont.resume(null)
                    } else {
                        // onMessage failures throw NetworkException rather than ApiException, so
                        // callers can tell them apart by type.
                        cont.resumeWithException(NetworkException(message))
                    }
                }
            }
        })
    }
}

/**
 * The same wait, with the builder passed as an argument.
 */
@JvmName("awaitResponseOf")
suspend fun <T> awaitResponse(builder: RequestBuilder<T>, ignoreNullResult: Boolean): T? =
    builder.awaitResponse(ignoreNullResult)
