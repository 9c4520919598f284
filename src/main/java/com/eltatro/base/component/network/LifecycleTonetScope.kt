/*
 * A request scope tied to an optional LifecycleOwner, whose handler adds no request options and
 * leaves all configuration to the later configure steps.
 */
package com.eltatro.base.component.network

import androidx.lifecycle.LifecycleOwner
import com.eltatro.lib.tonet.scope.InnerTonetScope
import com.tencent.matrix.trace.core.AppMethodBeat
import network.RequestOptions

class LifecycleTonetScope(lifecycleOwner: LifecycleOwner?) : InnerTonetScope(lifecycleOwner) {
    init { AppMethodBeat.i(1296) }
    /**
     * Built once per scope, so getHandler returns the same function object on every call.
     */
    private val configurator: (RequestOptions) -> Unit = { c -> consume(c) }
    init { AppMethodBeat.o(1296) }

    // Applies no extra request configuration.
    private fun consume(c: RequestOptions) {
        AppMethodBeat.i(1297);
        AppMethodBeat.o(1297);
    }
    override fun getHandler(): (RequestOptions) -> Unit = configurator
}
