/*
 * Measures SMS-code entry time per key. Start and end timestamps go into two maps that are created
 * on first use. report turns the gap into a dev trace, and remove clears both entries for a key.
 */
package pay.sms

import ctrip.android.pay.base.util.LogUtil2
import ctrip.android.pay.base.util.PayTraceUtil

object SmsInputTimeTracker {

    private var startTimes: HashMap<String, Long>? = null
    private var endTimes: HashMap<String, Long>? = null

    // 记录开始时间
    fun recordStart(key: String?, time: Long?) {
        if (startTimes == null) startTimes = HashMap()
        // A null key becomes the empty string and a null time becomes 0, which elapsedTime reads
        // as not recorded.
        startTimes?.put(key ?: "", time ?: 0L)
    }

    // 记录结束时间
    fun recordEnd(key: String?, time: Long?) {
        if (endTimes == null) endTimes = HashMap()
        endTimes?.put(key ?: "", time ?: 0L)
    }

    // 计算耗时，只有结束时间时返回 -1
    private fun elapsedTime(key: String?): Long {
        val startTime = startTimes?.get(key ?: "") ?: 0L
        val endTime = endTimes?.get(key ?: "") ?: 0L
        // Without an end time the result is 0 minus the start, so a start of 1000 gives -1000.
        if (startTime == 0L && endTime != 0L) return -1L

        return endTime - startTime
    }

    // 移除记录
    fun remove(key: String?) {
        startTimes?.remove(key ?: "")
        endTimes?.remove(key ?: "")
    }

    // 上报
    fun report(key: String?) {
        val elapsedTime = elapsedTime(key)
        val pairMap = hashMapOf<String, Any>()
        pairMap["type"] = key ?: ""
        pairMap["inputTime"] = "${elapsedTime}ms"
        // 判断 是否是 自动读取 短信验证码
        pairMap["isAutoPaste"] = (elapsedTime <= 100).toString()
        PayTraceUtil.logDevTrace2("o_pay_sms_input_time", pairMap)
        LogUtil2.logDebug("PaySmsInputTimeUtils","inputTime:${elapsedTime}ms--------type:$key")
    }
}
