/*
 * Validates an email address through service 14739 and answers a Flutter MethodChannel result with
 * a map. Each call cancels the previous launch, then a coroutine awaits validateEmailDomain and
 * sends either the response map or a fallback with isReal -1 and errorType INTERNAL_ERROR. The
 * shared job field lets a newer call cancel an older one.
 */
package com.ctrip.ibu.crnplugin.flutter.api.service14739

import com.ctrip.ibu.framework.common.coroutines.applicationSafeScope
import com.ctrip.ibu.framework.common.coroutines.callOrNull
import com.ctrip.ibu.network.cache.IbuCachePolicy
import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.network.retry.IbuRetryPolicy
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 邮箱地址检测服务
 */
object Service14739 {
    private const val SERVICE_CODE: String = "14739"

    /**
     * Holds only the most recent launch; a job cancelled by a newer call answers its own
     * result with the fallback map.
     */
    private var applicationSafeScopeJob: Job? = null

    /**
     * Suspends until the request completes; a null return leads to the caller's fallback map.
     */
    private suspend fun validateEmailDomain(email: String?): ValidateEmailDomainResponseType? {
        val request = IbuRequest.Builder()
            .serviceCode(SERVICE_CODE)
            .businessKey("validateEmailDomain")
            .protocol(null)
            .payload(ValidateEmailDomainRequestType(email = email))
            .cachePolicy(IbuCachePolicy())
            .retryPolicy(IbuRetryPolicy(2))
            .responseClass(ValidateEmailDomainResponseType::class.java)
            .appendTag("ibu.network.enable.request.no.waiting", true)
            .build()
        return request.callOrNull()
    }

    @Suppress("unused")
    fun getValidateEmailDomain(email: String?, result: MethodChannel.Result?) {
        // Only the latest validation request is kept running
        applicationSafeScopeJob?.cancel()
        applicationSafeScopeJob = applicationSafeScope.launch {
            // The let is not a safe call, so it also runs when the response is null, which reaches
            // the fallback branch.
            validateEmailDomain(email)?.toMap().let {
                if (it == null)
                    result?.success(mapOf("isReal" to -1, "errorType" to "INTERNAL_ERROR"))
                else
                    result?.success(it)
            }
        }
        // Cancellation, such as by the next call, sends the fallback so this call's result is
        // still answered.
        applicationSafeScopeJob?.invokeOnCompletion { cause ->
            if (cause is CancellationException)
                result?.success(mapOf("isReal" to -1, "errorType" to "INTERNAL_ERROR"))
        }
    }
}
