/*
 * Logs an event with its Bundle to Firebase Analytics, using an instance created lazily from the
 * application context on first call, then records the same name and the bundle converted to a map
 * as a UBT dev trace.
 */
package app.analytics2

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.util.BundleUtil
import ctrip.foundation.FoundationContextHolder
import java.util.HashMap

/**
 * Firebase统计工具类
 * 用于数据分析和统计
 */
object FirebaseTracker {
    
    // 延迟初始化Firebase分析实例
    private val analytics by lazy { createAnalytics() }
    
    /**
     * 获取Firebase分析实例
     */
    private fun createAnalytics(): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(FoundationContextHolder.context)
    }
    
    /**
     * 记录事件（带Bundle参数）
     * @param eventName 事件名称
     * @param bundle 事件参数包
     */
    fun logEvent2(eventName: String, bundle: Bundle) {
        // The UBT trace below always follows this Firebase call.
        analytics.logEvent(eventName, bundle)
        
        // 同时记录UBT埋点
        val ubtData = HashMap<String, Any?>()
        ubtData["ClickKey"] = eventName
        ubtData["ClickValue"] = BundleUtil.bundleToMap(bundle)
        UbtUtil.logDevTrace("D_TP_firebaseLogEventV2", ubtData)
    }
}
