/*
 * Keeps one process-wide SDK load status, starting at STATUS_IDLE, which setStatus replaces unless
 * PatchProxy handles the call.
 */
package app.dynamicload

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.dynamic.status.DynamicLoadStatus

object DynamicLoadStatusHolder {
    /**
     * Volatile makes each write visible to other threads without locking.
     */
    @Volatile
    private var status: DynamicLoadStatus = DynamicLoadStatus.STATUS_IDLE

    /**
     * 设置 SDK 加载状态
     */
    fun setStatus(newStatus: DynamicLoadStatus) {
        if (PatchProxy.proxy(arrayOf<Any?>(newStatus), this, changeQuickRedirect, false, 35959, arrayOf<Class<*>>(DynamicLoadStatus::class.java)).isSupported) {
            return
        }
        this.status = newStatus
    }

    @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null;
}
