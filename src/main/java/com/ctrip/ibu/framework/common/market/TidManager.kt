/*
 * Records landing tids in a bounded, newest-first list kept in MMKV, and attaches the ones still
 * inside a retention window to an order when it is uploaded. The lazy singleton's init reads the
 * window length and the list size from Cargo config. It then restores the list and a map of failed
 * uploads from JSON, and clears the current tid once it is older than two days. saveTid filters a
 * tid, prepends it, persists it and publishes it to UbtUtil as "c_tid". uploadTid sends the
 * filtered list for an order and caches it in the map on failure, then resends every cached entry
 * and removes the ones that succeed.
 */
package com.ctrip.ibu.framework.common.market

import android.text.TextUtils
import com.ctrip.ibu.cargo.Cargo
import com.ctrip.ibu.framework.common.market.tid.OrderAttributionInfo
import com.ctrip.ibu.framework.common.market.tid.OrderTidInfo
import com.ctrip.ibu.framework.common.market.tid.buildRequest
import com.ctrip.ibu.framework.common.market.tid.TidUploadRequest
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.network.IbuNetworkCallback
import com.ctrip.ibu.network.IbuNetworkClient
import com.ctrip.ibu.network.IbuNetworkResult
import com.ctrip.ibu.network.response.IbuResponsePayload
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.util.LinkedList

/**
 * 国际 tid 管理器
 */
class TidManager private constructor() {

    /**
     * Keys into the MMKV store; TID_MAP_MMKEY and mmkv are internal, so other code in the module
     * can read the same cached map.
     */
    private var TID_LIST_MMKEY = "TID_LIST_MMKEY"
    internal var TID_MAP_MMKEY = "TID_ATTRIBUTION_MAP_MMKEY"
    internal var mmkv: MMKV? = MMKV.defaultMMKV()
    private var TID_NOW_MMKEY = "TID_NOW_MMKEY"
    private var TID_STORE_TIME_MMKEY = "TID_STORE_TIME_MMKEY"

    //  tid 过期时间 2天
    private var EXPIRE_TIME_TID: Long = 2 * 24 * 60 * 60 * 1000L

    // 用户落地后到下单行为的保留时间
    private var EXPIRE_TIME: Long

    // 落地记录留存条数
    private var TID_NUMS: Int

    /**
     * Time of the last call that passed the one-second throttle in saveTid; it starts at 0, so the
     * first call always passes.
     */
    private var lastDate: Long = 0L

    // 落地信息列表
    private var tidList: LinkedList<OrderAttributionInfo>

    // 订单归因信息记录列表
    internal var tidMap: HashMap<Long, OrderTidInfo>

    init {

        // Both values arrive as strings, days and entry count; an empty or missing value falls
        // back to 7 days and 20 entries.
        var expireTime = Cargo.engine()
            .appId("37")
            .locale("en-US")
            .key("key.common.market.tid.time")
            .getValue() as String?
        var tidNums = Cargo.engine()
            .appId("37")
            .locale("en-US")
            .key("key.common.market.tid.nums")
            .getValue() as String?

        if (TextUtils.isEmpty(expireTime)) {
            expireTime = "7"
        }

        if (TextUtils.isEmpty(tidNums)) {
            tidNums = "20"
        }

        // Days become milliseconds, e.g. "7" gives 7 * 86,400,000 = 604,800,000 ms; toLong and
        // toInt throw NumberFormatException on a non-numeric config value.
        EXPIRE_TIME = expireTime!!.toLong() * 24 * 60 * 60 * 1000
        TID_NUMS = tidNums!!.toInt()

        // An empty stored string, which is also the default when the key is absent, gives an empty
        // collection instead of being parsed.
        val tidListStr = mmkv?.decodeString(TID_LIST_MMKEY, "")
        tidList = if (
            !TextUtils.isEmpty(tidListStr)
        ) {
            Gson().fromJson(
                tidListStr, object : TypeToken<LinkedList<OrderAttributionInfo>>() {}.type
            )
        } else LinkedList()
        val tidMapStr = mmkv?.decodeString(TID_MAP_MMKEY, "")
        tidMap = if (!TextUtils.isEmpty(tidMapStr)) {
            Gson().fromJson(
                tidMapStr, object : TypeToken<HashMap<Long, OrderTidInfo>>() {}.type
            )
        } else HashMap()

        // Runs before the next line, so an expired current tid is blanked before its value is
        // published to UbtUtil.
        checkTidIfExpired()
        UbtUtil.updateUbtEnvVar("c_tid", mmkv?.decodeString(TID_NOW_MMKEY, ""))
    }


    /**
     * A missing store time reads as 0, so with no saved tid the gap always exceeds two days and
     * the current tid is blanked. Entries in tidList are not touched here; uploadTid filters them
     * by their own landingTime.
     */
    fun checkTidIfExpired() {
        val storedTime = mmkv?.decodeLong(TID_STORE_TIME_MMKEY, 0L) ?: 0L
        val now = System.currentTimeMillis()
        if (now - storedTime > EXPIRE_TIME_TID) {
            mmkv?.encode(TID_NOW_MMKEY, "")
            UbtUtil.updateUbtEnvVar("c_tid", "")
        }
    }


