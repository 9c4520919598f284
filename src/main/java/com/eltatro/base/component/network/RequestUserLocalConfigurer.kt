/*
 * A request option step that switches a request to HTTP POST; requestUserLocal passes this object
 * to configure as a function.
 */
package com.eltatro.base.component.network

import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

object RequestUserLocalConfigurer : (RequestOptions) -> Unit {
    fun configure(c: RequestOptions) {
        AppMethodBeat.i(1385);
        c.method = CTHTTPRequest.HTTPMethod.POST
        AppMethodBeat.o(1385);
    }

    override fun invoke(c: RequestOptions) = configure(c)
}
