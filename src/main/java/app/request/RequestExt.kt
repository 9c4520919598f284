/*
 * Bridges the callback-based RequestBuilder into a suspending call. The coroutine resumes with the
 * result, or, depending on cFailReturnNull, with null or an exception when the request fails or
 * returns nothing. Cancelling the coroutine closes the builder.
 */
package app.request

import com.eltatro.lib.tonet.exception.ApiException
import com.eltatro.lib.tonet.exception.NetworkException
import com.eltatro.lib.tonet.request.ApiCallback
import com.eltatro.lib.tonet.request.RequestBuilder
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 协程方式执行RequestBuilder
 *
 * @param cFailReturnNull true时：请求失败或响应为空时返回null而非抛异常
 */
suspend fun <T : Any> RequestBuilder<T>.awaitResponse(cFailReturnNull: Boolean): T? =
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { close() }
        execute(object : ApiCallback<T>() {
            override fun onSuccess(result: T?) {
                // Callbacks that arrive after cancellation or after an earlier resume are ignored,
                // because resuming a continuation twice throws.
                if (!continuation.isActive) return
                // A null result counts as a failure only when cFailReturnNull is false; otherwise
                // it is returned as null.
                if (result == null && !cFailReturnNull) {
                    continuation.resumeWithException(ApiException(-101, "response is null"))
                } else {
                    continuation.resume(result)
                }
            }

            override fun onError(code: Int, message: String?) {
                if (!continuation.isActive) return
                if (cFailReturnNull) continuation.resume(null) else continuation.resumeWithException(ApiException(code, message))
            }

            // Failures reported here become NetworkException, while onError passes the server code
            // into ApiException.
            override fun onMessage(errorMessage: String?) {
                if (!continuation.isActive) return
                if (cFailReturnNull) continuation.resume(null) else continuation.resumeWithException(NetworkException(errorMessage))
            }
        })
    }
