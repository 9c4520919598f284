/*
 * Fetches localized text from Shark by Int resource id or String key. When the lookup fails, it
 * logs a dev trace with the id or key. In debug builds it then shows that id or key in place of
 * the text. The two top-level shark functions share the JVM name sharkOf and forward to these
 * extensions.
 */
package com.ctrip.ibu.flight.tools.extensions

import android.text.TextUtils
import app.common.ServerEnvConfig
import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil
import com.ctrip.ibu.localization.Shark

fun Int.shark(vararg args: Any): String {
    val result = Shark.getStringWithAppid("37777", this, *args)
    // An empty result, or one still starting with "key.", counts as untranslated.
    if (TextUtils.isEmpty(result) || result.startsWith("key.")) {
        // 防止出现无法翻译的情况，记录到ubt
        FlightLogUtil.logDevTrace("shark_translate_error", this.toString())
        // In debug builds the id's number is shown, so the missing entry is visible on screen.
        // Otherwise the raw result is returned, which may be empty.
        return if (ServerEnvConfig.isDebug())
            this.toString()
        else
            result
    }
    return result
}

fun String.shark(vararg args: Any): String {
    val result = Shark.getStringWithAppid("37777", this, *args)
    if (TextUtils.isEmpty(result) || result.startsWith("key.")) {
        // 防止出现无法翻译的情况，记录到ubt
        FlightLogUtil.logDevTrace("shark_translate_error", this)
        // The key itself is shown in debug builds. Other builds get the raw result unchanged.
        return if (ServerEnvConfig.isDebug())
            this
        else
            result
    }
    return result
}

/**
 * The text of a flight string resource, as [Int.shark] gives it.
 */
@JvmName("sharkOf")
fun shark(stringId: Int, vararg args: Any): String = stringId.shark(*args)

/**
 * The text of a shark key, as [String.shark] gives it.
 */
@JvmName("sharkOf")
fun shark(key: String, vararg args: Any): String = key.shark(*args)
