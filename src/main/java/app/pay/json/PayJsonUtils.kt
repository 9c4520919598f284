/*
 * Turns encoded payment payloads into objects with Gson. One path decodes Base64 and reads the
 * UTF-8 text as JSON of the given class; the other URL-decodes a string and parses it as
 * PririRiaNetworkBaseModel.
 */
package app.pay.json

import app.base64.Base64Codec
import com.google.gson.Gson
import trip.pay.sdk.base.PririRiaNetworkBaseModel
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.Charset

object PayJsonUtils {

    @JvmStatic
    fun <T> decodeBase64Json(payload: String?, clazz: Class<T>): T? {
        val bytes = Base64Codec.decode(payload)
        val jsonString = String(bytes, Charset.forName("UTF-8"))
        val gson = Gson()
        // Gson.fromJson returns null for empty JSON text, which is why the result is nullable.
        return gson.fromJson(jsonString, clazz)
    }

    @JvmStatic
    @Throws(UnsupportedEncodingException::class)
    fun parseUrlModel(param: String): PririRiaNetworkBaseModel {
        val decode = URLDecoder.decode(param, "UTF-8")
        val gson = Gson()
        return gson.fromJson(decode, PririRiaNetworkBaseModel::class.java)
    }

}
