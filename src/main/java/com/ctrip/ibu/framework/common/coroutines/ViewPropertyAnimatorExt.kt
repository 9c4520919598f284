/*
 * Suspends until a view property animation finishes. It resumes normally on a natural end and
 * cancels the coroutine if the animation was cancelled; cancelling the coroutine cancels the
 * animation.
 */
package com.ctrip.ibu.framework.common.coroutines

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun ViewPropertyAnimator.awaitEnd() {
    return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { cancel() }
            setListener(object : AnimatorListenerAdapter() {
                    public override fun onAnimationEnd(animation: Animator) {
                        setListener(null)
                        if (cont.isActive) {
                            // onAnimationCancel runs before onAnimationEnd, so the flag is already
                            // false when a cancelled animation ends; the isActive check skips a
                            // coroutine that is already cancelled.
                            if (endedSuccessfully) cont.resume(Unit) else cont.cancel()
                        }
                    }

                    public override fun onAnimationCancel(animation: Animator) {
                        endedSuccessfully = false
                    }

                    private var endedSuccessfully = true
                }
            )
        }
}
