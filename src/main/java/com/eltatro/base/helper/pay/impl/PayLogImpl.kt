/*
 * Serves both the pay trace-log provider interface and PayTraceLog by forwarding to UBTLogUtil,
 * after dropping any call whose trace name is null or empty. Monitor events go through a new
 * PayTraceLogger each time.
 */
package com.eltatro.base.helper.pay.impl

import android.content.Context
import android.text.TextUtils
import app.pay.http.PayTraceLog
import app.pay.impl.PayTraceLogger
import ctrip.android.pay.base.provider.IPayTraceLogProvider
import ctrip.foundation.util.UBTLogUtil

class PayLogImpl : IPayTraceLogProvider, PayTraceLog {
    override fun logDevTrace(traceName: String?, userInfo: Map<String, *>?) {
        // TextUtils.isEmpty is true for null as well as for a zero-length name, so neither reaches
        // UBTLogUtil.
        if (TextUtils.isEmpty(traceName)) {
            return
        }
        UBTLogUtil.logDevTrace(traceName, userInfo)

    }

    override fun logPage(traceName: String?, userInfo: Map<String, Any>?) {
        if (TextUtils.isEmpty(traceName)) {
            return
        }
        // For page views, a null userInfo becomes an empty map, while logDevTrace and logTrace
        // pass a null userInfo through unchanged.
        UBTLogUtil.logPageView(traceName, userInfo ?: HashMap<String, Any>())

    }

    override fun logTrace(traceName: String?, userInfo: Map<String, *>?) {
        if (TextUtils.isEmpty(traceName)) {
            return
        }
        UBTLogUtil.logTrace(traceName, userInfo)

    }

    override fun init(context: Context?) {
        // No initialisation needed.
    }



    /** The pay module's page view (IPayUtils.getPayTraceLogImpl), logged as logPage does. */
    override fun logPageView(traceName: String?, userInfo: Map<String, Any?>?) {
        if (TextUtils.isEmpty(traceName)) {
            return
        }
        UBTLogUtil.logPageView(traceName, userInfo ?: HashMap<String, Any>())
    }

    /** Monitor events go out as dev traces, in the form PayTraceLogger gives them. */
    override fun logMonitor(name: String?, level: String?, desc: String?, business: String?, extend: HashMap<String, *>?) {
        PayTraceLogger().logMonitor(name, level, desc, business, extend)
    }
}
