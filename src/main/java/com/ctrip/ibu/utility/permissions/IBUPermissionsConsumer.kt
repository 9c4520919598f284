/*
 * Wraps a Kotlin lambda as an RxJava Consumer, so it can be handed to subscribe.
 */
package com.ctrip.ibu.utility.permissions

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer

internal class IBUPermissionsConsumer (private val function: (t: Any?) -> Unit) : Consumer<Any?> {

    override fun accept(v: Any?) {
        // When a Robust patch set in changeQuickRedirect reports isSupported, the patch has taken
        // the call and the lambda is skipped.
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 18547, arrayOf<Class<*>>(Any::class.java)).isSupported) {
            return
        }
        function.invoke(v)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
