/*
 * Sets the HTTP method of a RequestOptions to POST, and it is the configurator HotelListFetcher
 * attaches to its hotel-list request. As a (RequestOptions) -> Unit, its invoke forwards straight
 * to configurePost. Both methods first offer the call to PatchProxy and return early when a patch
 * handled it, and configurePost closes AppMethodBeat with 8819 on either path.
 */
package com.eltatro.common.business.home.pages.search.container

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

object PostRequestConfigurator :
    (RequestOptions) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun configurePost(c: RequestOptions) {
        AppMethodBeat.i(8819)
        if (PatchProxy.proxy(
                arrayOf<Any?>(c),
                this,
                changeQuickRedirect,
                false,
                28264,
                arrayOf<Class<*>>(
                    RequestOptions::class.java
                )
            ).isSupported
        ) {
            AppMethodBeat.o(8819)
            return
        }
        // Mutates the caller's options object in place, and nothing is returned.
        c.method = CTHTTPRequest.HTTPMethod.POST
        AppMethodBeat.o(8819)
    }

    override fun invoke(
        options: RequestOptions
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(options),
                this,
                changeQuickRedirect,
                false,
                28265,
                arrayOf<Class<*>>(
                    Any::class.java
                )
            ).isSupported
        ) {
            return
        }
        configurePost(options)
    }

}
