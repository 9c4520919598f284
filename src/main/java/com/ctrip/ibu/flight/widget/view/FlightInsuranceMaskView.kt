/*
 * Shows a translucent black overlay that fades in and out in 200 ms as `showMask` changes, and
 * hides itself when tapped. The state lives in a StateFlow. Attaching the view creates a
 * main-thread coroutine scope, and detaching cancels it. While attached, a collector applies each
 * state in turn: it sets the click behavior, then fades the alpha. A tap sets `showMask` to false
 * and then forwards the click to the listener from `setMaskClickListener`.
 */
package com.ctrip.ibu.flight.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.ctrip.ibu.flight.tools.utils.ContextOwner
import com.ctrip.ibu.flight.tools.utils.asOwner
import com.ctrip.ibu.flight.tools.utils.colorBy
import com.ctrip.ibu.framework.common.coroutines.awaitEnd
import com.eltatro.train.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

class FlightInsuranceMaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ContextOwner by context.asOwner() {
    private var mCallback: OnClickListener? = null
    /**
     * Keeps the last requested state while detached; a StateFlow gives its current value to each
     * new collector, so reattaching reapplies it.
     */
    private val _showMask = MutableStateFlow(false)

    // Replacing the scope cancels the old one; a new scope starts following the mask state
    private var _scope: CoroutineScope? by Delegates.observable(null) { _, old, new ->
        old?.cancel()
        new?.launch {
            // `collectLatest` stops waiting on `awaitEnd` when a newer value arrives, so quick
            // toggles are not queued behind a running fade.
            _showMask.collectLatest { mask ->
                val listener = if (mask) {
                    OnClickListener {
                        // The mask is hidden before the forwarded callback runs.
                        showMask = false
                        mCallback?.onClick(it)
                        return@OnClickListener
                    }
                } else {
                    null
                }
                setOnClickListener(listener)
                // Set explicitly because passing null to `setOnClickListener` leaves the view
                // clickable.
                isClickable = mask
                animate()
                        .alpha(if (mask) 1f else 0f)
                        .setDuration(200)
                        .apply { start() }
                        .awaitEnd()
            }
        }
    }

    init {
        // Starts transparent to match the initial false state.
        alpha = 0f
        setBackgroundColor(colorBy(R.color.black_alp_60))
    }

    var showMask: Boolean
        get() = _showMask.value
        set(value) {
            _showMask.value = value
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // `Main.immediate` lets the collector apply the current state at once when attached on the
        // main thread.
        _scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    }

    override fun onDetachedFromWindow() {
        // Setting null cancels the scope through the delegate, which stops the collector.
        _scope = null
        super.onDetachedFromWindow()
    }

    fun setMaskClickListener(l: OnClickListener) {
        // Only one callback is kept; a later call replaces it.
        this.mCallback = l
    }
}
