/*
 * Sends flight URIs to the flight module router and supplies the flight module's CRN and H5
 * plugins. canOpenUri turns the URI path into a route name, packs the query parameters and the
 * full URI into a Bundle, and returns the router's answer.
 */
package app.flight.plugin

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.ctrip.ibu.crnplugin.FlightLoginPlugin
import com.ctrip.ibu.flight.common.H5FlightPluginV2
import com.ctrip.ibu.flight.common.router.FlightModuleRouter
import com.ctrip.ibu.flight.crn.plugin.FlightFuzzySearchPlugin
import com.ctrip.ibu.flight.crn.plugin.FlightRouterPlugin
import com.ctrip.ibu.flight.crn.plugin.FlightUtilsPlugin
import com.ctrip.ibu.framework.router.UrlUtil
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.view.h5v2.plugin.H5Plugin
import java.util.Locale

object FlightPluginProvider : flight.plugin.FlightPluginProvider {
    override fun canOpenUri(context: Context, uri: Uri): Boolean {
        // 路径转小写并去掉开头的 "/"，作为内部路由地址
        var internalUrl = uri.path?.lowercase(Locale.US)?.replaceFirst("^/".toRegex(), "")

        val bundle = Bundle()
        for ((key, value) in UrlUtil.getQueryMap(uri)) {
            bundle.putString(key, value)
        }
        // Added after the query loop, so a query key named originalURL is replaced by the full
        // URI.
        bundle.putString("originalURL", uri.toString())

        // The result is exactly what goTo returns.
        return if (FlightModuleRouter.goTo(context, internalUrl, bundle)){
            true
        } else{
            false
        }
    }

    override fun getCRNPlugins(): List<CRNPlugin> {
        // Each call builds new plugin instances.
        return listOf(
            FlightRouterPlugin(),
            FlightUtilsPlugin(),
            FlightLoginPlugin(),
            FlightFuzzySearchPlugin()
        )
    }

    override fun getH5Plugins(): List<H5Plugin> {
        return listOf(
            H5FlightPluginV2()
        )
    }

}
