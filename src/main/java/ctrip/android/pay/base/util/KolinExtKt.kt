@file:JvmName("KolinExtKt")

package ctrip.android.pay.base.util

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

fun String?.orDefaultIfBlank(default: String? = ""): String {
    return if (this.isNullOrBlank()) (default ?: "") else this
}

fun String?.checkString(): String = this ?: ""

fun String?.toSafeString(): String = this ?: ""

fun String?.orDefaultValue(): String = this ?: ""

fun String?.orEmptyIfNull(): String = this ?: ""

fun String?.orNullIfBlank(): String? = if (this.isNullOrBlank()) null else this

fun FragmentActivity?.runOnLifecycleEvent(
    lifecycleEvent: Lifecycle.Event? = Lifecycle.Event.ON_DESTROY,
    block: () -> Unit
) {
    // A null activity registers no observer, so the block never runs.
    val l = this?.lifecycle ?: return
    l.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == lifecycleEvent) {
                // The observer removes itself before running the block, so the block runs at most
                // once.
                l.removeObserver(this)
                block()
            }
        }
    })
}

fun runWhenInitialized(runnable: () -> Unit) {
    if (ThreadUtil2.isMainThread()) {
        runnable()
    } else {
        ThreadUtil2.runOnMainThread(Runnable { invokeBlock(runnable) })
    }
}

private fun invokeBlock(block: () -> Unit) {
    block()
}

fun String?.appendParam(param: String): String {
    // If either side is empty, the URL comes back unchanged, with null turned into "".
    return if (TextUtils.isEmpty(this) || TextUtils.isEmpty(param)) {
        orDefaultIfBlank()
    } else {
        // "a.html" plus "x=1" gives "a.html?x=1". "a.html?y=2" plus "x=1" gives "a.html?y=2&x=1".
        if (this?.contains("?") == true) "$this&$param" else "$this?$param"
    }
}

/**
 * Adds the parameters every pay page link carries (the page trace id) when the URL lacks them.
 * A blank URL comes back as "".
 */
fun appendDefaultParams(url: String?): String {
    if (url.isNullOrBlank()) return ""
    return if (url.contains("pageTraceId=")) url else url.appendParam("pageTraceId=${PayTraceInfo.getPageTraceId()}")
}

/**
 * Call form of [appendParam] for a URL passed in: appendParam(url, "a=1").
 */
@JvmName("appendParamTo")
fun appendParam(url: String?, param: String): String = url.appendParam(param)

/**
 * The text itself unless null or empty; then default, or "" for a null default.
 */
fun String?.checkString(default: String?): String = if (this.isNullOrEmpty()) (default ?: "") else this

/**
 * Call form of [orDefaultIfBlank] for a value passed in: orDefaultIfBlank(text, default).
 */
@JvmName("orDefaultIfBlankOf")
fun orDefaultIfBlank(value: String?, default: String?): String = value.orDefaultIfBlank(default)
