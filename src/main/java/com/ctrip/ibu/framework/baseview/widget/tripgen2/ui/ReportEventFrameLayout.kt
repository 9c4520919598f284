package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * A FrameLayout that reports every touch passing through it (e.g. to cancel the board's
 * automatic switch once the user presses it).
 */
class ReportEventFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val _touchEvent = MutableSharedFlow<MotionEvent?>(extraBufferCapacity = 16)

    val touchEvent: SharedFlow<MotionEvent?> = _touchEvent

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        _touchEvent.tryEmit(ev?.let { MotionEvent.obtain(it) })
        return super.dispatchTouchEvent(ev)
    }
}
