/*
 * Holds host-supplied helpers for third-party components as mutable globals; common and payLoading
 * start null, while ubtLog defaults to forwarding dev traces to PayConfig's trace logger when it
 * is present.
 */
package ctrip.android.pay.third

import app.context.PayConfig
import ctrip.android.pay.third.interfaces.ICommon
import ctrip.android.pay.third.interfaces.IPayLoading
import ctrip.android.pay.third.interfaces.IUBTLog

/**
 *  第三方组件需要使用的类，需要接入方实现
 */
object PayThirdTools {

    var common: ICommon? = null

    var payLoading: IPayLoading? = null

    var ubtLog: IUBTLog? = object : IUBTLog {

        override fun logDevTrace(trace: String?, userInfo: Map<String, Any>?) {
            PayConfig.payUtils?.payTraceLogImpl?.logDevTrace(trace, userInfo)
        }

        override fun logDevTrace(trace: String?) {
            PayConfig.payUtils?.payTraceLogImpl?.logDevTrace(trace, null)
        }

        // This default logger drops exceptions.
        override fun logExceptionWithDevTrace(exception: Throwable, trace: String?) {
        }

    }
}
