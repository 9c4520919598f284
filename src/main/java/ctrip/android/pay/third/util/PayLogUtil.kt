/*
 * Builds flat key-value maps for payment trace events and hands them to PayThirdTools.ubtLog when
 * it is set; when it is null, nothing is sent. Public entry points merge the caller's map over the
 * base map from getTraceExt. getTraceMap then copies the result and stamps the fixed fields before
 * the event goes to logDevTrace. Errors while building are swallowed, so tracing never throws into
 * the caller.
 */
package ctrip.android.pay.third.util

import app.context.PayConfig
import ctrip.android.pay.third.PayThirdTools
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object PayLogUtil {
    var order: Int = 0

    /**
     * The first matching PayConfig check wins; "trip" is the fallback.
     */
    private fun getCompany(): String {
        return when {
            PayConfig.isAppId5086() -> "trainpal"
            PayConfig.isAppId5302 -> "travel"
            else -> "trip"
        }
    }

    /**
     * Returns a fresh HashMap so callers may add keys; "extend" is added only when non-blank.
     */
    private fun getTraceExt(extend: String? = ""): MutableMap<String, Any?> {
        val ext = HashMap<String, Any?>()
        ext.put("cashVersion", "A")

        if (!extend.isNullOrBlank()) {
            ext.put("extend", extend)
        }
        return ext
    }

    @Suppress("UNCHECKED_CAST")
    private fun getTraceMap(traceName: String?, userInfo: Map<String, Any?>?): Map<String, Any> {
        // Works on a copy, so the caller's map is never changed.
        val traceMap: HashMap<String, Any?> = if (userInfo == null) HashMap() else HashMap(userInfo)
        try {
            traceMap["plat"] = "native"
            traceMap["company"] = "trip"
            // A caller-supplied "type" is kept; 6 is only the default.
            if (!traceMap.containsKey("type")) {
                traceMap["type"] = 6    //int    业务ID，传6
            }
            // Copies the value even when "merchantId" is present but null.
            if (traceMap.containsKey("merchantId")) {
                traceMap["merchId"] = traceMap["merchantId"]
            }
            traceMap["chainName"] = traceName
            traceMap["logTime"] = getDateStringHHMM()

            // A non-String, missing or blank devOriKey falls back to traceName; nativeDevTrace
            // supplies its key here, so that key is kept.
            val oldOriKey = traceMap["devOriKey"] as? String
            if (oldOriKey.isNullOrBlank()) {
                traceMap["devOriKey"] = traceName
            }
            traceMap["company"] = getCompany()
            traceMap["business"] = "native_payment_ibu"
        } catch (e: Exception) {
        }
        // The unchecked cast lets null values, such as a null traceName, pass through.
        return traceMap as Map<String, Any>
    }

    fun devTrace(userInfo: Map<String, Any?>? = null) {
        var mUserInfo = userInfo
        try {
            mUserInfo = if (mUserInfo != null) {
                // On duplicate keys the right-hand map wins, so a caller's "cashVersion" replaces
                // "A".
                getTraceExt() + mUserInfo
            } else {
                getTraceExt()
            }
        } catch (e: Exception) {
        }
        PayThirdTools.ubtLog?.logDevTrace("o_pay_native_info", getTraceMap("o_pay_native_info", mUserInfo))
    }

    /**
     * Builds a new formatter on each call and uses the device time zone; returns "" on failure.
     */
    fun getDateStringHHMM(): String {
        return try {
            val millis = System.currentTimeMillis()
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
            formatter.timeZone = TimeZone.getDefault()
            formatter.format(millis)
        } catch (e: Exception) {
            ""
        }
    }

    fun getUserInfoMap(data: String?): MutableMap<String, Any> {
        val traceMap = HashMap<String, Any>()
        if (!data.isNullOrBlank()) {
            traceMap.put("data", data)
        }
        traceMap.put("cashVersion", "A")
        return traceMap
    }

    /**
     * Wraps the string via getUserInfoMap, then uses the map overload.
     */
    fun logDevTrace(traceName: String?, data: String?) {
        logDevTrace(traceName, getUserInfoMap(data))
    }

    fun logException(errorName: String? = null, exception: Throwable?, extInfo: Map<String, *>? = getTraceExt()) {
        mutableMapOf<String, Any?>(
                "errorName" to (errorName ?: "")
        ) + (extInfo ?: getTraceExt())
    }

    /**
     * 错误日志需打点写入dev时使用,否则使用logException
     */
    fun logExceptionWithDevTrace(traceName: String?, exception: Throwable?) {
        val extInfo = getTraceExt()
        logException(traceName, exception, extInfo)

        // extInfo is mutable, so the stack trace is added after logException; a null exception
        // yields "null".
        extInfo["exception"] = exception?.stackTrace.contentToString()
        logDevTrace(traceName, extInfo)
    }

    fun logTraceCostTime(traceName: String?, timeCost: Long?) {
        val extInfo = getTraceExt()
        extInfo["timeCost"] = timeCost
    }

    fun logPage(traceName: String?, userInfo: Map<String, *>?) {
        val extInfo = getTraceExt()
        if (userInfo?.isNotEmpty() == true) {
            extInfo + userInfo
        }
        if (!traceName.isNullOrBlank()) {
            PayThirdTools.ubtLog
        }
    }

    fun logDevTrace(traceName: String?, userInfo: Map<String, *>?) {
        var mUserInfo = userInfo
        if (traceName.isNullOrBlank()) return
        try {
            mUserInfo = if (mUserInfo != null) {
                getTraceExt() + mUserInfo
            } else {
                getTraceExt()
            }
        } catch (e: Exception) {
        }
        PayThirdTools.ubtLog?.logDevTrace(traceName!!, getTraceMap(traceName, mUserInfo))
    }

    fun logDevTrace(traceName: String?) {
        logDevTrace(traceName, getTraceExt())
    }

    /**
     * Merge order is base, then devOriKey, then customInfo, so customInfo can replace devOriKey.
     */
    fun nativeDevTrace(key: String, customInfo: Map<String, Any?>? = null) {
        var userInfo: Map<String, Any?> = hashMapOf<String, Any?>("devOriKey" to key)
        try {
            userInfo = getTraceExt() + userInfo
            customInfo?.let {
                userInfo = userInfo + customInfo
            }
        } catch (e: Exception) {
        }
        PayThirdTools.ubtLog?.logDevTrace("o_pay_native_info", getTraceMap("o_pay_native_info", userInfo))
    }
}
