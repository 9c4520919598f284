/*
 * A request wrapper that overrides only the converter factory. Each getConverterFactory call
 * creates a new TgIbuGsonConverterFactory, unless a supported patch result is returned instead.
 */
package com.ctrip.ibu.network.tgadapter

import com.ctrip.ibu.network.converter.IbuConverter
import com.ctrip.ibu.network.request.IbuRequest
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TgIbuRequestReal(ibuRequest: IbuRequest) : IbuRequest.Real(ibuRequest) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getConverterFactory(): IbuConverter.Factory {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18158, arrayOf<Class<*>>())
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as IbuConverter.Factory
        } else {
            TgIbuGsonConverterFactory()
        }
    }
}
