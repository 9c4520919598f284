/*
 * Exposes a CMPC module named tripgen2. A synchronous willShow call launches the TripGen2 page
 * from the supplied host activity and reports each refreshed deeplink back through the supplied
 * callback under key deeplink. Other method names are ignored.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2

import androidx.fragment.app.FragmentActivity
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TripGen2Log
import com.ctrip.ibu.framework.cmpc.CMPCCallBack
import com.ctrip.ibu.framework.cmpc.ICallee

class TripGen2Callee : ICallee {
    override fun getModuleName(): String = "tripgen2"

    override fun call(method: String?, params: Map<String, Any>?): Any? {
        TripGen2Log.logD(this) { "call $method}" }
        if (method == "willShow") {
            // Every required param must be present with the expected type; if one is not, the call
            // returns null without launching.
            params ?: return null
            val token = params["token"] as? String ?: return null
            val fromPageId = params["fromPageId"] as? String ?: return null
            val back = params["eventCB"] as? CMPCCallBack ?: return null
            val activity = params["hostActivity"] as? FragmentActivity ?: return null
            // The page alias is always HOTEL_LIST; the launching event is this method's name.
            activity.launchTripGen2(
                fromPageId = fromPageId,
                pageAlias = PageAliases.HOTEL_LIST,
                eventName = method,
                token = token,
                onRefreshDeeplink = {
                    back.onResult(mapOf("deeplink" to it))
                }
            )
        }
        // willShow also returns null, so results reach the caller only through eventCB.
        return null
    }

    override fun callAsync(
        method: String?,
        params: Map<String, Any>?,
        callBack: CMPCCallBack?
    ) {
    }
}
