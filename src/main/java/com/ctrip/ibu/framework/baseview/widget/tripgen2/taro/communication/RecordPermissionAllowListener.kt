/*
 * Resumes a suspended dialog wait with true when this text listener is clicked.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RecordPermissionAllowListener(
    private val continuation: CancellableContinuation<Boolean>,
) : IBUDialogInterface.TextOnClickListener {

    override fun onClick() {
        // Resuming an already resumed continuation throws, so only one listener per continuation
        // should fire.
        continuation.resume(true)
    }
}
