/*
 * Exposes a React Native bridge plugin named TPCurrency whose one method reads a currency string
 * sent from JavaScript and passes it to CurrencyStore.setCurrency2. The call is first offered to
 * PatchProxy, and every exit path closes the AppMethodBeat.i marker with a matching
 * AppMethodBeat.o.
 */
package com.eltatro.base.crn

import android.app.Activity
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import currency.CurrencyStore

class CRNCurrencyPlugin : CRNPlugin {

    override fun getPluginName(): String {
        return "TPCurrency"
    }

    @CRNPluginMethod("setCurrency")
    fun setCurrency(
        activity: Activity,
        function: String,
        param: ReadableMap,
        callback: Callback?
    ) {
        AppMethodBeat.i(2349)
        // When PatchProxy reports the call as supported, the body below is skipped, but
        // AppMethodBeat.o must still run before returning so the enter and exit markers stay
        // balanced.
        if (PatchProxy.proxy(
                arrayOf(activity, function, param, callback),
                this,
                changeQuickRedirect,
                false,
                21296,
                arrayOf(
                    Activity::class.java,
                    String::class.java,
                    ReadableMap::class.java,
                    Callback::class.java
                )
            ).isSupported
        ) {
            AppMethodBeat.o(2349)
            return
        }
        try {
            // A missing or null currency key leaves the stored currency unchanged. This method
            // never invokes callback, so the caller gets no reply in any case.
            param.getString("currency")?.let {
                CurrencyStore.setCurrency2(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppMethodBeat.o(2349)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
