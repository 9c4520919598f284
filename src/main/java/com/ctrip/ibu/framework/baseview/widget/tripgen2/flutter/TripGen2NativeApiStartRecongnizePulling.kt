/*
 * Builds a log line for one polling step that shows the recording flag and the ASR result rendered
 * as JSON indented four spaces. A Robust patch may return other text.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.flutter

import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.AsrResult
import com.ctrip.ibu.framework.common.util.toJSONObject
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * Both values are stored at construction and read only when invoke runs.
 */
internal class TripGen2NativeApiStartRecongnizePulling(
    private val asr: AsrResult,
    private val recording: Boolean
) : () -> String {
    override fun invoke(): String {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            11001,
            arrayOfNulls<Class<*>>(0)
        )
        if (result.isSupported) {
            return result.result as String
        }
        // The JSON conversion and string building run only when invoke is called, not when the
        // object is created.
        return "[ASR] pulling, recording: $recording, asr: ${asr.toJSONObject().toString(4)}"
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
