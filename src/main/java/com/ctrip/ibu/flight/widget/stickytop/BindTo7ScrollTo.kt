/*
 * Resets the owner's scroll to the origin when invoked, unless the patch proxy reports that it
 * handles the call.
 */
package com.ctrip.ibu.flight.widget.stickytop

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

// Resumption entry that re-enters the owner's suspended scrollTo
internal class BindTo7ScrollTo(
    private val owner: BindToStickyController
) {
    companion object {
        @JvmStatic var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    suspend operator fun invoke(result: Any?) {
        if (PatchProxy.proxy(
                arrayOf(result), this, changeQuickRedirect,
                false, 5419, arrayOf(Any::class.java)
            ).isSupported
        ) {
            return
        }
        // The argument only goes to the proxy; this path always scrolls to 0, 0.
        owner.scrollTo(0, 0)
    }
}
