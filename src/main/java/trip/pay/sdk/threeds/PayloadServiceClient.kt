/*
 * Sends a named service call whose body is a JSON object with one field, "payload", holding the
 * Base64 of the UTF-8 bytes of the caller's params string. callService traces a begin event, calls
 * the listener's onStart, builds the request with a timeout from PayConfig, and hands it to the
 * sender from ServiceLocator. ServiceCallback carries the start time so that a failure can be
 * traced with its elapsed milliseconds before it reaches the listener.
 */
package trip.pay.sdk.threeds

import app.base64.Base64Codec
import app.tracking4.ServiceLocator
import app.tracking4.UbtTracer
import java.nio.charset.Charset
import mvp.base.ResultCallback
import org.json.JSONObject
import dravelin.NetworkCallback
import trip.pay.sdk.app.http.NetworkRequest
import trip.pay.sdk.base.PririRiaNetworkBaseModel
import pririria.PayConfig

object PayloadServiceClient {
    /**
     * Base64 output is ASCII, so the UTF-8 round trip returns the same text.
     */
    private fun encodePayload(data: ByteArray): String {
        val base64Str = Base64Codec.encode(data)
        return String(base64Str.toByteArray(), Charset.forName("UTF-8"))
    }

    fun callService(serviceName: String?, params: String, interListener: ResultCallback<PririRiaNetworkBaseModel>?) {

        val startTime = System.currentTimeMillis()
        val obj = JSONObject()
        val data = params.toByteArray()
        obj.put("payload", encodePayload(data))
        UbtTracer.traceService("o_pay_service_begin", serviceName + " begin", serviceName, "0", "")
        interListener?.onStart()
        val request = NetworkRequest.NetworkRequestBuilder()
                .setServiceCode(serviceName)
                .setBodyData(obj)
                .setResponseClass(PririRiaNetworkBaseModel::class.java)
                .build()
        val callback = ServiceCallback(interListener, startTime, serviceName)
        request.setTimeOut(PayConfig.getTimeout())

        // If the locator has no current service, the request is never sent and the listener gets
        // nothing after onStart.
        val sender = ServiceLocator.getCurrentService()
        sender?.send(request, callback)
    }

    class ServiceCallback(private val listener: ResultCallback<PririRiaNetworkBaseModel>?, private val startTime: Long, private val serviceName: String?) : NetworkCallback<PririRiaNetworkBaseModel> {
        /**
         * Duration is measured from callService's start. For example, a start at 1000 ms and a
         * failure at 1450 ms is traced as "450". A null message becomes an empty exception
         * message.
         */
        override fun onFailure(message: String?, errorCode: Int?) {
            val durationTime = System.currentTimeMillis() - startTime
            UbtTracer.traceService("o_pay_service_fail", "$serviceName fail", serviceName, durationTime.toString(), "")
            listener?.onFailure(Exception(message ?: ""))
        }

        override fun onSuccess(response: PririRiaNetworkBaseModel?) {
            // Success is passed on without tracing.
            listener?.onSuccess(response)
        }

    }
}
