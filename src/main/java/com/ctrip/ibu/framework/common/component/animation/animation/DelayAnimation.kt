/*
 * Waits delayMillis on the main looper, then advances the chain; pausing drops the pending wait.
 */
package com.ctrip.ibu.framework.common.component.animation.animation

import android.os.Handler
import android.os.Looper

import com.ctrip.ibu.framework.common.component.animation.Animation

open class DelayAnimation(
    private val delayMillis: Long
) : Animation {
    private val handler = Handler(Looper.getMainLooper())
    private var nextAnimationRunnable: Runnable? = null

    override fun start(chain: Animation.Chain) {
        val nextAnimationRunnable = DelayAnimationRunnable(chain)
        handler.postDelayed(nextAnimationRunnable, delayMillis)
        this.nextAnimationRunnable = nextAnimationRunnable
    }

    override fun cancel() {
        nextAnimationRunnable?.let {
            handler.removeCallbacks(it)
        }
    }

    override fun pause() {
        cancel()
    }

    /**
     * Re-posts the full delay, so time already waited before pause is not kept: with a delay of
     * 1000 paused at 600, it waits 1000 more.
     */
    override fun resume(chain: Animation.Chain) {
        start(chain)
    }
}
