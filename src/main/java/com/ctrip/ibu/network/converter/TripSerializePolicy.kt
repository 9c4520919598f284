/*
 * Serializes a request bean to JSON with JsonUtil's default Gson and returns the UTF-8 bytes. When
 * PatchProxy handles the call, its result is returned instead. Any failure is rethrown as
 * IllegalStateException.
 */
package com.ctrip.ibu.network.converter

import com.ctrip.ibu.utility.JsonUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import ctrip.android.httpv2.converter.ICTHTTPRequestSerializePolicy

import okhttp3.MediaType

class TripSerializePolicy : ICTHTTPRequestSerializePolicy {

    companion object{
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun serializeRequest(requestBean: Any?, mediaType: MediaType?): ByteArray {
        val result = PatchProxy.proxy(arrayOf(requestBean,mediaType), this, changeQuickRedirect, false, 17035, arrayOf(Any::class.java, MediaType::class.java)) as PatchProxyResult
        if (result.isSupported) {
            return result.result as ByteArray
        }
        return try {
            // Gson turns a null requestBean into the text "null", so null input produces those
            // four bytes rather than an error.
            JsonUtil.getDefaultGson().toJson(requestBean).toByteArray()
        } catch (e: Throwable) {
            // The message text reads "IBUSerializePolicy error" followed by the original
            // exception's text.
            throw IllegalStateException("IBUSerializePolicy error:$e")
        }
    }

}
