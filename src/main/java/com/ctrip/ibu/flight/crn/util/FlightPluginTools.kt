/*
 * Reports exceptions raised in flight router plugin code to IbuExceptionHelper under the Flight
 * group, after the usual PatchProxy.proxy check.
 */
package com.ctrip.ibu.flight.crn.util

import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object FlightPluginTools {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun sendExceptionTrace(method: String?, errorMsg: String?, e: Throwable?) {
        if (PatchProxy.proxy(arrayOf<Any?>(method, errorMsg, e), this, changeQuickRedirect, false, 2200, arrayOf<Class<*>?>(String::class.java, String::class.java, Throwable::class.java)).isSupported) {
            return
        }
        // The method name goes into the extra map as error_method, while the throwable and the
        // message are attached separately; null arguments are passed through as they are.
        val data = mapOf("error_method" to method)
        IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Flight, "ibu_flt_router_plugin_exception")
                .addException(e)
                .setExtra(data)
                .addErrorMsg(errorMsg)
                .get())
    }

}
