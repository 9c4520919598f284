/*
 * Sets the HTTP method of a RequestOptions to POST, shaped as a (RequestOptions) -> Unit so it can
 * be passed where a request-options callback is expected. invoke only forwards to configurePost.
 * Each method first offers the call to PatchProxy and returns early when a patch reports it
 * handled the call, and configurePost closes AppMethodBeat with 8824 on both exit paths.
 */
package com.eltatro.common.business.home.pages.search.container

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

object BindViewPostConfigurator :
    (RequestOptions) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun configurePost(c: RequestOptions) {
        AppMethodBeat.i(8824)
        if (PatchProxy.proxy(
                arrayOf<Any?>(c),
                this,
                changeQuickRedirect,
                false,
                28272,
                arrayOf<Class<*>>(
                    RequestOptions::class.java
                )
            ).isSupported
        ) {
            AppMethodBeat.o(8824)
            return
        }
        c.method = CTHTTPRequest.HTTPMethod.POST
        AppMethodBeat.o(8824)
    }

    /**
     * The class list names Any rather than RequestOptions because the erased Function1.invoke
     * takes Object.
     */
    override fun invoke(
        options: RequestOptions
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(options),
                this,
                changeQuickRedirect,
                false,
                28273,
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
