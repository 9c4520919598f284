/*
 * Forwards payment trace, page-view and monitor logs to UBTLogUtil. Each of the three log methods
 * drops the entry when traceName is null or empty. logMonitor packs its fields into a map and
 * reuses logDevTrace, so it inherits that check and that method's patch hook. All methods can be
 * replaced through PatchProxy and are bracketed by paired AppMethodBeat calls.
 */
package app.pay.impl

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import app.pay.http.PayTraceLog
import ctrip.foundation.util.UBTLogUtil
import java.util.HashMap

class PayTraceLogger : PayTraceLog {
    override fun logDevTrace(traceName: String?, userInfo: Map<String, *>?) {
        AppMethodBeat.i(3758)
        if (PatchProxy.proxy(
                arrayOf<Any?>(traceName, userInfo),
                this,
                changeQuickRedirect,
                false,
                22912,
                arrayOf<Class<*>?>(String::class.java, Map::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(3758)
            return
        }
        if (!TextUtils.isEmpty(traceName))
            UBTLogUtil.logDevTrace(traceName, userInfo)
        AppMethodBeat.o(3758)
    }

    override fun logPageView(traceName: String?, userInfo: Map<String, Any?>?) {
        AppMethodBeat.i(3759)
        if (PatchProxy.proxy(
                arrayOf<Any?>(traceName, userInfo),
                this,
                changeQuickRedirect,
                false,
                22913,
                arrayOf<Class<*>?>(String::class.java, Map::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(3759)
            return
        }
        if (!TextUtils.isEmpty(traceName))
            // Unlike in logDevTrace and logTrace, a null userInfo is replaced here with an empty
            // map before it reaches UBTLogUtil.
            UBTLogUtil.logPageView(traceName, userInfo ?: HashMap<String, Any?>())
        AppMethodBeat.o(3759)

    }

    override fun logTrace(traceName: String?, userInfo: Map<String, *>?) {
        AppMethodBeat.i(3760)
        if (PatchProxy.proxy(
                arrayOf<Any?>(traceName, userInfo),
                this,
                changeQuickRedirect,
                false,
                22914,
                arrayOf<Class<*>?>(String::class.java, Map::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(3760)
            return
        }
        if (!TextUtils.isEmpty(traceName))
            UBTLogUtil.logTrace(traceName, userInfo)
        AppMethodBeat.o(3760)
    }

    override fun logMonitor(
        name: String?, level: String?, desc: String?,
        business: String?, extend: HashMap<String, *>?
    ) {
        AppMethodBeat.i(3761)
        if (PatchProxy.proxy(
                arrayOf<Any?>(name, level, desc, business, extend),
                this,
                changeQuickRedirect,
                false,
                22915,
                arrayOf<Class<*>?>(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    HashMap::class.java
                )
            ).isSupported
        ) {
            AppMethodBeat.o(3761)
            return
        }
        // Example: logMonitor("pay_monitor", "error", null, "order", null) logs a dev trace named
        // pay_monitor with level=error, business=order, desc="", extend="" and type=1. A null
        // level or business stays null in the map.
        val map = HashMap<String, Any?>()
        map["level"] = level
        map["business"] = business
        map["desc"] = desc ?: ""
        // A missing extend becomes an empty string, not an empty map, so the value's type differs
        // between the two cases.
        map["extend"] = extend ?: ""
        map["type"] = 1
        // A null or empty name makes logDevTrace discard the whole entry.
        logDevTrace(name, map)
        AppMethodBeat.o(3761)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
