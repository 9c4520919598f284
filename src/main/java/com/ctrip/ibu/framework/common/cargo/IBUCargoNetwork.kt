/*
 * Sends a Cargo request through IbuNetworkClient and reports the result to Cargo's callback. The
 * request carries the JSON parameter as payload and uses a JSONObject converter, and the client's
 * callback sends a successful payload to onSuccess and any failure to onError.
 */
package com.ctrip.ibu.framework.common.cargo

import android.net.Uri
import com.ctrip.ibu.cargo.delegate.CargoNetworkDelegate
import com.ctrip.ibu.network.IbuNetworkCallback
import com.ctrip.ibu.network.IbuNetworkClient
import com.ctrip.ibu.network.IbuNetworkResult
import com.ctrip.ibu.network.converter.IbuJSONObjectConverterFactory
import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.network.url.IbuUrlGenerator
import org.json.JSONObject

class IBUCargoNetwork : CargoNetworkDelegate {
    override fun request(serviceCode: String, businessKey: String, requestUri: Uri, parameter: JSONObject, callBack: CargoNetworkDelegate.Callback) {
        val request = IbuRequest.Builder()
                .urlGenerator(object : IbuUrlGenerator {
                    override fun generate(serviceCode: String, businessKey: String): String {
                        return requestUri.toString()
                    }
                })
                .serviceCode(serviceCode)
                .businessKey(businessKey)
                .payload(parameter)
                .converter(IbuJSONObjectConverterFactory())
                .build()

        IbuNetworkClient.get().sendRequest(request, object : IbuNetworkCallback<JSONObject> {
            override fun onNetworkResult(result: IbuNetworkResult<JSONObject>) {
                if (result.isSuccessful) {
                    // The cast relies on the JSONObject converter set above; a payload of another
                    // type would throw ClassCastException inside this callback.
                    val payload = result.response.payload as JSONObject
                    callBack.onSuccess(payload)
                } else {
                    val networkError = result.ibuNetworkError
                    // A null code or message becomes an empty string, so onError always receives
                    // two non-null strings; for example, a failure with no message calls
                    // onError(code, "").
                    callBack.onError(networkError.errorCode ?: "", networkError.errorMessage ?: "")
                }
            }

        })
    }
}
