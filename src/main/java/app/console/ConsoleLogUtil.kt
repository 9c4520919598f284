/*
 * Stateless helpers for the console: pretty-printing JSON, finding a value in a name and value
 * array, formatting a clock time and sending dev trace events through UBTLogUtil. On bad input
 * each one returns a fallback or prints the exception instead of throwing.
 */
package app.console

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.foundation.util.UBTLogUtil
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat

object ConsoleLogUtil {
    @JvmStatic
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Indents by 4 spaces. Input that is not a JSON object, such as "[1,2]" or plain text, makes
     * JSONObject throw and comes back unchanged.
     */
    fun formatJson(jsonString: String): String {
        val result = PatchProxy.proxy(arrayOf(jsonString), this, changeQuickRedirect, false, 35434, arrayOf(String::class.java))
        if (result.isSupported) {
            return result.result as String
        }
        return try {
            JSONObject(jsonString).toString(4)
        } catch (e: Exception) {
            e.printStackTrace()
            jsonString
        }
    }

    /**
     * Scans entries in order and returns the "value" of the first entry whose "name" equals
     * findKey: for [{"name":"a","value":"1"}] and "a" it gives "1". No match, an empty key, or a
     * non-object element before the match gives "".
     */
    fun getValueByName(keyValueList: JSONArray?, findKey: String): String {
        val result = PatchProxy.proxy(arrayOf(keyValueList, findKey), this, changeQuickRedirect, false, 35435, arrayOf(JSONArray::class.java, String::class.java))
        if (result.isSupported) {
            return result.result as String
        }
        if (keyValueList == null || keyValueList.length() < 1 || TextUtils.isEmpty(findKey)) {
            return ""
        }
        try {
            val count = keyValueList.length()
            for (i in 0 until count) {
                val keyValue = keyValueList.getJSONObject(i) ?: continue

                val key = keyValue.optString("name", "")
                if (key == findKey) {
                    return keyValue.optString("value", "")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }


    fun formatTime(timeMills: Long): String {
        val result = PatchProxy.proxy(arrayOf(timeMills), this, changeQuickRedirect, false, 35433, arrayOf(java.lang.Long.TYPE))
        if (result.isSupported) {
            return result.result as String
        }
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
        // Only the time of day in the default zone is kept, so 0 in UTC gives "00:00:00".
        val formatter = SimpleDateFormat("HH:mm:ss")
        return formatter.format(timeMills)
    }

    fun logTabClick(type: String, extData: Map<String, String>?) {
        if (PatchProxy.proxy(arrayOf(type, extData), this, changeQuickRedirect, false, 35436, arrayOf(String::class.java, Map::class.java)).isSupported) {
            return
        }
        try {
            val data = HashMap<String, String?>()
            if (extData != null && !extData.isEmpty()) {
                data.putAll(extData)
            }
            // type is written after the copy, so it replaces any "type" key in extData: extData
            // {"type":"x"} with type "net" logs type "net".
            data["type"] = type
            UBTLogUtil.logDevTrace("app_console_tab_click", data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logNetworkUsageClick(type: String, extData: Map<String, String>?) {
        if (PatchProxy.proxy(arrayOf(type, extData), this, changeQuickRedirect, false, 35437, arrayOf(String::class.java, Map::class.java)).isSupported) {
            return
        }
        try {
            val data = HashMap<String, String?>()
            if (extData != null && !extData.isEmpty()) {
                data.putAll(extData)
            }
            data["type"] = type
            UBTLogUtil.logDevTrace("app_console_network_usage_click", data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
