/*
 * Decides whether recognition is finished by calling the isDone extension on the ASR result held
 * in the pair's first element. The recording flag in the second element does not affect the
 * outcome.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.flutter

import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.AsrResult
import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.isDone
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

internal class TripGen2NativeApiStartRecongnizeDoneCheck {
    suspend operator fun invoke(result: Pair<AsrResult, Boolean>): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(result),
            this,
            changeQuickRedirect,
            false,
            10997,
            arrayOf<Class<*>>(Pair::class.java)
        )
        if (proxyResult.isSupported) {
            // A patch result must be a Boolean, or this cast throws ClassCastException.
            return proxyResult.result as Boolean
        }
        // Without a patch, for example Pair(r, true), the answer is exactly r.isDone() and ignores
        // the true.
        return result.first.isDone()
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
