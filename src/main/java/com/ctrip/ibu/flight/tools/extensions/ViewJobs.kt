/*
 * Keeps coroutine helpers for a view in its tags: a JobTag created on first use, and a cached
 * StateFlow that follows window attachment through an attach-state listener. replaceJob passes the
 * view to the JobTag's replaceJob. repeatOnAttach collects the attachment flow and restarts its
 * block on each attach.
 */
package com.ctrip.ibu.flight.tools.extensions

import android.view.View
import com.eltatro.train.R
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * The JobTag is stored on first call, so later calls on the same view share one instance.
 */
private fun View.getJobTag(): JobTag {
    return (getTag(R.id.view_job_tag) as? JobTag ?: JobTag().also {
        setTag(R.id.view_job_tag, it)
    })
}

/**
 * Attach state of the view as a flow, cached in the view's tag
 */
public fun View.isAttachedState(): StateFlow<Boolean> {
    // The listener is only added when no flow is cached yet, so repeated calls never register
    // extra listeners.
    return getTag(R.id.view_attached_state_tag) as? StateFlow<Boolean> ?: MutableStateFlow(
        isAttachedToWindow
    ).also { flow ->
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                flow.value = true
            }

            override fun onViewDetachedFromWindow(v: View) {
                flow.value = false
            }
        })
        setTag(R.id.view_attached_state_tag, flow)
    }
}

/**
 * View 重启协程
 */
public fun <T : View> T.replaceJob(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.(T) -> Unit
): Job {
    val view = this
    return getJobTag().replaceJob(context, start) { block(view) }
}

/**
 * Runs the block each time the view gets attached; a detach cancels the running block
 */
public suspend fun <T : View> T.repeatOnAttach(block: suspend CoroutineScope.(T) -> Unit) {
    // collectLatest cancels the running block when a new value arrives, such as false on detach.
    isAttachedState().collectLatest { isAttached ->
        if (isAttached) {
            // coroutineScope waits for children launched by block, so detach cancels them along
            // with it.
            coroutineScope { block(this@repeatOnAttach) }
        }
    }
}
