/*
 * Per-request network settings whose defaults give a synchronous POST with one retry, secure and
 * without redirects, reading the response code and message from the keys RetCode and Message.
 */
package network

import com.eltatro.lib.tonet.config.RequestLog
import ctrip.android.httpv2.CTHTTPRequest

class RequestOptions {
    var isAsync: Boolean = false
    var timeout: Long = 30000
    var method: CTHTTPRequest.HTTPMethod = CTHTTPRequest.HTTPMethod.POST
    /**
     * traceId, path, retryPolicy, isLogging, onSuccess and onLog are val, so they keep these
     * defaults after construction.
     */
    val traceId: String? = null
    var token: String? = null
    var retryCount: Int = 1
    var codeKey: String = "RetCode"
    var messageKey: String = "Message"
    var host: String? = null
    val path: String? = null
    var isFollowRedirects: Boolean = false
    var isSecure: Boolean = true
    /**
     * Each instance gets its own CacheConfig, disabled by default.
     */
    var cacheConfig: CacheConfig = CacheConfig()
    val retryPolicy: RetryPolicy2 = RetryPolicy2()
    val isLogging: Boolean = false
    /**
     * The linked map keeps headers in the order they were added.
     */
    val headers: MutableMap<String, String> = linkedMapOf()
    val onSuccess: ((List<CTHTTPRequest.SOAExtension?>?) -> Unit)? = null
    val onLog: ((RequestLog?) -> Unit)? = null
}
