/*
 * Buffers token-change signals until a listener is registered. pushUpdate counts pending updates
 * and, when a listener exists, calls onUpdate and clears the count. setTokenUpdateListener replays
 * pending updates once. shouldUpdateNow reports whether any update is still pending.
 */
package com.ctrip.ibu.framework.common.push

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object IBUPushTokenUpdater {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private var listener: IBUPushTokenUpdaterListener? = null
    private var updateCount = 0

    fun pushUpdate() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14037, arrayOf()).isSupported) {
            return
        }
        updateCount += 1
        listener?.run {
            onUpdate()
            updateCount = 0
        }
    }

    fun setTokenUpdateListener(listener: IBUPushTokenUpdaterListener) {
        if (PatchProxy.proxy(arrayOf(listener), this, changeQuickRedirect, false, 14036, arrayOf(IBUPushTokenUpdaterListener::class.java)).isSupported) {
            return
        }
        this.listener = listener

        // Several buffered updates collapse into one onUpdate call.
        if (updateCount > 0) {
            pushUpdate()
        }
    }

    fun shouldUpdateNow() = updateCount > 0
}
