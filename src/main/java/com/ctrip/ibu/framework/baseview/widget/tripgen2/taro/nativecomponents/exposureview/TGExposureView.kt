/*
 * A frame layout that reports exposure events using parameters taken from a React "ubtData" map.
 * That map supplies the event key, an optional "data" payload and optional "ratio" and "time"
 * thresholds. The provider reads the page trace info each time it builds extra data. It fills
 * "business" and "fromPageId" from that trace info only when the payload set neither field.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.exposureview

import android.content.Context
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication.TripGen2NativeApi
import ctrip.foundation.collect.exposure.view.CtripExposureFrameLayout
import exposure.ExposureDataProvider

class TGExposureView(context: Context) : CtripExposureFrameLayout(context) {

    private val pageInfo: Map<String, Any?>
        get() = TripGen2NativeApi.traceInfo

    fun setUbtData(data: Map<String, Any?>?) {
        val ubtKey = data?.get("ubtKey") as? String
        // A null or empty ubtKey makes this condition true, because isEmpty() then returns null or
        // true. In that case no exposure parameters are set.
        if (ubtKey?.isEmpty() != false) {
            return
        }

        val dataMap = data?.get("data") as? Map<String, Any?>
        val mutableDic = dataMap?.toMutableMap() ?: mutableMapOf()
        val needFillBaseArgs =
            mutableDic["business"] == null && mutableDic["fromPageId"] == null
        this.setExposureParams(object : ExposureDataProvider {
            override fun customExtData(): Map<String, Any?> {
                // Both fields are copied together. If only pageAlias exists, fromPageId is stored
                // as null.
                if (needFillBaseArgs &&
                    (pageInfo["pageAlias"] != null || pageInfo["fromPageId"] != null)) {
                    mutableDic["business"] = pageInfo["pageAlias"]
                    mutableDic["fromPageId"] = pageInfo["fromPageId"]
                }
                return mutableDic
            }

            override fun customKey() = ubtKey

            override fun ignoreExposure() = false

            // The ratio falls back to 30 and the time to 200L. A fractional ratio is truncated, so
            // 45.7 becomes 45.
            override fun effectiveExposureRatio() = (data?.get("ratio") as? Number)?.toInt() ?: 30

            override fun effectiveTimeLimit() = (data?.get("time") as? Number)?.toLong() ?: 200L
        })
    }
}
