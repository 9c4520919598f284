// Stand-in for the FoxPage page engine SDK (server-driven pages built from registered view
// managers and plugins). No registry serves it and the engine itself is not here; the app only
// registers its views, plugins and delegates with it, which these types keep.
package com.ctrip.ibu.foxpage.env.delegate.network

import android.net.Uri
import org.json.JSONObject

/** Sends the engine's requests through the app's network stack. */
interface FPNetworkDelegate {
    fun request(requestUri: Uri, parameter: JSONObject, callback: Callback)

    interface Callback {
        fun onSuccess(json: JSONObject)
        fun onError(code: String, message: String)
    }
}
