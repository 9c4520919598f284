/*
 * Logging entry points by level; each body is empty, so calls do nothing.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.asr

private const val TAG = "AsrViewModel"

internal fun logD(msg: String) {
}

internal fun logI(msg: String) {
}

internal fun logE(msg: String) {
}
