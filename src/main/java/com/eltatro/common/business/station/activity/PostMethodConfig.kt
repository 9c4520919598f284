/*
 * Request option setter that switches a request to HTTP POST; as a function object it can be
 * passed straight into a request builder's config chain.
 */
package com.eltatro.common.business.station.activity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

object PostMethodConfig : (RequestOptions) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(options: RequestOptions) {
        AppMethodBeat.i(9723)
        if (PatchProxy.proxy(arrayOf(options), this, changeQuickRedirect, false, 29374, arrayOf(RequestOptions::class.java)).isSupported) {
            AppMethodBeat.o(9723)
            return
        }

        // The assignment overwrites any method set by config steps applied before this one.
        options.method = CTHTTPRequest.HTTPMethod.POST
        AppMethodBeat.o(9723)
    }
}
