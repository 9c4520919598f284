/*
 * Reads a response stream as UTF-8 text, parses it through JsonUtil into a map and wraps that map
 * in a new TgIbuResponsePayload. The untyped convertAny entry point casts its argument and
 * forwards it to the typed convert, which does the work.
 */
package com.ctrip.ibu.network.tgadapter

import com.ctrip.ibu.network.converter.IbuConverter
import com.ctrip.ibu.network.originhttp.IbuResponseBodyReal
import com.ctrip.ibu.utility.JsonUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

class TgIbuGsonResponseBodyConverter : IbuConverter<IbuResponseBodyReal, Any> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * It has its own JVM name so it does not clash with the typed override. A null argument, or
     * any argument that is not an IbuResponseBodyReal, fails the cast.
     */
    @Throws(IOException::class)
    @JvmName("convertAny")
    fun convert(o: Any?): Any? {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(o), this, changeQuickRedirect, false, 18153, arrayOf<Class<*>>(Any::class.java))
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result
        } else {
            convert(o as IbuResponseBodyReal)
        }
    }

    @Throws(IOException::class)
    override fun convert(ibuResponseBodyReal: IbuResponseBodyReal): TgIbuResponsePayload {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(ibuResponseBodyReal), this, changeQuickRedirect, false, 18152, arrayOf<Class<*>>(IbuResponseBodyReal::class.java))
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as TgIbuResponsePayload
        } else {
            val ins = ibuResponseBodyReal.`is`
            val stringBuilder = StringBuilder()
            // readLine drops line terminators, so the lines are joined with no separators. The use
            // block closes the reader and the wrapped stream even on failure.
            BufferedReader(InputStreamReader(ins, StandardCharsets.UTF_8)).use { reader ->
                var line: String?
                while (reader.readLine().also { line = it } != null) stringBuilder.append(line)
            }
            val data = TgIbuResponsePayload()
            val map = JsonUtil.fromJson(stringBuilder.toString(), Map::class.java)
            @Suppress("UNCHECKED_CAST")
            data.setResponseInfo(map as? Map<String, Any>)
            data
        }
    }
}
