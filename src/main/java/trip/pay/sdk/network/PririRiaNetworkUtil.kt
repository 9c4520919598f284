/*
 * Builds request URLs and decodes response payloads. getPririRiaMosaicParameter appends the
 * URL-encoded common fields as a query string and traces the result. The two
 * pririRiaResolvePayload overloads turn a Base64 or URL-encoded string back into a model through
 * Gson.
 */
package trip.pay.sdk.network

import com.google.gson.Gson

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset

import trip.pay.sdk.base.PririRiaNetworkBaseModel
import app.base64.Base64Codec as PririRiaBase64URL
import trip.pay.sdk.util.pririRiaLogTrace

/**
 * Joins entries as key=encodedValue pairs with & between them and removes the trailing &. An empty
 * map gives an empty string, and an encoding failure returns whatever was appended before it.
 */
private fun getCommonFieldString(commonField: Map<String, String>): String {
    val commonFieldString = StringBuffer()
    try {
        for (entry in commonField.entries) {
            commonFieldString.append("${entry.key}=${URLEncoder.encode(entry.value, "utf-8")}&")
        }
        if (commonFieldString.isNotEmpty()) commonFieldString.deleteCharAt(commonFieldString.length - 1)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return commonFieldString.toString()
}


fun getPririRiaMosaicParameter(url: String?, commonField: Map<String, String>): String {
    val requestUrl: String = if (url.isNullOrBlank()) {
        return ""
    } else url

    var fromRequestUrl = requestUrl
    val commonFieldString = getCommonFieldString(commonField)
    if (commonFieldString.isNotBlank()) {
        // Example: "a?x=1" with fields {k: "v w"} gives "a?x=1&k=v+w". Without a ?, the fields
        // start a new query.
        fromRequestUrl = if (requestUrl.contains("?")) {
            "$fromRequestUrl&$commonFieldString"
        } else "$requestUrl?$commonFieldString"
    }
    pririRiaLogTrace("o_pay_pririria_service_url", fromRequestUrl)

    return fromRequestUrl
}

/**
 * 解析返回的参数
 *
 * @param payload
 * @param clazz
 * @param <T>
 * @return
 */
fun <T> pririRiaResolvePayload(payload: String?, clazz: Class<T>): T? {
    val decodeData = PririRiaBase64URL.decode(payload)
    val jsonString = String(decodeData, Charset.forName("UTF-8"))
    val fromJson = Gson().fromJson(jsonString, clazz)

    return fromJson
}

@Throws(UnsupportedEncodingException::class)
fun pririRiaResolvePayload(param: String): PririRiaNetworkBaseModel {
    val decodeData = URLDecoder.decode(param, "UTF-8")
    val fromJson = Gson().fromJson(decodeData, PririRiaNetworkBaseModel::class.java)

    return fromJson
}
