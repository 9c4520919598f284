/*
 * Wraps a Kotlin lambda as an RxJava Function that maps each item to the lambda's result, unless a
 * Robust patch in changeQuickRedirect replaces it.
 */
package com.ctrip.ibu.utility.permissions

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import io.reactivex.functions.Function

internal class IBUPermissionsFunction(private val function: (t: Any?) -> Any) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        val redirect: PatchProxyResult = PatchProxy.proxy(arrayOf(o), this, changeQuickRedirect, false, 18548, arrayOf<Class<*>>(Any::class.java))
        // A supported patch's result is returned unchanged, so the lambda never runs for that
        // item.
        return if (redirect.isSupported) {
            redirect.result
        } else this.function.invoke(o)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
