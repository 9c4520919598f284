/*
 * Records the marketing attribution ids aid, sid and ouid that arrive on a launch Bundle or in its
 * url query, and later sends them along with an order. processEncodeUrl passes the ids to
 * paramCheck. Valid ids are saved with a timestamp in key-value storage and copied into UBT
 * environment variables. Invalid ids are traced, and the UBT variables are blanked once the saved
 * ids have aged out. requestReportOffsiteOrderAttribution reads the saved ids back only while the
 * configured day window since the last save is open, and sends them through Service18768 in a
 * coroutine.
 */
package com.ctrip.ibu.framework.common.market

import android.os.Bundle
import com.ctrip.ibu.cargo.Cargo
import com.ctrip.ibu.framework.common.coroutines.applicationSafeScope
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.framework.common.util.mmkvValue
import com.ctrip.ibu.framework.router.routertools.trace.IBURouterDeepLinkTrace
import com.ctrip.ibu.network.response.AckCodeType
import com.ctrip.ibu.utility.CTLog
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.foundation.storage.CTKVStorage
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.regex.Matcher
import java.util.regex.Pattern

object InAppOrderAttrManager {

    /**
     * Passed to the PatchProxy.proxy call at the top of each method; when that call reports
     * isSupported, the method returns its result, or just returns, and skips its own body.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Storage key for the millisecond timestamp of the last accepted save; checkOrderFatigue
     * measures its window from this time.
     */
    private const val TIME_KEY = "trip_in_aid_trip_in_sid_TIME"
    private const val AID = "trip_in_aid"
    private const val SID = "trip_in_sid"
    /**
     * The constant is named OID, but the key itself, in storage and in the Bundle, is
     * trip_in_ouid.
     */
    private const val OID = "trip_in_ouid"
    private const val TAG = "IBUOrderAttributionTools-Trip"

    /**
     * Holds the latest report coroutine so that a new request can cancel it; it starts as a plain
     * Job, so the first cancel has nothing running to stop.
     */
    private var orderJob: Job? = Job()

