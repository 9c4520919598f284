/*
 * Does the same failure handling as CallErrorHandler, but for the coroutine that parses the whole
 * response body when config.host is blank: an uncaught exception there is logged as a failure and
 * reported to the callback as -100 with its message.
 */
package com.eltatro.lib.tonet.request

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.lib.tonet.config.RequestLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import network.RequestOptions

class CallErrorHandlerFallback(
    key: CoroutineExceptionHandler.Key,
    private val config: RequestOptions,
    private val log: RequestLog,
    private val apiCallback: ApiCallback<*>?
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(
    key
) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (PatchProxy.proxy(
                arrayOf(
                    context,
                    exception
                ),
                this,
                changeQuickRedirect,
                false,
                32463,
                arrayOf(CoroutineContext::class.java, Throwable::class.java)
            ).isSupported
        ) {
            return
        }
        // The -100 code matches the one NetCallUtils uses for exceptions it catches synchronously,
        // so the callback sees the same code whether parsing failed inside or outside the
        // coroutine.
        config.onLog?.invoke(log.asFailure())
        apiCallback?.onError(-100, exception.message)
    }
}
