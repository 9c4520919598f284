/*
 * Adapts two lambdas to Animator.AnimatorListener, invoking one on start and one on end.
 */
package ctrip.android.pay.verifycomponent.util

import android.animation.Animator

class AnimatorCallbackListener(
        private val onStart : () -> Unit,

        private val onEnd: () -> Unit) : Animator.AnimatorListener{

    override fun onAnimationEnd(animation: Animator) {
        onEnd.invoke()
    }

    override fun onAnimationStart(animation: Animator) {
        onStart.invoke()
    }

    /**
     * Cancel is ignored here, but Android follows a cancel with onAnimationEnd, so onEnd still
     * runs.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
