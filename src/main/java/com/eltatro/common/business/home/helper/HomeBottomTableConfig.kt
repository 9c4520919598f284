package com.eltatro.common.business.home.helper

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.FoundationContextHolder

/**
 * Color for unselected tabs. It is resolved on the first read and cached for the life of the
 * process.
 */
val tabNormalColor: Int
    get() {
        AppMethodBeat.i(8336)
        val result = PatchProxy.proxy(emptyArray<Any>(), null, changeQuickRedirect, true, 29054, emptyArray<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as Int
            AppMethodBeat.o(8336)
            return patched
        }
        val color = tabNormalColorLazy.value
        AppMethodBeat.o(8336)
        return color
    }
/**
 * Color for the selected tab, cached the same way as the unselected color.
 */
val tabSelectedColor: Int
    get() {
        AppMethodBeat.i(8337)
        val result = PatchProxy.proxy(emptyArray<Any>(), null, changeQuickRedirect, true, 29055, emptyArray<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as Int
            AppMethodBeat.o(8337)
            return patched
        }
        val color = tabSelectedColorLazy.value
        AppMethodBeat.o(8337)
        return color
    }
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null
/**
 * lazy() without a mode is synchronized, so each color is read from resources at most once.
 * Resource changes after the first read are not reflected.
 */
private val tabNormalColorLazy: Lazy<Int> = lazy(TabNormalColorInitializer)
private val tabSelectedColorLazy: Lazy<Int> = lazy(TabSelectedColorInitializer)

private object TabNormalColorInitializer : () -> Int {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): Int {
        AppMethodBeat.i(8334)
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 29056, emptyArray<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as Int
            AppMethodBeat.o(8334)
            return patched
        }
        // This reads from the application's Resources with no theme argument, so no activity theme
        // affects the value.
        val color = FoundationContextHolder.getApplication().resources.getColor(R.color.smtcColorTextDisabled)
        AppMethodBeat.o(8334)
        return color
    }
}

private object TabSelectedColorInitializer : () -> Int {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): Int {
        AppMethodBeat.i(8335)
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 29058, emptyArray<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as Int
            AppMethodBeat.o(8335)
            return patched
        }
        val color = FoundationContextHolder.getApplication().getResources().getColor(R.color.smtcColorTextBrand)
        AppMethodBeat.o(8335)
        return color
    }
}