    //判断订单是否在时间窗口内
    private fun checkOrderFatigue(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13929, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as Boolean
        }
        // No saved timestamp means nothing was ever accepted, so the window counts as closed.
        val timeIn = getLastTime() ?: return false
        return try {
            // configured window length in days
            val windowDay: String = Cargo.engine().appId("37").locale("en-US").key("key.common.market.inaid.time").value as String? ?: return false
            // Converts days to milliseconds: a configured "7" gives 7 * 86,400,000 = 604,800,000
            // ms, so ids saved 6 days ago still count. A missing value returns false above, and a
            // non-numeric one throws, which is caught as false.
            val windowTime = windowDay.toLong() * 24 * 60 * 60 * 1000
            System.currentTimeMillis() - timeIn < windowTime
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Blanks only the UBT variables; the ids and timestamp in key-value storage stay as they are.
     */
    private fun clearOrderInfo() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13935, arrayOf<Class<*>>()).isSupported) {
            return
        }
        UbtUtil.updateUbtEnvVar(AID, "")
        UbtUtil.updateUbtEnvVar(SID, "")
        UbtUtil.updateUbtEnvVar(OID, "")
    }


    private fun getLastTime(): Long? {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13931, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as Long?
        }
        // Read through the mmkvValue delegate under group TAG, the same group and key that
        // saveOrderInfo writes with setLong.
        val time by mmkvValue<Long>(TAG, TIME_KEY)
        return time
    }

    private fun getRecentOrderInfoMap(): Map<String, String?>? {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13934, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as Map<String, String?>?
        }
        // Ids come back only while the window is open; otherwise the caller reports with null ids.
        val isAfterClick: Boolean = checkOrderFatigue()
        if (!isAfterClick) {
            return null
        }
        val aid by mmkvValue<String>(TAG, AID)
        val sid by mmkvValue<String>(TAG, SID)
        val oid by mmkvValue<String>(TAG, OID)
        return mapOf(AID to aid, SID to sid, OID to oid)
    }

    private fun isNumeric(str: String): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(str), this, changeQuickRedirect, false, 13932, arrayOf<Class<*>>(String::class.java))
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The pattern accepts zero digits, so an empty string matches, but paramCheck rejects
        // empty values before calling this. Only ASCII digits pass, so "-12" and "1.5" fail.
        val pattern: Pattern = Pattern.compile("[0-9]*")
        val isNum: Matcher = pattern.matcher(str)
        if (!isNum.matches()) {
            return false
        }
        return true
    }

    private fun paramCheck(aid: String?, sid: String?, oid: String?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(aid, sid, oid), this, changeQuickRedirect, false, 13933, arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java))
        if (result.isSupported) {
            return result.result as Boolean
        }

        // A null or empty id fails here, and this check also smart-casts all three to non-null for
        // the length checks below.
        if (aid.isNullOrEmpty() || sid.isNullOrEmpty() || oid.isNullOrEmpty()) return false;

        // aid and sid must each be 4 to 20 digits, while oid may be up to 256 characters of any
        // kind. For example, "1234", "56789", "x" passes, but an aid of "123" fails.
        return  aid.length >= 4
                && aid.length <= 20
                && sid.length >= 4
                && sid.length <= 20
                && oid.length <= 256
                && isNumeric(aid)
                && isNumeric(sid)
    }

    private fun processAidSidOid(aid: String?, sid: String?, oid: String?) {
        if (PatchProxy.proxy(arrayOf(aid, sid, oid), this, changeQuickRedirect, false, 13937, arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java)).isSupported) {
            return
        }
        // The same timestamp is used for the save and for the failure trace.
        val newOrderTimeStamp = System.currentTimeMillis()
        if (paramCheck(aid, sid, oid)) {
            saveOrderInfo(aid, sid, oid, newOrderTimeStamp)
        } else {
            // Invalid input never overwrites the saved ids; the UBT variables are blanked only if
            // the earlier ids are already outside the window.
            val isOldOrderInfoInvalid = checkOrderFatigue().not()
            if (isOldOrderInfoInvalid) {
                clearOrderInfo()
            }
            InAppOrderInfoTrace.orderCheckAidSidTrace(
                aid, sid, oid, newOrderTimeStamp
            )
        }
    }

    private fun saveOrderInfo(aid: String?, sid: String?, oid: String?, lastTime: Long) {
        if (PatchProxy.proxy(arrayOf<Any?>(aid, sid, oid, lastTime), this, changeQuickRedirect, false, 13930, arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, java.lang.Long.TYPE)).isSupported) {
            return
        }
        CTLog.i("MarketOrderInfoCall", "aid:$aid,sid:$sid,oid:$oid")
        // Storage is written before the UBT variables, so later reads and the tracking environment
        // carry the same values.
        CTKVStorage.getInstance().setString(TAG, AID, aid)
        CTKVStorage.getInstance().setString(TAG, SID, sid)
        CTKVStorage.getInstance().setString(TAG, OID, oid)
        CTKVStorage.getInstance().setLong(TAG, TIME_KEY, lastTime)
        UbtUtil.updateUbtEnvVar(AID, aid)
        UbtUtil.updateUbtEnvVar(SID, sid)
        UbtUtil.updateUbtEnvVar(OID, oid)

        InAppOrderInfoTrace.orderUpdateAidSidTrace(aid, sid, oid, lastTime)
    }

    /**
     * Numbers are truncated by toLong, so 2.9 gives 2. Anything else is parsed from its toString,
     * so "123" gives 123, while "12a" or an out-of-range value gives null instead of throwing.
     */
    fun orderIdToLong(orderId: Any): Long? {
        val result = PatchProxy.proxy(arrayOf<Any?>(orderId), this@InAppOrderAttrManager, changeQuickRedirect, false, 13939, arrayOf<Class<*>>(java.lang.Object::class.java))
        if (result.isSupported) {
            return result.result as Long?
        }
        return runCatching {
            when (val value = orderId) {
                is Number -> value.toLong()
                else -> value.toString().toLong()
            }
        }.getOrNull()
    }

    fun processEncodeUrl(param: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(param), this, changeQuickRedirect, false, 13936, arrayOf<Class<*>>(android.os.Bundle::class.java)).isSupported) {
            return
        }
        if (param == null) {
            return
        }

        val aid = param.getString("trip_in_aid")
        val sid = param.getString("trip_in_sid")
        val oid = param.getString("trip_in_ouid")
        // Bundle extras take priority. All three must be present, and present but empty values
        // still go on to fail paramCheck.
        if (aid != null && sid != null && oid != null) {
            processAidSidOid(aid, sid, oid)
        } else {
            val origin = param.getString("url")
            if (origin != null) {
                val queryParams: Map<String?, String?> = IBURouterDeepLinkTrace.getQueryMap(origin)
                val deepLinkAid: String? = queryParams["trip_in_aid"]
                val deepLinkSid: String? = queryParams["trip_in_sid"]
                val deepLinkOid: String? = queryParams["trip_in_ouid"]
                // From the url query, one non-empty id is enough to start processing; the missing
                // ids then fail validation and take the trace path.
                if (!deepLinkAid.isNullOrEmpty() || !deepLinkSid.isNullOrEmpty() || !deepLinkOid.isNullOrEmpty()) {
                    processAidSidOid(deepLinkAid, deepLinkSid, deepLinkOid)
                }
            }
        }

    }

    fun requestReportOffsiteOrderAttribution(orderType: String?, orderId: Long?, orderStage: String?) {
        if (PatchProxy.proxy(arrayOf(orderType, orderId, orderStage), this, changeQuickRedirect, false, 13938, arrayOf<Class<*>>(String::class.java, java.lang.Long::class.java, String::class.java)).isSupported) {
            return
        }
        // Read before launching, so the coroutine sends the ids as they were when the request was
        // made.
        val oldOrderInfoList = getRecentOrderInfoMap()
        val aid = oldOrderInfoList?.get(AID)
        val sid = oldOrderInfoList?.get(SID)
        val oid = oldOrderInfoList?.get(OID)
        // Cancels the previous report coroutine, so a quick second request replaces the first.
        orderJob?.cancel()
        orderJob = applicationSafeScope.launch {
            val timestamp = System.currentTimeMillis()
            // getLastTime is read again inside the coroutine and may differ from the window check
            // above if a save happened in between.
            val payload = Service18768.reportOffsiteOrderAttribution(
                aid,
                sid,
                oid,
                timestamp,
                orderType,
                orderId,
                getLastTime(),
                orderStage
            )

            // Only a Success ack is traced; a null payload or any other ack is dropped without a
            // retry.
            val code = payload?.responseStatus?.ack
            if (code == AckCodeType.Success) {
                InAppOrderInfoTrace.orderReportAidSidTrace(
                    orderId.toString(), orderType, aid, sid, oid, getLastTime()
                )
            }
        }

    }
}
