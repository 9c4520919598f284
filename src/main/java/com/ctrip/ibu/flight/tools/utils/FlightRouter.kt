/*
 * Opens in-app pages from URL strings through UrlRouter2 and launches the flight debug screen,
 * reporting routing problems instead of letting them propagate. A null or empty URL and any
 * exception thrown while launching are both reported under the same exception key, and the launch
 * failure also carries the URL as an extra. The debug launcher swallows its exceptions silently.
 */
package com.ctrip.ibu.flight.tools.utils

import android.content.Context
import android.content.Intent
import app.router.UrlRouter2
import com.ctrip.ibu.flight.module.debug.view.FlightDebugActivity
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper

object FlightRouter {

    @JvmStatic
    fun openURL(context: Context, url: String?) {
        if (url.isNullOrEmpty()) {
            IbuExceptionHelper.boom(
                    ExceptionData.createBuilder(GroupName.Flight, "ibu_flt_router_url_exception")
                            .addErrorMsg("URL Empty")
                            .get()
            )
            // Returning here keeps a null or empty URL from ever reaching the router.
            return
        }
        try {
            UrlRouter2.newBuilder(context).setPage(url).launch()
        } catch (e: Exception) {
            IbuExceptionHelper.boom(
                    ExceptionData.createBuilder(GroupName.Flight, "ibu_flt_router_url_exception")
                            .addException(e)
                            .putExtra("url", url)
                            .get()
            )
        }
    }

    fun openDebugActivity(context: Context) {
        val debugActivityClazz = FlightDebugActivity::class.java
        try {
            context.startActivity(Intent(context, debugActivityClazz))
        } catch (e: Exception) {
            // ignore
        }
    }

}
