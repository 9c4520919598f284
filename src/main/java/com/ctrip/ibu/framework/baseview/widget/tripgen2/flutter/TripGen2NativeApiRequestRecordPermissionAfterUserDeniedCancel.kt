/*
 * Acts as a dialog text click listener that ends a suspended permission request by resuming its
 * coroutine with false, meaning the user declined after the earlier denial.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.flutter

import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlinx.coroutines.CancellableContinuation
import kotlin.Result

internal class TripGen2NativeApiRequestRecordPermissionAfterUserDeniedCancel(private val continuation: CancellableContinuation<Boolean>) :
    IBUDialogInterface.TextOnClickListener {
    override fun onClick() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10974, arrayOfNulls<Class<*>>(0)).isSupported) {
            return
        }
        // If the coroutine was already cancelled, this resume is ignored. Resuming one that
        // already received a value throws IllegalStateException.
        continuation.resumeWith(Result.success(false))
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
