package com.eltatro.base.init

import app.common.ServerEnvConfig
import ctrip.android.reactnative.modules.NativeCRNHTTPClientModule

/**
 * Debug builds route the SOA calls of CRN pages to the back end the app itself uses: with the
 * loopback host set, a gateway URL keeps its /restapi/soa2 path on that host. Other URLs pass as given.
 */
object DebugCRNHttpInterceptor : NativeCRNHTTPClientModule.CRNHttpInterceptor {
    override fun intercept(url: String): String {
        val localHost = ServerEnvConfig.getLocalHost()
        val index = url.indexOf("/restapi/soa2/")
        if (localHost.isEmpty() || index < 0) {
            return url
        }
        return localHost.trimEnd('/') + url.substring(index)
    }
}
