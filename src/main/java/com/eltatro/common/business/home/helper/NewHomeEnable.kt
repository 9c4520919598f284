/*
 * Decides whether the SEARCH tab builds the newer search page. On each call it reads the
 * enableNewHomePage flag from the BuyTicketsConfig remote-config category, unless PatchProxy
 * returns a replacement.
 */
package com.eltatro.common.business.home.helper

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.service.mobileconfig.CtripMobileConfigManager

object NewHomeEnable : () -> Boolean {
    override fun invoke(): Boolean {
        AppMethodBeat.i(8330)
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 29052, emptyArray<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as Boolean
            AppMethodBeat.o(8330)
            return patched
        }
        // Enabled unless the remote config explicitly turns it off
        val enabled = (CtripMobileConfigManager.getMobileConfigModelByCategory("BuyTicketsConfig")?.configJSON()?.optBoolean("enableNewHomePage", true) ?: true)
        AppMethodBeat.o(8330)
        return enabled
    }
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
