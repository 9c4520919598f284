/*
 * Carries a close signal from the user-close method to collectors, who see it only as a read-only
 * SharedFlow.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class TripGen2ViewModel : ViewModel() {
    /**
     * The one-slot extra buffer lets the non-suspending tryEmit succeed even while a collector is
     * still busy.
     */
    private val _closeEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val closeEvent: SharedFlow<Unit> = _closeEvent.asSharedFlow()

    /**
     * 用户主动关闭 TG2
     */
    fun onUserCloseTripGen2() {
        _closeEvent.tryEmit(Unit)
    }
}
