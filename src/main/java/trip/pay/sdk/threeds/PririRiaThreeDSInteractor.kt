/*
 * Wraps the request parameters in a JSON body with one "payload" field, posts it to the named
 * service through the HTTP helper, and relays every callback to an optional listener. Each
 * override first runs the base callback's own handling, then forwards to the listener, so a null
 * listener still lets the base handling run. Errors and failures are also reported to the monitor
 * under a key that includes the service name.
 */
package trip.pay.sdk.threeds

import java.nio.charset.Charset

import org.json.JSONException
import org.json.JSONObject

import okhttp3.Request
import okhttp3.Response

import trip.pay.sdk.base.IPayBaseInteractorListener
import trip.pay.sdk.base.PririRiaNetworkBaseModel
import trip.pay.sdk.network.BaseCallback
import trip.pay.sdk.network.PririRiaOkHttpHelper
import app.base64.Base64Codec as PririRiaBase64URL
import trip.pay.sdk.util.pririRiaMonitor

/**
 * description : 3ds request
 */
internal object PririRiaThreeDSInteractor {
    /**
     * Encodes the bytes with the imported codec, then turns the resulting String into UTF-8 bytes
     * and reads them back as UTF-8.
     */
    private fun getStringToUTF8(data: ByteArray): String {
        return String(
            PririRiaBase64URL.encode(data)
                .toByteArray(charset("utf-8")), Charset.forName("UTF-8")
        )
    }

    @Throws(JSONException::class)
    fun postServiceInfo(
        serviceName: String?,
        params: String,
        interListener: IPayBaseInteractorListener<PririRiaNetworkBaseModel>?
    ) {
        val body = JSONObject()
        // Kotlin's toByteArray() with no argument uses UTF-8, so the payload is the UTF-8 form of
        // params after encoding.
        body.put("payload", getStringToUTF8(params.toByteArray()))

        PririRiaOkHttpHelper.post(
            serviceName, body.toString(),
            object : BaseCallback<PririRiaNetworkBaseModel>() {
                override fun onSuccess(response: Response, result: PririRiaNetworkBaseModel?) {
                    super.onSuccess(response, result)
                    interListener?.onSuccess(result)
                }

                override fun onError(response: Response, errorCode: Int, e: Exception?) {
                    super.onError(response, errorCode, e)
                    // The service name is part of the metric key. A null serviceName gives
                    // "o_pay_pririria_error_null".
                    pririRiaMonitor(
                        "o_pay_pririria_error_" + serviceName,
                        "errorcode:$errorCode"
                    )
                    interListener?.onError(errorCode)
                }

                // Raised when no response is available, so the request is passed in instead.
                override fun onFailure(request: Request, e: Exception?) {
                    super.onFailure(request, e)
                    // A null exception or a null message both leave the text empty.
                    var errMessage = ""
                    if (e?.message != null) {
                        errMessage = e.message!!
                    }
                    // A message made only of whitespace is sent to the monitor as an empty string.
                    pririRiaMonitor(
                        "o_pay_pririria_failed_" + serviceName,
                        if (errMessage.isBlank()) "" else errMessage
                    )
                    interListener?.onFailure(e)
                }

                // Forwarded so the listener can act before the request is sent.
                override fun onRequestBefore() {
                    super.onRequestBefore()
                    interListener?.onRequestBefore()
                }

            }
        )
    }
}
