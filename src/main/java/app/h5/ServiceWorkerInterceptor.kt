/*
 * Intercepts service worker requests on Android N and later, answering any request whose URL path
 * contains the bridge script path with JavaScript held in memory by H5JsManager.
 * shouldInterceptRequest passes each non-null URL to buildBridgeResponse, which wraps the script
 * text in a response and adds wildcard CORS headers through addCorsHeaders. Requests that do not
 * match, or that arrive while no script text is available, fall through to the base
 * ServiceWorkerClient.
 */
package app.h5

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.ServiceWorkerClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.annotation.RequiresApi
import ctrip.android.view.h5v2.invoke.H5JsManager
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.HashMap

@RequiresApi(Build.VERSION_CODES.N)
internal class ServiceWorkerInterceptor : ServiceWorkerClient() {
    /**
     * Built on first read and then reused, so every bridge response gets the same map instance.
     */
    private var corsHeaders: HashMap<String, String>? = null
        private get() {
            if (field == null) {
                field = HashMap<String, String>()
                field!!["Access-Control-Allow-Origin"] = "*"
                field!!["Access-Control-Allow-Headers"] = "*"
            }
            return field
        }

    // Serves the bridge script from memory when the bridge.js path is requested
    private fun buildBridgeResponse(url: String): WebResourceResponse? {
        if (!TextUtils.isEmpty(url)) {
            val path = Uri.parse(url).path ?: return null

            // This is a substring match, so a path such as /x/activity/bridgejs/bridge.js is also
            // served.
            if (path.contains("/activity/bridgejs/bridge.js")) {
                val bridgeJsCode = H5JsManager.getBridgeJsCode()
                if (null != bridgeJsCode) {
                    // Kotlin's toByteArray encodes as UTF-8, which matches the encoding declared
                    // on the response.
                    val inputStream: InputStream = ByteArrayInputStream(bridgeJsCode.toByteArray())
                    return addCorsHeaders(WebResourceResponse("application/javascript", "utf-8", inputStream))
                }
            }
        }
        return null
    }

    private fun addCorsHeaders(response: WebResourceResponse): WebResourceResponse {
        response.setResponseHeaders(corsHeaders)
        return response
    }

    override fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse? {
        val url = request?.url
        if (url != null) {
            val bridgeResponse = buildBridgeResponse(url.toString())
            if (bridgeResponse != null) {
                return bridgeResponse
            }
        }
        return super.shouldInterceptRequest(request)
    }

    companion object
}
