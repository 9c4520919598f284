/*
 * Extracts attribution IDs from deep-link URLs and checks whether a URL is a train link, using
 * case-insensitive query lookup for aid, allianceid and sid. When several candidates exist, it
 * prefers a pair listed in the attribution whitelist. It also offers a SHA-1 hex helper and a NaN
 * cleanup for nested maps. recordInstallTime reads installed_at from JSON and sets SessionState
 * according to whether more than 24 hours have passed.
 */
package tracking2

import android.net.Uri
import attribution2.AttributionWhitelist
import attribution2.AttributionWhitelist.WhitelistEntry
import attribution2.SessionState
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import org.json.JSONObject

object TrainUrlParser {

    /**
     * 按白名单在 aid 候选与 sid 候选中挑选最佳匹配。
     * 遍历整张白名单，只考虑 aid 与 sid 均出现在候选中的条目，
     * 选取两者索引中较小值最小的条目（并列时保留先出现的条目）。
     * 若无匹配，返回 null。
     */
    private fun selectBestMatch(
        aids: List<String>,
        sids: List<String>
    ): WhitelistEntry? {
        var best: WhitelistEntry? = null
        var bestScore = Int.MAX_VALUE
        AttributionWhitelist.getWhitelist().forEach { entry ->
            val ai = aids.indexOf(entry.aid).takeIf { it != -1 } ?: return@forEach
            val si = sids.indexOf(entry.sid).takeIf { it != -1 } ?: return@forEach
            // For example, an aid at index 2 with a sid at index 0 scores 0, which beats an entry
            // scoring 1; the strict comparison keeps the earlier entry on ties.
            val score = minOf(ai, si)
            if (score < bestScore) {
                bestScore = score
                best = entry
            }
        }
        return best
    }

    // 收集名称与 key 忽略大小写相等的所有查询参数的值
    private fun queryValues(uri: Uri, key: String): List<String> {
        // A Uri with no parseable query yields no names, and then no candidates.
        val names = uri.queryParameterNames ?: return emptyList()
        val matches = names.filter { it.equals(key, ignoreCase = true) }
        return matches.flatMap { uri.getQueryParameters(it).orEmpty() }
    }

    /**
     * 从 Uri 提取用于归因判定的 aid/sid。
     * 优先依白名单选择最佳匹配的 (aid, sid) 组合；若无匹配，退化为各自的首个候选。
     */
    fun extractIds(uri: Uri): Pair<String?, String?> {
        // aid values come before allianceid values, so a whitelisted aid ranks ahead of an
        // allianceid with the same value.
        val aids = queryValues(uri, "aid") + queryValues(uri, "allianceid")
        val sids = queryValues(uri, "sid")
        val best = selectBestMatch(aids, sids)
        return if (best != null) {
            best.aid to best.sid
        } else {
            // Without a whitelist match, aid and sid are chosen independently, and either can be
            // null.
            aids.firstOrNull() to sids.firstOrNull()
        }
    }

    fun getQueryParameterIgnoreCase(uri: Uri, key: String): String? {
        // Only the first name matching case-insensitively is read, unlike queryValues, which
        // merges every matching name.
        val name = uri.queryParameterNames?.firstOrNull { it.equals(key, ignoreCase = true) }
        return name?.let { uri.getQueryParameter(it) }
    }

    /**
     * 返回字符串 UTF-8 编码后的 SHA-1 摘要（小写十六进制）；算法不可用时返回空字符串。
     */
    fun sha1Hex(sourceStr: String): String {
        return try {
            val md5: MessageDigest = MessageDigest.getInstance("SHA-1")
            val bytes = md5.digest(sourceStr.toByteArray(Charsets.UTF_8))
            val sb = StringBuilder()
            for (b in bytes) {
                // Masking to 0..255 stops sign extension, and single digits are padded so every
                // byte gives two characters, e.g. 0x0a becomes "0a".
                val i = b.toInt() and 0xff
                val hex = Integer.toHexString(i)
                if (hex.length == 1) sb.append('0')
                sb.append(hex)
            }
            sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }

    fun isTrainUrl(url: String): Boolean {
        return url.startsWith("demoticket://booking/home", ignoreCase = true)
                || url.startsWith("entrain://index", ignoreCase = true)
    }

    fun hasTrackingIds(url: String): Boolean {
        if (!isTrainUrl(url)) return false
        val uri = Uri.parse(url)
        // allianceid is used only when aid is absent; an aid that is present but empty is not
        // null, so it stops the fallback.
        val aid = getQueryParameterIgnoreCase(uri, "aid")
            ?: getQueryParameterIgnoreCase(uri, "allianceid")
        val sid = getQueryParameterIgnoreCase(uri, "sid")
        // A non-empty value for either ID is enough.
        return (!aid.isNullOrEmpty() || !sid.isNullOrEmpty())
    }

    fun isAppScheme(url: String): Boolean {
        // The scheme is compared exactly, so unlike isTrainUrl a differently cased scheme does not
        // match.
        return Uri.parse(url).scheme == "demoticket"
    }

    /**
     * 处理数值值：NaN 替换为 null，其余保持原值；嵌套的 Map 递归处理。
     */
    fun sanitizeNumbers(input: Map<String, Any?>): Map<String, Any?> {
        val sanitized = mutableMapOf<String, Any?>()
        for ((key, value) in input) {
            val sanitizedValue = when (value) {
                is Double -> if (value.isNaN()) null else value
                is Float -> if (value.isNaN()) null else value
                is Map<*, *> -> @Suppress("UNCHECKED_CAST") sanitizeNumbers(value as Map<String, Any?>)
                else -> value
            }
            sanitized[key] = sanitizedValue
        }
        return sanitized
    }

    /**
     * 解析包含安装时间的 JSON 响应，并据距安装时间是否超过 24 小时设置 SessionState。
     *
     * @param jsonResponse JSON 响应，可包含 installed_at 字段（ISO 8601 格式）
     * @return 始终返回 false
     */
    fun recordInstallTime(jsonResponse: String?): Boolean {
        if (jsonResponse.isNullOrEmpty()) {
            return false
        }

        try {
            val jsonObject = JSONObject(jsonResponse)

            // 检查是否包含 installed_at 字段
            if (jsonObject.has("installed_at")) {
                val installedAtStr = jsonObject.getString("installed_at")

                // 解析 ISO 8601 时间字符串
                val installedAt =
                    Instant.from(DateTimeFormatter.ISO_INSTANT.parse(installedAtStr))
                val now = Instant.now()

                // 计算距离安装时间过了多久
                val durationInHours = ChronoUnit.MILLIS.between(installedAt, now) / 3_600_000.0

                // 安装超过 24 小时传 true，24 小时内传 false
                if (durationInHours > 24) {
                    SessionState.setEnabled(true)
                } else{
                    SessionState.setEnabled(false)
                }
            }
        } catch (e: Exception) {
            // Malformed JSON or an unparseable timestamp is only printed, and SessionState stays
            // unchanged.
            e.printStackTrace()
        }

        return false
    }
}
