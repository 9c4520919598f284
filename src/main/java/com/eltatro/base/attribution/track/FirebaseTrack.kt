/*
 * Forwards an event and its Bundle to Firebase Analytics, then logs the same name and parameters
 * as a UbtUtil trace; the FirebaseAnalytics instance is created on the first trackEvent call.
 */
package com.eltatro.base.attribution.track

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.util.BundleUtil
import ctrip.foundation.FoundationContextHolder
import java.util.HashMap

/**
 * 基础事件追踪工具类
 * 功能：统一处理应用内事件追踪，集成Firebase Analytics
 */
object FirebaseTrack {

    // 懒加载的Firebase Analytics实例
    private val mFirebaseInstance: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(FoundationContextHolder.context)
    }

    /**
     * 事件追踪入口方法
     * @param eventName 事件名称
     * @param bundle 事件参数
     */
    fun trackEvent(eventName: String, bundle: Bundle) {
        mFirebaseInstance.logEvent(eventName, bundle)
        val paramsMap = HashMap<String, Any>()
        paramsMap["ClickKey"] = eventName
        // BundleUtil converts the Bundle so the trace carries the parameters sent to Firebase.
        paramsMap["ClickValue"] = BundleUtil.bundleToMap(bundle)
        UbtUtil.logTrace("D_TP_firebaseLogEventV2", paramsMap)
    }
}
