/*
 * Supplies the favourites tab title, the localized key_train_favourite string, unless PatchProxy
 * returns a replacement; unlike the other title objects, it makes no AppMethodBeat calls.
 */
package com.eltatro.common.business.home.helper

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import app.localization.StringResources

object PinRouterTabTitle : () -> String {
    override fun invoke(): String {
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 29047, emptyArray<Class<*>>())
        if (result.isSupported) return result.result as String
        return StringResources.getString(R.string.key_train_favourite)
    }
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
