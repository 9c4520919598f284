/*
 * Reports coroutine exceptions that reach this context handler through the app's exception helper.
 * The handler registers under whichever key the caller passes in, so it only runs if that key is
 * the handler key. Each report carries one message built from the thread, the Job and the
 * exception text, plus the exception itself.
 */
package com.ctrip.ibu.framework.common.coroutines

import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job

/**
 * 用来处理代码未做异常捕获处理的 [CoroutineScope.launch] 中发生的异常
 * 1. 对于 [CoroutineScope.async], 不会引起崩溃，因为它认为，你需要使用 [Deferred.await] 的返回结果（它会抛出所有可跑异常），因此这时未被捕获的错误是可预料可处理的.
 * 2. 对于 [CoroutineScope.launch]，未被捕获的异常交由此处通过 [IbuExceptionHelper.boom] 上报。
 */
internal class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    init {
        AppMethodBeat.i(10917);
        AppMethodBeat.o(10917);
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppMethodBeat.i(10918);
        // If the context has no Job, or the exception has no message, the template prints "null"
        // in that slot instead of failing.
        val msg = "[coroutine-error: ${Thread.currentThread().name} ${context[Job.Key]}] ${exception.message}"
        // Reports are grouped under GroupName.Public with the fixed "coroutine-error" tag.
        IbuExceptionHelper.boom(
            ExceptionData.createBuilder(GroupName.Public, "coroutine-error")
                .addErrorMsg(msg)
                .addException(exception)
                .get()
        )
        AppMethodBeat.o(10918);
    }
}
