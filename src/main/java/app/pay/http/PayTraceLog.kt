package app.pay.http

/**
 * The host's trace and monitor logging for the pay module (IPayUtils.getPayTraceLogImpl).
 */
interface PayTraceLog {
    fun logDevTrace(traceName: String?, userInfo: Map<String, *>?)

    fun logPageView(traceName: String?, userInfo: Map<String, Any?>?)

    fun logTrace(traceName: String?, userInfo: Map<String, *>?)

    fun logMonitor(name: String?, level: String?, desc: String?, business: String?, extend: HashMap<String, *>?)
}
