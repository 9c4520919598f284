/*
 * Suspends the caller until an Animator finishes, resuming when it ends on its own and cancelling
 * the coroutine when the animation was cancelled. Cancelling the waiting coroutine cancels the
 * animator too.
 */
package com.ctrip.ibu.framework.common.coroutines

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

private var changeQuickRedirect: ChangeQuickRedirect? = null

suspend fun Animator.awaitEnd() = suspendCancellableCoroutine<Unit> { cont ->
    cont.invokeOnCancellation { cancel() }
    addListener(object : AnimatorListenerAdapter() {
        // Animator calls onAnimationCancel before onAnimationEnd, so this flag lets the end
        // callback tell a cancel from a normal finish.
        private var endedSuccessfully = true

        override fun onAnimationCancel(animation: Animator) {
            if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 13200, arrayOf(Animator::class.java)).isSupported) {
                return
            }
            endedSuccessfully = false
        }

        override fun onAnimationEnd(animation: Animator) {
            if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 13201, arrayOf(Animator::class.java)).isSupported) {
                return
            }
            animation.removeListener(this)
            // Skips a continuation that was already cancelled or resumed.
            if (cont.isActive) {
                if (endedSuccessfully) {
                    cont.resume(Unit)
                } else {
                    cont.cancel()
                }
            }
        }
    })
}
