/*
 * Supplies the fixed log text for the launch of speech recognition as a singleton no-argument
 * String function, and a Robust patch may replace that text.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.flutter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

internal object TripGen2NativeApiStartRecongnizeLaunch : () -> String {
    @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10980, arrayOfNulls<Class<*>>(0))
        if (result.isSupported) {
            return result.result as String
        }
        // Shares the "[ASR]" prefix with the other recognition log messages.
        return "[ASR] launch"
    }
}
