/*
 * Resumes the coroutine waiting on a dialog with true when this listener's text is clicked.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface

import kotlin.Result
import kotlinx.coroutines.CancellableContinuation

class RecordPermissionGrantedListener internal constructor(
    private val continuation: CancellableContinuation<Boolean>
) : IBUDialogInterface.TextOnClickListener {
    override fun onClick() {
        // A second click after the resume throws IllegalStateException; a click after the wait was
        // cancelled is ignored.
        continuation.resumeWith(Result.success(true))
    }
}
