/*
 * A request option step that switches a request to HTTP POST; uploadToken chains it last, after
 * the scope handler and configNoop.
 */
package com.eltatro.base.component.network

import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

object UploadTokenConfigurer : (RequestOptions) -> Unit {
    fun configure(c: RequestOptions) {
        AppMethodBeat.i(1389);
        c.method = CTHTTPRequest.HTTPMethod.POST
        AppMethodBeat.o(1389);
    }

    override fun invoke(c: RequestOptions) = configure(c)
}
