/*
 * Builds a small state machine that swaps overlay views inside a FrameLayout. The content layout
 * is inflated once, while loading and empty views are created anew on each matching state and
 * removed when the state changes. A MutableStateFlow holds the current state, and the activity's
 * lifecycleScope collects it. The returned controller's state property reads and writes that flow
 * directly.
 */
package com.ctrip.ibu.flight.common.base.activity

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.ctrip.ibu.flight.widget.view.FlightEmptyView
import com.ctrip.ibu.flight.widget.view.FlightLoadingView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.properties.Delegates

/**
 * Inflates the content layout into [container] and switches between content, loading and empty
 * views according to the state set on the returned controller.
 */
fun ComponentActivity.initMultiContents(contentLayoutId: Int, container: FrameLayout): MultiContentController {
    // Starts at Content so the first collected value shows the inflated layout. StateFlow skips a
    // value equal to the current one, so assigning the same state again does not rebuild the
    // overlays.
    val stateFlow = MutableStateFlow<ContentState>(ContentState.Content)

    // An id of 0 gives no content view, and the later visibility changes then do nothing.
    val contentLayoutView = if (contentLayoutId != 0) {
        LayoutInflater.from(this).inflate(contentLayoutId, null)?.also {
            it.layoutParams = createLayoutParams()
            container.addView(it)
        }
    } else null

    // Each assignment removes the previous view before adding the new one, so at most one loading
    // view is attached; assigning null only removes it.
    var loadingView: FlightLoadingView? by Delegates.observable(null) { _, oldV, newV ->
        oldV?.let { container.removeView(it) }
        newV?.let {
            it.layoutParams = createLayoutParams()
            container.addView(it)
        }
    }
    var emptyView: FlightEmptyView? by Delegates.observable(null) { _, oldV, newV ->
        oldV?.let { container.removeView(it) }
        newV?.let {
            it.layoutParams = createLayoutParams()
            container.addView(it)
        }
    }

    // Loading and Empty each attach a fresh view after the content view, so it draws on top within
    // the FrameLayout.
    stateFlow.onEach {
        when (it) {
            ContentState.Content -> {
                loadingView = null
                emptyView = null
                contentLayoutView?.visibility = View.VISIBLE
            }
            ContentState.Loading -> {
                loadingView = FlightLoadingView(this)
                emptyView = null
                contentLayoutView?.visibility = View.GONE
            }
            is ContentState.Empty -> {
                loadingView = null
                emptyView = it.builder.build(this)
                contentLayoutView?.visibility = View.GONE
            }
        }
    }.launchIn(lifecycleScope)

    // The view switch happens only when lifecycleScope collects the new value, not inside the
    // setter.
    return object : MultiContentController {
        override var state: ContentState by stateFlow::value
    }
}

/**
 * Overlays fill the container, and their gravity is centred.
 */
private fun createLayoutParams() = FrameLayout.LayoutParams(
    FrameLayout.LayoutParams.MATCH_PARENT,
    FrameLayout.LayoutParams.MATCH_PARENT
).apply {
    gravity = Gravity.CENTER
}
