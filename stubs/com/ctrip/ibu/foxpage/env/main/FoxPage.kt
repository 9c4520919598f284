// Stand-in for the FoxPage page engine SDK (server-driven pages built from registered view
// managers and plugins). No registry serves it and the engine itself is not here; the app only
// registers its views, plugins and delegates with it, which these types keep.
package com.ctrip.ibu.foxpage.env.main

import com.ctrip.ibu.foxpage.env.delegate.config.FPConfigDelegate
import com.ctrip.ibu.foxpage.env.delegate.network.FPNetworkDelegate
import com.ctrip.ibu.foxpage.env.delegate.trace.FPTraceDelegate

/** Entry point: keeps the delegates the app gives it. */
object FoxPage {
    private var networkDelegate: FPNetworkDelegate? = null
    private var configDelegate: FPConfigDelegate? = null
    private var traceDelegate: FPTraceDelegate? = null

    fun initialize(network: FPNetworkDelegate, config: FPConfigDelegate, trace: FPTraceDelegate) {
        networkDelegate = network
        configDelegate = config
        traceDelegate = trace
    }
}
