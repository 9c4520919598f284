/*
 * Maps app event names to Adjust event tokens, sends events to Adjust, then records a matching
 * trace through UbtUtil. The name-to-token table is built once, on first use of eventMapping. It
 * comes from the remote "AdjustEventToken" config or, when that has no entries, from the bundled
 * adjust_events.json asset. Names and tokens are lowercased so lookups ignore case. trackEvent
 * delegates to trackEventWithParams, which resolves the token, attaches revenue, the registered
 * email and each param, and logs any exception instead of throwing.
 */
package com.eltatro.base.attribution.track

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.util.util.StringUtils
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.LogUtil
import app.locale.UserProfileStore
import java.io.IOException
import java.util.HashMap
import java.util.Locale

/**
 * Adjust事件跟踪工具类
 * 功能：根据配置动态映射事件名称到Adjust的token，支持从配置文件或本地资源文件加载映射关系，提供事件追踪能力
 */
object AdjustTrack {

    // 通过属性委托实现懒加载
    private val eventMapping: Map<String, String>? by lazy {
        // Kotlin's lazy caches whatever this returns, including null after an IOException, so that
        // load is not retried; an exception thrown out of the loader leaves the value unset and
        // the next access tries again.
        loadEventMapping()
    }

    /**
     * 检查是否包含收入相关参数
     * @param params 事件参数
     * @return 是否包含ad_revenue和ad_currency
     */
    private fun hasRevenueParams(params: Map<String, Any>?): Boolean {
        return params?.let {
            it.containsKey("ad_revenue") && it.containsKey("ad_currency")
        } ?: false
    }

    /**
     * 加载事件映射表
     * @return Map<String, String> key为事件名称，value为对应的token
     * 实现流程：
     * 1. 尝试从CtripMobileConfigManager获取AdjustEventToken配置
     * 2. 判断是否获取到事件配置，如果没有，从本地json文件加载
     * 3. 将事件名称和token转换为小写保存到映射表
     */
    private fun loadEventMapping(): Map<String, String>? {
        try {
            val mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("AdjustEventToken")
            val eventTokenArray = mobileConfigModel?.configJSON()?.getJSONArray("eventToken")
            // Falls back to the local asset when the config model, its JSON or the array is null,
            // or when the array is empty.
            if (eventTokenArray != null && eventTokenArray.length() != 0) {
                val map = mutableMapOf<String, String>()
                for (i in 0 until eventTokenArray.length()) {
                    val eventJson = eventTokenArray.getJSONObject(i)
                    val name = eventJson.getString("name").lowercase(Locale.ROOT)
                    val token = eventJson.getString("token").lowercase(Locale.ROOT)
                    // A later entry with the same lowercased name overwrites an earlier one.
                    map[name] = token
                }
                return map
            } else {
                FoundationContextHolder.context.assets.open("adjust_events.json").use { inputStream ->
                    val json = inputStream.bufferedReader().use { it.readText() }
                    val gson = Gson()
                    val eventMappingFromLocal: List<Map<String, String>> = gson.fromJson(json, EventTokenListToken().type)
                    val cacheEvent = mutableMapOf<String, String>()
                    eventMappingFromLocal.forEach {
                        // The !! throws NullPointerException for an entry lacking name or token;
                        // that is not an IOException, so it escapes this method.
                        val name = it["name"]!!.lowercase(Locale.ROOT)
                        val token = it["token"]!!.lowercase(Locale.ROOT)
                        cacheEvent[name] = token
                    }
                    return cacheEvent
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 将Adjust参数名转换为SDK使用的格式
     * @param paramName 原始参数名
     * @return 转换后的参数名
     */
    private fun toAdjustParamName(paramName: String): String {
        // 如果参数名以af_开头，替换为ad_
        return if (paramName.startsWith("af_")) {
            paramName.replace("af_", "ad_")
        } else {
            paramName
        }
    }

    /**
     * 跟踪基础事件
     * @param eventName 事件名称
     */
    fun trackEvent(eventName: String) {
        trackEventWithParams(eventName, null)
    }

    /**
     * 跟踪带参数的事件
     * @param eventNameOrigin 事件名称（将被转换为小写）
     * @param params 事件参数，键值对形式
     * 实现流程：
     * 1. 将事件名称转换为小写
     * 2. 根据事件名称从映射表中获取对应的token
     * 3. 创建AdjustEvent对象
     * 4. 如果包含收入相关参数（ad_revenue和ad_currency），则设置收入
     * 5. 添加所有事件参数作为回调参数和合作伙伴参数
     * 6. 跟踪事件
     */
    fun trackEventWithParams(eventNameOrigin: String, params: Map<String, Any>?) {
        try {
            if (StringUtils.isEmpty(eventNameOrigin)) {
                return
            }
            val eventName = eventNameOrigin.lowercase(Locale.ROOT)
            // Lookup uses the lowercased name, e.g. "Purchase" finds key "purchase"; an unmapped
            // name gives an empty token and the method returns without sending anything. If
            // eventMapping is null, the !! throws and the catch at the end logs it.
            val eventToken = if (eventMapping!!.containsKey(eventName)) eventMapping!![eventName].toString() else ""
            if (StringUtils.isEmpty(eventToken)) {
                return
            }
            val adjustEvent = AdjustEvent(eventToken)

            if (hasRevenueParams(params)) {
                val adjustRevenue = params!!["ad_revenue"]
                val adjustCurrency = params["ad_currency"]
                // Both values go through toString, so revenue may be a number or a numeric string;
                // a non-numeric value throws NumberFormatException, caught below, and the event is
                // not sent.
                adjustEvent.setRevenue(adjustRevenue.toString().toDouble(), adjustCurrency.toString())
            }

            val email = UserProfileStore.getRegisterEmail(FoundationContextHolder.context)
            if (!StringUtils.isEmpty(email)) {
                adjustEvent.addCallbackParameter("register_email", email)
            }

            // 添加参数，同时支持callback和partner参数
            params?.forEach { (key, value) ->
                val adjustKey = toAdjustParamName(key)
                // Keys pass through toAdjustParamName, so af_revenue becomes ad_revenue;
                // ad_revenue and ad_currency are also sent as ordinary parameters besides setting
                // revenue.
                adjustEvent.addCallbackParameter(adjustKey, value.toString())
                adjustEvent.addPartnerParameter(adjustKey, value.toString())
            }

            Adjust.trackEvent(adjustEvent)
            val paramsMap = HashMap<String, Any>()
            paramsMap["ClickKey"] = eventNameOrigin
            if (params != null) {
                paramsMap["ClickValue"] = params
            }
            // Runs only after Adjust.trackEvent returns, keyed by the original, non-lowercased
            // name.
            UbtUtil.logTrace("D_TP_adTrackEventV2", paramsMap)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.e("AdjustTrack", "logEvent error: $e")
        }

    }

    /**
     * 用于Gson解析本地事件映射列表的类型
     */
    class EventTokenListToken : TypeToken<List<Map<String, String>>>()

}
