/*
 * Resumes a suspended dialog wait with false when this text listener is clicked.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RecordPermissionDenyListener(
    private val continuation: CancellableContinuation<Boolean>,
) : IBUDialogInterface.TextOnClickListener {

    override fun onClick() {
        // Shares its continuation with the allow listener, and the first click decides the result.
        continuation.resume(false)
    }
}
