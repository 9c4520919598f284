/*
 * Sends UBT trace events for aid/sid/ouid activity: value updates tagged with the calling method's
 * name, blacklist blocks, and failed format checks. Each call builds a fresh tag map and passes it
 * to UbtUtil.trace under that method's fixed event key. Nothing is kept between calls.
 */
package com.ctrip.ibu.framework.common.market.alliance

import com.ctrip.ibu.framework.common.market.AidSidParseUtil
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil

/**
 * AID/SID/OUID信息埋点上报类
 */
object AidSidOUidTracer {

    /**
     * 跟踪AidSidOUid信息更新 (ubt日志)
     */
    fun devTraceAidSidUpdate(aid: String?, sid: String?, ouid: String?, methodName: String?) {
        // Null arguments are still put into the map, so a missing aid, sid or ouid shows up as a
        // key with no value.
        val tagMap = mutableMapOf<String, Any?>()
        tagMap["aid"] = aid
        tagMap["sid"] = sid
        tagMap["ouid"] = ouid
        tagMap["methodName"] = methodName
        UbtUtil.trace("252716", tagMap)
    }

    /**
     * 跟踪aid/sid黑名单排除
     */
    fun traceAllianceBlacklistBlock(aid: String, sid: String) {
        val tagMap = mutableMapOf<String, Any?>()
        tagMap["aid"] = aid
        tagMap["sid"] = sid
        UbtUtil.trace("258462", tagMap)
    }

    /**
     * 跟踪aid/sid 格式校验失败情况
     *
     * @param aid aid
     * @param sid sid
     * @param ouid ouid
     * @param url url
     * @param sourceType 来源
     */
    fun traceAllianceFormatError(aid: String, sid: String, ouid: String, url: String, sourceType: String? = null) {
        // alliance format error
        UbtUtil.trace("ibu_mkt_alliance_format_error", hashMapOf<String, Any>().apply {
            put("aid", aid)
            put("sid", sid)
            put("ouid", ouid)
            put("deeplink", url)
            // When the caller gives no source, it is derived from the deeplink URL by
            // AidSidParseUtil.
            put("source", sourceType ?: AidSidParseUtil.parseUrlSource(url))
        })
    }
}
