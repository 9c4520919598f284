/*
 * Exposes the flight module's H5 and CRN plugins and a URI check; the companion implements the
 * same interface by forwarding to an implementation fetched through BusCaller, so callers use
 * FlightPluginProvider directly.
 */
package flight.plugin

import android.content.Context
import android.net.Uri
import app.bridge.BusCaller
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.view.h5v2.plugin.H5Plugin

/**
 * 机票对其他模块提供的能力
 */
interface FlightPluginProvider {

    fun getH5Plugins(): List<H5Plugin>

    fun getCRNPlugins(): List<CRNPlugin>

    fun canOpenUri(context: Context, uri: Uri): Boolean

    companion object : FlightPluginProvider {

        /**
         * Fetched once, when the companion is first initialized; every call reuses it.
         */
        private val delegate: FlightPluginProvider =
            BusCaller.callData<FlightPluginProvider>(uriStr = "flight/getFlightCallImpl")

        override fun getH5Plugins() = delegate.getH5Plugins()

        override fun getCRNPlugins() = delegate.getCRNPlugins()

        override fun canOpenUri(context: Context, uri: Uri) = delegate.canOpenUri(context, uri)

    }
}
