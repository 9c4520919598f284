/*
 * A singleton that PiReportCallWorker passes to config. As a (RequestOptions) -> Unit it sets the
 * request's HTTP method to POST through configure.
 */
package com.eltatro.base.component.works.tasks

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

object PiReportRequestConfigurer : (RequestOptions) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun configure(c: RequestOptions) {
        AppMethodBeat.i(2210)
        if (PatchProxy.proxy(arrayOf<Any>(c), this, changeQuickRedirect, false, 21167,
                        arrayOf<Class<*>>(RequestOptions::class.java)).isSupported) {
            AppMethodBeat.o(2210)
            return
        }
        c.method = CTHTTPRequest.HTTPMethod.POST
        AppMethodBeat.o(2210)
    }

    /**
     * The function-call entry point; its PatchProxy check names Any as the parameter type, and it
     * then forwards to configure.
     */
    override fun invoke(options: RequestOptions) {
        if (PatchProxy.proxy(arrayOf<Any>(options), this, changeQuickRedirect, false, 21168,
                        arrayOf<Class<*>>(Any::class.java)).isSupported) {
            return
        }
        configure(options)
    }

}
