package app.analytics2

import com.eltatro.base.component.ubt.UbtUtil
import java.util.HashMap

/**
 * AppsFlyer统计工具类
 * 只包含基础的埋点功能
 */
object AppsFlyerTracker {
    
    /**
     * 记录基础事件（无参数）
     * @param eventName 事件名称
     */
    fun trackEvent(eventName: String) {
        trackEventWithData(eventName, null)
    }
    
    /**
     * 记录事件并传递数据参数
     * @param eventName 事件名称
     * @param data 事件参数数据
     */
    fun trackEventWithData(eventName: String, data: Map<String, Any>?) {
        // This only writes a UBT record; nothing is sent to AppsFlyer here. ClickValue is omitted
        // when data is null.
        val ubtData = HashMap<String, Any?>()
        ubtData["ClickKey"] = eventName
        data?.let { ubtData["ClickValue"] = it }
        UbtUtil.logDevTrace("D_TP_afTrackEventV2", ubtData)
    }
}
