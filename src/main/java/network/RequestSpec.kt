/*
 * Contract that describes one request through its URL, headers, options, tags and optional extras;
 * reading soaExtensions may throw JSONException.
 */
package network

import ctrip.android.httpv2.CTHTTPRequest
import org.json.JSONException

interface RequestSpec {
    val url: String
    val headers: Map<String, String>
    val options: RequestOptions
    val tags: List<String>
    val extras: Map<String, Any>?
    @get:Throws(JSONException::class)
    val soaExtensions: List<CTHTTPRequest.SOAExtension>
    val exceptionHandler: Thread.UncaughtExceptionHandler?
}
