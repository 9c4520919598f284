/*
 * Implements AssistantController by handing each command to triGen2DraggableAnim along with the
 * same job holders, scope and TripGen2AnimController, then acting on the controller inside the
 * block it runs.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import android.view.View
import com.ctrip.ibu.framework.common.coroutines.LifecycleCoroutineSafeScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class TripGen2DraggableAssistantController(
    private val onIdle: () -> Unit,
    private val animJob: Ref.ObjectRef<Job>,
    private val scope: LifecycleCoroutineSafeScope,
    private val initJob: Ref.ObjectRef<Job>,
    private val controller: TripGen2AnimController
) : AssistantController {

    override fun hide() {
        triGen2DraggableAnim(animJob, scope, initJob, controller) {
            it.hide(durationMillis = 300L)
        }
    }

    override fun fullShow(showing: suspend (Boolean) -> Unit) {
        triGen2DraggableAnim(animJob, scope, initJob, controller) {
            // Calls debut with the same factors, timings and onIdle as reset. Of debut's two
            // showing arguments, only the boolean is passed on to the caller.
            it.debut(
                cXCFactor = 1f,
                cYCFactor = .0f,
                dur = 300L,
                showing = { _, isShowing ->
                    showing(isShowing)
                },
                pauseDuration = 300L,
                onIdle = onIdle
            )
        }
    }

    override fun reset() {
        triGen2DraggableAnim(animJob, scope, initJob, controller) {
            // Calls debut without a showing callback. Afterwards, if the base view's parent is a
            // View, it animates that parent to alpha 1 over 300 ms.
            it.debut(
                cXCFactor = 1f,
                cYCFactor = .0f,
                dur = 300L,
                pauseDuration = 300L,
                onIdle = onIdle
            )
            (it.base.parent as? View)?.animTo(
                toAlpha = 1f,
                dur = 300L
            )
        }
    }
}
