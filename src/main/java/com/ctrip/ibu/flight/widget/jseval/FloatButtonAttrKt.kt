/*
 * Reads and writes a FloatButtonAttr in a Bundle under a fixed key, and builds one from raw string
 * extras.
 */
@file:JvmName("FloatButtonAttrKt")

package com.ctrip.ibu.flight.widget.jseval

import android.net.Uri
import android.os.Bundle

private const val KEY_floatButtonAttr = "key-floatButtonAttr"

@Suppress("DEPRECATION")
var Bundle.floatButtonAttr: FloatButtonAttr?
    get() {
        return getParcelable(KEY_floatButtonAttr)
    }
    set(value) {
        putParcelable(KEY_floatButtonAttr, value)
    }

fun Bundle.peekFloatButtonAttr(): FloatButtonAttr? {
    val showControl = getString("showControl") == "1"
    // Only the exact string "1" enables the button; any other value or a missing key gives null.
    if (!showControl) return null
    // A value whose decoding throws becomes null, and both text fields stay null.
    return FloatButtonAttr(
        tipsKey = getString("tipsKey").let { runCatching { Uri.decode(it) }.getOrNull() },
        controlKey = getString("controlKey").let { runCatching { Uri.decode(it) }.getOrNull() },
        floatUrl = getString("floatUrl").let { runCatching { Uri.decode(it) }.getOrNull() },
        logID = getString("logID").let { runCatching { Uri.decode(it) }.getOrNull() },
    )
}
