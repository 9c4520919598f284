/*
 * Caches two text colors, disabled and brand, read from the application's resources. Each public
 * getter reads a lazy holder whose initializer calls a private loader, so each color resource is
 * resolved once, on first access, and then reused. Every method first offers the call to
 * PatchProxy through changeQuickRedirect and returns that result when it is supported.
 */
package com.eltatro.common.main

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.foundation.FoundationContextHolder

import kotlin.Lazy

object TextColors {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private val disabledTextColorLazy: Lazy<Int>

    private val brandTextColorLazy: Lazy<Int>

    init {
        AppMethodBeat.i(10541)
        // Kotlin's default lazy is synchronized, so concurrent first reads still run each loader
        // only once.
        disabledTextColorLazy = lazy { loadDisabledTextColor() }
        brandTextColorLazy = lazy { loadBrandTextColor() }
        AppMethodBeat.o(10541)
    }

    @JvmStatic
    val disabledTextColor: Int
        get() {
            AppMethodBeat.i(10537)
            val patchResult = PatchProxy.proxy(emptyArray<Any?>(), null, changeQuickRedirect, true, 30387, emptyArray<Class<*>?>())
            // A taken-over getter returns before it touches the lazy holder, so its value bypasses
            // the cache and the redirect is checked again on every read.
            if (patchResult.isSupported) {
                val intValue = patchResult.result as Int
                AppMethodBeat.o(10537)
                return intValue
            }
            val value = disabledTextColorLazy.value
            AppMethodBeat.o(10537)
            return value
        }

    @JvmStatic
    val brandTextColor: Int
        get() {
            AppMethodBeat.i(10538)
            val patchResult = PatchProxy.proxy(emptyArray<Any?>(), null, changeQuickRedirect, true, 30388, emptyArray<Class<*>?>())
            if (patchResult.isSupported) {
                val intValue = patchResult.result as Int
                AppMethodBeat.o(10538)
                return intValue
            }
            val value = brandTextColorLazy.value
            AppMethodBeat.o(10538)
            return value
        }

    @JvmStatic
    private fun loadDisabledTextColor(): Int {
        AppMethodBeat.i(10539)
        val patchResult = PatchProxy.proxy(emptyArray<Any?>(), null, changeQuickRedirect, true, 30389, emptyArray<Class<*>?>())
        // This runs only during the lazy holder's first evaluation, so a value returned here is
        // cached and served to later disabledTextColor reads.
        if (patchResult.isSupported) {
            val intValue = patchResult.result as Int
            AppMethodBeat.o(10539)
            return intValue
        }
        // Context.getColor resolves the color resource against the application context's theme.
        val color = FoundationContextHolder.getApplication().getColor(R.color.smtcColorTextDisabled)
        AppMethodBeat.o(10539)
        return color
    }

    @JvmStatic
    private fun loadBrandTextColor(): Int {
        AppMethodBeat.i(10540)
        val patchResult = PatchProxy.proxy(emptyArray<Any?>(), null, changeQuickRedirect, true, 30390, emptyArray<Class<*>?>())
        if (patchResult.isSupported) {
            val intValue = patchResult.result as Int
            AppMethodBeat.o(10540)
            return intValue
        }
        val color = FoundationContextHolder.getApplication().getColor(R.color.smtcColorTextBrand)
        AppMethodBeat.o(10540)
        return color
    }
}
