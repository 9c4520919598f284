/*
 * Forwards FoxPage network requests to IbuNetworkClient. The request URI's path decides where the
 * request goes, and the JSON parameter is sent unchanged as the payload. The asynchronous result
 * is then reported to the callback as either the response JSONObject or an error code and message.
 */
package com.ctrip.ibu.framework.baseview.foxpage.env

import android.net.Uri
import com.ctrip.ibu.foxpage.env.delegate.network.FPNetworkDelegate
import com.ctrip.ibu.network.IbuNetworkClient
import com.ctrip.ibu.network.converter.IbuJSONObjectConverterFactory
import com.ctrip.ibu.network.request.IbuRequest
import org.json.JSONObject

class IBUFPNetworkDelegate : FPNetworkDelegate {
    override fun request(requestUri: Uri, parameter: JSONObject, callback: FPNetworkDelegate.Callback) {
        // The last two path segments become serviceCode and businessKey. For example, the path
        // /api/12345/getPage gives "12345" and "getPage". A path with fewer than two segments
        // throws IndexOutOfBoundsException.
        val pathSegments = requestUri.pathSegments
        val serviceCode = pathSegments[pathSegments.size - 2]
        val businessKey = pathSegments[pathSegments.size - 1]
        val payload = parameter
        val request = IbuRequest.Builder().payload(payload).serviceCode(serviceCode).businessKey(businessKey)
                .converter(IbuJSONObjectConverterFactory())
                .build()
        IbuNetworkClient.get().sendRequest<JSONObject>(request) { networkResult ->
            if (networkResult.isSuccessful) {
                val json = networkResult.response.payload as JSONObject
                callback.onSuccess(json)
            } else {
                // Missing error codes or messages are passed on as empty strings, never as null.
                callback.onError(networkResult.ibuNetworkError.errorCode ?: "", networkResult.ibuNetworkError.errorMessage
                        ?: "")
            }
        }
    }
}
