/*
 * Turns the callback-based CTHTTPClient into suspend calls. callOrThrow suspends until onResponse
 * or onError resumes the continuation, and fails when originData is missing. callOrNull wraps it
 * and turns any failure other than cancellation into null.
 */
package com.ctrip.ibu.framework.common.coroutines

import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ibu.utility.extensions.toJson
import com.ctrip.ibu.utility.log.Logger

import ctrip.android.httpv2.CTHTTPCallback
import ctrip.android.httpv2.CTHTTPClient
import ctrip.android.httpv2.CTHTTPError
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.android.httpv2.CTHTTPResponse

import java.util.concurrent.CancellationException

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 请求接口封装
 */

/**
 * 与[callOrThrow]区别为不会抛出异常(取消除外), 返回null.
 */
suspend fun <DATA> CTHTTPRequest<DATA>.callOrNull(): CTHTTPResponse<DATA>? {
    return try {
        callOrThrow<DATA>()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Failures are logged only in debug builds.
        if (ContextHolder.isDebug()) {
            logger.e(e)
        }
        null
    }
}

/**
 * 发送请求, 出错或响应没有 originData 时抛出异常.
 */
suspend fun <DATA> CTHTTPRequest<DATA>.callOrThrow(): CTHTTPResponse<DATA> {
    return suspendCancellableCoroutine { continuation ->
        CTHTTPClient.getInstance().sendRequest(timeout(6 * 1000), object : CTHTTPCallback<DATA> {

            override fun onResponse(response: CTHTTPResponse<DATA>?) {
                // A non-null response without originData still fails, with its JSON as the
                // message.
                if (response?.originData != null) {
                    continuation.resumeWithSafely(Result.success(response))
                } else {
                    continuation.resumeWithSafely(Result.failure(Exception(response?.toJson() ?: "")))
                }
            }

            override fun onError(error: CTHTTPError<out CTHTTPRequest<*>>?) {
                // The error's own exception is preferred, and its JSON is used only when that is
                // absent.
                continuation.resumeWithSafely(Result.failure(error?.exception ?: Exception(error?.toJson() ?: "")))
            }
        })
    }
}

private val logger = Logger("CTHttpRequestCalls")
