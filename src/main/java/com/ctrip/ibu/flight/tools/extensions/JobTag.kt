/*
 * Keeps at most one tracked coroutine running at a time. Each replaceJob call cancels the job
 * launched by the previous call, if it is still reachable, and then launches the new block on the
 * main-thread scope that JobTag owns.
 */
package com.ctrip.ibu.flight.tools.extensions

import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class JobTag {

    private var _jobRef: WeakReference<Job>? = null
    /**
     * SupervisorJob stops one failed child from cancelling the scope, so later replaceJob calls
     * can still launch.
     */
    private val _scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    fun replaceJob(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        _jobRef?.get()?.cancel()
        _jobRef?.clear()

        return _scope.launch(context, start, block).also {
            _jobRef = WeakReference(it)
        }
    }
}
