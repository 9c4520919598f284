/*
 * A request-options step that sets the HTTP method to POST for the carbon-energy-increment call.
 * Because it is a function object, it can be passed straight to configure(). invoke runs its own
 * patch check and then delegates to configure, which performs the change.
 */
package com.eltatro.common.service

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

object CarbonEnergyIncrementRequestConfigurer : (RequestOptions) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Has a different patch id from configure, so a patch can replace the lambda entry point
     * without replacing configure.
     */
    override fun invoke(p1: RequestOptions) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(p1),
                this,
                changeQuickRedirect,
                false,
                30728,
                arrayOf<Class<*>>(Any::class.java)
            ).isSupported
        ) {
            return
        }
        configure(p1)
    }

    /**
     * Also callable directly. It only sets the method and leaves all other options as they were.
     */
    fun configure(requestOptions: RequestOptions) {
        AppMethodBeat.i(10825)
        if (PatchProxy.proxy(
                arrayOf<Any?>(requestOptions),
                this,
                changeQuickRedirect,
                false,
                30727,
                arrayOf<Class<*>>(RequestOptions::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(10825)
            return
        }
        requestOptions.method = CTHTTPRequest.HTTPMethod.POST
        AppMethodBeat.o(10825)
    }
}
