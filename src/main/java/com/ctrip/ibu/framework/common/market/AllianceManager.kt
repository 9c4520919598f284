/*
 * Keeps the alliance aid, sid and ouid and the source id in a lazily built AllianceStore, and each
 * of aid, sid and ouid is checked against a blacklist when read. If the stored pair is
 * blacklisted, it is swapped for the newest history entry that is not. updateAidSidOuid checks an
 * incoming pair and, when ouid is missing, derives one from the url, saves it locally and sends it
 * to the saveOuid service. It then writes the pair to the store and to a capped, newest-first
 * history, and pushes it to UBT env vars, Firebase and the event center. init copies stored values
 * and source ids into tracking and resends any ouid requests still saved locally.
 */
package com.ctrip.ibu.framework.common.market

import android.text.TextUtils
import com.ctrip.ibu.framework.common.market.alliance.AidSidHistoryBean
import com.ctrip.ibu.framework.common.market.alliance.AidSidOUidTracer
import com.ctrip.ibu.framework.common.trace.firebase.FirebaseAnalyticsUtil
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.framework.common.util.PreInstalledUtil
import com.ctrip.ibu.framework.common.util.SourceIdUtil
import com.ctrip.ibu.network.IbuNetworkCallback
import com.ctrip.ibu.network.IbuNetworkClient
import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.network.response.IbuResponsePayload
import com.ctrip.ibu.network.retry.IbuRetryPolicy
import com.ctrip.ibu.utility.ContextHolder
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Date
import java.util.LinkedList
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AllianceManager {

    /**
     * Seven days in milliseconds: 1000*60*60*24*7 = 604,800,000.
     */
    private const val EXPIRE_TIME = 1000L * 60 * 60 * 24 * 7
    private const val MAX_AID_NUMS = 10

    /**
     * On first access, calls cleanAidSidOuid when no store time exists or it is older than
     * EXPIRE_TIME; e.g. a value stored 8 days ago gives 691,200,000 > 604,800,000, so it is
     * cleared.
     */
    private val store: AllianceStore by lazy {
        AllianceStore().also {
            val time = it.storeTime
            if (time == null || Date().time - time.time > EXPIRE_TIME) {
                it.cleanAidSidOuid()
            }
        }
    }

    /**
     * Built once from the stored history, keeping only entries younger than EXPIRE_TIME; entries
     * are not re-checked for age after this load.
     */
    private val aidSidHistoryList: LinkedList<AidSidHistoryBean> by lazy {
        LinkedList<AidSidHistoryBean>().apply {
            val list = store.aidSidHistory.filter {
                Date().time - it.storeTime < EXPIRE_TIME
            }
            addAll(list)
        }
    }

    /**
     * Reading aid, sid or ouid can rewrite all three stored values through the blacklist check, so
     * two reads may differ; null comes back as an empty string.
     */
    @JvmStatic
    val aid: String
        get() {
            updateAidSidIfInBlackList()
            return store.aid ?: ""
        }

    @JvmStatic
    val ouid: String
        get() {
            updateAidSidIfInBlackList()
            return store.ouid ?: ""
        }

    @JvmStatic
    val sid: String
        get() {
            updateAidSidIfInBlackList()
            return store.sid ?: ""
        }

    /**
     * Unlike the other getters, this skips the blacklist check.
     */
    @JvmStatic
    val sourceId: String
        get() {
            return store.sourceId ?: ""
        }

    @JvmStatic
    fun init() {
        // Reading aid here is the first access that builds the lazy store and runs its expiry
        // check.
        UbtUtil.updateUbtEnvVar("c_un_aid", AllianceManager.aid)
        UbtUtil.updateUbtEnvVar("c_un_sid", AllianceManager.sid)
        UbtUtil.updateUbtEnvVar("c_un_ouid", AllianceManager.ouid)

        updateSourceId(SourceIdUtil.getSourceId(ContextHolder.sContext))
        updateOriginalSourceId(SourceIdUtil.getOriginalSourceId(ContextHolder.sContext))
        updatePreSourceId(PreInstalledUtil.getPreSourceId())
        FirebaseAnalyticsUtil.updateAidSidOuid(aid, sid, ouid)
        retrySendOuid()
    }

    private fun isInt(str: String?): Boolean {
        return str?.toIntOrNull() != null
    }

    /**
     * Loads saved requests on IO, then sends each one from Main; a null or empty list ends the
     * coroutine.
     */
    private fun retrySendOuid() {
        GlobalScope.launch(Dispatchers.Main) {
            val list = withContext(Dispatchers.IO) {
                return@withContext SaveOuidRequest.getOuidListFromLocal()
            }
            if (list.isNullOrEmpty()) {
                return@launch
            }

            list.forEach {
                sendOuid(it)
            }
        }
    }

    /**
     * Send and result events carry the same request hash code so they can be paired in tracing. On
     * failure the request stays in local storage and is sent again by the next init.
     */
    private fun sendOuid(saveOuidRequest: SaveOuidRequest) {
        val request = IbuRequest.Builder()
                .serviceCode("14524")
                .businessKey("saveOuid")
                .responseClass(IbuResponsePayload::class.java)
                .payload(saveOuidRequest)
                .retryPolicy(IbuRetryPolicy(3))
                .build()
        UbtUtil.trace("ibu_mkt_http_request_send", mapOf("service" to "14524/saveOuid", "requestHashCode" to request.hashCode()))
        val networkCallback = IbuNetworkCallback<IbuResponsePayload> { result ->
            val event = if (result.isSuccessful) "ibu_mkt_http_request_success" else "ibu_mkt_http_request_fail"
            UbtUtil.trace(event, mapOf("service" to "14524/saveOuid", "requestHashCode" to request.hashCode()))
            if (result.isSuccessful) {
                GlobalScope.launch(Dispatchers.IO) {
                    SaveOuidRequest.removeFromLocal(saveOuidRequest)
                }
            }
        }
        IbuNetworkClient.get().sendRequest(request, networkCallback)
    }

    /**
     * Takes the first history entry that is not blacklisted, which is the most recent because
     * history is prepended; with none left, all three values are set to empty strings.
     */
    private fun updateAidSidIfInBlackList() {
        if (AidSidParseUtil.checkAidSidBlackList(store.aid, store.sid)) {
            val item = aidSidHistoryList.firstOrNull {
                !AidSidParseUtil.checkAidSidBlackList(it.aid, it.sid)
            }
            if (item != null) {
                store.aid = item.aid
                store.sid = item.sid
                store.ouid = item.ouid
            } else {
                store.aid = ""
                store.sid = ""
                store.ouid = ""
            }
        }
    }

    @JvmStatic
    @Throws(UnsupportedEncodingException::class)
    fun updateAidSidOuid(aid: String?, sid: String?, ouidRaw: String?, url: String?, now: Date, sourceType: String? = null) {
        var ouid = ouidRaw
        if (!aid.isNullOrEmpty() && !sid.isNullOrEmpty()) {
            // ouid 为空时尝试生成
            if (ouid.isNullOrEmpty()) {
                ouid = url ?.let {
                    AidSidParseUtil.generateOuid(it)
                }

                // The request is written locally before it is sent, so a failed send is retried
                // later. A url is required because it becomes the encoded cTag.
                if (!ouid.isNullOrEmpty() && !url.isNullOrEmpty()) {
                    val saveOuidRequest = SaveOuidRequest(ouid, "url=${URLEncoder.encode(url, "UTF-8")}")
                    UbtUtil.trace("ibu_mkt_alliance_ouid_supplement", mapOf("ouid" to saveOuidRequest.ouid, "cTag" to saveOuidRequest.cTag))
                    GlobalScope.launch(Dispatchers.Main) {
                        withContext(Dispatchers.IO) {
                            SaveOuidRequest.save2Local(saveOuidRequest)
                        }

                        sendOuid(saveOuidRequest)
                    }
                }
            }

            // Both values must parse as Int; e.g. aid "123abc" only traces a format error and
            // stores nothing.
            if (isInt(aid) && isInt(sid)) {
                // A blacklisted pair returns before the store changes, so the previous pair stays,
                // even though any generated ouid has already been queued above.
                if (AidSidParseUtil.checkAidSidBlackList(aid , sid)) {
                    AidSidOUidTracer.traceAllianceBlacklistBlock(aid, sid)
                    return
                }
                store.aid = aid
                store.sid = sid
                store.ouid = ouid
                store.storeTime = now

                // Saved after the store update so the history head matches the current values.
                saveAidSidHistory(aid, sid, ouid, now)

                val ubtState = mapOf("aid" to aid, "sid" to sid, "ouid" to ouid)
                UbtUtil.trace("alliance_updated", ubtState)

                // 更新 aid/sid/ouid 环境变量
                UbtUtil.updateUbtEnvVar("c_un_aid", aid)
                UbtUtil.updateUbtEnvVar("c_un_sid", sid)
                UbtUtil.updateUbtEnvVar("c_un_ouid", ouid)
                UbtUtil.updateUbtEnvVars(mapOf("allianceid" to aid, "aid" to aid, "sid" to sid, "ouid" to ouid))
                FirebaseAnalyticsUtil.updateAidSidOuid(aid, sid, ouid)

                // 特定的 ubt 事件
                val paramsMap = hashMapOf("aid" to aid, "sid" to sid, "ouid" to ouid, "deeplink" to url, "source" to (sourceType
                        ?: AidSidParseUtil.parseUrlSource(url
                        ?: "")))
                UbtUtil.trace("alliance", paramsMap as Map<String, Any>)

                // Sent last, after store, history and tracking are all updated.
                CtripEventCenter.getInstance().sendMessage("IBUAllianceChangedNotification", null)
            } else {
                AidSidOUidTracer.traceAllianceFormatError(aid, sid, ouid
                        ?: "", url ?: "", sourceType)
            }
        }
    }

    private fun updateOriginalSourceId(originalSourceId: String) {
        val originalSourceId = if (TextUtils.isEmpty(originalSourceId)) {
            ""
        } else {
            originalSourceId
        }
        UbtUtil.updateUbtEnvVar("c_o_source_id", originalSourceId)
    }

    private fun updatePreSourceId(preSourceId: String?) {
        UbtUtil.updateUbtEnvVar("c_pre_source_id", preSourceId)
    }

    /**
     * An empty id is stored and reported as "".
     */
    private fun updateSourceId(sourceId: String) {
        val sourceId = if (TextUtils.isEmpty(sourceId)) {
            ""
        } else {
            sourceId
        }
        store.sourceId = sourceId
        UbtUtil.updateUbtEnvVar("c_source_id", sourceId)
    }

    /**
     * New entries go to the head; when an 11th arrives, the oldest is dropped. Duplicates are
     * kept. The whole list is written back to the store on every call.
     */
    fun saveAidSidHistory(aid: String?, sid: String?, ouid: String?, date: Date) {
        val aidSidHistory = AidSidHistoryBean(aid, sid, ouid, date.time)
        aidSidHistoryList.addFirst(aidSidHistory)
        if (aidSidHistoryList.size > MAX_AID_NUMS) {
            aidSidHistoryList.removeLast()
        }

        store.aidSidHistory = aidSidHistoryList
    }
}
