/*
 * Answers flight requests that doDataJob routes by name. It hands out the flight plugin provider,
 * a new search fragment and the CRN plugin list, checks flight deeplinks against the flight
 * router, and starts the server time check. A patch hooked through changeQuickRedirect can replace
 * the whole dispatch, and AppMethodBeat markers with one id bracket the call.
 */
package com.eltatro.flight.helper

import android.content.Context
import android.net.Uri

import com.ctrip.ibu.framework.common.util.ServerTimeCheckUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.helper.BaseBusObject
import com.eltatro.flight.search.TPFlightSearchFragment
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.foundation.FoundationContextHolder

import app.flight.plugin.FlightPluginProvider

class TPFlightBusObject(host: String): BaseBusObject(host){

    init {
        AppMethodBeat.i(12016)
        AppMethodBeat.o(12016)
    }

    override fun doDataJob(context: Context, bizName: String, vararg param: Any): Any? {
        AppMethodBeat.i(12017)
        val result = PatchProxy.proxy(
            arrayOf(context, bizName, param),
            this,
            changeQuickRedirect,
            false,
            32079,
            arrayOf<Class<*>>(Context::class.java, String::class.java, Array<Any>::class.java)
        )
        if (result.isSupported) {
            val proxyResult = result.result
            AppMethodBeat.o(12017)
            return proxyResult
        }
        // The match uses getBiz(bizName), not bizName itself. For goto, a missing or non-Uri first
        // parameter gives false without asking the router. The trailing apply closes the trace
        // marker for every branch, including the null one for unknown keys.
        return when (getBiz(bizName)) {
            "getFlightCallImpl" -> {
                FlightPluginProvider
            }
            "getFlightSearchFragment" -> {
                // A new fragment is created on each request.
                TPFlightSearchFragment.create()
            }
            // Flight deeplinks from the scheme routers: true when the flight router opened the page.
            "goto" -> (param.firstOrNull() as? Uri)?.let { FlightPluginProvider.canOpenUri(context, it) } ?: false
            "getFlightCRNPlugins" -> FlightPluginProvider.getCRNPlugins()
            "initServerTimeCheck" -> {
                // Uses FoundationContextHolder's context rather than the passed one, and returns
                // Unit to mark the request handled.
                ServerTimeCheckUtil.init(FoundationContextHolder.getContext())
                Unit
            }
            else -> {
                null
            }
        }.apply {  AppMethodBeat.o(12017)}
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
