/*
 * Sends trace events to the UBT mobile agent, either as debug traces or as regular traces that are
 * also mirrored to Firebase analytics. Each method wraps an optional page identity in a PVSpecify
 * map and passes null when none is given.
 */
package trace.ubt

import android.os.Bundle
import app.analytics2.FirebaseTracker
import app.util2.RequestHeaderHelper
import com.ctrip.ubt.mobile.UBTMobileAgent
import com.eltatro.base.common.livedata.AppMobileConfigLiveData
import ctrip.foundation.FoundationContextHolder

object UbtTraceReporter {

    // debug_trace
    fun debugTraceValue(traceName: String, value: String, pageIdentity: String? = null) {
        // The single value is wrapped under the trace_value key.
        UBTMobileAgent.getInstance().debugTrace(
            traceName,
            mapOf("trace_value" to value),
            if (pageIdentity != null) mapOf("PVSpecify" to pageIdentity) else null
        )
    }

    fun debugTraceParams(traceName: String, params: Map<String, Any>, pageIdentity: String? = null) {
        UBTMobileAgent.getInstance().debugTrace(
            traceName,
            params,
            if (pageIdentity != null) mapOf("PVSpecify" to pageIdentity) else null
        )
    }

    // trace
    fun traceEvent(traceName: String, params: Map<String, Any>, pageIdentity: String? = null) {
        UBTMobileAgent.getInstance().trace(
            traceName,
            params,
            if (pageIdentity != null) mapOf("PVSpecify" to pageIdentity) else null
        )

        val config = AppMobileConfigLiveData.findConfigByCategory("SwitchConfig")
        // Firebase logging is skipped only when the SwitchConfig category exists and its JSON has
        // firebaseEventDisable set to true. A missing config or flag keeps logging on.
        val firebaseEventDisable = config?.configJSON()?.takeIf {
            it.optBoolean("firebaseEventDisable")
        }
        if (firebaseEventDisable != null) {
            return
        }
        // The bundle carries the device id as item_id and the trace name as item_name.
        val bundle = Bundle().apply {
            putString("item_id", RequestHeaderHelper.getDeviceId(FoundationContextHolder.getApplication()))
            putString("item_name", traceName)
        }
        FirebaseTracker.logEvent2(traceName, bundle)
    }

}
