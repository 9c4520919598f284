/*
 * Reads alliance tracking values (aid, falling back to allianceid, plus sid and ouid) from a URL's
 * query string and records them through AllianceManager when both aid and sid are present. It also
 * checks an aid/sid pair against a blacklist and builds a hash-based ouid from a URL. The
 * blacklist is shared state: it is fetched from the Cargo config on the first check and cached in
 * a volatile field. updateAllianceInfo is the entry point, and its String overload parses the URL
 * first.
 */
package com.ctrip.ibu.framework.common.market

import android.net.Uri
import android.text.TextUtils
import com.ctrip.ibu.cargo.Cargo
import com.ctrip.ibu.framework.common.market.alliance.AidSidBean
import com.ctrip.ibu.framework.common.market.alliance.AidSidOUidTracer
import com.ctrip.ibu.framework.router.IbuUrl
import com.ctrip.ibu.framework.router.routertools.trace.IBURouterDeepLinkTrace
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.Locale

object AidSidParseUtil {
    const val mkt_aid = "aid"
    const val mkt_allianceid = "allianceid"
    const val mkt_sid = "sid"
    const val mkt_ouid = "ouid"

    /**
     * Volatile, so the unlocked null check in checkAidSidBlackList sees a list assigned by another
     * thread. It stays null until the first check loads it.
     */
    @Volatile
    var blackList: List<AidSidBean>? = null

    private fun getSha1(sourceStr: String): String {
        return try {
            // The fold appends into one StringBuilder, so the 20-byte SHA-1 digest becomes a
            // 40-character lowercase hex string.
            MessageDigest.getInstance("SHA-1").digest(sourceStr.toByteArray()).fold(StringBuilder(), { buffer, data ->
                // Keep only the low 8 bits of the byte
                val str = Integer.toHexString(data.toInt() and 0xff)
                // pad to two hex digits
                if (str.length == 1) {
                    buffer.append(0)
                }
                buffer.append(str)
            }).toString()
        } catch (e: NoSuchAlgorithmException) {
            // A missing algorithm yields an empty string instead of an exception.
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns true if any entry matches. An entry with both aid and sid must match both, one with
     * only aid matches any sid, one with only sid matches any aid, and one with neither matches
     * nothing. For example, entry {aid="1", sid=""} blocks ("1", "x").
     */
    fun checkAidSidBlackList(aid: String?, sid: String?): Boolean {
        if (blackList == null) {
            synchronized(this) {
                // Rechecked under the lock so only one thread fetches and parses the config.
                if (blackList == null) {
                    val blacklistStr = Cargo.engine().withAppId("YOUR_CARGO_APP_ID")
                        .withKey("alliance_blacklist")
                        .withLocale("en-US")
                        .value ?: ""
                    if (TextUtils.isEmpty(blacklistStr)) {
                        // An empty config is cached as an empty list, so later calls skip the
                        // fetch.
                        blackList = ArrayList()
                        return false
                    }
                    // Malformed JSON is also cached as an empty list.
                    blackList = try {
                        Gson().fromJson<List<AidSidBean>>(blacklistStr, object : TypeToken<List<AidSidBean>>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ArrayList<AidSidBean>()
                    }
                }
            }
        }
        // If Gson parsed the config to null, blackList stays null, so the next call retries the
        // load.
        if (blackList.isNullOrEmpty()) return false
        blackList?.forEach {
            if (!TextUtils.isEmpty(it.aid) && !TextUtils.isEmpty(it.sid)) {
                if (TextUtils.equals(aid, it.aid) && TextUtils.equals(sid, it.sid))
                    return true
            } else if (!TextUtils.isEmpty(it.aid)) {
                if (TextUtils.equals(aid, it.aid))
                    return true
            } else if (!TextUtils.isEmpty(it.sid)) {
                if (TextUtils.equals(sid, it.sid))
                    return true
            }
        }
        return false
    }

    /** 获取前12位hash ,生成ouid */
    @Throws(UnsupportedEncodingException::class)
    fun generateOuid(url: String): String {
        // Hashes "url=" plus the UTF-8 form-encoded URL and keeps the first 12 of the 40 hex
        // characters, giving "ctag.hash." followed by 12 hex digits.
        var hash = getSha1("url=" + URLEncoder.encode(url, "UTF-8"))
            .substring(0..11)
        return "ctag.hash.$hash"
    }

    fun parseAidSidOUid(ibuUrl: IbuUrl): Triple<String, String, String> {
        val uri = Uri.parse(ibuUrl.originalUri.toString())
        val map = hashMapOf<String, String?>()
        // Keys are lowercased, so "AID" and "aid" both land under "aid". When two keys differ only
        // in case, the one iterated last wins.
        uri.queryParameterNames.forEach { key ->
            val keyLowercase = key.lowercase(Locale.ROOT)
            val value = uri.getQueryParameter(key)
            map[keyLowercase] = value
        }
        // aid takes precedence; allianceid is used only when aid is missing or empty. Missing
        // values become "".
        var aid = map[mkt_aid] ?: ""
        if (TextUtils.isEmpty(aid)) {
            aid = map[mkt_allianceid] ?: ""
        }
        val sid = map[mkt_sid] ?: ""
        val ouid = map[mkt_ouid] ?: ""
        return Triple(aid, sid, ouid)
    }

    fun parseUrlSource(url: String): String {
        var source = try {
            // A parse failure or a missing tag both fall back to the deep-link trace source.
            Uri.parse(url).getQueryParameter("ibuwakeuptag") ?: ""
        } catch (e: Exception) {
            ""
        }
        if (TextUtils.isEmpty(source)) {
            source = IBURouterDeepLinkTrace.aidSource ?: ""
        }
        return source
    }

    @JvmOverloads
    @Throws(UnsupportedEncodingException::class)
    fun updateAllianceInfo(ibuUrl: IbuUrl, methodName: String?, sourceType: String? = null) {
        val (aid, sid, ouid) = parseAidSidOUid(ibuUrl)
        // Both aid and sid are required, while ouid may be empty.
        if (TextUtils.isEmpty(aid) || TextUtils.isEmpty(sid)) {
            return
        }
        AidSidOUidTracer.devTraceAidSidUpdate(aid, sid, ouid, methodName)
        // The current Date marks when the alliance info was updated.
        AllianceManager.updateAidSidOuid(aid, sid, ouid, ibuUrl.toString(), Date(), sourceType)
    }

    @JvmOverloads
    @Throws(UnsupportedEncodingException::class)
    fun updateAllianceInfo(url: String?, methodName: String?, sourceType: String? = null) {
        // A null URL is ignored; otherwise it is wrapped as an IbuUrl and handed to the overload
        // above.
        url ?: return
        updateAllianceInfo(IbuUrl(Uri.parse(url)), methodName, sourceType)
    }

}
