package com.ctrip.ibu.framework.baseview.widget.tripgen2

import androidx.fragment.app.FragmentActivity
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TripGen2Log
import com.ctrip.ibu.framework.cmpc.CMPCCallBack
import com.ctrip.ibu.framework.cmpc.ICallee

class TripGen2Callee : ICallee {
    override fun getModuleName(): String = "tripgen2"

    override fun call(method: String?, params: Map<String, Any>?): Any? {
        TripGen2Log.logD(this) { "call $method}" }
        // Only "willShow" does anything, and every path returns null.
        if (method == "willShow") {
            // A missing or wrongly typed param makes the call return without launching.
            params ?: return null
            val token = params["token"] as? String ?: return null
            val fromPageId = params["fromPageId"] as? String ?: return null
            val back = params["eventCB"] as? CMPCCallBack ?: return null
            val activity = params["hostActivity"] as? FragmentActivity ?: return null
            // fromPageId is passed as both alias and business type. The action is always
            // HOTEL_LIST.
            launchTripGen2(
                context = activity,
                aliasOrPageId = fromPageId,
                action = PageAliases.HOTEL_LIST,
                businessType = fromPageId,
                token = token,
                asyncCallback = { null },
                eventCallback = {
                    back.onResult(mapOf("deeplink" to it))
                }
            )
        }
        return null
    }

    override fun callAsync(
        method: String?,
        params: Map<String, Any>?,
        callBack: CMPCCallBack?
    ) {
    }
}