    companion object {

        /**
         * Kotlin's default lazy is synchronized, so one instance is built on first access.
         */
        val instance: TidManager by lazy { TidManager() }
    }

    // Save tid
    fun saveTid(tid: String?) {
        // 空数据过滤
        if (TextUtils.isEmpty(tid)) {
            return
        }
        // 丢弃高频调用
        val time = System.currentTimeMillis()
        // E.g. a call at 1,000,500 ms after one accepted at 1,000,000 ms gives 500 < 1000 and is
        // dropped.
        if (time - lastDate < 1000L) {
            return
        }
        // Set before the format check, so a malformed tid also blocks other calls for the next
        // second.
        lastDate = time
        // 检查 tid 是否符合格式，大写字母 ( A-Z ) 和小写字母 ( a-z ) 和下划线 __
        if (tid!!.length <= 5 || !tid.contains('_') ||
            !(tid.first().toChar() in 'a'..'z' || tid.first().toChar() in 'A'..'Z')
        ) {
            // The check rejects tids of 5 characters or fewer, tids with no underscore, and tids
            // not starting with an ASCII letter. So "ab_cd" fails and "ab_cde" passes. A rejected
            // tid is logged but not stored.
            UbtUtil.logDevTrace("223095", mapOf("landingId" to tid, "landingTime" to time.toString()))
            return
        }
        //更新列表,长度达到 TID_NUMS 删掉最后一个
        if (tidList.size >= TID_NUMS) {
            // Dropping the oldest entry before the prepend keeps the size at most TID_NUMS, with
            // index 0 always the newest landing.
            tidList.removeLast()
        }
        tidList.addFirst(OrderAttributionInfo(tid, time))

        // The list, the current tid and its time are written together; lastDate equals time at
        // this point.
        mmkv?.encode(TID_LIST_MMKEY, Gson().toJson(tidList))
        mmkv?.encode(TID_NOW_MMKEY, tid)
        mmkv?.encode(TID_STORE_TIME_MMKEY, lastDate)

        UbtUtil.logDevTrace("222693", mapOf("newLandingId" to tid, "landingTime" to time.toString()))
        UbtUtil.updateUbtEnvVar("c_tid", tid)
    }

    /**
     * @param orderId 订单号
     * @param model 订单类型
     */
    fun uploadTid(orderId: Any?, model: Any?) {
        // A non-number orderId is parsed from its string form; null becomes "null", and toLong
        // throws on it.
        var oid = if (orderId is Number) orderId.toLong() else
            orderId.toString().toLong()
        UbtUtil.logDevTrace("223812", mapOf("orderId" to orderId.toString(), "orderType" to model.toString()))
        var orderType = model.toString()
        val time = System.currentTimeMillis()
        //从历史记录中取出当前时间记录和订单时间相关联，组成 tid 上报数组
        var tidUpload = tidList.filter {
            // E.g. with a 7-day window, a landing 8 days old is left out of the upload but stays
            // in tidList.
            time - it.landingTime < EXPIRE_TIME
        }
        IbuNetworkClient.get().sendRequest(
            TidUploadRequest(oid, orderType, time, tidUpload).buildRequest(),
            object : IbuNetworkCallback<IbuResponsePayload> {
                override fun onNetworkResult(result: IbuNetworkResult<IbuResponsePayload>) {
                    if (result.isSuccessful()) {
                        UbtUtil.logDevTrace("222694", mapOf(
                            "orderId" to orderId,
                            "orderType" to orderType,
                            "tidList" to Gson().toJson(tidUpload)
                        ))
                    } else {
                        //上报失败,缓存map
                        tidMap[oid] = OrderTidInfo(orderType, tidUpload)
                        // The failed upload is cached under its order id, replacing any earlier
                        // entry for that order, and the map is persisted.
                        mmkv?.encode(TID_MAP_MMKEY, Gson().toJson(tidMap))
                    }
                    if (tidMap.size == 0) {
                        return
                    }
                    // Runs after success or failure, so an entry cached just above is resent at
                    // once; every resend uses this upload's time.
                    for ((orderId, orderTidInfo) in tidMap) {
                        IbuNetworkClient.get().sendRequest(
                            TidUploadRequest(
                                orderId, orderTidInfo.orderType,
                                time, orderTidInfo.attributionInfoList
                            ).buildRequest(),
                            object : IbuNetworkCallback<IbuResponsePayload> {
                                override fun onNetworkResult(result: IbuNetworkResult<IbuResponsePayload>) {
                                    if (result.isSuccessful()) {
                                        // Only a successful resend removes its entry and rewrites
                                        // the stored map; failed resends stay cached for the next
                                        // uploadTid.
                                        tidMap.remove(orderId)
                                        mmkv?.encode(TID_MAP_MMKEY, Gson().toJson(tidMap))
                                        UbtUtil.logDevTrace("222694", mapOf(
                                            "orderId" to orderId,
                                            "orderType" to orderTidInfo.orderType,
                                            "tidList" to Gson().toJson(orderTidInfo.attributionInfoList)
                                        ))
                                    }
                                }
                            }
                        )
                    }
                }
            }
        )
    }
}
