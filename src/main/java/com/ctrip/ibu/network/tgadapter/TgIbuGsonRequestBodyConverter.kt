/*
 * Turns any request object into a UTF-8 JSON request body. convert delegates to convertToBody,
 * which serializes with a Gson that uses TgIbuRequestBodySerializer for TgIbuRequestPayload and
 * default handling for every other type.
 */
package com.ctrip.ibu.network.tgadapter

import com.ctrip.ibu.network.converter.IbuConverter
import com.ctrip.ibu.network.originhttp.IbuCommonMediaType
import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal
import com.google.gson.GsonBuilder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TgIbuGsonRequestBodyConverter : IbuConverter<Any, IbuRequestBodyReal> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Built once per converter and reused for every call.
     */
    private val mGson = GsonBuilder().registerTypeAdapter(TgIbuRequestPayload::class.java, TgIbuRequestBodySerializer()).create()

    /**
     * This is the override entry point; a supported patch result is returned in place of the
     * converted body.
     */
    override fun convert(o: Any?): IbuRequestBodyReal {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(o), this, changeQuickRedirect, false, 18151, arrayOf<Class<*>>(Any::class.java))
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as IbuRequestBodyReal
        } else {
            convertToBody(o)
        }
    }

    fun convertToBody(o: Any?): IbuRequestBodyReal {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(o), this, changeQuickRedirect, false, 18150, arrayOf<Class<*>>(Any::class.java))
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as IbuRequestBodyReal
        } else {
            // Gson writes a null argument as the text null.
            val jsonToBody = mGson.toJson(o)
            val mediaType = IbuCommonMediaType.JSON_WITH_CHARSET_MEDIA_TYPE
            val charset = IbuCommonMediaType.CHARSET_UTF8
            // Encoded with CHARSET_UTF8, the charset constant paired here with the JSON media
            // type.
            val charsBytes = jsonToBody.toByteArray(charset)
            IbuRequestBodyReal(mediaType, charsBytes)
        }
    }
}
