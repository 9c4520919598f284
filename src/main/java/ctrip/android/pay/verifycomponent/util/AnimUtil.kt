/*
 * Plays a 350 ms float animation over the given values, sending each frame's value and the start
 * and end events to the caller's lambdas.
 */
package ctrip.android.pay.verifycomponent.util

import android.animation.ValueAnimator
import kotlin.jvm.JvmStatic

class AnimUtil {

    companion object {

        @JvmStatic
        fun startAnimation(values: FloatArray, addUpdateListener: (Float) -> Unit = {}, addEndListener: () -> Unit = {}, startEndListener: () -> Unit = {}) {
            val animator = ValueAnimator.ofFloat(*values)
            animator.duration = 350
            // The cast holds because ofFloat only animates Float values.
            animator.addUpdateListener { addUpdateListener.invoke(it.animatedValue as Float) }
            animator.addListener(AnimatorCallbackListener(startEndListener, addEndListener))
            animator.start()
        }
    }
}
