/*
 * A coroutine exception handler that reports each uncaught exception through IbuExceptionHelper in
 * the public group, under the "coroutine-error" name.
 */
package com.ctrip.ibu.framework.common.coroutines

import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job

/**
 * The key comes from the caller, so context lookups find this handler only under that key.
 */
class CoroutineErrorLogger(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // When the context holds no Job, the text shows "null" in its place.
        val text = "[coroutine-error: ${Thread.currentThread().name} ${context[Job]}] ${exception.message}"
        IbuExceptionHelper.boom(
            ExceptionData.createBuilder(GroupName.Public, "coroutine-error")
                .addErrorMsg(text)
                .addException(exception)
                .get()
        )
    }
}
