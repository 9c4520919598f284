/*
 * Waits for the view's next global layout, stores the given position in the layout manager, then
 * does the same after one more layout. Two proxy checks run first, and either one may end the
 * call. The tracing calls i and o share one id and bracket every path past the first check.
 */
package com.ctrip.ibu.flight.widget.stickytop

import com.ctrip.ibu.flight.tools.extensions.awaitGlobalLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Sets the sticky view's position after each of two global layouts
class BindToLambda(
    private val view: StickyTopView,
    private val layoutManager: SingleItemLayoutManager
) {
    companion object {
        @JvmStatic var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    suspend operator fun invoke(it: Int) {
        var patched = false
        // The hot-fix hook needs the caller's continuation, a patch may take over the call
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(it, continuation), this, changeQuickRedirect,
                false, 5401, arrayOf(Int::class.javaObjectType, Continuation::class.java)
            )
            patched = result.isSupported
            // A COROUTINE_SUSPENDED result suspends the caller here; patched is already set, so
            // the call returns after resuming.
            if (patched) result.result else Unit
        }
        if (patched) {
            return
        }
        AppMethodBeat.i(4436)
        if (PatchProxy.proxy(
                arrayOf<Any?>(Unit), this, changeQuickRedirect,
                false, 5399, arrayOf(Any::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(4436)
            return
        }
        view.awaitGlobalLayout()
        layoutManager.position = it
        view.awaitGlobalLayout()
        // For it = 3, position becomes 3 after the first layout and is set to 3 again after the
        // second.
        layoutManager.position = it
        AppMethodBeat.o(4436)
    }
}
