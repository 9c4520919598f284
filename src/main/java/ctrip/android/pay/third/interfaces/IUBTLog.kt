/*
 * Logging contract for development traces, optionally with user info or an exception.
 */
package ctrip.android.pay.third.interfaces

interface IUBTLog {

    fun logDevTrace(trace: String?)

    fun logDevTrace(trace: String?, userInfo: Map<String, Any>?)

    fun logExceptionWithDevTrace(exception: Throwable, trace: String?)
}
