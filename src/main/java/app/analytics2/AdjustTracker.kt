/*
 * Sends named events to Adjust and then mirrors each sent event to a UBT dev trace. The name is
 * lowercased and looked up in a name-to-token map built once on first use, from the remote config
 * category AdjustEventToken or else from the bundled adjust_events.json asset. Names without a
 * token are dropped silently. Otherwise data entries become both callback and partner parameters,
 * revenue is set when both ad_revenue and ad_currency are present, and a stored register email is
 * attached.
 */
package app.analytics2

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eltatro.base.component.ubt.UbtUtil
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.LogUtil
import app.locale.UserProfileStore
import app.util2.StringUtils
import java.io.IOException
import java.util.HashMap

/**
 * Adjust统计工具类
 * 使用AdjustEvent API
 */
object AdjustTracker {
    
    // 延迟初始化的事件Token映射
    private val eventTokens: Map<String, String>? by lazy { loadEventTokens() }
    
    /**
     * 记录基础事件（无参数）
     * @param eventName 事件名称
     */
    fun trackEvent(eventName: String) {
        trackEventWithData(eventName, null)
    }
    
    /**
     * 记录事件并传递数据参数
     * @param eventNameOrigin 事件名称
     * @param data 事件参数数据
     */
    fun trackEventWithData(eventNameOrigin: String, data: Map<String, Any>?) {
        // Any failure, such as a null token map or a non-numeric ad_revenue, ends in the catch
        // below, so nothing goes to Adjust or UBT for that call.
        try {
            // 检查事件名称是否有效
            if (StringUtils.isEmpty(eventNameOrigin)) {
                return
            }
            
            // 获取事件Token（使用小写事件名称查找）
            val eventKeyLowercase = eventNameOrigin.lowercase()
            // Keys are stored lowercased by loadEventTokens, so "Purchase" and "PURCHASE" both
            // match "purchase"; if loading returned null, that cached null makes !! throw here on
            // every call.
            val eventToken = if (eventTokens!!.containsKey(eventKeyLowercase)) {
                eventTokens!![eventKeyLowercase].toString()
            } else {
                ""
            }
            
            // Unknown names stop here, before both the Adjust send and the UBT trace.
            if (StringUtils.isEmpty(eventToken)) {
                return
            }

            
            // 创建Adjust事件
            val adjustEvent = AdjustEvent(eventToken)

            // Revenue is set only when both keys exist; both keys also stay in data and are sent
            // again as parameters below.
            if (hasRevenueData(data)) {
                adjustEvent.setRevenue(
                    data!!["ad_revenue"].toString().toDouble(),
                    data["ad_currency"].toString()
                )
            }


            val email = UserProfileStore.getRegisterEmail(
                FoundationContextHolder.context
            )
            if (!StringUtils.isEmpty(email)) {
                adjustEvent.addCallbackParameter("register_email", email)
            }

            // 添加所有其他参数（af_ 前缀替换为 ad_）
            data?.forEach { (key, value) ->
                adjustEvent.addCallbackParameter(mapAfEventName(key), value.toString())
                // Keys starting with af_ are renamed by mapAfEventName for both parameter kinds;
                // values are sent in their toString form.
                adjustEvent.addPartnerParameter(mapAfEventName(key), value.toString())
            }

            // 发送Adjust事件
            Adjust.trackEvent(adjustEvent)
            
            // 记录UBT埋点
            val ubtData = HashMap<String, Any?>()
            // The trace keeps the original-case name and the untranslated data map.
            ubtData["ClickKey"] = eventNameOrigin
            data?.let { ubtData["ClickValue"] = it }
            UbtUtil.logDevTrace("D_TP_adTrackEventV2", ubtData)
            
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.e("AdjustTrack", "logEvent error: $e")
        }
    }

    /**
     * 加载事件Token映射（优先使用远程配置，否则读取本地assets）
     */
    private fun loadEventTokens(): Map<String, String>? {
        // Only an IOException yields null; other exceptions leave the lazy value unset, so the
        // next access retries loading.
        try {
            val adjustEventTokenConfigModel =
                CtripMobileConfigManager.getMobileConfigModelByCategory("AdjustEventToken")
            val jsonArray = adjustEventTokenConfigModel?.configJSON()?.getJSONArray("eventToken")

            // A missing or empty remote array falls back to the asset, a JSON list of objects with
            // name and token fields; an entry lacking either makes !! throw.
            if (jsonArray == null || jsonArray.length() == 0) {
                val context = FoundationContextHolder.context
                val jsonString = context.assets.open("adjust_events.json").bufferedReader()
                    .use { it.readText() }
                val listType = object : TypeToken<List<Map<String, String>>>() {}.type
                val eventList: List<Map<String, String>> = Gson().fromJson(jsonString, listType)

                val tokens = mutableMapOf<String, String>()
                eventList.forEach { event ->
                    tokens[event["name"]!!.lowercase()] = event["token"]!!.lowercase()
                }
                return tokens
            }
            val tokens = mutableMapOf<String, String>()
            // Names and tokens are both lowercased; a later entry with the same lowercased name
            // replaces an earlier one.
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                tokens[jsonObject.getString("name").lowercase()] =
                    jsonObject.getString("token").lowercase()
            }

            return tokens
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    
    /**
     * 将参数名中的 af_ 替换为 ad_
     * @param originalName 原始参数名
     * @return 替换后的参数名
     */
    private fun mapAfEventName(originalName: String): String {
        // 如果名称以 af_ 开头，转换为 ad_
        return if (originalName.startsWith("af_")) {
            originalName.replace("af_", "ad_")
        } else {
            originalName
        }
    }
    
    /**
     * 检查是否包含营收数据
     * @param data 事件数据
     * @return 是否包含营收数据
     */
    private fun hasRevenueData(data: Map<String, Any>?): Boolean {
        return data != null &&
               data.containsKey("ad_revenue") &&
               data.containsKey("ad_currency")
    }
}
