/*
 * Coroutine exception handler for the coroutine in NetCallUtils that parses the config.host field:
 * if that coroutine throws, the request is logged as a failure and the callback gets error code
 * -100 with the exception's message.
 */
package com.eltatro.lib.tonet.request

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.lib.tonet.config.RequestLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import network.RequestOptions

class CallErrorHandler(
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
                32462,
                arrayOf(CoroutineContext::class.java, Throwable::class.java)
            ).isSupported
        ) {
            return
        }
        // When PatchProxy reports the call as supported, both steps are skipped; otherwise a null
        // onLog or a null apiCallback only skips its own step.
        config.onLog?.invoke(log.asFailure())
        apiCallback?.onError(-100, exception.message)
    }
}
