/*
 * Deserializes response bytes into responseClass with the default Gson from JsonUtil. For a
 * TripBaseResponse with a responseStatus, it also builds a CTSOAReponseBean holding the ack as
 * text. It returns the object and that bean as a Pair, with the bean null otherwise. Any failure
 * is rethrown as IllegalStateException.
 */
package com.ctrip.ibu.network.converter

import android.util.Pair

import com.ctrip.ibu.network.response.TripBaseResponse
import com.ctrip.ibu.utility.JsonUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import ctrip.android.httpv2.CTSOAReponseBean
import ctrip.android.httpv2.converter.ICTHTTPResponseDeserializePolicy

import java.io.ByteArrayInputStream

class TripDeserializePolicy : ICTHTTPResponseDeserializePolicy {


    companion object{
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun deserializeResponse(responseData: ByteArray?, headers: Map<String, String>?, responseClass: Class<*>?): Pair<Any?, CTSOAReponseBean?> {
        val result = PatchProxy.proxy(arrayOf(responseData,headers,responseClass), this, changeQuickRedirect, false, 17034, arrayOf(ByteArray::class.java, Map::class.java, Class::class.java)) as PatchProxyResult
        if (result.isSupported) {
            return result.result as Pair<Any?, CTSOAReponseBean?>
        }
        return try {
            // The bytes are read through a UTF-8 buffered reader. Null responseData fails here and
            // ends up in the catch below.
            val data = JsonUtil.getDefaultGson().fromJson(ByteArrayInputStream(responseData).bufferedReader(), responseClass)


            var packBaseResponse: CTSOAReponseBean? = null
            // Only TripBaseResponse instances with a non-null status get a status bean.
            if (data is TripBaseResponse && data.responseStatus != null) {
                // 挂上status相关内容
                packBaseResponse = CTSOAReponseBean()
                val ack: Any?
                if (data.responseStatus == null) {
                    ack = null
                } else {
                    ack = data.responseStatus!!.ack
                }
                // Kotlin's toString on a null ack yields the text "null", not an exception.
                packBaseResponse!!.Ack = ack.toString()
            }

            Pair(data, packBaseResponse)
        } catch (e: Throwable) {
            // Only the exception's text is kept in the message; it is not attached as the cause.
            throw IllegalStateException("IBUSerializePolicy error:$e")
        }
    }

}
