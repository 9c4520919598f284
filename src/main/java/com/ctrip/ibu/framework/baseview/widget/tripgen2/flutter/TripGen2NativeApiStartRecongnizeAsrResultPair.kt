/*
 * Packs an ASR result and the recording flag into a Pair through a suspending invoke operator, so
 * an instance is called like a function. A Robust patch may return its own pair instead.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.flutter

import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.AsrResult
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

internal class TripGen2NativeApiStartRecongnizeAsrResultPair {
    suspend operator fun invoke(
        asrResult: AsrResult,
        recording: Boolean
    ): Pair<AsrResult, Boolean> {
        // The recording flag is boxed as a byte, 1 or 0, while the declared parameter type stays
        // the primitive boolean.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(asrResult, if (recording) 1.toByte() else 0.toByte()),
            this,
            changeQuickRedirect,
            false,
            10993,
            arrayOf<Class<*>>(AsrResult::class.java, java.lang.Boolean.TYPE)
        )
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as Pair<AsrResult, Boolean>
        }
        // For example, a result r with recording true gives Pair(r, true), and the done check
        // reads the result back through first.
        return Pair(asrResult, recording)
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
