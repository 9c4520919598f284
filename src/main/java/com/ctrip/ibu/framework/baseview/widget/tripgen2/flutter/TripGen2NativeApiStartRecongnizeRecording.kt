/*
 * Returns the recording flag unchanged through a suspending invoke operator, while a Robust patch
 * may return a different flag.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.flutter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

internal class TripGen2NativeApiStartRecongnizeRecording {
    suspend operator fun invoke(recording: Boolean): Boolean {
        // The flag is boxed as a byte, 1 for true and 0 for false, under a primitive boolean type
        // entry.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(if (recording) 1.toByte() else 0.toByte()),
            this,
            changeQuickRedirect,
            false,
            10989,
            arrayOf<Class<*>>(java.lang.Boolean.TYPE)
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Without a patch, true returns true and false returns false.
        return recording
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
