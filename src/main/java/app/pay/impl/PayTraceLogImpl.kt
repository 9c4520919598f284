/*
 * Forwards dev trace logs to payTraceLogImpl on PayConfig.payUtils, doing nothing when either is
 * null.
 */
package app.pay.impl

import app.context.PayConfig
import ctrip.android.pay.third.interfaces.IUBTLog

/**
 * 埋点
 */
class PayTraceLogImpl : IUBTLog {
    override fun logDevTrace(trace: String?, userInfo: Map<String, Any>?) {
        PayConfig.payUtils?.payTraceLogImpl?.logDevTrace(trace, userInfo)
    }

    override fun logDevTrace(trace: String?) {
        PayConfig.payUtils?.payTraceLogImpl?.logDevTrace(trace, null)

    }

    /**
     * The body is empty, so exceptions passed here are not logged.
     */
    override fun logExceptionWithDevTrace(exception: Throwable, trace: String?) {

    }
}
